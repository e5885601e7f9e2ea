/*
 * Applies a choice from a popup list to the creator or language screen: it shows the title in the
 * dropdown field, stores the id as a string in a FastAdd slot, refreshes the screen and closes the
 * popup.
 */
package app.creator

import android.view.View
import android.widget.AdapterView
import android.widget.PopupWindow
import com.tordanor.fastadd.FastAdd
import com.dradarex.android.data.models.Category
import com.dradarex.android.domain.models.TagContent
import com.dradarex.android.ui.base.BaseFragment
import com.dradarex.android.ui.creator.CreatorFragment
import com.dradarex.android.ui.languages.LanguagesFragment

// index 0 handles a genre pick, anything else a language pick
internal class DropdownItemClickListener(
    private val options: List<*>,
    private val fragment: BaseFragment<*>,
    private val window: PopupWindow,
    private val index: Int,
) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when (index) {
            0 -> {
                // position indexes options directly, so options must match the adapter's row
                // order; a mismatch picks the wrong item or throws.
                val item = options[position] as TagContent
                (fragment as CreatorFragment).binding.chooseGenreDropdownTablet.setText(item.title)
                FastAdd.variables[0] = item.id.toString()
                fragment.updateRow(fragment.viewModel.selectedContentType)
                // Dismissing also fires the window's dismiss listener, if one is set.
                window.dismiss()
            }
            else -> {
                val item = options[position] as Category
                (fragment as LanguagesFragment).binding.languageDropdown.setText(item.title)
                // Genre ids go to slot 0 and language ids to slot 1.
                FastAdd.variables[1] = item.id.toString()
                fragment.viewModel.saveStringToPrefs("languages_language_id", item.id.toString())
                fragment.selectRow(item.id, item.title)
                window.dismiss()
            }
        }
    }
}
