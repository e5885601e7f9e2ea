/*
 * Callback run with a category row's view and position on the TV player. It keeps the categories
 * list scrolled to that row, and for the last row it routes downward focus to a delimiter view.
 */
package player.callbacks

import android.view.View
import app.async.ClickNoOpListener
import com.dradarex.android.R
import com.dradarex.android.ui.player.PlayerTvFragment

class LiveCategoriesScrollLambda(
    private val fragment: PlayerTvFragment,
    private val items: List<*>
) : (View, Int) -> Unit {
    override fun invoke(view: View, position: Int) {
        fragment.binding.liveCategoriesList.scrollToPosition(position)
        // Only the final row gets the hook. With 5 items that is position 4. The delimiter also
        // gets a FocusRequester built from this row with argument 2.
        if (position == items.size - 1) {
            view.nextFocusDownId = R.id.downLiveCategoriesDelimiter
            fragment.binding.downLiveCategoriesDelimiter.setOnClickListener(ClickNoOpListener(8))
            fragment.binding.downLiveCategoriesDelimiter.onFocusChangeListener =
                FocusRequester(view, 2)
        }
    }
}
