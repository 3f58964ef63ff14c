package it.dalrodor.app.ui.fragments;

import it.dalrodor.app.model.AdapterElement;

import java.util.Comparator;

/* Sorts elements by name, keeping the element with id 113 first. */
public final class AdapterElementComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        // If both elements have id 113 this returns -1 both ways, so such ties are not ordered
        // consistently.
        return ((AdapterElement) obj).getId() == 113 ? -1 : ((AdapterElement) obj2).getId() == 113 ? 1 : ((AdapterElement) obj).getName().compareTo(((AdapterElement) obj2).getName());
    }
}
