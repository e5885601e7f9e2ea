/*
 * Shows episodes as cards in a RecyclerView, in one of three looks chosen by the constructor
 * flags: a grid for the see-all list, a row of fixed-size cards, or a player row with edge margins
 * and a selection overlay. onCreateViewHolder inflates one of two layouts and sizes its card from
 * helper functions. bind then fills the image, code, duration and text views it looks up by id, so
 * both layouts must share those ids. DiffCallback lets submitted lists be diffed by episode id.
 */
package com.dradarex.android.ui.details

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.tordanor.fastadd.utils.dpToPx
import com.tordanor.fastadd.utils.isTablet
import com.dradarex.android.R
import com.dradarex.android.data.singletons.DataHolder
import com.dradarex.android.databinding.EpisodeCardLayoutBinding
import com.dradarex.android.databinding.EpisodeGridCardLayoutBinding
import com.dradarex.android.domain.models.Episode
import com.dradarex.android.utils.getEpisodeCardSize
import com.dradarex.android.utils.getEpisodeCode
import com.dradarex.android.utils.getPosterFormat
import com.dradarex.android.utils.getSeeAllEpisodeCardSize

class EpisodesAdapter(
    private val isSeeAll: Boolean,
    private val isPlayer: Boolean = false,
    val onEpisodeClick: (Episode) -> Unit
) : ListAdapter<Episode, EpisodesAdapter.EpisodesViewHolder>(DiffCallback()) {

    /**
     * Index in currentList of the episode treated as selected in player mode; changing it redraws
     * nothing until the affected items are bound again.
     */
    var selectedEpisodeIndex: Int = 0

    override fun onBindViewHolder(holder: EpisodesViewHolder, position: Int) {
        holder.bind(getItem(position), position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EpisodesViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Both bindings are held as the generic ViewBinding type, so all later view access goes
        // through findViewById with ids the two layouts have in common.
        val binding: ViewBinding = if (isSeeAll) {
            EpisodeGridCardLayoutBinding.inflate(inflater, parent, false)
        } else {
            EpisodeCardLayoutBinding.inflate(inflater, parent, false)
        }
        val root = binding.root
        val context = parent.context
        // The helpers return a pair of pixel sizes, read as width then height.
        val sizes = if (isSeeAll) getSeeAllEpisodeCardSize(context) else getEpisodeCardSize(
            context, isPlayer
        )
        val width = sizes.first
        val height = sizes.second
        // In the grid only the card height is fixed and its width is left to the layout. The row
        // variant fixes both, and gives infoLayout the same width so the text under the card lines
        // up with it.
        if (isSeeAll) {
            val card: View = root.findViewById(R.id.card)
            val cardLp = card.layoutParams as ConstraintLayout.LayoutParams
            cardLp.height = height
            card.layoutParams = cardLp
        } else {
            val card: View = root.findViewById(R.id.card)
            val cardLp = card.layoutParams as ConstraintLayout.LayoutParams
            cardLp.width = width
            cardLp.height = height
            card.layoutParams = cardLp
            val infoLayout: View = root.findViewById(R.id.infoLayout)
            val infoLayoutLp = infoLayout.layoutParams as ConstraintLayout.LayoutParams
            infoLayoutLp.width = width
            infoLayout.layoutParams = infoLayoutLp
        }
        return EpisodesViewHolder(binding)
    }

    inner class EpisodesViewHolder(private val binding: ViewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(episode: Episode, index: Int) {
            val root = binding.root
            // The listener is set on every bind so that a recycled view reports the episode it now
            // shows, not an earlier one.
            root.setOnClickListener { onEpisodeClick(episode) }

            // Render episode image using Glide
            val context = itemView.context
            // The image URL is built by filling the format from getPosterFormat with the base URL
            // and the episode's banner, in that order.
            val path = String.format(
                getPosterFormat(context),
                DataHolder.urlForRequest,
                episode.banner
            )
            // The image is centre-cropped into the image view, and DiskCacheStrategy.ALL keeps
            // both the fetched source and the cropped result in the disk cache.
            Glide.with(itemView.context)
                .load(path)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(root.findViewById<ImageView>(R.id.image))

            root.findViewById<TextView>(R.id.code).text = getEpisodeCode(episode)
            root.findViewById<TextView>(R.id.duration).text = episode.duration

            val title = root.findViewById<TextView>(R.id.title)
            val textSynopsis = root.findViewById<TextView>(R.id.synopsis)

            if (isPlayer) {
                val defaultMargin = dpToPx(PLAYER_EPISODE_CARD_MARGIN_DEFAULT, context)
                // The edge margin is 16 dp, or 24 dp on tablets, against 4 dp between cards.
                val startMargin = dpToPx(
                    if (isTablet(context)) PLAYER_EPISODE_CARD_MARGIN_START + 8 else PLAYER_EPISODE_CARD_MARGIN_START,
                    context
                )
                val lp = root.layoutParams as RecyclerView.LayoutParams

                // Every branch writes both margins because holders are recycled, and a view that
                // was first in the list must lose its wide margin when it is bound elsewhere. With
                // 5 items, index 0 gets start 16 and end 4, index 4 gets start 4 and end 16, and
                // indexes 1 to 3 get 4 on both sides. A single-item list matches 0 first, so its
                // end margin stays at 4.
                when (index) {
                    0 -> {
                        lp.marginStart = startMargin
                        lp.marginEnd = defaultMargin
                    }

                    currentList.size - 1 -> {
                        lp.marginStart = defaultMargin
                        lp.marginEnd = startMargin
                    }

                    else -> {
                        lp.marginStart = defaultMargin
                        lp.marginEnd = defaultMargin
                    }
                }
                root.layoutParams = lp

                // Overlay and play button are shown on every episode except the selected one
                val isSelected =
                    if (selectedEpisodeIndex != index) View.VISIBLE else View.GONE

                // isSelected holds a visibility value, not a flag: VISIBLE for every unselected
                // item and GONE for the selected one.
                root.findViewById<View>(R.id.overlayView).visibility = isSelected
                root.findViewById<View>(R.id.playBtn).visibility = isSelected

                // The synopsis is not written in player mode, and the line limit is set only here.
                title.maxLines = PLAYER_EPISODE_TITLE_MAX_LINES
                title.text = episode.title
            } else {
                // Row and grid titles are prefixed with the episode number, e.g. episode 3 titled
                // Pilot shows "3. Pilot".
                title.text = "${episode.number}. ${episode.title}"
                textSynopsis.text = episode.description
            }
        }
    }

    /**
     * Items match by id, and a matched item is redrawn only when Episode's equals reports a
     * change.
     */
    class DiffCallback : DiffUtil.ItemCallback<Episode>() {
        override fun areItemsTheSame(oldItem: Episode, newItem: Episode): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Episode, newItem: Episode): Boolean {
            return oldItem == newItem
        }
    }

    companion object {
        private const val PLAYER_EPISODE_TITLE_MAX_LINES = 2
        private const val PLAYER_EPISODE_CARD_MARGIN_START = 16
        private const val PLAYER_EPISODE_CARD_MARGIN_DEFAULT = 4
    }
}
