/*
 * Pairs a Focus with a flag marking a long press.
 */
package com.dradarex.android.ui.models

data class FocusEvent(
    val focus: Focus,
    val isLongPress: Boolean
)
