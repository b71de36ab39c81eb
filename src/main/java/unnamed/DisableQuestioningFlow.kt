/*
 * Each collect call subscribes to the source afresh and passes every settings emission through
 * DisableQuestioningCollector, so it yields exactly one Boolean per settings value.
 */
package unnamed

import com.zoho.showtime.viewer.model.broadcast.SessionSettings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Maps session settings to whether questioning is disabled. */
class DisableQuestioningFlow(val source: Flow<SessionSettings?>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(DisableQuestioningCollector(collector))
    }
}
