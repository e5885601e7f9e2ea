/*
 * Downloads a JSON object from uri, stores the string under key kid in the shared response
 * reference, and then signals condition so that a thread waiting on lock can read the result.
 * Errors are only logged, which leaves response unchanged.
 */
package app.security

import android.util.Log
import com.facebook.internal.security.OidcSecurityUtil
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlin.jvm.internal.Ref
import org.json.JSONObject

class PublicKeyFetcher(
    private val uri: URL,
    private val response: Ref.ObjectRef<String?>,
    private val kid: String,
    private val lock: ReentrantLock,
    private val condition: Condition,
) : Runnable {
    override fun run() {
        val publicKeyConnection = uri.openConnection() as HttpURLConnection
        try {
            val stream = publicKeyConnection.inputStream
            val reader = BufferedReader(InputStreamReader(stream, Charsets.UTF_8))
            val jsonString = reader.readText()
            publicKeyConnection.inputStream.close()
            // optString does not throw when kid is absent, unlike getString.
            val publicKey = JSONObject(jsonString).optString(kid)
            response.element = publicKey
        } catch (e: Exception) {
            Log.d(
                OidcSecurityUtil::class.java.name,
                e.message ?: "Error getting public key",
            )
        } finally {
            publicKeyConnection.disconnect()
            // Signalling in finally wakes the waiter after both success and failure, and the lock
            // has to be held to signal.
            lock.withLock {
                condition.signal()
            }
        }
    }
}
