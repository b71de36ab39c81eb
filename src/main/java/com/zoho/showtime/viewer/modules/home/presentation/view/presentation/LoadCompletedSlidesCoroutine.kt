/*
 * Reloads which slides of the talk have already been presented, requesting them by talkResourceId
 * and talkId. On success it replaces presentationData.completedSlides with a mutable copy of the
 * response and calls updateSlides. Whether or not the request succeeded, it then clears the queued
 * slides and sets refreshRequired to false. When debug flags are enabled, the totals are also
 * logged to analytics.
 */
package com.zoho.showtime.viewer.modules.home.presentation.view.presentation

import com.zoho.showtime.viewer.model.slideinfo.CompletedSlidesResponse
import com.zoho.showtime.viewer.util.api.ApiUrls
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import unnamed.AppGlobals
import unnamed.DebugFlags
import unnamed.RetrofitClientProvider
import unnamed.printStackTraceIfDebug

class LoadCompletedSlidesCoroutine(
    private val presentationData: PresentationView.PresentationData
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val completedSlidesResult: Result<CompletedSlidesResponse> = try {
            Result.success(
                RetrofitClientProvider.getEndPointService().getPresentedSlides(
                    ApiUrls.INSTANCE.versionPrefix,
                    presentationData.talkResourceId,
                    presentationData.talkId
                )
            )
        } catch (e: Exception) {
            // Cancellation is rethrown so that cancelling the scope ends this call instead of
            // being stored as a failure result.
            if (e is CancellationException) {
                throw e
            }
            Result.failure(e)
        }
        if (completedSlidesResult.isSuccess) {
            // getOrThrow cannot throw here because isSuccess was checked, and toMutableList gives
            // presentationData its own list to change.
            presentationData.completedSlides = completedSlidesResult.getOrThrow().completedSlides.toMutableList()
            presentationData.updateSlides()
        } else {
            printStackTraceIfDebug(completedSlidesResult.exceptionOrNull())
        }
        // Queued slides are cleared and refreshRequired is reset after the fetch on both the
        // success and the failure path.
        presentationData.clearQueuedSlides()
        presentationData.refreshRequired = false
        if (DebugFlags.enabled) {
            try {
                // The tag joins the scope's class name and identity hash, so lines from different
                // scopes can be told apart. The queued count is read after clearQueuedSlides has
                // run.
                AppGlobals.analytics.logInfo(
                    scope.javaClass.simpleName + ":" + System.identityHashCode(scope),
                    "loadCompletedSlides :: total :: " + presentationData.completedSlides.size +
                        ", [Cleared queuedSlides = " + presentationData.queuedSlides.size + "]"
                )
            } catch (e: Exception) {
                // Failures of debug logging are ignored
            }
        }
    }
}
