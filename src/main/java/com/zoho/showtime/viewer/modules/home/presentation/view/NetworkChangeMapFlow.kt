/*
 * Acts as a map from connection values to Unit: each collect wraps the given collector in a new
 * NetworkChangeMapCollector, whose emit does the refetch.
 */
package com.zoho.showtime.viewer.modules.home.presentation.view

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class NetworkChangeMapFlow(
    private val upstream: Flow<Boolean>,
    private val presentationFragment: PresentationFragment
) : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        upstream.collect(
            NetworkChangeMapCollector(collector, presentationFragment)
        )
    }
}
