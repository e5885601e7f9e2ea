/*
 * Sets the TV my-list icon's focus links: right goes to DataHolder.pageFocusId, and down goes to
 * the signed-in or empty user logo, depending on sign-in state.
 */
package app.main

import com.dradarex.android.R
import com.dradarex.android.data.singletons.DataHolder
import com.dradarex.android.databinding.ActivityTvBinding
import com.dradarex.android.ui.main.TvActivity

class MyListFocusAction(private val binding : ActivityTvBinding,private val activity: TvActivity) : () -> Unit{
    override fun invoke() {
        binding.myListIcon.apply {
            nextFocusRightId = DataHolder.pageFocusId
            nextFocusDownId = if (activity.viewModel.isUserSignedIn()) R.id.vUserLogo else R.id.vEmptyUserLogo
        }
    }
}
