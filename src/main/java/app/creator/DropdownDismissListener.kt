/*
 * Picks the dropdown by casting the fragment, so index and fragment type must agree or the cast
 * throws.
 */
package app.creator

import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import com.dradarex.android.R
import com.dradarex.android.ui.base.BaseFragment
import com.dradarex.android.ui.creator.CreatorFragment
import com.dradarex.android.ui.languages.LanguagesFragment

// Restores the dropdown arrow once the popup closes; index 0 is the genre dropdown, anything else the language dropdown
internal class DropdownDismissListener(
    private val fragment: BaseFragment<*>,
    private val index: Int
) : PopupWindow.OnDismissListener {
    override fun onDismiss() {
        when (index) {
            // Passing null for start, top and bottom clears any drawables there, leaving only the
            // arrow at the end; requireContext throws IllegalStateException if the fragment is no
            // longer attached when the popup closes.
            0 -> (fragment as CreatorFragment).binding.chooseGenreDropdownTablet
                .setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null, null,
                    ContextCompat.getDrawable(fragment.requireContext(), R.drawable.spinner_arrow_down), null
                )
            else -> (fragment as LanguagesFragment).binding.languageDropdown
                .setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null, null,
                    ContextCompat.getDrawable(fragment.requireContext(), R.drawable.spinner_arrow_down), null
                )
        }
    }
}
