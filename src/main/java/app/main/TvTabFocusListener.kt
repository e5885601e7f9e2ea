package app.main

import android.view.View
import com.dradarex.android.databinding.ActivityTvBinding
import com.dradarex.android.ui.main.TvActivity

class TvTabFocusListener(
    
    private val activity: TvActivity,
    private val binding: ActivityTvBinding,
    private val mode: Int,

) : View.OnFocusChangeListener {

    override fun onFocusChange(
        v: View,
        hasFocus: Boolean,
    ) {
        // Both branches are identical except for the mode passed on to FocusRightAction. The
        // focused view is passed as the tab with no drawables, and settingsText is always the
        // title.
        when (mode) {
            0 -> {
                val act = activity
                val b = binding
                act.updateNavBarState(
                    hasFocus = hasFocus,
                    tab = v,
                    titleView = b.settingsText,
                    selectedTabDrawableId = null,
                    unselectedTabDrawableId = null,
                    onFocused = FocusRightAction(v, 0)
                )
                // The user logo is refreshed on every focus change, both gain and loss.
                act.updateUserLogo()
            }
            else -> {
                val act = activity
                val b = binding
                act.updateNavBarState(
                    hasFocus = hasFocus,
                    tab = v,
                    titleView = b.settingsText,
                    selectedTabDrawableId = null,
                    unselectedTabDrawableId = null,
                    onFocused = FocusRightAction(v, 1)
                )
                act.updateUserLogo()
            }
        }
    }
}
