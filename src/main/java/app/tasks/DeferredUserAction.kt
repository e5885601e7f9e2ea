/*
 * Runs one deferred action chosen by mode, carrying a key and a value. Mode 0 writes the pair into
 * UserDataStore's shared preferences under crash-shield protection; any other mode forwards the
 * pair with an empty float array to ViewOnClickListener.
 */
package app.tasks

import com.facebook.appevents.UserDataStore
import com.facebook.appevents.suggestedevents.ViewOnClickListener
import com.facebook.internal.instrument.crashshield.CrashShieldHandler

class DeferredUserAction(
    private val key: String,
    private val value: String,
    private val mode: Int,
) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                // When the crash shield already marks UserDataStore as crashing, the write is
                // skipped entirely.
                if (CrashShieldHandler.isObjectCrashing(UserDataStore::class.java)) {
                    return
                }
                try {
                    if (!UserDataStore.b.get()) {
                        UserDataStore.b()
                    }
                    // apply() queues the disk write instead of blocking, and a later write with
                    // the same key replaces the value.
                    UserDataStore.sharedPreferences.edit().putString(this.key, this.value).apply()
                } catch (e: Throwable) {
                    // Any throwable from the calls above is caught and handed to the crash shield
                    // for UserDataStore.
                    CrashShieldHandler.handleThrowable(e, UserDataStore::class.java)
                }
            }

            else -> ViewOnClickListener.a(this.key, this.value, floatArrayOf())
        }
    }
}
