package player.callbacks

import com.dradarex.android.ui.player.PlayerFragment
import com.dradarex.android.ui.player.epg.EpgProgramState

/**
 * Handles EPG state on the phone player. A null state is ignored, and any other state must be an
 * EpgProgram or the cast throws; its program is loaded as the current one, and a pending
 * play-start event is tracked once.
 */
class PlayerEpgStateCallback(private val fragment: PlayerFragment) : (EpgProgramState?) -> Unit {
    override fun invoke(state: EpgProgramState?) {
        state?.let {
            val programs = (state as EpgProgramState.EpgProgram).program

            fragment.loadCurrentProgram(programs)

            if (fragment.viewModel.trackPlayStartEvent == true) {
                fragment.trackPlayStart()
                // Clearing the flag stops later EPG updates from tracking play start again.
                fragment.viewModel.trackPlayStartEvent = false
            }
        }
    }
}
