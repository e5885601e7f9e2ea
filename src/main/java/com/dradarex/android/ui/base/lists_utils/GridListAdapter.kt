/*
 * Shows a grid of content cards whose layout and behaviour depend on whether the app runs on TV.
 * The adapter builds every card at a fixed height. Each bind sets the card's bottom margin and
 * loads its poster through Glide. On phones and tablets, a bind also fills in the title, creator,
 * colour-coded rating and a row of clickable tags that fits the screen width. On TV, a bind
 * instead gives each card a view id derived from its position, so that up-navigation can point at
 * the card one row above. Clicks and focus changes go out through the callback properties, which
 * the caller assigns after construction.
 */
package com.dradarex.android.ui.base.lists_utils

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.tordanor.fastadd.utils.dpToPx
import com.tordanor.fastadd.utils.getScreenWidth
import com.tordanor.fastadd.utils.isTablet
import com.dradarex.android.R
import com.dradarex.android.data.singletons.DataHolder
import com.dradarex.android.databinding.GridCardBinding
import com.dradarex.android.databinding.LanguageLayoutBinding
import com.dradarex.android.domain.models.ContentModel
import com.dradarex.android.domain.models.ContentType
import com.dradarex.android.utils.getPosterFormat
import com.dradarex.android.utils.setTvGridBorderVisibility

class GridListAdapter(
    val spanCount: Int,
    private val contentModels: List<ContentModel>,
    val contentType: ContentType,
    val isTv: Boolean,
    val size: Pair<Int, Int>,
    val hideUpBar: ((Int) -> Unit)? = null, // index
    private var focusFirstCard: Boolean = false,
    val upFocusId: Int = -1
) : RecyclerView.Adapter<GridListAdapter.GridListViewHolder>() {

    companion object {
        /**
         * Builds an id by putting "10" in front of the decimal index, so index 5 gives 105 and
         * index 12 gives 1012. In this adapter, callers only pass non-negative positions.
         */
        fun toViewId(viewIndex: Int) = "10$viewIndex".toInt()
    }

    var showMovieDetails: ((contentId: Long) -> Unit) = {}
    var showCreatorDetails: ((creatorId: Long) -> Unit) = {}
    var showLanguageDetails: (id: Long, title: String) -> Unit = { _, _ -> }
    var onFocusChanged: (hasFocus: Boolean, position: Int) -> Unit = { _, _ -> }

    override fun onBindViewHolder(holder: GridListViewHolder, position: Int) {
        holder.bind(contentModels[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GridListViewHolder {
        val binding = GridCardBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        val layoutParams = binding.card.layoutParams as ConstraintLayout.LayoutParams
        // Every card gets the height in `size.second`, whatever its content.
        layoutParams.height = size.second
        binding.card.layoutParams = layoutParams
        return GridListViewHolder(binding)
    }

    override fun getItemCount(): Int = contentModels.size

    /**
     * Scales a card to the given factors: 1.2 when it takes focus, back to 1 when it loses it.
     */
    private fun animate(view: View, scaleX: Float, scaleY: Float) {
        view.animate().scaleX(scaleX).scaleY(scaleY).start()
    }

    inner class GridListViewHolder(
        val binding: GridCardBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(contentModel: ContentModel, position: Int) = with(binding) {
            setTvGridBorderVisibility(itemView.context, card, false)
            // The last card gets the larger margin so the grid ends with extra space below it. On
            // a phone that is not a tablet, a movie card gets 12dp, or 16dp if it is last. On TV,
            // a card gets 4dp, or 40dp if it is last.
            val cardPaddingIsLand = if (isTv) 4 else if (contentType == ContentType.Channels) 8 else 12
            val cardPaddingIsLand2 = if (isTv) 40 else if (itemView.context.isTablet()) 24 else 16
            with(binding.root) {
                (layoutParams as GridLayoutManager.LayoutParams).apply {
                    bottomMargin =
                        if (position == contentModels.size - 1) cardPaddingIsLand2.dpToPx(itemView.context) else cardPaddingIsLand.dpToPx(itemView.context)
                }
                // Assigning the same params back makes the view request a new layout with the
                // changed margin.
                layoutParams = layoutParams
            }

            // The poster URL is the context's poster format with the base request URL and the
            // model's poster path filled in.
            Glide.with(itemView.context)
                .load(
                    itemView.context.getPosterFormat().format(
                        DataHolder.urlForRequest,
                        contentModel.poster
                    )
                )
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(image)
            if (!isTv) {
                val creator = contentModel.creator
                Glide.with(itemView.context)
                    .load(
                        String.format(
                            "%s%s",
                            DataHolder.urlForRequest,
                            creator?.avatar
                        )
                    )
                    .transform(CenterCrop()).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(creatorLogo)
                movieName.text = contentModel.title
                creatorName.text = creator?.name ?: ""
                rating.text = contentModel.userRating.toString()
                age.text = contentModel.ageRating
                // Ratings from 0 to 4 get the low colour and ratings from 4.1 to 7.5 get the
                // medium colour. Every other value, such as 8.2 or 4.05, gets the high colour.
                rating.setTextColor(
                    itemView.context.getColor(
                        when (contentModel.userRating) {
                            in 0f..4f -> R.color.low_rating_color

                            in 4.1f..7.5f -> R.color.medium_rating_color

                            else -> R.color.high_rating_color
                        }
                    )
                )

                image.setOnClickListener {
                    showMovieDetails(contentModel.id)
                }
                creatorCard.setOnClickListener {
                    // A content item with no creator sends id 0.
                    showCreatorDetails(contentModel.creator?.id ?: 0)
                }

                // Movies show their collections as tags, and other content types show their
                // languages. Both lists supply an id and a title.
                val languages = if (contentType == ContentType.Movies) {
                    contentModel.collections
                } else {
                    contentModel.languages
                }

                val sorted: List<String> = languages.map { "#${it.title}" }
                var addedLanguagesSize = 0
                var visibleItemCounter = 0
                val screenWidth = getScreenWidth()
                // Sets a character budget for the tag row that grows with screen width.
                val maxLength = when {
                    screenWidth <= 1080 -> 17
                    screenWidth <= 1350 -> 20
                    screenWidth <= 1920 -> 22
                    else -> 25
                }
                // Counts the leading tags whose lengths, "#" included, stay within the budget, and
                // stops at the first tag that does not fit. With a budget of 17, the tags "#Drama"
                // (6), "#Comedy" (7) and "#Thriller" (9) reach 13 after two tags, and the third
                // would make 22, so two tags are shown.
                for (lang in sorted) {
                    if (addedLanguagesSize + lang.length <= maxLength) {
                        visibleItemCounter++
                        addedLanguagesSize += lang.length
                    } else {
                        break
                    }
                }
                // A recycled holder still holds the previous item's tags, so the row is cleared
                // before new tags are added.
                languagesStack.removeAllViews()
                repeat(visibleItemCounter) { index ->
                    val languagesElementBinding =
                        LanguageLayoutBinding.bind(
                            LayoutInflater.from(itemView.context).inflate(R.layout.language_layout, languagesStack, false)
                        )
                    languagesElementBinding.root.setOnClickListener {
                        // `sorted` keeps the order of `languages`, so the same index selects the
                        // matching id and title.
                        showLanguageDetails(languages[index].id, languages[index].title)
                    }
                    languagesElementBinding.language.text = sorted[index]
                    languagesStack.addView(languagesElementBinding.root)
                }
            } else {
                with(binding.root) {
                    isClickable = true
                    isFocusable = true
                    setOnClickListener {
                        showMovieDetails(contentModel.id)
                    }

                    setOnFocusChangeListener { view, focused ->
                        if (focused) {
                            // Only cards in the first row, where position is less than spanCount,
                            // report their index through hideUpBar.
                            if (position < spanCount) {
                                hideUpBar?.invoke(position)
                            }
                        }
                        if (focused) {
                            animate(this, 1.2f, 1.2f)
                        } else {
                            animate(this, 1f, 1f)
                        }
                    }
                    // The id lets other cards name this card as their up-focus target.
                    id = toViewId(position)
                    // When upFocusId is -1, first-row cards get no up target from this code. Every
                    // other card points to the card spanCount positions earlier. With spanCount 4,
                    // position 6 points up to id 102.
                    if (upFocusId == -1) {
                        if (position !in 0 until spanCount) {
                            val newId = toViewId(position - spanCount)
                            setNextFocusUpId(newId)
                        }
                    } else {
                        if (position in 0 until spanCount) {
                            // An upFocusId of 0 makes a first-row card its own up target. Any
                            // other value sends up-focus to that view.
                            setNextFocusUpId(if (upFocusId == 0) toViewId(position) else upFocusId)
                        } else {
                            val newId = toViewId(position - spanCount)
                            setNextFocusUpId(newId)
                        }
                    }

                    if (focusFirstCard && position == 0) {
                        // Clearing the flag before requesting focus means only the first bind of
                        // position 0 takes focus. Later rebinds of that position do not take it
                        // again.
                        focusFirstCard = false
                        requestFocus()
                    }
                }
                infoLayout.isVisible = false
                gradient.isVisible = false
            }
        }
    }
}
