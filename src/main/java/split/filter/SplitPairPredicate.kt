/*
 * Matches a pair of activities when at least one split-pair filter accepts them, checking the
 * filters in set order and returning on the first match.
 */
package split.filter

import android.app.Activity
import android.util.Pair
import androidx.window.embedding.EmbeddingAdapter
import androidx.window.embedding.SplitPairFilter
import java.util.function.Predicate

class SplitPairPredicate(
    @JvmField val adapter: EmbeddingAdapter,
    @JvmField val splitPairFilters: Set<SplitPairFilter>
) : Predicate<Any?> {

    override fun test(any: Any?): Boolean {
        val pair = any as Pair<*, *>
        val first = pair.first as Activity
        // Both pair members must be activities, or the casts throw; an empty filter set always
        // yields false.
        val second = pair.second as Activity
        for (filter in splitPairFilters) {
            if (filter.matchesActivityPair(first, second)) {
                return true
            }
        }
        return false
    }
}
