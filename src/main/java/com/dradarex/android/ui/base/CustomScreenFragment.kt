package com.dradarex.android.ui.base

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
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
     * The caller's handler is dropped: every other action only resets the background, chosen once
     * from the tablet check.
     */
    override fun getOtherActions(handleOtherActions: (String, JSONObject) -> Unit): (String, JSONObject) -> Unit {
        val tablet = isTablet(requireContext())
        return super.getOtherActions { _, _ -> setBackground(tablet) }
    }

    private val screenBinding by viewBinding(FragmentScreenBinding::bind)

    /**
     * Tablets get bg_sign_in and phones bg_sign_in_large.
     */
    private fun setBackground(tablet: Boolean) {
        screenBinding.parentLayout.setBackgroundResource(
            if (tablet) R.drawable.bg_sign_in else R.drawable.bg_sign_in_large
        )
    }

    private fun setViewHeight(view: View) {
        val layoutParams = view.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        view.layoutParams = layoutParams
    }

    /**
     * The height change is posted to the lifecycle scope so it runs on the main thread and stops
     * once the view's lifecycle ends.
     */
    override fun createGridList(action: JSONObject) {
        lifecycleScope.launch { setViewHeight(screenBinding.parentLayout) }
    }

    override fun createList(action: JSONObject) {
        lifecycleScope.launch { setViewHeight(screenBinding.parentLayout) }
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
