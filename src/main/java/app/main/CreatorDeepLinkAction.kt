/*
 * Turns a deep link's last path segment into a creator id and navigates to the creator screen,
 * choosing the TV destination when isTv is set.
 */
package app.main

import android.net.Uri
import androidx.core.os.bundleOf
import com.dradarex.android.R
import com.dradarex.android.ui.main.BaseActivity

class CreatorDeepLinkAction(
    private val uri: Uri,
    private val activity: BaseActivity,
    private val isTv: Boolean
) : () -> Unit {

    override fun invoke() {
        val creatorId = uri.lastPathSegment

        creatorId?.let {
            // A non-numeric segment makes toLong throw, and the catch swallows it, so nothing
            // navigates.
            try {
                val bundle = bundleOf(
                    "creatorId" to it.toLong(),
                    "is_deeplink" to true
                )
                val destination = if (isTv) R.id.navigation_creator_tv else R.id.navigation_creator
                activity.navigate(destination, bundle)
            } catch (ex: Exception) {
                // ignore bad deep link
            }
        }
    }
}
