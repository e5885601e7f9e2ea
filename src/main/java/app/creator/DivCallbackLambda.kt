/*
 * Routes a two-argument callback by kind, and the three constructor slots mean different things
 * per kind: 0 opens the genres dialog on "popup", 1 and 3 parse an array object, 2 converts and
 * validates an array value, and others handle a failed file visit. Slots are cast on use, so a
 * mismatched slot throws ClassCastException.
 */
package app.creator

import com.dradarex.android.domain.models.ContentType
import com.dradarex.android.domain.models.TagContent
import com.dradarex.android.ui.creator.CreatorFragment
import com.yandex.div.internal.parser.ValueValidator
import com.yandex.div.internal.parser.optSafe
import com.yandex.div.internal.parser.tryCreate
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.ParsingEnvironment
import com.yandex.div.json.ParsingErrorLogger
import com.yandex.div.json.ParsingException
import com.yandex.div.json.dependencyFailed
import com.yandex.div.json.invalidValue
import com.yandex.div.json.missingValue
import java.io.IOException
import java.nio.file.FileVisitResult
import java.nio.file.Path
import paths.FileVisitHelper
import org.json.JSONArray
import org.json.JSONObject

class DivCallbackLambda(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?
) : (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?, extra: Any?): Any? {
        when (kind) {
            0 -> {
                if (input as String == "popup") {
                    (first as CreatorFragment).showGenresDialog(second as List<TagContent>, third as ContentType)
                }
                // Returns Unit whether or not the dialog opened.
                return Unit
            }

            1, 3 -> return parseElement(input as JSONArray, (extra as Number).toInt())

            2 -> {
                val id = (extra as Number).toInt()
                val json = input as JSONArray
                // Slot first is the key named in errors, second the converter and third the
                // validator.
                val jsonValue = optSafe(json, id) ?: throw missingValue(json, first as String, id)
                val result = try {
                    (second as (Any?) -> Any?)(jsonValue)
                } catch (e: Exception) {
                    // A converter exception is treated like a null result and reported with the
                    // raw value.
                    null
                }
                if (result == null) throw invalidValue(json, first as String, id, jsonValue)
                val validated = if ((third as ValueValidator).isValid(result)) result else null
                // A rejected result is reported with the converted value, not the raw one.
                return validated ?: throw invalidValue(json, first as String, id, result)
            }

            else -> {
                val file = input as Path
                val failure = extra as IOException?
                if (failure == null) return FileVisitResult.CONTINUE
                // Slot first is the failure handler; second and third are paths passed along with
                // the visited file.
                return FileVisitHelper.visitFileFailed(
                    first as (Path, Path, Exception) -> Any,
                    second as Path,
                    third as Path,
                    file,
                    failure
                )
            }
        }
    }

    // Kind 1 parses leniently and yields null, other kinds require a valid element
    @Suppress("UNCHECKED_CAST")
    fun parseElement(array: JSONArray, index: Int): JSONSerializable? {
        if (kind == 1) {
            // Kind 1 slots are factory, environment and error logger; a missing object gives null.
            val item = array.optJSONObject(index) ?: return null
            return tryCreate(
                first as (ParsingEnvironment, JSONObject) -> JSONSerializable?,
                second as ParsingEnvironment,
                item,
                third as ParsingErrorLogger,
            )
        }
        // Other kinds use key, factory and environment; a missing object throws missingValue.
        val item = array.optJSONObject(index) ?: throw missingValue(array, first as String, index)
        return try {
            (second as (ParsingEnvironment, JSONObject) -> JSONSerializable)(third as ParsingEnvironment, item)
        } catch (exc: ParsingException) {
            // Wraps the factory's ParsingException so the error names the array key and index.
            throw dependencyFailed(array, first as String, index, exc)
        }
    }
}
