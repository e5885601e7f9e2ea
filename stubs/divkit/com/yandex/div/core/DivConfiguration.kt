// Stand-in for DivKit's DivConfiguration (com.yandex.div.core), which no registry serves: the image
// loader, action handler and fonts a Div2View renders with.
package com.yandex.div.core

import com.yandex.div.core.font.DivTypefaceProvider
import com.yandex.div.core.images.DivImageLoader

class DivConfiguration private constructor(
    val imageLoader: DivImageLoader,
    val actionHandler: DivActionHandler,
    val typefaceProvider: DivTypefaceProvider?,
    val supportHyphenation: Boolean,
    val visualErrorsEnabled: Boolean,
) {

    class Builder(private val imageLoader: DivImageLoader) {
        private var actionHandler = DivActionHandler()
        private var typefaceProvider: DivTypefaceProvider? = null
        /**
         * Div2View reads neither this nor visualErrorsEnabled; with them on, DivKit hyphenates
         * text and shows an error indicator.
         */
        private var supportHyphenation = false
        private var visualErrorsEnabled = false

        fun actionHandler(handler: DivActionHandler) = apply { actionHandler = handler }

        fun typefaceProvider(provider: DivTypefaceProvider) = apply { typefaceProvider = provider }

        fun supportHyphenation(enabled: Boolean) = apply { supportHyphenation = enabled }

        fun visualErrorsEnabled(enabled: Boolean) = apply { visualErrorsEnabled = enabled }

        fun build() = DivConfiguration(
            imageLoader, actionHandler, typefaceProvider, supportHyphenation, visualErrorsEnabled
        )
    }
}
