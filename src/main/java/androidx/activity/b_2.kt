/*
 * Runs one of two actions on a ComponentActivity, chosen by e: code 0 invalidates its options
 * menu, and any other code runs its back-press handling.
 */
package androidx.activity

import java.lang.IllegalStateException

class b_2(
    @JvmField val i: ComponentActivity,
    @JvmField val e: Int,
) : Runnable {
    override fun run() {
        when (e) {
            0 -> i.invalidateMenu()
            else -> {
                // Known failures of a late back press are swallowed, anything else is rethrown
                try {
                    ComponentActivity.`access$onBackPressed$s1027565324`(i)
                } catch (e: IllegalStateException) {
                    // The exceptions are matched by their exact message text, so any other
                    // wording, or any other exception type, is rethrown.
                    if (e.message != "Can not perform this action after onSaveInstanceState") throw e
                } catch (e: NullPointerException) {
                    if (e.message != "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference") throw e
                }
            }
        }
    }
}
