/*
 * Binds one award by sizing its image to a share of the screen width. It loads the image with
 * Glide from the DataHolder request prefix joined to the award's path. The title and a bottom
 * margin appear only when text is visible.
 */
package com.dradarex.android.ui.creator

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.tordanor.fastadd.utils.dpToPx
import com.tordanor.fastadd.utils.screenWidth
import com.dradarex.android.data.models.Award
import com.dradarex.android.data.singletons.DataHolder
import com.dradarex.android.databinding.AwardLayoutBinding

class AwardsViewHolder(
    private val binding: AwardLayoutBinding,
    private val isTablet: Boolean,
    private val isTextVisible: Boolean
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        private const val BOTTOM_MARGIN = 25
        private const val TABLET_LINEAR_WIDTH = 100
        private const val LINEAR_ITEMS_COUNT = 4
        private const val GRID_ITEMS_COUNT = 2
        private const val IMAGE_DELTA_GRID = 40
        private const val IMAGE_DELTA = 32
        private const val IMAGE_DELTA_GRID_TABLET = 112
    }

    private fun dpToPx(dp: Int): Int = dpToPx(dp, itemView.context)

    fun bind(award: Award) {
        val screenWidth = screenWidth
        // Example with a 1080 px screen at 2 px per dp. A phone with no text gives (1080 − 64) / 4
        // = 254 px, and a phone with text gives (1080 − 80) / 2 = 500 px. A tablet with no text
        // uses a fixed 100 dp, which is 200 px. Integer division drops any remainder.
        val width = when {
            !isTablet -> when {
                !isTextVisible -> (screenWidth - dpToPx(IMAGE_DELTA)) / LINEAR_ITEMS_COUNT
                else -> (screenWidth - dpToPx(IMAGE_DELTA_GRID)) / GRID_ITEMS_COUNT
            }
            else -> when {
                !isTextVisible -> dpToPx(TABLET_LINEAR_WIDTH)
                else -> (screenWidth - dpToPx(IMAGE_DELTA_GRID_TABLET)) / GRID_ITEMS_COUNT
            }
        }
        with(binding.awardImage) {
            // Assigning the params back makes the view lay itself out again with the new width.
            layoutParams = layoutParams.apply { this.width = width }
        }
        Glide.with(itemView.context)
            .load(String.format("%s%s", DataHolder.getUrlForRequest(), award.imageUrl))
            .transform(FitCenter())
            .into(binding.awardImage)
        if (isTextVisible) {
            binding.awardText.text = award.title
            binding.awardText.visibility = View.VISIBLE
            // The cast requires the row to sit in a RecyclerView laid out by GridLayoutManager,
            // and any other manager throws ClassCastException.
            with(binding.awardLayout.layoutParams as GridLayoutManager.LayoutParams) {
                this.bottomMargin = dpToPx(BOTTOM_MARGIN)
                binding.awardLayout.layoutParams = this
            }
        }
    }
}
