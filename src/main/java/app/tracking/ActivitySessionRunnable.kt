/*
 * Runs the session bookkeeping for an activity pause on ActivityLifecycleTracker state. Mode 0
 * stamps the session with the pause time, logs the time spent and saves the session. When the
 * counter in f is zero or below, mode 0 also schedules a mode 1 run after the session timeout.
 * When that run fires, it logs the deactivation and clears the saved session if the counter is
 * still zero or below. Both modes create a SessionInfo in g if none exists.
 */
package app.tracking

import com.facebook.FacebookSdk
import com.facebook.appevents.internal.ActivityLifecycleTracker
import com.facebook.appevents.internal.AutomaticAnalyticsLogger
import com.facebook.appevents.internal.Constants
import com.facebook.appevents.internal.SessionInfo
import com.facebook.appevents.internal.SessionLogger
import com.facebook.internal.FetchedAppSettingsManager
import java.util.concurrent.TimeUnit

/**
 * - mode=0: updates the session after an activity pause and schedules the deactivation
 * - other modes: logs the app deactivation once no activity is in the foreground
 */
class ActivitySessionRunnable(
    val mode: Int,
    val timestamp: Long,
    val activityName: String,
) : Runnable {

    override fun run() {
        when (mode) {
            0 -> {
                val ts = timestamp
                val actName = activityName
                if (ActivityLifecycleTracker.g == null) {
                    ActivityLifecycleTracker.g = SessionInfo(ts, null)
                }
                val session0 = ActivityLifecycleTracker.g
                session0?.setSessionLastEventTime(ts)
                // The delay is the app settings sessionTimeoutInSeconds, or the default timeout
                // when no settings are cached for the app id. The scheduled result is kept in d
                // under the e lock.
                if (ActivityLifecycleTracker.f.get() <= 0) {
                    // Continue the session chain with a new ActivitySessionRunnable(mode=1)
                    val nextSession = ActivitySessionRunnable(
                        mode = 1, timestamp = ts, activityName = actName
                    )
                    synchronized(ActivityLifecycleTracker.e) {
                        ActivityLifecycleTracker.d = ActivityLifecycleTracker.b.schedule(
                            nextSession,
                            (FacebookSdk.getApplicationId().let { appId ->
                                (FetchedAppSettingsManager.getAppSettingsWithoutQuery(appId))
                                    ?.sessionTimeoutInSeconds ?: Constants.getDefaultAppEventsSessionTimeoutInSeconds()
                            }).toLong(),
                            TimeUnit.SECONDS
                        )
                    }
                }
                val longValue = ActivityLifecycleTracker.j
                // Time spent is in whole seconds: j = 10_000 and ts = 25_500 give 15, and a
                // non-positive j gives 0.
                val timeSpent = if (longValue > 0) (ts - longValue) / 1000 else 0L
                AutomaticAnalyticsLogger.logActivityTimeSpentEvent(actName, timeSpent)
                val session1 = ActivityLifecycleTracker.g
                session1?.writeSessionToDisk()
            }
            else -> {
                val ts = timestamp
                val actName = activityName
                if (ActivityLifecycleTracker.g == null) {
                    ActivityLifecycleTracker.g = SessionInfo(ts, null)
                }
                // The counter is checked again on firing, so the session ends only if it is still
                // zero or below; otherwise g stays as is.
                if (ActivityLifecycleTracker.f.get() <= 0) {
                    SessionLogger.logDeactivateApp(actName, ActivityLifecycleTracker.g, ActivityLifecycleTracker.i)
                    SessionInfo.clearSavedSessionFromDisk()
                    ActivityLifecycleTracker.g = null
                }
                // d is cleared in every case, since this scheduled run has finished.
                synchronized(ActivityLifecycleTracker.e) {
                    ActivityLifecycleTracker.d = null
                    Unit
                }
            }
        }
    }
}
