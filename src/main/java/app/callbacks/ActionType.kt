package app.callbacks

/**
 * Names of the actions a FastAdd screen handles itself, and the key that carries the next screen's
 * id.
 */
object ActionType {
    const val GOTO_SCREEN = "gotoScreen"
    const val NEXT_SCREEN = "nextScreen"
    const val SHOW_ALERT = "showAlert"
    const val VOID = "void"
}
