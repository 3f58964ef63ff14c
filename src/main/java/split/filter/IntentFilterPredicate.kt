/*
 * Matches an intent when at least one of the given activity filters accepts it; an empty set gives
 * false.
 */
package split.filter

import android.content.Intent
import androidx.window.embedding.ActivityFilter
import java.util.function.Predicate

class IntentFilterPredicate(
    @JvmField val activityFilters: Set<ActivityFilter>
) : Predicate<Any?> {

    override fun test(any: Any?): Boolean {
        // A non-Intent argument throws ClassCastException here.
        val intent = any as Intent
        for (filter in activityFilters) {
            if (filter.matchesIntent(intent)) {
                return true
            }
        }
        return false
    }
}
