/*
 * Shows a blocking alert when the viewer is already connected from another device, and turns the
 * chosen action into a JoinSessionResult for JoinSessionManager. The caller builds the class from
 * the audience, session details, presenter info and process data, then calls it once as a suspend
 * function. The alert's outcome arrives as a ConnectionState. Connecting signs the user out of the
 * client portal if they are logged in and wipes the stored audience data. Disconnected deletes the
 * saved name and email, and any other state posts an audience-property request that names this
 * device's UUID, then hands control back to the manager.
 */
package com.zoho.showtime.viewer.joinSession

import com.zoho.showtime.viewer.R
import com.zoho.showtime.viewer.model.Audience
import com.zoho.showtime.viewer.model.AudiencePresenterInfo
import com.zoho.showtime.viewer.model.userinfo.SessionDetailsResponse
import com.zoho.showtime.viewer.room.ViewerDataBase
import com.zoho.showtime.viewer.util.api.ApiUrls
import unnamed.AlertActionText
import unnamed.AppGlobals
import unnamed.ClientPortalAuth
import unnamed.ConnectionState
import unnamed.EncryptionPrefStore
import unnamed.LinkUtils
import unnamed.RetrofitClientProvider
import unnamed.SessionProcessData
import unnamed.ViewerSessionManager
import unnamed.formatHtmlArgs
import unnamed.jsonObjectToJsonBody
import unnamed.showNormalToastResId
import unnamed.getServerErrorMessage
import unnamed.printStackTraceIfDebug
import unnamed.waitForChoice
import kotlin.coroutines.cancellation.CancellationException

/**
 * Handle the dialog to show the multi device alert.
 *
 * @param audience Audience object of the viewer.
 * @param manager JoinSessionManager.
 * @param sessionDetails This object holds information of the session and talk against corresponding user.
 * @param audiencePresenterInfo Information about presenter and talk.
 * @param sessionProcessData Data class which holds the state of the session process.
 */
class ShowMultipleDevicesAlertCoroutine(
    private val audience: Audience,
    private val manager: JoinSessionManager,
    private val sessionDetails: SessionDetailsResponse,
    private val audiencePresenterInfo: AudiencePresenterInfo,
    private val sessionProcessData: SessionProcessData,
) {
    /**
     * Suspending function containing the logic.
     */
    suspend operator fun invoke(): Result<JoinSessionResult> {
        AppGlobals.analytics.trackEvent("VMultipleDeviceConnection-ContinueHerePopupShown", null)
        val userName = audience.displayName
        val message = manager.context.formatHtmlArgs(R.string.multiple_devices_connected_message, userName)
        val continueText = manager.context.getString(R.string.multiple_devices_connected_continue, userName)
        val alertBuilder = ViewerSessionManager.INSTANCE.createAlertDialogBuilder(manager.context)
            .setTitle(R.string.multiple_devices_connected_title)
            .setMessage(message)
        // sessionSettings must be non-null here, or the !! throws. When the session is within the
        // org, registration is invited-only and client login is off, the middle action is left
        // out, so only continue and cancel are offered.
        val connectionState = if (sessionDetails.sessionSettings!!.let {
                it.isWithInOrg && sessionDetails.registrationSettings?.allowInvitedOnly == true && !it.enableClientLogin
            }
        ) {
            alertBuilder.waitForChoice(
                AlertActionText(continueText, null, 2),
                null,
                AlertActionText(null, R.string.action_cancel, 1),
                false
            )
        } else {
            alertBuilder.waitForChoice(
                AlertActionText(continueText, null, 2),
                AlertActionText(null, R.string.multiple_devices_connected_join_as_new, 1),
                AlertActionText(null, R.string.action_cancel, 1),
                false
            )
        }
        when (connectionState) {
            // This branch is taken for the Connecting outcome, which the analytics event records
            // as joining as a new user.
            ConnectionState.Connecting -> {
                AppGlobals.analytics.trackEvent("VMultipleDeviceConnection-JoinAsNewUser", null)
                if (ClientPortalAuth.loggedIn) {
                    ClientPortalAuth.signOut(sessionDetails.session!!.zaid)
                }
                // Runs only after the optional sign-out, so the local session data is cleared once
                // the portal session has ended.
                clearSessionAndDeregister()
                return Result.success(JoinSessionResult.Confirmed)
            }

            ConnectionState.Disconnected -> {
                AppGlobals.analytics.trackEvent("VMultipleDeviceConnection-ContinueHerePopupDenied", null)
                // Only the saved name and email are removed here; unlike the Connecting branch,
                // the session details are left intact.
                EncryptionPrefStore.INSTANCE.deleteEncryptionData("prefUserNameWithPresenter", "prefUserEmailWithPresenter")
                return Result.success(JoinSessionResult.Denied)
            }

            else -> {
                AppGlobals.analytics.trackEvent("VMultipleDeviceConnection-ContinueHerePopupConfirmed", null)
                // Shows the loading state before the network call, so the user sees progress while
                // the request is pending.
                manager.loadingCallback(R.string.logging_out_message)

                val audienceTalkMappingId = audience.audienceTalkMappingId
                // Uses the first talk only; an empty talk list makes first() throw
                // NoSuchElementException.
                val talkId = audiencePresenterInfo.talk.first().talkId
                val audSession = ViewerSessionManager.INSTANCE.getOrCreateUuid()
                val propertiesMap = LinkUtils.toJsonObject(
                    Pair("audienceTalkMappingId", audienceTalkMappingId),
                    Pair("talkId", talkId),
                    Pair("audJoinedASID", audSession)
                )
                // The three properties are wrapped under an "audienceProperty" key before being
                // turned into the request body.
                val getAudPropMap = LinkUtils.toJsonObject(Pair("audienceProperty", propertiesMap))
                val requestBody = getAudPropMap.jsonObjectToJsonBody()
                try {
                    RetrofitClientProvider.getEndPointService().getAudienceProperties(
                        ApiUrls.INSTANCE.versionPrefix,
                        requestBody
                    )
                } catch (e: Exception) {
                    // Cancellation is rethrown so that coroutine cancellation still propagates
                    // instead of being handled as a failed request.
                    if (e is CancellationException) {
                        throw e
                    }
                    e.printStackTraceIfDebug()
                    AppGlobals.analytics.trackEvent("VMultipleDeviceConnection-AudiecePropertiesRequestFailure",
                        mapOf(Pair("error", e.getServerErrorMessage() ?: ""))
                    )
                    showNormalToastResId(manager.context, R.string.pex_error)
                    // On any other failure, the user gets an error toast and the flow falls back
                    // to processAudience, which also receives the audience.
                    return manager.processAudience(sessionDetails, sessionProcessData, audiencePresenterInfo, audience)
                }
                // Reached only when the request completes without throwing; its response is not
                // read.
                return manager.handleAudienceInfo(sessionDetails, sessionProcessData, audiencePresenterInfo)
            }
        }
    }


    /**
     * When user chooses `Join As New`, session data is cleared.
     */
    private suspend fun clearSessionAndDeregister() {
        EncryptionPrefStore.INSTANCE.deleteEncryptionData("prefUserNameWithPresenter", "prefUserEmailWithPresenter")

        // These fields are cleared before updateRegisteredTalk, so the stored registered talk no
        // longer carries the previous audience, members, payments or answers.
        sessionDetails.sessionMembers = null
        sessionDetails.guestAudienceId = null
        sessionDetails.ticketPayments = null
        sessionDetails.audience = null
        sessionDetails.fieldAnswers = null
        ViewerSessionManager.INSTANCE.updateRegisteredTalk(sessionDetails, sessionDetails.talk?.talkId)
        // session must be non-null, or the !! throws after the in-memory fields have already been
        // cleared.
        ViewerDataBase.getInstance().getSessionUserDao().decodeTaggedSuspending(sessionDetails.session!!.sessionId)
    }

}
