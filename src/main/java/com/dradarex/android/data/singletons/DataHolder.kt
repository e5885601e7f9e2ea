/*
 * Keeps process-wide mutable app state in one Kotlin object: login-method flags, tablet size, the
 * current request payload, page focus position, and the player's content and origin. Fields have
 * no synchronization, and each starts at a fixed default such as false, zero, empty, null or a
 * chosen enum value until other code assigns it.
 */
package com.dradarex.android.data.singletons

import com.dradarex.android.data.models.PageRow
import com.dradarex.android.data.models.RequestPayload
import com.dradarex.android.domain.models.ContentModel
import com.dradarex.android.domain.models.ContentType
import com.dradarex.android.domain.models.Episode
import com.dradarex.android.domain.models.PlayerOpenFrom
import com.dradarex.android.ui.models.FocusEvent

object DataHolder {

    @JvmField
    var urlForRequest = ""

    fun getUrlForRequest() = urlForRequest

    var isFacebookEnabled: Boolean = false

    var isGoogleEnabled: Boolean = false

    var isAppleEnabled: Boolean = false

    var isQrCodeLoginEnabled: Boolean = false

    var tabletWidth: Int = 0

    var tabletHeight: Int = 0

    var isProfile = false

    var email = ""

    var requestPayload: RequestPayload? = null

    var adClientParams = ""

    var focusEvent: FocusEvent? = null

    var pageRow: PageRow = PageRow.empty()

    var carouselMovieIndex = 0

    var pageFocusId = 0

    var isPlayerOpen = false

    var playerContentType: ContentType = ContentType.Movies

    var playerContentModel: ContentModel? = null

    var playerOpenFrom = PlayerOpenFrom.Others

    var trackPlayStartOnLiveTv = true

    var selectedEpisode: Episode? = null

    var currentScreen = ""

    var isTrackCustomAnalytics = false

    var isSkipLanguage = false
}
