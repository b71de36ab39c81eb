/*
 * Maps each incoming session state to whether it is connected and forwards that boolean to the
 * wrapped collector, one emission per state.
 */
package com.zoho.showtime.viewer.remote.session

import kotlinx.coroutines.flow.FlowCollector
import unnamed.ConfStates

class ActiveSpeakerFilterCollector(
    private val flowCollector: FlowCollector<Boolean>
) : FlowCollector<ConfStates.SessionState> {
    override suspend fun emit(value: ConfStates.SessionState) {
        flowCollector.emit(value.isConnected())
    }
}
