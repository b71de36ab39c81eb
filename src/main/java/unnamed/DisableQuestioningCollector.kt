/*
 * Turns nullable session settings into a Boolean for the wrapped collector: a null settings value
 * gives false, and otherwise its disableQuestioning flag is forwarded.
 */
package unnamed

import com.zoho.showtime.viewer.model.broadcast.SessionSettings
import kotlinx.coroutines.flow.FlowCollector

class DisableQuestioningCollector(val collector: FlowCollector<Boolean>) : FlowCollector<SessionSettings?> {
    override suspend fun emit(value: SessionSettings?) {
        val disableQuestioning = value != null && value.disableQuestioning
        collector.emit(disableQuestioning)
    }
}
