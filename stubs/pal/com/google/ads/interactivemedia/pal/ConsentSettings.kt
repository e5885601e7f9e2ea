// Stand-in for Google PAL (play-services-pal), which no registry serves: the consent a nonce is
// requested under.
package com.google.ads.interactivemedia.pal

class ConsentSettings private constructor(val allowStorage: Boolean) {

    class Builder internal constructor() {
        private var allowStorage = false

        fun allowStorage(allow: Boolean) = apply { allowStorage = allow }

        fun build() = ConsentSettings(allowStorage)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
