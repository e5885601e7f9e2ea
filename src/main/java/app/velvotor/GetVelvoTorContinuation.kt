package app.velvotor

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class GetVelvoTorContinuation(
    private val getSDKVelvoTor: VelvoTorProvider,
    completion: Continuation<Any?>
) : ContinuationImpl(completion) {

    @JvmField
    var `L$0`: VelvoTorProvider? = null
    
    @JvmField
    var label = 0
    
    @JvmField
    var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Setting the top bit marks this as a resumed call, so getVelvoTor continues from label
        // rather than starting over.
        label = label or Int.MIN_VALUE
        return getSDKVelvoTor.getVelvoTor(this)
    }
}
