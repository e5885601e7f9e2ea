package app.seasons

import com.dradarex.android.domain.models.ContentModel
import com.dradarex.android.ui.tv_shows.SelectSeasonTvFragment

class SelectSeasonTvArgumentProvider(private val fragment: SelectSeasonTvFragment) : Function0<ContentModel> {

    override fun invoke(): ContentModel {
        // Returns ContentModel.empty() when the "tv_show" argument is absent.
        return fragment.arguments?.let {
            if (it.containsKey("tv_show")) it else null
        }?.getParcelable<ContentModel>("tv_show") ?: ContentModel.empty()
    }
}
