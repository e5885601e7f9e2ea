/*
 * Routes a dialog dismiss back to the fragment that opened it with the captured item and options,
 * making the same calls as the cancel listener.
 */
package app.creator

import android.content.DialogInterface
import com.dradarex.android.data.models.Category
import com.dradarex.android.domain.models.TagContent
import com.dradarex.android.ui.base.BaseFragment
import com.dradarex.android.ui.creator.CreatorFragment
import com.dradarex.android.ui.languages.LanguagesFragment

// index 0 serves the creator genre dialog, anything else the language dialog
internal class DismissListener(
    private val fragment: BaseFragment<*>,
    private val item: Any?,
    private val options: List<*>,
    private val index: Int,
) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface) {
        when (index) {
            // A fragment of the wrong type throws ClassCastException here, and the language branch
            // throws on a null item; the list cast does not check element types.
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
