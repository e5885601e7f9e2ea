package dalvaro

import com.yandex.div.core.util.DivTreeWalk
import com.yandex.div.core.util.isBranch
import com.yandex.div.core.util.isLeaf
import com.yandex.div.internal.core.DivItemBuilderResult
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div2.Div

/**
 * Expand Div tree nodes in depth-first order.
 *
 * @see DivTreeWalk
 */
// Normally returns the full Div tree without discarding any nodes, however,
// DivTreeWalk allows certain branches to be excluded using its filter callback
//
// DFS iterator of a hierarchy structure keeps track of the stack and moves up and down the hierarchy each iteration
// You can check further inner implementation in [WalkState] object
internal class DalvaRoIterator(
  val walk: DivTreeWalk,
  root: Div,
  val resolver: ExpressionResolver
) : AbstractIterator<DivItemBuilderResult>() {

  /**
   * The root goes through createState too, so a filtered-out root branch yields an empty
   * iteration.
   */
  private val stack = ArrayDeque<WalkState>().apply {
    addLast(createState(DivItemBuilderResult(root, resolver)))
  }

  override fun computeNext() {
    val nextResult = nextResult()
    if (nextResult != null) {
      setNext(nextResult)
    } else {
      done()
    }
  }

  private fun nextResult(): DivItemBuilderResult? {
    val topState = stack.lastOrNull() ?: return null

    val next = topState.nextItem()

    // An exhausted state is popped and the walk resumes with its parent's next child.
    if (next == null) {
      // No more actions for this state
      stack.removeLast()
      return nextResult()
    }

    // A branch returning itself must not be pushed again, or it would repeat forever. Leaves need
    // no state. Once the stack holds walk.e states, children are returned without being expanded.
    if (next == topState.item || isLeaf(next.div) || stack.size >= walk.e) {
      return next
    }

    // The pushed branch emits itself first on the recursive call, keeping depth-first pre-order.
    stack.addLast(createState(next))
    return nextResult()
  }

  private fun createState(result: DivItemBuilderResult): WalkState = if (isBranch(result.div)) {
    BranchWalkState(
      item = result,
      filter = walk.c,
      onFinish = walk.d
    )
  } else {
    LeafWalkState(result)
  }
}
