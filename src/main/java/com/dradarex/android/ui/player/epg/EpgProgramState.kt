/*
 * Program state for one channel: either Loading or a loaded JSONArray, which may be null.
 */
package com.dradarex.android.ui.player.epg

import org.json.JSONArray

sealed class EpgProgramState {
    data class EpgProgram(val program: JSONArray?) : EpgProgramState()
    data object Loading : EpgProgramState()
}
