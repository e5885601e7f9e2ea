/*
 * Extracts the payload of a successful network result and applies an optional transform to it,
 * running with no arguments as a Function0.
 */
package app.creators

import com.dradarex.android.data.models.ResponseBody
import com.dradarex.android.data.network.ResultWrapper

class SuccessPayloadMapper(
    private val result: ResultWrapper<*>,
    private val transform: ((Any?) -> Any?)?
) : Function0<Any?> {
    /**
     * Requires result to be a ResultWrapper.Success whose value is a ResponseBody. A null payload
     * or a null transform gives null; otherwise the transform's output is returned.
     */
    override fun invoke(): Any? {
        val payload = ((result as ResultWrapper.Success<*>).value as ResponseBody<*>).payload
        return payload?.let { value -> transform?.invoke(value) }
    }
}
