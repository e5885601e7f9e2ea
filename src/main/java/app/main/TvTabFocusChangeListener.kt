/*
 * Forwards each focus change of a nav bar tab to TvActivity.updateNavBarState, passing the tab,
 * title, drawable ids and callback that were fixed at construction.
 */
package app.main

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dradarex.android.ui.main.TvActivity

class TvTabFocusChangeListener(
    private val activity: TvActivity,
    private val tab: ImageView,
    private val titleView: TextView?,
    private val selectedTabDrawableId: Int?,
    private val unselectedTabDrawableId: Int?,
    private val onFocused: () -> Unit
) : View.OnFocusChangeListener {

    /**
     * The view passed in v is ignored; the constructor's tab is always the one updated.
     */
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        activity.updateNavBarState(
            hasFocus = hasFocus,
            tab = tab,
            titleView = titleView,
            selectedTabDrawableId = selectedTabDrawableId,
            unselectedTabDrawableId = unselectedTabDrawableId,
            onFocused = onFocused
        )
    }
}
