// Stand-in for Google PAL (play-services-pal), which no registry serves: what a nonce is asked for;
// the fields describe the player and the content the ad goes with.
package com.google.ads.interactivemedia.pal

/**
 * Each setter stores its value in a map under its own name, and build copies that map, so later
 * setter calls leave requests already built unchanged.
 */
class NonceRequest private constructor(val fields: Map<String, Any>) {

    class Builder internal constructor() {
        private val fields = mutableMapOf<String, Any>()

        fun descriptionURL(url: String) = set("descriptionURL", url)
        fun iconsSupported(supported: Boolean) = set("iconsSupported", supported)
        fun omidVersion(version: String) = set("omidVersion", version)
        fun omidPartnerVersion(version: String) = set("omidPartnerVersion", version)
        fun omidPartnerName(name: String) = set("omidPartnerName", name)
        fun playerType(type: String) = set("playerType", type)
        fun playerVersion(version: String) = set("playerVersion", version)
        fun ppid(ppid: String) = set("ppid", ppid)
        fun sessionId(sessionId: String) = set("sessionId", sessionId)
        fun supportedApiFrameworks(frameworks: Set<Int>) = set("supportedApiFrameworks", frameworks)
        fun willAdAutoPlay(autoPlay: Boolean) = set("willAdAutoPlay", autoPlay)
        fun willAdPlayMuted(muted: Boolean) = set("willAdPlayMuted", muted)

        private fun set(name: String, value: Any) = apply { fields[name] = value }

        fun build() = NonceRequest(fields.toMap())
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
