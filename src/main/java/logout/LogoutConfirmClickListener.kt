/*
 * Handles clicks on a logout confirmation button identified by index. Every index first calls
 * fragment.addColorData(context, false, true). Index 0 then pops the navigation back stack, and
 * any other index asks the fragment's view model to log the user out.
 */
package logout

import android.view.View

import com.tordanor.fastadd.ui.view.ViewsContext
import com.dradarex.android.ui.logout.LogoutConfirmTvFragment

class LogoutConfirmClickListener(
    private val fragment: LogoutConfirmTvFragment,
    private val context: ViewsContext,
    private val index: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (index) {
            0 -> {
                fragment.addColorData(context, false, true)
                fragment.navigationController.popBackStack()
            }

            else -> {
                fragment.addColorData(context, false, true)
                fragment.viewModel.logOutUser()
            }
        }
    }
}
