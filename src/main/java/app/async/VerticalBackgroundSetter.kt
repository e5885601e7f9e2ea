/*
 * Gives the vertical container the bg_container drawable as its background.
 */
package app.async

import com.dradarex.android.R
import com.dradarex.android.ui.base.CustomScreenFragment

suspend fun verticalBackgroundSetter(fragment: CustomScreenFragment) {
    fragment.binding.verticalContainer.setBackgroundResource(R.drawable.bg_container)
}
