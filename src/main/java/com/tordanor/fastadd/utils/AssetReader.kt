/*
 * Builds JSONObject instances from an app asset file or from a JSON string.
 */
package com.tordanor.fastadd.utils

import android.content.Context
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException

class AssetReader {

    @Throws(IOException::class, JSONException::class)
    fun read(context: Context, filename: String): JSONObject {
        // Sizes the buffer from available(), fills it in one read and decodes it as UTF-8. It
        // throws IOException if the asset can't be opened, and JSONException if the text isn't a
        // JSON object.
        val inputStream = context.assets.open(filename)
        val size = inputStream.available()
        val buffer = ByteArray(size)
        inputStream.read(buffer)
        inputStream.close()
        val configStr = String(buffer, Charsets.UTF_8)
        return JSONObject(configStr)
    }

    @Throws(JSONException::class)
    fun readJsonString(json: String): JSONObject {
        return JSONObject(json)
    }
}
