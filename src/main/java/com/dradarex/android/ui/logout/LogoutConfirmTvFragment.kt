/*
 * Builds a TV logout confirmation screen with a question and two buttons, No and Yes, each
 * rendered by FastAdd from a JSON layout id and a data context. Each button gets its own
 * ViewsContext with its label and unhighlighted colors before rendering, and the question view
 * shares the No context. Click and focus listeners get the fragment, the button's context and an
 * index (0 for No, 1 for Yes). The view model's logout result is observed to drive navigation.
 */
package com.dradarex.android.ui.logout

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import by.kirich1409.viewbindingdelegate.viewBinding
import com.tordanor.fastadd.FastAdd
import com.tordanor.fastadd.ui.view.ViewsContext
import com.dradarex.android.R
import com.dradarex.android.databinding.FragmentLogoutConfirmTvBinding
import com.dradarex.android.utils.getJsonConfigValue
import dagger.hilt.android.AndroidEntryPoint
import logout.LogoutConfirmClickListener
import logout.LogoutConfirmFocusListener
import logout.LogoutConfirmNavigationCallback

@AndroidEntryPoint
class LogoutConfirmTvFragment :
    Hilt_LogoutConfirmTvFragment<LogoutViewModel>(R.layout.fragment_logout_confirm_tv) {

    private val binding by viewBinding(FragmentLogoutConfirmTvBinding::bind)

    val viewModel: LogoutViewModel by viewModels()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Two contexts are created so each button carries its own label and color data.
        val noContext = FastAdd.createDefaultViewsContext(requireActivity())
        val yesContext = FastAdd.createDefaultViewsContext(requireActivity())

        val questionJsonId = getString(R.string.confirm_logout_question_json)
        // Both buttons are rendered from the same JSON layout, so only their contexts differ.
        val noYesJsonId = getString(R.string.yes_no_button_tv_json)

        // The label goes under the choose_text key, and the button starts unfocused and
        // unselected.
        mapOf(getString(R.string.choose_text) to getString(R.string.no_text)).let {
            noContext.addData(it)

            addColorData(noContext, selected = false, focused = false)
        }

        mapOf(getString(R.string.choose_text) to getString(R.string.yes_text)).let {
            yesContext.addData(it)
            addColorData(yesContext, selected = false, focused = false)
        }

        FastAdd.createFastAddView(
            binding.logoutQuestion,
            noContext,
            questionJsonId,
            activity.getJsonConfigValue(questionJsonId)
        )

        FastAdd.createFastAddView(
            binding.noContainer,
            noContext,
            noYesJsonId,
            activity.getJsonConfigValue(noYesJsonId)
        )

        FastAdd.createFastAddView(
            binding.yesContainer,
            yesContext,
            noYesJsonId,
            activity.getJsonConfigValue(noYesJsonId)
        )

        binding.noContainer.setOnClickListener(LogoutConfirmClickListener(this, noContext, 0))
        binding.yesContainer.setOnClickListener(LogoutConfirmClickListener(this, yesContext, 1))

        binding.noContainer.setOnFocusChangeListener(
            LogoutConfirmFocusListener(
                this,
                noContext,
                index = 0
            )
        )

        binding.yesContainer.setOnFocusChangeListener(
            LogoutConfirmFocusListener(
                this,
                yesContext,
                index = 1
            )
        )

        // Focus is requested only after the focus listeners are set, so the Yes listener sees this
        // first focus change.
        binding.yesContainer.requestFocus()

        // Tied to the view lifecycle owner, so the callback stops once the view is destroyed.
        viewModel.isLogoutSuccessful().observe(
            viewLifecycleOwner,
            Observer(LogoutConfirmNavigationCallback(this))
        )
    }

    /** Applies the highlighted gradient colors when selected or focused, otherwise a dim color. */
    fun addColorData(context: ViewsContext, selected: Boolean, focused: Boolean) {
        // Focused or selected gives three distinct colors; otherwise all three are "#1affffff".
        val color1 = if (focused || selected) "#3077b7" else "#1affffff"
        val color2 = if (focused || selected) "#49448d" else "#1affffff"
        val color3 = if (focused || selected) "#cd3984" else "#1affffff"
        mapOf(
            getString(R.string.first_color) to color1,
            getString(R.string.sec_color) to color2,
            getString(R.string.third_color) to color3,
        ).let {
            // The colors are stored under the first_color, sec_color and third_color keys.
            context.addData(it)
        }
    }
}
