/*
 * Stores a controller and a variable array when built, so the update can wait for whoever executes
 * this Runnable; the controller is not called before run.
 */
package app.div.variables

import com.yandex.div.core.expression.variables.DivVariableController
import com.yandex.div.data.Variable

// Hands a copy of the variables to the controller; both types do the same.
class VariableUpdateRunnable : Runnable {
    val type: Int
    val controller: DivVariableController
    val variables: Array<Variable>

    constructor(
        controller: DivVariableController,
        variables: Array<Variable>,
        type: Int
    ) {
        this.type = type
        this.controller = controller
        this.variables = variables
    }

    override fun run() {
        val variableUpdateRunnable = this
        when (variableUpdateRunnable.type) {
            0 -> {
                // The spread operator passes the elements as varargs in a new array, so later
                // writes into [variables] do not reach the controller.
                variableUpdateRunnable.controller.a(*variableUpdateRunnable.variables)
            }

            else -> {
                variableUpdateRunnable.controller.a(*variableUpdateRunnable.variables)
            }
        }
    }
}
