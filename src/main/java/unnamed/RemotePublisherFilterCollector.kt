/*
 * Passes on access request pairs only when they carry no request or a request for the view model's
 * current talk, so data for other talks never reaches downstream.
 */
package unnamed

import com.zoho.showtime.viewer.model.broadcast.access.AccessRequestData
import kotlinx.coroutines.flow.FlowCollector

class RemotePublisherFilterCollector(
    val downstream: FlowCollector<Pair<AccessRequestData, Boolean>>,
    val viewModel: RemotePublisherViewModel
) : FlowCollector<Pair<AccessRequestData, Boolean>> {

    override suspend fun emit(value: Pair<AccessRequestData, Boolean>) {
        val data = value.first
        // Data without an access request is always passed on; otherwise it has to belong to the current talk
        val isSameTalk = data.accessRequest == null || data.accessRequest?.talkId == viewModel.talkId
        if (!isSameTalk) {
            // Pairs from another talk are logged only when DebugFlags is enabled, and any
            // exception from analytics is swallowed so the dropped pair never breaks collection.
            if (DebugFlags.enabled) {
                try {
                    AppGlobals.analytics.logError(
                        viewModel.javaClass.simpleName + ":" + System.identityHashCode(viewModel),
                        "accessRequestDataFlow emits data from different talk, so ignoring.. $data"
                    )
                } catch (e: Exception) {
                }
            }
        }
        // A pair from another talk is simply not emitted; the upstream flow keeps running.
        if (isSameTalk) {
            downstream.emit(value)
        }
    }
}
