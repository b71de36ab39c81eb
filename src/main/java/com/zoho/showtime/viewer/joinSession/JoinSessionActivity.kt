/*
 * Drives joining a session from a deep link or from intent extras, and routes each kind of link to
 * its own outcome. onCreate resets the login, Pex and session globals and then calls joinSession.
 * joinSession rejects the request when there is no network or another session is active, then runs
 * a lifecycle coroutine that checks for a required update and may ask for notification permission.
 * It then builds a JoinRequest from the intent and classifies it with JoinTypeExtractor on the IO
 * dispatcher. handleJoinType acts on each JoinResult: it opens a browser, plays a recording,
 * starts the evaluation screen, hands a guest trainer URL back to the caller, or runs
 * JoinSessionManager, whose Result goes to the error or result handler. Password-protected
 * sessions save the entered password and retry the same join, and onActivityResult either rejoins
 * or closes.
 */
package com.zoho.showtime.viewer.joinSession

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.zoho.showtime.viewer.R
import com.zoho.showtime.viewer.activity.engage.SessionEvaluationActivity
import com.zoho.showtime.viewer.model.TalkDetails
import com.zoho.showtime.viewer.model.userinfo.SessionDetailsResponse
import com.zoho.showtime.viewer.room.ViewerDataBase
import com.zoho.showtime.viewer.util.api.ApiUrls
import com.zoho.showtime.viewer.util.api.OAuthLoginUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.AppGlobals
import unnamed.AskPasswordAndVerify
import unnamed.ClientPortalAuth
import unnamed.DebugFlags
import unnamed.DialogClickListener3
import unnamed.DispatchRunnable5
import unnamed.LinkUtils
import unnamed.NotificationPermissionFragment
import unnamed.PexManager
import unnamed.RequestPermissionCoroutine
import unnamed.SessionBaseActivity
import unnamed.SessionPasswordEntity
import unnamed.ToastUtils
import unnamed.UpdateRequiredCoroutine
import unnamed.ViewerSessionManager

public class JoinSessionActivity : SessionBaseActivity() {

    /**
     * Read once from the intent and cached, so a later setIntent does not change it. NONE skips
     * locking; the reads shown happen in onCreate and in lifecycleScope coroutines, which run on
     * the main dispatcher.
     */
    private val sessionIdLazy = lazy(LazyThreadSafetyMode.NONE) { intent.getStringExtra("join_session_id") }
    /**
     * Used as the join URL only when the intent is not an ACTION_VIEW carrying data.
     */
    private val sessionUrlLazy = lazy(LazyThreadSafetyMode.NONE) { intent.getStringExtra("session_url") }

    /**
     * Built on the first URL join and then reused, so the password retry in
     * handlePasswordRequiredSession2 goes through the same manager instance.
     */
    private val joinerLazy = lazy(LazyThreadSafetyMode.NONE) {
        // The join steps report their progress here
        JoinSessionManager(this) { showMessageResource(it) }
    }

    public override fun applyAppTheme() {
    }

    override fun onPexReconnection() {

    }

    /**
     * Always reports RESULT_OK, including on the browser-redirect paths, so callers cannot tell
     * those paths apart by the result code.
     */
    public fun finishWithResult(withAnimation: Boolean) {
        setResult(Activity.RESULT_OK)
        if (withAnimation) closeWithAnimation() else closeActivity()
    }

    /**
     * The join runs in the caller's coroutine, and its Result picks which handler is built; both
     * handlers are constructed on the main dispatcher because they drive the activity's UI.
     */
    private suspend fun handleJoinSessionType(join: JoinResult.UrlJoin) {
        joinerLazy.value.joinSession(join).onFailure {
            withContext(Dispatchers.Main) {
                JoinSessionErrorHandler(it, this@JoinSessionActivity, join)
            }

        }.onSuccess {
            withContext(Dispatchers.Main) {
                JoinSessionResultHandler(
                    it,
                    this@JoinSessionActivity, join
                )
            }
        }
    }

    /**
     * Dispatches one extracted JoinResult. Every branch except Recording and UrlJoin ends the
     * activity right away.
     */
    public suspend fun handleJoinType(n: JoinResult) {
        when (n) {
            is JoinResult.UnSupported -> {
                val params = hashMapOf("url" to n.url)
                AppGlobals.analytics.trackEvent(
                    "SessionJoinError-UnSupportedUrl",
                    params
                )
                // The extra defaults to true when absent, which shows the invalid-link alert. Only
                // a caller that passes false gets the URL opened externally and the activity
                // closed with RESULT_OK.
                if (intent.getBooleanExtra("send_unsupported_url_status", true))
                    showAlertForResource(R.string.join_by_link_invalid, 0)
                else {
                    LinkUtils.openUrl(this, n.url)
                    finishWithResult(false)
                }
            }

            is JoinResult.OpenInWeb -> {
                val params = hashMapOf("url" to n.url)
                AppGlobals.analytics.trackEvent(
                    "SessionJoinError-OpenInWeb",
                    params
                )
                LinkUtils.openUrl(this, n.url)
                finishWithResult(false)
            }

            // Finishes without calling setResult.
            JoinResult.Empty -> {
                finish()
            }

            is JoinResult.Recording -> {
                if (DebugFlags.isEnabled) {
                    try {
                        AppGlobals.analytics.logError(
                            "${javaClass.simpleName}:${System.identityHashCode(this)}",
                            "playRecordedVideo() called with: recording = [$n]"
                        )
                    } catch (e: Exception) {
                    }
                }
                sessionHelper.playRecordedVideo(n)
            }

            is JoinResult.Evaluation -> {
                if (DebugFlags.isEnabled) {
                    try {
                        AppGlobals.analytics.logError(
                            "${javaClass.simpleName}:${System.identityHashCode(this)}",
                            "showEvaluationForm() called with: evaluation = [$n]"
                        )
                    } catch (e: Exception) {
                    }
                }
                // The evaluation screen gets the ids from the Evaluation result, and
                // navigate_post_feedback_intent is set to true.
                val evaluationIntent = Intent(this, SessionEvaluationActivity::class.java)
                evaluationIntent.action = Intent.ACTION_VIEW
                evaluationIntent.putExtra("zaid_intent", n.zaid)
                evaluationIntent.putExtra("session_id", n.sessionId)
                evaluationIntent.putExtra("talk_id", n.talkId)
                evaluationIntent.putExtra("audience_id_intent", n.audienceId)
                evaluationIntent.putExtra("navigate_post_feedback_intent", true)


                // The result is set before the evaluation screen starts, so the caller sees
                // RESULT_OK even though this activity hands off to another screen.
                setResult(Activity.RESULT_OK)
                startActivity(evaluationIntent)
                finishWithResult(false)
                finish()
            }

            is JoinResult.GuestTrainer -> {

                // Reuses the same extra as the unsupported-URL case, also defaulting to true, here
                // read as "already inside the app".
                val isAlreadyIn =
                    intent.getBooleanExtra("send_unsupported_url_status", true)
                val url = n.url

                val params = hashMapOf("url" to url)
                AppGlobals.analytics.trackEvent(
                    "SessionJoinError-GuestTrainerUrlDetected",
                    params
                )
                // The URL goes back to the caller only when the activity was started for a result
                // or launched without a data URI. A browser deep link has data and no calling
                // activity, so it falls to the else branch and opens the URL externally.
                if (isAlreadyIn && (callingActivity != null || intent.data == null)) {
                    // Hand the guest trainer url back to the caller
                    val guestTrainerIntent = Intent()
                    guestTrainerIntent.putExtra("EXTRA_GUEST_TRAINER_URL", url)
                    // The custom result code -3 and EXTRA_GUEST_TRAINER_URL form the contract the
                    // caller reads.
                    setResult(-3, guestTrainerIntent)
                    closeActivity()
                } else {
                    LinkUtils.openUrl(this, url)
                    finishWithResult(false)
                }
            }

            is JoinResult.UrlJoin -> {
                handleJoinSessionType(n)
            }
        }
    }

    /**
     * Validates the intent and the current app state, picks the join URL, then starts the join
     * coroutine. Early exits finish or close without starting any join.
     */
    public fun joinSession() {

        val currentIntent = intent ?: run {
            finishWithResult(false)
            return
        }

        // With no network, the activity finishes after the toast and sets no result.
        if (!ViewerSessionManager.INSTANCE.isNetworkAvailable()) {
            ToastUtils.makeText(
                this,
                getString(R.string.no_connection_reconnects),
                Toast.LENGTH_SHORT
            ).show()
            finish()
            return
        }

        var urlString: String? = null
        var shouldClose = false
        // A deep link: it may only proceed when no other session is active.
        if (currentIntent.action == Intent.ACTION_VIEW && currentIntent.data != null) {
            val toCheck = sessionIdLazy.value
            val already = TalkDetails.INSTANCE.session
            // A session is already in progress: show a toast saying whether it is the same session
            // or another one, close, and skip the join.
            if (already != null && TalkDetails.INSTANCE.sessionInProgress) {
                if (DebugFlags.isEnabled) {
                    try {
                        AppGlobals.analytics.logError(
                            "${javaClass.simpleName}:${System.identityHashCode(this)}",
                            "toCheck = $toCheck, already = ${already.sessionId}"
                        )
                    } catch (e: Exception) {
                    }
                }
                // A null sessionId on the active session counts as a different session, so the
                // "another talk" toast is shown.
                val isSameSessionId: Boolean = already.sessionId?.let {
                    it == toCheck
                } ?: false
                if (isSameSessionId) {
                    ToastUtils.makeText(
                        this,
                        getString(R.string.join_by_already_same_talk_in_progress),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    ToastUtils.makeText(
                        this,
                        getString(R.string.join_by_already_talk_in_progress),
                        Toast.LENGTH_SHORT
                    ).show()
                }
                closeActivity()
                shouldClose = true
            } else {
                val status = TalkDetails.INSTANCE.runningTalk
                // A runningTalk status from 2 to 5 inclusive blocks the join. For example, status
                // 3 shows a toast and closes, while status 1 or 6, or no running talk, clears the
                // stored data and lets the join go ahead.
                if (status == null || status.status < 2 || status.status > 5) {
                    ViewerSessionManager.INSTANCE.clearData()
                } else {
                    val isSameSessionId: Boolean = TalkDetails.INSTANCE.session?.sessionId?.let {
                        it == toCheck
                    } ?: false
                    if (isSameSessionId) {
                        ToastUtils.makeText(
                            this,
                            getString(R.string.join_by_already_same_talk_in_progress),
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        ToastUtils.makeText(
                            this,
                            getString(R.string.join_by_already_talk_in_progress),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    closeActivity()
                    shouldClose = true
                }
            }

            // When another session is active, the link data is ignored and no join starts.
            if (shouldClose.not()) {
                // The data was checked non-null in the branch condition above.
                urlString = currentIntent.data!!.toString()
            } else {
                return
            }
        } else {
            // For a non-link launch the URL may be null; buildJoinRequest still passes the session
            // id and other extras.
            urlString = sessionUrlLazy.value
        }

        // launchWhenCreated suspends the block until the lifecycle is at least CREATED, so the UI
        // calls below have a created activity.
        lifecycleScope.launchWhenCreated {
            showMessageResource(R.string.login_loading_please_wait)
            // When an update is required, the update flow takes over and no join request is built.
            if (AppGlobals.updateHandler.isUpdateRequired()) {
                withContext(Dispatchers.Main) {
                    UpdateRequiredCoroutine(this@JoinSessionActivity)
                }
                return@launchWhenCreated
            }
            with(this@JoinSessionActivity) {
                // Ask for the notification permission first when it can still be requested
                if (!NotificationPermissionFragment.PermissionHelper().isGranted(this) &&
                    ViewerSessionManager.INSTANCE.isFirstTime(Manifest.permission.POST_NOTIFICATIONS)
                ) {
                    // Main.immediate runs the request without a re-dispatch when already on the
                    // main thread. The join goes on after the request returns, whether or not
                    // permission was granted.
                    withContext(Dispatchers.Main.immediate) {
                        RequestPermissionCoroutine().requestPermissionCoroutine(this@JoinSessionActivity)
                    }
                }
                val mm = buildJoinRequest(urlString)
                processJoinRequest(mm)
            }
        }
    }

    /**
     * vm_domain_key is an index into ApiUrls.DataCenter.values(), with -1 meaning no data center.
     * For example, index 0 selects the first declared constant.
     */
    internal fun buildJoinRequest(defaultUrl: String?): JoinRequest {
        val domainIndex = intent.getIntExtra("vm_domain_key", -1)
        with(intent) {
            return JoinRequest(
                defaultUrl,
                sessionIdLazy.value,
                getStringExtra("join_talk_id"),
                getStringExtra("join_zaid"),
                getStringExtra("join_registered_json"),
                if (domainIndex != -1) {
                    ApiUrls.DataCenter.values()[domainIndex]
                } else null
            )
        }
    }

    /**
     * Clears the session state, the Pex audience list and the stored data before anything else, so
     * a rejoin starts from empty state.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        ViewerSessionManager.INSTANCE.clearSessionState()
        PexManager.getInstance().clearAudienceList()
        ViewerSessionManager.INSTANCE.clearData()
        // The key "should rejoin session" contains spaces, so the child must write exactly this
        // string to trigger a rejoin.
        if (data != null && data.getBooleanExtra("should rejoin session", false)) {
            joinSession()
            return
        } else {
            // Without a calling activity, an error message from the child is shown in a dialog,
            // otherwise the activity closes. With a caller, the child's result code and data are
            // forwarded unchanged.
            if (callingActivity == null) {
                val errorMessage = data?.getStringExtra("error_state_intent")
                if (errorMessage != null) {
                    with(
                        ViewerSessionManager.INSTANCE.createAlertDialogBuilder(this).apply {
                            applyDialogTitle(this)
                            setMessage(errorMessage)
                            setPositiveButton(
                                R.string.opentok_notif_close_audio,
                                DialogClickListener3(this@JoinSessionActivity, 3)
                            )
                            // Not cancelable, so the dialog is left only through its positive
                            // button.
                            setCancelable(false)
                        }
                    ) {
                        show()
                    }
                } else {
                    closeActivity()
                }
            } else {
                setResult(resultCode, data)
                closeActivity()
            }
        }
    }

    override fun onBackPressed() {
        if (DebugFlags.isEnabled) {
            try {
                AppGlobals.analytics.logDebug(
                    "${javaClass.simpleName}:${System.identityHashCode(this)}",
                    "onBackPressed() called"
                )
            } catch (e: Exception) {
            }
        }
        super.onBackPressed()
    }

    /**
     * The theme is applied before super.onCreate, and requestFeature runs before setContentView,
     * which Android requires for window features.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        initTheme()
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancel(67890)
        super.onCreate(savedInstanceState)
        // Posted to the main handler, so it runs after onCreate returns.
        mainHandler.post(DispatchRunnable5(this, 13))
        isLoggingOut = false
        window.requestFeature(Window.FEATURE_NO_TITLE)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setContentView(R.layout.activity_join_session)
        val ab = actionBar
        ab?.hide()
        if (DebugFlags.isEnabled) {
            try {
                AppGlobals.analytics.logInfo(
                    "${javaClass.simpleName}:${System.identityHashCode(this)}",
                    "ClientLogin and LoginRequired set to false"
                )
            } catch (e: Exception) {
            }
        }
        // The auth flags, Pex and the session data are reset before joinSession so the new join
        // does not inherit a previous login or session.
        OAuthLoginUtil.isRefreshing = false
        ClientPortalAuth.loggedIn = false
        PexManager.clear()
        ViewerSessionManager.INSTANCE.clearData()
        joinSession()
    }

    public companion object {
        public const val NO_STATE: Int = 0

        /**
         * Extraction runs on the IO dispatcher. When no session is found, code is treated as a
         * string resource id and shown as the error message.
         */
        internal suspend fun JoinSessionActivity.processJoinRequest(mm: JoinRequest) {
            val extractResult = withContext(Dispatchers.IO) { JoinTypeExtractor.extract(mm) }
            if (extractResult.hasSession()) handleJoinType(extractResult.session!!)
            else {
                val message = getString(extractResult.code!!)
                showErrorMessage(message, 0, false)
            }
        }

        /**
         * Called for a session that needs a password. The response must carry both session and
         * portal, because they are force-unwrapped. The logo is passed only when isLogoExists
         * parses as true.
         */
        internal suspend fun JoinSessionActivity.handlePasswordRequiredSession2(
            response: SessionDetailsResponse,
            s: JoinResult.UrlJoin
        ) {
            dismissProgress()

            val session = response.session!!
            val portal = response.portal!!

            val orgName = portal.orgName
            val logo = if (ViewerSessionManager.parseBoolean(portal.isLogoExists)) portal.orgLogoUrl else null

            // The prompt runs on the main dispatcher and suspends until the user either submits a
            // password or dismisses it.
            val action: String? = withContext(Dispatchers.Main) {
                AskPasswordAndVerify(
                    session.sessionId,
                    orgName,
                    session.sessionName,
                    logo,
                    this@handlePasswordRequiredSession2
                ).askPasswordAndVerify()
            }

            if (DebugFlags.isEnabled) {
                try {
                    AppGlobals.analytics.logDebug(
                        "${javaClass.simpleName}:${System.identityHashCode(this)}",
                        "handlePasswordRequiredSession() askPasswordAndVerify : $action"
                    )
                } catch (e: Exception) {
                }
            }
            // A null action means no password was supplied, so the activity closes. Otherwise the
            // password is stored under the session id before the same UrlJoin is retried.
            if (action == null)
                closeActivity()
            else {
                showMessageResource(R.string.session_details_fetching)
                val lg = SessionPasswordEntity(session.sessionId, action)
                ViewerDataBase.getInstance().getSessionPasswordDao().insert(lg)

                handleJoinSessionType(s)
            }
        }
    }
}
