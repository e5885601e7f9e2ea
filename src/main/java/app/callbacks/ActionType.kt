/*
 * The string constants are compile-time values and are inlined wherever they are used. The three
 * handler values are separate lambda objects that all drop both arguments, so any one of them acts
 * the same as the others.
 */
package app.callbacks

import org.json.JSONObject

/**
 * Names of the actions a FastAdd screen handles itself, and the key that carries the next screen's
 * id. DEFAULT, LOGOUT and LANGUAGES_DIALOG are the other-actions handlers given to handleAction(s)
 * for scripts whose actions the activity handles itself, so any other action is ignored.
 */
object ActionType {
    const val GOTO_SCREEN = "gotoScreen"
    const val NEXT_SCREEN = "nextScreen"
    const val SHOW_ALERT = "showAlert"
    const val VOID = "void"
    val DEFAULT: (String, JSONObject) -> Unit = { _, _ -> }
    val LOGOUT: (String, JSONObject) -> Unit = { _, _ -> }
    val LANGUAGES_DIALOG: (String, JSONObject) -> Unit = { _, _ -> }
}
