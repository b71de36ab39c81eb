/*
 * Joins the first child talk of an opened breakout through the home activity, recording the
 * current session as the parent first.
 */
package com.zoho.showtime.viewer.modules.home.presentation.view

import com.zoho.showtime.viewer.model.Talk
import com.zoho.showtime.viewer.model.TalkDetails.INSTANCE as TalkDetails
import com.zoho.showtime.viewer.modules.home.PresentationHomeActivity
import unnamed.AppGlobals

suspend fun PresentationFragment.joinBreakoutRoom(runningTalkResourceData: RunningTalkResourceState): Boolean {
    AppGlobals.analytics.trackEvent("Breakout-JoinRoomTapped")
    // Callers must pass BreakoutOpened with a non-null, non-empty talks list, or the cast, the !!
    // or first() throws.
    val talks = (runningTalkResourceData as RunningTalkResourceState.BreakoutOpened).breakoutResponse.talks!!
    val childTalk: Talk = talks.first()
    TalkDetails.parentSessionId = TalkDetails.sessionId
    return (requireActivity() as PresentationHomeActivity).joinBreakoutChildRoom(childTalk.talkId)
}
