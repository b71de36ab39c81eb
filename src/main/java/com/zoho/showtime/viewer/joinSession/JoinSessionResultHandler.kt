package com.zoho.showtime.viewer.joinSession

import unnamed.SessionHelper

/**
 * Goes on from a finished join to the screen that its result calls for. Session details are opened
 * for a result (request 101), so the join screen stays to pass that result back; the other screens
 * replace it.
 */
suspend fun JoinSessionResultHandler(result: JoinSessionResult, activity: JoinSessionActivity, join: JoinResult.UrlJoin) {
    val helper = activity.sessionHelper
    when (result) {
        is JoinSessionResult.RegistrationRequired -> {
            val details = result.sessionDetailsResponse
            SessionHelper.`gotoSessionDetailsActivity$default`(
                helper, details, details.talk?.talkId, details.zaid, details.session?.sessionId, null, null, false, 0
            )
        }

        is JoinSessionResult.OpenSessionDetails -> with(result.sessionProcessData) {
            SessionHelper.`gotoSessionDetailsActivity$default`(
                helper, result.sessionDetailsResponse, talkId, zaid, sessionId, embedSource, ticketId, false, 0
            )
        }

        is JoinSessionResult.OpenSession -> {
            val info = result.audiencePresenterInfo
            val talk = info.talk.first()
            when {
                info.shouldShowGuestRegistration() -> helper.gotoGuestRegistrationScreen(result.sessionDetailsResponse, info)
                result.sessionDetailsResponse.isOnDemandSession -> helper.gotoOnDemandSession(talk.sessionId, talk.talkId)
                else -> helper.gotoPresentationScreen(info, null)
            }
            activity.finishWithResult(false)
        }

        // The user chose to join as a new user: the same link is joined again
        JoinSessionResult.Confirmed -> activity.joinSession()

        JoinSessionResult.Denied, JoinSessionResult.Idle -> activity.finishWithResult(false)
    }
}
