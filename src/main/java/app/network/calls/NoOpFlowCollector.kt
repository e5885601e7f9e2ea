/*
 * Implements a suspend function type taking a FlowCollector; invoking it emits nothing and
 * returns.
 */
package app.network.calls

import kotlinx.coroutines.flow.FlowCollector

class NoOpFlowCollector : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        // nothing to do
    }
}
