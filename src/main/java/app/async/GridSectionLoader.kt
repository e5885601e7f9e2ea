/*
 * Shows the grid scroll view, sizes it from "p6" on tablets and has the host BaseActivity build
 * the grid list from the same JSON.
 */
package app.async

import android.view.View
import com.tordanor.fastadd.utils.isTablet
import com.dradarex.android.ui.base.CustomScreenFragment
import com.dradarex.android.ui.main.BaseActivity
import org.json.JSONObject

suspend fun gridSectionLoader(fragment: CustomScreenFragment, data: JSONObject) {
    with(fragment) {
        binding.gridScrollView.visibility = View.VISIBLE
        if (isTablet(requireContext())) {
            constraintView(binding.gridScrollView, data.optDouble("p6"))
        }
        val baseActivity = activity as BaseActivity
        baseActivity.createList(
            binding.gridRecycler,
            true,
            data,
            {
                // Only the first entry of "p5" is handled; a missing array skips the call, and an
                // empty one passes null to handleAction.
                data.optJSONArray("p5")?.let {
                    baseActivity.handleAction(it.optJSONObject(0), getOtherActions())
                }
            },
        )
    }
}
