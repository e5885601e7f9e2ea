/*
 * Returns the ContentModel stored under "tv_show" in the fragment's arguments, or
 * ContentModel.empty() when the arguments are missing, lack that key, or hold null there.
 */
package app.seasons

import com.dradarex.android.domain.models.ContentModel
import com.dradarex.android.ui.tv_shows.SelectSeasonFragment

class SelectSeasonArgumentProvider(private val fragment: SelectSeasonFragment) : Function0<ContentModel> {

    override fun invoke(): ContentModel {
        return fragment.arguments?.let {
            if (it.containsKey("tv_show")) it else null
        }?.getParcelable<ContentModel>("tv_show") ?: ContentModel.empty()
    }
}
