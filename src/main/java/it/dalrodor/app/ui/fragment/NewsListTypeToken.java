/*
 * Carries the full ArrayList<TNNews> type so Gson can deserialize news arrays.
 */
package it.dalrodor.app.ui.fragment;

import com.google.gson.reflect.TypeToken;

import it.dalrodor.app.model.TNNews;

import java.util.ArrayList;

class NewsListTypeToken extends TypeToken<ArrayList<TNNews>> {
    public NewsListTypeToken() {}
}
