/*
 * Orders AdapterElement instances by name, in natural ascending order, through compareValues.
 */
package it.dalrodor.app.ui.invoice.views

import it.dalrodor.app.model.AdapterElement

class AdapterElementNameComparator : Comparator<AdapterElement> {
    override fun compare(o1: AdapterElement, o2: AdapterElement): Int =
        compareValues(o1.name, o2.name)
}
