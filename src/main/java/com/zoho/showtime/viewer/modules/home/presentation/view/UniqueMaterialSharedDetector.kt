package com.zoho.showtime.viewer.modules.home.presentation.view

import com.zoho.showtime.viewer.modules.home.presentation.view.videoFeed.VideoFeedItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import unnamed.AppGlobals
import unnamed.DebugFlags

/**
 * This class filters similar updates from the running talks flow and gives the state of running talks
 * based on the materials shown in the video feed
 *
 * When no material is shown in the video feed, the idle state is shared instead of the running talk state
 */
class UniqueMaterialSharedDetector(runningTalkResourceFlow: Flow<RunningTalkResourceState>) {

    /**
     * StateFlow skips a list equal to the current one. It starts empty, so combine has a feed
     * value from the start.
     */
    val stateFlow = MutableStateFlow<List<VideoFeedItem>>(emptyList())

    /**
     * Setter function that updates the material flow, value parameters can be used to update the state
     * without directly dealing with the value property
     */
    val dataSetter: (List<VideoFeedItem>) -> Unit = { data ->
        stateFlow.value = data
    }

    /**
     * Returning true marks new as a duplicate, and distinctUntilChanged drops it. The first
     * upstream value is always passed.
     */
    private val uniqueStateChangeComparator = { old: RunningTalkResourceState, new: RunningTalkResourceState ->

        if (DebugFlags.isDebugLoggingEnabled) {
            // Logging must never make the comparison throw.
            try {
                AppGlobals.analytics.logDebug(
                        javaClass.simpleName + ":" + System.identityHashCode(this),
                        "uniqueMaterialSharedObservable() called with: old = [$old], new = [$new]"
                )
            } catch (e: Exception) {
                // Logging failures are ignored
            }
        }
        when (new) {
            is RunningTalkResourceState.TestStopped,
            is RunningTalkResourceState.VideoLoadSuccess,
            is RunningTalkResourceState.PdfLoadSuccess,
            is RunningTalkResourceState.BreakoutOpened,
            RunningTalkResourceState.Dismissed,
            RunningTalkResourceState.Idle -> {
                // Equivalent only when equal to the previous state
                old == new
            }
            is RunningTalkResourceState.Presentation -> {
                // Equivalent when the talk resource is unchanged
                old is RunningTalkResourceState.Presentation &&
                        old.runningTalk.talkResourceId == new.runningTalk.talkResourceId
            }
            is RunningTalkResourceState.Screen -> {
                // Exhaustive over Screen. ChoosingScreen and Connecting are compared by full
                // equality, Stream only by streamId. A Stream that follows a non-Stream compares
                // null with a non-null id, so it is passed.
                when (new) {
                    is RunningTalkResourceState.Screen.ChoosingScreen,
                    is RunningTalkResourceState.Screen.Connecting -> {
                        // Equivalent only when equal to the previous state
                        old == new
                    }
                    is RunningTalkResourceState.Screen.Stream -> {
                        // Equivalent when the stream is unchanged
                        (old as? RunningTalkResourceState.Screen.Stream)?.streamId == new.streamId
                    }
                }
            }
            is RunningTalkResourceState.TestStarted -> {
                // Equivalent when the test is unchanged
                (old as? RunningTalkResourceState.TestStarted)?.testUniqueId == new.testUniqueId
            }
        }
    }

    /**
     * TestStopped is dropped only when it equals the previous state. A
     * Presentation with the same talkResourceId, or a Stream with the same streamId, is dropped
     * even if other fields changed.
     */
    private val distinctFlow = runningTalkResourceFlow.distinctUntilChanged(uniqueStateChangeComparator)

    /**
     * The state passes through only when the first feed item is an EmptyItem. Otherwise Idle is
     * sent in its place.
     */
    private val materialVisibilityMapper: suspend (RunningTalkResourceState, List<VideoFeedItem>) -> RunningTalkResourceState =
            { runningTalkResourceData, runningTalkList ->
                val isMaterialViewShown = runningTalkList.firstOrNull() is VideoFeedItem.EmptyItem
                if (DebugFlags.isDebugLoggingEnabled) {
                    // Logging must never make the mapping throw.
                    try {
                        AppGlobals.analytics.logDebug(
                                javaClass.simpleName + ":" + System.identityHashCode(this),
                                "uniqueMaterialSharedObservable() isMaterialViewShown: $isMaterialViewShown, runningTalkResourceData: $runningTalkResourceData"
                        )
                    } catch (e: Exception) {
                        // Logging failures are ignored
                    }
                }
                if (isMaterialViewShown) {
                    runningTalkResourceData
                } else {
                    RunningTalkResourceState.Idle
                }
            }

    /**
     * Emits on each change of either flow. A feed change re-emits the last distinct state, so
     * collectors can get the same state twice.
     */
    private val combinedFlow = combine(
            distinctFlow, stateFlow, materialVisibilityMapper
    )

    /**
     * Re-emits only the states that are allowed to be shown
     */
    val uniqueMaterialFlow: Flow<RunningTalkResourceState> = FilteredFlow(combinedFlow)

    class FilteredFlow(
            private val flow: Flow<RunningTalkResourceState>
    ) : Flow<RunningTalkResourceState> {

        override suspend fun collect(collector: FlowCollector<RunningTalkResourceState>) {
            flow.collect(FilteringCollector(collector))
        }

        class FilteringCollector(private val collector: FlowCollector<RunningTalkResourceState>) : FlowCollector<RunningTalkResourceState> {

            override suspend fun emit(value: RunningTalkResourceState) {
                // Filtering runs after the distinct step. A hidden Connecting or Dismissed state
                // is still the "previous" value for the next comparison.
                val allowedState = when (value) {
                    is RunningTalkResourceState.VideoLoadSuccess,
                    is RunningTalkResourceState.PdfLoadSuccess,
                    is RunningTalkResourceState.Presentation,
                    is RunningTalkResourceState.TestStarted,
                    is RunningTalkResourceState.TestStopped,
                    is RunningTalkResourceState.BreakoutOpened,
                    RunningTalkResourceState.Idle -> {
                        true
                    }
                    is RunningTalkResourceState.Screen -> {
                        when (value) {
                            is RunningTalkResourceState.Screen.ChoosingScreen,
                            is RunningTalkResourceState.Screen.Connecting -> {
                                false
                            }
                            is RunningTalkResourceState.Screen.Stream -> {
                                true
                            }
                        }
                    }
                    RunningTalkResourceState.Dismissed -> {
                        false
                    }
                }

                // A rejected state emits nothing, so collectors keep the last allowed state.
                if (allowedState) {
                    collector.emit(value)
                }
            }
        }

    }

}
