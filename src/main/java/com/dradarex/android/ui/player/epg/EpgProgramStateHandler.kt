/*
 * Reacts to each EpgProgramState the EPG fragment observes. Null and Loading states are ignored.
 * On the first program received it runs the one-time player tracking. It then shows one of two
 * views: the error view with fast-add info when the program array is null or empty, or the events
 * list and date strip built by initDatesStack. In both cases it hides the progress view and sets
 * datesTracked, so tracking does not repeat.
 */
package com.dradarex.android.ui.player.epg

import android.view.View
import com.tordanor.fastadd.utils.isTablet
import com.dradarex.android.R
import com.dradarex.android.data.singletons.DataHolder
import kotlin.jvm.functions.Function1

class EpgProgramStateHandler(private val fragment: EpgFragment): Function1<EpgProgramState?, Unit> {
    override fun invoke(value: EpgProgramState?) {
        if (value == null || value == EpgProgramState.Loading) return
        // Any state other than null or Loading is cast to EpgProgram, so any other subtype would
        // throw ClassCastException here.
        val program = (value as EpgProgramState.EpgProgram).program
        // Tracking is done only for the first program received
        if (!fragment.datesTracked) {
            // isPlayerOpenSent lives on the view model, so the player-open event is sent once per
            // view model rather than once per fragment.
            if (!fragment.viewModel.isPlayerOpenSent) {
                fragment.trackPlayerOpenEvent("")
                fragment.viewModel.isPlayerOpenSent = true
            }
            fragment.countContentLength(program)
            // When the flag is false, play start is skipped for this program, and the flag is set
            // so that a later first program does track it.
            if (DataHolder.trackPlayStartOnLiveTv)
                fragment.trackPlayStart()
            else DataHolder.trackPlayStartOnLiveTv = true
        }
        if (program == null || program.length() == 0) {
            fragment.binding.eventsList.visibility = View.GONE
            fragment.binding.datesScrollView.visibility = View.GONE
            fragment.binding.errorView.visibility = View.VISIBLE
            val info = fragment.getString(
                if (isTablet(fragment.requireContext())) R.string.no_epg_error_tablet_json else R.string.no_epg_error_json
            )
            fragment.setupFastAddView(fragment.binding.errorView, null, info)
            // An empty title is pushed so that no earlier live program title stays shown next to
            // the error.
            fragment.liveProgramContext.addData(
                mapOf("title" to ""))
            fragment.binding.liveProgramDescription.text = ""
        } else {
            fragment.binding.eventsList.visibility = View.VISIBLE
            fragment.binding.datesScrollView.visibility = View.VISIBLE
            fragment.binding.errorView.visibility = View.GONE

            fragment.initDatesStack(program)
        }
        fragment.binding.progressView.visibility = View.GONE
        fragment.datesTracked = true
    }

}
