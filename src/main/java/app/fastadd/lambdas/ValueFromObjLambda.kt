/*
 * Single shared function value that forwards a response and object pair to
 * FastAdd.getValueFromObj.
 */
package app.fastadd.lambdas

import com.tordanor.fastadd.FastAdd

import org.json.JSONObject

object ValueFromObjLambda {
    val VALUE_FROM_OBJ: (JSONObject, JSONObject) -> Any? = { response, obj -> FastAdd.getValueFromObj(response, obj) }
}
