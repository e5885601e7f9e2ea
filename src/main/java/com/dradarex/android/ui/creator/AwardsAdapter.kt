/*
 * Shows a list of awards, diffing each new list against the old one and creating holders that size
 * themselves from the two flags given at construction. The flags pass unchanged to every holder,
 * so the adapter has to be rebuilt to change them.
 */
package com.dradarex.android.ui.creator

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.dradarex.android.data.models.Award
import com.dradarex.android.databinding.AwardLayoutBinding

class AwardsAdapter(private val isTablet: Boolean, private val isTextVisible: Boolean) :
    ListAdapter<Award, AwardsViewHolder>(DiffCallback()) {
    override fun onBindViewHolder(holder: AwardsViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AwardsViewHolder =
        AwardsViewHolder(
            AwardLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            isTablet,
            isTextVisible
        )

    class DiffCallback : DiffUtil.ItemCallback<Award>() {
        // Identity depends on imageUrl alone, so two awards that share an image URL count as the
        // same item.
        override fun areItemsTheSame(oldAward: Award, newAward: Award): Boolean =
            oldAward.imageUrl == newAward.imageUrl

        // Once identity matches, a change in any compared field makes the list redraw that row.
        override fun areContentsTheSame(oldAward: Award, newAward: Award): Boolean =
            oldAward == newAward
    }
}
