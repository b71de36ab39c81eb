/*
 * Turns each emitted list of publishers into an inner flow of the current speaker, so collectors
 * receive a flow of flows. Collecting the outer flow collects publisherDataFlow through the nested
 * collector. For every list, that collector emits either a one-shot null flow or a
 * CombinedSpeakerFlow over the publishers, gated by the shared media layout state.
 */
package unnamed
import unnamed.DebugFlags as Logging

import com.zoho.showtime.viewer.remote.session.ActiveSpeakerVideoViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow

class CurrentSpeakerFlow(
    private val publisherDataFlow: Flow<List<PublisherData>>,
    private val session: ActiveSpeakerVideoViewModel,
    private val myUser: MutableStateFlow<PublisherData?>
) : Flow<Flow<PublisherData?>> {

    class CurrentSpeakerFlowCollector(
        private val collector: FlowCollector<Flow<PublisherData?>>,
        private val session: ActiveSpeakerVideoViewModel,
        private val myUser: MutableStateFlow<PublisherData?>
    ) : FlowCollector<List<PublisherData>> {
        override suspend fun emit(dataList: List<PublisherData>) {
            logDebug(session) { "getCurrentSpeakerFlow() publisherDataFlow.map called with: dataList = [$dataList]" }
            collector.emit(
                if (dataList.isEmpty()) {
                    // With no publishers there is no speaker, so the inner flow emits null once
                    // and completes.
                    flow<PublisherData?> { emit(null) }
                } else {
                    // Each publisher gets its own CurrentSpeakerFlow2, built from its
                    // confUserIdFlow. The original list is passed along too.
                    CombinedSpeakerFlow(
                        dataList.map { CurrentSpeakerFlow2(it.confUser.confUserIdFlow, it) }.toTypedArray(),
                        session,
                        myUser,
                        dataList
                    ).combine(TalkState.mediaLayoutState) { state, model ->
                        state.takeIf {
                            // In SpotLight layout takeIf yields null, so the inner flow emits null
                            // while the layout stays SpotLight. It emits the combined state again
                            // once the layout changes.
                            model.activeLayout != MediaLayoutState.SpotLight
                        }
                    }
                }
            )
        }
    }


    override suspend fun collect(collector: FlowCollector<Flow<PublisherData?>>) {
        // The flow is cold: every collect starts a new collection of publisherDataFlow with a
        // fresh wrapper collector.
        publisherDataFlow.collect(CurrentSpeakerFlowCollector(collector, session, myUser))
    }
}

// Debug-only logging; any failure while logging is ignored.
private inline fun logDebug(owner: Any, message: () -> String) {
    if (Logging.isEnabled) {
        try {
            AppGlobals.analytics.log(
                owner.javaClass.simpleName + ":" + System.identityHashCode(owner),
                message()
            )
        } catch (e: Exception) {
        }
    }
}
