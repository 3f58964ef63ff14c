/*
 * Carries the ArrayList<String> generic type through Gson's TypeToken for deserialization.
 */
package it.dalrodor.app.service

import com.google.gson.reflect.TypeToken

@Suppress("unused")
class ClassToSyncListType : TypeToken<ArrayList<String>>()
