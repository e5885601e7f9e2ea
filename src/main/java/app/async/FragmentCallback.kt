/*
 * Routes a two-argument callback to one of four fragment actions picked by kind. Kind 0 opens a
 * collection category screen from a numeric id and a name, kinds 1 and 2 share applyColorData,
 * which switches on kind again, and any other kind stores creator data through the fragment's
 * putDataViewModel.
 */
package app.async

import com.tordanor.fastadd.ui.view.ViewsContext
import com.dradarex.android.data.models.RowType
import com.dradarex.android.domain.models.Creator
import com.dradarex.android.ui.base.BaseFragment

class FragmentCallback(
    private val fragment: BaseFragment<*>,
    private val kind: Int,
) : (Any?, Any?) -> Unit {
    override fun invoke(arg1: Any?, arg2: Any?) {
        when (kind) {
            0 -> {
                // Any Number is accepted and converted to Long, so Int ids work as well.
                val id = (arg1 as Number).toLong()
                val name = arg2 as String
                fragment.openCategoryScreen(id, name, RowType.Collection)
            }
            1, 2 -> applyColorData(arg1 as ViewsContext, arg2 as Boolean)
            else -> {
                val viewsContext = arg1 as ViewsContext
                val creator = arg2 as Creator
                fragment.putDataViewModel.putCreatorData(viewsContext, creator)
            }
        }
    }

    private fun applyColorData(viewsContext: ViewsContext, onlyColors: Boolean) {
        when (kind) {
            // The Boolean reaches putTvColorData as hasFocus for kind 1 and is passed unchanged to
            // putTvCreatorColorData for kind 2.
            1 -> fragment.putDataViewModel.putTvColorData(viewsContext, hasFocus = onlyColors)
            else -> fragment.putDataViewModel.putTvCreatorColorData(viewsContext, onlyColors)
        }
    }
}
