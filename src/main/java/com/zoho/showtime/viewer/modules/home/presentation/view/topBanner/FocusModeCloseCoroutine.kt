/*
 * Logs a debug line only when debug flags are on, swallowing any logging error, then emits one
 * Unit into the view model's focusModeSource to signal the click to its collectors.
 */
package com.zoho.showtime.viewer.modules.home.presentation.view.topBanner

import unnamed.AppGlobals
import unnamed.DebugFlags
import unnamed.TopBannerViewModel

// Launched from the overlay's content when the focus-mode close button is clicked.
internal suspend fun TopBannerOverlayView.OverlayContent.onFocusModeCloseClicked() {
    val viewModel = viewModel
    if (DebugFlags.enabled) {
        try {
            AppGlobals.analytics.logDebug(
                TopBannerViewModel::class.java.simpleName + ":" + System.identityHashCode(viewModel),
                "onFocusModeCloseClick() called"
            )
        } catch (ignored: Exception) {
        }
    }
    viewModel.focusModeSource.emit(Unit)
}
