package app.signin

import android.view.View
import com.dradarex.android.ui.sign_in.SignInTabletFragment

/**
 * GONE rather than INVISIBLE, so the layout stops taking space.
 */
fun SignInTabletFragment.hideRemoteLayout() {
    binding.remoteLayout.visibility = View.GONE
}
