/*
 * Follows the grid loader's flow for the vertical container and recycler, passing false to
 * createList where the grid loader passes true.
 */
package app.async

import android.view.View
import com.tordanor.fastadd.utils.isTablet
import com.dradarex.android.ui.base.CustomScreenFragment
import com.dradarex.android.ui.main.BaseActivity
import org.json.JSONObject

/**
 * Sets up the vertical scrolling container with RecyclerView.
 */
suspend fun verticalSectionLoader(fragment: CustomScreenFragment, data: JSONObject) {
    val ctx = fragment.requireContext()
    // On tablets the container is sized from "p6", which optDouble turns into NaN when the key is
    // absent.
    if (isTablet(ctx)) fragment.constraintView(fragment.binding.verticalContainer, data.optDouble("p6"))
    fragment.binding.verticalContainer.visibility = View.VISIBLE

    val baseActivity = fragment.activity as BaseActivity
    baseActivity.createList(
        fragment.binding.verticalRecycler,
        false,
        data,
        {
            // As in the grid loader, only the first "p5" action is passed on.
            data.optJSONArray("p5")?.let { actions ->
                baseActivity.handleAction(actions.optJSONObject(0), fragment.getOtherActions())
            }
        },
    )
}
