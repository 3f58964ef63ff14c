/*
 * Matches an activity when at least one of the given activity filters accepts it.
 */
package split.filter

import android.app.Activity
import androidx.window.embedding.ActivityFilter
import java.util.function.Predicate

class ActivityFilterPredicate(
    @JvmField val activityFilters: Set<ActivityFilter>
) : Predicate<Any?> {

    override fun test(any: Any?): Boolean {
        // Any non-Activity input fails this cast; an empty filter set always gives false.
        val activity = any as Activity
        for (filter in activityFilters) {
            if (filter.matchesActivity(activity)) {
                return true
            }
        }
        return false
    }
}
