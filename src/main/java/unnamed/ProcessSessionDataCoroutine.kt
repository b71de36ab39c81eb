/*
 * Resolves the audience id and the coupon for a session, fetches its details through the manager,
 * and then routes the result to ticket handling or to normal processing. The audience id comes
 * first from the cached session details for the talk. When that gives none, it may come from a
 * registered_sessions row, and otherwise from the session user table. A found id is saved only
 * when none is stored yet. A failed fetch or a failed portal sign-in ends the call early with a
 * failed Result.
 */
package unnamed

import com.zoho.showtime.viewer.joinSession.JoinSessionResult
import android.database.SQLException
import com.zoho.showtime.viewer.R
import com.zoho.showtime.viewer.joinSession.JoinSessionManager
import com.zoho.showtime.viewer.model.userinfo.SessionDetailsResponse
import com.zoho.showtime.viewer.room.ViewerDataBase
import com.zoho.showtime.viewer.util.api.ApiUrls
import kotlinx.coroutines.CoroutineScope
import unnamed.ViewerSessionManager as AppDatabase2

suspend fun CoroutineScope.processSessionData(
    manager: JoinSessionManager,
    params: SessionProcessData,
    checkRecurringRegistrationInDB: Boolean
): Result<JoinSessionResult> {
    // The debug log sits in an empty catch, so a logging error never stops the join.
    if (DebugFlags.enabled) {
        try {
            AppGlobals.analytics
                .logDebug(
                    manager.javaClass.simpleName + ":" + System.identityHashCode(manager),
                    "processSessionData() called"
                )
        } catch (e: Exception) {
        }
    }
    // The fetching stage is reported through the manager's loading callback before any lookup
    // runs.
    manager.loadingCallback(R.string.session_details_fetching)
    var audienceId: String? = null;
    val baseDomain = params.baseDomain
    // A given base domain replaces the API host with an https address, and the endpoint service is
    // invalidated so that later requests use the new host.
    if (null != baseDomain) {
        ApiUrls.showtimeUrl = "https://$baseDomain";
        RetrofitClientProvider.invalidateEndPointService2()
    }
    val talkId = params.talkId
    if (null != talkId) {
        val sessionDetails: SessionDetailsResponse? =
            QuestionDatabase.getInstance().getSessionDetails(params.sessionId, talkId)
        if (sessionDetails != null) {
            audienceId = sessionDetails.audienceId;
        }
    }
    // This branch runs only when the cached session details for the talk gave no audience id, or
    // when no talk id was passed.
    if (null == audienceId) {
        var getFromLocal = true;
        // getFromLocal stays true unless the registered_sessions row for this session is read and
        // marks a recurring individual registration.
        if (checkRecurringRegistrationInDB) {
            var talkDetailsResponse: SessionDetailsResponse? = null
            try {
                val database = AppDatabase2.INSTANCE.writableDatabase
                // The session id is bound as a query argument
                val talkDetailsSql =
                    "SELECT * FROM registered_sessions WHERE sessionId=?"
                DebugFlags.debugMessage(
                    "m27",
                    "talkDetailsSql :: $talkDetailsSql",
                    true
                )
                talkDetailsResponse =
                    database.rawQuery(talkDetailsSql, arrayOf(params.sessionId.toString())).use { cursor ->
                        if (cursor != null && cursor.moveToFirst()) {
                            val parsed: SessionDetailsResponse? = ApiUrls.parseResponse(
                                cursor.getString(
                                    cursor.getColumnIndex(
                                        "session_details_json"
                                    )
                                ),
                                SessionDetailsResponse::class.java
                            )
                            DebugFlags.debugMessage(
                                "m27",
                                "talkDetailsResponse :: $parsed",
                                true
                            )
                            parsed
                        } else {
                            null
                        }
                    }
            } catch (e: SQLException) {
                // An SQLException is only logged; talkDetailsResponse stays null, so the session
                // user lookup below still runs.
                DebugFlags.logError(
                    "Error in retrieving talkDetailsResponse from db" + e.message
                )
            }
            // For example, a missing row or unparsable JSON gives true, while a row with
            // isRecurringIndividualRegistration set gives false and skips the local lookup,
            // leaving audienceId null.
            getFromLocal = talkDetailsResponse == null || !talkDetailsResponse.isRecurringIndividualRegistration
        }
        if (getFromLocal) {
            audienceId = ViewerDataBase.getInstance().getSessionUserDao()
                .decodeSerializableTagged(params.sessionId)
        }
    }
    val audienceId2 = audienceId
    if (null != audienceId2) {
        // An audience id that is already saved is never overwritten; only an empty saved value is
        // replaced.
        val savedAudienceId: String = AppDatabase2.INSTANCE.audienceId
        if (savedAudienceId.isEmpty()) {
            if (DebugFlags.enabled) {
                try {
                    AppGlobals.analytics
                        .logInfo(
                            this.javaClass.simpleName + ":" + System.identityHashCode(this),
                            "Audience id saving from local db cache : $audienceId2"
                        )
                } catch (e2: Exception) {
                }
            }
            AppDatabase2.INSTANCE.saveAudienceId(audienceId2)
        }
    }
    var couponId = params.couponId
    // A coupon id passed in params wins; otherwise the coupon code comes from the cached session
    // details, and without a talk id it stays null.
    if (null == couponId) {
        val talkId2 = params.talkId
        if (null != talkId2) {
            val sessionDetails2: SessionDetailsResponse? =
                QuestionDatabase.getInstance().getSessionDetails(params.sessionId, talkId2)
            couponId = sessionDetails2?.couponDetails?.couponCode
        }
    }
    val result = manager.fetchDataForJoinUrl2(params.zaid
        , params.sessionId
        , params.talkId
        , params.userId
        , couponId
        , params.ticketId)
    // getOrElse returns from processSessionData with the fetch's own failure.
    val result2: SessionDetailsResponse = result.getOrElse { return Result.failure(it) }

    // A session of an organisation portal that asks for its sign-in gets it before it goes on.
    result2.portal?.let { portal ->
        manager.loginToClientPortalIfRequired(result2.sessionSettings?.enableClientLogin == true, portal, params.zaid, params.userId)
            .onFailure { return Result.failure(it) }
    }

    // Ticket checks apply only when a ticket id was requested.
    if (null != params.ticketId) {
        val ticketId = result2.ticketPayments?.firstOrNull()?.ticketId
        // When the first ticket payment names a different ticket, the user must confirm the
        // already-registered message, and processing then continues without the requested ticket
        // id.
        if (null != ticketId && params.ticketId != ticketId) {
            val alertBuilder = AppDatabase2.INSTANCE.createAlertDialogBuilder(manager.context)
            alertBuilder.setMessage(R.string.already_registered_with_another_ticket)
            alertBuilder.setCancelable(false)
            alertBuilder.waitForConfirmation(R.string.access_session, null)
            return manager.processSessionDetails(result2, SessionProcessData.withoutTicketId(params))
        } else {
            val tickets = result2.tickets
            // A null ticket list, or one without the requested id, sends the session to the
            // inactive-preferred-ticket path.
            if (null == tickets || !tickets.any { it.id == params.ticketId }) {
                return manager.handlePreferredTicketInactive(result2, params)
            }
        }
    }
    // A session with no requested ticket, or whose requested ticket is valid, is processed with
    // the params unchanged.
    return manager.processSessionDetails(result2, params)
}
