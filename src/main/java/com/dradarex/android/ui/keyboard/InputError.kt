package com.dradarex.android.ui.keyboard

/**
 * Result of checking one keyboard field: isError with the message to show, or no error and "".
 */
data class InputError(val isError: Boolean, val message: String)
