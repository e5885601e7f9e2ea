/*
 * Runs the onboarding language picker. It blocks back presses, adjusts the overlays, scroll area
 * and background for tablets, asks the view model for languages and waits for the first non-null
 * list from its state flow. It then builds a header from a JSON config, one tappable chip per
 * language inside a flexbox, and a button area from a second JSON config. The action handler and
 * the chip click listeners share two holders, for the selected id and the selected chip.
 * `performActions` is the route by which chosen actions reach the hosting activity.
 */
package com.dradarex.android.ui.onboarding

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.flexbox.FlexboxLayout
import com.tordanor.fastadd.FastAdd
import com.tordanor.fastadd.utils.dpToPx
import com.tordanor.fastadd.utils.getScreenHeight
import com.tordanor.fastadd.utils.isTablet
import com.tordanor.fastadd.utils.isVerticalOrientation
import com.dradarex.android.R
import com.dradarex.android.data.models.Category
import com.dradarex.android.databinding.FragmentChooseLanguageBinding
import com.dradarex.android.ui.base.BaseFragment
import com.dradarex.android.utils.getJsonConfigValue
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import qc.LanguageActionHandler
import qc.LanguageItemClickListener

@AndroidEntryPoint
class ChooseLanguageFragment : Hilt_ChooseLanguageFragment<ChooseLanguageViewModel>(R.layout.fragment_choose_language) {

    val binding by viewBinding(FragmentChooseLanguageBinding::bind)
    val viewModel: ChooseLanguageViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The callback is tied to the view lifecycle, so it stops intercepting once the view is
        // destroyed. Because it is created enabled, it consumes every back press before the
        // activity's default handling.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Back navigation is disabled on this screen.
                }
            })

        // On tablets the top overlay fills the parent and the bottom overlay stretches from the
        // parent's top down to `darkView`. `darkView` is unhooked from the view above it and given
        // a fixed height of half the screen, so a 2000 px screen gives 1000 px.
        if (requireContext().isTablet()) {
            with(binding) {
                topOverlay.updateLayoutParams { height = ViewGroup.LayoutParams.MATCH_PARENT }
                bottomOverlay.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    height = 0
                    topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    bottomToTop = R.id.darkView
                }
                darkView.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    topToBottom = ConstraintLayout.LayoutParams.UNSET
                    height = (getScreenHeight() * 0.5).toInt()
                }
                // The scroll view takes 45% of the parent height in portrait and 40% in landscape.
                languagesScrollView.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    matchConstraintPercentHeight =
                        if (requireContext().isVerticalOrientation()) SCROLL_VIEW_TABLET_VERTICAL_HEIGHT_PERCENT
                        else SCROLL_VIEW_TABLET_HORIZONTAL_HEIGHT_PERCENT
                }

                languagesGradient.updateLayoutParams { height = 100.dpToPx(requireContext()) }
                root.setBackgroundResource(if (requireContext().isVerticalOrientation()) R.drawable.bg_sign_in else R.drawable.bg_sign_in_large)
            }
        } else {
            binding.root.setBackgroundResource(R.drawable.bg_sign_in)
        }

        // `canScrollVertically(1)` checks whether there is more content below, so the fade shows
        // only while the list can still scroll down. It is updated only on scroll events.
        binding.languagesScrollView.setOnScrollChangeListener { scrollView, _, _, _, _ ->
            binding.languagesGradient.isVisible = scrollView.canScrollVertically(1)
        }
        // It is fine to request before collecting, because the state flow keeps its latest value
        // and a late collector still receives the result.
        viewModel.getLanguages()

        // Collection is cancelled with the view, and the initial null (not loaded yet) is skipped.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.languagesFlow.collect { languages ->
                languages?.let { initLanguages(it) }
            }
        }
    }

    /**
     * All chips, the header and the button share one views context, whose handler holds this
     * fragment and the same selected-id holder that the chip listeners write.
     */
    fun initLanguages(languages: List<Category>) {
        val isTablet = requireContext().isTablet()
        // Starts at 0 and stays 0 until a language is tapped, so "continue" before a tap saves id 0.
        val selectedLanguageId = Ref.LongRef()
        val viewsContext = FastAdd.createCustomViewsContext(requireActivity(), LanguageActionHandler(this, selectedLanguageId))
        val headerConfigName = if (isTablet) "choose_language_screen_tablet.json" else "choose_language_screen.json"
        FastAdd.createFastAddView(binding.headerContainer, viewsContext, headerConfigName,
            getJsonConfigValue(activity, headerConfigName))

        // This holds the currently highlighted chip. It starts null, so the first tap has no
        // previous chip to unmark.
        val selectedView = Ref.ObjectRef<TextView?>()
        // Sizes are given in dp and converted to pixels. Tablets get doubled margins and larger
        // padding.
        val margin = dpToPx(if (isTablet) 8 else 4)
        val horizontalPadding = dpToPx(if (isTablet) 24 else 16)
        val verticalPadding = dpToPx(if (isTablet) 12 else 8)
        for (category in languages) {
            val languageView = TextView(requireContext())
            languageView.text = category.title
            languageView.textSize = if (isTablet) 16f else 14f
            languageView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
            languageView.setTextColor(requireContext().getColor(R.color.text_gray))
            languageView.setBackgroundResource(R.drawable.language_unselected_bg)
            languageView.maxLines = 1
            languageView.ellipsize = TextUtils.TruncateAt.END
            // Flexbox params let the wrap-content chips flow onto new rows when a row is full.
            val params = FlexboxLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            params.setMargins(margin, margin, margin, margin)
            languageView.layoutParams = params
            // Marks the tapped chip (and unmarks the previous one), keeps its id and gives Continue its enabled card.
            languageView.setOnClickListener(
                LanguageItemClickListener(selectedView, languageView, selectedLanguageId, category, this, viewsContext)
            )
            // Chips are added in the order of the list.
            binding.flexboxLayout.addView(languageView)
        }

        // The button is built last, with the same views context, so its actions see whatever id
        // the chips stored.
        val buttonConfigName = if (isTablet) "choose_language_screen_btn_tablet.json" else "choose_language_screen_btn.json"
        FastAdd.createFastAddView(binding.buttonContainer, viewsContext, buttonConfigName,
            getJsonConfigValue(activity, buttonConfigName))
    }

    /**
     * The raw actions string is parsed against the screen name and params and then handed to the
     * base activity. If no base activity is available, the handling step is skipped.
     */
    fun performActions(actions: String, screenName: String, screenParams: String) {
        parseScreenStr(actions, screenName, screenParams)
        baseActivity?.handleActions(actions)
    }

    companion object {
        @Deprecated("old value")
        const val SCROLL_VIEW_TABLET_HORIZONTAL_HEIGHT_PERCENT = 0.4f

        @Deprecated("old value")
        const val SCROLL_VIEW_TABLET_VERTICAL_HEIGHT_PERCENT = 0.45f
    }
}
