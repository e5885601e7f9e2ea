package com.tordanor.fastadd.data.network

import com.tordanor.fastadd.BuildConfig
import com.tordanor.fastadd.FastAdd
import com.tordanor.fastadd.data.network.interceptors.AddCookiesInterceptor
import com.tordanor.fastadd.data.network.interceptors.AddPrimaryLangInterceptor
import com.tordanor.fastadd.data.network.interceptors.CustomHeaderInterceptor
import com.tordanor.fastadd.data.network.interceptors.ReceivedCookiesInterceptor
import java.io.IOException
import javax.inject.Inject
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class FastAddNetworkService @Inject constructor(
  val receivedCookiesInterceptor: ReceivedCookiesInterceptor,
  val customHeaderInterceptor: CustomHeaderInterceptor,
  val addCookiesInterceptor: AddCookiesInterceptor,
  val addPrimaryLangInterceptor: AddPrimaryLangInterceptor,
) {
  fun makeApiRequest(
    endpoint: String,
    requestType: String,
    jsonBody: String,
    headers: JSONArray?,
    onSuccess: (JSONObject?) -> Unit = {},
    onError: (JSONObject?) -> Unit = {},
  ) {
    try {
      // A new client is built per call, so no connection pool or cookie state is shared between
      // requests through it.
      val builder = OkHttpClient.Builder()
      builder.addInterceptor(receivedCookiesInterceptor)
      builder.addInterceptor(customHeaderInterceptor)
      builder.addInterceptor(addCookiesInterceptor)
      builder.addInterceptor(addPrimaryLangInterceptor)

      val logging = HttpLoggingInterceptor()
      // BODY level, which logs all headers as well as bodies, only in debug builds; release builds
      // log nothing. Cookie headers are masked.
      logging.level = if (BuildConfig.DEBUG) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
      logging.redactHeader("Cookie")
      logging.redactHeader("Set-Cookie")
      builder.addInterceptor(logging)
      val client = builder.build()

      // Path placeholders in braces are replaced before the URL is built.
      val fullPath = if (endpoint.contains("{")) {
        // Each braced placeholder takes the value the latest setUtlPath saved: with "42" saved,
        // "users/{id}/items" becomes "users/42/items".
        Regex("\\{[^{}]*\\}").replace(endpoint) { FastAdd.urlPathVariables.last() }
      } else endpoint

      val request = when (requestType) {
        NetworkRequestType.GET.toString() -> Request.Builder()
          .url(FastAdd.urlForRequest + fullPath)
          .get()

        NetworkRequestType.POST.toString() -> Request.Builder()
          .url(FastAdd.urlForRequest + fullPath)
          .post(jsonBody.toRequestBody("application/json".toMediaType()))

        else -> null
      }
      // Request types other than GET and POST return without invoking either callback.
      if (request == null) return
      if (headers != null) {
        for (i in 0 until headers.length()) {
          val h = headers.optJSONObject(i)
          // Each header entry needs keys p0 and p1; a non-object entry makes h null and throws,
          // which reaches the outer catch and calls onError.
          request.addHeader(h.optString("p0"), h.optString("p1"))
        }
      }
      client.newCall(request.build()).enqueue(
        object : Callback {
          override fun onFailure(call: Call, e: IOException) {
            onError(null)
          }

          override fun onResponse(call: Call, response: Response) {
            val error = onError

            // The body can be read only once; an absent body is treated like an empty one.
            val body = response.body?.string()
            var json = JSONObject()
            // An empty body or "{}" skips parsing and, with a successful status, counts as success
            // with an empty object, since errorCode then defaults to 0.
            val isBodyEmpty = body.isNullOrEmpty() || body == "{}"
            if (!isBodyEmpty) {
              try {
                json = JSONObject(body)
              } catch (e: JSONException) {
                // Unparseable bodies report failure with null, the same as a network error.
                error(null)
                return
              }
            }

            // An unsuccessful HTTP status or a non-zero errorCode in the body marks the call as failed.
            if (response.isSuccessful && json.optInt("errorCode", 0) == 0) onSuccess(json)
            else error(json)
          }
        }
      )
    } catch (e: Exception) {
      // Errors thrown while building the request are reported through onError; exceptions from
      // inside the callbacks happen later and never reach this catch.
      onError(null)
    }
  }
}
