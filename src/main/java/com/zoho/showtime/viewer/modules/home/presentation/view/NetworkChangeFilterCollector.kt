/*
 * Passes on only the true values of a connection flow. When debug logging is on, it logs every
 * value first, and any exception from the logger is dropped so logging cannot stop the flow.
 */
package com.zoho.showtime.viewer.modules.home.presentation.view

import kotlinx.coroutines.flow.FlowCollector
import unnamed.AppGlobals
import unnamed.DebugFlags

class NetworkChangeFilterCollector(
    private val downstream: FlowCollector<Boolean>,
    private val presentationFragment: PresentationFragment
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (DebugFlags.isLoggingEnabled) {
            try {
                AppGlobals.analytics.logDebug(
                    presentationFragment.javaClass.simpleName + ":" + System.identityHashCode(presentationFragment),
                    "networkChangeFlow() filter called with: isConnected = [$value]"
                )
            } catch (e: Exception) {
            }
        }
        // False values stop here. Each true value goes downstream, repeats included.
        if (value) {
            downstream.emit(value)
        }
    }
}
