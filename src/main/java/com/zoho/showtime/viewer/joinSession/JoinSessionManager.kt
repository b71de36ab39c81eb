/*
 * Drives the viewer's session join as suspend functions that return Result values. joinSession is
 * the entry point: it clears shared session state, saves the known domain and session ids, and
 * builds a SessionProcessData from the UrlJoin variant (fetching over the network only for
 * shortened and custom-domain urls). It then hands off to checkPasswordRequired.
 * processSessionDetails checks the password, block status, membership and registration, writes
 * into the TalkDetails.INSTANCE and ViewerSessionManager.INSTANCE singletons, and then continues
 * through fetchSessionDetails. The dialog steps suspend on waitForConfirmation and turn a decline
 * into a distinct failure or an Idle result, while most network and database work runs on
 * Dispatchers.IO.
 */
package com.zoho.showtime.viewer.joinSession

import android.content.Context
import androidx.core.net.toUri
import androidx.core.text.HtmlCompat
import com.zoho.showtime.viewer.BuildConfig
import com.zoho.showtime.viewer.R
import com.zoho.showtime.viewer.joinSession.JoinResult.UrlJoin
import com.zoho.showtime.viewer.model.Audience
import com.zoho.showtime.viewer.model.AudiencePresenterInfo
import com.zoho.showtime.viewer.model.ErrorResponse
import com.zoho.showtime.viewer.model.TalkDetails
import com.zoho.showtime.viewer.model.registration.Portal
import com.zoho.showtime.viewer.model.userinfo.JoinTalkResponse
import com.zoho.showtime.viewer.model.userinfo.SessionDetailsResponse
import com.zoho.showtime.viewer.model.userinfo.UserInfo
import com.zoho.showtime.viewer.room.ViewerDataBase
import com.zoho.showtime.viewer.util.api.ApiUrls
import com.zoho.showtime.viewer.util.api.ApiUrls.DataCenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.*
import unnamed.SessionJoinException as JoinError

/**
 * Runs the steps of joining a session as suspend functions.
 */
class JoinSessionManager(
    val context: Context,
    val loadingCallback: suspend (messageResId: Int) -> Unit
) {

    /**
     * Called from processSessionDetails when the join asked for cancellation and a member id was
     * found. Only a confirmed dialog reaches cancelSession; a decline returns
     * Result.failure(CancellationNotConfirmedException) and nothing is sent.
     */
    suspend fun confirmAndCancelSession(response: SessionDetailsResponse, sessionProcessData: SessionProcessData, memberId: String): Result<JoinSessionResult> {
        val builder = ViewerSessionManager.INSTANCE.createAlertDialogBuilder(context)
        builder.setIconAttribute(android.R.attr.alertDialogIcon)
        builder.setTitle(R.string.registration_cancellation_confirmation_title)
        // Only the first ticket setting is consulted. A null or empty list leaves ticketSetting
        // null, which selects the plain confirmation text below.
        val ticketSetting = response.ticketSettings?.firstOrNull()
        val message = if (ticketSetting != null) {
            val refundPolicy = ticketSetting.refundPolicyText(context)
            if (refundPolicy.isNotEmpty()) {
                // A non-empty refund policy goes before the confirmation text, separated by two
                // HTML line breaks, and the combined string is substituted into the
                // registration_cancellation_confirmation_new format string.
                val boldedMessage = "$refundPolicy<br/><br/>" + context.getString(R.string.registration_cancellation_confirmation)
                String.format(context.getString(R.string.registration_cancellation_confirmation_new), boldedMessage)
            } else {
                // An empty refund policy keeps the same format wrapper but fills it with the
                // confirmation text alone.
                String.format(
                    context.getString(R.string.registration_cancellation_confirmation_new),
                    context.getString(R.string.registration_cancellation_confirmation)
                )
            }
        } else {
            // Without any ticket setting the confirmation text is used as is, with no format
            // wrapper.
            context.getString(R.string.registration_cancellation_confirmation)
        }
        // The message may contain HTML breaks, so it is parsed with legacy mode rather than set as
        // raw text.
        builder.setMessage(HtmlCompat.fromHtml(message, HtmlCompat.FROM_HTML_MODE_LEGACY))
        // The dialog is non-cancelable, so the user has to answer with one of the two buttons.
        builder.setCancelable(false)
        // Suspends until the user answers; the returned flag alone decides between cancelling and
        // failing.
        val confirmed = builder.waitForConfirmation(R.string.exit_presentation_confirmation_yes, R.string.exit_presentation_confirmation_no)
        return if (confirmed) {
            cancelSession(sessionProcessData, memberId)
        } else {
            Result.failure(CancellationNotConfirmedException())
        }
    }

    /**
     * Fetches session details from a CustomDomain.
     * Returns Result.failure for errors.
     */
    suspend fun fetchDataForCustomDomain2(customDomain: UrlJoin.CustomDomain): Result<SessionProcessData> {
        // This debug-only trace swallows any logger exception, so a logging problem cannot abort
        // the fetch.
        if (BuildConfig.DEBUG) {
            try {
                AppGlobals.analytics.logDebug(
                    javaClass.simpleName + ":" + System.identityHashCode(this),
                    "fetchDataForCustomDomain() called with: customDomain = [$customDomain]"
                )
            } catch (e: Exception) {
                // Logging failures are ignored.
            }
        }
        // Every custom-domain field is forwarded. Note that isCancellation arrives in the
        // isRejectionMail parameter.
        return fetchDataForUnknownUrl(
            customDomain.url,
            customDomain.embedSource,
            customDomain.ticketId,
            customDomain.userId,
            customDomain.talkId,
            customDomain.couponId,
            customDomain.isTrainerCentralUrl,
            customDomain.isCancellation
        )
    }

    /**
     * Fetches session details from a ShortenUrl.
     * Returns Result.failure for errors.
     */
    suspend fun fetchDataForShortenUrl2(shortenUrl: UrlJoin.ShortenUrl): Result<SessionProcessData> {
        if (BuildConfig.DEBUG) {
            try {
                AppGlobals.analytics.logDebug(
                    javaClass.simpleName + ":" + System.identityHashCode(this),
                    "fetchDataForShortenUrl() called with: shortenUrl = [$shortenUrl]"
                )
            } catch (e: Exception) {
                // Logging failures are ignored.
            }
        }
        // A shortened url carries only the url, so every other parameter keeps its default of null
        // or false.
        return fetchDataForUnknownUrl(shortenUrl.url)
    }

    /**
     * Fetches join talk info from the server.
     */
    suspend fun fetchSessionInfo(joinUrl: String, isStandardJoin: Boolean): Result<JoinTalkResponse> {
        // The network fetch runs on IO, away from the caller's dispatcher.
        return withContext(Dispatchers.IO) {
            // mapCatching turns a successful but null body into a JoinError failure, so a success
            // always holds a non-null JoinTalkResponse.
            JoinTalkFetcher(joinUrl, this@JoinSessionManager, isStandardJoin)().mapCatching { it ?: throw JoinError() }
        }
    }

    /**
     * Continues the join once the session details have been processed.
     */
    suspend fun fetchSessionDetails(sessionDetailsResponse: SessionDetailsResponse, sessionProcessData: SessionProcessData): Result<JoinSessionResult> {
        return withContext(Dispatchers.IO) {
            // This is the last step of processSessionDetails once password, block and membership
            // checks have passed.
            FetchRunningTalkAndProceed(sessionDetailsResponse, this@JoinSessionManager, sessionProcessData)()
        }
    }

    /**
     * Handles an [ErrorResponse] received for the session.
     */
    suspend fun handleSessionError(response: SessionDetailsResponse, sessionProcessData: SessionProcessData, error: ErrorResponse): Result<JoinSessionResult> {
        return withContext(Dispatchers.IO) {
            // The error is resolved on IO and its outcome becomes this join's result.
            handleRunningTalkErrorCoroutine(error, response, sessionProcessData)
        }
    }

    /**
     * Processes the session using the presenter information of the audience.
     */
    suspend fun handleAudienceInfo(sessionDetailsResponse: SessionDetailsResponse, sessionProcessData: SessionProcessData, audiencePresenterInfo: AudiencePresenterInfo): Result<JoinSessionResult> {
        return withContext(Dispatchers.IO) {
            // Runs the join step with the fetched presenter info on IO and returns its result
            // unchanged.
            sessionJoinCoroutine(this@JoinSessionManager, sessionDetailsResponse, sessionProcessData, audiencePresenterInfo)
        }
    }

    /**
     * Processes audience registration.
     */
    suspend fun handleAudienceRegistration(response: SessionDetailsResponse, sessionProcessData: SessionProcessData, audiencePresenterInfo: AudiencePresenterInfo): Result<JoinSessionResult> {
        return withContext(Dispatchers.IO) {
            Result.success((ProcessOpenSessionCaseContinuation(response, sessionProcessData, audiencePresenterInfo, null).invokeSuspend(Unit) as unnamed.boxed.Result<*>).value as JoinSessionResult)
        }
    }

    /**
     * Handles a pending audience.
     */
    suspend fun handleAudiencePending(response: SessionDetailsResponse, sessionProcessData: SessionProcessData, audiencePresenterInfo: AudiencePresenterInfo): Result<JoinSessionResult> {
        return withContext(Dispatchers.IO) {
            // The scheduled-or-completed handling gets the presenter info first and this manager
            // second, and runs on IO.
            processScheduledOrCompletedCases(audiencePresenterInfo, this@JoinSessionManager, response, sessionProcessData)
        }
    }

    /**
     * joinSession calls this with the freshly built SessionProcessData. isMainSession tells
     * processSessionData whether the data came from a live url rather than a saved session.
     */
    suspend fun checkPasswordRequired(sessionProcessData: SessionProcessData, isMainSession: Boolean): Result<JoinSessionResult> {
        return withContext(Dispatchers.IO) {
            processSessionData(this@JoinSessionManager, sessionProcessData, isMainSession)
        }
    }

    /**
     * Waits for the push connection: an open one counts at once, else it is connected here; false
     * when it can't be made.
     */
    suspend fun waitForPexConnection(): Boolean =
        WebSocketManager.isConnected(ViewerSessionManager.INSTANCE.anonymousUserId) || PexManager.getInstance().connect()

    /**
     * Restarts the push connection on IO. Both flags are passed through unchanged, and the Result
     * reports whether the restart and any required login succeeded.
     */
    suspend fun updateSessionSettings(shouldUpdateCollabKey: Boolean, shouldRetry: Boolean): Result<Unit> {
        return withContext(Dispatchers.IO) {
            restartPexAndWaitForLoginIfRequired(shouldUpdateCollabKey, shouldRetry)
        }
    }

    /**
     * Fetches session details and returns [SessionProcessData] to the caller.
     * Returns Result.failure for errors.
     */
    suspend fun fetchDataForJoinUrl2(joinUrl: String, sessionId: String, talkId: String?, zaid: String?, password: String?, couponId: String?): Result<SessionDetailsResponse> {
        // Only sessionId and talkId reach the request, and a null talkId is sent as an empty
        // string.
        return withContext(Dispatchers.IO) {
            NetworkAPIUtility.fetchSessionDetails(sessionId, talkId.orEmpty())
        }
    }

    /**
     * Loads the user info of the client portal and validates the logged-in user.
     * Returns Result.failure if the user info couldn't be retrieved.
     */
    suspend fun loginToClientPortal(clientPortal: Portal, clientPortalName: String, clientUserId: String?): Result<Unit> {
        // A failure from saveUserInfo is returned as is, so validation never runs without user
        // info.
        val userInfo = ClientPortalAuth.saveUserInfo(clientPortal, clientPortalName).getOrElse {
            return Result.failure(it)
        }
        // With user info saved, the logged-in account is compared against the requested user id.
        return validateClientLogin(clientPortal, userInfo, clientPortalName, clientUserId)
    }

    /**
     * Saves the passed [DataCenter], if any.
     */
    suspend fun loadDomainPreference(knownDomain: DataCenter?) {
        // A null domain saves nothing. A non-null one is saved on the Main dispatcher.
        knownDomain?.let {
            withContext(Dispatchers.Main) {
                ViewerSessionManager.INSTANCE.saveDomainSelection(knownDomain)
            }
        }
    }

    /**
     * Updates the DataCenter data with specific shortened URL params.
     */
    fun applyShortenedUrlDomain(joinTalkResponse: JoinTalkResponse) {
        // Picks the first DataCenter, in declaration order, whose domainDclBd ends with the
        // response's domainSuffix. If none matches, the default ZOHO_COM constant is used.
        val dataCenter = joinTalkResponse.shortenedUrlDetails.domainSuffix.let { domain ->
            DataCenter.values().find { it.domainDclBd.endsWith(domain) }
        } ?: DataCenter.ZOHO_COM

        // The domain selection is saved before the base url changes, so both describe the same
        // data center.
        ViewerSessionManager.INSTANCE.saveDomainSelection(dataCenter)

        /*
        * Set showtime URL.
        * */
        ApiUrls.showtimeUrl = "https://" + joinTalkResponse.shortenedUrlDetails.domain
        // Must follow the url assignment: invalidating the cached endpoint service makes later
        // requests build against the new host.
        RetrofitClientProvider.invalidateEndPointService()
    }

    /**
     * Saves session user audience info.
     */
    suspend fun saveAudienceRecord(talkId: String, talkData: String?, scheduledEndTime: Long, zaid: String) {
        // A null or blank talkData skips the insert. The !! below relies on this check having
        // rejected null. processSessionDetails passes the member's audienceId here.
        if (talkData.isNotBlankText()) {
            val sessionUser = SessionUser(talkId, zaid, talkData!!, scheduledEndTime)
            // The record pairs the talk id with the zaid and the scheduled end time.
            ViewerDataBase.getInstance().sessionUserDao.insert(sessionUser)
        }
    }

    /**
     * Processes the audience of the session.
     */
    suspend fun processAudience(
        sessionDetailsResponse: SessionDetailsResponse,
        sessionProcessData: SessionProcessData,
        presenterInfo: AudiencePresenterInfo,
        audience: Audience
    ): Result<JoinSessionResult> {
        return withContext(Dispatchers.IO) {
            // The audience step runs on IO and its outcome becomes this join's result.
            ShowMultipleDevicesAlertCoroutine(audience, this@JoinSessionManager, sessionDetailsResponse, presenterInfo, sessionProcessData)()
        }
    }

    /**
     * Shows an alert dialog to user when preferred ticket is inactive.
     */
    suspend fun handlePreferredTicketInactive(sessionDetailsResponse: SessionDetailsResponse, sessionProcessData: SessionProcessData): Result<JoinSessionResult> {
        // Three analytics events track the dialog: shown, accepted and cancelled.
        AppGlobals.analytics.logEvent("PreferredTicketInActive-AlertShown", null)
        val alertDialogBuilder = ViewerSessionManager.INSTANCE.createAlertDialogBuilder(context)
        alertDialogBuilder.setTitle(R.string.ticket_unavailable)
        alertDialogBuilder.setMessage(R.string.preferred_ticket_inactive)
        // Suspends until the user either accepts joining with an active ticket or cancels.
        val confirmed = alertDialogBuilder.waitForConfirmation(R.string.access_session_with_active_ticket, R.string.action_cancel)
        return if (confirmed) {
            AppGlobals.analytics.logEvent("PreferredTicketInActive-JoinWithActiveTicket", null)
            // On acceptance the data is copied without its ticket id and the session details are
            // processed again, which re-runs every check in processSessionDetails.
            val activeSessionProcessData = SessionProcessData.withoutTicketId(sessionProcessData)
            processSessionDetails(sessionDetailsResponse, activeSessionProcessData)
        } else {
            AppGlobals.analytics.logEvent("PreferredTicketInActive-AlertCancelled", null)
            withContext(Dispatchers.IO) {
                // On decline the preferred-ticket alert step runs on IO. The join then ends as
                // Idle rather than as a failure.
                ShowPreferredTicketAlertCoroutine(sessionProcessData, null).invokeSuspend(Unit)
            }
            // Idle carries no session details, so joinSession stores a null zaid for it.
            Result.success(JoinSessionResult.Idle)
        }
    }

    /**
     * Cancels the registration of the given member.
     */
    suspend fun cancelSession(sessionProcessData: SessionProcessData, memberId: String): Result<JoinSessionResult> {
        return withContext(Dispatchers.IO) {
            // The cancellation request for the member runs on IO and its outcome is returned
            // directly.
            CancelSessionContinuation(memberId, this@JoinSessionManager, sessionProcessData).invokeSuspend()
        }
    }

    /**
     * Fetches session details from an UNKNOWN URL and returns the [SessionProcessData] or
     * a failure if it fails.
     */
    suspend fun fetchDataForUnknownUrl(
        url: String,
        embedSource: String? = null,
        ticketId: String? = null,
        userId: String? = null,
        talkId: String? = null,
        couponId: String? = null,
        isTrainerCentral: Boolean = false,
        isRejectionMail: Boolean = false
    ): Result<SessionProcessData> {
        return withContext(Dispatchers.IO) {
            // All url parameters are forwarded to the fetch step on IO, and its result is the
            // SessionProcessData or a failure.
            FetchUnknownUrlContinuation(url, this@JoinSessionManager, isTrainerCentral, embedSource, isTrainerCentral, null, talkId, ticketId, userId, isRejectionMail, couponId).invokeSuspend()
        }
    }

    /**
     * Joins a session from any supported url type (JoinUrl, SavedSession, etc) and returns a
     * [JoinSessionResult] or a failure.
     */
    suspend fun joinSession(session: UrlJoin): Result<JoinSessionResult> {
        // The whole join runs inside one IO context. Each return@withContext below ends the join
        // early with that Result.
        return withContext(Dispatchers.IO) {

            if (BuildConfig.DEBUG) {
                try {
                    AppGlobals.analytics.logDebug(
                        javaClass.simpleName + ":" + System.identityHashCode(this),
                        "joinSession() called with: session = [$session]"
                    )
                } catch (e: Exception) {
                    // Logging failures are ignored.
                }
            }

            // The loading message is reported before any state is cleared, so the caller can show
            // progress at once.
            loadingCallback(R.string.login_loading_please_wait)


            // Clears the previous session's data and resets forceClosed, so a forced close from an
            // earlier session does not carry over.
            ViewerSessionManager.INSTANCE.clearData()
            PexManager.forceClosed = false


            withContext(Dispatchers.Main) {
                // The known domain is saved on Main before session ids are stored or any data is
                // fetched, so later requests use the selected domain.
                saveKnownDomainCoroutine(session)
            }

            withContext(Dispatchers.Main) {
                // Session ids are saved from the UrlJoin on Main before the per-variant data is
                // built.
                SaveSessionIdsContinuation(session, null).invokeSuspend(Unit)
            }

            // Exhaustive over UrlJoin. Only ShortenUrl and CustomDomain need a network call, and
            // either failure ends the join with that failure.
            val sessionProcessData = when (session) {
                is UrlJoin.ShortenUrl -> fetchDataForShortenUrl2(session).getOrElse { return@withContext Result.failure(it) }
                is UrlJoin.CustomDomain -> fetchDataForCustomDomain2(session).getOrElse { return@withContext Result.failure(it) }

                is UrlJoin.JoinUrl -> {
                    if (BuildConfig.DEBUG) {
                        try {
                            AppGlobals.analytics.logDebug(
                                this@JoinSessionManager.javaClass.simpleName + ":" + System.identityHashCode(this@JoinSessionManager),
                                "fetchDataForJoinUrl() called with: joinUrl = [$session]"
                            )
                        } catch (e: Exception) {
                            // Logging failures are ignored.
                        }
                    }

                    // A JoinUrl is turned into data locally. The url's authority becomes the base
                    // domain, and the second boolean is false.
                    SessionProcessData(
                        session.zaid,
                        session.sessionId,
                        session.talkIdQueryParam,
                        session.url.toUri().authority,
                        session.isCancellation, false,
                        session.embedSource,
                        session.ticketId,
                        session.userId,
                        session.couponId
                    )
                }

                is UrlJoin.SavedSession -> {
                    if (BuildConfig.DEBUG) {
                        try {
                            AppGlobals.analytics.logDebug(
                                this@JoinSessionManager.javaClass.simpleName + ":" + System.identityHashCode(this@JoinSessionManager),
                                "fetchDataSavedSession() called with: savedSession = [$session]"
                            )
                        } catch (e: Exception) {
                            // Logging failures are ignored.
                        }
                    }

                    // A saved session must have both a zaid and a session id; if either is null
                    // the join fails with JoinError. The cancellation flag, the second boolean and
                    // the optional ids are all false or null.
                    SessionProcessData(
                        session.zaid ?: return@withContext Result.failure(JoinError()),
                        session.sessionId ?: return@withContext Result.failure(JoinError()),
                        session.talkId,
                        session.baseDomain,
                        false, false, null, null, null, null
                    )
                }
            }
            // isMainSession is false only for SavedSession. For example, a JoinUrl passes true.
            val result = checkPasswordRequired(sessionProcessData, (session !is UrlJoin.SavedSession))

            // A failed result skips the preference write and is returned unchanged.
            if (result.isSuccess) {
                // Get [sessionDetailsResponse] from [this] [JoinSessionResult] if not [JoinSessionResult.Confirmed] or [JoinSessionResult.Denied] or [JoinSessionResult.Idle]
                val sessionDetailsResponse = when (val it = result.getOrThrow()) {
                    is JoinSessionResult.OpenSessionDetails -> it.sessionDetailsResponse
                    is JoinSessionResult.OpenSession -> it.sessionDetailsResponse
                    is JoinSessionResult.RegistrationRequired -> it.sessionDetailsResponse
                    // These three results carry no session details, so a null zaid is stored for
                    // them.
                    JoinSessionResult.Confirmed,
                    JoinSessionResult.Denied,
                    JoinSessionResult.Idle -> null
                }

                // Store the zaid of the joined session as the original zaid.
                ViewMotePrefs.INSTANCE.prefs.edit().apply {
                    // A null zaid is written as well, so an earlier session's value does not
                    // survive the join.
                    putString("original_zaid", sessionDetailsResponse?.session?.zaid)
                    apply()
                }
            }
            result
        }
    }

    /**
     * Logs the user into client portal if required.
     */
    suspend fun loginToClientPortalIfRequired(isRequired: Boolean, clientPortal: Portal, clientPortalName: String, clientUserId: String?): Result<Unit> {
        return withContext(Dispatchers.IO) {
            // Client-portal login runs on IO. The isRequired flag is forwarded so the login step
            // can decide whether to log in at all.
            LoginClientPortalContinuation(isRequired, clientPortalName, this@JoinSessionManager, clientPortal, clientUserId).invokeSuspend()
        }
    }

    /**
     * Processes the response of a running talk api for a specific session.
     */
    internal suspend fun processRunningTalkResponse(sessionDetailsResponse: SessionDetailsResponse, sessionProcessData: SessionProcessData, audiencePresenterInfo: AudiencePresenterInfo): Result<JoinSessionResult> {
        return withContext(Dispatchers.IO) {
            // The running-talk response is handled on IO, with the presenter info passed first.
            processRunningTalkCoroutine(audiencePresenterInfo, sessionDetailsResponse, sessionProcessData)
        }
    }

    /**
     * Processes session details suspending until complete, and returns the [JoinSessionResult].
     */
    suspend fun processSessionDetails(sessionDetailsResponse: SessionDetailsResponse, sessionProcessData: SessionProcessData): Result<JoinSessionResult> {
        return withContext(Dispatchers.IO) {

            if (BuildConfig.DEBUG) {
                try {
                    AppGlobals.analytics.logDebug(
                        this@JoinSessionManager.javaClass.simpleName + ":" + System.identityHashCode(this@JoinSessionManager),
                        "processSessionDetails() called with sessionProcessData: $sessionProcessData"
                    )
                } catch (e: Exception) {
                    // Logging failures are ignored.
                }
            }

            // The sessionId keys the password records, the deletion of a blocked member's session
            // and the audience record.
            val sessionId = sessionProcessData.sessionId
            var talkId = sessionProcessData.talkId

            // From Join API
            val session = sessionDetailsResponse.session!!

            // Audience settings
            val sessionSettings = sessionDetailsResponse.sessionSettings

            // A negative sessionClosedReason means the presentation has not started. The join
            // returns OpenSessionDetails before any password check or singleton update.
            val isPresentationNotStarted = session.sessionClosedReason < 0
            if (isPresentationNotStarted) {
                return@withContext Result.success(JoinSessionResult.OpenSessionDetails(sessionDetailsResponse, sessionProcessData))
            }

            // A password is needed only when it is enabled and the response holds no password yet.
            // A present password is treated as already verified.
            if (sessionSettings != null && sessionSettings.enablePassword) {
                if (sessionSettings.password == null) {
                    val dataDownloadDao = ViewerDataBase.getInstance().sessionPasswordDao
                    // A stored key means this session id was saved on an earlier pass, when no
                    // password was asked for. So a password now counts as changed by the trainer.
                    val hasKey = dataDownloadDao.hasKey(sessionId)
                    if (hasKey == true) {
                        if (BuildConfig.DEBUG) {
                            try {
                                AppGlobals.analytics.logInfo(
                                    this@JoinSessionManager.javaClass.simpleName + ":" + System.identityHashCode(this@JoinSessionManager),
                                    "password changed by trainer for this session"
                                )
                            } catch (e: Exception) {
                                // Logging failures are ignored.
                            }
                        }
                        AppGlobals.analytics.logEvent("SessionPassword-ChangedByTrainer", null)
                    } else {
                        if (BuildConfig.DEBUG) {
                            try {
                                AppGlobals.analytics.logInfo(
                                    this@JoinSessionManager.javaClass.simpleName + ":" + System.identityHashCode(this@JoinSessionManager),
                                    "password required for this session"
                                )
                            } catch (e: Exception) {
                                // Logging failures are ignored.
                            }
                        }
                        AppGlobals.analytics.logEvent("SessionPassword-PasswordRequired", null)
                    }

                    // Records the session id before failing, so the next pass is reported as a
                    // change. The failure carries the response back to the caller.
                    dataDownloadDao.save(sessionId)
                    return@withContext Result.failure(SessionDetailsException(sessionDetailsResponse))
                }else {
                    if (BuildConfig.DEBUG) {
                        try {
                            AppGlobals.analytics.logVerbose(
                                this@JoinSessionManager.javaClass.simpleName + ":" + System.identityHashCode(this@JoinSessionManager),
                                "password already verified for this session"
                            )
                        } catch (e: Exception) {
                            // Logging failures are ignored.
                        }
                    }
                }
            }else {
                if (BuildConfig.DEBUG) {
                    try {
                        AppGlobals.analytics.logVerbose(
                            this@JoinSessionManager.javaClass.simpleName + ":" + System.identityHashCode(this@JoinSessionManager),
                            "password not required for this session"
                        )
                    } catch (e: Exception) {
                        // Logging failures are ignored.
                    }
                }
                // Recording the id here lets a later pass detect a newly enabled password as a
                // change.
                ViewerDataBase.getInstance().sessionPasswordDao.save(sessionId)
            }

            // The shared talk details are filled before the block check. A blocked audience
            // therefore returns with these already set.
            TalkDetails.INSTANCE.session = session
            TalkDetails.INSTANCE.talk = sessionDetailsResponse.talk
            TalkDetails.INSTANCE.talkDetailsResponse = sessionDetailsResponse

            // get server time and pass it to AppDatabase for reference
            if (session.currentSystemTime > 0) {
                // Only a positive server time resets the timer, so a zero or missing value leaves
                // the clock alone.
                ViewerSessionManager.INSTANCE.resetTimer(session.currentSystemTime)
            }

            // audience for blocked member
            val audience = sessionDetailsResponse.audience
            // A blocked audience loses its registered session and the join fails with the
            // trainer_blocked_you message.
            if (audience != null && audience.isBlocked) {
                if (BuildConfig.DEBUG) {
                    try {
                        AppGlobals.analytics.logInfo(
                            javaClass.simpleName + ":" + System.identityHashCode(this),
                            "Audience blocked by presenter. Removing session.."
                        )
                    } catch (e: Exception) {
                        // Logging failures are ignored.
                    }
                }
                // When the data has no talk id, the talk id from the response is used to find the
                // registered session.
                QuestionDatabase.getInstance().deleteRegisteredSessionForTalk(sessionId, talkId ?: sessionDetailsResponse.talk?.talkId)
                AppGlobals.analytics.logEvent("SessionJoinError-InvalidAudience", null)
                return@withContext Result.failure(JoinError(messageResId = R.string.trainer_blocked_you))
            }

            var isRegistrationRequired = false
            // Without session settings, registration is never required, and the talk is saved as
            // registered directly.
            if (sessionSettings != null) {
                TalkDetails.INSTANCE.sessionSettings = sessionSettings
                isRegistrationRequired = sessionSettings.isRegistrationRequired
            } else {
                ViewerSessionManager.INSTANCE.saveRegisteredTalk(sessionDetailsResponse, sessionProcessData.zaid, sessionId, talkId, true)
            }

            val currentAudienceId = ViewerSessionManager.INSTANCE.audienceId
            // The member is the first session member whose audienceId matches the current one. If
            // none matches, the member is null.
            var sessionMember = sessionDetailsResponse.sessionMembers?.firstOrNull { it.audienceId == currentAudienceId }
            // Member should be present in recurring talk

            // Member is not present in recurring individual talk if its not booked
            if (sessionMember != null && sessionDetailsResponse.isRecurringIndividualRegistration && sessionMember.talkId != null) {
                val talkIds = sessionDetailsResponse.talks.map { it.talkId }
                if (sessionMember.talkId !in talkIds) {
                    sessionMember = null
                }
            }
            val memberId = sessionMember?.id
            // Cancellation needs a member id. Without one, a cancellation request falls through to
            // the normal join.
            if (memberId != null && sessionProcessData.isCancellation) {
                // Cancel registration of this member after confirmation
                return@withContext confirmAndCancelSession(sessionDetailsResponse, sessionProcessData, memberId)
            }

            // Go to registration flow if any of the following is true.
            // 1. Registration is pending.
            // 2. Membership is null.
            // 3. Session is deleted(Employee).
            val isParticipationInValid = sessionMember == null || sessionMember.isRegistrationPending || session.deletedTime > 0 || session.sessionClosedReason < 0
            // Invalid participation opens the registration details only when registration is
            // required; otherwise the join continues.
            if (isRegistrationRequired && isParticipationInValid) {
                return@withContext Result.success(JoinSessionResult.OpenSessionDetails(sessionDetailsResponse, sessionProcessData))
            }

            // Save details of current member
            ViewerSessionManager.INSTANCE.saveRegisteredTalkDetails(sessionMember, sessionProcessData.zaid, sessionId)
            // The audienceId is stored as the record's talkData, and nothing is stored when it is
            // null.
            sessionMember?.audienceId?.let {
                saveAudienceRecord(sessionId, it, session.scheduledEndTime, session.zaid)
            }

            // Ready to join session.
            fetchSessionDetails(sessionDetailsResponse, sessionProcessData)
        }
    }

    // This runs after login in client portal, which may cause a different user to be logged in
    // than what user has originally requested.
    // Therefore we check if the logged in user is the same as what the user originally requested,
    // if not we give user a chance to login from right account
    suspend fun validateClientLogin(clientPortal: Portal, clientPortalUserInfo: UserInfo, clientPortalName: String, clientUserId: String?): Result<Unit> {
        // With no requested user id, or a matching id, the login is accepted without a dialog.
        if (clientUserId == null || clientPortalUserInfo.id == clientUserId) {
            return Result.success(Unit)
        }

        val alertBuilder = ViewerSessionManager.INSTANCE.createAlertDialogBuilder(context)
            .apply {
                setIconAttribute(android.R.attr.alertDialogIcon)
                setTitle(R.string.user_id_differs_title)
                setMessage(R.string.user_id_differs_description)
                setCancelable(false)
            }

        // Suspends until the user decides whether to switch accounts.
        val confirmed = alertBuilder.waitForConfirmation(R.string.confirmation_ok, R.string.confirmation_cancel)

        return if (confirmed) {
            // After a successful sign-out, the login is forced again with the same expected user
            // id, which can lead back into this check.
            val loggedOut = ClientPortalAuth.signOut(clientPortalName)
            if (loggedOut) {
                loginToClientPortalIfRequired(true, clientPortal, clientPortalName, clientUserId)
            } else {
                // A failed sign-out ends with ValidationFailedException and no new login is
                // attempted.
                Result.failure(ValidationFailedException())
            }
        } else {
            // A declined dialog keeps the mismatched account and returns
            // LoginNotConfirmedException.
            Result.failure(LoginNotConfirmedException())
        }
    }
}
