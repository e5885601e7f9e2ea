/*
 * A plain enum with no fields or methods; only the constants themselves carry meaning.
 */
package com.dradarex.android.ui.models

/**
 * The remote keys a TV screen reacts to (D-pad directions, centre and Back), and the creator and
 * info buttons focus can move to.
 */
enum class Focus {
    Up, Down, Left, Right, Ok, Back, Creator, Info
}
