/*
 * A suspend lambda whose receiver is a SimpleProducerScope; it builds and collects the fetcher's
 * event pipeline. The flow from pageFetcher.a is started with PageFetcherStartLambda and folded by
 * PageFetcherScanLambda from a null seed. Nulls are then filtered out, the result is mapped with a
 * latest-only transform, and it is collected into a collector that sends into the producer scope.
 * Both lambdas and the transform share one RemoteMediatorAccessor, which exists only when the
 * fetcher has a remote mediator. state is 0 before the first run and 1 while waiting for
 * collection to finish.
 */
@file:Suppress(
    "INVISIBLE_MEMBER",
    "INVISIBLE_REFERENCE",
    "EXPOSED_SUPER_CLASS",
    "EXPOSED_PARAMETER_TYPE",
    "EXPOSED_PROPERTY_TYPE",
    "UNCHECKED_CAST"
)

package app.ui.coroutines

import androidx.paging.PageFetcher
import androidx.paging.`PageFetcher$flow$1$invokeSuspend$$inlined$collect$1`
import androidx.paging.`PageFetcher$flow$1$invokeSuspend$$inlined$simpleMapLatest$1`
import androidx.paging.RemoteMediator
import androidx.paging.RemoteMediatorAccessor
import androidx.paging.SimpleProducerScope
import androidx.paging.simpleScan
import androidx.paging.simpleTransformLatest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onStart
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure

class PageFetcherFlowLambda(
    @JvmField val pageFetcher: PageFetcher<*, *>,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
    @JvmField
    var collectedValue: Any? = null

    @JvmField
    var state = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val pageFetcherFlowLambda = PageFetcherFlowLambda(pageFetcher, completion as Continuation<Any?>)
        // The producer scope arrives as p1 and is kept here for the body to read in state 0.
        pageFetcherFlowLambda.collectedValue = value
        return pageFetcherFlowLambda
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as PageFetcherFlowLambda).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineSuspended = COROUTINE_SUSPENDED
        // State 0 builds and starts the pipeline; state 1 means collection has ended and only its
        // result is checked.
        val i = this.state
        if (i == 0) {
            result.throwOnFailure()
            val simpleProducerScope = this.collectedValue as SimpleProducerScope<Any?>
            val pageFetcher = this.pageFetcher
            val mediator = pageFetcher.g as RemoteMediator<Any, Any>?
            val remoteMediatorAccessor = if (mediator != null) {
                RemoteMediatorAccessor(simpleProducerScope, mediator)
            } else {
                null
            }
            val flowOnStart = (pageFetcher.a.flow as Flow<Any?>).onStart(
                PageFetcherStartLambda(remoteMediatorAccessor, null) as suspend FlowCollector<Any?>.() -> Unit
            )
            // filterNotNull drops the null the fold begins from and any null it produces, so the
            // latest-only transform sees only real values.
            val flowSimpleMapLatest = flowOnStart
                .simpleScan(
                    null,
                    PageFetcherScanLambda(null, this, remoteMediatorAccessor) as suspend (Any?, Any?) -> Any?
                )
                .filterNotNull()
                .simpleTransformLatest(
                    `PageFetcher$flow$1$invokeSuspend$$inlined$simpleMapLatest$1`(null, this, remoteMediatorAccessor)
                        as suspend FlowCollector<Any?>.(Any) -> Unit
                )
            val collector = `PageFetcher$flow$1$invokeSuspend$$inlined$collect$1`(simpleProducerScope)
                as FlowCollector<Any?>
            // The state is advanced before collection starts, so a resume after suspension lands
            // in the state-1 branch instead of rebuilding the pipeline.
            this.state = 1
            // Collects with this lambda as the continuation, so a suspended collect resumes it in state 1.
            val collectResult = (suspend { flowSimpleMapLatest.collect(collector) })
                .startCoroutineUninterceptedOrReturn(this as Continuation<Unit>)
            // When collection suspends, the marker goes back to the caller; this lambda resumes
            // later with the collect result.
            if (collectResult === coroutineSuspended) {
                return coroutineSuspended
            }
        } else if (i != 1) {
            // Any state other than 0 or 1 is rejected.
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        } else {
            // After collection finishes, a failed result is rethrown; otherwise the lambda
            // completes with Unit.
            result.throwOnFailure()
        }
        return Unit
    }
}
