/*
 * Adapts a fixed list of ListItem to cards. Each bind sizes the card with getCardSize, picks a
 * title and image URL by item kind, loads the image with Glide and sets a click listener for that
 * item. On a click, the listener finds the BaseFragment that hosts the card view and calls its
 * navigation method, so the list must be shown inside such a fragment.
 */
package com.dradarex.android.ui.base.lists_utils

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.dradarex.android.data.models.RowType
import com.dradarex.android.data.singletons.DataHolder
import com.dradarex.android.databinding.LinearCardBinding
import com.dradarex.android.domain.models.ContentType
import com.dradarex.android.ui.base.BaseFragment
import com.dradarex.android.ui.models.ListItem
import com.dradarex.android.utils.getCardSize
import com.dradarex.android.utils.getLogoFormat
import com.dradarex.android.utils.getPosterFormat

/**
 * One row of search results: a card per item, sized as the home rows size it, with the poster (or
 * the channel logo, or the category image) and the title. Channels and categories get landscape
 * cards. A tap opens the item from the fragment that shows the row (a category with the row type its list
 * is tagged with).
 */
class HorizontalListAdapter(
    private val items: List<ListItem>
) : RecyclerView.Adapter<HorizontalListAdapter.HorizontalViewHolder>() {

    /**
     * Inflated with attachToParent false, because RecyclerView adds item views itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HorizontalViewHolder =
        HorizontalViewHolder(LinearCardBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: HorizontalViewHolder, position: Int) {
        holder.bind(items[position])
    }

    /**
     * The list is read as given; nothing here changes it or notifies of changes.
     */
    override fun getItemCount(): Int = items.size

    inner class HorizontalViewHolder(private val binding: LinearCardBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ListItem) = with(binding) {
            val context = itemView.context
            val (width, height) = getCardSize(context, item)
            // Assigning layoutParams back makes the new size take effect, also on a recycled card.
            card.layoutParams = card.layoutParams.apply {
                this.width = width
                this.height = height
            }
            // Image URLs join the base URL from DataHolder with the item's path through the poster
            // or logo format string. A category without horizontalImage gives a null image, and
            // any other item kind gives an empty title and a null image.
            val (title, image) = when (item) {
                is ListItem.MovieItem -> item.movie.title to context.getPosterFormat().format(DataHolder.getUrlForRequest(), item.movie.poster)
                is ListItem.TvShowItem -> item.tvShow.title to context.getPosterFormat().format(DataHolder.getUrlForRequest(), item.tvShow.poster)
                is ListItem.LiveItem -> item.channel.title to context.getLogoFormat().format(DataHolder.getUrlForRequest(), item.channel.logo)
                is ListItem.CatLangItem -> item.category.title to item.category.horizontalImage?.let { "${DataHolder.getUrlForRequest()}$it" }
                else -> "" to null
            }
            movieName.text = title
            infoLayout.isVisible = true
            Glide.with(context).load(image).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(this.image)
            // The listener is replaced on every bind and captures that bind's item, so a recycled
            // card opens the item it currently shows.
            root.setOnClickListener {
                val fragment = FragmentManager.findFragment<BaseFragment<*>>(itemView)
                // For a category, the RecyclerView holding the card must carry a RowType tag, or
                // the cast throws.
                when (item) {
                    is ListItem.MovieItem -> fragment.showContentDetails(item.movie.id, ContentType.Movies)
                    is ListItem.TvShowItem -> fragment.showContentDetails(item.tvShow.id, ContentType.TvShows)
                    is ListItem.LiveItem -> fragment.navigateToLiveTv(item.channel.id)
                    is ListItem.CatLangItem -> fragment.openCategoryScreen(item.category.id, item.category.title, (itemView.parent as View).tag as RowType)
                    else -> {}
                }
            }
        }
    }
}
