/*
 * Routes a dialog cancel back to the fragment that opened it, handing over the item and option
 * list captured when the listener was built.
 */
package app.creator

import android.content.DialogInterface
import com.dradarex.android.data.models.Category
import com.dradarex.android.domain.models.TagContent
import com.dradarex.android.ui.base.BaseFragment
import com.dradarex.android.ui.creator.CreatorFragment
import com.dradarex.android.ui.languages.LanguagesFragment

// index 0 serves the creator genre dialog, anything else the language dialog
internal class CancelListener(
    private val fragment: BaseFragment<*>,
    private val item: Any?,
    private val options: List<*>,
    private val index: Int,
) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface) {
        when (index) {
            // Casts are checked only here: a fragment of the wrong type throws ClassCastException,
            // the list cast does not check element types, and the language branch throws on a null
            // item.
            0 -> (fragment as CreatorFragment).handleGenresPopupBack(
                item as TagContent?,
                options as List<TagContent>
            )
            else -> (fragment as LanguagesFragment).applySelectedLanguage(
                item as Category,
                options as List<Category>
            )
        }
    }
}
