/*
 * Orders pairs by the index of their lowercased name in the fragment's sectionIndexes.
 */
package it.dalrodor.app.ui.profile.informative

import java.util.Comparator
import java.util.Locale
import kotlin.Pair

class PageOrderComparator(
    private val fragment: InformativeFragment
) : Comparator<Pair<String, *>> {
    /**
     * Unknown names throw. With indexes faq=0 and privacy=2, Privacy sorts after FAQ.
     */
    override fun compare(o1: Pair<String, *>, o2: Pair<String, *>) =
        fragment.sectionIndexes[o1.first.lowercase(Locale.getDefault())]!! -
            fragment.sectionIndexes[o2.first.lowercase(Locale.getDefault())]!!
}
