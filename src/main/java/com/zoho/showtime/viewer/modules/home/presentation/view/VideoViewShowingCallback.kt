/*
 * A function object that, on each call, casts its receiver to PresentationHomeActivity and passes
 * the flag to updateVideoViewShowingState.
 */
package com.zoho.showtime.viewer.modules.home.presentation.view

import com.zoho.showtime.viewer.modules.home.PresentationHomeActivity

internal class VideoViewShowingCallback(
    @JvmField val receiver: Any
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        (receiver as PresentationHomeActivity).updateVideoViewShowingState(p1)
    }
}
