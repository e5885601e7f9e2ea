/*
 * A Runnable that moves focus to the program card just after or just before the fragment's focused
 * card index, using the holders saved in the adapter's bindings. It only re-enables focus movement
 * when the target card needs no collapse.
 */
package app.live.epg

import com.dradarex.android.ui.live.LiveTvFragment
import com.dradarex.android.ui.live.ProgramsAdapter

class FocusCardRunnable(
    private val adapter: ProgramsAdapter,
    private val fragment: LiveTvFragment,
    private val kind: Int,
) : Runnable {

    override fun run() {
        when (kind) {
            FOCUS_NEXT -> {
                val nextHolder =
                    adapter.bindings[fragment.viewModel.focusedCardIndex + 1] as ProgramsAdapter.SavedView
                nextHolder.binding.root.requestFocus()
                // If the card still needs to collapse, focusMoveAllowed is left as it was.
                if (!nextHolder.needToCollapse) fragment.focusMoveAllowed = true
                // Only forward moves reset the programs scroll offset to 0.
                fragment.programsScrollOffset = 0
            }
            else -> {
                val prevHolder =
                    adapter.bindings[fragment.viewModel.focusedCardIndex - 1] as ProgramsAdapter.SavedView
                prevHolder.binding.root.requestFocus()
                if (!prevHolder.needToCollapse) fragment.focusMoveAllowed = true
            }
        }
    }

    companion object {
        const val FOCUS_NEXT = 0
    }
}
