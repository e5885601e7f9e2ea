/*
 * Routes a click on the details screen by kind: 0 opens the creator's details, 1 starts the
 * player, and any other value opens the full content info. The first two set the fragment's
 * isNavigating flag before leaving.
 */
package app.details.actions

import android.view.View
import com.dradarex.android.domain.models.ContentModel
import com.dradarex.android.ui.details.DetailsTvFragment

class ContentClickListener constructor (
    val fragment: DetailsTvFragment,
    val contentModel: ContentModel,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                fragment.isNavigating = true
                contentModel.creator?.let { fragment.showCreatorDetails(it.id) }
            }
            1 -> {
                fragment.isNavigating = true
                fragment.startPlayer(fragment.contentType, contentModel)
            }
            else -> fragment.openContentFullInfo(contentModel, fragment.contentType)
        }
    }
}
