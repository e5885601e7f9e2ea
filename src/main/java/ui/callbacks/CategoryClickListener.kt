/*
 * Handles clicks for three selectable lists, chosen by a type tag: live categories, tabs and days
 * in the player fragment. Each branch restyles the previously selected entry as unselected and the
 * clicked one as selected. It then stores the new selection on the owning adapter or fragment. The
 * general constructor takes the tag from the caller, while the tabs constructor always sets 1.
 */
package ui.callbacks

import android.view.View
import com.dradarex.android.data.models.Category
import com.dradarex.android.ui.base.lists_utils.LiveCategoriesAdapter
import com.dradarex.android.ui.base.lists_utils.TabsAdapter
import com.dradarex.android.ui.player.PlayerTvFragment
import org.json.JSONObject

class CategoryClickListener : View.OnClickListener {

    /**
     * Position of the clicked entry, stored as the new selection index.
     */
    private val index: Int
    private val type: Int
    /**
     * Typed Any? so one class covers three targets; the casts in onClick assume the type passed in
     * matches the objects.
     */
    private val target: Any?
    private val category: Any?
    private val holder: Any?

    // type 0: live category adapter, category, holder; type 2: player fragment, day items, title
    constructor(
        index: Int,
        type: Int,
        target: Any?,
        category: Any?,
        holder: Any?
    ) {
        // Any type other than 0 or 1 takes the player-fragment branch.
        this.type = type
        this.index = index
        this.target = target
        this.category = category
        this.holder = holder
    }

    constructor(
        target: TabsAdapter,
        holder: TabsAdapter.TabsViewHolder,
        index: Int,
        category: Category
    ) {
        type = 1
        this.target = target
        this.holder = holder
        this.index = index
        this.category = category
    }

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val adpt = target as LiveCategoriesAdapter
                val cat = category as Category
                val holder = holder as LiveCategoriesAdapter.LiveCategoriesViewHolder
                adpt.selectedPosition = index
                adpt.onCategorySelected.invoke(cat)
                // On the first click no view is selected yet, so only the clicked holder gets
                // styled; clicking the already selected entry first unstyles it, then styles it
                // selected again.
                adpt.selectedCategoryView?.let {
                    holder.updateCategoryStyle(it, false, false)
                }

                holder.updateCategoryStyle(holder.binding, true, true)
                adpt.selectedCategoryView = holder.binding
            }
            1 -> {
                val adapter = target as TabsAdapter
                val categoryViewHolder = holder as TabsAdapter.TabsViewHolder
                val category = category as Category
                // Restyles the previous tab through the clicked holder, marks the new one and
                // updates the stored binding and index before onTabSelected is called.
                adapter.selectedBinding?.root?.let { categoryViewHolder.applyTabStyle(it, false) }
                categoryViewHolder.applyTabStyle(categoryViewHolder.binding.root, true)
                adapter.selectedBinding = categoryViewHolder.binding
                adapter.selectedIndex = index
                adapter.onTabSelected(index, category)
            }
            else -> {
                val target = target as PlayerTvFragment
                val dateTextViews = category as List<String>
                val dateText = holder as String
                // The old day must be recoloured before selectedDayIndex is overwritten two lines
                // below, otherwise its colour would stay selected.
                target.dateContexts[target.selectedDayIndex]
                    .addData(mapOf("color" to PlayerTvFragment.dateTextColor(false, false)))
                target.selectedDayIndex = index
                target.dateContexts[index]
                    .addData(mapOf("color" to PlayerTvFragment.dateTextColor(true, true)))
                // Looks up where dateText sits in the list of date strings, to select and scroll
                // to that event.
                val eventIndex: Int? = dateTextViews.indexOf(dateText)
                target.selectedEventIndex = eventIndex
                // Resets the stored scroll offset, then scrolls the events list to the found
                // position with zero offset.
                target.eventsScrollOffset = 0
                eventIndex?.let {
                    target.eventsLayoutManager?.scrollToPositionWithOffset(it, 0)
                }
                // An empty JSONObject goes to updateLiveProgramInfo before the events are rebuilt
                // for the chosen date.
                target.updateLiveProgramInfo(JSONObject())
                target.setUpEvents(dateText)
            }
        }
    }
}
