/*
 * Returns its single item on the first call, then null on every later call.
 */
package dalvaro

import com.yandex.div.internal.core.DivItemBuilderResult

internal class LeafWalkState(
    override val item: DivItemBuilderResult,
) : WalkState {
    private var consumed = false

    override fun nextItem(): DivItemBuilderResult? {
        if (this.consumed) {
            return null
        }
        this.consumed = true
        return this.item
    }
}
