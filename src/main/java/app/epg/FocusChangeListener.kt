/*
 * Each row's listener holds that row's expiry, position and texts, so onFocusChange needs only the
 * focus flag to recolor and report.
 */
package app.epg

import android.view.View
import com.dradarex.android.databinding.EpgEventLayoutTvBinding
import com.dradarex.android.ui.player.epg.EventsAdapter

/**
 * Focus listener of a TV event row: a focused row shows its texts as running, and the adapter's
 * onFocusChanged hears which program took focus.
 */
class FocusChangeListener(
    private val isExpired: Boolean,
    private val holder: EventsAdapter.EventsViewHolder,
    private val adapter: EventsAdapter,
    private val binding: EpgEventLayoutTvBinding,
    private val index: Int,
    private val title: String,
    private val description: String,
) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        // A past program is dimmed only while unfocused: with isExpired true and hasFocus true,
        // expired is false, so the focused past row looks current.
        val expired = isExpired && !hasFocus
        holder.applyTextColor(binding.startTime, expired)
        holder.applyTextColor(binding.title, expired)
        holder.applyTextColor(binding.startEndTime, expired, true)
        // Only gaining focus reports to the adapter, and the flag sent is the inverse of
        // isExpired; losing focus only recolors.
        if (hasFocus && v != null) adapter.onFocusChanged(!isExpired, v, index, title, description)
    }
}
