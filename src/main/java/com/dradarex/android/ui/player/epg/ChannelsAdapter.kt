/*
 * Binds channel cards in a RecyclerView, giving each card its size and margins, sizing and
 * centring its logo, and loading the logo with Glide. Every holder shares the selection state in
 * selectedPosition and selectedBinding. A card gets the indicator stroke colour when its index
 * matches selectedPosition. A click repaints the old card, moves the index, paints the clicked
 * card and then reports the position through onChannelSelected.
 */
package com.dradarex.android.ui.player.epg

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.tordanor.fastadd.utils.dpToPx
import com.dradarex.android.R
import com.dradarex.android.data.singletons.DataHolder
import com.dradarex.android.databinding.ChannelCardBinding
import com.dradarex.android.domain.models.ContentModel
import com.dradarex.android.utils.getChannelImageSize
import com.dradarex.android.utils.getLogoFormat

class ChannelsAdapter(
    private val channels: List<ContentModel>,
    currentChannelIndex: Int,
    private val channelSize: Pair<Int, Int>,
    private val context: Context,
) : RecyclerView.Adapter<ChannelsAdapter.ChannelsViewHolder>() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Holds the card last painted as selected, so a click can repaint it without looking up its
     * holder. It is set by updateIndicator whenever that method draws the selected colour.
     */
    private var selectedBinding: ChannelCardBinding? = null

    private var selectedPosition = currentChannelIndex

    var onChannelSelected: (position: Int) -> Unit = {}

    inner class ChannelsViewHolder(val binding: ChannelCardBinding) :
        RecyclerView.ViewHolder(
            binding.root
        ) {
        fun bind(channel: ContentModel, index: Int) {

            val cardSize =
                (binding.card.layoutParams as ConstraintLayout.LayoutParams).also {
                    it.width = channelSize.first
                    it.height = channelSize.second
                    // The first card gets a 16dp start margin and the last card gets a 16dp end
                    // margin, while the others get 8dp at the end. With a single channel, that
                    // card gets 16dp on both sides.
                    it.marginStart = if (index == DEFAULT_INDEX) 16.dpToPx(context) else 0
                    it.marginEnd =
                        if (index != channels.size - 1) 8.dpToPx(context) else 16.dpToPx(context)
                }

            binding.card.layoutParams = cardSize

            (binding.image.layoutParams as ConstraintLayout.LayoutParams).also {
                // The logo size comes from the card height. Constraining it to all four parent
                // edges centres it inside the card.
                val imageSize = getChannelImageSize(channelSize.second)
                it.width = imageSize.first
                it.height = imageSize.second
                it.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                it.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                it.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                it.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            }.also { binding.image.layoutParams = it }

            // Fills the logo format with the request base URL and this channel's logo value.
            val logo = itemView.context.getLogoFormat().format(DataHolder.urlForRequest, channel.logo)
            Glide.with(itemView.context)
                .load(logo)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(binding.image)

            updateIndicator(binding, index)

            binding.card.setOnClickListener { onChannelClick(index) }
        }

        fun updateIndicator(binding: ChannelCardBinding, index: Int) {
            // Setting selectedBinding here means that rebinding the selected index in a recycled
            // holder makes that holder the one to repaint on the next click.
            binding.card.strokeColor = context.getColor(
                if (selectedPosition == index) {
                    selectedBinding = binding
                    R.color.indicator_color
                } else R.color.card_bg_color
            )
        }

        fun onChannelClick(index: Int) {
            // Tapping the card that is already selected neither repaints anything nor fires
            // onChannelSelected.
            if (selectedPosition == index) return

            // This runs while selectedPosition still holds the old index, so the old card no
            // longer matches and is painted with card_bg_color. If the position were updated
            // first, the old card would be painted as selected again.
            selectedBinding?.let { updateIndicator(it, index) }
            selectedPosition = index
            updateIndicator(binding, index)

            onChannelSelected(index)
        }
    }

    override fun onBindViewHolder(holder: ChannelsViewHolder, position: Int) =
        holder.bind(channels[position], position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChannelsViewHolder {
        return ChannelsViewHolder(
            ChannelCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun getItemCount() = channels.size
}
