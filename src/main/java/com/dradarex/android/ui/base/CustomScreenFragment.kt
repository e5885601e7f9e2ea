package com.dradarex.android.ui.base

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.async.ScreenCommandHandler
import app.async.gridSectionLoader
import app.async.verticalSectionLoader
import app.ui.coroutines.FastAddViewsCallback
import by.kirich1409.viewbindingdelegate.viewBinding
import com.tordanor.fastadd.ui.base.ScreenFragment
import com.tordanor.fastadd.utils.isTablet
import com.dradarex.android.R
import com.dradarex.android.databinding.FragmentScreenBinding
import com.dradarex.android.utils.analytics.PageOpenEventSender
import kotlinx.coroutines.launch
import org.json.JSONObject

class CustomScreenFragment : ScreenFragment(R.layout.fragment_screen) {

    /**
     * Every other action goes to FastAddViewsCallback type 1 (lists, back press, remote UI), which
     * hands the screen commands on to ScreenCommandHandler; its wide-screen variants follow the
     * tablet check made once here.
     */
    override fun getOtherActions(handleOtherActions: (String, JSONObject) -> Unit): (String, JSONObject) -> Unit {
        val tablet = isTablet(requireContext())
        return super.getOtherActions(FastAddViewsCallback(1, this, ScreenCommandHandler(this, tablet)) as (String, JSONObject) -> Unit)
    }

    val screenBinding by viewBinding(FragmentScreenBinding::bind)

    /**
     * Tablets get bg_sign_in and phones bg_sign_in_large.
     */
    fun setBackground(tablet: Boolean) {
        screenBinding.parentLayout.setBackgroundResource(
            if (tablet) R.drawable.bg_sign_in else R.drawable.bg_sign_in_large
        )
    }

    fun setViewHeight(view: View) {
        val layoutParams = view.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        view.layoutParams = layoutParams
    }

    /**
     * The height change and the list are posted to the lifecycle scope so they run on the main
     * thread and stop once the view's lifecycle ends.
     */
    override fun createGridList(action: JSONObject) {
        lifecycleScope.launch {
            setViewHeight(screenBinding.parentLayout)
            gridSectionLoader(this@CustomScreenFragment, action)
        }
    }

    override fun createList(action: JSONObject) {
        lifecycleScope.launch {
            setViewHeight(screenBinding.parentLayout)
            verticalSectionLoader(this@CustomScreenFragment, action)
        }
    }

    /**
     * The page-open event goes out before super.onStart, and only when a route is set.
     */
    override fun onStart() {
        route?.let {
            PageOpenEventSender.send(null, route = it)
        }
        super.onStart()
    }

    companion object {
        const val SCREEN_INFO_KEY: String = "screen_info"
        const val ROUTE_KEY: String = "route"
    }
}
