/*
 * Builds the rows of the video feed from the current publishers. The first row is a lead row: an
 * EmptyItem placeholder while a talk is running, otherwise the active speaker. After it come pages
 * of at most two publishers each. When the active speaker has no view yet, one is created on the
 * main dispatcher before its row is built. Full screen yields null, not a list.
 */
package com.zoho.showtime.viewer.modules.home.presentation.view.videoFeed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.AppGlobals
import unnamed.DebugFlags
import unnamed.PublisherData

class ActiveSpeakerCombiner(
    private val gridView: VideoFeedGridView
) {
    /**
     * Suspends, so it must be called from a coroutine. Example: publishers [A, B, C], no running
     * talk and no active speaker gives [ActiveSpeakerView(A), VideoFeedList([A, B]),
     * VideoFeedList([C])].
     */
    suspend operator fun invoke(
        viewList: List<PublisherData>,
        isRunningTalkEmpty: Boolean,
        isFullScreen: Boolean,
        activeSpeaker: PublisherData?
    ): List<VideoFeedItem>? {
        if (DebugFlags.isLoggingEnabled) {
            try {
                AppGlobals.analytics.debug(
                    gridView.javaClass.simpleName + ":" + System.identityHashCode(gridView),
                    "combineLatest() called with: viewListSize = [$viewList], isRunningTalkEmpty: $isRunningTalkEmpty, isFullScreen: $isFullScreen, activeSpeakerData: $activeSpeaker"
                )
            } catch (e: Exception) {
                // Logging failures are ignored
            }
        }

        if (isFullScreen) {
            return null
        }

        // Pages of two. With an odd count the last page holds one publisher, and an empty list
        // yields no pages.
        val list = viewList.chunked(2)

        val dataList = mutableListOf<VideoFeedItem>()
        // A running talk takes the lead slot, so the active speaker is not shown in it.
        if (!isRunningTalkEmpty) {
            dataList += VideoFeedItem.EmptyItem
        } else {
            if (activeSpeaker == null) {
                // With no active speaker, the first publisher stands in. An empty list leaves out
                // the lead row.
                val data = list.firstOrNull()?.firstOrNull()

                if (data != null) {
                    dataList += VideoFeedItem.ActiveSpeakerView(data)
                }
            } else {
                if (activeSpeaker.view != null) {
                    dataList += VideoFeedItem.ActiveSpeakerView(activeSpeaker)
                } else {
                    // The view is built with the grid's context on the main thread because it is
                    // an Android view.
                    val view = withContext(Dispatchers.Main) {
                        AppGlobals.getRemoteSessionCommunicator().createSessionView(
                            gridView.context,
                            activeSpeaker.confUser
                        )
                    }

                    // If no view could be created, there is no lead row.
                    if (view != null) {
                        if (DebugFlags.isLoggingEnabled) {
                            try {
                                AppGlobals.analytics.error(
                                    gridView.javaClass.simpleName + ":" + System.identityHashCode(gridView),
                                    "Adding audio only video view in active speaker view"
                                )
                            } catch (e: Exception) {
                                // Logging failures are ignored
                            }
                        }
                        dataList += VideoFeedItem.ActiveSpeakerView(activeSpeaker.withView(view))
                    }
                }
            }
        }

        // If only one item and it's active speaker then no need to show it in the list
        if (list.size != 1 || list.first().size != 1 || list.first().first() != activeSpeaker) {
            // Example: publishers [A] with active speaker A gives only [ActiveSpeakerView(A)].
            // With no active speaker, A still gets both rows, because A does not equal null.
            list.forEach { l ->
                dataList += VideoFeedItem.VideoFeedList(l)
            }
        }

        return dataList.toList()
    }
}
