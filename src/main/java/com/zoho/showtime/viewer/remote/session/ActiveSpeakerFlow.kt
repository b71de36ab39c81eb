/*
 * A Flow<Boolean> that, on each collect, collects the source state flow anew and emits the
 * connected status of every state through ActiveSpeakerFilterCollector.
 */
package com.zoho.showtime.viewer.remote.session

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import unnamed.ConfStates

class ActiveSpeakerFlow(private val stateFlow: Flow<ConfStates.SessionState>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        stateFlow.collect(ActiveSpeakerFilterCollector(collector))
    }
}
