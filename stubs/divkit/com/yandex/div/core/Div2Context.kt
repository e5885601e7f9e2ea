// Stand-in for DivKit's Div2Context (com.yandex.div.core), which no registry serves: the context
// Div2Views are made in; it holds the configuration and the variables the cards read.
package com.yandex.div.core

import android.content.Context
import android.content.ContextWrapper
import androidx.lifecycle.LifecycleOwner
import com.yandex.div.core.expression.variables.DivVariableController

class Div2Context(
    baseContext: Context,
    val configuration: DivConfiguration,
    val lifecycleOwner: LifecycleOwner? = null,
) : ContextWrapper(baseContext) {

    val divVariableController = DivVariableController()
}
