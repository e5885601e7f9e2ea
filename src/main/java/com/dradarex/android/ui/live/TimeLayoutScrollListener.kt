package com.dradarex.android.ui.live

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.dradarex.android.databinding.FragmentLiveBinding
import com.dradarex.android.utils.getDateByStartTime
import com.dradarex.android.utils.getMobileProgramMinuteWidth
import com.dradarex.android.utils.getTimeFromMillis
import com.dradarex.android.utils.getTimeMillis
import kotlin.jvm.internal.Ref

/**
 * Синхронизирует время и шкалу при горизонтальном скролле
 */
class TimeLayoutScrollListener(
    val scrollOffset: Ref.IntRef,
    val fragment: LiveFragment,
    val binding: FragmentLiveBinding
): RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        if (dx != 0) {
            val fragment = this.fragment
            val scrollOffset = this.scrollOffset
            // Running horizontal offset in px, shared with the owner through the IntRef.
            scrollOffset.element += dx;

            val binding = this.binding
            //Форматирование даты в TextView на основе времени
            val epgWidth: Double = scrollOffset.element.toDouble() / getMobileProgramMinuteWidth(fragment.requireContext()) * 60000
            val startTime: Long = fragment.dates.first.getTimeMillis() + epgWidth.toLong()

            binding.dateTextView.text = startTime.getTimeFromMillis().getDateByStartTime()

            //Устанавливаем видимость кнопок прокрутки
            binding.prevScrollButton.isVisible = startTime > fragment.dates.first.getTimeMillis()
            // The forward button hides once the offset is within 70 minutes' width plus 70 dp of
            // the full EPG width.
            binding.nextScrollButton.isVisible =
                scrollOffset.element.toDouble() < fragment.computeEpgWidth() - getMobileProgramMinuteWidth(fragment.requireContext()) * 70 - fragment.dpToPx(70)

            fragment.updateTimesListMargin()

            //Меняем отступ "линии" текущего времени
            var params: ConstraintLayout.LayoutParams
            // The time line shifts opposite to the scroll by dx, so it stays over the same time.
            with(binding.timeLine.layoutParams as ConstraintLayout.LayoutParams) {
                params = this
                fragment.setTimeLineMargin(this.marginStart - dx)
            }

            // When the start margin is under 148 dp the time line collapses, otherwise it expands.
            if (params.marginStart < fragment.dpToPx(148)) {
                fragment.collapseTimeLine()
            }
            else fragment.expandTimeLine()
        }
    }
}
