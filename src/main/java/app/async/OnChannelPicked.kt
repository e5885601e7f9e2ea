/*
 * Handles a picked channel by first recording the current screen name in DataHolder, then either
 * navigating to live TV or starting the player with the channel's content model.
 */
package app.async

import com.dradarex.android.data.models.PageRow
import com.dradarex.android.data.singletons.DataHolder
import com.dradarex.android.domain.models.ContentModel
import com.dradarex.android.domain.models.ContentType
import com.dradarex.android.ui.base.BaseFragment

class OnChannelPicked(
    private val screenNameExact: Boolean,
    private val screenName: String,
    private val roomSuffix: String,
    private val row: PageRow,
    private val fragment: BaseFragment<*>,
) : (Any?) -> Unit {
    override fun invoke(channel: Any?) {
        val contentModel = channel as ContentModel
        // Example: screenName "Home/" with suffix "_2" and screenNameExact false stores "Home/_2".
        DataHolder.currentScreen = if (screenNameExact) screenName else "$screenName$roomSuffix"
        // The test uses the raw screenName, not the stored name, and also needs the row to have an
        // entity id; otherwise the channel plays directly.
        if (screenName == "Home/" && row.rowEntityId != null) {
            fragment.navigateToLiveTv(contentModel.id)
        } else {
            fragment.startPlayer(ContentType.Channels, contentModel)
        }
    }
}
