/*
 * An arity-one suspend lambda: invoke takes a continuation, create binds a copy of the stored
 * function to it, and invokeSuspend runs the function synchronously and returns its value. There
 * is no suspension point, so any exception from the function goes straight to the caller.
 */
@file:Suppress(
    "INVISIBLE_MEMBER",
    "INVISIBLE_REFERENCE",
    "EXPOSED_SUPER_CLASS",
    "UNCHECKED_CAST"
)

package app.ui.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure

// Runs a plain function as the body of a suspend lambda.
class SuspendFunctionLambda<T>(
    @JvmField val function: () -> T,
    continuation: Continuation<Any?>?
) : SuspendLambda(1, continuation), Function1<Any?, Any?> {

    override fun create(completion: Continuation<*>): Continuation<Unit> {
        return SuspendFunctionLambda(this.function, completion as Continuation<Any?>)
    }

    override fun invoke(p1: Any?): Any? {
        // p1 is the completion itself; the function's result is returned directly rather than
        // through that continuation.
        return (create(p1 as Continuation<*>) as SuspendFunctionLambda<*>).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        result.throwOnFailure()
        return this.function.invoke()
    }
}
