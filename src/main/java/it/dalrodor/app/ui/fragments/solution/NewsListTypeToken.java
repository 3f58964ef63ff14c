/*
 * Carries the ArrayList of TNNews type so Gson can parse news arrays.
 */
package it.dalrodor.app.ui.fragments.solution;

import com.google.gson.reflect.TypeToken;

import it.dalrodor.app.model.TNNews;

import java.util.ArrayList;

class NewsListTypeToken extends TypeToken<ArrayList<TNNews>> {
    public NewsListTypeToken() {}
}
