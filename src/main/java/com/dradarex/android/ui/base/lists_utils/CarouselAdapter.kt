/*
 * Binds carousel slides for TV, tablet and phone layouts: it loads a banner or poster with Glide,
 * then draws text and buttons with FastAdd from JSON layout configs. The adapter holds no data of
 * its own. The host assigns the callback properties, and they fill the ViewsContext that FastAdd
 * renders from. On TV, init creates one ViewsContext per item, and every bind of that position
 * reuses it. On phone and tablet, each bind builds a new context wired to a CarouselActionHandler
 * that calls back into this adapter and holder.
 */
package com.dradarex.android.ui.base.lists_utils

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.tordanor.fastadd.FastAdd
import com.tordanor.fastadd.ui.view.ViewsContext
import com.tordanor.fastadd.utils.dpToPx
import com.tordanor.fastadd.utils.getScreenHeight
import com.tordanor.fastadd.utils.isVerticalOrientation
import com.dradarex.android.R
import com.dradarex.android.data.singletons.DataHolder
import com.dradarex.android.databinding.CarouselItemBinding
import com.dradarex.android.domain.models.ContentModel
import com.dradarex.android.utils.getJsonConfigValue
import kotlin.jvm.internal.Ref

class CarouselAdapter(
    private val activity: Activity,
    private val contentModels: List<ContentModel>,
    private val isTv: Boolean,
    private val isTablet: Boolean,
    private val isUserSignedIn: Boolean
) : RecyclerView.Adapter<CarouselAdapter.CarouselViewHolder>() {

    /**
     * Filled only on TV, with one context per content model, so the index matches the adapter
     * position; on other devices it stays empty and bind never reads it.
     */
    var viewsContexts = mutableListOf<ViewsContext>()

    var startPlayer: (ContentModel) -> Unit = {}
    var navigateLogin: () -> Unit = {}
    var showCreatorDetails: (Long) -> Unit = {}
    var removeFromFavourites: (ContentModel) -> Unit = {}
    var addToFavourites: (ContentModel) -> Unit = {}

    /**
     * Called on every bind before the FastAdd views are created, so it must be assigned before
     * items bind or the views get no content data.
     */
    var putContentData: (ViewsContext, ContentModel) -> Unit = { _, _ -> }
    var putTvColorData: (ViewsContext, String, String, String, Boolean) -> Unit = { _, _, _, _, _ -> }
    var putFavoritesVisibilityData: (ViewsContext, Boolean) -> Unit = { _, _ -> }

    /**
     * Contexts are created ahead of binding, so data and focus colours put into a TV context
     * survive rebinds of the same position.
     */
    init {
        if (isTv) {
            viewsContexts.clear()
            contentModels.forEach { _ ->
                val viewsContext = FastAdd.createDefaultViewsContext(activity)
                viewsContexts.add(viewsContext)
            }
        }
    }

    override fun onBindViewHolder(holder: CarouselViewHolder, position: Int) {
        holder.bind(contentModels[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarouselViewHolder {
        val binding = CarouselItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CarouselViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return contentModels.size
    }

    /**
     * Takes its three colour keys from string resources, while setCreatorColorData passes literal
     * key names; both only forward to putTvColorData.
     */
    fun setInfoColorData(context: Context, viewsContext: ViewsContext, hasFocus: Boolean) {
        putTvColorData(
            viewsContext,
            context.getString(R.string.first_color_details),
            context.getString(R.string.sec_color_details),
            context.getString(R.string.third_color_details),
            hasFocus
        )
    }

    fun setCreatorColorData(viewsContext: ViewsContext, hasFocus: Boolean) {
        putTvColorData(
            viewsContext,
            "first_color_creator",
            "sec_color_creator",
            "third_color_creator",
            hasFocus
        )
    }

    inner class CarouselViewHolder(private val binding: CarouselItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private val context = itemView.context
        /**
         * Chosen once per holder, and TV wins over tablet, so a device flagged as both gets the TV
         * config.
         */
        private val detailsJsonName = if (isTv) {
            "carousel_details_top_tv.json"
        } else {
            if (isTablet) "carousel_details_tablet_top.json" else "carousel_details_mobile_top.json"
        }

        fun bind(model: ContentModel, position: Int) {
            // The click handler reads the context through this reference once it has been assigned.
            val viewsContextRef = Ref.ObjectRef<ViewsContext?>()
            val viewsContext = if (isTv) {
                viewsContexts[position]
            } else FastAdd.createCustomViewsContext(
                activity,
                CarouselActionHandler(model, viewsContextRef, this@CarouselAdapter, this)
            )
            // The handler is built before the context exists, so it can only reach the context
            // through this reference, set here.
            viewsContextRef.element = viewsContext

            if (isTv) {
                // Colours are set unfocused only while the context has no data, so later binds
                // keep whatever focus colours were applied since.
                if (viewsContext.isDataEmpty) {
                    setCreatorColorData(viewsContext, false)
                    setInfoColorData(activity, viewsContext, false)
                }
            } else {
                // Image and the side/bottom overlays share one height
                var itemHeight = 0
                binding.imageView.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    val screenHeight = getScreenHeight()
                    itemHeight = if (isTablet) {
                        if (isVerticalOrientation(context)) dpToPx(560, context)
                        else (screenHeight * 0.7).toInt()
                    } else {
                        (screenHeight * 0.7).toInt()
                    }
                    this.height = itemHeight
                    // Dropping the bottom constraint leaves the image top-anchored at the fixed
                    // height instead of stretching to the parent's bottom.
                    bottomToBottom = ConstraintSet.UNSET
                }
                with(binding) {
                    leftOverlay.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        this.height = itemHeight
                        matchConstraintPercentWidth = 1f
                        endToEnd = ConstraintSet.PARENT_ID
                    }
                    bottomOverlay.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        this.height = itemHeight
                    }
                    topOverlay.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        height = dpToPx(150, context)
                    }
                }
            }

            // TV and tablet show the banner and phone the poster; an empty path falls back to a
            // local placeholder.
            val imageUrl = if (isTv || isTablet) model.banner else model.poster
            if (imageUrl.isEmpty()) {
                // Despite its name, this holds a drawable resource id picked by device type and,
                // on tablets, orientation.
                val height = if (isTv) {
                    R.drawable.empty_banner
                } else {
                    if (isTablet) {
                        if (isVerticalOrientation(context)) R.drawable.empty_banner_tablet_vertical
                        else R.drawable.empty_banner_tablet_horizontal
                    } else {
                        R.drawable.empty_banner_mobile
                    }
                }
                Glide.with(context)
                    .load(height)
                    .transform(CenterCrop())
                    .into(binding.imageView)
                // Overlays are hidden for the placeholder and shown again in the other branch,
                // since recycled holders may carry either state.
                binding.topOverlay.visibility = View.GONE
                binding.leftOverlay.visibility = View.GONE
            } else {
                // The model holds a relative path that is appended directly to the shared base
                // URL.
                val fullUrl = String.format("%s%s", DataHolder.urlForRequest, imageUrl)
                Glide.with(context)
                    .load(fullUrl)
                    .transform(CenterCrop())
                    .into(binding.imageView)
                binding.topOverlay.visibility = View.VISIBLE
                binding.leftOverlay.visibility = View.VISIBLE
            }
            binding.gradient.visibility = View.VISIBLE

            putContentData(viewsContext, model)
            // Re-run on every bind with the same config, so the shown text always reflects the
            // data just put into the context.
            FastAdd.createFastAddView(
                binding.topTextContainer,
                viewsContext,
                detailsJsonName,
                getJsonConfigValue(activity, detailsJsonName)
            )
            if (isTv) {
                FastAdd.createFastAddView(
                    binding.infoContainerTv,
                    viewsContext,
                    "carousel_info_button_tv.json",
                    getJsonConfigValue(activity, "carousel_info_button_tv.json")
                )

                FastAdd.createFastAddView(
                    binding.creatorContainer,
                    viewsContext,
                    "carousel_details_creator_tv.json",
                    getJsonConfigValue(activity, "carousel_details_creator_tv.json")
                )
                // Up from the creator block stays on it, and left from either block goes to
                // homeIcon outside the item.
                binding.creatorContainer.nextFocusUpId = R.id.creatorContainer
                binding.creatorContainer.nextFocusLeftId = R.id.homeIcon
                binding.infoContainerTv.nextFocusLeftId = R.id.homeIcon

                binding.infoContainerTv.visibility = View.VISIBLE
            } else {
                // Sets the heart's initial state; on TV no favourite button is configured here.
                updateFavoriteButton(viewsContext, model.isFavorite)
            }
        }

        /**
         * The callback is chosen from the old flag, and the button, flag and visibility data all
         * get the new value. Example: a favourite calls removeFromFavourites, shows the unfilled
         * heart, sets isFavorite false and passes false. Signed-out users are sent to login and
         * nothing changes.
         */
        fun onFavoritesClick(viewsContext: ViewsContext, model: ContentModel) {
            if (isUserSignedIn) {
                (if (model.isFavorite) removeFromFavourites else addToFavourites).invoke(model)
                updateFavoriteButton(viewsContext, !model.isFavorite)
                model.isFavorite = !model.isFavorite
                putFavoritesVisibilityData(viewsContext, model.isFavorite)
            } else {
                navigateLogin.invoke()
            }
        }

        /**
         * Stores the heart image URL under the like_button_url key; the parameter shadows the
         * holder's context field, hence the explicit this.context.
         */
        private fun updateFavoriteButton(context: ViewsContext, isFavorite: Boolean) {
            val likedImageUrl =
                if (isFavorite) R.string.filled_heart_button_url
                else R.string.unfilled_heart_button_url
            context.addData(
                mapOf(
                    this.context.getString(R.string.like_button_url) to this.context.getString(
                        likedImageUrl
                    )
                )
            )
        }
    }

}
