/*
 * Gives creator screens their shared setup. It lazily reads the creator id and deeplink flag from
 * the arguments and owns a fragment-scoped CreatorViewModel. It builds a grid item decoration once
 * the view exists. It also sends a page-open analytics event whose route follows the selected
 * content type.
 */
package com.dradarex.android.ui.creator

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.viewModels
import com.dradarex.android.domain.models.ContentType
import com.dradarex.android.domain.models.Creator
import com.dradarex.android.ui.base.BaseFragment
import com.dradarex.android.ui.base.lists_utils.GridItemDecoration
import com.dradarex.android.utils.analytics.PageOpenEventSender
import com.dradarex.android.utils.analytics.ScreenRoute

open class BaseCreatorFragment(@LayoutRes contentLayoutId: Int) :
    BaseFragment<CreatorViewModel>(contentLayoutId) {

    companion object {
        const val CREATOR_ID = "creatorId"
        const val IS_DEEPLINK = "is_deeplink"
        const val CREATOR = "creator"
        const val CREATOR_PAGE = "Creator page/"

        const val SCROLL_HEIGHT_PERCENT = 0.82
        const val SCROLL_WIDTH_PERCENT = 0.88

        const val GRADIENT_SHOW_OFFSET = 20

        const val DIALOG_WIDTH_PERCENT = 0.6
        const val DIALOG_HEIGHT_PERCENT = 0.5
    }

    /**
     * requireArguments throws if the fragment has no arguments, and a missing key reads as 0.
     */
    val creatorId by lazy { requireArguments().getLong(CREATOR_ID) }
    val viewModel: CreatorViewModel by viewModels()
    /**
     * Missing arguments or a missing key both give false.
     */
    val isDeeplink by lazy { arguments?.getBoolean(IS_DEEPLINK) ?: false }

    /**
     * This is assigned only in onViewCreated, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var itemDecoration: GridItemDecoration

    var isPageOpenEventSent: Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        itemDecoration = GridItemDecoration(0, dpToPx(4))
    }

    /**
     * Any type other than Movies maps to the TV shows route. The name is empty while creatorInfo
     * holds null.
     */
    fun sendPageOpenEvent() {
        val route =
            if(viewModel.selectedContentType == ContentType.Movies) ScreenRoute.CreatorMovies else ScreenRoute.CreatorTvShows
        PageOpenEventSender.send(route, creatorId, (viewModel.creatorInfo.value as Creator?)?.name ?: "")
    }

}
