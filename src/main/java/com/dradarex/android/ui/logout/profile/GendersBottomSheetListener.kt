/*
 * Forwards each clicked bottom-sheet menu item to a callback; dismissing the sheet does nothing.
 */
package com.dradarex.android.ui.logout.profile

class GendersBottomSheetListener(
    private val onGenderSelected: (String) -> Unit,
) : BottomSheetMenuFragment.BottomSheetMenuListener {
    override fun onMenuItemClicked(item: String) {
        onGenderSelected(item)
    }

    override fun onDismiss() {
    }
}
