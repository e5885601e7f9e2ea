/*
 * Intercepts each DivKit action. It passes the action's log id as text and the hosting Android
 * view to a replaceable callback, then lets the default handler process the action.
 */
package com.tordanor.fastadd.ui.action_handlers

import android.view.View
import com.yandex.div.core.DivActionHandler
import com.yandex.div.core.DivViewFacade
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div2.DivAction

class ClickActionHandler(
    private var onClick: (id: String, view: View) -> Unit
) : DivActionHandler() {

    override fun handleAction(
        action: DivAction, view: DivViewFacade, resolver: ExpressionResolver
    ): Boolean {
        onClick.invoke(action.logId.rawValue.toString(), view.view)
        // The return value comes from the base class, so the callback never changes whether the
        // action counts as handled.
        return super.handleAction(action, view, resolver)
    }

    internal fun setOnItemClick(onItemClick: (id: String, view: View) -> Unit) {
        this.onClick = onItemClick
    }

}
