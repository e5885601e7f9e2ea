/*
 * Forwards focus changes on a program card: first to the holder, which redraws the card's state,
 * then to the adapter with the card's position.
 */
package app.live.epg

import android.view.View
import com.dradarex.android.ui.live.ProgramsAdapter
import com.dradarex.android.ui.models.Program

class ProgramFocusListener(
    private val holder: ProgramsAdapter.BaseProgramViewHolder,
    private val program: Program,
    private val position: Int,
    private val isCurrent: Boolean,
    private val adapter: ProgramsAdapter
): View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        holder.applyCardState(program, position, isCurrent, hasFocus)
        // A null view throws here, after the card state has already been applied.
        adapter.onFocusChanged(v!!, position, hasFocus)
    }

}
