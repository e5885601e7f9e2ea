/*
 * Shows a creator's profile: the Creator comes from the fragment arguments, and a TV check picks
 * either the TV or the phone containers and JSON string resources. Two FastAdd views are built.
 * The creator view uses a custom views context that putCreatorData receives first. The awards view
 * uses a default context and appears only when the creator has awards, with a grid of award cards
 * below it. The progress view is hidden after both are set up.
 */
package com.dradarex.android.ui.creator

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.tordanor.fastadd.FastAdd
import com.tordanor.fastadd.utils.isTablet
import com.tordanor.fastadd.utils.isTv
import com.dradarex.android.R
import com.dradarex.android.databinding.FragmentCreatorInfoBinding
import com.dradarex.android.domain.models.Creator
import com.dradarex.android.utils.getJsonConfigValue
import dagger.hilt.android.AndroidEntryPoint

@Suppress("DEPRECATION", "HardCodedStringCreateFastAdd")
@AndroidEntryPoint
class CreatorInfoFragment : Hilt_CreatorInfoFragment<CreatorViewModel>(R.layout.fragment_creator_info) {

    /**
     * Bound to the fragment's root view, so it can only be used from onViewCreated onward.
     */
    private val binding by viewBinding(FragmentCreatorInfoBinding::bind)

    /**
     * The arguments must hold a Creator under CREATOR; otherwise the first access throws. It is
     * read lazily, once per fragment instance.
     */
    private val creator by lazy { requireArguments().getParcelable<Creator>(CREATOR)!! }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This one flag picks the JSON resource, the container set, the awards span count and
        // whether the back button is shown.
        val isTvInterface = requireContext().isTv()
        val creatorRemoteConfig = if (isTvInterface) {
            getString(R.string.creator_info_full_tv_json)
        } else {
            getString(R.string.creator_info_full_json)
        }

        val scrollView = binding.scrollView
        val backGradImg = binding.backGrad

        // SCROLL_OFFSET is 16; this is called with scrollView even when the TV branch below shows
        // tvScrollView instead.
        setScrollListener(scrollView, backGradImg, SCROLL_OFFSET)

        val creatorContainer: FrameLayout

        // TV hides the back button and shows tvScrollView; phones wire the back button and show
        // scrollView. The other scroll view keeps its layout visibility.
        if (isTvInterface) {
            binding.backBtn.isVisible = false
            binding.tvScrollView.isVisible = true
            creatorContainer = binding.creatorContainerTv
        } else {
            binding.backBtn.setOnClickListener { requireActivity().onBackPressed() }
            binding.scrollView.isVisible = true
            creatorContainer = binding.creatorContainer
        }

        // Both callback arguments are ignored, so events from the custom views trigger nothing
        // here.
        val customViewsContext = FastAdd.createCustomViewsContext(requireActivity()) { _, _ -> }

        // init awards
        if (creator.awards.isNotEmpty()) {
            // With no awards, neither award container nor list is touched, so they keep their
            // layout visibility.
            val awards = creator.awards

            val awardsContainer: FrameLayout
            val awardsListLayout: RecyclerView
            val awardSpanCount: Int

            if (isTvInterface) {
                awardsContainer = binding.awardsContainerTv
                awardsListLayout = binding.awardsListTv
                awardSpanCount = TV_SPAN_COUNT
            } else {
                awardsContainer = binding.awardsContainer
                awardsListLayout = binding.awardsList
                awardSpanCount = DEFAULT_SPAN_COUNT
            }

            val awardsViewsContext = FastAdd.createDefaultViewsContext(requireActivity())
            val awardsRemoteConfig = getString(
                if (isTvInterface) {
                    R.string.awards_text_tv_json
                } else {
                    R.string.awards_text_json
                }
            )
            // The resource string is passed both as the config and as the key that
            // getJsonConfigValue resolves against the activity.
            FastAdd.createFastAddView(
                awardsContainer,
                awardsViewsContext,
                awardsRemoteConfig,
                getJsonConfigValue(activity, awardsRemoteConfig)
            )
            awardsContainer.isVisible = true

            // The tablet flag lets the adapter size cards per device class, and award text is
            // always shown.
            val awardsAdapter = AwardsAdapter(
                isTablet = requireContext().isTablet(),
                isTextVisible = true
            )
            awardsListLayout.adapter = awardsAdapter

            // The span count sets the columns: 5 awards on TV (3 columns) fill rows of 3 and 2,
            // while on a phone (2 columns) they fill rows of 2, 2 and 1.
            awardsListLayout.layoutManager = GridLayoutManager(requireContext(), awardSpanCount)
            awardsAdapter.submitList(awards)
            awardsListLayout.isVisible = true
        }

        // The creator is handed over with the same context before the creator view is built from
        // it below.
        putDataViewModel.putCreatorData(
            viewsContext = customViewsContext,
            creator = creator
        )

        // FastAdd usage
        FastAdd.createFastAddView(
            creatorContainer,
            customViewsContext,
            creatorRemoteConfig,
            getJsonConfigValue(activity, creatorRemoteConfig)
        )

        // Hidden only after both FastAdd views have been created and the award list submitted.
        binding.progressView.isVisible = false

        // backGrad is either shown or fully removed from layout, depending on isGradVisible.
        binding.backGrad.visibility = if (isGradVisible) View.VISIBLE else View.GONE
    }

    /**
     * Column counts for the awards grid and the offset given to the scroll listener.
     */
    companion object {
        private const val DEFAULT_SPAN_COUNT = 2
        private const val TV_SPAN_COUNT = 3
        private const val SCROLL_OFFSET = 16
    }
}
