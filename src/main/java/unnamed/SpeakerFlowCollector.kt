/*
 * Follows a flow of flows of speaker data. Each new inner flow from the outer flow cancels
 * collection of the previous one, so only the latest inner flow feeds a SpeakerLogCoroutine built
 * from the scope and publisher.
 */
package unnamed

import com.zoho.showtime.viewer.remote.session.ActiveSpeakerVideoViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

class SpeakerFlowCollector(
    private val talkingDataFlow: Flow<Flow<Any?>>,
    private val publisher: ActiveSpeakerVideoViewModel,
    private val scope: ro3
) {

    suspend fun collectSpeakers() {
        talkingDataFlow.collectLatest { talkingData ->
            if (DebugFlags.enabled) {
                // Logging errors are swallowed, so debug output can never stop speaker collection.
                try {
                    AppGlobals.analytics.logDebug(
                        publisher.javaClass.simpleName + ":" + System.identityHashCode(
                            publisher
                        ),
                        "getCurrentSpeakerFlow() publisherDataFlow.collectLatest called with: talkingDataFlow = [$talkingData]"
                    )
                } catch (e: Exception) {
                    // no-op
                }
            }
            talkingData.collectLatest(
                SpeakerLogCoroutine(
                    scope,
                    publisher,
                    null
                )
            )
        }
    }
}
