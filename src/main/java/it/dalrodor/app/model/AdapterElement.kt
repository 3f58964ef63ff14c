/*
 * Holds an immutable integer id together with a name string.
 */
package it.dalrodor.app.model

class AdapterElement(val id : Int, val name : String)
