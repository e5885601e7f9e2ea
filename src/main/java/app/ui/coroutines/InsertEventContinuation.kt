/*
 * Serves as the resumable frame for processInsert. Its fields keep the processor, the insert
 * event, three lists, five values, a flag and three indices across suspensions, and label records
 * which resume point to continue from. On resume, invokeSuspend saves the delivered result, marks
 * label and calls processInsert again with a null first argument and this frame.
 */
@file:Suppress(
    "INVISIBLE_MEMBER",
    "INVISIBLE_REFERENCE",
    "EXPOSED_SUPER_CLASS",
    "EXPOSED_PROPERTY_TYPE"
)

package app.ui.coroutines

import androidx.paging.PageEvent
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Holds the suspended state of InsertEventProcessor.processInsert.
class InsertEventContinuation(
    @JvmField val owner: InsertEventProcessor,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    @JvmField
    var thirdIndex = 0

    @JvmField
    var result: Any? = null

    @JvmField
    var label = 0

    @JvmField
    var receiver: InsertEventProcessor? = null

    @JvmField
    var insertEvent: PageEvent.Insert<*>? = null

    @JvmField
    var firstList: ArrayList<*>? = null

    @JvmField
    var secondList: ArrayList<*>? = null

    @JvmField
    var firstValue: Any? = null

    @JvmField
    var secondValue: Any? = null

    @JvmField
    var thirdValue: Any? = null

    @JvmField
    var fourthValue: Any? = null

    @JvmField
    var fifthValue: Any? = null

    @JvmField
    var thirdList: ArrayList<*>? = null

    @JvmField
    var flag = false

    @JvmField
    var firstIndex = 0

    @JvmField
    var secondIndex = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // The raw value is stored, so a failure stays in its boxed form for processInsert to
        // examine.
        this.result = result.value
        // Only the top bit is set; the lower bits keep the stored resume point unchanged.
        label = label or Int.MIN_VALUE
        return owner.processInsert(null, this)
    }
}
