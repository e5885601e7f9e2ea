/*
 * Shows one horizontal row of cards in a RecyclerView: movie and TV-show posters, live-channel
 * logos, episode cards, and FastAdd-built cards for see-all, category or language, creator and
 * spacer entries. getItemViewType maps each ListItem subtype to a view-type constant,
 * onCreateViewHolder inflates and sizes the matching view, and onBindViewHolder casts the holder
 * and calls its bind. Binding gives cards ids from getListViewId(categoryIndex, index) and points
 * D-pad neighbours at those ids; a card matching focusedCardIndexes takes focus once. On TV the
 * first index-0 card bound after construction or updateItems is stored in the shared rowViews
 * list, guarded by firstBindPending. Clicks and focus changes go out through the public lambda
 * fields, which the owner assigns.
 */
package com.dradarex.android.ui.base.lists_utils

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.tordanor.fastadd.FastAdd
import com.tordanor.fastadd.ui.view.FastAddView
import com.tordanor.fastadd.ui.view.ViewsContext
import com.tordanor.fastadd.utils.dpToPx
import com.tordanor.fastadd.utils.getScreenWidth
import com.dradarex.android.R
import com.dradarex.android.data.singletons.DataHolder
import com.dradarex.android.databinding.EpisodeCardTvLayoutBinding
import com.dradarex.android.databinding.LanguageLayoutBinding
import com.dradarex.android.databinding.LinearCardBinding
import com.dradarex.android.domain.models.ContentModel
import com.dradarex.android.domain.models.Creator
import com.dradarex.android.domain.models.Episode
import com.dradarex.android.ui.models.ListItem
import com.dradarex.android.utils.getChannelImageSize
import com.dradarex.android.utils.getEpisodeCode
import com.dradarex.android.utils.getListViewId
import com.dradarex.android.utils.getLogoFormat
import com.dradarex.android.utils.getPosterFormat
import com.dradarex.android.utils.setTvBorderVisibility

/**
 * size is the inner card width and height in pixels, since it is written straight into layout
 * params. rowViews is shared between rows and indexed by categoryIndex. focusedCardIndexes is a
 * (categoryIndex, position) pair naming the card that should take focus when bound; once used, its
 * second value becomes -1. blurredItems is read by adapter position. The key/config pairs pick the
 * FastAdd layouts for the see-all, category/language, creator and spacer cards.
 */
class LinearListAdapter(
    val items: MutableList<ListItem>,
    private val isTv: Boolean,
    val categoryIndex: Int,
    private val size: Pair<Int,Int>,
    val rowViews: MutableList<View>,
    private val upFocusId: Int?,
    private val downFocusId: Int?,
    private val leftFocusId: Int?,
    private val seeAllKey: String,
    private val seeAllConfigValue: String?,
    private val catLangKey: String,
    private val catLangConfigValue: String?,
    private val creatorKey: String,
    private val creatorConfigValue: String?,
    private val spaceKey: String,
    private val spaceConfigValue: String?,
    private val createViewsContext: () -> ViewsContext,
    private var focusedCardIndexes: Pair<Int, Int>,
    val blurredItems: MutableList<Boolean> = mutableListOf()
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The view-type values tie getItemViewType to the branches of onCreateViewHolder, so a new
     * ListItem subtype needs a constant, a mapping and a creation branch.
     */
    companion object {
        const val MOVIE_VIEW_TYPE = 0
        const val LIVE_VIEW_TYPE = 1
        const val SEE_ALL_VIEW_TYPE = 2
        const val CAT_LANG_VIEW_TYPE = 3
        const val CREATOR_VIEW_TYPE = 4
        const val SPACE_VIEW_TYPE = 5
        const val TV_SHOW_EPISODE_VIEW_TYPE = 6
        /**
         * Both deltas are in dp and are converted with dpToPx wherever they are used. The outer
         * card is larger than the inner card by these amounts.
         */
        const val CARD_DELTA_HEIGHT = 4
        const val CARD_DELTA_WIDTH = 4
        const val INVALID_VIEW_TYPE_MESSAGE = "Invalid view type"
        /**
         * Alpha for a normal card and for a card flagged in blurredItems.
         */
        const val CARD_ALPHA = 1f
        const val BLURRED_CARD_ALPHA = 0.2f
    }

    /**
     * Stays true until a card at position 0 registers this row in rowViews. updateItems sets it
     * back to true, so the row view is stored again after new data arrives.
     */
    private var firstBindPending = true

    /**
     * Receives the focused content, this row's categoryIndex and the card position. Movie, live
     * and see-all cards call it; category, creator and episode cards do not.
     */
    var onFocusChanged: (ContentModel?, Int, Int) -> Unit = { _: ContentModel?, _: Int, _: Int -> }
    /**
     * Called with the card position when a category/language or creator card gains focus.
     */
    var scrollTo: (index: Int) -> Unit = { }
    var showContentDetails: (listItem: ListItem) -> Unit = {}
    var showCreatorDetails: (id: Long) -> Unit = {}
    var showLanguageDetails: (id: Long, type: String) -> Unit = { _, _ -> }
    var onChannelClick: (channel: ContentModel) -> Unit = {}
    var onEpisodeClick: (episode: Episode) -> Unit = {}

    /**
     * Called when the see-all card is clicked; it takes no arguments, so the owner must know which
     * row it belongs to.
     */
    var seeAll: () -> Unit = {}
    var openCategoryOrLanguage: (id: Long, title: String) -> Unit = { _, _ -> }
    /**
     * Called once per created see-all holder with that holder's ViewsContext, the card size and
     * false.
     */
    var putSeeAllData: (ViewsContext, Pair<Int, Int>, Boolean) -> Unit =
        { context: ViewsContext, pair: Pair<Int, Int>, padding: Boolean ->
        }
    /**
     * Called with false on every bind and then with the current focus state, so colours follow
     * focus on category/language cards. putTvCreatorColorData plays the same role for creator
     * cards.
     */
    var putTvColorData: (ViewsContext, Boolean) -> Unit = { _, _ -> }
    var putTvCreatorColorData: (ViewsContext, Boolean) -> Unit = { _, _ -> }
    var putCreatorData: (ViewsContext, Creator) -> Unit = { _, _ -> }

    /**
     * Sets the inner card to exactly size. It sets the outer card to size plus the deltas, with an
     * end margin equal to the width delta, so the border toggled on externalCard surrounds the
     * inner card. For example, size 300x170 px at a density of 2 gives an 8 px delta, so the outer
     * card is 308x178 with an 8 px end margin. The root must contain R.id.card inside a
     * FrameLayout and R.id.externalCard inside a ConstraintLayout, or the casts fail.
     */
    private fun applyCardSize(context: Context, view: View) {
        val card = view.findViewById<View>(R.id.card)
        val params: FrameLayout.LayoutParams = card.layoutParams as FrameLayout.LayoutParams
        params.width = size.first
        params.height = size.second
        card.layoutParams = params

        val externalCard = view.findViewById<View>(R.id.externalCard)
        val externalParams: ConstraintLayout.LayoutParams = externalCard.layoutParams as ConstraintLayout.LayoutParams
        externalParams.width = size.first + CARD_DELTA_WIDTH.dpToPx(context)
        externalParams.height = size.second + CARD_DELTA_HEIGHT.dpToPx(context)
        externalParams.marginEnd = CARD_DELTA_WIDTH.dpToPx(context)
        externalCard.layoutParams = externalParams
    }

    /**
     * Gives the first card a 74 dp start margin and every other card 0. Writing 0 explicitly
     * matters because a recycled view may still carry the margin from position 0. The card must be
     * a direct RecyclerView child for the LayoutParams cast to succeed.
     */
    fun Context.changeCardStartMargin(card: View, index: Int) {
        val params: RecyclerView.LayoutParams =
            card.layoutParams as RecyclerView.LayoutParams
        params.marginStart = (if (index == 0) 74 else 0).dpToPx(this)
        card.layoutParams = params
    }

    override fun getItemCount() = items.size


    /**
     * The when is exhaustive over the ListItem subtypes. Movies and TV shows share one view type
     * and so also share MoviesViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is ListItem.TvShowItem, is ListItem.MovieItem -> MOVIE_VIEW_TYPE
            is ListItem.LiveItem -> LIVE_VIEW_TYPE
            is ListItem.SeeAllItem -> SEE_ALL_VIEW_TYPE
            is ListItem.CatLangItem -> CAT_LANG_VIEW_TYPE
            is ListItem.CreatorItem -> CREATOR_VIEW_TYPE
            is ListItem.SpaceItem -> SPACE_VIEW_TYPE
            is ListItem.TvShowEpisodeItem -> TV_SHOW_EPISODE_VIEW_TYPE
        }
    }

    /**
     * Each branch casts the holder to the type that onCreateViewHolder built for the same item
     * kind, so the two methods must stay in step.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (items[position]) {
            is ListItem.MovieItem, is ListItem.TvShowItem -> {
                (holder as MoviesViewHolder).bind(items[position], position)
            }
            is ListItem.LiveItem -> {
                (holder as LiveViewHolder).bind(items[position] as ListItem.LiveItem, position)
            }
            is ListItem.CatLangItem -> {
                (holder as CatLangViewHolder).bind(position, items[position] as ListItem.CatLangItem)
            }
            is ListItem.SeeAllItem -> {
                // The see-all card borrows the content model from the third-from-last item. For
                // items [M0, M1, M2, SeeAll, Space] of size 5, index 2 gives M2, the last content
                // card. If that item is not a movie, live or TV-show item, the holder is not bound
                // at all, and a list shorter than 3 items throws.
                when (val seeAllBelow = items[items.size - 3]) {
                    is ListItem.MovieItem -> {
                        (holder as SeeAllViewHolder).bind(position, seeAllBelow.movie)
                    }
                    is ListItem.LiveItem -> {
                        (holder as SeeAllViewHolder).bind(position, seeAllBelow.channel)
                    }
                    is ListItem.TvShowItem -> {
                        (holder as SeeAllViewHolder).bind(position, seeAllBelow.tvShow)
                    }
                    else -> {}
                }
            }
            is ListItem.CreatorItem -> {
                (holder as CreatorViewHolder).bind(position, items[position] as ListItem.CreatorItem)
            }
            // The spacer is matched by equality rather than by type, and it has nothing to bind.
            ListItem.SpaceItem -> {

            }
            is ListItem.TvShowEpisodeItem -> {
                (holder as TvShowEpisodeViewHolder).bind((items[position] as ListItem.TvShowEpisodeItem).episode, position)
            }
        }
    }

    /**
     * Inside with(parent.context), this is the Context, so dpToPx and inflation use the parent's
     * context.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        with(parent.context) {

            when (viewType) {
                MOVIE_VIEW_TYPE -> {
                    // Inflating with attachToParent false leaves attaching the view to the
                    // RecyclerView.
                    val binding = LinearCardBinding.inflate(LayoutInflater.from(this), parent, false)
                    applyCardSize(this, binding.root)

                    // The info block and the language-tag stack get the card width, so their text
                    // lines up with the poster edges.
                    val infoLayoutConstraintParams =
                        binding.infoLayout.layoutParams as ConstraintLayout.LayoutParams
                    infoLayoutConstraintParams.width = this@LinearListAdapter.size.first
                    binding.infoLayout.layoutParams = infoLayoutConstraintParams

                    val languageStackParams =
                        binding.languagesStack.layoutParams as ConstraintLayout.LayoutParams
                    languageStackParams.width = this@LinearListAdapter.size.first
                    binding.languagesStack.layoutParams = languageStackParams

                    MoviesViewHolder(binding)
                }
                LIVE_VIEW_TYPE -> {
                    val binding = LinearCardBinding.inflate(LayoutInflater.from(this), parent, false)
                    applyCardSize(this, binding.root)
                    // Channel logos are not cropped to the card. Their size comes from
                    // getChannelImageSize applied to the card height, and constraining all four
                    // sides to the parent centres them.
                    val layoutParams = binding.image.layoutParams as ConstraintLayout.LayoutParams

                    val channelImageSize = getChannelImageSize(this@LinearListAdapter.size.second)
                    layoutParams.width = channelImageSize.first
                    layoutParams.height = channelImageSize.second
                    layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    binding.image.layoutParams = layoutParams

                    LiveViewHolder(binding)
                }
                SEE_ALL_VIEW_TYPE -> {
                    // createViewsContext is invoked once per created holder, so each FastAdd card
                    // keeps its own ViewsContext, which later addData calls fill.
                    val context = createViewsContext.invoke()
                    // This runs before createFastAddView, so the context already holds the see-all
                    // data when the view is built from it.
                    putSeeAllData.invoke(context, this@LinearListAdapter.size, false)

                    // Unlike the other FastAdd cards, the see-all card asks explicitly for
                    // wrap-content in both dimensions.
                    val v = FastAdd.createFastAddView(
                        null,
                        context,
                        seeAllKey,
                        seeAllConfigValue,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )


                    SeeAllViewHolder(v, context)
                }

                CAT_LANG_VIEW_TYPE -> {
                    val context = createViewsContext.invoke()
                    val v = FastAdd.createFastAddView(
                        null,
                        context,
                        catLangKey,
                        catLangConfigValue
                    )
                    CatLangViewHolder(v, context)
                }

                CREATOR_VIEW_TYPE -> {
                    val context = createViewsContext.invoke()
                    val v = FastAdd.createFastAddView(
                        null,
                        context,
                        creatorKey,
                        creatorConfigValue
                    )

                    CreatorViewHolder(v, context)
                }
                SPACE_VIEW_TYPE -> {
                    val context = createViewsContext.invoke()
                    val v = FastAdd.createFastAddView(
                        null,
                        context,
                        spaceKey,
                        spaceConfigValue
                    )

                    // The spacer holder keeps no ViewsContext because it is never bound.
                    SpaceViewHolder(v)
                }

                TV_SHOW_EPISODE_VIEW_TYPE -> {
                    // The episode layout goes through the same applyCardSize, so it uses the same
                    // card, externalCard and border geometry as posters.
                    val binding = EpisodeCardTvLayoutBinding.inflate(LayoutInflater.from(this), parent, false)
                    applyCardSize(this, binding.root)

                    val infoLayoutConstraintParams =
                        binding.infoLayout.layoutParams as ConstraintLayout.LayoutParams
                    // The episode info block is 14 dp narrower than the card; for example, a 300
                    // px card at a density of 2 gives 272 px.
                    infoLayoutConstraintParams.width = this@LinearListAdapter.size.first - 14.dpToPx(this)
                    binding.infoLayout.layoutParams = infoLayoutConstraintParams

                    TvShowEpisodeViewHolder(binding)
                }

                else -> throw IllegalArgumentException(INVALID_VIEW_TYPE_MESSAGE)
            }
        }


    /**
     * Binds movie and TV-show cards. Phones get full info with title, creator, rating and tags; TV
     * gets a bare poster with focus wiring.
     */
    inner class MoviesViewHolder(val binding: LinearCardBinding) :
        RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("SetTextI18n")
        fun bind(listItem: ListItem, index: Int) {

            // The empty model is only a fallback; onBindViewHolder sends only movie and TV-show
            // items here.
            val movie = when(listItem){
                is ListItem.MovieItem -> listItem.movie
                is ListItem.TvShowItem -> listItem.tvShow
                else -> {
                    ContentModel.empty()
                }
            }


            // Movies show their collections as tags, while TV shows show their languages.
            val isMovie = if(listItem is ListItem.MovieItem) {
                true
            } else {
                false
            }



            with(itemView.context) {

                // The poster URL is getPosterFormat filled with the request base URL and the
                // poster path. It loads on both phone and TV.
                Glide.with(itemView.context)
                    .load(String.format(this.getPosterFormat(), DataHolder.getUrlForRequest(), movie.poster))
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(binding.image)

                // The border is hidden on every bind because a recycled view may still show it
                // from an earlier focus.
                setTvBorderVisibility(binding.externalCard, false)

                if (!this@LinearListAdapter.isTv) {



                    // The avatar URL is the base URL followed directly by the creator's avatar
                    // path.
                    Glide.with(itemView.context)
                        .load(String.format("%s%s", DataHolder.getUrlForRequest(),
                            movie.creator?.avatar))
                        .transform(CenterCrop())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(binding.creatorLogo)

                    binding.movieName.text = movie.title
                    binding.creatorName.text = movie.creator?.name ?: ""
                    binding.rating.text = movie.userRating.toString()
                    binding.age.text = movie.ageRating

                    // Ratings map to three colours. For example, 3.5 gives the low colour, 6.0 the
                    // medium colour and 8.2 the high colour.
                    val ratingLevelColor = with(movie.userRating) {
                        when (this) {
                            in 0f..4f -> {
                                getColor(R.color.low_rating_color)
                            }

                            in 4.1f..7.5f -> {
                                getColor(R.color.medium_rating_color)
                            }

                            else -> {
                                getColor(R.color.high_rating_color)
                            }
                        }
                    }
                    binding.rating.setTextColor(ratingLevelColor)

                    binding.image.setOnClickListener {
                        this@LinearListAdapter.showContentDetails.invoke(listItem)
                    }

                    binding.creatorCard.setOnClickListener {
                        // A missing creator sends id 0L.
                        showCreatorDetails.invoke(movie.creator?.id ?: 0L)
                    }

                    val collections = if(isMovie) {
                        movie.collections
                    } else {
                        movie.languages
                    }

                    val languagesTitles = collections.map { "#${it.title}" }
                    val screenWidth = getScreenWidth()
                    // The character budget for tags grows with the screen width in pixels; for
                    // example, a 1280 px screen gets 20 characters.
                    val charMaxSize = when {
                        screenWidth <= 1080 -> 17
                        screenWidth <= 1350 -> 20
                        screenWidth <= 1920 -> 22
                        else -> 25
                    }

                    // show only as many tags as fit on the card
                    var charsCount = 0
                    var subCount = 0
                    // Tags are fitted greedily in list order and stop at the first one that does
                    // not fit, even if later tags are shorter. For example, with a budget of 17,
                    // "#Action" (7) and "#Drama" (6) fit with 13 characters used, and "#Thriller"
                    // (9) would reach 22, so subCount is 2.
                    for(lang in languagesTitles) {
                        if((charsCount + lang.length) <= charMaxSize) {
                            charsCount += lang.length
                            subCount++
                        } else {
                            break
                        }
                    }

                    // The stack is cleared first because recycled holders still contain the
                    // previous item's tags.
                    binding.languagesStack.removeAllViews()
                    for (i in 0 until subCount) {
                        val viewBinding = LanguageLayoutBinding.bind(
                            LayoutInflater.from(this).inflate(
                                R.layout.language_layout,
                                binding.languagesStack,
                                false
                            )
                        )

                        viewBinding.root.setOnClickListener {
                            // Index i matches languagesTitles because map keeps the order of
                            // collections.
                            showLanguageDetails.invoke(collections[i].id, collections[i].title)
                        }
                        viewBinding.language.text = "#${collections[i].title}"
                        binding.languagesStack.addView(viewBinding.root)
                    }

                } else {

                    // TV branch: the card itself is the focus target, and the info overlay is
                    // hidden further down.
                    changeCardStartMargin(binding.root, index)

                    with(binding.root) {
                        if (this@LinearListAdapter.blurredItems.isNotEmpty()) {
                            // blurredItems is either empty, meaning no card is dimmed, or read by
                            // adapter position, so it must be at least as long as items.
                            this.alpha = if (this@LinearListAdapter.blurredItems[index]) {
                                BLURRED_CARD_ALPHA
                            } else {
                                CARD_ALPHA
                            }
                        }

                        this.isClickable = true
                        this.isFocusable = true
                        // Ids are derived from (row, position), so neighbours can point at each
                        // other without holding view references.
                        this.id = getListViewId(this@LinearListAdapter.categoryIndex, index)
                        // The card at items.size - 2 points right at itself, so focus stops there
                        // and the item after it is never reached by moving right. For example,
                        // with 6 items, position 4 keeps focus.
                        this.nextFocusRightId =
                            if (index == this@LinearListAdapter.items.size - 2) {
                                getListViewId(this@LinearListAdapter.categoryIndex, index)
                            } else {
                                getListViewId(this@LinearListAdapter.categoryIndex, (index + 1))
                            }
                        // The first card hands left focus to leftFocusId when one was given;
                        // otherwise it points at itself and keeps focus.
                        this.nextFocusLeftId = if (index == 0) {
                            this@LinearListAdapter.leftFocusId ?: getListViewId(
                                this@LinearListAdapter.categoryIndex,
                                index
                            )
                        } else {
                            getListViewId(this@LinearListAdapter.categoryIndex, (index - 1))
                        }

                        // Only the first row takes the external up and down targets; other rows
                        // rely on the default focus search.
                        if (this@LinearListAdapter.categoryIndex == 0) {
                            this@LinearListAdapter.upFocusId?.let { id -> this.nextFocusUpId = id }
                            this@LinearListAdapter.downFocusId?.let { id -> this.nextFocusDownId = id }
                        }

                        this.setOnClickListener {
                            this@LinearListAdapter.showContentDetails.invoke(listItem)
                        }

                        // The border follows focus, and only gaining focus is reported.
                        this.setOnFocusChangeListener { _, hasFocus ->
                            itemView.context.setTvBorderVisibility(binding.externalCard, hasFocus)
                            if (hasFocus) {
                                onFocusChanged.invoke(
                                    movie,
                                    this@LinearListAdapter.categoryIndex,
                                    index
                                )
                            }
                        }

                        // Restoring focus happens once: setting the second value to -1 stops later
                        // rebinds of this position from taking focus again.
                        if (this@LinearListAdapter.categoryIndex == this@LinearListAdapter.focusedCardIndexes.first && index == this@LinearListAdapter.focusedCardIndexes.second) {
                            this@LinearListAdapter.focusedCardIndexes = Pair(this@LinearListAdapter.focusedCardIndexes.first, -1)
                            binding.root.requestFocus()
                        }
                    }

                    binding.infoLayout.visibility = View.GONE
                    binding.gradient.visibility = View.GONE

                }

                // Only the position-0 card registers the row, and only once until updateItems
                // resets the flag.
                if (this@LinearListAdapter.isTv && this@LinearListAdapter.firstBindPending && index == 0) {
                    this@LinearListAdapter.firstBindPending = false
                    registerRowView()
                }

            }

        }

        /**
         * Tag 1 marks a movie row here, while live rows use 0. A row is appended when
         * categoryIndex is beyond the list and replaces its slot otherwise. An append lands at
         * categoryIndex only if lower rows registered first: with rowViews of size 2, both
         * categoryIndex 2 and categoryIndex 5 append at slot 2.
         */
        fun registerRowView(){
            if (this@LinearListAdapter.isTv) {
                binding.root.tag = 1
                if (this@LinearListAdapter.categoryIndex >= rowViews.size) {
                    this@LinearListAdapter.rowViews.add(binding.root)
                } else {
                    rowViews[this@LinearListAdapter.categoryIndex] = binding.root
                }
            }
        }
    }

    /**
     * Binds channel cards, which show the logo only; on TV they get the same focus wiring as
     * posters and report the channel on focus.
     */
    inner class LiveViewHolder(val binding: LinearCardBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(movieItem: ListItem.LiveItem, index: Int) {
            with(itemView.context) {
                val channel = movieItem.channel
                // Logos use getLogoFormat and, unlike posters, are not centre-cropped.
                Glide.with(itemView.context)
                    .load(String.format(this.getLogoFormat(), DataHolder.getUrlForRequest(), channel.logo))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(binding.image)
                setTvBorderVisibility(binding.externalCard, false)

                if(this@LinearListAdapter.isTv) {
                    changeCardStartMargin(binding.root, index)

                    with(binding.root) {
                        if (this@LinearListAdapter.blurredItems.isNotEmpty()) {
                            this.alpha = if (this@LinearListAdapter.blurredItems[index]) {
                                BLURRED_CARD_ALPHA
                            } else {
                                CARD_ALPHA
                            }
                        }

                        this.isClickable = true
                        this.isFocusable = true
                        this.id = getListViewId(this@LinearListAdapter.categoryIndex, index)
                        this.nextFocusRightId =
                            if (index == this@LinearListAdapter.items.size - 2) {
                                getListViewId(this@LinearListAdapter.categoryIndex, index)
                            } else {
                                getListViewId(this@LinearListAdapter.categoryIndex, (index + 1))
                            }
                        this.nextFocusLeftId = if (index == 0) {
                            this@LinearListAdapter.leftFocusId ?: getListViewId(
                                this@LinearListAdapter.categoryIndex,
                                index
                            )
                        } else {
                            getListViewId(this@LinearListAdapter.categoryIndex, (index - 1))
                        }
                        if (this@LinearListAdapter.categoryIndex == 0) {
                            this@LinearListAdapter.upFocusId?.let { id -> this.nextFocusUpId = id }
                            this@LinearListAdapter.downFocusId?.let { id -> this.nextFocusDownId = id }
                        }

                        this.setOnClickListener {
                            onChannelClick.invoke(channel)
                        }

                        this.setOnFocusChangeListener { _, hasFocus ->
                            itemView.context.setTvBorderVisibility(binding.externalCard, hasFocus)
                            if (hasFocus) {
                                onFocusChanged.invoke(
                                    channel,
                                    this@LinearListAdapter.categoryIndex,
                                    index
                                )
                            }
                        }
                        if (this@LinearListAdapter.categoryIndex == this@LinearListAdapter.focusedCardIndexes.first && index == this@LinearListAdapter.focusedCardIndexes.second) {
                            this@LinearListAdapter.focusedCardIndexes = Pair(
                                this@LinearListAdapter.focusedCardIndexes.first,
                                -1
                            )
                            binding.root.requestFocus()
                        }
                    }

                    binding.infoLayout.visibility = View.GONE
                    binding.gradient.visibility = View.GONE

                } else {

                    // Phone channel cards hide every text overlay and take clicks on the whole
                    // root.
                    binding.gradient.visibility = View.GONE
                    binding.rating.visibility = View.GONE
                    binding.age.visibility = View.GONE
                    binding.infoLayout.visibility = View.GONE

                    binding.root.setOnClickListener {
                        onChannelClick.invoke(channel)
                    }


                }

                if (this@LinearListAdapter.isTv && this@LinearListAdapter.firstBindPending && index == 0) {
                    this@LinearListAdapter.firstBindPending = false
                    registerRowView()
                }

            }
        }

        /**
         * Tag 0 marks a live row in rowViews.
         */
        fun registerRowView(){
            if (this@LinearListAdapter.isTv) {
                binding.root.tag = 0
                if (categoryIndex >= rowViews.size) {
                    this@LinearListAdapter.rowViews.add(binding.root)
                } else {
                    rowViews[categoryIndex] = binding.root
                }
            }
        }
    }

    /**
     * The see-all card is wired for focus whether or not isTv is set.
     */
    inner class SeeAllViewHolder(val fastAddView: FastAddView, val viewsContext: ViewsContext) :
        RecyclerView.ViewHolder(fastAddView.view) {

        /**
         * prevContentModel is the content chosen in onBindViewHolder; it is reported on focus so
         * the owner can treat the see-all card like that content.
         */
        fun bind(index: Int, prevContentModel: ContentModel) {
            with(fastAddView.view) {
                this.isClickable = true
                this.isFocusable = true
                this.id = getListViewId(this@LinearListAdapter.categoryIndex, index)
                // The see-all card points right at itself, so focus stops on it.
                this.nextFocusRightId =
                    getListViewId(this@LinearListAdapter.categoryIndex, index)
                this.nextFocusLeftId =
                    getListViewId(this@LinearListAdapter.categoryIndex, (index - 1))
                // Up and down targets apply in every row here, not only in row 0.
                this@LinearListAdapter.upFocusId?.let { id -> this.nextFocusUpId = id }
                this@LinearListAdapter.downFocusId?.let { id -> this.nextFocusDownId = id }

                this.setOnFocusChangeListener { _, hasFocus ->
                    if (hasFocus) {
                        onFocusChanged.invoke(
                            prevContentModel,
                            this@LinearListAdapter.categoryIndex,
                            index
                        )
                    }
                }
                this.setOnClickListener {
                    seeAll.invoke()
                }



                if (this@LinearListAdapter.categoryIndex == this@LinearListAdapter.focusedCardIndexes.first && index == this@LinearListAdapter.focusedCardIndexes.second) {
                    this@LinearListAdapter.focusedCardIndexes = Pair(
                        this@LinearListAdapter.focusedCardIndexes.first,
                        -1
                    )
                    this.requestFocus()
                }
            }
        }
    }

    inner class CatLangViewHolder(val fastAddView: FastAddView, val viewsContext: ViewsContext) :
        RecyclerView.ViewHolder(fastAddView.view) {
        /**
         * Fills this holder's ViewsContext, under keys taken from string resources, with the
         * category title and card size. It resets colours to unfocused and then wires focus the
         * same way as the poster cards.
         */
        fun bind(index: Int, item: ListItem.CatLangItem) {
            with(fastAddView.view) {
                viewsContext.addData(mapOf(
                    itemView.context.getString(R.string.title) to item.category.title,
                    itemView.context.getString(R.string.card_width) to this@LinearListAdapter.size.first,
                    itemView.context.getString(R.string.card_height) to this@LinearListAdapter.size.second
                ))
                putTvColorData.invoke(viewsContext, false)

                // With applyPadding false, the inner card size equals size.
                addInnerCardSizeData(viewsContext, false)

                // The 74 or 0 start margin is passed as data for the FastAdd layout, matching what
                // changeCardStartMargin does for inflated cards.
                viewsContext.addData(mapOf("margin_start" to if (index == 0) 74 else 0))

                with(fastAddView.view) {
                    if (this@LinearListAdapter.blurredItems.isNotEmpty()) {
                        this.alpha = if (this@LinearListAdapter.blurredItems[index]) {
                            BLURRED_CARD_ALPHA
                        } else {
                            CARD_ALPHA
                        }
                    }

                    this.isClickable = true
                    this.isFocusable = true
                    this.id = getListViewId(this@LinearListAdapter.categoryIndex, index)
                    this.nextFocusRightId =
                        if (index == this@LinearListAdapter.items.size - 2) {
                            getListViewId(this@LinearListAdapter.categoryIndex, index)
                        } else {
                            getListViewId(this@LinearListAdapter.categoryIndex, (index + 1))
                        }
                    this.nextFocusLeftId = if (index == 0) {
                        this@LinearListAdapter.leftFocusId ?: getListViewId(this@LinearListAdapter.categoryIndex, index)
                    } else {
                        getListViewId(this@LinearListAdapter.categoryIndex, (index - 1))
                    }

                    if (this@LinearListAdapter.categoryIndex == 0) {
                        this@LinearListAdapter.upFocusId?.let { id -> this.nextFocusUpId = id }
                        this@LinearListAdapter.downFocusId?.let { id -> this.nextFocusDownId = id }
                    }
                }

                fastAddView.view.setOnClickListener {
                    openCategoryOrLanguage.invoke(item.category.id, item.category.title)
                }

                // Category and language cards only ask for a scroll on focus and do not report
                // through onFocusChanged; their colours follow the focus.
                fastAddView.view.setOnFocusChangeListener { _, hasFocus ->
                    putTvColorData.invoke(viewsContext, hasFocus)
                    if (hasFocus) {
                        scrollTo.invoke(index)
                    }
                }

                if (this@LinearListAdapter.categoryIndex == this@LinearListAdapter.focusedCardIndexes.first && index == this@LinearListAdapter.focusedCardIndexes.second) {
                    this@LinearListAdapter.focusedCardIndexes = Pair(
                        this@LinearListAdapter.focusedCardIndexes.first,
                        -1
                    )
                    fastAddView.view.requestFocus()
                }
            }

            // The category card stores its row view without a tag.
            if (isTv && firstBindPending && index == 0) {
                firstBindPending = false
                registerRowView()
            }
        }

        /**
         * Inner card size is size minus the deltas when applyPadding is true. For example, 300x170
         * px at a density of 2 gives 292x162; with false it stays 300x170.
         */
        fun addInnerCardSizeData(context: ViewsContext, applyPadding: Boolean){
            context.addData(mapOf(
            itemView.context.getString(R.string.inner_card_width) to size.first - (if(applyPadding) CARD_DELTA_WIDTH.dpToPx(
                itemView.context) else 0),
            itemView.context.getString(R.string.inner_card_height) to size.second - (if(applyPadding) CARD_DELTA_HEIGHT.dpToPx(
                itemView.context) else 0)
            )
            )
        }

        /**
         * Does not check isTv itself; bind checks it before calling.
         */
        fun registerRowView(){
            if (this@LinearListAdapter.categoryIndex >= rowViews.size) {
                this@LinearListAdapter.rowViews.add(fastAddView.view)
            } else {
                rowViews[this@LinearListAdapter.categoryIndex] = fastAddView.view
            }
        }
    }

    /**
     * Binds creator cards through FastAdd data and colours that follow focus; clicking opens the
     * creator by id.
     */
    inner class CreatorViewHolder(val fastAddView: FastAddView, val viewsContext: ViewsContext) : RecyclerView.ViewHolder(fastAddView.view){
        fun bind(index: Int, item: ListItem.CreatorItem){
            with(fastAddView.view) {
                putTvCreatorColorData.invoke(viewsContext, false)

                val creatorItem = item.creator
                // With no creator, no creator data is added and the click does nothing.
                if(creatorItem != null) {
                    putCreatorData.invoke(viewsContext, creatorItem)
                }

                with(fastAddView.view) {
                    this.isClickable = true
                    this.isFocusable = true
                    this.id = getListViewId(this@LinearListAdapter.categoryIndex, index)
                    this.nextFocusRightId =
                        if (index == this@LinearListAdapter.items.size - 2) {
                            getListViewId(this@LinearListAdapter.categoryIndex, index)
                        } else {
                            getListViewId(this@LinearListAdapter.categoryIndex, (index + 1))
                        }
                    this.nextFocusLeftId = if (index == 0) {
                        this@LinearListAdapter.leftFocusId ?: getListViewId(this@LinearListAdapter.categoryIndex, index)
                    } else {
                        getListViewId(this@LinearListAdapter.categoryIndex, (index - 1))
                    }


                        // Unlike the other TV cards, creator cards take the external up and down
                        // ids in every row.
                        this@LinearListAdapter.upFocusId?.let { id -> this.nextFocusUpId = id }
                        this@LinearListAdapter.downFocusId?.let { id -> this.nextFocusDownId = id }

                    // This runs after the upFocusId line, so up from a creator card always targets
                    // R.id.searchEditTv.
                    this.nextFocusUpId = R.id.searchEditTv
                }


                fastAddView.view.setOnFocusChangeListener { _, hasFocus ->
                    putTvCreatorColorData.invoke(viewsContext, hasFocus)
                    if (hasFocus) {
                        scrollTo.invoke(index)
                    }
                }

                fastAddView.view.setOnClickListener {
                    item.creator?.let { creator -> showCreatorDetails.invoke(creator.id) }
                }

                if (this@LinearListAdapter.categoryIndex == this@LinearListAdapter.focusedCardIndexes.first && index == this@LinearListAdapter.focusedCardIndexes.second) {
                    this@LinearListAdapter.focusedCardIndexes = Pair(
                        this@LinearListAdapter.focusedCardIndexes.first,
                        -1
                    )
                    fastAddView.view.requestFocus()
                }
            }

            if (isTv && firstBindPending && index == 0) {
                firstBindPending = false
                registerRowView()
            }
        }

        fun registerRowView(){
            if (this@LinearListAdapter.categoryIndex >= rowViews.size) {
                this@LinearListAdapter.rowViews.add(fastAddView.view)
            } else {
                rowViews[this@LinearListAdapter.categoryIndex] = fastAddView.view
            }
        }
    }

    /**
     * A spacer with no focus wiring and no bind.
     */
    inner class SpaceViewHolder(fastAddView: FastAddView) : RecyclerView.ViewHolder(fastAddView.view)

    /**
     * Episode cards get no start margin and no dimming. Their focus listener only toggles the
     * border and does not call onFocusChanged.
     */
    inner class TvShowEpisodeViewHolder(val binding: EpisodeCardTvLayoutBinding) : RecyclerView.ViewHolder(binding.root){
        fun bind(episode: Episode, index: Int){
            with(itemView.context){

                setTvBorderVisibility(binding.externalCard, false)

                with(binding.root){
                    this.isClickable = true
                    this.isFocusable = true
                    this.id = getListViewId(this@LinearListAdapter.categoryIndex, index)
                    this.nextFocusRightId =
                        if (index == this@LinearListAdapter.items.size - 2) {
                            getListViewId(this@LinearListAdapter.categoryIndex, index)
                        } else {
                            getListViewId(this@LinearListAdapter.categoryIndex, (index + 1))
                        }
                    this.nextFocusLeftId = if (index == 0) {
                        this@LinearListAdapter.leftFocusId ?: getListViewId(this@LinearListAdapter.categoryIndex, index)
                    } else {
                        getListViewId(this@LinearListAdapter.categoryIndex, (index - 1))
                    }

                    if (this@LinearListAdapter.categoryIndex == 0) {
                        this@LinearListAdapter.upFocusId?.let { id -> this.nextFocusUpId = id }
                        this@LinearListAdapter.downFocusId?.let { id -> this.nextFocusDownId = id }
                    }

                    this.setOnClickListener {
                        onEpisodeClick.invoke(episode)
                    }

                    this.setOnFocusChangeListener { _, hasFocus ->
                        itemView.context.setTvBorderVisibility(binding.externalCard, hasFocus)
                    }

                    if (this@LinearListAdapter.categoryIndex == this@LinearListAdapter.focusedCardIndexes.first && index == this@LinearListAdapter.focusedCardIndexes.second) {
                        this@LinearListAdapter.focusedCardIndexes = Pair(
                            this@LinearListAdapter.focusedCardIndexes.first,
                            -1
                        )
                         binding.root.requestFocus()
                    }

                }

               // The episode banner loads through the poster format, so it uses the same URL
               // pattern as posters.
               Glide.with(itemView.context)
                    .load(String.format(this.getPosterFormat(), DataHolder.getUrlForRequest(), episode.banner))
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(binding.image)

                binding.code.text = episode.getEpisodeCode()
                binding.duration.text = episode.duration
                // For example, number 3 and title "Pilot" show "3. Pilot".
                binding.title.text = "${episode.number}. ${episode.title}"
                binding.synopsis.text = episode.description

                if (isTv && firstBindPending && index == 0) {
                    firstBindPending = false
                    registerRowView()
                }
            }
        }

        fun registerRowView(){
            if (this@LinearListAdapter.categoryIndex >= rowViews.size) {
                this@LinearListAdapter.rowViews.add(binding.root)
            } else {
                rowViews[this@LinearListAdapter.categoryIndex] = binding.root
            }
        }
    }

    /**
     * List equality compares the elements one by one, so an equal list changes nothing. Otherwise
     * the shared items list is refilled in place and the whole row is redrawn. Resetting
     * firstBindPending makes the next position-0 bind store this row in rowViews again.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateItems(newItems: List<ListItem>){
        if(newItems != items) {
            firstBindPending = true
            this.items.clear()
            this.items.addAll(newItems)
            notifyDataSetChanged()
        }
    }
}
