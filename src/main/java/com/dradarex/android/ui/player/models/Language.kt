/*
 * Pairs a display name with a code string.
 */
package com.dradarex.android.ui.player.models

data class Language(
    val name: String,
    val code: String,
)
