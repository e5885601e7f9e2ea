/*
 * Builds a phone bottom sheet from a FastAdd layout. newInstance packs the channel and the
 * programme's event JSON into the arguments. onCreateView reads them back, hands them with a
 * custom views context to PutDataViewModel, and then builds the view from channel_info.json inside
 * the container.
 */
package com.dradarex.android.ui.live

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.tordanor.fastadd.FastAdd
import com.dradarex.android.R
import com.dradarex.android.domain.models.ContentModel
import com.dradarex.android.ui.base.PutDataViewModel
import com.dradarex.android.utils.getJsonConfigValue
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONObject

/**
 * Bottom sheet with the channel and the selected programme of the live screen on phones; its
 * "close" action dismisses it.
 */
@AndroidEntryPoint
class InfoBottomSheetFragment : Hilt_InfoBottomSheetFragment() {

    companion object {
        private const val CHANNEL_KEY = "channel"
        private const val PROGRAM_EVENT_KEY = "program_event"
        private const val CHANNEL_INFO_KEY = "channel_info.json"

        /** The programme travels as its event JSON, which is all the sheet shows of it. */
        fun newInstance(channel: ContentModel, program: com.dradarex.android.ui.models.Program) =
            InfoBottomSheetFragment().apply {
                // The event is stored as its string form and rebuilt into a JSONObject in
                // onCreateView, so the arguments hold only values a Bundle can store and survive
                // recreation.
                arguments = bundleOf(CHANNEL_KEY to channel, PROGRAM_EVENT_KEY to program.event.toString())
            }
    }

    private val putDataViewModel: PutDataViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.info_bottom_sheet_layout, container, false)
        // When the arguments are missing, a null channel and a null event are passed on as they
        // are.
        val channel = arguments?.getParcelable<ContentModel>(CHANNEL_KEY)
        val event = arguments?.getString(PROGRAM_EVENT_KEY)?.let { JSONObject(it) }
        val viewsContext = FastAdd.createCustomViewsContext(requireActivity()) { value, _ ->
            // Only the "close" value does anything: it dismisses the sheet.
            if (value == "close") dismiss()
        }
        // The data is put into the views context before the view is created from it.
        putDataViewModel.putInfoBottomSheetData(requireContext(), viewsContext, channel, event)
        FastAdd.createFastAddView(
            view.findViewById<FrameLayout>(R.id.container),
            viewsContext,
            CHANNEL_INFO_KEY,
            activity.getJsonConfigValue(CHANNEL_INFO_KEY)
        )
        return view
    }
}
