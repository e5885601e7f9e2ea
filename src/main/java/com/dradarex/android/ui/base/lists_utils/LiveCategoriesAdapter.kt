/*
 * Lists live categories and keeps one of them marked as selected by its index. Each row's
 * background and text colour depend on two things: whether it is the selected row and whether it
 * has focus. A click reports the category and moves the selection. The old and new rows are then
 * notified so that they rebind with the right style. The first time the selected row is bound, its
 * view is passed to setStartFocusView, so the caller can give it focus at the start.
 */
package com.dradarex.android.ui.base.lists_utils

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dradarex.android.R
import com.dradarex.android.data.models.Category
import com.dradarex.android.databinding.LiveCategoryLayoutBinding
import java.util.Locale

class LiveCategoriesAdapter(
    val categories: List<Category>,
    var selectedCategoryIndex: Int = 0,
    val nextFocusRightId: Int? = null,
    val nextFocusLeftId: Int? = null
) : RecyclerView.Adapter<LiveCategoriesAdapter.LiveCategoriesViewHolder>() {

    var isStartFocusSet = false
    var selectedCategoryView: LiveCategoryLayoutBinding? = null
    var onFocusChanged: (view: View, position: Int) -> Unit = { _, _ -> }
    var onCategorySelected: (category: Category) -> Unit = { }
    var setStartFocusView: (view: View) -> Unit = {}

    override fun onBindViewHolder(holder: LiveCategoriesViewHolder, position: Int) {
        holder.bind(categories[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LiveCategoriesViewHolder {
        val binding = LiveCategoryLayoutBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return LiveCategoriesViewHolder(binding)
    }

    override fun getItemCount(): Int = categories.size

    inner class LiveCategoriesViewHolder(
        val binding: LiveCategoryLayoutBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        // style
        fun updateStyle(
            binding: LiveCategoryLayoutBinding,
            selected: Boolean,
            focused: Boolean
        ) {
            // Any focused row gets the focused background and the selected text colour. A selected
            // row without focus gets the plain category background. Any other row has its
            // background cleared with resource 0 and uses the default text colour.
            val (backgroundRes, textColorRes) = if (selected) {
                if (!focused) {
                    R.drawable.live_category_bg to R.color.category_selected_text_color
                } else {
                    R.drawable.live_category_focused_bg to R.color.category_selected_text_color
                }
            } else {
                if (!focused) {
                    0 to R.color.category_default_text_color
                } else {
                    R.drawable.live_category_focused_bg to R.color.category_selected_text_color
                }
            }
            binding.root.setBackgroundResource(backgroundRes)
            binding.title.setTextColor(itemView.context.getColor(textColorRes))
        }

        fun bind(category: Category, position: Int) = with(binding) {
            val title = category.title.uppercase(Locale.ROOT)
            binding.title.text = title

            nextFocusRightId?.let {
                binding.root.nextFocusRightId = it
            }

            // Without a given left target, the row points left-focus at its own id, so pressing
            // left keeps focus on it.
            binding.root.nextFocusLeftId = nextFocusLeftId ?: binding.root.id

            binding.root.setOnFocusChangeListener { _, hasFocus ->
                updateStyle(binding, selectedCategoryIndex == position, hasFocus)
                onFocusChanged(binding.root, position)
            }

            binding.root.setOnClickListener {
                onCategorySelected(category)
                // The old index is saved before it is overwritten so that both the old and new
                // rows rebind. Clicking the row that is already selected notifies the same
                // position twice.
                val index = selectedCategoryIndex
                selectedCategoryIndex = position
                notifyItemChanged(index)
                notifyItemChanged(position)
            }

            updateStyle(binding, selectedCategoryIndex == position, false)

            if (selectedCategoryIndex == position) {
                selectedCategoryView = binding
            }

            // The flag ensures that setStartFocusView fires once for the adapter's lifetime, on
            // the first bind of the selected row.
            if (!isStartFocusSet && position == selectedCategoryIndex) {
                isStartFocusSet = true
                setStartFocusView(binding.root)
            }
        }
    }
}
