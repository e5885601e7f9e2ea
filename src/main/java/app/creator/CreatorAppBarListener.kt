package app.creator

import android.view.View
import com.google.android.material.appbar.AppBarLayout
import com.dradarex.android.ui.creator.CreatorFragment

/**
 * The listener only toggles the backdrop gradient from the app bar scroll offset.
 */
class CreatorAppBarListener(private val fragment: CreatorFragment) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // The backdrop gradient only shows once the app bar has scrolled up by at least 20dp
        fragment.binding.backGrad.visibility = if (verticalOffset <= fragment.dpToPx(-20)) View.VISIBLE else View.GONE
    }
}
