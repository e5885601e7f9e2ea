/*
 * Reveals a screen fragment's grid scroll area, sizes it on tablets from the action JSON, and
 * fills its recycler as a grid whose item selection runs the first entry of the "p5" array.
 */
package app.fastadd.lambdas

import android.view.View
import com.tordanor.fastadd.ui.base.FastAddActivity
import com.tordanor.fastadd.ui.base.ScreenFragment
import com.tordanor.fastadd.utils.isTablet
import org.json.JSONObject

class ShowGridListLambda(
    private val fragment: ScreenFragment,
    private val json: JSONObject,
) {
    operator fun invoke() {
        with(fragment.binding) {
            gridScrollView.visibility = View.VISIBLE
            if (isTablet(fragment.requireContext())) {
                // optDouble yields NaN when "p6" is absent or not numeric.
                val sizeRation = json.optDouble("p6")
                fragment.constraintView(gridScrollView, sizeRation)
            }
            val activity = fragment.activity as FastAddActivity
            activity.createList(
                recyclerView = gridRecycler,
                isGrid = true,
                action = json,
                onItemSelected = ActionListLambda(json, activity, fragment),
            )
        }
    }
}
