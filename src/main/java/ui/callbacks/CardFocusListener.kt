/*
 * Handles focus changes for two kinds of TV cards: episode cards in a linear list and cards in a
 * paging grid. Each constructor stores its arguments in fields typed Any and sets a type tag, and
 * onFocusChange casts the fields back according to that tag. The episode path toggles the card
 * border, scrolls the list, registers the row view and reports the focus to the adapter. The grid
 * path toggles the grid border and notifies onItemFocused; channel grids also resize the image and
 * fill or clear the title texts. Every grid focus change, gained or lost, ends by reporting the
 * position to the adapter.
 */
package ui.callbacks

import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.tordanor.fastadd.utils.dpToPx
import com.dradarex.android.databinding.EpisodeCardTvLayoutBinding
import com.dradarex.android.domain.models.ContentModel
import com.dradarex.android.ui.base.lists_utils.LinearListAdapter
import com.dradarex.android.ui.base.lists_utils.PagingGridListAdapter
import com.dradarex.android.utils.setTvBorderVisibility
import com.dradarex.android.utils.setTvGridBorderVisibility

class CardFocusListener : View.OnFocusChangeListener {

    /**
     * The episode constructor sets 0 and the grid constructor sets 1; onFocusChange treats any
     * value other than 0 as the grid case.
     */
    private val type: Int
    /**
     * The fields are typed Any so both constructors can share them, so each cast in onFocusChange
     * relies on type matching the constructor used, and a mismatch throws ClassCastException.
     */
    private val context: Any?
    private val binding: Any
    private val adapter: Any
    private val item: Any
    private val position: Int

    constructor(
        context: Context?,
        binding: EpisodeCardTvLayoutBinding,
        adapter: LinearListAdapter,
        position: Int,
        item: LinearListAdapter.TvShowEpisodeViewHolder
    ) {
        type = 0
        this.context = context
        this.binding = binding
        this.adapter = adapter
        this.position = position
        this.item = item
    }

    constructor(
        context: ConstraintLayout,
        binding: PagingGridListAdapter.GridListViewHolder,
        adapter: PagingGridListAdapter,
        item: ContentModel,
        position: Int
    ) {
        type = 1
        this.context = context
        this.binding = binding
        this.adapter = adapter
        this.item = item
        this.position = position
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        when (type) {
            0 -> {
                // The constructor accepts a null context, but the ctx!! below throws a
                // NullPointerException on any focus change if it was null.
                val ctx = context as Context?
                val bind = binding as EpisodeCardTvLayoutBinding
                val adpt = adapter as LinearListAdapter
                val item = item as LinearListAdapter.TvShowEpisodeViewHolder
                ctx!!.setTvBorderVisibility(bind.externalCard, hasFocus)
                if (hasFocus) {
                    // On focus gain the list scrolls and the row view is registered before the
                    // adapter is notified; losing focus only hides the border.
                    adpt.scrollTo.invoke(position)
                    item.registerRowView()
                    // Episode focus reports an empty content model, only category and position.
                    adpt.onFocusChanged.invoke(ContentModel.empty(), adpt.categoryIndex, position)
                }
            }

            else -> {
                val ctx = context as ConstraintLayout
                val bind = binding as PagingGridListAdapter.GridListViewHolder
                val adpt = adapter as PagingGridListAdapter
                val item = item as ContentModel
                // The grid border is drawn with the Context taken from the stored layout.
                setTvGridBorderVisibility(ctx.context, bind.binding.card, hasFocus)
                if (hasFocus) {
                    // onItemFocused is nullable, so the call is skipped when no handler is set.
                    adpt.onItemFocused?.invoke(position)
                }
                // Only channel grids resize the image and show titles; other grids go straight to
                // the final onFocusChanged call.
                if (adpt.isChannelGrid) {
                    val otAdapter = bind.outerAdapter
                    val imageAttrs = bind.imageSize
                    val binding = bind.binding
                    if (hasFocus) {
                        val layoutParams = binding.image.layoutParams as ConstraintLayout.LayoutParams
                        val layWidth = layoutParams.width
                        val layHeight = layoutParams.height
                        val startMargin = layoutParams.marginStart
                        val startPosition = 0
                        // A focused image becomes a square at 60% of imageSize.second, so a value
                        // of 200 gives 120 by 120.
                        val imageWidth = (imageAttrs.second * .6).toInt()
                        val imageHeight = (imageAttrs.second * .6).toInt()
                        // Passes the current layout width, height and start margin along with the
                        // target size and a 10dp start margin converted to pixels.
                        bind.resizeImage(
                            layWidth,
                            layHeight,
                            imageWidth,
                            imageHeight,
                            startMargin,
                            dpToPx(10, bind.itemView.context)
                        )

                        val number = item.number
                        val title = item.title
                        // For example, number 5 and title "News" give "5. News".
                        binding.channelTitle.text = "${number}. ${title}"

                        binding.liveTitle.visibility = View.VISIBLE
                        // The first card's live title is left as bound on its first focus
                        if (position == startPosition && !adpt.isLiveTitleInitialized) {
                            adpt.isLiveTitleInitialized = true
                        } else {
                            val epgId = item.channelEpgId
                            val liveTitle = otAdapter.getLiveTitle.invoke(epgId)
                            binding.liveTitle.text = liveTitle
                        }

                    } else {
                        val layoutParams = binding.image.layoutParams as ConstraintLayout.LayoutParams
                        val layWidth = layoutParams.width
                        val layHeight = layoutParams.height
                        val startMargin = layoutParams.marginStart
                        // An unfocused image is 80% of imageSize.second high and 1.6 times that
                        // wide, so a value of 200 gives 160 high and 256 wide.
                        val imageHeight = (imageAttrs.second * .8).toInt()
                        val imageWidth = (imageHeight * 1.6).toInt()

                        bind.resizeImage(
                            layWidth,
                            layHeight,
                            imageWidth,
                            imageHeight,
                            startMargin,
                            otAdapter.defaultImageMarginStart
                        )

                        // Losing focus clears the channel title and hides the live title, which
                        // the focus branch sets visible again.
                        binding.channelTitle.text = ""
                        binding.liveTitle.visibility = View.GONE
                    }
                }

                // Runs for both gaining and losing focus, after any resize, unlike the episode
                // branch, which reports only when focus is gained.
                adpt.onFocusChanged.invoke(position)
            }
        }
    }
}
