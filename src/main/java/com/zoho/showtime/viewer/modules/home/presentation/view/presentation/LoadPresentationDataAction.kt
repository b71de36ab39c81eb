/*
 * Loads a presentation's data and drives the slide show through two readiness events. A failed
 * fetch is reported to analytics and to onDataRefreshRequired, and the function yields false.
 * Otherwise it suspends until slideShowReady arrives, then sets up the slide show on the main
 * thread with a screen type and the showInfo element. It then suspends until slideShowLoaded
 * arrives and yields true. Debug logs around each wait are tagged with the scope's class name and
 * identity hash.
 */
package com.zoho.showtime.viewer.modules.home.presentation.view.presentation

import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.zoho.showtime.viewer.model.RunningTalk
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.AppGlobals
import unnamed.DebugFlags
import unnamed.failureOrNull

internal suspend fun PresentationView.loadPresentationData(
    talk: RunningTalk,
    scope: CoroutineScope,
): Boolean {
    val presentationDataResult = presentationData.getPresentationData()

    if (presentationDataResult.isFailure) {
        AppGlobals.analytics.trackEvent(
            "Presentation-DataFetchFailure",
            customProps,
        )
        onDataRefreshRequired(presentationDataResult.failureOrNull())
        // Returning here, before any subscription, leaves the slide show untouched.
        return false
    }

    val presentationDataJson = presentationDataResult.getOrThrow()
    val showInfoJsonElement = presentationDataJson.asJsonObject["showInfo"]

    if (DebugFlags.isEnabled) {
        try {
            AppGlobals.analytics.logDebug(
                "${scope::class.java.simpleName}:${System.identityHashCode(scope)}",
                "loadPaginationData() :: waiting for slideShowReady",
            )
        } catch (_: Exception) {}
    }

    // Suspends here so that setUpSlideShow runs only after slideShowReady.
    subscribeBlocking(
        presentationEvents,
        "slideShowReady",
    )

    if (DebugFlags.isEnabled) {
        try {
            AppGlobals.analytics.logDebug(
                "${scope::class.java.simpleName}:${System.identityHashCode(scope)}",
                "loadPaginationData() :: slideShowReady",
            )
        } catch (_: Exception) {}
    }

    // Only a string payload is parsed again for doc.slideSetup.screenType; any other payload falls
    // back to FOUR_BY_THREE.
    val presentationString = (presentationDataJson as? JsonPrimitive)?.asString
    val screenType =
        presentationString?.let {
            JsonParser.parseString(it)
                .asJsonObject.getAsJsonObject("doc").getAsJsonObject("slideSetup")["screenType"].asString
        }
            ?: "FOUR_BY_THREE"

    // Setup runs on the main dispatcher, where view work belongs.
    withContext(Dispatchers.Main) {
        setUpSlideShow(screenType, talk, showInfoJsonElement)
    }

    if (DebugFlags.isEnabled) {
        try {
            AppGlobals.analytics.logDebug(
                "${scope::class.java.simpleName}:${System.identityHashCode(scope)}",
                "loadPaginationData() :: waiting for slideShowLoaded",
            )
        } catch (_: Exception) {}
    }

    // Success is reported only after slideShowLoaded arrives.
    subscribeBlocking(
        presentationEvents,
        "slideShowLoaded",
    )

    if (DebugFlags.isEnabled) {
        try {
            AppGlobals.analytics.logDebug(
                "${scope::class.java.simpleName}:${System.identityHashCode(scope)}",
                "loadPaginationData() :: slideShowLoaded",
            )
        } catch (_: Exception) {}
    }
    return true
}
