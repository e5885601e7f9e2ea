/*
 * A two-argument suspend lambda that finishes a boundary step on a ContiguousPagedList. It calls
 * the boundary callback's onZeroItemsLoaded when notifyZeroItems is set, sets the list's s or t to
 * true when markFirst or markSecond is set, and then calls c(false). The flags only ever set s and
 * t to true and never clear them. create and invoke copy the captured values into a fresh instance
 * and run it at once.
 */
@file:Suppress(
    "INVISIBLE_MEMBER",
    "INVISIBLE_REFERENCE",
    "EXPOSED_SUPER_CLASS",
    "UNCHECKED_CAST"
)

package app.ui.coroutines

import androidx.paging.ContiguousPagedList
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure

class PagedListBoundaryLambda(
    @JvmField val contiguousPagedList: ContiguousPagedList<*, *>,
    @JvmField val notifyZeroItems: Boolean,
    @JvmField val markFirst: Boolean,
    @JvmField val markSecond: Boolean,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return PagedListBoundaryLambda(
            contiguousPagedList,
            notifyZeroItems,
            markFirst,
            markSecond,
            completion as Continuation<Any?>
        )
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as PagedListBoundaryLambda).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        result.throwOnFailure()
        val contiguousPagedList = this.contiguousPagedList
        if (notifyZeroItems) {
            // The boundary callback is asserted non-null, so a list without one throws
            // NullPointerException when notifyZeroItems is true.
            contiguousPagedList.boundaryCallback!!.onZeroItemsLoaded()
        }
        if (markFirst) {
            contiguousPagedList.s = true
        }
        if (markSecond) {
            contiguousPagedList.t = true
        }
        // The call to c(false) runs whatever the three flags are, including when all are false.
        contiguousPagedList.c(false)
        return Unit
    }
}
