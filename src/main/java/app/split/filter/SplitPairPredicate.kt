/*
 * Tests an android.util.Pair against a set of split-pair filters. The result is true when any
 * filter matches and false for an empty set.
 */
package app.split.filter

import android.app.Activity
import android.content.Intent
import android.util.Pair
import androidx.window.embedding.EmbeddingAdapter
import androidx.window.embedding.SplitPairFilter
import java.util.function.Predicate

// mode 0 matches (activity, intent) pairs, any other mode matches (activity, activity) pairs
class SplitPairPredicate(
    val adapter: EmbeddingAdapter,
    val splitPairFilters: Set<SplitPairFilter>,
    val mode: Int
) : Predicate<Any?> {
    override fun test(`object`: Any?): Boolean {
        val pair = `object` as Pair<*, *>
        // The first element must be an Activity in both modes. Only the expected type of the
        // second element depends on mode, and a mismatch makes the cast throw.
        val first = pair.first as Activity
        return when (mode) {
            0 -> {
                val second = pair.second as Intent
                splitPairFilters.any { it.matchesActivityIntentPair(first, second) }
            }
            else -> {
                val second = pair.second as Activity
                splitPairFilters.any { it.matchesActivityPair(first, second) }
            }
        }
    }
}
