/*
 * Shows an EPG list in a RecyclerView that mixes String day titles with JSONObject program events.
 * Each row is inflated from a TV or phone layout, chosen by isTv. Events read start, stop, title
 * and time_left from their JSON. A non-empty time_left marks the live program: it gets a live
 * container filled through loadJsonView and shows the remaining time instead of a time range. On
 * TV each event row gets a focus listener, and the row at liveIndex takes focus once, guarded by
 * isLiveFocused. DiffCallback matches events by start and treats a changed time_left as changed
 * content, so updates rebind rows whose remaining time moved.
 */
package com.dradarex.android.ui.player.epg

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.async.ClickNoOpListener
import app.epg.FocusChangeListener
import com.dradarex.android.R
import com.dradarex.android.databinding.EpgEventLayoutBinding
import com.dradarex.android.databinding.EpgEventLayoutTvBinding
import com.dradarex.android.databinding.EpgTitleLayoutBinding
import com.dradarex.android.databinding.EpgTitleLayoutTvBinding
import com.dradarex.android.utils.formatDate
import com.dradarex.android.utils.formatTimeRange
import com.dradarex.android.utils.getLiveDescription
import com.dradarex.android.utils.isProgramPast
import org.json.JSONObject

/**
 * liveIndex is compared with the adapter position passed to bind, so it counts title rows as well
 * as events.
 */
class EventsAdapter(
    val isTv: Boolean,
    val liveIndex: Int = 0
) : ListAdapter<Any, RecyclerView.ViewHolder>(DiffCallback()) {

    /**
     * Defaults to a no-op, so the adapter works even if the owner never assigns a handler.
     */
    var onFocusChanged: (shouldSetTime: Boolean, focusedView: View, adapterIndex: Int, startTv: String, description: String) -> Unit =
        { _, _, _, _, _ -> }
    /**
     * Called with a live container and a JSON string resource whenever a live event is bound. What
     * it renders into the container is up to the owner.
     */
    var loadJsonView: (parent: FrameLayout, itemInfo: String) -> Unit = { _, _ -> }
    /**
     * Once set, the live row never requests focus again for this adapter, so rebinding it after
     * scrolling does not pull focus back.
     */
    var isLiveFocused = false

    // String items are day titles (type 1), JSONObject items are program events (type 2)
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is String -> 1
            is JSONObject -> 2
            else -> super.getItemViewType(position)
        }
    }

    /**
     * The holder type decides the cast, so the item at a position must still be the type that
     * created its holder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TitleViewHolder) {
            val item = getItem(position)
            holder.bind(item as String)
        } else if (holder is EventsViewHolder) {
            val event = getItem(position)
            holder.bind(event as JSONObject, position)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {

        // Types 1 and 2 match getItemViewType. Any other item type falls to the super value there
        // and throws here, so every item must be a String or a JSONObject.
        return when (viewType) {
            1 -> {
                val inflater: LayoutInflater = LayoutInflater.from(parent.context)
                val binding: ViewBinding =
                    if (isTv) EpgTitleLayoutTvBinding.inflate(
                        inflater,
                        parent,
                        false
                    ) else EpgTitleLayoutBinding.inflate(
                        inflater, parent, false
                    )
                TitleViewHolder(binding)
            }

            2 -> {
                val inflater: LayoutInflater = LayoutInflater.from(parent.context)
                val binding: ViewBinding =
                    if (isTv) EpgEventLayoutTvBinding.inflate(
                        inflater,
                        parent,
                        false
                    ) else EpgEventLayoutBinding.inflate(inflater, parent, false)
                EventsViewHolder(binding)
            }

            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    /**
     * binding is the TV or phone event binding depending on isTv, and bind casts it to the
     * matching class.
     */
    inner class EventsViewHolder(val binding: ViewBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(event: JSONObject, index: Int) {
            if (isTv) {
                val eventBinding = (binding as EpgEventLayoutTvBinding)
                val start = event.optString("start")
                val stop = event.optString("stop")
                val title = event.optString("title")
                val timeLeft = event.optString("time_left")
                val description = getLiveDescription(event)

                // Computed once and shared by the focus listener and the colour calls below, so
                // both agree on whether the program has ended.
                val isProgramPast = isProgramPast(stop)
                val context = itemView.context
                // Setting any click listener also makes the root clickable.
                eventBinding.root.setOnClickListener(ClickNoOpListener())
                eventBinding.root.onFocusChangeListener =
                    FocusChangeListener(
                        isExpired = isProgramPast,
                        holder = this,
                        adapter = this@EventsAdapter,
                        binding = eventBinding,
                        index = index,
                        title = title,
                        description = description,
                    )
                eventBinding.startTime.text = formatDate(start)
                eventBinding.title.text = title

                // An empty "time_left" means the program is not currently live
                if (timeLeft.isEmpty()) {
                    eventBinding.startEndTime.text =  formatTimeRange(start, stop)
                    eventBinding.liveContainer.visibility = View.GONE
                } else {
                    eventBinding.liveContainer.visibility = View.VISIBLE
                    // The live container is refilled on every bind of a live event, including
                    // recycled rows.
                    loadJsonView.invoke(
                        eventBinding.liveContainer,
                        context.getString(R.string.epg_live_container_tv_json)
                    )
                    eventBinding.startEndTime.text = timeLeft
                }
                // The start time and title use the default colour style, while the time range or
                // time left uses the second style.
                applyTextColor(eventBinding.startTime, isProgramPast)
                applyTextColor(eventBinding.title, isProgramPast)
                applyTextColor(eventBinding.startEndTime, isProgramPast, true)
                // Focus the live program only the first time it is bound
                if (!isLiveFocused && index == liveIndex) {
                    isLiveFocused = true
                    eventBinding.root.requestFocus()
                }
            } else {
                // Phone rows get no focus handling and colour their text directly instead of
                // through applyTextColor.
                val eventBinding = (binding as EpgEventLayoutBinding)
                val start = event.optString("start")
                val stop = event.optString("stop")
                val timeLeft = event.optString("time_left")

                eventBinding.startTime.text = formatDate(start)
                eventBinding.title.text = event.optString("title")
                val description = getLiveDescription(event)
                // Text is replaced only when non-empty. An empty description leaves a recycled
                // row's old text in place, hidden by the next line.
                if (description.isNotEmpty()) {
                    eventBinding.description.text = description
                }
                eventBinding.description.visibility = if (description.isNotEmpty()) View.VISIBLE else View.GONE
                val context = itemView.context
                if (timeLeft.isEmpty()) {
                    eventBinding.startEndTime.text = formatTimeRange(start, stop)
                    eventBinding.liveContainer.visibility = View.GONE
                    // The background is reset for non-live rows so that a recycled row that showed
                    // a live program does not keep the live colour.
                    eventBinding.root.setBackgroundResource(R.color.default_program_color)
                } else {
                    eventBinding.liveContainer.visibility = View.VISIBLE
                    loadJsonView.invoke(
                        eventBinding.liveContainer,
                        context.getString(R.string.epg_live_container_json)
                    )
                    eventBinding.startEndTime.text = timeLeft
                    eventBinding.root.setBackgroundResource(R.color.live_program_color)

                }

                // Only start time and title are recoloured here: ended programs use
                // selected_text_color and others use text_white. The phone startEndTime colour is
                // never set.
                val isExpired = isProgramPast(stop)
                eventBinding.startTime.setTextColor(
                    itemView.context.getColor(
                        if(isExpired) R.color.selected_text_color else R.color.text_white))
                eventBinding.title.setTextColor(itemView.context.getColor(
                    if(isExpired) R.color.selected_text_color else R.color.text_white))
            }
        }

        /**
         * Example: for a program not yet ended, startEndTime (second = true) gets
         * selected_text_color and the title gets focused_text_color. For an ended program, both
         * get default_text_color.
         */
        fun applyTextColor(view: TextView, isExpired: Boolean, second: Boolean = false) {
            val color = when {
                isExpired -> if (second) R.color.default_text_color else R.color.default_text_color
                else -> if (second) R.color.selected_text_color else R.color.focused_text_color
            }
            view.setTextColor(itemView.context.getColor(color))
        }
    }

    /**
     * binding is the TV or phone title binding per isTv. The root itself is the text view that
     * shows the day title.
     */
    inner class TitleViewHolder(val binding: ViewBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(title: String) {
            if (isTv) (binding as EpgTitleLayoutTvBinding).root.text = title
            else {
                (binding as EpgTitleLayoutBinding).root.text = title
            }
        }
    }

    companion object

    class DiffCallback : DiffUtil.ItemCallback<Any>() {

        /**
         * Two Strings are the same item when equal. Two JSONObjects are the same item when their
         * start values match. A String paired with a JSONObject, in either order, never matches.
         */
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
            return when {
                (oldItem is String && newItem !is String) || (oldItem !is String && newItem !is JSONObject) -> false
                else -> {
                    if (oldItem is String) {
                        oldItem == newItem
                    } else {
                        (oldItem as JSONObject).optString("start") == (newItem as JSONObject).optString(
                            "start"
                        )
                    }
                }
            }
        }

        /**
         * Example: two events sharing a start but with different time_left values are the same
         * item with changed contents, so the row is rebound with the new remaining time.
         */
        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
            return when {
                (oldItem is String && newItem !is String) || (oldItem !is String && newItem !is JSONObject) -> false
                else -> {
                    if (oldItem is String) {
                        oldItem == newItem
                    } else {
                        (oldItem as JSONObject).optString("time_left") == (newItem as JSONObject).optString(
                            "time_left"
                        )
                    }
                }
            }
        }
    }
}
