/*
 * Binds pages of ContentModel into fixed-height grid cards. onCreateViewHolder sizes each card,
 * and GridListViewHolder.bind fills it from the adapter's shared state: contentType, spanCount,
 * focusedPosition, defaultImageMarginStart and the callback properties. A card's bottom margin
 * depends on whether it lies in the last row, so a data observer registered at construction binds
 * the old last row again each time paging appends items. On phones a card gets its info block and
 * click listeners; on TV it instead becomes focusable and gets focus links and a
 * CardFocusListener.
 */
package com.dradarex.android.ui.base.lists_utils

import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.tordanor.fastadd.utils.dpToPx
import com.tordanor.fastadd.utils.isTablet
import com.dradarex.android.R
import com.dradarex.android.data.models.Collection
import com.dradarex.android.data.singletons.DataHolder
import com.dradarex.android.databinding.GridCardBinding
import com.dradarex.android.databinding.LanguageLayoutBinding
import com.dradarex.android.domain.models.ContentModel
import com.dradarex.android.domain.models.ContentType
import com.dradarex.android.utils.getLogoFormat
import com.dradarex.android.utils.getPosterFormat
import com.dradarex.android.utils.setTvGridBorderVisibility
import ui.callbacks.CardFocusListener
import ui.callbacks.ContentClickListener

/**
 * The paged form of GridListAdapter: the same grid cards over pages of ContentModel. On TV
 * (isVerticalOrientation) cards are focusable and report focus through CardFocusListener; channel
 * grids show the logo, and the number, title and live title only while a card has focus.
 * nextFocusUpId and nextFocusLeftId are the views the first row and first column lead to,
 * focusedPosition the card that takes focus once when bound. totalItemsCount, when known, tells the
 * last row before every page has loaded; blackoutMargin is added below it.
 */
class PagingGridListAdapter(
    contentType: ContentType,
    val spanCount: Int,
    val isVerticalOrientation: Boolean,
    val itemSize: Pair<Int, Int>,
    private val nextFocusUpId: Int? = null,
    private val nextFocusLeftId: Int? = null,
    private var focusedPosition: Int = -1,
    private val blackoutMargin: Int = 0,
    private val totalItemsCount: Int = 0,
    private val isLargeItems: Boolean = true,
    private val isPlayer: Boolean = false
) : PagingDataAdapter<ContentModel, PagingGridListAdapter.GridListViewHolder>(CONTENT_COMPARATOR) {

    companion object {
        /**
         * Items match by id, so a reloaded item whose other fields changed is redrawn in place
         * rather than removed and inserted again.
         */
        private val CONTENT_COMPARATOR = object : DiffUtil.ItemCallback<ContentModel>() {
            override fun areItemsTheSame(oldItem: ContentModel, newItem: ContentModel) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: ContentModel, newItem: ContentModel) = oldItem == newItem
        }
    }

    /**
     * Read on every bind. It is set only through changeContentType, which does not rebind, so
     * cards already bound keep the old type's look until they are bound again.
     */
    var contentType: ContentType = contentType
        private set

    init {
        // A further page moves the last row down: the row that was last is bound again for its margin.
        registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            // Example with spanCount 4: a page appended at positionStart 108 gives start 104, so
            // positions 104 to 107 are bound again and lose the last row's margin once counted
            // against the larger itemCount. On the first load positionStart is 0 and nothing is
            // notified. When positionStart is below spanCount, maxOf keeps start at 0.
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                val start = maxOf(0, positionStart - spanCount)
                if (positionStart > 0) notifyItemRangeChanged(start, positionStart - start)
            }
        })
    }

    var showContentDetails: (contentId: Long) -> Unit = {}
    var showCreatorDetails: (creatorId: Long) -> Unit = {}
    var showLanguageDetails: (language: Collection) -> Unit = {}
    var startLivePlayer: (channel: ContentModel) -> Unit = {}
    var onFocusChanged: (position: Int) -> Unit = {}
    var onItemFocused: ((position: Int) -> Unit)? = null
    /**
     * Called with the channel's EPG id for every channel card bound; the default gives an empty
     * live title.
     */
    var getLiveTitle: (epgId: String) -> String = { "" }

    val isChannelGrid: Boolean
        get() = contentType == ContentType.Channels

    /** Set on the first focus of the first channel card, which keeps the live title it was bound with. */
    var isLiveTitleInitialized = false

    /** Start margin of an unfocused channel logo, which centres it in the card. */
    var defaultImageMarginStart = 0
        private set

    fun changeContentType(contentType: ContentType) {
        this.contentType = contentType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GridListViewHolder {
        val binding = GridCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Only the card's height is set here; in channel grids the logo size below is derived from
        // it too.
        val layoutParams = binding.card.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.height = itemSize.second
        binding.card.layoutParams = layoutParams
        // Example with itemSize (300, 150): the logo is 150 * 0.8 * 1.6 = 192 px wide, so the
        // margin is (300 - 192) / 2 = 54 px. Every holder created recomputes it from the same
        // itemSize.
        defaultImageMarginStart = (itemSize.first - (itemSize.second * .8 * 1.6).toInt()) / 2
        return GridListViewHolder(binding)
    }

    override fun onBindViewHolder(holder: GridListViewHolder, position: Int) {
        // getItem also tells paging which position was read, so pages near it load. It returns
        // null where that position's page has not arrived yet, and then nothing is bound.
        getItem(position)?.let { holder.bind(it, position) }
    }

    inner class GridListViewHolder(val binding: GridCardBinding) : RecyclerView.ViewHolder(binding.root) {

        val outerAdapter: PagingGridListAdapter
            get() = this@PagingGridListAdapter

        val imageSize: Pair<Int, Int>
            get() = itemSize

        /** Moves the logo from its current size and start margin to the given ones. */
        fun resizeImage(fromWidth: Int, fromHeight: Int, toWidth: Int, toHeight: Int, fromMarginStart: Int, toMarginStart: Int) {
            // Linear interpolation over 150 ms: at fraction 0.5, going from width 192 to 240 gives
            // 216. Each frame writes the layout params back, so the logo is laid out again.
            ValueAnimator.ofFloat(0f, 1f).apply {
                duration = 150
                addUpdateListener {
                    val fraction = it.animatedValue as Float
                    val params = binding.image.layoutParams as ConstraintLayout.LayoutParams
                    params.width = fromWidth + ((toWidth - fromWidth) * fraction).toInt()
                    params.height = fromHeight + ((toHeight - fromHeight) * fraction).toInt()
                    params.marginStart = fromMarginStart + ((toMarginStart - fromMarginStart) * fraction).toInt()
                    binding.image.layoutParams = params
                }
            }.start()
        }

        fun bind(contentModel: ContentModel, position: Int) = with(binding) {
            val context = itemView.context
            // Reset at the start of every bind, since a holder may come from another position.
            setTvGridBorderVisibility(context, card, false)
            // Both margins are in dp and are converted with dpToPx when applied.
            val rowMargin = if (isVerticalOrientation || !isLargeItems) 4 else if (isChannelGrid) 8 else 12
            val lastRowMargin = if (isVerticalOrientation) 40 else if (context.isTablet()) 24 else 16
            // Example with totalItemsCount 10 and spanCount 4: the last row starts at (10 - 1) / 4
            // * 4 = 8, so positions 8 and 9 get lastRowMargin plus blackoutMargin. Without
            // totalItemsCount the loaded itemCount is used, so the last loaded row counts as last
            // until the observer binds it again.
            val count = if (totalItemsCount > 0) totalItemsCount else itemCount
            val isLastRow = position >= (count - 1) / spanCount * spanCount
            (root.layoutParams as RecyclerView.LayoutParams).bottomMargin =
                if (isLastRow) lastRowMargin.dpToPx(context) + blackoutMargin else rowMargin.dpToPx(context)
            // Setting the params back makes the view request a layout, so the changed margin takes
            // effect.
            root.layoutParams = root.layoutParams

            Glide.with(context)
                .load(
                    if (isChannelGrid) context.getLogoFormat().format(DataHolder.urlForRequest, contentModel.logo)
                    else context.getPosterFormat().format(DataHolder.urlForRequest, contentModel.poster)
                )
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(image)
            // Cleared on every bind; in channel grids focus shows them again.
            channelTitle.text = ""
            liveTitle.isVisible = false
            if (isChannelGrid) {
                // Unfocused logos are 0.8 of the card height, 1.6 times as wide, centred.
                val params = image.layoutParams as ConstraintLayout.LayoutParams
                // Example with card height 150: the logo is 120 by 192 px, starting at
                // defaultImageMarginStart.
                params.height = (itemSize.second * .8).toInt()
                params.width = (params.height * 1.6).toInt()
                params.marginStart = defaultImageMarginStart
                image.layoutParams = params
                liveTitle.text = getLiveTitle(contentModel.channelEpgId)
            }

            if (!isVerticalOrientation) {
                val creator = contentModel.creator
                Glide.with(context)
                    .load(String.format("%s%s", DataHolder.urlForRequest, creator?.avatar))
                    .transform(CenterCrop()).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(creatorLogo)
                movieName.text = contentModel.title
                creatorName.text = creator?.name ?: ""
                rating.text = contentModel.userRating.toString()
                age.text = contentModel.ageRating
                // Ratings from 0 to 4 use the low colour and 4.1 to 7.5 the medium one; any other
                // value, including those above 7.5, uses the high colour.
                rating.setTextColor(
                    context.getColor(
                        when (contentModel.userRating) {
                            in 0f..4f -> R.color.low_rating_color
                            in 4.1f..7.5f -> R.color.medium_rating_color
                            else -> R.color.high_rating_color
                        }
                    )
                )
                image.setOnClickListener(ContentClickListener(this@PagingGridListAdapter, contentModel, 0))
                creatorCard.setOnClickListener(ContentClickListener(contentModel, this@PagingGridListAdapter))

                // Movies show their collections as tags, other types their languages; both kinds
                // open showLanguageDetails with the tapped Collection.
                val languages = if (contentType == ContentType.Movies) contentModel.collections else contentModel.languages
                // Cleared first because a reused holder still holds the tags of its previous item.
                languagesStack.removeAllViews()
                languages.forEach { language ->
                    val languageBinding = LanguageLayoutBinding.bind(
                        LayoutInflater.from(context).inflate(R.layout.language_layout, languagesStack, false)
                    )
                    languageBinding.root.setOnClickListener { showLanguageDetails(language) }
                    languageBinding.language.text = "#${language.title}"
                    languagesStack.addView(languageBinding.root)
                }
                infoLayout.isVisible = !isChannelGrid
                gradient.isVisible = !isChannelGrid
            } else {
                // The TV path: the whole card takes clicks and focus in place of the image and
                // creator card.
                root.isClickable = true
                root.isFocusable = true
                root.setOnClickListener(ContentClickListener(this@PagingGridListAdapter, contentModel, 0))
                root.onFocusChangeListener =
                    CardFocusListener(root, this@GridListViewHolder, this@PagingGridListAdapter, contentModel, position)
                // On the player the first row keeps focus inside the grid when up is pressed.
                if (isPlayer && root.id == View.NO_ID) root.id = View.generateViewId()
                // upId is the card's own id on the player, otherwise nextFocusUpId. Only the first
                // row (positions below spanCount) gets it; the other rows keep NO_ID, so the
                // default focus search picks the card above.
                val upId = if (isPlayer) root.id else nextFocusUpId
                root.nextFocusUpId = if (position < spanCount && upId != null) upId else View.NO_ID
                // The first column is every position where position % spanCount == 0, for example
                // 0, 4 and 8 with spanCount 4.
                root.nextFocusLeftId =
                    if (position % spanCount == 0 && nextFocusLeftId != null) nextFocusLeftId else View.NO_ID
                if (position == focusedPosition) {
                    // Cleared before requestFocus, so the card takes focus only on its first bind
                    // and not again when bound by the observer or after scrolling back.
                    focusedPosition = -1
                    root.requestFocus()
                }
                infoLayout.isVisible = false
                gradient.isVisible = false
            }
        }
    }
}
