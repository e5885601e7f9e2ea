// Stand-in for DivKit's DivVariableController (com.yandex.div.core.expression.variables), which no
// registry serves: stores the variables cards read as @{name} and tells the views shown when one changes.
package com.yandex.div.core.expression.variables

import com.yandex.div.data.Variable

class DivVariableController {

    private val variables = mutableMapOf<String, Variable>()
    private val observers = mutableListOf<(Variable) -> Unit>()

    fun putOrUpdate(variable: Variable) {
        variables[variable.name] = variable
        observers.forEach { it(variable) }
    }

    fun get(name: String): Variable? = variables[name]

    internal fun addObserver(observer: (Variable) -> Unit) {
        observers.add(observer)
    }
}
