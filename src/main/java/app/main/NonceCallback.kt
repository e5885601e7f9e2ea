/*
 * Listens to a nonce task: on success it passes the NonceManager's nonce, or an empty string when
 * that is null, to the callback; on failure it only logs, and the callback is never called.
 */
package app.main

import com.google.ads.interactivemedia.pal.NonceManager
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.dradarex.android.utils.Logger

class NonceCallback(
    private val callback: (String) -> Unit
) : OnSuccessListener<Any?>, OnFailureListener {

    override fun onSuccess(result: Any?) {
        (result as NonceManager?)?.nonce.let { it?:"" }.also(callback)
    }

    override fun onFailure(exception: Exception) {
        Logger.log("Nonce generation failed: ${exception.message}")
    }
}
