/*
 * Builds a new OkHttpClient with default settings each time it is invoked.
 */
package analytics.network

import okhttp3.OkHttpClient

internal object OkHttpClientFactory : () -> OkHttpClient {
    override fun invoke(): OkHttpClient {
        return OkHttpClient.Builder().build()
    }
}
