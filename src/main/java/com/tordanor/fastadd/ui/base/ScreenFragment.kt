/*
 * Shows a screen described by JSON text passed in the fragment arguments. When the view is
 * created, the text is parsed and ShowTvOrRemoteLambda builds the UI, with the TV container
 * narrowed first on TV devices. JSON actions go to the hosting FastAddActivity. Each call there
 * carries the callback built by getOtherActions, which also handles back presses registered
 * through initOnBackPressedCallback.
 */
package com.tordanor.fastadd.ui.base

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.callbacks.ActionType
import by.kirich1409.viewbindingdelegate.viewBinding
import com.tordanor.fastadd.databinding.FragmentScreenBinding
import com.tordanor.fastadd.utils.isTv
import com.tordanor.fastadd.utils.screenWidth
import app.fastadd.lambdas.ShowGridListLambda
import app.fastadd.lambdas.ShowTvOrRemoteLambda
import app.fastadd.lambdas.ShowVerticalListLambda
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

open class ScreenFragment(@LayoutRes contentLayoutId: Int) : Fragment(contentLayoutId) {

    val binding by viewBinding(FragmentScreenBinding::bind)

    /**
     * Read lazily through requireArguments, so arguments must be set before first access or it
     * throws.
     */
    private val screenInfo by lazy { requireArguments().getString(SCREEN_INFO_KEY) }
    val route by lazy { requireArguments().getString(ROUTE_KEY) }

    /**
     * Nothing is shown when no screen info was given. The cast requires the host activity to be a
     * FastAddActivity.
     */
    open fun initScreen(container: FrameLayout, tvContainer: ConstraintLayout) {
        val scInfo = screenInfo
        if (scInfo != null) {
            val data = JSONObject(scInfo)
            val fastAddActivity = activity as FastAddActivity
            lifecycleScope.launch {
                if (isTv(fastAddActivity)) {
                    // 8 / 10.0 is the Double 0.8, so a 1920 px screen gives a 1536 px container.
                    constraintView(tvContainer, 8 / 10.0)
                }
                ShowTvOrRemoteLambda(this@ScreenFragment, fastAddActivity, tvContainer, data, container)()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initScreen(binding.topContainer, binding.tvContainer)
    }

    // On back press, every action object of the array is handled in order.
    fun initOnBackPressedCallback(actions: JSONArray) {
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Non-object entries are skipped. The callback is never disabled here, so the
                    // default back behaviour does not run while the view exists.
                    for (i in 0 until actions.length()) {
                        val jsonObject = actions.optJSONObject(i)
                        jsonObject?.let {
                            (activity as FastAddActivity).handleAction(jsonObject, getOtherActions())
                        }
                    }
                }
            }
        )
    }

    fun constraintView(view: View, percent: Double) {
        // Requires ConstraintLayout params. Fixed pixel width with both sides tied to the parent
        // centres the view.
        val params = view.layoutParams as ConstraintLayout.LayoutParams
        params.width = (screenWidth * percent).toInt()
        params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
        params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        view.layoutParams = params
    }

    open fun showRemoteUi(container: FrameLayout, action: JSONObject) {
        (activity as FastAddActivity).showRemoteUi(container, action, getOtherActions())
    }

    open fun createGridList(action: JSONObject) {
        lifecycleScope.launch { ShowGridListLambda(this@ScreenFragment, action)() }
    }

    open fun createList(action: JSONObject) {
        lifecycleScope.launch { ShowVerticalListLambda(this@ScreenFragment, action)() }
    }


    /**
     * Known types are handled here, and other types go to handleOtherActions, which ignores them
     * by default. Nested actions receive a fresh getOtherActions() without arguments, so a custom
     * handleOtherActions is not passed down to them.
     */
    open fun getOtherActions(
        handleOtherActions: (String, JSONObject) -> Unit = { _, _ -> }
    ): (String, JSONObject) -> Unit = { type: String, data: JSONObject ->
        when (type) {
            ActionType.GOTO_SCREEN -> {
                val nextScreen = data.optString(ActionType.NEXT_SCREEN)
                (activity as FastAddActivity).handleActions(nextScreen, getOtherActions())
            }

            ActionType.SHOW_ALERT -> {
                // Runs in lifecycleScope, so it is cancelled if the fragment is destroyed first.
                lifecycleScope.launch {
                    (activity as FastAddActivity).showAlert(data, getOtherActions())
                }

            }

            ActionType.VOID -> {}

            else -> {
                handleOtherActions(type, data)
            }
        }
    }

    companion object {
        const val SCREEN_INFO_KEY = "screen_info"
        const val ROUTE_KEY = "route"
    }


}
