/*
 * Sorts news by alert-level ordinal in reverse, so the level with the larger ordinal comes first,
 * and breaks ties by reverse date order.
 */
package it.dalrodor.app.ui.fragment;

import it.dalrodor.app.model.TNNews;

import java.util.Comparator;

// Orders news by alert level (highest first), then by date (newest first)
public final class NewsAlertDateComparator implements Comparator {
    @Override
    public final int compare(Object firstObject, Object secondObject) {
        TNNews first = (TNNews) firstObject;
        TNNews second = (TNNews) secondObject;
        // Negating the ordinal comparison reverses it: ordinals 2 and 0 compare to 1, which
        // becomes -1, so the first item sorts ahead.
        int byAlertLevel = -Integer.valueOf(first.getAlertLevel()
                .ordinal()).compareTo(Integer.valueOf(second.getAlertLevel()
                .ordinal()));

        return byAlertLevel == 0 ? -first.getDate()
                .compareTo(second.getDate())
                : byAlertLevel;
    }
}
