/*
 * Shows seasons as focusable TV cards in a RecyclerView list and diffs updates by season id and
 * contents. Each bound card gets a view id built from its position, and D-pad focus is chained
 * through those ids. Up and down move between neighbouring cards and stop at the ends, while left
 * and right stay on the same card. A click reports the card's position to onSeasonClick. A card
 * whose position equals the pending focusItemIndex takes focus once, when it is bound.
 */
package com.dradarex.android.ui.player

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.tordanor.fastadd.utils.dpToPx
import com.dradarex.android.R
import com.dradarex.android.databinding.SeasonCardTvLayoutBinding
import com.dradarex.android.domain.models.Season

/**
 * focusItemIndex is the position to focus at its next bind. It is reset to EMPTY_ITEM_INDEX after
 * use, so focus is requested only once.
 */
class SeasonsAdapter(
    private val onSeasonClick: (seasonIndex: Int) -> Unit,
    private var focusItemIndex: Int = EMPTY_ITEM_INDEX
) :
    ListAdapter<Season, SeasonsAdapter.SeasonsViewHolder>(DiffCallback()) {

    companion object {
        private const val BASE_ID = 0

        @Deprecated("")
        const val EMPTY_ITEM_INDEX = -1
    }

    override fun onBindViewHolder(holder: SeasonsViewHolder, position: Int) {
        holder.bind(getItem(position), position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SeasonsViewHolder =
        SeasonsViewHolder(
            SeasonCardTvLayoutBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    inner class SeasonsViewHolder(private val binding: SeasonCardTvLayoutBinding)
        : RecyclerView.ViewHolder(binding.root) {

        // Appends the index digits to "300", so index 7 gives 3007 and index 12 gives 30012. Ids
        // stay distinct per position.
        fun makeViewId(index: Int) = ("300$index").toInt()

        fun bind(season: Season, index: Int) {
            binding.root.apply {
                isFocusable = true
                isClickable = true
                id = makeViewId(index)
                // Pointing left and right at the card itself keeps horizontal D-pad presses on
                // that card.
                nextFocusLeftId = id
                nextFocusRightId = id

                // The last card points down to itself and the first card points up to itself. For
                // example, in a list of 3, card 1 goes down to 3002 and up to 3000.
                nextFocusDownId = if (index < currentList.size - 1) {
                    makeViewId(index + 1)
                } else {
                    id
                }
                nextFocusUpId = if (index == 0) {
                    id
                } else {
                    makeViewId(index - 1)
                }
            }
            // The last card gets a 28dp bottom margin and the others get 8dp. The cast requires
            // the parent to supply MarginLayoutParams.
            val margin = if (index == currentList.size - 1) {
                28.dpToPx(binding.root.context)
            } else {
                8.dpToPx(binding.root.context)
            }
            val layoutParams = (binding.root.layoutParams as ViewGroup.MarginLayoutParams).apply {
                bottomMargin = margin
            }
            binding.root.layoutParams = layoutParams

            binding.root.setOnClickListener {
                onSeasonClick(index)
            }
            // Keeps the card's selected state in step with its focus.
            binding.root.setOnFocusChangeListener { view, hasFocus ->
                view.isSelected = hasFocus
            }

            binding.titleView.text = "S${season.number}: ${season.title}"
            binding.episodesView.text =
                "${season.episodesCount} ${binding.root.context.getString(R.string.episodes)}"
            if (index == focusItemIndex) {
                binding.root.requestFocus()
                focusItemIndex = EMPTY_ITEM_INDEX
            }
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<Season>() {
        /**
         * Seasons match by id. Contents are compared with equals, so a change to any field rebinds
         * the card.
         */
        override fun areItemsTheSame(oldItem: Season, newItem: Season) =
            oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: Season, newItem: Season) =
            oldItem == newItem
    }
}
