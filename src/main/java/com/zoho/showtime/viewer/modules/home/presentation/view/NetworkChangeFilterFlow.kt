/*
 * Acts as a filter for true values over a connection flow: each collect wraps the given collector
 * in a new NetworkChangeFilterCollector and collects the upstream with it.
 */
package com.zoho.showtime.viewer.modules.home.presentation.view

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class NetworkChangeFilterFlow(
    private val upstream: Flow<Boolean>,
    private val presentationFragment: PresentationFragment
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(
            NetworkChangeFilterCollector(collector, presentationFragment)
        )
    }
}
