/*
 * Implements a one-argument function whose behaviour is fixed by the action code given at
 * construction. Each call casts its argument to the type that code expects, and a wrong type
 * throws ClassCastException. The codes format map entries, strings and bytes as text, log
 * DataStore corruption and return empty preferences, set lenient JSON options, return payload
 * models or their results, and find a view's parent. Codes outside 0 to 28 fall to the else
 * branch.
 */
package app.session

import android.util.Log
import android.view.View
import android.view.ViewParent

import androidx.datastore.core.CorruptionException
import androidx.datastore.preferences.core.emptyPreferences
import androidx.viewbinding.ViewBinding

import com.google.firebase.sessions.ProcessDetailsProvider
import com.tordanor.fastadd.FastAdd
import com.tordanor.fastadd.ui.view.FastAddView
import com.dradarex.android.data.models.CategoriesPayload
import com.dradarex.android.data.models.Category
import com.dradarex.android.data.models.HomePagePayload
import com.dradarex.android.data.models.IsQrCodeScannedModel
import com.dradarex.android.data.models.SocialLoginPayload

import kotlin.jvm.internal.Lambda

import kotlinx.serialization.json.JsonBuilder

import org.json.JSONObject

// Single-argument function whose behaviour is selected by [action].
class CallbackDispatcher(val action: Int) : Function1<Any?, Any?>, Lambda<Any?>(1) {

    override fun invoke(p1: Any?): Any? {
        return when (action) {
            1, 2, 3, 4, 5 -> {
                // Codes 1 to 5 return Unit once the cast succeeds.
                val input = p1 as ViewBinding
                Unit
            }

            6, 7 -> {
                // For key "Host" and value "x" the result is seven spaces then "Host: x". A null
                // key or value prints as null, while a key or value that is not a String throws.
                val input = p1 as Map.Entry<*, *>
                "       ${input.key as String?}: ${input.value as String?}"
            }

            // For " abc " the result is four spaces then "abc".
            8 -> "    " + (p1 as String).trim()
            9 -> {
                val exception = p1 as CorruptionException
                Log.w(
                    "FirebaseSessionsRepo",
                    "CorruptionException in sessions DataStore in " +
                            "${ProcessDetailsProvider.getProcessName()}.", exception
                )
                emptyPreferences()
            }

            10 -> {
                // Same as code 9 except for the log tag and the DataStore named in the message.
                val exception = p1 as CorruptionException
                Log.w(
                    "SessionsSettings",
                    "CorruptionException in settings DataStore in " +
                            "${ProcessDetailsProvider.getProcessName()}.", exception
                )
                emptyPreferences()
            }

            11, 12 -> {
                // The cast is nullable, so codes 11 and 12 are the only ones that accept null.
                val json = p1 as JSONObject?
                Unit
            }

            13 -> {
                val match = p1 as MatchResult
                // The match is not read. The result is the last element of
                // FastAdd.urlPathVariables, and last() throws if it is empty.
                FastAdd.urlPathVariables.last()
            }

            14 -> {
                val json = p1 as JSONObject
                null
            }

            15 -> {
                (p1 as Number).toInt()
                Unit
            }

            16 -> {
                val fastAddView = p1 as FastAddView
                Unit
            }

            17, 18 -> {
                // toByte keeps the low eight bits and %02x prints the byte unsigned, so 10 gives
                // "0a" and 255 gives "ff".
                val byteArray = (p1 as Number).toByte()
                "%02x".format(byteArray)
            }

            19, 20 -> {
                val jsonParser = p1 as JsonBuilder
                // These options let decoding skip JSON keys the target class lacks, and they leave
                // null properties out when encoding.
                jsonParser.ignoreUnknownKeys = true
                jsonParser.explicitNulls = false
                Unit
            }

            21, 23 -> {
                val reqSocialLoginPayload = p1 as SocialLoginPayload
                reqSocialLoginPayload
            }

            22 -> {
                val qrCodePayload = p1 as IsQrCodeScannedModel
                qrCodePayload
            }

            24, 26 -> {
                val getCategoriesPayload = p1 as CategoriesPayload
                getCategoriesPayload.results
            }

            25, 27 -> {
                val categoriesResult = p1 as Category
                categoriesResult
            }

            28 -> {
                val pageResult = p1 as HomePagePayload
                pageResult
            }

            0 -> {
                val view = p1 as View
                val parentView: ViewParent? = view.parent
                // Null when the view has no parent or its parent is not a View, as at the root of
                // a window.
                return parentView as? View
            }

            else -> {
                // Any other code is handled like 24 and 26 and expects a CategoriesPayload.
                val getCategoriesPayload = p1 as CategoriesPayload
                getCategoriesPayload.results
            }
        }
    }
}
