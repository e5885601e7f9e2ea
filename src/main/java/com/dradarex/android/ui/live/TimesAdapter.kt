/*
 * Binds a list of time labels to rows inflated from the mobile EPG time layout. On each bind the
 * label is hidden at index 0 and shown elsewhere, and its end margin is set from the mobile
 * per-minute program width.
 */
package com.dradarex.android.ui.live

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tordanor.fastadd.utils.dpToPx
import com.dradarex.android.databinding.EpgBoardTimeMobileBinding
import com.dradarex.android.utils.getMobileProgramMinuteWidth

class TimesAdapter(private val items: List<String>) : RecyclerView.Adapter<TimesAdapter.TimesViewHolder>() {
    override fun onBindViewHolder(holder: TimesViewHolder, position: Int) {
        holder.bind(items[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimesViewHolder {
        val binding = EpgBoardTimeMobileBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return TimesViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class TimesViewHolder(val binding: EpgBoardTimeMobileBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(time: String, index: Int) {
            // Set on every bind, so a recycled holder shows its label unless it is the first one.
            binding.timeView.visibility = if (index == 0) View.INVISIBLE else View.VISIBLE
            binding.timeView.text = time
            // The root was inflated with the RecyclerView as parent and not attached, so its
            // params are RecyclerView.LayoutParams.
            var params = binding.root.layoutParams as RecyclerView.LayoutParams
            // End margin is the width of MARGIN_IN_MINUTES minutes minus TIME_DELTA_MARGIN dp,
            // truncated by toInt. With a minute width of 10 px at density 1, this gives 10 * 30 -
            // 70 = 230 px.
            params.marginEnd = (getMobileProgramMinuteWidth(itemView.context) * MARGIN_IN_MINUTES - TIME_DELTA_MARGIN.dpToPx(itemView.context)).toInt()
            binding.root.layoutParams = params
        }
    }

    companion object {
        const val MARGIN_IN_MINUTES = 30
        const val TIME_DELTA_MARGIN = 70
    }
}
