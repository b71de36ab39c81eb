package com.zoho.showtime.viewer.modules.home.presentation.view.topBanner

import android.content.Context
import com.zoho.showtime.viewer.modules.home.PresentationHomeActivity
import unnamed.AppGlobals
import unnamed.findActivity

// Launched from the banner's content when the breakout "leave room" action is tapped.
internal suspend fun Context.leaveBreakoutRoom() {
    // The event is tracked first. This context must resolve to a PresentationHomeActivity, or the
    // cast throws.
    AppGlobals.analytics.trackEvent("Breakout-LeaveRoomTapped")
    (findActivity() as PresentationHomeActivity).onBreakoutLeaveRoomClick2()
}
