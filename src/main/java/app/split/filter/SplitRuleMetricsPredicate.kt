/*
 * Wraps one split rule as a Predicate that casts its argument to WindowMetrics and returns the
 * rule's parent-metrics check.
 */
package app.split.filter

import android.view.WindowMetrics
import androidx.window.embedding.SplitRule
import java.util.function.Predicate

class SplitRuleMetricsPredicate(val splitRule: SplitRule) : Predicate<Any?> {
    override fun test(`object`: Any?): Boolean =
        splitRule.checkParentMetrics(`object` as WindowMetrics)
}
