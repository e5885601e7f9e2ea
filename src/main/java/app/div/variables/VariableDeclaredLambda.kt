package app.div.variables

import com.yandex.div.core.expression.variables.VariableControllerImpl
import com.yandex.div.data.Variable
import kotlin.jvm.internal.Lambda

// Type 0 reports a declared variable to the controller; other types pass it to the controller's handler.
class VariableDeclaredLambda : Lambda<Unit>, Function1<Variable, Unit> {
    val type: Int
    val controller: VariableControllerImpl

    constructor(controller: VariableControllerImpl, type: Int) : super(1) {
        this.type = type
        this.controller = controller
    }

    fun handle(variable: Variable) {
        // Only type 0 goes through the declared-variable hook; every other value uses the
        // controller's plain handler.
        if (this.type != 0) {
            this.controller.a(variable)
            return
        }
        VariableControllerImpl.`_access$onVariableDeclared`(this.controller, variable)
    }

    override fun invoke(p1: Variable) {
        handle(p1)
    }
}
