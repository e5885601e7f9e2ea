/*
 * Holds a Div2Context and writes key/value pairs into its variable controller, so the rendered
 * cards can read them as String, Integer or Double variables, and it records whether any value has
 * been stored.
 */
package com.tordanor.fastadd.ui.view

import com.yandex.div.core.Div2Context
import com.yandex.div.data.Variable

class ViewsContext(internal val context: Div2Context) {
    /**
     * Becomes false after the first stored entry and never returns to true.
     */
    var isDataEmpty = true
        private set

    fun <T> addData(data: Map<String, T>) {
        data.forEach {
            when (it.value) {
                is String -> {
                    context.divVariableController.putOrUpdate(
                        Variable.StringVariable(it.key, it.value as String)
                    )
                }
                is Int -> {
                    context.divVariableController.putOrUpdate(
                        Variable.IntegerVariable(it.key, it.value as Int)
                    )
                }
                is Double -> {
                    context.divVariableController.putOrUpdate(
                        Variable.DoubleVariable(it.key, it.value as Double)
                    )
                }
                else -> {
                    // This is a non-local return from addData: an entry of any other type ends the
                    // whole call, so later entries in the same map are not stored.
                    return
                }
            }
            isDataEmpty = false
        }
    }
}
