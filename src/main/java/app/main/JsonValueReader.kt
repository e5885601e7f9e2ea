/*
 * Exposes BaseActivity.getValue as a JSONObject-to-String function; each mode branch makes the
 * same call, so mode does not affect the result.
 */
package app.main

import com.dradarex.android.ui.main.BaseActivity
import org.json.JSONObject

class JsonValueReader(
    private val receiver: BaseActivity,
    private val mode: Int
) : (JSONObject) -> String {
    private fun readValue(obj: JSONObject): String {
        return when (mode) {
            0 -> receiver.getValue(obj)
            1 -> receiver.getValue(obj)
            else -> receiver.getValue(obj)
        }
    }
    override fun invoke(p1: JSONObject): String {
        return readValue(p1)
    }
}
