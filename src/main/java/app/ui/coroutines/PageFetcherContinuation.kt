/*
 * Serves as the resumable frame for the fetcher's a method, keeping the fetcher and a paging
 * source across a suspension. On resume, invokeSuspend saves the delivered result, sets the top
 * bit of label and calls owner.a again with a null first argument and this frame.
 */
@file:Suppress(
    "INVISIBLE_MEMBER",
    "INVISIBLE_REFERENCE",
    "EXPOSED_SUPER_CLASS",
    "EXPOSED_PARAMETER_TYPE",
    "EXPOSED_PROPERTY_TYPE"
)

package app.ui.coroutines

import androidx.paging.PageFetcher
import androidx.paging.PagingSource
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Holds the suspended state of PageFetcher.a.
class PageFetcherContinuation(
    @JvmField val owner: PageFetcher<*, *>,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    @JvmField
    var result: Any? = null

    @JvmField
    var label = 0

    @JvmField
    var savedFetcher: PageFetcher<*, *>? = null

    @JvmField
    var pagingSource: PagingSource<*, *>? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        return owner.a(null, this)
    }
}
