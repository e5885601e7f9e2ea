package app.div.variables

import com.yandex.div.data.Variable
import kotlin.jvm.internal.Lambda

// Copies the value of the passed variable into [variable]; both types do the same.
class VariableSetterLambda : Lambda<Unit>, Function1<Variable, Unit> {
    val type: Int
    val variable: Variable

    constructor(
        variable: Variable,
        type: Int
    ) : super(1) {
        this.type = type
        this.variable = variable
    }

    fun setFrom(variable: Variable) {
        // Both branches call setValue the same way; [type] has no effect on the result.
        when (this.type) {
            0 -> this.variable.setValue(variable)
            else -> this.variable.setValue(variable)
        }
    }

    /**
     * Function1 entry point; the argument is the source value and [variable] is the one written
     * to.
     */
    override fun invoke(p1: Variable) {
        setFrom(p1)
    }
}
