/*
 * Runnable that calls the given callback once per run, whatever the action value.
 */
package app.ui.listeners2

class ActionRunnable(
    private val callback: () -> Unit,
    private val action: Int
) : Runnable {

    override fun run() {
        when (action) {
            0 -> callback.invoke()
            1 -> callback.invoke()
            else -> {
                callback.invoke()
            }
        }
    }
}
