package app.async

import android.view.View
import app.dispatch.DispatchClickListener
import com.dradarex.android.ui.base.CustomScreenFragment

suspend fun closeButtonSetup(fragment: CustomScreenFragment) {
    fragment.binding.btnClose.visibility = View.VISIBLE
    // Clicks go through DispatchClickListener with code 13.
    fragment.binding.btnClose.setOnClickListener(DispatchClickListener(fragment.binding.btnClose, 13))
}
