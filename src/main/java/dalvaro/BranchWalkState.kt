/*
 * Yields one branch node for a depth-first walk. The first call returns the node itself, later
 * calls return its children one by one, and null ends the branch. A filter that rejects the node
 * ends the branch at once, with no children and no finish callback.
 */
package dalvaro

import com.yandex.div.core.util.getItems
import com.yandex.div.internal.core.DivItemBuilderResult
import com.yandex.div2.Div

internal class BranchWalkState(
    override val item: DivItemBuilderResult,
    private val filter: ((Div) -> Boolean)?,
    private val onFinish: ((Div) -> Unit)?,
) : WalkState {
    private var matched = false
    private var children: List<DivItemBuilderResult>? = null
    private var childIndex = 0

    override fun nextItem(): DivItemBuilderResult? {
        if (matched.not()) {
            val currentFilter = filter
            if (currentFilter != null && currentFilter(item.div).not()) {
                return null
            }
            matched = true
            return item
        }
        var list = children
        // Children are resolved on first need, then cached.
        if (list == null) {
            list = item.div.getItems(item.expressionResolver)
            children = list
        }
        var result: DivItemBuilderResult? = null
        if (childIndex < list.size) {
            result = list[childIndex++]
        } else {
            onFinish?.invoke(item.div)
        }
        return result
    }
}
