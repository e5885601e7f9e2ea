/*
 * Shows one container per item of a JSON array in a RecyclerView, laid out as a grid, a vertical
 * list or a horizontal list. When a position is bound for the first time, handleClicks turns the
 * item into a ViewsContext, getValueFromObj fills it with one value per dataKeys entry, and the
 * context is appended to contexts, so contexts is indexed by adapter position. The selected item
 * is drawn with the second key and config value and every other item with the first. selectItem
 * redraws the old and new selections, stores the choice in FastAdd.currentObj and calls
 * onSelected. On TV, focus is chained by position for D-pad navigation.
 */
package com.tordanor.fastadd.ui.recyclerview

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.tordanor.fastadd.FastAdd
import com.tordanor.fastadd.databinding.GridContainerLayoutBinding
import com.tordanor.fastadd.databinding.HorizontalContainerLayoutBinding
import com.tordanor.fastadd.databinding.VerticalContainerLayoutBinding
import com.tordanor.fastadd.model.SelectedItem
import com.tordanor.fastadd.ui.view.FastAddView
import com.tordanor.fastadd.ui.view.ViewsContext
import org.json.JSONArray
import org.json.JSONObject

class MainAdapter(
    private val items: JSONArray,
    private val jsonKeys: Pair<String, String>,
    private val configValues: Pair<String, String>,
    private val dataKeys: JSONArray?,
    private val isGrid: Boolean,
    private val isVertical: Boolean,
    private val isTv: Boolean,
    val contexts: MutableList<ViewsContext>,
    currentSelectedItem: SelectedItem?,
    private val upFocusId: Int,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * One slot per item; the slot holds the item's container while it is bound and null otherwise.
     */
    private val containers = ArrayList<FrameLayout?>()

    init {
        // The initial selection is published before any binding happens.
        FastAdd.currentObj = currentSelectedItem?.obj
        // One container slot per item, filled when the item is bound
        for (i in 0 until items.length()) {
            containers.add(null)
        }
    }

    private var selectedItem: SelectedItem? = currentSelectedItem
    /**
     * Hooks left as no-ops by default; the owner replaces them before the list is bound.
     * handleClicks maps an item to its ViewsContext, or to null.
     */
    var handleClicks: ((obj: JSONObject) -> ViewsContext?) = { null }
    var getValueFromObj: ((obj: JSONObject, data: JSONObject) -> Any?) =
        { _, _ -> null }
    var onSelected: () -> Unit = {}
    var putViewData: (index: Int, context: ViewsContext, visible: Boolean) -> Unit =
        { _, _, _ -> }
    var setFocusedView: ((view: FastAddView) -> Unit) = {}
    var onFocus: ((index: Int) -> Unit) = {}
    /**
     * Ensures that only the first binding of position 0 takes focus on its own, so scrolling back
     * to the top does not steal focus.
     */
    private var hasInitialFocus = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MainViewHolder {
        val binding: ViewBinding = if (isGrid) {
            GridContainerLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        } else if (isVertical) {
            VerticalContainerLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        } else {
            HorizontalContainerLayoutBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        }
        return MainViewHolder(binding)
    }

    override fun getItemCount() = items.length()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        items.optJSONObject(position)?.let {
            (holder as MainViewHolder).bind(it, position)
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        // Clearing the slot stops selectItem from redrawing a container that may now show another
        // item.
        containers[holder.bindingAdapterPosition] = null
        super.onViewRecycled(holder)
    }

    inner class MainViewHolder(
        private val binding: ViewBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(obj: JSONObject, index: Int) {
            // A context is created only for a position not yet in contexts, which keeps
            // contexts[index] aligned when positions are first bound in ascending order.
            if (index >= contexts.size) {
                handleClicks.invoke(obj)?.let { ctx ->
                    dataKeys?.let {
                        for (i in 0 until it.length()) {
                            val data = it.optJSONObject(i)
                            val key = data.optString("p1")
                            var value = getValueFromObj.invoke(obj, data)
                            if (value != null) {
                                // A value equal to the text "null" is replaced by the entry's "p4"
                                // string before it is stored.
                                if (value == "null") {
                                    value = data.optString("p4")
                                }
                                ctx.addData(mapOf(key to value))
                                if (isTv) {
                                    // On TV, only position 0 starts with its focused look,
                                    // matching the initial focus requested in
                                    // configureFastAddView.
                                    putViewData.invoke(index, ctx, index == 0)
                                }
                            }
                        }
                    }
                    contexts.add(ctx)
                }
            }

            // For example, with selectedItem at index 2, position 2 uses jsonKeys.second and
            // configValues.second, and every other position uses the first values.
            val fastAddKey = if (selectedItem != null && index == selectedItem?.index) {
                jsonKeys.second
            } else {
                jsonKeys.first
            }
            val configValue = if (selectedItem != null && index == selectedItem?.index) {
                configValues.second
            } else {
                configValues.first
            }
            val viewContainer = binding.root as FrameLayout
            val view = FastAdd.createFastAddView(viewContainer, contexts[index], fastAddKey, configValue)
            if (isTv) {
                configureFastAddView(viewContainer, view, index, obj, false)
            } else {
                viewContainer.setOnClickListener { selectItem(viewContainer, index, obj) }
            }
            containers[index] = viewContainer
        }

        private fun configureFastAddView(
            viewContainer: FrameLayout,
            view: FastAddView,
            index: Int,
            obj: JSONObject,
            fromAdapter: Boolean
        ) {
            view.view.apply {
                setOnClickListener { selectItem(viewContainer, index, obj) }
                setOnFocusChangeListener { _, hasFocus ->
                    // The item's colours follow the D-pad focus.
                    putViewData.invoke(index, contexts[index], hasFocus)
                    if (hasFocus) {
                        onFocus(index)
                        setFocusedView(view)
                    }
                }

                id = index
                // View ids equal positions, so index 3 links up to 2 and down to 4, and the last
                // index links down to itself.
                nextFocusUpId =
                    if (index != 0) {
                        index - 1
                    } else {
                        0
                    }
                nextFocusDownId =
                    if (index == items.length() - 1) {
                        index
                    } else {
                        index + 1
                    }
                isClickable = true
                isFocusable = true
                if (index == 0 && !hasInitialFocus) {
                    hasInitialFocus = true
                    requestFocus()
                }
                if (fromAdapter) {
                    // The newly selected view is recreated by selectItem, so it asks for focus
                    // again to keep D-pad focus on it.
                    requestFocus()
                }
                if (index == 0) {
                    // Position 0 hands upward focus to the view outside the list, which replaces
                    // the 0 set above.
                    nextFocusUpId = upFocusId
                }
            }
        }

        /**
         * Redraws the previous selection with the unselected key and config, then redraws the
         * tapped item with the selected ones, and only then records the new selection and notifies
         * the owner.
         */
        fun selectItem(
            viewContainer: FrameLayout,
            index: Int,
            obj: JSONObject
        ) {
            selectedItem?.let {
                // If the previous item's container was recycled, it is not redrawn here; when it
                // is bound again, it gets the unselected look because selectedItem has changed by
                // then.
                containers[it.index]?.let { container ->
                    if (isTv) {
                        putViewData.invoke(index, contexts[it.index], false)
                    }
                    val fastAddView =
                        FastAdd.createFastAddView(
                            container,
                            contexts[it.index],
                            jsonKeys.first,
                            configValues.first
                        )
                    if (isTv) {
                        configureFastAddView(
                            container,
                            fastAddView,
                            it.index,
                            it.obj,
                            false
                        )
                    }
                }
            }
            val fastAddView = FastAdd.createFastAddView(
                viewContainer,
                contexts[index],
                jsonKeys.second,
                configValues.second
            )
            if (isTv) {
                configureFastAddView(
                    viewContainer,
                    fastAddView,
                    index,
                    obj,
                    true
                )
            }
            FastAdd.currentObj = obj
            selectedItem = SelectedItem(obj, index)
            onSelected()
        }
    }
}
