/*
 * Shows one session's details screen and takes a viewer from registration and ticket payment to
 * entering a running talk. refreshSession gets the details, either parsed from the intent's JSON
 * or refetched after a pull-to-refresh, and setSessionResponse stores them in
 * sessionDetailsResponse and the bound model. populateData then draws the page and calls
 * showSessionClosedReason, which finds the registered member and calls setRegistrationStatus to
 * set the button, messages and countdown. A registered member with no pending payment starts
 * startRunningTalkCheck, which fetches the audience presenter info and passes it to a join
 * manager. Payment results arrive as activity result 101 or as a local broadcast and go through
 * checkPaymentStatus; the shared state lives in mutable fields that these methods read and write
 * on the main thread.
 */
package com.zoho.showtime.viewer.activity.sessionDetail

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.os.Bundle
import android.os.CountDownTimer
import android.provider.CalendarContract
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.text.parseAsHtml
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.bumptech.glide.Glide
import com.zoho.showtime.viewer.R
import com.zoho.showtime.viewer.activity.join.PaymentActivity
import com.zoho.showtime.viewer.activity.join.SessionRegistrationActivity
import com.zoho.showtime.viewer.joinSession.JoinSessionManager
import com.zoho.showtime.viewer.joinSession.JoinSessionResult
import com.zoho.showtime.viewer.model.AudiencePresenterInfo
import com.zoho.showtime.viewer.model.DeliveryMode
import com.zoho.showtime.viewer.model.ErrorMessage
import com.zoho.showtime.viewer.model.ErrorResponse
import com.zoho.showtime.viewer.model.Session
import com.zoho.showtime.viewer.model.payment.HostedPageResponse
import com.zoho.showtime.viewer.model.pex.Data
import com.zoho.showtime.viewer.model.userinfo.SessionDetailsResponse
import com.zoho.showtime.viewer.model.userinfo.SessionMember
import com.zoho.showtime.viewer.modules.home.handouts.HandoutsListFragment
import com.zoho.showtime.viewer.room.ViewerDataBase
import com.zoho.showtime.viewer.util.api.ApiUrls
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ActivitySessionDetailsBinding
import unnamed.MultiActionRunnable as AlertHideTask
import unnamed.RetrofitClientProvider as ApiProvider
import unnamed.BaseViewerActivity
import unnamed.CommonUtils
import unnamed.CompletionCallback
import unnamed.SessionHelper
import unnamed.ViewerSessionManager
import android.os.Handler
import unnamed.DispatchRunnable5 as CountdownFinishTask
import unnamed.EnterSessionClickListener
import unnamed.PendingTask as ErrorDisplayTask
import unnamed.SessionProcessData as JoinSessionParams
import unnamed.JoinStateHandler
import unnamed.LogoLoadListener
import unnamed.DispatchRunnable as MemberStatusTask
import unnamed.ClickDispatcher3 as PaymentClickListener
import unnamed.SessionJoinException as PexException
import unnamed.PresenterListController as PresenterListHelper
import unnamed.ViewClickListener as RecordingsClickListener
import unnamed.OpenUrlAction as RedirectionAction
import unnamed.RegisterClickListener
import unnamed.SessionUser
import unnamed.DispatchRunnable2 as ScrollDownTask
import unnamed.SessionChangeHandler
import unnamed.CountdownViewTimer as SessionCountDownTimer
import unnamed.SessionDetailsModel
import unnamed.SessionDetailsViewModel
import unnamed.QuestionDatabase
import unnamed.HandoutsRepository as TalkStatusUpdater
import unnamed.ThemeAttrResolver
import unnamed.TimeZoneAction
import com.zoho.showtime.viewer.activity.sessionDetail.TimeZoneChangeListener
import unnamed.SearchDialogController as TimeZonePickerDialog
import unnamed.ToastUtil
import unnamed.ToolbarClickListener
import unnamed.UserInfoBar
import unnamed.ClientPortalAuth as UserSession
import unnamed.ViewUtil
import unnamed.AppGlobals as ViewerApp
import unnamed.ViewerUtil
import unnamed.DebugFlags as VmLog
import unnamed.RunningTalkJoinCollector
import unnamed.joinSessionResultAction
import unnamed.talkDetailsResponseSuspend

/**
 * Extends BaseViewerActivity. Its members are reached through the forwarding functions near the
 * end of the class (getNavigator, handler, closeScreen and the rest). The class also overrides the
 * base class's local receiver hooks and processPrivateRunningTalk.
 */
class SessionDetailsActivity : BaseViewerActivity() {

    /**
     * Read from the navigator on first use and fixed after that, because of the lazy delegate. The
     * registration intent does not use this value: it asks navigator.getSessionId() again.
     */
    val sessionId: String by lazy { getNavigator().getSessionId() }
    /**
     * This JVM name keeps the private getter from sharing a JVM signature with the public
     * getTicketId function further down, which has its own JVM name for the same reason.
     */
    @get:JvmName("getTicketIdValue")
    private val ticketId: String? by lazy { getIntent().getStringExtra("ticket_id_intent") }

    /**
     * Bound into the layout by binding below. setSessionResponse, setTimeZone,
     * setSessionStatusText and the visibility steps write its fields, and the selected talk is
     * read back from it, so the layout follows the activity's state through this object.
     */
    val viewModel: SessionDetailsModel by lazy { SessionDetailsModel(this) }
    private val vm: SessionDetailsViewModel by viewModels()

    /**
     * The first access inflates the layout, makes it the content view and binds viewModel. Every
     * later access returns the same binding. Because of this, the first read of binding decides
     * when the content view is set.
     */
    val binding: ActivitySessionDetailsBinding by lazy {
        val b = ActivitySessionDetailsBinding.inflate(layoutInflater).also { setContentView(it.root) }
        b.setViewModel(viewModel)
        b
    }

    /**
     * A false or missing extra gives false. When true, the screen hides the pinned view, titles
     * the toolbar, skips showSessionClosedReason and does not update the talk status when
     * presenter info arrives.
     */
    private val isOpenedFromOnDemandSession: Boolean by lazy {
        getIntent().getBooleanExtra("from inside on demand session", false)
    }

    /**
     * The current session details. Only setSessionResponse replaces it; onPresenterInfoReceived
     * and checkPaymentStatus change fields inside it. Many methods use !! on it, so they rely on
     * refreshSession having set it before they run.
     */
    @JvmField
    var sessionDetailsResponse: SessionDetailsResponse? = null
    private lateinit var presenterRecyclerView: PresenterListHelper
    private var addToCalendarItem: MenuItem? = null
    private var changeTimezoneItem: MenuItem? = null
    /**
     * Set by showSessionClosedReason and checkPaymentStatus. It is read by updateSessionAction,
     * isPaymentPending and processPrivateRunningTalk; a null value makes isPaymentPending report a
     * pending payment whenever a ticket payment is expected.
     */
    var registeredMember: SessionMember? = null
    /**
     * Copied from the registered member's email in showSessionClosedReason and passed to the
     * registration screen by registerForSession.
     */
    private var registeredEmailId: String? = null
    /**
     * Holds the last picker opened from the menu, so that onConfigurationChanged can resize its
     * dialog while it is showing.
     */
    private var timeZonePicker: TimeZonePickerDialog? = null
    /**
     * startRunningTalkCheck cancels the previous job before it launches a new one, so at most one
     * running-talk check is in flight at a time.
     */
    private var runningTalkCheckJob: Job? = null

    /**
     * Copied from the launching intent in onCreate. talkDetailsJson is what refreshSession parses
     * when no refetch was asked for, and handlePaymentSuccess falls back to it; zaid is copied
     * into the response by populateData.
     */
    var talkId: String? = null
    var zaid: String? = null
    var talkDetailsJson: String? = null
    var embedSource: String? = null
    /**
     * True until the first running-talk refresh. showSessionClosedReason and setRegistrationStatus
     * force that first refresh and pass false on later calls.
     */
    private var isInitialCheckPending = true
    /**
     * refreshRunningTalkState restarts a check for a not-yet-started session only while this is
     * true. onRegistrationSuccess sets it for a past session. Every restart clears it, and the end
     * of a successful or failed check clears it too.
     */
    private var isRunningTalkCheckInProgress = false
    /**
     * retryFetch sets this and nothing clears it, so from then on every refreshSession fetches
     * from the server instead of parsing the intent's JSON.
     */
    private var isRefreshRequested = false

    /**
     * Both start false and are recomputed by setRegistrationStatus from the session settings and
     * the chosen ticket. As a result, isPaymentPending is false until setRegistrationStatus has
     * run once.
     */
    var isRegistrationRequired = false
    var isTicketPaymentExpected = false
    /**
     * The values handled here are 0 (not registered), 1 (registered), -1 (awaiting approval), -2
     * (denied, kicked out or blocked) and -3 (cancelled by the attendee). Other classes write it
     * through setRegistrationStatus.
     */
    var registrationStatus = 0
        private set
    /**
     * Starts at 1 and takes the running talk's status from each fetched presenter info.
     * updateTalkStatus uses the larger of this and the session status.
     */
    private var runningTalkStatus = 1

    // region listeners/receiver
    private val timeZoneListener = object : TimeZoneChangeListener {
        override fun onTimeZoneSelected(timeZoneString: String) {
            setTimeZone(timeZoneString)
        }

        override fun onDismissed() {
        }
    }

    /**
     * Registered by registerLocalReceivers. A missing status extra reads as 0 and is ignored. Any
     * other status asks the server for the payment state through checkPaymentStatus(true), which
     * launches its own coroutine, so the outer launch only defers the call.
     */
    private val paymentReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent ?: return
            when (intent.action) {
                "viewer_local_broadcast_from_payment" -> {
                    val paymentStatus = intent.getIntExtra("payment_status_intimation_intent", 0)
                    lifecycleScope.launch {
                        if (paymentStatus != 0) {
                            checkPaymentStatus(true)
                        }
                    }
                }
            }
        }
    }

    /**
     * A single shared instance. updateRegistrationButton attaches it to the register button when
     * the member is registered but payment is still pending.
     */
    private val registerClickListener = PaymentClickListener(this, 8)
    // endregion

    // region onCreate / lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs the base class's theme setup before super.onCreate and before binding is first
        // read, which is when the layout is inflated.
        applyTheme()
        super.onCreate(savedInstanceState)
        // These extras have to be read before refreshSession below, because that call parses
        // talkDetailsJson and populateData copies zaid into the response.
        zaid = getIntent().getStringExtra("zaid_intent")
        talkId = getIntent().getStringExtra("talk_id")
        talkDetailsJson = getIntent().getStringExtra("talk_details_intent")
        embedSource = getIntent().getStringExtra("embed_source_intent")

        // On recreation the fragment manager restores the handouts fragment itself, so the
        // fragment is added only on a fresh start; adding it again would stack a second copy.
        if (savedInstanceState == null) {
            val handoutsFragment = HandoutsListFragment.newInstance()
            supportFragmentManager.beginTransaction()
                .add(
                    R.id.handout_fragment_container,
                    handoutsFragment,
                    HandoutsListFragment::class.java.name
                )
                .commit()
        }

        val joinStateHandler = JoinStateHandler(this)
        vm.joinState.observe(this) { joinStateHandler.invoke(it) }

        if (isOpenedFromOnDemandSession) {
            ViewUtil.hide(binding.pinnedView)
        } else {
            ViewUtil.show(binding.pinnedView)
        }

        // A pull-to-refresh goes through retryFetch. Offline, that only stops the spinner and
        // shows a toast.
        binding.swipeRefreshLayout.setOnRefreshListener { retryFetch() }
        binding.swipeRefreshLayout.setColorSchemeColors(ThemeAttrResolver.getAttrColor(R.attr.vm_scheme_color, this))

        // Must be assigned before refreshSession. On a first start refreshSession calls
        // populateData at once, and populateData hands the presenters to this helper.
        presenterRecyclerView = PresenterListHelper(this, binding.trainersRecyclerView)

        val sessionChangeHandler = SessionChangeHandler(this)
        // The observer is attached before refreshSession, so model changes made while the first
        // details are applied already reach the handler.
        viewModel.sessionChanges.observe(this) { sessionChangeHandler.invoke(it) }

        // On a fresh start isRefreshRequested is false, so this parses the intent's JSON
        // synchronously. The !! on sessionDetailsResponse just below relies on that.
        refreshSession()

        // The user info bar appears only when client login is enabled for the session and a client
        // user is logged in. Otherwise it is hidden.
        val enableClientLogin = sessionDetailsResponse!!.sessionSettings!!.enableClientLogin
        if (enableClientLogin && UserSession.loggedIn) {
            ViewUtil.show(binding.userInfoView)
        } else {
            ViewUtil.hide(binding.userInfoView)
        }

        // The visibility set just above decides this, so userInfo is read with !! only in the
        // logged-in case.
        if (binding.userInfoView.visibility == View.VISIBLE) {
            val userInfo = UserSession.userInfo!!
            val profileImageUrl = userInfo.profileImageUrl
            // Relative image paths are resolved against the server url
            val imageUrl = if (profileImageUrl != null) {
                if (!profileImageUrl.startsWith("/")) profileImageUrl else ApiUrls.showtimeUrl + profileImageUrl
            } else {
                null
            }
            binding.userInfoView.setContent {
                UserInfoBar(userInfo, imageUrl, this@SessionDetailsActivity)
            }
        }
    }

    /**
     * The two items are kept so that setMenuItemsVisible can toggle them. Until the menu exists
     * they are null, and those toggles do nothing.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.session_details_menu, menu)
        addToCalendarItem = menu.findItem(R.id.action_add_to_calendar)
        changeTimezoneItem = menu.findItem(R.id.change_timezone)
        return true
    }

    /**
     * Every branch ends by returning super.onOptionsItemSelected. When the response, its session
     * or a needed talk is missing, the calendar step is skipped and nothing is launched.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_add_to_calendar) {
            ViewerApp.analytics.trackEvent("VSessionDetails-AddToCalendarClicked", null)
            val sessionDetailsResponse = sessionDetailsResponse ?: return super.onOptionsItemSelected(item)
            val session = sessionDetailsResponse.session ?: return super.onOptionsItemSelected(item)
            var beginTime: Long
            var endTime: Long
            // An on-demand session uses the talk's start time, a recurring session uses the talk's
            // scheduled time, and any other session uses the session's own schedule. The first two
            // take their end time from the talk.
            if (sessionDetailsResponse.isOnDemandSession()) {
                val talk = sessionDetailsResponse.talk ?: return super.onOptionsItemSelected(item)
                beginTime = talk.startTime
                endTime = talk.scheduledEndTime
            } else if (sessionDetailsResponse.isRecurringSession) {
                val talk = sessionDetailsResponse.talk ?: return super.onOptionsItemSelected(item)
                beginTime = talk.scheduledTime
                endTime = talk.scheduledEndTime
            } else {
                beginTime = session.scheduledTime
                endTime = session.scheduledEndTime
            }

            // Opens the platform's calendar insert screen with the chosen times, the session name
            // as the title and the description. This activity does not wait for a result.
            startActivity(
                Intent("android.intent.action.INSERT")
                    .setData(CalendarContract.Events.CONTENT_URI)
                    .putExtra("beginTime", beginTime)
                    .putExtra("endTime", endTime)
                    .putExtra("title", session.sessionName)
                    .putExtra(
                        "description", sessionDetailsResponse.sessionDescription
                    )
                    .putExtra("availability", 0)
            )
        } else if (item.itemId == R.id.change_timezone) {
            ViewerApp.analytics.trackEvent("VSessionDetails-ChangeTimeZoneClicked", null)
            // A new picker is built on every click and replaces the stored one. loadData is what
            // gets its content going.
            timeZonePicker = TimeZonePickerDialog(this, timeZoneListener)
            timeZonePicker!!.loadData()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onToolbarNavigation() {
        handleNavigationBack()
    }

    /**
     * Back always reports RESULT_OK to the caller before the screen closes.
     */
    override fun onBackPressed() {
        setResult(RESULT_OK)
        closeScreen()
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 101) {
            if (resultCode == RESULT_OK) {
                lifecycleScope.launch {
                    handlePaymentSuccess()
                }
            } else if (resultCode == -5) {
                // Refetches first and then shows the message in the registration alert. Without a
                // message in the data, the generic pex_error string is used.
                retryFetch()
                val message = data?.getStringExtra("error_state_intent") ?: getString(
                    R.string.pex_error
                )
                showAlert(binding.registrationAlertMessageText, message)
            } else if (resultCode == -6) {
                // Unlike -5, this path goes through showErrorMessage, which disables refresh and
                // every action and removes the session from the registered sessions.
                val defaultMessage = getString(R.string.pex_error)
                val message = data?.getStringExtra("error_state_intent") ?: defaultMessage
                val errorMessage = ErrorMessage.getMessage(message, defaultMessage)
                showErrorMessage(errorMessage)
            } else {
                setTimeZone(ViewerUtil.getTimeZoneId())
            }
        }
    }

    /**
     * The picker is resized only while its dialog is showing. With no picker, or with its dialog
     * closed, a rotation changes nothing here.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val picker = timeZonePicker
        if (picker != null && picker.dialog?.isShowing == true) {
            picker.resizeDialog()
        }
    }

    /**
     * Hook called by the base class. The payment receiver listens only for the payment screen's
     * local broadcast action. unregisterLocalReceivers below removes it again.
     */
    override fun registerLocalReceivers() {
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(
                paymentReceiver,
                IntentFilter("viewer_local_broadcast_from_payment")
            )
    }

    override fun unregisterLocalReceivers() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(paymentReceiver)
    }
    // endregion

    // region fetch / PEX
    private suspend fun handlePaymentSuccess() {
        // Success reads the session details that the registration saved locally, else re-parses
        // the talk details JSON from the intent. The read runs off the main thread.
        val response = withContext(Dispatchers.IO) {
            QuestionDatabase.getInstance().getSessionDetails(sessionId, viewModel.selectedTalk.get()?.talkId ?: "")
                ?: ApiUrls.parseResponse(talkDetailsJson, SessionDetailsResponse::class.java)
        }
        // This runs back on the caller's dispatcher after the IO block, so the stored response is
        // in place before onRegistrationSuccess redraws from it.
        setSessionResponse(response)
        withContext(Dispatchers.Main) {
            onRegistrationSuccess()
        }
    }

    /**
     * Shows the refresh spinner and disables the register button for the whole call. On success
     * the button stays disabled and checkPaymentStatus decides what comes next; on failure it is
     * enabled again.
     */
    private suspend fun fetchHostedPage(): Result<HostedPageResponse> {
        binding.swipeRefreshLayout.isRefreshing = true
        CommonUtils.setEnabledState(binding.registerBtn, false)
        val result: Result<HostedPageResponse> = try {
            val response = sessionDetailsResponse!!
            if (response.isTrainerCentral) {
                // Uses the first ticket payment's id. An empty list, or a null response or payment
                // list, throws inside the try and comes back as a failed Result, not a crash.
                val ticketPaymentId = sessionDetailsResponse!!.ticketPayments!!.first().id
                Result.success(
                    ApiProvider.getInstance().getTicketPayment(ApiUrls.INSTANCE.versionPrefix, sessionId, ticketPaymentId)
                )
            } else {
                Result.success(ApiProvider.getInstance().getHostedPage(ApiUrls.INSTANCE.versionPrefix, sessionId))
            }
        } catch (e: Exception) {
            // Cancellation is rethrown so that a cancelled lifecycle scope stops the coroutine
            // instead of being reported as a payment failure.
            if (e is CancellationException) {
                throw e
            }
            Result.failure(e)
        }
        // The spinner is cleared after both outcomes. Cancellation does not reach this point,
        // because it is rethrown above.
        binding.swipeRefreshLayout.isRefreshing = false
        if (result.isFailure) {
            CommonUtils.setEnabledState(binding.registerBtn, true)
        }
        return result
    }

    private suspend fun fetchAudiencePresenterInfo(): AudiencePresenterInfo? {
        // Reads the value stored for this session in the session user table, the table that
        // saveRegisteredAudience fills, and sends it as the audience id of the request.
        val audienceId = ViewerDataBase.getInstance().getSessionUserDao().decodeSerializableTagged(sessionId)
        try {
            return ApiProvider.getInstance().getAudiencePresenterInfo(sessionId = sessionId, audienceId = audienceId)
        } catch (e: Exception) {
            CommonUtils.logException(e)
            if (e is CancellationException) {
                throw e
            }
            val errorBody = CommonUtils.getErrorBody(e)
            val errorResponse = if (errorBody == null) {
                null
            } else {
                withContext(Dispatchers.IO) {
                    ApiUrls.parseResponse(errorBody, ErrorResponse::class.java)
                }
            }
            handlePexError(errorResponse)
            return null
        }
    }

    /**
     * JoinSessionManager makes the join decision from the stored response, these parameters and
     * the fetched info. Its result is returned unchanged, and RunningTalkJoinCollector bound to
     * this screen is its callback.
     */
    private suspend fun joinSession(info: AudiencePresenterInfo): Result<JoinSessionResult> {
        val joinSessionManager = JoinSessionManager(this, RunningTalkJoinCollector(this)::invoke)
        val response = sessionDetailsResponse!!
        val prefZaid = ViewerUtil.getPrefZaid()
        // Combines the saved preferred zaid, this session, the response's selected talk, the
        // server url and the embed source from the launching intent. The remaining arguments are
        // fixed values.
        val params = JoinSessionParams(
            prefZaid,
            sessionId,
            response.selectedTalkId,
            ApiUrls.showtimeUrl,
            false,
            embedSource,
            null, null, null, 0
        )
        return joinSessionManager.processRunningTalkResponse(response, params, info)
    }

    /**
     * Online, this shows a toast and refetches the details, so the screen stays open. Offline, it
     * shows the base class's error page with result code 0.
     */
    fun showErrorAndExit(stringId: Int) {
        if (ViewerUtil.isNetworkAvailable()) {
            ToastUtil.make(this, stringId).show()
            retryFetch()
        } else {
            showErrorPage(stringId, 0)
        }
    }

    /**
     * A null response, or one without an error, is replaced by the general error code. Both that
     * case and any unlisted code are shown by an ErrorDisplayTask posted to the main handler, so
     * the error is shown after the current work finishes.
     */
    fun handlePexError(errorResponse: ErrorResponse?) {
        val error = errorResponse?.error
        if (error != null) {
            // The result is set to OK for every error with a code, before any of the branches
            // below run.
            setResult(RESULT_OK)
            if (VmLog.isEnabled) {
                try {
                    ViewerApp.analytics.logDebug(
                        error.javaClass.simpleName + ":" + System.identityHashCode(error),
                        "onPexError = " + error.errorCode?.toString()
                    )
                } catch (e: Exception) {
                }
            }

            when (error.errorCode) {
                ErrorResponse.Codes.INVALID_ATTENDEE_PAYMENT -> showErrorAndExit(R.string.payment_pending_unauthorized_to_proceed)
                ErrorResponse.Codes.REGISTRATION_REQUIRED -> showErrorAndExit(R.string.registration_required)
                // These codes end the screen's usable state: showErrorText gets the server's
                // message, result code 0, and true for unregister.
                ErrorResponse.Codes.REGISTRATION_CLOSED, ErrorResponse.Codes.ATTENDEE_LIMIT_EXCEEDED, ErrorResponse.Codes.TRAINER_LOCKED_ROOM, ErrorResponse.Codes.JOIN_RESTRICTED, ErrorResponse.Codes.INVALID_SESSION, ErrorResponse.Codes.SESSION_DELETED -> showErrorText(
                    error.message, 0, true
                )
                ErrorResponse.Codes.SESSION_REGISTRATION_CANCELED_BY_ATTENDEE -> {
                    if (VmLog.isEnabled) {
                        try {
                            ViewerApp.analytics.logDebug(
                                error.javaClass.simpleName + ":" + System.identityHashCode(error),
                                "ErrorResponse.Codes.SESSION_REGISTRATION_CANCELED_BY_ATTENDEE"
                            )
                        } catch (e: Exception) {
                        }
                    }
                    // These codes do not show a screen error. They feed setRegistrationStatus:
                    // attendee cancel gives -3, a presenter cancelling the invitation gives -1,
                    // and kick-out and blocking both give -2.
                    setRegistrationStatus(-3)
                }
                ErrorResponse.Codes.SESSION_INVITATION_CANCELED_BY_PRESENTER -> {
                    if (VmLog.isEnabled) {
                        try {
                            ViewerApp.analytics.logInfo(
                                error.javaClass.simpleName + ":" + System.identityHashCode(error),
                                "ErrorResponse.Codes.SESSION_INVITATION_CANCELED_BY_PRESENTER"
                            )
                        } catch (e: Exception) {
                        }
                    }
                    setRegistrationStatus(-1)
                }
                ErrorResponse.Codes.KICK_OUT_BY_PRESENTER -> {
                    if (VmLog.isEnabled) {
                        try {
                            ViewerApp.analytics.logDebug(
                                error.javaClass.simpleName + ":" + System.identityHashCode(error),
                                "ErrorResponse.Codes.KICK_OUT_BY_PRESENTER"
                            )
                        } catch (e: Exception) {
                        }
                    }
                    setRegistrationStatus(-2)
                }
                ErrorResponse.Codes.BLOCKED_BY_PRESENTER_DURING_SESSION -> {
                    if (VmLog.isEnabled) {
                        try {
                            ViewerApp.analytics.logDebug(
                                error.javaClass.simpleName + ":" + System.identityHashCode(error),
                                "ErrorResponse.Codes.BLOCKED_BY_PRESENTER_DURING_SESSION"
                            )
                        } catch (e: Exception) {
                        }
                    }
                    setRegistrationStatus(-2)
                }
                else -> handler.post(ErrorDisplayTask(this, errorResponse, 7))
            }
        } else {
            // The fallback follows the same posted path as an unlisted code, so the user always
            // sees a message.
            val fallbackResponse = ErrorResponse.getErrorResponse(ErrorResponse.Codes.GENERAL_ERROR)
            handler.post(ErrorDisplayTask(this, fallbackResponse, 7))
        }
    }
    // endregion

    // region running talk
    fun startRunningTalkCheck() {
        // A new check cancels any previous one, so two overlapping checks cannot both reach
        // joinSessionResultAction.
        runningTalkCheckJob?.cancel()
        runningTalkCheckJob = lifecycleScope.launch {
            CommonUtils.setEnabledState(binding.registerBtn, false)
            binding.sessionStatusText.setText(R.string.join_by_fetching)
            // A failed fetch has already been handed to handlePexError, so the coroutine just
            // ends. The button it disabled stays as that handler leaves it, and the in-progress
            // flag is not cleared on this path.
            val info = fetchAudiencePresenterInfo() ?: return@launch
            // Remembers the running talk's status so that updateTalkStatus can use the later of
            // the two stages, even if the session's own status lags behind.
            info.runningTalk?.let { runningTalkStatus = it.status }
            val result = joinSession(info)
            if (result.isSuccess) {
                val joinResult = result.getOrThrow()
                if (VmLog.isEnabled) {
                    try {
                        ViewerApp.analytics.logVerbose(
                            "SessionDetailsActivity:" + System.identityHashCode(this@SessionDetailsActivity),
                            "handleJoinSessionResult() called with: result = [$joinResult], audiencePresenterInfo = [$info]"
                        )
                    } catch (e: Exception) {
                    }
                }
                withContext(Dispatchers.Main) {
                    joinSessionResultAction(joinResult, this@SessionDetailsActivity, info)
                }
            } else {
                // Example: a PexException with a null errorMessage and an errorResId shows that
                // string resource; if both are null, the error is sent to analytics and pex_error
                // is shown. Any other exception also shows pex_error, and the register button is
                // enabled again.
                val error = result.exceptionOrNull()
                CommonUtils.logException(error)
                val message = if (error is PexException) {
                    // Unknown PEX errors are reported before falling back to the generic message
                    if (error.errorMessage == null && error.errorResId == null) {
                        ViewerApp.analytics.logException(error, null, null)
                    }
                    error.errorMessage ?: getString(error.errorResId ?: R.string.pex_error)
                } else {
                    getString(R.string.pex_error)
                }
                withContext(Dispatchers.Main) {
                    showAlert(binding.registrationAlertMessageText, message)
                    CommonUtils.setEnabledState(binding.registerBtn, true)
                }
            }
            // Reached after both join outcomes, so refreshRunningTalkState will not restart a
            // not-yet-started session unless something sets the flag again.
            isRunningTalkCheckInProgress = false
        }
    }

    /**
     * When the session status is 1 or lower and force is false, a check starts only if the flag
     * was set, and the flag is cleared first. For a later status, or when forced, the flag is
     * cleared and a check always starts.
     */
    fun refreshRunningTalkState(force: Boolean) {
        val session = sessionDetailsResponse?.session ?: return
        if (session.status <= 1 && !force) {
            if (isRunningTalkCheckInProgress) {
                isRunningTalkCheckInProgress = false
                startRunningTalkCheck()
            }
        } else {
            isRunningTalkCheckInProgress = false
            startRunningTalkCheck()
        }
    }

    /**
     * Replaces the stored session with the one in the presenter info, so the status text and the
     * talk-status update use the latest state.
     */
    private fun onPresenterInfoReceived(info: AudiencePresenterInfo) {
        sessionDetailsResponse?.session = info.session
        val talk = info.talk?.firstOrNull()
        if (talk != null) {
            if (!isOpenedFromOnDemandSession) {
                // The talk-status update runs at once. The status text waits until the screen is
                // resumed and that update has finished, so the text follows the updated status.
                val job = lifecycleScope.launch {
                    updateTalkStatus()
                }
                lifecycleScope.launchWhenResumed {
                    job.join()
                    setSessionStatusText(info.session)
                }
            }
        } else {
            // When the info has no talk, a "presentation scheduled" alert shows for 2 seconds and
            // showSessionClosedReason reapplies the registration state.
            showAlertResource(
                binding.registrationAlertMessageText,
                R.string.presentation_scheduled,
                2000L,
                keepVisible = false
            )
            showSessionClosedReason()
        }
    }

    /**
     * Calls populateData, which runs showSessionClosedReason and so setRegistrationStatus, and
     * then the payment alert. Setting the flag first for a past session lets the running-talk
     * refresh inside that chain start a check.
     */
    private fun onRegistrationSuccess() {
        if (isSessionInPast) {
            isRunningTalkCheckInProgress = true
        }
        populateData()
        showPaymentSuccessInfo()
        val response = sessionDetailsResponse ?: return
        // For a not-yet-started session with a redirection url, the success alert carries a
        // RedirectionAction for that url and the method stops. The green success message below is
        // then skipped.
        if (response.session?.status == 1 && !response.registrationSettings?.redirectionUrl.isNullOrEmpty()) {
            val redirectionUrl = sessionDetailsResponse?.registrationSettings?.redirectionUrl
            val message = getString(R.string.registration_trainer_success_redirection, redirectionUrl)
            showAlert(binding.registrationAlertMessageText, message, RedirectionAction(this, redirectionUrl))
            return
        }
        // This message uses keepVisible true, so it is posted with the flag that keeps it on
        // screen.
        if (isSessionInPast) {
            showAlertResource(
                binding.registrationAlertMessageText,
                R.string.registration_trainer_success,
                color = android.R.color.holo_green_dark,
                keepVisible = true
            )
        }
    }

    /**
     * Returns without doing anything when no talk is selected. It needs a stored response with a
     * session, because both are read with !!.
     */
    private suspend fun updateTalkStatus() {
        val talkId = viewModel.selectedTalk.get()?.talkId ?: return
        val session = sessionDetailsResponse!!.session!!
        // Example: a session status of 1 and a running talk status of 3 give 3, so the handouts
        // are fetched for the later stage.
        val status = maxOf(session.status, runningTalkStatus)
        TalkStatusUpdater(sessionId, talkId).fetchHandouts(status)
    }
    // endregion

    // region UI / Menu / Presenters
    fun updateSessionAction() {
        val member = registeredMember
        // A member qualifies with status 1 when registration is required, or with status 0 and a
        // known email when it is not.
        if (member != null && ((isRegistrationRequired && member.status == 1) || (!isRegistrationRequired && member.status == 0 && member.emailId != null))) {
            showSessionStarted()
        } else {
            updateSessionStatusLabel()
        }
    }

    fun refreshSession() {
        // Every refresh first resets the model's time zone to the device's zone.
        // showSessionClosedReason may later replace it with the registered member's zone.
        viewModel.timeZone.set(ViewerUtil.getTimeZoneId())
        // After retryFetch the details are fetched again from the server, keeping an applied
        // coupon. Otherwise the intent's JSON is parsed inline, so the response is set by the time
        // this call returns.
        if (isRefreshRequested) {
            lifecycleScope.launch {
                talkDetailsResponseSuspend(this, this@SessionDetailsActivity)
            }
        } else {
            setSessionResponse(ApiUrls.parseResponse(talkDetailsJson, SessionDetailsResponse::class.java))
            binding.swipeRefreshLayout.isRefreshing = false
            populateData()
        }
    }

    fun populateData() {
        if (VmLog.isEnabled) {
            try {
                ViewerApp.analytics.logDebug(
                    "SessionDetailsActivity:" + System.identityHashCode(this),
                    "*************************************************************************************************************************"
                )
            } catch (e: Exception) {
            }
        }
        if (VmLog.isEnabled) {
            try {
                ViewerApp.analytics.logDebug(
                    "SessionDetailsActivity:" + System.identityHashCode(this),
                    "*************************************************** populateData starts ***************************************************"
                )
            } catch (e: Exception) {
            }
        }
        if (VmLog.isEnabled) {
            try {
                ViewerApp.analytics.logDebug(
                    "SessionDetailsActivity:" + System.identityHashCode(this),
                    "*************************************************************************************************************************"
                )
            } catch (e: Exception) {
            }
        }
        // The live flag is only ever cleared here, for an on-demand talk. The registration paths
        // set it back from isLiveDelivery.
        if (!isLiveDelivery) {
            viewModel.isLiveSession.set(false)
        }
        // Copies the zaid from the intent into the response before anything saves or shows it.
        sessionDetailsResponse?.zaid = zaid
        if (VmLog.isEnabled) {
            try {
                ViewerApp.analytics.logWarning(
                    "SessionDetailsActivity:" + System.identityHashCode(this),
                    "zaid=$zaid, sessionId=$sessionId, talkDetailsJson :: $talkDetailsJson"
                )
            } catch (e: Exception) {
            }
        }
        sessionDetailsResponse?.let { response ->
            binding.descriptionLabel.setText(
                if (response.isTrainerCentral) R.string.about_lesson else R.string.description_title
            )
            // Applies the device zone first. showSessionClosedReason, a few steps later, applies
            // the member's own zone when a member is found, so that zone wins.
            setTimeZone(ViewerUtil.getTimeZoneId())

            response.sessionDescription?.let { desc ->
                ViewUtil.show(binding.description)
                ViewUtil.show(binding.descriptionLabel)
                binding.description.loadHtml(desc)
            }

            // This call also decides the registration state. registrationStatus and
            // isRegistrationRequired, which are checked further down, take their values from it.
            showSessionClosedReason()

            response.portal?.let { portal ->
                val title = if (isOpenedFromOnDemandSession) getString(R.string.session_details) else ""
                setupToolbar(binding.toolbarLayout.toolbar, ToolbarClickListener(this, 5), title, true)

                binding.companyName.text = portal.orgName
                // The logo is loaded only when the portal says one exists and its url is valid.
                // Otherwise the logo view keeps its layout default.
                if (portal.isLogoExistsParsed && CommonUtils.isValidUrl(
                        portal.orgLogoUrl
                    )
                ) {
                    Glide.with(binding.companyLogo).load(portal.orgLogoUrl)
                        .listener(LogoLoadListener(binding.companyLogo)).into(
                            binding.companyLogo
                        )
                }
            }

            val presenterInfo = response.presenterInfoList
            // Presenter settings are required here (!!). The helper receives the presenter list,
            // those settings, the item layout and a fixed value.
            val presenterSettings = response.presenterSettings!!
            presenterRecyclerView.setPresenters(presenterInfo, presenterSettings, R.layout.presenter_list_item_v1, 1)
        }

        if (VmLog.isEnabled) {
            try {
                ViewerApp.analytics.logDebug(
                    "SessionDetailsActivity:" + System.identityHashCode(this),
                    "*************************************************************************************************************************"
                )
            } catch (e: Exception) {
            }
        }
        if (VmLog.isEnabled) {
            try {
                ViewerApp.analytics.logDebug(
                    "SessionDetailsActivity:" + System.identityHashCode(this),
                    "*************************************************** populateData ends ***************************************************"
                )
            } catch (e: Exception) {
            }
        }
        if (VmLog.isEnabled) {
            try {
                ViewerApp.analytics.logDebug(
                    "SessionDetailsActivity:" + System.identityHashCode(this),
                    "*************************************************************************************************************************"
                )
            } catch (e: Exception) {
            }
        }
        if (VmLog.isEnabled) {
            try {
                ViewerApp.analytics.logInfo(
                    "SessionDetailsActivity:" + System.identityHashCode(this),
                    "populateData:: registrationExpected: $isRegistrationRequired, isRegistrationSuccess: ${registrationStatus == 1}"
                )
            } catch (e: Exception) {
            }
        }

        // Talk details are saved locally only when no registration is needed or the member is
        // registered. For a recurring session they are never saved here.
        if (!isRegistrationRequired || registrationStatus == 1) {
            if (VmLog.isEnabled) {
                try {
                    ViewerApp.analytics.logInfo(
                        "SessionDetailsActivity:" + System.identityHashCode(this),
                        "populateData:: registration not required/registration done, saving talk details to db..."
                    )
                } catch (e: Exception) {
                }
            }
            val res = sessionDetailsResponse
            if (!(res != null && res.isRecurringSession)) {
                val response = sessionDetailsResponse
                val talkId = response?.talk?.talkId
                ViewerUtil.saveTalkDetails(response, talkId ?: response?.talk?.talkId)
            }
        }
    }

    /**
     * Offline, this stops the spinner and shows a toast without changing any flag. Online, it
     * marks the refresh as a server refetch and clears the in-progress flag before refreshing.
     */
    fun retryFetch() {
        if (ViewerUtil.isNetworkAvailable()) {
            isRefreshRequested = true
            isRunningTalkCheckInProgress = false
            refreshSession()
        } else {
            binding.swipeRefreshLayout.isRefreshing = false
            ToastUtil.make(this, R.string.no_connection).show()
        }
    }
    // endregion

    // region helpers / utilities
    private suspend fun saveRegisteredAudience(sessionId: String, member: SessionMember?) {
        val audienceId = member?.audienceId ?: return
        if (audienceId.isEmpty()) return

        val response = sessionDetailsResponse ?: return
        val session = response.session ?: return
        val scheduledEndTime = session.scheduledEndTime
        // The zaid stored here is the session's own zaid, not the zaid field taken from the
        // intent.
        val zaid = sessionDetailsResponse!!.session!!.zaid

        val data = SessionUser(
            sessionId, zaid, audienceId, scheduledEndTime
        )
        ViewerDataBase.getInstance().getSessionUserDao().insert(data)
    }

    /**
     * Prefers the member whose talk id matches the selected talk, then a member with no talk id.
     * Example: with members A for talk t2 and B with no talk, selecting t1 returns B and selecting
     * t2 returns A.
     */
    fun findRegisteredMember(): SessionMember? {
        val currentTalkId = viewModel.selectedTalk.get()?.talkId
        return sessionDetailsResponse?.sessionMembers?.firstOrNull {
            it.talkId == currentTalkId
        } ?: sessionDetailsResponse?.sessionMembers?.firstOrNull {
            it.talkId == null
        }
    }

    /**
     * Hides the payment alert first, then sets the button for the given status. Status 0 shows
     * Register with RegisterClickListener, -1 hides it, and 1 depends on payment. Any other status
     * leaves the button as it was.
     */
    fun updateRegistrationButton(regStatus: Int, isPaymentPending: Boolean) {
        binding.paymentAlertMessageText.visibility = View.GONE
        if (VmLog.isEnabled) {
            try {
                ViewerApp.analytics.logInfo(
                    "SessionDetailsActivity:" + System.identityHashCode(this),
                    "ticketPaymentExpected = $isTicketPaymentExpected, paymentPending = $isPaymentPending, regStatus = $regStatus"
                )
            } catch (e: Exception) {
            }
        }

        when (regStatus) {
            0 -> {
                binding.registerBtn.visibility = View.VISIBLE
                val sessionButton = binding.registerBtn
                sessionButton.text = getString(R.string.register_action)
                CommonUtils.setEnabledState(sessionButton, true)
                sessionButton.setOnClickListener(RegisterClickListener(this, 5))
            }
            -1 -> binding.registerBtn.visibility = View.GONE
            // A registered member with a pending payment gets the Register button wired to the
            // shared payment listener, and the method returns. Without a pending payment the
            // button is hidden for every payment status.
            1 -> {
                if (isPaymentPending) {
                    binding.registerBtn.visibility = View.VISIBLE
                    val sessionButton = binding.registerBtn
                    sessionButton.text = getString(R.string.register_action)
                    CommonUtils.setEnabledState(sessionButton, true)
                    sessionButton.setOnClickListener(registerClickListener)
                    return
                }
                val paymentStatus = sessionDetailsResponse?.paymentStatus
                if (paymentStatus == 1) {
                    binding.registerBtn.visibility = View.GONE
                } else if (paymentStatus == 8) {
                    binding.registerBtn.visibility = View.GONE
                } else {
                    binding.registerBtn.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Disables refresh and every action, and takes the session off the registered sessions.
     */
    fun showErrorMessage(message: String?) {
        setMenuItemsVisible(8)
        viewModel.isLiveSession.set(false)
        val b = binding
        b.swipeRefreshLayout.isEnabled = false
        b.sessionStatusText.visibility = View.GONE
        b.countdownLayout.countdownContainer.visibility = View.GONE
        b.registerBtn.visibility = View.GONE
        b.paymentAlertMessageText.visibility = View.GONE
        b.registrationMessageText.visibility = View.VISIBLE
        b.registrationMessageText.setTextColor(ThemeAttrResolver.getAttrColor(R.attr.vm_scheme_color, this))
        b.registrationMessageText.text = message
        val sessionId = sessionDetailsResponse?.session?.sessionId
        // Uses the session id from the response, which can differ from the sessionId field and is
        // null when no session is stored.
        QuestionDatabase.getInstance().deleteRegisteredSession(sessionId)
    }

    fun showSessionMessage(resId: Int) {
        showErrorMessage(getString(resId))
    }

    /**
     * A negative closed reason or a set deleted time ends the screen with a message. Otherwise the
     * registered member, if any, decides the registration state, its time zone and whether a
     * running-talk refresh starts.
     */
    fun showSessionClosedReason() {
        if (isOpenedFromOnDemandSession) return
        val session = sessionDetailsResponse?.session

        if (session != null) {
            if (session.sessionClosedReason < 0) {
                // The recordings choice depends on the first member in the list, not on
                // findRegisteredMember, which this method uses further down.
                val lastRegisterMember = sessionDetailsResponse!!.sessionMembers?.firstOrNull()
                val isRecordingShared = lastRegisterMember?.isRecordingShared ?: false
                val sessionTag = session.javaClass.simpleName + ":" + System.identityHashCode(session)
                var resId = R.string.session_orphaned
                // -5 keeps the default orphaned text, -4 means completed, -3 not commenced, -2
                // join restricted and -1 registration closed. Any other negative value shows the
                // invalid session text.
                when (session.sessionClosedReason) {
                    -5 -> {
                        if (VmLog.isEnabled) {
                            try {
                                ViewerApp.analytics.logDebug(sessionTag, "SESSION_DELETED")
                            } catch (e: Exception) {
                            }
                        }
                    }
                    -4 -> {
                        if (VmLog.isEnabled) {
                            try {
                                ViewerApp.analytics.logDebug(sessionTag, "SESSION_STATUS_COMPLETED")
                            } catch (e: Exception) {
                            }
                        }
                        resId = R.string.session_completed
                    }
                    -3 -> {
                        if (VmLog.isEnabled) {
                            try {
                                ViewerApp.analytics.logDebug(sessionTag, "SESSION_DID_NOT_OCCUR")
                            } catch (e: Exception) {
                            }
                        }
                        resId = R.string.session_not_commenced
                    }
                    -2 -> {
                        if (VmLog.isEnabled) {
                            try {
                                ViewerApp.analytics.logDebug(sessionTag, "JOIN_LIMIT_EXCEEDED")
                            } catch (e: Exception) {
                            }
                        }
                        resId = R.string.join_restricted
                    }
                    -1 -> {
                        if (VmLog.isEnabled) {
                            try {
                                ViewerApp.analytics.logDebug(sessionTag, "REGISTRATION_LIMIT_EXCEEDED")
                            } catch (e: Exception) {
                            }
                        }
                        resId = R.string.registration_closed
                    }
                    else -> {
                        resId = R.string.invalid_session
                    }
                }
                // With recordings shared, the screen shows the same disabled state as
                // showErrorMessage, except that the button stays visible as "view recordings" with
                // its own listener.
                if (isRecordingShared) {
                    setMenuItemsVisible(8)
                    viewModel.isLiveSession.set(false)
                    val b = binding
                    b.swipeRefreshLayout.isEnabled = false
                    b.sessionStatusText.visibility = View.GONE
                    b.countdownLayout.countdownContainer.visibility = View.GONE
                    b.paymentAlertMessageText.visibility = View.GONE
                    b.registrationMessageText.visibility = View.VISIBLE
                    b.registrationMessageText.setTextColor(ThemeAttrResolver.getAttrColor(R.attr.vm_scheme_color, this))
                    b.registrationMessageText.text = getString(resId)
                    b.registerBtn.visibility = View.VISIBLE
                    b.registerBtn.setText(R.string.view_recordings)
                    b.registerBtn.setOnClickListener(RecordingsClickListener(this, 4))
                    QuestionDatabase.getInstance().deleteRegisteredSession(
                        sessionDetailsResponse?.session?.sessionId
                    )
                } else {
                    showSessionMessage(resId)
                }
                return
            }
            // A session that has not closed but has a deleted time shows the orphaned message and
            // stops.
            if (session.deletedTime > 0L) {
                showSessionMessage(R.string.session_orphaned)
                return
            }
        }

        val sessionMember = findRegisteredMember()
        val sessionMemberId = sessionMember?.sessionMemberId
        if (VmLog.isEnabled) {
            try {
                ViewerApp.analytics.logDebug(
                    "SessionDetailsActivity:" + System.identityHashCode(this),
                    "registeredAudienceId = $sessionMemberId, setRegistrationStatus size :: ${sessionDetailsResponse?.sessionMembers?.size}"
                )
            } catch (e: Exception) {
            }
        }
        // A member counts only when it has a session member id and the response's member list is
        // present. Without one, the session is treated as not registered.
        if (sessionMember != null && sessionMemberId != null && sessionDetailsResponse?.sessionMembers != null) {
            registeredMember = sessionMember
            registeredEmailId = sessionMember.emailId
            if (VmLog.isEnabled) {
                try {
                    ViewerApp.analytics.logInfo(
                        "SessionDetailsActivity:" + System.identityHashCode(this),
                        "setRegistrationStatus :: registeredEmailId = $registeredEmailId"
                    )
                } catch (e: Exception) {
                }
            }
            ViewerUtil.saveSessionMember(
                sessionMember,
                zaid,
                sessionId
            )

            lifecycleScope.launch {
                saveRegisteredAudience(sessionId, sessionMember)
            }
            // The status is applied before the time zone. setRegistrationStatus recomputes
            // isTicketPaymentExpected, which isPaymentPending depends on.
            setRegistrationStatus(sessionMember.status)
            setTimeZone(sessionMember.timezone)

            val paymentStatus = sessionDetailsResponse!!.paymentStatus
            // A null payment status counts as not pending. Example: a status-1 member with payment
            // status null or 1 gets a running-talk refresh, while payment status 0 does not.
            val isPaymentPending = paymentStatus != null && paymentStatus == 0

            // The first refresh for a registered member is forced. Later ones start a check only
            // under refreshRunningTalkState's rules.
            if (sessionMember.status == 1 && !isPaymentPending) {
                if (isInitialCheckPending) {
                    isInitialCheckPending = false
                    refreshRunningTalkState(true)
                } else {
                    refreshRunningTalkState(false)
                }
            }
            return
        }
        if (VmLog.isEnabled) {
            try {
                ViewerApp.analytics.logDebug(
                    "SessionDetailsActivity:" + System.identityHashCode(this),
                    "setRegistrationStatus :: Not yet registered case!"
                )
            } catch (e: Exception) {
            }
        }
        // With no matching member, status 0 shows the Register state whenever registration is
        // required.
        setRegistrationStatus(0)
    }

    /**
     * Stores the status, recomputes isTicketPaymentExpected and isRegistrationRequired, sets the
     * page for that status, and then starts or stops the countdown. With no session settings it
     * stops after the ticket step.
     */
    fun setRegistrationStatus(regStatus: Int) {
        if (VmLog.isEnabled) {
            try {
                ViewerApp.analytics.logInfo(
                    "SessionDetailsActivity:" + System.identityHashCode(this),
                    "setRegistrationStatus($regStatus)"
                )
            } catch (e: Exception) {
            }
        }
        registrationStatus = regStatus
        if (VmLog.isEnabled) {
            try {
                ViewerApp.analytics.logInfo(
                    "SessionDetailsActivity:" + System.identityHashCode(this),
                    "setRegistrationStatus :: sessionDetailsResponse.tickets = " + sessionDetailsResponse?.getTicket(ticketId)
                )
            } catch (e: Exception) {
            }
        }
        // Without a matching ticket, isTicketPaymentExpected keeps its earlier value. A free
        // ticket with no required registration expects no payment; otherwise a payment is expected
        // when the ticket's status is 1.
        val ticket = sessionDetailsResponse?.getTicket(ticketId)
        ticket?.let {
            val hasFreeTicket = sessionDetailsResponse!!.isTicketFree(ticketId)
            if (hasFreeTicket && !sessionDetailsResponse!!.sessionSettings!!.isRegistrationRequired) {
                isTicketPaymentExpected = false
            } else {
                isTicketPaymentExpected = it.status == 1
            }
            if (VmLog.isEnabled) {
                try {
                    ViewerApp.analytics.logInfo(
                        "SessionDetailsActivity:" + System.identityHashCode(this),
                        "ticketPaymentExpected = $isTicketPaymentExpected"
                    )
                } catch (e: Exception) {
                }
            }
        }

        val sessionSettings = sessionDetailsResponse?.sessionSettings ?: return
        isRegistrationRequired = sessionSettings.isRegistrationRequired
        if (VmLog.isEnabled) {
            try {
                ViewerApp.analytics.logInfo(
                    "SessionDetailsActivity:" + System.identityHashCode(this),
                    "registrationExpected = $isRegistrationRequired"
                )
            } catch (e: Exception) {
            }
        }

        // With registration required, -3 and -2 end the screen with a message, and -1, 0 and 1 set
        // the page. Any other status shows the unauthorized message and skips the countdown.
        if (isRegistrationRequired) {
            when (regStatus) {
                -3 -> {
                    showSessionMessage(R.string.registration_attendee_cancelled)
                    return
                }
                -2 -> {
                    showSessionMessage(R.string.registration_trainer_denied)
                    return
                }
                -1 -> {
                    // The awaiting-approval case shows the menu, the status and the countdown with
                    // a blue pending message, and still refreshes the talk status.
                    setMenuItemsVisible(0)
                    viewModel.isLiveSession.set(isLiveDelivery)
                    binding.sessionStatusText.visibility = View.VISIBLE
                    binding.countdownLayout.countdownContainer.visibility = View.VISIBLE
                    binding.registrationMessageText.visibility = View.VISIBLE
                    binding.registrationMessageText.setTextColor(
                        CommonUtils.getColorCompat(
                            this, R.color.vm_presenter_blue
                        )
                    )
                    binding.registrationMessageText.setText(R.string.registration_trainer_approval_pending)
                    updateRegistrationButton(
                        regStatus, isPaymentPending
                    )
                    lifecycleScope.launch {
                        updateTalkStatus()
                    }
                }
                0 -> {
                    setMenuItemsVisible(0)
                    viewModel.isLiveSession.set(isLiveDelivery)
                    binding.sessionStatusText.visibility = View.VISIBLE
                    // For not-registered and registered alike, the countdown is hidden once the
                    // talk's scheduled time has passed. The registered case also hides its green
                    // message then.
                    binding.countdownLayout.countdownContainer.visibility = if (isSessionInPast) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                    binding.registrationMessageText.visibility = View.GONE
                    updateRegistrationButton(regStatus, isPaymentPending)
                }
                1 -> {
                    setMenuItemsVisible(0)
                    viewModel.isLiveSession.set(isLiveDelivery)
                    binding.sessionStatusText.visibility = View.VISIBLE
                    if (isSessionInPast) {
                        binding.countdownLayout.countdownContainer.visibility = View.GONE
                    } else {
                        binding.countdownLayout.countdownContainer.visibility = View.VISIBLE
                    }
                    binding.registrationMessageText.visibility = if (isSessionInPast) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                    binding.registrationMessageText.setTextColor(
                        CommonUtils.getColorCompat(
                            this, android.R.color.holo_green_dark
                        )
                    )
                    binding.registrationMessageText.setText(R.string.registration_trainer_success)
                    updateRegistrationButton(regStatus, isPaymentPending)
                    lifecycleScope.launch {
                        updateTalkStatus()
                    }
                }
                else -> {
                    showSessionMessage(R.string.unauthorized_to_proceed)
                    return
                }
            }
        } else {
            // With no registration required, every status goes to the enter state. The first call
            // forces a running-talk refresh, and later calls do not.
            showSessionStarted()
            if (isInitialCheckPending) {
                isInitialCheckPending = false
                refreshRunningTalkState(true)
            } else {
                refreshRunningTalkState(false)
            }
        }

        sessionDetailsResponse?.session?.let { sessionData ->
            if (sessionData.status == 1) {
                setSessionStatusText(sessionData)
                val talk = sessionDetailsResponse?.talk
                talk?.let {
                    val startTime = it.scheduledTime
                    val countDownWidget = binding.countdownLayout
                    val currentTime = ViewerUtil.currentTime()
                    val v = countDownWidget.countdownContainer
                    // A timer is kept in the countdown container's tag, and any earlier one is
                    // cancelled first, so repeated calls do not leave several timers ticking.
                    val stopTimer = CountdownFinishTask(this, 11)

                    (v.tag as CountDownTimer?)?.cancel()

                    val tag = ViewerUtil.TAG
                    VmLog.log(tag, "startTime = $startTime, currentTime = $currentTime")
                    // Nothing happens while the container is hidden. For example, a past or
                    // awaiting-approval case that hid it starts no timer.
                    if (v.visibility == View.VISIBLE) {
                        // Example: a start time of 1,000,000 and a current time of 910,000 give a
                        // 90,000 countdown. A start time already reached runs the finish task at
                        // once.
                        if (currentTime < startTime) {
                            val timer = SessionCountDownTimer(
                                ViewerSessionManager.INSTANCE,
                                startTime - currentTime,
                                countDownWidget.daysText,
                                countDownWidget.daysLabel,
                                this,
                                countDownWidget.hoursText,
                                countDownWidget.hoursLabel,
                                countDownWidget.minutesText,
                                countDownWidget.minutesLabel,
                                countDownWidget.secondsText,
                                countDownWidget.secondsLabel,
                                stopTimer
                            )
                            timer.start()
                            VmLog.log(tag, "countDownTimer started")
                            v.tag = timer
                        } else {
                            stopTimer.run()
                        }
                    }
                }
            } else {
                updateSessionAction()
            }
        }
    }

    /**
     * The only place that replaces sessionDetailsResponse. It also updates the bound model, so the
     * layout always shows the stored response.
     */
    fun setSessionResponse(sessionDetailsResponse: SessionDetailsResponse?) {
        this.sessionDetailsResponse = sessionDetailsResponse
        viewModel.sessionDetails.set(this.sessionDetailsResponse)
    }

    /**
     * With a null session, only the model's session is cleared and the text stays as it was.
     */
    fun setSessionStatusText(session: Session?) {
        viewModel.session.set(session)

        session?.let {
            val currentTime = ViewerUtil.currentTime()
            when {
                // Status 1 with the scheduled time passed shows "in a while", otherwise "in
                // future". 2 is yet to start, 3 and 4 are started, 5 completed, 6 and 7 orphaned,
                // and any other status not commenced.
                it.status == 1 -> {
                    if (it.scheduledTime < currentTime) {
                        binding.sessionStatusText.setText(R.string.session_in_a_while)
                    } else {
                        binding.sessionStatusText.setText(R.string.session_in_future)
                    }
                }
                it.status == 2 -> {
                    binding.sessionStatusText.setText(R.string.presentation_yet_to_start)
                }
                it.status == 3 || it.status == 4 -> {
                    binding.sessionStatusText.setText(R.string.presentation_started)
                }
                it.status == 5 -> {
                    binding.sessionStatusText.setText(R.string.session_completed)
                }
                it.status == 6 || it.status == 7 -> {
                    binding.sessionStatusText.setText(R.string.session_orphaned)
                }
                else -> {
                    binding.sessionStatusText.setText(R.string.session_not_commenced)
                }
            }
        }
    }

    /**
     * 0 shows both menu items and any other value hides them. Before the menu is created, neither
     * call has any effect.
     */
    fun setMenuItemsVisible(status: Int) {
        addToCalendarItem?.isVisible = status == 0
        changeTimezoneItem?.isVisible = status == 0
    }

    /**
     * Saves the known member again, reports RESULT_OK, switches to the enter state and then starts
     * a fresh running-talk check. The check still runs when no member is known.
     */
    override fun processPrivateRunningTalk(privateMsgData: Data) {
        registeredMember?.let { member ->
            if (VmLog.isEnabled) {
                try {
                    ViewerApp.analytics.logWarning(
                        member.javaClass.simpleName + ":" + System.identityHashCode(member),
                        "processPrivateRunningTalk :: zaid=$zaid, sessionId=${member.sessionId}"
                    )
                } catch (e: Exception) {
                }
            }
            ViewerUtil.saveSessionMember(
                member,
                zaid,
                member.sessionId
            )
            lifecycleScope.launch {
                saveRegisteredAudience(member.sessionId, member)
            }
        }
        setResult(RESULT_OK)
        showSessionStarted()
        startRunningTalkCheck()
    }

    /**
     * A null zone is ignored entirely. Otherwise the action is dispatched at once, the model's
     * zone is set, and the status text is redrawn for the stored session.
     */
    fun setTimeZone(timeZoneString: String?) {
        if (VmLog.isEnabled) {
            try {
                ViewerApp.analytics.logInfo(
                    "SessionDetailsActivity:" + System.identityHashCode(this),
                    "setTimeZone :: $timeZoneString"
                )
            } catch (e: Exception) {
            }
        }
        timeZoneString?.let {
            dispatchAction(TimeZoneAction(it, 1))

            viewModel.timeZone.set(it)
            setSessionStatusText(sessionDetailsResponse?.session)
        }
    }

    /**
     * The clicked view is not used. A talk must be selected, because its id is read with !!, and
     * the method does nothing without stored details.
     */
    fun registerForSession(view: View) {
        val response = sessionDetailsResponse ?: return
        val navigator = getNavigator()
        val selectedTalkId = viewModel.selectedTalk.get()!!.talkId
        val emailId = registeredEmailId
        if (VmLog.isEnabled) {
            try {
                ViewerApp.analytics.logDebug(
                    navigator.javaClass.simpleName + ":" + System.identityHashCode(navigator),
                    "gotoRegistrationScreen() called with: sessionDetailsResponse = [$response], selectedTalkId = [$selectedTalkId], registeredEmailId = [$emailId]"
                )
            } catch (e: Exception) {
            }
        }
        VmLog.trace()
        val zaidExtra = navigator.activity.intent.getStringExtra("zaid_intent")
        val embedSourceExtra = navigator.activity.intent.getStringExtra("embed_source_intent")
        val ticketIdExtra = navigator.activity.intent.getStringExtra("ticket_id_intent")
        // The registration screen gets the current details as JSON, together with the navigator's
        // intent extras, the device time zone and the registered email.
        val talkDetails = ApiUrls.toJson(response)
        val navigatorSessionId = navigator.getSessionId()
        val intent = Intent(navigator.activity, SessionRegistrationActivity::class.java)
        intent.putExtra("session_id", navigatorSessionId)
        intent.putExtra("talk_id", selectedTalkId)
        intent.putExtra("zaid_intent", zaidExtra)
        intent.putExtra("timezone_id_intent", ViewerUtil.getTimeZoneId())
        intent.putExtra("embed_source_intent", embedSourceExtra)
        intent.putExtra("ticket_id_intent", ticketIdExtra)
        intent.putExtra("email_id_intent", emailId)
        intent.putExtra("talk_details_intent", talkDetails)
        // Started for request 101, which onActivityResult handles.
        navigator.activity.startActivityForResult(intent, 101)
    }

    /**
     * Shows the message as HTML and then posts AlertHideTask after the delay, with keepVisible and
     * any onHidden callback. 250 ms later it scrolls the details view so the alert comes into
     * view.
     */
    private fun showAlertMessage(
        view: TextView,
        message: String,
        onHidden: (() -> Unit)?,
        delay: Long,
        color: Int,
        keepVisible: Boolean
    ) {
        if (VmLog.isEnabled) {
            try {
                ViewerApp.analytics.logDebug(
                    view.javaClass.simpleName + ":" + System.identityHashCode(view),
                    "showAlertMessage :: $message"
                )
            } catch (e: Exception) {
            }
        }
        view.visibility = View.VISIBLE
        view.text = message.parseAsHtml()
        // -1 keeps the current text color, 0 uses the accent color
        if (color != -1) {
            view.setTextColor(
                if (color == 0) ThemeAttrResolver.getAttrColor(R.attr.colorAccent, this) else ThemeAttrResolver.getColor(color, this)
            )
        }
        view.postDelayed(AlertHideTask(view, keepVisible, onHidden?.let { CompletionCallback { it() } }), delay)
        val detailsScrollView = binding.detailsScrollView
        detailsScrollView.postDelayed(ScrollDownTask(detailsScrollView, 22), 250L)
    }

    /**
     * Defaults: 3.5 seconds, the accent color and an alert that is hidden again.
     */
    private fun showAlertResource(
        view: TextView,
        resId: Int,
        delay: Long = 3500L,
        color: Int = 0,
        keepVisible: Boolean = false
    ) {
        val message = getString(resId)
        showAlertMessage(view, message, null, delay, color, keepVisible)
    }

    /**
     * Same as showAlertResource but for a ready text with an optional onHidden callback.
     * keepVisible is always false here.
     */
    private fun showAlert(
        view: TextView,
        message: String,
        onHidden: (() -> Unit)? = null,
        delay: Long = 3500L,
        color: Int = 0
    ) {
        showAlertMessage(view, message, onHidden, delay, color, false)
    }
    // endregion

    fun showPaymentSuccessInfo() {
        val paymentStatus = sessionDetailsResponse?.paymentStatus
        // Payment statuses 1 and 8 both count as paid, so the alert appears for either. Any other
        // status shows nothing.
        val paymentSuccess = paymentStatus == 1 || paymentStatus == 8
        if (VmLog.isEnabled) {
            try {
                ViewerApp.analytics.logInfo(
                    "SessionDetailsActivity:" + System.identityHashCode(this),
                    "showPaymentSuccessInfo :: paymentSuccess = $paymentSuccess"
                )
            } catch (e: Exception) {
            }
        }
        if (paymentSuccess) {
            // Registrations for a free ticket get no alert. The refund policy text comes from the
            // first ticket setting, or is empty when there is none.
            if (!sessionDetailsResponse!!.isRegisteredForFreeTicket()) {
                val policy = sessionDetailsResponse!!.ticketSettings?.firstOrNull()?.refundPolicyText(this) ?: ""
                showAlert(
                    binding.paymentAlertMessageText,
                    String.format(getString(R.string.payment_success_alert), policy),
                    delay = 4500L,
                    color = R.color.vm_poll_lines
                )
            }
        }
    }

    /**
     * A pending payment wins over everything else: the button becomes Register with the payment
     * listener, and the enter state is not shown.
     */
    fun showSessionStarted() {
        if (isPaymentPending) {
            updateRegistrationButton(registrationStatus, true)
            return
        }

        // Statuses 0 and 1 show an enabled Enter button and refresh the talk status and label. Any
        // other status leaves the page unchanged.
        when (registrationStatus) {
            0 -> {
                viewModel.isLiveSession.set(isLiveDelivery)
                binding.sessionStatusText.visibility = View.VISIBLE
                binding.countdownLayout.countdownContainer.visibility =
                    if (isSessionInPast) View.GONE else View.VISIBLE
                binding.registerBtn.visibility = View.VISIBLE
                binding.registrationMessageText.visibility = View.GONE
            }
            1 -> {
                viewModel.isLiveSession.set(isLiveDelivery)
                if (isSessionInPast) {
                    binding.countdownLayout.countdownContainer.visibility = View.GONE
                } else {
                    binding.countdownLayout.countdownContainer.visibility = View.VISIBLE
                }
                binding.registerBtn.visibility = View.VISIBLE
                binding.registrationMessageText.visibility = View.GONE
            }
            else -> return
        }

        val sessionButton = binding.registerBtn
        CommonUtils.setEnabledState(sessionButton, true)
        sessionButton.setText(R.string.enter_session_string)
        sessionButton.setOnClickListener(EnterSessionClickListener(this, 6))
        lifecycleScope.launch { updateTalkStatus() }
        updateSessionStatusLabel()
    }

    /**
     * Does nothing without a stored session. Status 5, 6 and any other status not handled above
     * hide the button.
     */
    fun updateSessionStatusLabel() {
        val session = sessionDetailsResponse?.session ?: return
        when (session.status) {
            1 -> setSessionStatusText(session)
            2 -> binding.sessionStatusText.setText(R.string.presentation_starting)
            3, 4 -> binding.sessionStatusText.setText(R.string.presentation_started)
            5 -> {
                binding.sessionStatusText.setText(R.string.session_completed)
                binding.registerBtn.visibility = View.GONE
            }
            6 -> {
                binding.sessionStatusText.setText(R.string.session_orphaned)
                binding.registerBtn.visibility = View.GONE
            }
            else -> {
                binding.sessionStatusText.setText(R.string.session_orphaned)
                binding.registerBtn.visibility = View.GONE
            }
        }
    }

    /**
     * True unless there is a talk whose delivery mode equals the ON_DEMAND ordinal. With no talk,
     * the session counts as live.
     */
    val isLiveDelivery: Boolean
        get() {
            val talk = sessionDetailsResponse?.talk
            return !(talk != null && talk.deliveryMode == DeliveryMode.ON_DEMAND.ordinal)
        }

    /**
     * False when there is no talk. Otherwise true once the talk's scheduled time is earlier than
     * the current time.
     */
    val isSessionInPast: Boolean
        get() {
            val talk = sessionDetailsResponse?.talk ?: return false
            return talk.scheduledTime < ViewerUtil.currentTime()
        }

    /**
     * Fetches the hosted page or ticket payment. On success the member from that response, or else
     * the locally found one, becomes the only member in the stored details. Payment statuses are
     * then read from the stored response, whose payment status field this method does not replace.
     */
    fun checkPaymentStatus(fromPayment: Boolean) {
        lifecycleScope.launch {
            val result = fetchHostedPage()
            if (result.isSuccess) {
                val hostedPageResponse = result.getOrThrow()
                val sessionMember = hostedPageResponse.sessionMember ?: findRegisteredMember()
                val details = sessionDetailsResponse
                if (sessionMember != null && details != null) {
                    // The ticket payments are replaced only when the response carries one. The
                    // member list is replaced whenever a member was found.
                    details.sessionMembers = arrayListOf(sessionMember)
                    hostedPageResponse.ticketPayment?.let { payment ->
                        details.ticketPayments = listOf(payment)
                    }
                    registeredMember = sessionMember
                }

                // After the payment screen reports back, the member's status is applied and the
                // details are saved. The result sent back is 1 for paid (1 or 8), 2 for pending
                // (0) and 3 for 5 or 6; any other status sends nothing.
                if (fromPayment) {
                    if (VmLog.isEnabled) {
                        try {
                            ViewerApp.analytics.logVerbose(
                                "SessionDetailsActivity:" + System.identityHashCode(this@SessionDetailsActivity),
                                "onPaymentScreenRequestedStatusResponse() called with: hostedPageResponse = [$hostedPageResponse]"
                            )
                        } catch (e: Exception) {
                        }
                    }
                    val sessMember = hostedPageResponse.sessionMember ?: findRegisteredMember()
                    setRegistrationStatus(sessMember!!.status)
                    ViewerUtil.saveTalkDetails(sessionDetailsResponse!!, sessionDetailsResponse!!.talk?.talkId)
                    if (VmLog.isEnabled) {
                        try {
                            ViewerApp.analytics.logInfo(
                                "SessionDetailsActivity:" + System.identityHashCode(this@SessionDetailsActivity),
                                "onPaymentScreenRequestedStatusResponse() = response got payment status"
                            )
                        } catch (e: Exception) {
                        }
                    }
                    val paymentStatus = sessionDetailsResponse!!.paymentStatus
                    if (paymentStatus == 1 || paymentStatus == 8) {
                        sendLocalBroadcast("viewer_local_broadcast_to_payment", 1)
                    } else if (paymentStatus == 0) {
                        sendLocalBroadcast("viewer_local_broadcast_to_payment", 2)
                    } else if (paymentStatus == 6 || paymentStatus == 5) {
                        sendLocalBroadcast("viewer_local_broadcast_to_payment", 3)
                    }
                } else {
                    if (VmLog.isEnabled) {
                        try {
                            ViewerApp.analytics.logVerbose(
                                "SessionDetailsActivity:" + System.identityHashCode(this@SessionDetailsActivity),
                                "onPaymentStatusNeededToProceedResponse() called with: hostedPageResponse = [$hostedPageResponse]"
                            )
                        } catch (e: Exception) {
                        }
                    }
                    val sm = hostedPageResponse.sessionMember ?: findRegisteredMember()
                    if (sm != null) {
                        if (VmLog.isEnabled) {
                            try {
                                ViewerApp.analytics.logInfo(
                                    "SessionDetailsActivity:" + System.identityHashCode(this@SessionDetailsActivity),
                                    "onPaymentStatusNeededToProceedResponse = response got payment status"
                                )
                            } catch (e: Exception) {
                            }
                        }
                        val paymentStatus = sessionDetailsResponse!!.paymentStatus
                        // A non-pending status tells the payment screen -1 and applies the
                        // member's status. A pending one opens the payment page, but only when the
                        // payment is unpaid and the member has status 1.
                        if (paymentStatus != 0) {
                            sendLocalBroadcast("viewer_local_broadcast_to_payment", -1)
                            setRegistrationStatus(sm.status)
                        } else {
                            val ticketPayment = hostedPageResponse.ticketPayment
                            val policy = sessionDetailsResponse!!.ticketSettings
                                ?.firstOrNull()
                                ?.refundPolicyText(this@SessionDetailsActivity)
                            if (ticketPayment != null && sm.status == 1 && ticketPayment.paymentStatus == 0) {
                                val intent = Intent(
                                    this@SessionDetailsActivity,
                                    PaymentActivity::class.java
                                )
                                intent.putExtra("audience_id_intent", sm.audienceId)
                                intent.putExtra("session_hosted_page_url_intent", ticketPayment.hostedPageUrl)
                                intent.putExtra("payment_refund_policy_text_intent", policy)
                                // Transitions are turned off around the launch so the payment page
                                // opens without animation. Two seconds later a MemberStatusTask
                                // for this member is posted to the main handler.
                                overridePendingTransition(0, 0)
                                startActivity(intent)
                                overridePendingTransition(0, 0)
                                handler.postDelayed(MemberStatusTask(this@SessionDetailsActivity, sm, 10), 2000L)
                            }
                        }
                        ViewerUtil.saveTalkDetails(sessionDetailsResponse!!, sessionDetailsResponse!!.talk?.talkId)
                    }
                }
            } else {
                // A parsable server error goes to handlePexError. Anything else tells the payment
                // screen 2, the same code as a pending payment.
                val error = result.exceptionOrNull()
                CommonUtils.logException(error)
                val errorResponse = CommonUtils.parseErrorResponse(error)
                if (errorResponse != null) {
                    handlePexError(errorResponse)
                } else {
                    if (VmLog.isEnabled) {
                        try {
                            ViewerApp.analytics.logInfo(
                                this.javaClass.simpleName + ":" + System.identityHashCode(this),
                                "checkPaymentStatus = response is null"
                            )
                        } catch (e: Exception) {
                        }
                    }
                    sendLocalBroadcast("viewer_local_broadcast_to_payment", 2)
                }
            }
            // Runs after both outcomes, so a paid status that is already stored shows the success
            // alert even when the fetch failed.
            showPaymentSuccessInfo()
        }
    }

    /**
     * Example: with a payment expected and no member known, the payment counts as pending. With a
     * member, only a payment status of 0 counts. When no payment is expected, it is never pending.
     */
    val isPaymentPending: Boolean
        get() {
            if (isTicketPaymentExpected) {
                if (registeredMember == null) {
                    return true
                }
                return sessionDetailsResponse?.paymentStatus == 0
            }
            return false
        }

    // region SessionBaseActivity's members under the names this screen calls them
    fun getNavigator(): SessionHelper = sessionHelper

    /**
     * Has its own JVM name for the same reason as the private ticketId getter.
     */
    @JvmName("ticketIdOrNull")
    fun getTicketId(): String? = ticketId

    /**
     * Forwards to the base class's main-thread handler, which the posted error, member status and
     * other tasks use.
     */
    val handler: Handler get() = mainHandler

    fun closeScreen() = closeActivity()

    fun sendLocalBroadcast(action: String, status: Int) = sendPaymentLocalBroadcast(action, status)

    fun applyTheme() = initTheme()

    fun showErrorPage(messageResId: Int, resultCode: Int) = showErrorResource(messageResId, resultCode)

    fun showErrorText(message: String?, resultCode: Int, unregister: Boolean) = showErrorMessage(message, resultCode, unregister)

    /**
     * Runs the action at once on the calling thread, not posted.
     */
    fun dispatchAction(action: Runnable) = action.run()
    // endregion

    /** The registration status as the member status task sets it. */
    fun setRegistrationStatus2(regStatus: Int) = setRegistrationStatus(regStatus)

    /** A join that was declined or led nowhere: the enter button works again and the status shows. */
    fun resetJoinSessionState() {
        CommonUtils.setEnabledState(binding.registerBtn, true)
        updateSessionAction()
    }

    companion object {
        /** Read by the screen's posted tasks and listeners when they run. */
        @JvmField
        val DEFAULT_INDEX = 0

        @JvmField
        val STATIC_FLAGS = 0

        @JvmField
        val STABLE = 0

        /**
         * The presenter info of a finished join: the screen shows the talk's state, and a talk to
         * enter opens (the guest details first when the audience has to give them, an on-demand
         * session's own screen, else the presentation), as the join screen does.
         */
        @JvmStatic
        fun handleAudienceInfo(activity: SessionDetailsActivity, info: AudiencePresenterInfo) {
            // The screen's state is updated first. Navigation follows only when the info contains
            // a talk, and guest registration is checked first, ahead of on-demand and
            // presentation.
            activity.onPresenterInfoReceived(info)
            val talk = info.talk?.firstOrNull() ?: return
            val helper = activity.getNavigator()
            when {
                info.shouldShowGuestRegistration() -> helper.gotoGuestRegistrationScreen(activity.sessionDetailsResponse, info)
                activity.sessionDetailsResponse?.isOnDemandSession == true -> helper.gotoOnDemandSession(talk.sessionId, talk.talkId)
                else -> helper.gotoPresentationScreen(info, null)
            }
        }
    }
}
