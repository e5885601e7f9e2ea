/*
 * Answers every response, null or not, by posting an EpgProgram holding no program array.
 */
package com.dradarex.android.ui.player.epg

import org.json.JSONObject

class EmptyProgramHandler(private val viewModel: EpgViewModel): Function1<JSONObject?, Unit> {
    override fun invoke(response: JSONObject?) {
        viewModel.programState.postValue(EpgProgramState.EpgProgram(null))
    }

}
