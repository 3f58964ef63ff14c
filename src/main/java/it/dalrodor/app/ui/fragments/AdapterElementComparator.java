package it.dalrodor.app.ui.fragments;

import it.dalrodor.app.model.AdapterElement;

import java.util.Comparator;

/* Sorts elements by name, keeping the element with id 113 first. */
public final class AdapterElementComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        // If both elements have id 113 this returns -1 both ways, so such ties are not ordered
        // consistently.
        return ((AdapterElement) first).getId() == 113 ? -1 : ((AdapterElement) second).getId() == 113 ? 1 : ((AdapterElement) first).getName().compareTo(((AdapterElement) second).getName());
    }
}
