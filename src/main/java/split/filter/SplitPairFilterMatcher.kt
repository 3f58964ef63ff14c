/*
 * Tests its input in one of two ways chosen by kind. With kind 0, an Android pair of activity and
 * intent matches when any split-pair filter accepts that pair. Any other kind asks a JUnit
 * parameter resolver whether it supports a parameter.
 */
package split.filter

import android.app.Activity
import android.content.Intent
import android.util.Pair
import androidx.window.embedding.EmbeddingAdapter
import androidx.window.embedding.SplitPairFilter
import java.util.function.Predicate
import org.junit.jupiter.api.extension.ExtensionContext
import org.junit.jupiter.api.extension.ParameterContext
import org.junit.jupiter.api.extension.ParameterResolver

class SplitPairFilterMatcher(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?
) : Predicate<Any?> {

    override fun test(any: Any?): Boolean {
        when (kind) {
            // The input must be a pair with an Activity first and an Intent second; an empty
            // filter set yields false.
            0 -> {
                val adapter = target as EmbeddingAdapter
                val splitPairFilters = argument as Set<*>
                val pair = any as Pair<*, *>
                val first = pair.first as Activity
                val second = pair.second as Intent
                for (filter in splitPairFilters) {
                    // Each element is cast to SplitPairFilter, so a foreign element in the set
                    // throws.
                    if ((filter as SplitPairFilter).matchesActivityIntentPair(first, second)) {
                        return true
                    }
                }
                return false
            }
            else -> {
                // The parameter context may be null, and it is passed to the resolver exactly as
                // given.
                val parameterContext = target as ParameterContext?
                val extensionContext = argument as ExtensionContext
                val parameterResolver = any as ParameterResolver
                return parameterResolver.supportsParameter(parameterContext, extensionContext)
            }
        }
    }
}
