// Stand-in for Google PAL (play-services-pal), which no registry serves. There is no ad service
// here: the loader completes at once with a fresh random nonce, so the requests that wait for it go out.
package com.google.ads.interactivemedia.pal

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class NonceLoader(private val context: Context, private val consentSettings: ConsentSettings) {

    fun loadNonceManager(request: NonceRequest): Task<NonceManager> =
        Tasks.forResult(NonceManager(UUID.randomUUID().toString().replace("-", "")))
}

class NonceManager internal constructor(val nonce: String)
