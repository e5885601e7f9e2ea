/*
 * Posts an EpgProgram carrying the array stored in the response under the first key, which must
 * exist and be a String.
 */
package com.dradarex.android.ui.player.epg

import org.json.JSONObject

class ProgramArrayHandler(private val keys: List<Any?>, private val viewModel: EpgViewModel): Function1<JSONObject?, Unit> {
    override fun invoke(response: JSONObject?) {
        // A null response, or a missing or non-array value, posts an EpgProgram holding null.
        viewModel.programState
            .postValue(EpgProgramState.EpgProgram(response?.optJSONArray(keys.first() as String)))
    }

}
