/*
 * Shows a row of category tabs and tracks which one is selected. Binding styles each tab as
 * selected or unselected and remembers the selected tab's binding. A click restyles the old and
 * new tabs directly, with no adapter notification, then reports the index and category through
 * onTabSelected. Margins add list padding only at the two ends of the row.
 */
package com.dradarex.android.ui.base.lists_utils

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tordanor.fastadd.utils.dpToPx
import com.tordanor.fastadd.utils.isTablet
import com.dradarex.android.R
import com.dradarex.android.data.models.Category
import com.dradarex.android.databinding.TabViewBinding

class TabsAdapter(
    private val items: List<Category>,
    selectedCategoryIndex: Int
) : RecyclerView.Adapter<TabsAdapter.TabsViewHolder>() {
    /**
     * Starts at the constructor index and changes on each click, so a recycled holder rebound
     * later still gets the right highlight.
     */
    var selectedIndex = selectedCategoryIndex
    /**
     * Binding of the tab last styled as selected, kept so the next click can unstyle it.
     */
    var selectedBinding: TabViewBinding? = null
    var onTabSelected: (Int, Category) -> Unit = { _, _ -> }

    override fun onBindViewHolder(holder: TabsViewHolder, position: Int) {
        holder.bind(items[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TabsViewHolder {
        val binding = TabViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TabsViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    inner class TabsViewHolder(val binding: TabViewBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(tabItem: Category, itemIndex: Int) {
            val context = itemView.context
            setupRootParams(itemIndex, context)
            binding.titleView.text = tabItem.title
            val isSelected = itemIndex == selectedIndex
            if (isSelected) {
                // Recorded during binding too, so that a click on another tab can reset a tab that
                // was highlighted at bind time.
                selectedBinding = binding
            }
            applyTabStyle(binding.root, isSelected)
            // Move the selection to the clicked tab and report it
            binding.root.setOnClickListener {
                // Only the previous and the clicked tab are restyled here. Other bound views keep
                // their current look until they are rebound.
                selectedBinding?.let { applyTabStyle(it.root, false) }
                selectedIndex = itemIndex
                selectedBinding = binding
                applyTabStyle(binding.root, true)
                onTabSelected(itemIndex, tabItem)
            }
        }

        fun applyTabStyle(layout: FrameLayout, isSelected: Boolean) {
            layout.setBackgroundResource(if (isSelected) R.drawable.tab_bg_selected else R.drawable.tab_bg_unselected)
            layout.findViewById<TextView>(R.id.titleView).setTextColor(
                itemView.context.getColor(if (isSelected) R.color.selected_tab_text_color else R.color.unselected_tab_text_color)
            )
        }

        private fun setupRootParams(itemIndex: Int, context: Context?) {
            val params = binding.root.layoutParams as RecyclerView.LayoutParams
            // Tablets use 24 dp at the row ends and phones use 16 dp.
            val listPadding = if (isTablet(context!!)) TABLET_LIST_PADDING_HORIZONTAL
            else LIST_PADDING_HORIZONTAL
            // Only the first tab gets a leading margin.
            params.marginStart = if (itemIndex == 0) {
                listPadding.dpToPx(context)
            } else 0

            // The last tab ends with list padding and the others with an 8 dp gap. For example,
            // with three tabs on a phone, tab 0 gets 16 start and 8 end, and tab 2 gets 0 start
            // and 16 end.
            params.marginEnd = (
                if (itemIndex == itemCount - 1) listPadding
                else TABS_PADDING_HORIZONTAL
            ).dpToPx(itemView.context)
            // Assigning the params back is what applies the changed margins to the view.
            binding.root.layoutParams = params
        }
    }

    /**
     * Values are in dp and are converted with dpToPx where they are used.
     */
    private companion object {
        const val LIST_PADDING_HORIZONTAL = 16
        const val TABLET_LIST_PADDING_HORIZONTAL = 24
        const val TABS_PADDING_HORIZONTAL = 8
    }
}
