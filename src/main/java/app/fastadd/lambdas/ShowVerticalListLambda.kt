/*
 * Shows a vertical list on a screen fragment: the bottom container is re-anchored below the
 * vertical container, which is sized on tablets and made visible, and its recycler is filled as a
 * non-grid list whose selection runs the first entry of the "p5" array.
 */
package app.fastadd.lambdas

import android.view.View
import com.tordanor.fastadd.ui.base.FastAddActivity
import com.tordanor.fastadd.ui.base.ScreenFragment
import com.tordanor.fastadd.utils.isTablet
import androidx.constraintlayout.widget.ConstraintLayout
import org.json.JSONObject

class ShowVerticalListLambda(
    private val fragment: ScreenFragment,
    private val json: JSONObject,
) {
    operator fun invoke() {
        with(fragment.binding) {
            (bottomContainer.layoutParams as ConstraintLayout.LayoutParams).apply {
                // Anchoring the bottom container's top to the vertical container keeps the two
                // from overlapping.
                topToBottom = com.tordanor.fastadd.R.id.verticalContainer
                bottomContainer.layoutParams = this
            }

            if (isTablet(fragment.requireContext())) {
                val sizeRation = json.optDouble("p6")
                fragment.constraintView(verticalContainer, sizeRation)
            }
            verticalContainer.visibility = View.VISIBLE

            val activity = fragment.activity as FastAddActivity
            activity.createList(
                recyclerView = verticalRecycler,
                isGrid = false,
                action = json,
                onItemSelected = ActionListLambda(json, activity, fragment),
            )
        }
    }
}
