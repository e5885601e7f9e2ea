package app.topics2

import androidx.privacysandbox.ads.adservices.topics.TopicsManagerImplCommon
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Resumption state for the suspend call TopicsManagerImplCommon.a; setting the sign bit of label marks a resumed call.
class TopicsManagerContinuation(
    private val common: TopicsManagerImplCommon,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var manager: TopicsManagerImplCommon? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        // Holds the value the suspended step resumed with, for the re-entered call to read.
        this.result = result
        // Setting the sign bit tells the resumed call that this continuation already holds state,
        // so it continues from label instead of starting over.
        label = label or Int.MIN_VALUE
        return TopicsManagerImplCommon.a(common, null, this)
    }
}
