/*
 * Adapts a context-and-highlight callback to a three-argument shape by dropping the position
 * argument.
 */
package app.fastadd.lambdas

import com.tordanor.fastadd.ui.view.ViewsContext

class ViewDataLambda(
    private val html: (ViewsContext, Boolean) -> Unit,
) : (Int, ViewsContext, Boolean) -> Unit {
    override fun invoke(@Suppress("UNUSED_PARAMETER") position: Int, context: ViewsContext, highlight: Boolean) {
        html(context, highlight)
    }
}
