/*
 * Makes the recycler gradient visible and changes nothing else on the screen.
 */
package app.async

import android.view.View
import com.dradarex.android.ui.base.CustomScreenFragment

suspend fun recyclerGradientShower(fragment: CustomScreenFragment) {
    fragment.screenBinding.recyclerGradient.visibility = View.VISIBLE
}
