/*
 * Adapts a Kotlin function over a list into a ListValidator, so isValid just returns what the
 * wrapped function returns; equals and hashCode both use that function, so two adapters around the
 * same function compare equal.
 */
package app.div.variables

import ui.callbacks.ValueFormatterLambda
import com.yandex.div.internal.parser.ListValidator
import kotlin.jvm.internal.FunctionAdapter

class FunctionListValidator(function: ValueFormatterLambda) : ListValidator<Any>, FunctionAdapter {

    val function: Function1<List<Any>, Boolean> = function

    override val functionDelegate: Function<*>
        get() = function

    override fun isValid(list: List<Any>): Boolean =
        function.invoke(list)

    override fun equals(other: Any?): Boolean {
        if ((other is ListValidator<*>) && (other is FunctionAdapter)) {
            // The other object's functionDelegate is compared, so an equal adapter must also be
            // both a ListValidator and a FunctionAdapter.
            return (function == other.functionDelegate)
        }
        return false
    }

    override fun hashCode(): Int =
        function.hashCode()
}
