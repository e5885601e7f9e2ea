package app.async

import android.view.View
import androidx.navigation.findNavController
import com.dradarex.android.ui.base.CustomScreenFragment

suspend fun closeButtonSetup(fragment: CustomScreenFragment) {
    fragment.screenBinding.btnClose.visibility = View.VISIBLE
    // A click pops the screen off the navigation stack (DispatchClickListener's code 13).
    fragment.screenBinding.btnClose.setOnClickListener { it.findNavController().popBackStack() }
}
