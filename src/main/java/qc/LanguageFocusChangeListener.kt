/*
 * Focus listener for the TV language screen: mode 0 forwards any gained focus to the vertical
 * list, and any other mode reports each focus gain or loss to putTvColorData.
 */
package qc

import android.view.View
import com.dradarex.android.ui.onboarding.ChooseLanguageTvFragment

class LanguageFocusChangeListener(
    private val fragment: ChooseLanguageTvFragment,
    private val mode: Int // 0 = pass focus to the list, other = update TV color data
) :
    View.OnFocusChangeListener {
    override fun onFocusChange(
        v: View, hasFocus: Boolean
    ) {
        when (mode) {
            0 -> {
                // In mode 0, losing focus is ignored.
                if (hasFocus) {
                    fragment.binding.verticalRecycler.requestFocus()
                }
            }

            else -> {
                // Skipped while viewsContext is null, that is before RemoteUiSetup assigns it or
                // after it assigned null.
                fragment.viewsContext?.let {
                    fragment.putDataViewModel.putTvColorData(
                        it, hasFocus = hasFocus
                    )
                }
            }
        }
    }
}
