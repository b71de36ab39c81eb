/*
 * Maps each access request state to true only when it is Waiting, and passes that flag downstream.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class RemotePublisherFailureCheckCollector(
    val downstream: FlowCollector<Boolean>
) : FlowCollector<AccessRequestState> {

    override suspend fun emit(value: AccessRequestState) {
        downstream.emit(value is AccessRequestState.Waiting)
    }
}
