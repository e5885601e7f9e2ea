/*
 * Lets a set of activity filters act as one Predicate. The result is true when any filter matches,
 * so an empty set always gives false.
 */
package app.split.filter

import android.app.Activity
import android.content.Intent
import androidx.window.embedding.ActivityFilter
import java.util.function.Predicate

// mode 0 matches activities, any other mode matches intents
class ActivityFilterPredicate(val activityFilters: Set<ActivityFilter>, val mode: Int) :
    Predicate<Any?> {
    override fun test(`object`: Any?): Boolean =
        when (mode) {
            // Mode 0 expects an Activity and other modes an Intent; a null or mismatched argument
            // makes the cast throw.
            0 -> {
                val activity = `object` as Activity
                activityFilters.any { it.matchesActivity(activity) }
            }
            else -> {
                val intent = `object` as Intent
                activityFilters.any { it.matchesIntent(intent) }
            }
        }
}
