/*
 * Renders a row of season tabs from a list of Season items and tracks which tab is selected. Every
 * view holder shares selectedViewIndex and selectedView. Binding the holder at the selected index
 * marks it and stores its root. A click unselects the stored view, moves both fields to the
 * clicked tab, then calls onTabClick with its index. DiffCallback matches seasons by id and
 * compares their contents with equality when a new list is submitted.
 */
package com.dradarex.android.ui.details

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.tordanor.fastadd.utils.dpToPx
import com.dradarex.android.R
import com.dradarex.android.databinding.SeasonTabLayoutBinding
import com.dradarex.android.domain.models.Season

class SeasonsTabsAdapter(
    var selectedViewIndex: Int,
    private val addMarginToEnd: Boolean = false,
    val onTabClick: (index: Int) -> Unit,
) :
    ListAdapter<Season, SeasonsTabsAdapter.SeasonsTabsViewHolder>(DiffCallback()) {

    var selectedView: View? = null

    override fun onBindViewHolder(holder: SeasonsTabsViewHolder, position: Int) {
        holder.bind(getItem(position), position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SeasonsTabsViewHolder {
        val binding = SeasonTabLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SeasonsTabsViewHolder(binding)
    }

    inner class SeasonsTabsViewHolder(private val binding: SeasonTabLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(season: Season, index: Int) {
            // A recycled holder may still carry the selected look from an earlier position, so
            // every bind first resets the tab to unselected.
            setTabSelected(binding.root, false)
            if (index == selectedViewIndex) {
                selectedView = binding.root
                setTabSelected(binding.root, true)
            }
            binding.numberView.text = season.number.toString()
            // The click handler captures the index from this bind. It unselects the previously
            // stored view before selecting this one, so the earlier tab loses its selected look.
            binding.root.setOnClickListener {
                selectedView?.let { setTabSelected(it, false) }
                selectedViewIndex = index
                selectedView = binding.root
                setTabSelected(binding.root, true)
                onTabClick(index)
            }
            // Only the last tab gets a 34 dp end margin, and only when addMarginToEnd is true.
            // dpToPx converts the value using this view's context.
            if (addMarginToEnd && index == currentList.size - 1) {
                val layoutParams = binding.root.layoutParams as RecyclerView.LayoutParams
                layoutParams.setMarginEnd(dpToPx(34, itemView.context))
                binding.root.layoutParams = layoutParams
            }
            if (selectedView == null && index == selectedViewIndex) {
                setTabSelected(binding.root, true)
                selectedView = binding.root
            }
        }

        /**
         * Looks up numberView inside the given view rather than through this holder's binding.
         * This lets it restyle the stored selectedView even when that view belongs to another
         * holder.
         */
        fun setTabSelected(view: View, selected: Boolean) {
            view.setBackgroundResource(if (selected) R.drawable.season_tab_bg_selected else R.drawable.season_tab_bg_unselected)
            view.findViewById<TextView>(R.id.numberView)
                .setTextColor(
                    itemView.context.getColor(
                        if (selected) R.color.selected_tab_text_color else R.color.unselected_tab_text_color
                    )
                )
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<Season>() {
        override fun areItemsTheSame(
            oldItem: Season,
            newItem: Season
        ): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: Season,
            newItem: Season
        ): Boolean {
            return oldItem == newItem
        }
    }

    companion object {
        const val initialPosition = 0
    }
}
