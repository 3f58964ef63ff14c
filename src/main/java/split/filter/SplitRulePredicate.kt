/*
 * Runs one of two checks, chosen by kind. With kind 0 a split rule checks the parent window
 * metrics; otherwise a lookup searches the string input.
 */
package split.filter

import android.view.WindowMetrics
import androidx.window.embedding.SplitRule
import java.util.function.Predicate
import lookup.OptionalLookup

class SplitRulePredicate(
    @JvmField val operand: Any?,
    @JvmField val kind: Int
) : Predicate<Any?> {

    override fun test(any: Any?): Boolean {
        when (kind) {
            // The operand must be a SplitRule and the input WindowMetrics.
            0 -> {
                val splitRule = operand as SplitRule
                val metrics = any as WindowMetrics
                return splitRule.checkParentMetrics(metrics)
            }
            else -> {
                // The input must be a String, and the result is true only when the lookup finds a
                // value.
                val charSequence = any as String
                val match = (operand as OptionalLookup).find(charSequence)
                return match.isPresent
            }
        }
    }
}
