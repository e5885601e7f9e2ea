/*
 * Shows a yes/no exit confirmation screen whose question and buttons are built by FastAdd from
 * JSON config. onViewCreated registers a back handler, fills two ViewsContext maps with the No and
 * Yes labels and the unfocused colours, and builds the three views. It then attaches click and
 * focus listeners with index 0 for No and 1 for Yes. The question shares the No button's context,
 * and both buttons share one JSON layout, differing only by label.
 */
package com.dradarex.android.ui.exit

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import by.kirich1409.viewbindingdelegate.viewBinding
import com.tordanor.fastadd.FastAdd
import com.tordanor.fastadd.ui.view.ViewsContext
import com.dradarex.android.R
import com.dradarex.android.databinding.FragmentExitTvBinding
import com.dradarex.android.ui.base.BaseFragment
import com.dradarex.android.utils.getJsonConfigValue
import exit.ExitClickListener
import exit.ExitFocusChangeListener

class ExitAppFragment : BaseFragment<ExitAppViewModel>(R.layout.fragment_exit_tv) {
    /**
     * The first back press sets this flag, and while it stays true every further back press calls
     * navigateBack.
     */
    private var backPressPending = false
    private val binding by viewBinding(FragmentExitTvBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The callback is tied to viewLifecycleOwner, so it is removed with the view. It is
        // enabled from the start, so it takes every back press instead of the default handling.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                when (backPressPending) {
                    true -> navigateBack()
                    false -> backPressPending = true
                }
            }
        })

        val noViewContext = FastAdd.createDefaultViewsContext(requireActivity())
        val yesViewContext = FastAdd.createDefaultViewsContext(requireActivity())
        val exitQuestionJson = getString(R.string.confirm_exit_question_json)
        val yesNoButtonJson = getString(R.string.yes_no_button_exit_tv_json)

        noViewContext.addData(
            mapOf(
                getString(R.string.choose_text) to getString(R.string.no_text)
            )
        )
        noViewContext.addColorData(false)

        yesViewContext.addData(
            mapOf(
                getString(R.string.choose_text) to  getString(R.string.yes_text )

            )
        )
        yesViewContext.addColorData(false)

        // The question is built from noViewContext, so colour data added to the No button's
        // context also lands in the question's context.
        FastAdd.createFastAddView(
            binding.exitQuestion,
            noViewContext,
            exitQuestionJson,
            getJsonConfigValue(
                activity,
                exitQuestionJson
            )
        )
        FastAdd.createFastAddView(
            binding.noContainer,
            noViewContext,
            yesNoButtonJson,
            getJsonConfigValue(
                activity,
                yesNoButtonJson
            )
        )
        FastAdd.createFastAddView(
            binding.yesContainer,
            yesViewContext,
            yesNoButtonJson,
            getJsonConfigValue(
                activity,
                yesNoButtonJson
            )
        )
        // The index passed here and to the focus listeners, 0 for No and 1 for Yes, is what
        // distinguishes the two buttons.
        binding.noContainer.setOnClickListener(ExitClickListener(this, 0))
        binding.yesContainer.setOnClickListener(ExitClickListener(this, 1))
        binding.noContainer.setOnFocusChangeListener(ExitFocusChangeListener(
            this,
            noViewContext,
            0))
        binding.yesContainer.setOnFocusChangeListener(ExitFocusChangeListener(
            this,
            yesViewContext,
            1))
        binding.yesContainer.requestFocus()
    }

    // Button gradient colors; translucent white when the button is not focused.
    fun ViewsContext.addColorData(isFocused: Boolean) {
        // These are the same colour values as in the sign-in dialog's own copy of this extension,
        // so a change to one does not reach the other.
        addData(
            mapOf(
                getString(R.string.first_color) to if (isFocused) "#3077b7" else "#1affffff",
                getString(R.string.sec_color) to if (isFocused) "#49448d" else "#1affffff",
                getString(R.string.third_color) to if (isFocused) "#cd3984" else "#1affffff",
            )
        )
    }
}
