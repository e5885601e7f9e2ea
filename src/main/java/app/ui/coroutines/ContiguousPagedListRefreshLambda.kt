/*
 * A two-argument suspend lambda whose body makes one call, contiguousPagedList.a(firstFlag,
 * secondFlag), and then returns Unit. create copies the captured list and both flags into a new
 * instance bound to the given completion. invoke builds that copy and runs its body at once, so
 * the body never suspends.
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

class ContiguousPagedListRefreshLambda(
    @JvmField val contiguousPagedList: ContiguousPagedList<*, *>,
    @JvmField val firstFlag: Boolean,
    @JvmField val secondFlag: Boolean,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val firstFlag = this.firstFlag
        val secondFlag = this.secondFlag
        return ContiguousPagedListRefreshLambda(
            contiguousPagedList,
            firstFlag,
            secondFlag,
            completion as Continuation<Any?>
        )
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // The receiver p1 is dropped by create, so only the continuation in p2 matters; each call
        // runs on a fresh instance, never on this one.
        return (create(p1, p2 as Continuation<*>) as ContiguousPagedListRefreshLambda).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // If the lambda is resumed with a failure, the exception is rethrown here and the list is
        // not touched.
        result.throwOnFailure()
        this.contiguousPagedList.a(this.firstFlag, this.secondFlag)
        return Unit
    }
}
