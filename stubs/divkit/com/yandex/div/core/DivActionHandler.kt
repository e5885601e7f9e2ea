// Stand-in for DivKit's DivActionHandler (com.yandex.div.core), which no registry serves: a click on
// a div with actions hands each action here. The default handler takes none of them.
package com.yandex.div.core

import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div2.DivAction

open class DivActionHandler {

    /** Returns true when the action was handled. */
    open fun handleAction(action: DivAction, view: DivViewFacade, resolver: ExpressionResolver): Boolean = false
}
