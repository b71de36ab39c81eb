/*
 * Runs the viewer's home screen for a live session. It hosts the bottom-navigation tabs
 * (presentation, questions, chat, polls, people), a toolbar with an elapsed-time subtitle, the
 * push (PEX) connection status, the waiting room, breakout-room moves and the exit flow. onCreate
 * reads the talk from TalkDetails or the intent, then wires every view-model LiveData, Rx stream
 * and flow to a handler object, starts the timer and registers the network and process-lifecycle
 * listeners. State is shared through mutable fields that finish, onDestroy and the handlers read,
 * such as isJoiningBreakout, sessionSettings, the menu items and the fragments. Order matters:
 * talkId must be set before the lazy members that read it, and the menu items and runnables
 * created in onCreate must exist before the tab, badge and resume code dereferences them with !!.
 */
package com.zoho.showtime.viewer.modules.home

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.Configuration
import android.database.Cursor
import android.database.SQLException
import android.net.TrafficStats
import android.os.BatteryManager
import android.os.Bundle
import android.os.Process
import android.text.format.Formatter
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zoho.showtime.viewer.R
import com.zoho.showtime.viewer.activity.sessionDetail.RichTextView
import com.zoho.showtime.viewer.model.Audience
import com.zoho.showtime.viewer.model.AudiencePresenterInfo
import com.zoho.showtime.viewer.model.DeliveryMode
import com.zoho.showtime.viewer.model.ErrorResponse
import com.zoho.showtime.viewer.model.RunningTalk
import com.zoho.showtime.viewer.model.TalkDetails.INSTANCE as TalkDetails
import com.zoho.showtime.viewer.model.broadcast.SessionSettings
import com.zoho.showtime.viewer.model.engagement.AudienceEngagementResponse
import com.zoho.showtime.viewer.model.pex.JoinCollaborationResponse
import com.zoho.showtime.viewer.model.poll.PollRuntimeDetail
import com.zoho.showtime.viewer.modules.home.handouts.HandoutsActivity
import com.zoho.showtime.viewer.modules.home.presentation.view.PresentationFragment
import com.zoho.showtime.viewer.room.ViewerDataBase
import com.zoho.showtime.viewer.util.api.ApiUrls.INSTANCE as ApiUrls
import com.zoho.showtime.viewer.util.service.SessionForegroundService
import com.zoho.showtime.viewer.util.service.TimerTimestamps
import com.zoho.showtime.viewer.view.custom.CustomBottomNavigationView
import com.zoho.showtime.viewer.view.custom.VmRecyclerView
import com.zoho.showtime.viewer.view.dosis.VmTextView
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Objects
import java.util.Timer
import java.util.concurrent.CancellationException
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ActivityPresentationHomeBinding
import unnamed.AppGlobals as AppGraph
import unnamed.AppLifecycleCallbacks
import unnamed.RetrofitClientProvider
import unnamed.ActivityLifecycleTracker2 as AppState
import unnamed.CopyOnLongClickListener as AudienceKeyLongClickListener
import unnamed.BottomMenuUpdateTask
import unnamed.BreakoutClosedCollector
import unnamed.BreakoutClosedDialog
import unnamed.BreakoutEventHandler
import unnamed.BreakoutJoinTask
import unnamed.BreakoutRoomChangedDialog as BreakoutRoomChangeDialog
import unnamed.BreakoutStartTask
import unnamed.RemoteSessionData as BreakoutTransitionState
import unnamed.ChatBadgeHandler
import unnamed.ChatNavigationFunction as ChatEventHandler
import unnamed.ChatHomeFragment as ChatFragment
import unnamed.ClickDispatcher3 as ChatMembersClickListener
import unnamed.ChatSharedViewModel as ChatViewModel
import unnamed.JoinCollaborationRunnable as CollaborationRunnable
import unnamed.CommonViewModel
import unnamed.DataBindingHelper
import unnamed.QuestionDatabase as DatabaseHelper
import unnamed.PendingTask as DelayedExitRunnable
import unnamed.DialogActionListener
import unnamed.DialogContractBaseActivity
import unnamed.AddFragmentLambda as DialogEventHandler
import unnamed.DialogClickListener2 as DismissListener
import unnamed.ElapsedTimeTask as ElapsedTimerTask
import unnamed.EngagementFetchTask
import unnamed.ErrorDialogRunnable
import unnamed.DispatchRunnable as ErrorResponseRunnable
import unnamed.ExitDialogClickListener
import unnamed.ExpandOnShowListener
import unnamed.HandoutsAvailabilityHandler
import unnamed.HandoutsEmitter
import unnamed.HandoutsErrorHandler
import unnamed.PresentationDetailsFragment as HomeDefaultFragment
import androidx.fragment.app.FragmentManager as HomeFragmentManager
import unnamed.HomeActionTask as HomeRunnable
import unnamed.PresentationViewModel as HomeViewModel
import unnamed.JoinCollaborationRequest
import androidx.lifecycle.LifecycleOwner as LifecycleSource
import unnamed.SendQuestionProgressHandler as LoadingEventHandler
import unnamed.DebugFlags as Logger
import unnamed.HomeMediaEventHandler as MediaEventHandler
import unnamed.ProgressVisibilityLambda as MembersUpdateHandler
import unnamed.MessageEventHandler
import unnamed.HomeActivityTask as MessageHideRunnable
import unnamed.TestFragmentLambda as NavigationEventHandler
import unnamed.HomeItemSelectListener as NavigationItemListener
import unnamed.NetworkListener
import unnamed.NotesEventHandler
import unnamed.NotesViewModel
import unnamed.PeopleFragment
import unnamed.PexReconnectTask
import unnamed.DispatchRunnable4 as PollDetailRunnable
import unnamed.PollResultCallback as PollEventHandler
import unnamed.PollListFetchTask
import unnamed.DispatchRunnable5 as PollRefreshRunnable
import unnamed.PollFetcher
import unnamed.PollsFragment
import unnamed.PresentationDetailsFragment
import unnamed.PresentationExitRunnable
import unnamed.PresentationNavigationLambda as PresentationStateHandler
import unnamed.PresenterAnswerLambda as PresenterEventHandler
import unnamed.PresenterInfoCombiner
import unnamed.PresenterListController as PresenterListHelper
import unnamed.AudienceQuestionHandler as QuestionEventHandler
import unnamed.QuestionObserver
import unnamed.PresQuesDialogController
import unnamed.QuestionVoter
import com.zoho.showtime.viewer.modules.home.question.QuestionHomeFragment as QuestionsFragment
import unnamed.QueuedAction
import unnamed.DialogClickListener3 as RecoverNotesListener
import unnamed.RequestExecutor
import unnamed.RunningTalkCollector
import unnamed.RunningTalkStatusCombiner
import unnamed.FragmentUiUpdater as ScreenChangeHandler
import unnamed.SessionCleaner
import unnamed.SessionEndHandler
import unnamed.SessionManager
import unnamed.AttendeeKickedOutAdapter
import unnamed.ViewerSessionManager
import unnamed.SessionStartCombiner
import unnamed.SessionStartTask
import unnamed.SessionState
import unnamed.BroadcastMessageCollector
import unnamed.SettingsCollector
import unnamed.fetchBroadcastMessages
import unnamed.TalkDataCallback
import unnamed.TalkExitTracker
import unnamed.TalkRefreshTask
import unnamed.TalkRepository
import unnamed.TalkStateRepository
import unnamed.TalkStateSync
import unnamed.TalkStatusSyncTask
import unnamed.HandoutsRepository as TalkStatusUpdater
import unnamed.MessageChangeHandler as TalkUpdateHandler
import unnamed.DialogClickListener as ThemeChangeListener
import unnamed.ThemeAttrResolver as ThemeUtils
import unnamed.TitleUpdateHandler
import unnamed.ToastUtils
import unnamed.ToolbarActionClickListener
import unnamed.TransferErrorHandler
import unnamed.WaitingRoomFragment
import unnamed.WaitingRoomShowTask
import unnamed.JoinRequestStatus as WaitingRoomStatus
import unnamed.WaitingRoomStatusCollector
import unnamed.WaitingRoomStatusHandler
import unnamed.ZConfStateHandler
import unnamed.ZConfStatusCombiner
import unnamed.getErrorMessage
import unnamed.hasText
import unnamed.logError
import unnamed.runWhenActive
import unnamed.safeApiCall
import unnamed.toErrorResponse
import unnamed.toFlow
import unnamed.ConfStates
import unnamed.DrawerPanel
import unnamed.toErrorResponse as errorResponseOf
import unnamed.logError as logThrowable
import androidx.appcompat.app.AppCompatActivity
import unnamed.HandoutsRepository
import unnamed.HandoutsViewModel
import unnamed.PexManager
import unnamed.TalkState
import unnamed.PresentationViewModel as PresentationHomeViewModel
import unnamed.PresentationViewModel as LiveViewModel
import unnamed.PexViewModel as CollaborationViewModel

open class PresentationHomeActivity : DialogContractBaseActivity() {

    companion object {
        /**
         * Global debug switch read by updateTitle: only when it is set and the build is a debug
         * build does the toolbar subtitle show this app's traffic since the screen was created.
         */
        @JvmField
        var isTrafficStatsVisible = false
    }

    /**
     * Set only while the coroutine started for BREAKOUT_SESSION_CLOSED runs
     * onBreakoutLeaveRoomClick. A second closed error arriving meanwhile is swallowed rather than
     * starting another leave.
     */
    var isBreakoutCloseInProgress = false
    /**
     * Read by showWaitingRoom: when either this or presentationFragment is non-null, the waiting
     * room is told that a presentation was already on.
     */
    var defaultFragment: HomeDefaultFragment? = null
    /**
     * The presentation tab's fragment, set by showPresentation or addPresentationFragment and
     * cleared when the tab is removed. startSession returns at once while it is non-null, so
     * session start runs only once, and onCleanup releases its trainer material view.
     */
    @JvmField
    var presentationFragment: PresentationFragment? = null

    /**
     * Set while the activity is being destroyed to join a breakout session.
     */
    var isJoiningBreakout = false
    /**
     * Also reachable as attendeeController, which delegates reads and writes to this field.
     */
    @JvmField
    var chatFragment: ChatFragment? = null
    var isBreakoutRoomJoined = false
    /**
     * Also reachable as breakoutRoomFragment through property delegation; updateQuestionsBadge
     * keeps the questions badge hidden while currentFragment is of this type.
     */
    @JvmField
    var questionsFragment: QuestionsFragment? = null
    /** Set when the presentation tab is opened from the bottom navigation (NavigationFragmentTransaction). */
    @JvmField
    var isPresentationScreenshot = false
    /**
     * Also reachable as talkPresenterController; refreshData asks it to refresh and does nothing
     * while it is null.
     */
    @JvmField
    var pollsFragment: PollsFragment? = null
    /**
     * While non-null, showWaitingRoom treats the waiting room as already showing and returns
     * without doing anything else.
     */
    @JvmField
    var waitingRoomFragment: PresentationDetailsFragment? = null
    /**
     * Also reachable as pexSessionHelper through property delegation.
     */
    @JvmField
    var peopleFragment: PeopleFragment? = null
    /**
     * showPresentation dereferences this with !!, so it must be assigned before the presentation
     * tab is shown or removed. addPresentationFragment uses supportFragmentManager instead.
     */
    var homeFragmentManager: HomeFragmentManager? = null
    /**
     * The fragment of the tab on screen. onBackPressed and updateQuestionsBadge branch on its
     * type, and openWaitingRoom sets it to the waiting room.
     */
    @JvmField
    var currentFragment: Fragment? = null
    @JvmField
    var actionBarRoot: View? = null
    /**
     * The bottom-navigation items are looked up in onCreate. selectDefaultTab, setDefaultTab and
     * updateBadges use them with !!, so those methods throw if called before that lookup.
     */
    var pollMenuItem: MenuItem? = null
    @JvmField
    var presentationMenuItem: MenuItem? = null
    var chatMenuItem: MenuItem? = null
    var questionsMenuItem: MenuItem? = null
    var peopleMenuItem: MenuItem? = null
    /**
     * Options-menu items, null until onCreateOptionsMenu runs. setAudioDeviceIcon only stores the
     * icon while this is null, and the menu creation applies it later.
     */
    var audioDeviceMenuItem: MenuItem? = null
    var zconfInfoMenuItem: MenuItem? = null
    var navigationItemListener: NavigationItemListener? = null

    /**
     * A state-holder boolean to keep track of the talk disengagement.
     */
    var isDisengaged = false
    /**
     * Taken from the "is_session_yet_to_start" extra and cleared by startSession. While set, the
     * options menu shows at most the handouts item, the subtitle timer is not shown, and
     * engagement is not fetched in onCreate.
     */
    @JvmField
    var isSessionYetToStart = false
    /**
     * Together with the JoinSession waiting-room status, this decides whether the handouts menu
     * item is visible; onCreateOptionsMenu reads both.
     */
    var isHandoutsAvailable = false
    /**
     * Set at the very start of onPresentationExit, before the isFinishing check, so it is true
     * even when the exit returns early.
     */
    var isPresentationExiting = false
    /**
     * Created in onCreate. onResume runs it with !!, and onPollRuntimeDetail posts it instead of
     * the detail update while the app or screen is in the background.
     */
    var pollRefreshRunnable: PollRefreshRunnable? = null
    /**
     * Created in onCreate. It is posted after every join-collaboration answer and 2.5 s after a
     * presenter-request result. The network-loss callback removes it so the "no connection" status
     * stays up.
     */
    var hidePexStatusRunnable: HomeRunnable? = null
    /**
     * The first entry of the broadcast settings' session settings, filled by loadSessionSettings.
     * While null, updateBottomNavigation hides the bottom bar and returns; isPresentationAvailable
     * dereferences it with !!.
     */
    @JvmField
    var sessionSettings: SessionSettings? = null
    /**
     * Created empty in onCreate so that onBackPressed can check isShowing before any info sheet
     * has been opened. The info menu item replaces it with a new sheet on each open.
     */
    var presentationInfoDialog: BottomSheetDialog? = null
    /**
     * Below 4, retryPexConnection retries at once; from 4 on it retries after 2 s. The
     * network-loss callback resets it to 0.
     */
    var pexRetryCount = 0
    /**
     * Set in onCreate from the running talk or the "talk_id" extra. talkRepository,
     * pexPresenceController and talkIdHolder read it on first access, and some callers use it with
     * !!.
     */
    @JvmField
    var talkId: String? = null
    var talkTopic: String? = null
    var sessionDescription: String? = null
    /**
     * Start of the elapsed-time timer in milliseconds, as produced by setScheduledTime or taken
     * from SessionManager.sessionStartTime in startSession.
     */
    @JvmField
    var scheduledTime: Long = 0L
    /**
     * Once-only guard for fetchEngagementStatus. It is set right after the fetch is launched, not
     * when the answer arrives.
     */
    var hasFetchedEngagement = false
    /**
     * At most one elapsed-time Timer runs at a time: startTimer cancels the previous one before
     * storing the new one, and onDestroy cancels the last.
     */
    private var elapsedTimer: Timer? = null

    /**
     * Night mode at the time the activity was created, used to detect theme changes during a session.
     */
    @JvmField
    var lastNightMode: Boolean? = null

    /**
     * Prevents duplicate leave operations when the leave button is clicked multiple times.
     */
    var isBreakoutLeaveInProgress = false

    /**
     * Set once the conference is being connected (or the screen left); the conference's later
     * states are ignored until it is cleared.
     */
    @JvmField
    var isLeaveInProgress = false
    @JvmField
    var alertDialog: AlertDialog? = null
    var pendingAction: Pair<String, QueuedAction>? = null
    /**
     * Reset to false by showWaitingRoom when the waiting room is already showing.
     */
    var isWaitingRoomStarted = false

    /**
     * The first access inflates the layout and sets it as the content view. The lazy view
     * properties below go through it or through findViewById, so they need this to have run first.
     */
    val binding: ActivityPresentationHomeBinding by lazy {
        DataBindingHelper.setContentView(this, R.layout.activity_presentation_home) as ActivityPresentationHomeBinding
    }
    /**
     * Activity-scoped view models: they survive configuration changes and are shared with
     * fragments that request activity view models of the same class.
     */
    val viewModel: HomeViewModel by viewModels()
    val commonViewModel: CommonViewModel by viewModels()
    val notesViewModel: NotesViewModel by viewModels()
    val chatViewModel: ChatViewModel by viewModels()
    /**
     * Built on first access with a repository bound to the lifecycle coroutine scope and the
     * navigator's talk id. onResume calls resume on it each time.
     */
    val talkStateSync: TalkStateSync by lazy {
        val scope = lifecycle.coroutineScope
        val repository = TalkStateRepository(scope, navigator.talkId)
        TalkStateSync(this, repository)
    }
    /**
     * Throws on first access if talkId is still null, and keeps that first talk id afterwards.
     */
    val talkRepository: TalkRepository by lazy { TalkRepository(talkId!!) }

    /**
     * The question a trainer shows to the audience, in its dialog with its votes (AudienceQuestionHandler,
     * MessageChangeHandler); talkId must be set before the first access.
     */
    val pexPresenceController: PresQuesDialogController by lazy {
        // Runs when the lazy property is first read; from then on later changes to talkId do not
        // reach the voter.
        PresQuesDialogController(this, QuestionVoter(lifecycleScope, talkId!!))
    }
    val toolbar: Toolbar by lazy { binding.toolbarLayout.toolbar }
    /**
     * findViewById looks in the content view, so these must not be read before binding has set it.
     * In onCreate, the toolbar (read through binding) is touched before updateTitle reaches
     * titleTextView.
     */
    val titleTextView: TextView by lazy { findViewById<TextView>(R.id.inflate_toolbar_ctv_main_title) }
    val subTitleTextView: TextView by lazy { findViewById<TextView>(R.id.inflate_toolbar_ctv_sub_title) }
    /**
     * Status label used only in landscape; portrait uses connectionStatusText or a toast instead.
     */
    val landscapeStatusText: VmTextView by lazy { binding.pexStatusLandscape }
    val pexStatusText: TextView by lazy { findViewById<TextView>(R.id.pex_status_text) }
    val chatMembersInfo: ImageView by lazy { binding.toolbarLayout.chatMembersInfo }
    val bottomNavigationView: CustomBottomNavigationView by lazy { binding.bottomNavigationView }

    /**
     * Icon of the audio device menu item, -1 while none is set.
     */
    @JvmField
    var audioDeviceIcon = -1
    /**
     * Last elapsed time as "HH:MM". updateTitle shows it as the subtitle on screens other than the
     * waiting room and the presentation view.
     */
    var elapsedTimeText = ""
    /**
     * When true, updateBadges hides the presentation badge. showPresentation clears it around its
     * own updateBadges call so that a badge it has just shown stays up.
     */
    var shouldShowPresentationBadge = true
    /**
     * Run directly for the first retries and posted with a 2 s delay on pexStatusText for later
     * ones (see retryPexConnection).
     */
    @JvmField
    val pexRetryRunnable = HomeRunnable(this, 0)

    /** The PEX connection checks that found the push still down (HomeActionTask counts them). */
    @JvmField
    var retryCount = 0

    /**
     * Registered through addNetworkListener in onCreate. It reacts to connectivity changes only
     * while the PEX connection is enabled.
     */
    val pexNetworkListener = object : NetworkListener {
        override fun onNetworkAvailable() {
            // Debug-only trace; any exception from the analytics call is swallowed so that logging
            // cannot break the callback. The same pattern recurs throughout the class.
            if (Logger.isDebug) {
                try {
                    AppGraph.analytics.warn(
                        javaClass.simpleName + ":" + System.identityHashCode(this),
                        "pexNetworkListener onNetworkAvailable"
                    )
                } catch (e: Exception) {
                }
            }
            if (SessionManager.isPexConnectionEnabled()) {
                // In the waiting room only the reconnect is retried: no status text, no rejoin and
                // no presenter fetch.
                if (viewModel.waitingRoomStatus().value == WaitingRoomStatus.StayInWaitingRoom) {
                    retryPexConnection()
                    return
                }
                showConnectionStatus(R.string.pex_disconnected_temporaily)
                landscapeStatusText.setText(R.string.pex_disconnected_temporaily)
                // The landscape label is set in every orientation but only made visible in
                // landscape.
                if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    landscapeStatusText.visibility = View.VISIBLE
                }
                retryPexConnection()
                // The join is skipped while this screen is in the background;
                // appLifecycleObserver's onStart joins again when the app returns.
                if (!isInBackground) {
                    joinCollaboration()
                }
                fetchTalkPresentersDetail()
            }
        }

        override fun updateUIForNetworkUnavailability() {
            if (Logger.isDebug) {
                try {
                    AppGraph.analytics.warn(
                        javaClass.simpleName + ":" + System.identityHashCode(this),
                        "pexNetworkListener onNetworkUnavailable"
                    )
                } catch (e: Exception) {
                }
            }
            hideProgress()
            // Removing the pending hide keeps an earlier join answer from hiding the status shown
            // next.
            pexStatusText.removeCallbacks(hidePexStatusRunnable)
            showConnectionStatus(R.string.no_connection)
            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                landscapeStatusText.visibility = View.VISIBLE
            }
            // Restarting at 0 means the next recovery gets the immediate retries again before
            // falling back to the delayed ones.
            pexRetryCount = 0
        }
    }
    /**
     * Attached to the join-URL text in the presentation info sheet each time that sheet is built.
     */
    val audienceKeyLongClickListener = AudienceKeyLongClickListener(this)
    /**
     * One listener serves both buttons of the exit confirmation dialog built in confirmExit.
     */
    val exitConfirmationListener = ExitDialogClickListener(this, 5)

    /**
     * Added to ProcessLifecycleOwner, so it follows the whole app going to and from the
     * foreground, not this activity. onCreate adds it and onDestroy removes it, since the process
     * owner outlives the activity.
     */
    val appLifecycleObserver = object : AppLifecycleCallbacks {
        override fun onStart(owner: LifecycleSource) {
            val activity = this@PresentationHomeActivity
            if (Logger.isDebug) {
                try {
                    AppGraph.analytics.debug(
                        activity.javaClass.simpleName + ":" + System.identityHashCode(activity),
                        "appLifecycleObserver: onStart() called"
                    )
                } catch (e: Exception) {
                }
            }
            // The app came back to the foreground: the collaboration is rejoined when PEX is
            // enabled.
            onAppStarted()
        }

        override fun onStop(owner: LifecycleSource) {
            val activity = this@PresentationHomeActivity
            if (Logger.isDebug) {
                try {
                    AppGraph.analytics.debug(
                        activity.javaClass.simpleName + ":" + System.identityHashCode(activity),
                        "appLifecycleObserver: onStop() called"
                    )
                } catch (e: Exception) {
                }
            }
            // The app went to the background: the server is told "forceQuit" through
            // transferAudience.
            onAppStopped()
        }

        override fun onCreate(owner: LifecycleSource) {}

        override fun onResume(owner: LifecycleSource) {}

        override fun onDestroy() {}

        override fun onPause(owner: LifecycleSource) {}
    }
    /**
     * These lazy baselines are read at the start of onCreate, so traffic, duration and battery are
     * measured from screen creation. For example, 10 MB received at creation and 35 MB now makes
     * receivedBytesText report about 25 MB.
     */
    val initialSentBytes: Long by lazy { TrafficStats.getUidTxBytes(Process.myUid()) }
    val initialReceivedBytes: Long by lazy { TrafficStats.getUidRxBytes(Process.myUid()) }
    val sessionStartTime: Long by lazy { System.currentTimeMillis() }
    /**
     * Battery percentage at creation, or -1 when no BatteryManager service is available.
     */
    val initialBatteryLevel: Int by lazy {
        val batteryManager = ContextCompat.getSystemService(this, BatteryManager::class.java)
        batteryManager?.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY) ?: -1
    }
    /**
     * Set to true in onCreate when the session has already started. With ZConf UP enabled it is
     * combined with the handouts flow, so that combined flow only moves on once it has a value.
     */
    val isSessionStartedFlow = MutableStateFlow(false)
    /**
     * A single instance, so that showMessage can remove a pending hide before posting it again.
     */
    val hideMessageRunnable = MessageHideRunnable(this, 0)

    /**
     * With show true the presentation tab is made visible, its fragment is found again
     * (reuseExisting) or created and added hidden, and its badge is shown. With show false and a
     * fragment present, the fragment is removed and another tab is selected. Either way the
     * default tab and the badges are refreshed afterwards.
     */
    fun showPresentation(show: Boolean, reuseExisting: Boolean) {
        SessionForegroundService.refresh()
        setMenuItemVisibility(presentationMenuItem, show)
        if (show) {
            val tag = getString(R.string.navigation_view_presentation_fragment)
            // homeFragmentManager must be set before this point, or the !! throws.
            val existing = homeFragmentManager!!.findFragmentByTag(tag)
            if (reuseExisting && existing != null) {
                presentationFragment = existing as PresentationFragment
            } else {
                presentationFragment = createPresentationFragment()
                val transaction = homeFragmentManager!!.beginTransaction()
                transaction.add(R.id.activity_presentation_fl_fragment_container, presentationFragment!!, tag)
                // Added hidden so that it does not cover the tab currently on screen.
                transaction.hide(presentationFragment!!)
                transaction.commit()
            }
            setBottomMenuItemBadgeVisibility(R.id.navigation_presentation_screen, View.VISIBLE)
            // Cleared so that the updateBadges call below leaves the badge that was just made
            // visible.
            shouldShowPresentationBadge = false
        } else if (presentationFragment != null) {
            val transaction = homeFragmentManager!!.beginTransaction()
            transaction.remove(presentationFragment!!)
            transaction.commit()
            presentationFragment = null
            setBottomMenuItemBadgeVisibility(R.id.navigation_presentation_screen, View.INVISIBLE)
            shouldShowPresentationBadge = true
            // The presentation tab may have been the selected one, so the first visible tab is
            // selected instead.
            selectDefaultTab()
        }
        setDefaultTab()
        updateBadges()
        // Restored to true at the end in every case, so later updateBadges calls hide the
        // presentation badge again.
        shouldShowPresentationBadge = true
    }

    /**
     * Any failure other than coroutine cancellation ends the call silently with no answer handled.
     * Cancellation is rethrown so that the calling coroutine is still cancelled.
     */
    suspend fun requestJoinCollaboration() {
        val response = try {
            safeApiCall(JoinCollaborationRequest(this, null)) as JoinCollaborationResponse
        } catch (e: Exception) {
            if (e is CancellationException) {
                throw e
            }
            return
        }
        handleJoinCollaborationResponse(response)
    }

    /**
     * In the foreground the detail is applied on the UI thread, unless the activity is destroyed.
     * Otherwise only the general poll refresh is posted, so nothing is missed once the screen
     * returns.
     */
    fun onPollRuntimeDetail(detail: PollRuntimeDetail) {
        if (AppState.isInForeground && !isInBackground) {
            if (!isActivityDestroyed) {
                runOnUiThread(PollDetailRunnable(this, detail, 12))
            }
        } else {
            runOnUiThread(pollRefreshRunnable)
        }
    }

    /**
     * Returns at once when the presentation fragment already exists, so repeated start events do
     * nothing. Otherwise the start task runs under the lifecycle, the flag is cleared and the
     * timer restarts from the server's session start time.
     */
    suspend fun startSession() {
        if (presentationFragment != null) {
            return
        }
        runWhenActive(lifecycle, SessionStartTask(this, null))
        isSessionYetToStart = false
        scheduledTime = SessionManager.sessionStartTime
        startTimer(scheduledTime, SessionManager.currentServerTime(), titleTextView)
        syncTalkStatus()
    }

    /**
     * The dialog is shown without waiting for it. The viewer is then moved back to the parent
     * talk; when fetchParentTalkInfo fails it has already shown a toast and the screen stays as it
     * is.
     */
    suspend fun showBreakoutClosedAlert() {
        if (Logger.isDebug) {
            try {
                AppGraph.analytics.debug(
                    javaClass.simpleName + ":" + System.identityHashCode(this),
                    "showBreakoutClosedAlert() called"
                )
            } catch (e: Exception) {
            }
        }
        BreakoutClosedDialog(this).show()
        showProgressMessage(R.string.leaving_breakout_room)
        val info = fetchParentTalkInfo()
        if (info != null) {
            joinBreakoutSession(info)
        }
    }

    /**
     * Landscape goes full screen and uses the status label; portrait shows a long toast instead.
     * In both cases the status is hidden 2.5 s later.
     */
    fun onPresenterRequestResult(received: Boolean) {
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setFullScreen(true)
            landscapeStatusText.visibility = View.VISIBLE
            landscapeStatusText.setText(
                if (!received) R.string.pex_presenter_not_received else R.string.pex_presenter_received
            )
        } else if (received) {
            ToastUtils.makeText(this, R.string.pex_presenter_received, Toast.LENGTH_LONG).show()
        } else {
            ToastUtils.makeText(this, R.string.pex_presenter_not_received, Toast.LENGTH_LONG).show()
        }
        pexStatusText.postDelayed(hidePexStatusRunnable, 2500L)
    }

    /**
     * True unless both TalkDetails.talk and the current-talk flow hold a value; onCreate closes
     * the activity when it is true.
     */
    fun isTalkDataMissing(): Boolean {
        if (TalkDetails.talk != null) {
            if (SessionState.currentTalkFlow.value != null) {
                return false
            }
        }
        return true
    }

    /**
     * Any status of 5 or more counts as complete and also starts completion through
     * onPresentationComplete. For example, status 5 returns true after that call, while status 4
     * returns false and does nothing.
     */
    fun isTalkCompleted(runningTalk: RunningTalk): Boolean {
        if (Logger.isDebug) {
            try {
                AppGraph.analytics.debug(
                    javaClass.simpleName + ":" + System.identityHashCode(this),
                    "isTalkCompleted() called with: runningTalk = [$runningTalk]"
                )
            } catch (e: Exception) {
            }
        }
        if (runningTalk.status >= 5) {
            onPresentationComplete(runningTalk.talkId)
            return true
        }
        return false
    }

    /**
     * Returns true once the child room has been joined and false after a failure, which is logged,
     * tracked and shown as a toast. Coroutine cancellation is rethrown rather than reported.
     */
    internal suspend fun joinBreakoutChildRoom(childTalkId: String): Boolean {
        if (Logger.isDebug) {
            try {
                AppGraph.analytics.debug(
                    javaClass.simpleName + ":" + System.identityHashCode(this),
                    "joinBreakoutChildRoom() called with: childTalkId = [$childTalkId]"
                )
            } catch (e: Exception) {
            }
        }
        // Inside a breakout the parent's stored password is reused; otherwise it is loaded from
        // the database for this session. It is then stored back so that later parent or child
        // joins use the same value.
        val password = if (TalkDetails.isBreakoutSession()) {
            TalkDetails.parentTalkPassword
        } else {
            ViewerDataBase.getInstance().getSessionPasswordDao().load(navigator.sessionId)
        }
        TalkDetails.parentTalkPassword = password
        val info = try {
            RetrofitClientProvider.getEndPointService().joinBreakout(talkId = childTalkId, attendeePassword = password)
        } catch (e: Exception) {
            if (e is CancellationException) {
                throw e
            }
            logError(e)
            val errorMessage = e.getErrorMessage() ?: getString(R.string.general_error)
            AppGraph.analytics.trackEvent(
                "Breakout-RoomFetchFailure",
                hashMapOf("childTalkId" to childTalkId, "errorMessage" to errorMessage)
            )
            Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show()
            return false
        }
        AppGraph.analytics.trackEvent("Breakout-RoomFetchSuccess", hashMapOf("childTalkId" to childTalkId))
        joinBreakoutSession(info)
        return true
    }

    /**
     * Order matters: the breakout state is captured and the exit statistics are sent before the
     * session is torn down. isJoiningBreakout is set before disconnecting, so that finish and
     * onDestroy take the breakout path. The join task then runs on the main dispatcher.
     */
    suspend fun joinBreakoutSession(audiencePresenterInfo: AudiencePresenterInfo) {
        if (Logger.isDebug) {
            try {
                AppGraph.analytics.debug(
                    javaClass.simpleName + ":" + System.identityHashCode(this),
                    "joinBreakoutSession() called with: audiencePresenterInfo = [$audiencePresenterInfo]"
                )
            } catch (e: Exception) {
            }
        }
        val state = captureBreakoutState()
        onSessionExit()
        isJoiningBreakout = true
        disconnectSession(true)
        withContext(kotlinx.coroutines.Dispatchers.Main, BreakoutJoinTask(this, audiencePresenterInfo, state, null))
    }

    /**
     * Posted to the handler rather than run inline, so a call from a network callback runs later
     * on the handler's thread, after the work already queued there.
     */
    fun joinCollaboration() {
        if (Logger.isDebug) {
            try {
                AppGraph.analytics.debug(
                    javaClass.simpleName + ":" + System.identityHashCode(this),
                    "joinCollaboration() called"
                )
            } catch (e: Exception) {
            }
        }
        handler.post(CollaborationRunnable(this, 0))
    }

    /**
     * Fetches the breakout the viewer belongs to. A status above 3 leaves the room, a missing or
     * empty talk list does nothing, and a move to the room the viewer is already in is ignored.
     * Otherwise the viewer waits until the room-change dialog is dismissed and then joins the new
     * room.
     */
    suspend fun joinNewBreakoutRoom() {
        if (Logger.isDebug) {
            try {
                AppGraph.analytics.info(
                    javaClass.simpleName + ":" + System.identityHashCode(this),
                    "joinNewBreakoutRoom() called"
                )
            } catch (e: Exception) {
            }
        }
        val breakoutId = TalkDetails.audiencePresenterInfo.breakout.id
        val response = try {
            RetrofitClientProvider.getEndPointService().getBreakout(ApiUrls.versionPrefix, breakoutId)
        } catch (e: Exception) {
            if (e is CancellationException) {
                throw e
            }
            logError(e)
            return
        }
        if (response.breakout.status > 3) {
            onBreakoutLeaveRoomClick()
            return
        }
        // Only the first talk of the answer is considered.
        val talk = response.talks?.firstOrNull() ?: return
        if (talk.talkId == TalkDetails.talk.talkId) {
            if (Logger.isDebug) {
                try {
                    AppGraph.analytics.info(
                        javaClass.simpleName + ":" + System.identityHashCode(this),
                        "joinNewBreakoutRoom(): trainer moved again to same room, so ignoring.."
                    )
                } catch (e: Exception) {
                }
            }
            return
        }
        BreakoutRoomChangeDialog(this, talk.talkName).waitUtilDismissed()
        joinBreakoutChildRoom(talk.talkId)
    }

    /**
     * Rebuilds the bottom navigation only when the broadcast settings hold at least one
     * session-settings entry; otherwise nothing changes.
     */
    open fun onBroadcastSettingsUpdated() {
        val broadcastSettings = SessionManager.broadcastSettings
        if (broadcastSettings != null) {
            val sessionSettingsList = broadcastSettings.sessionSettings
            if (sessionSettingsList != null && sessionSettingsList.size != 0) {
                updateBottomNavigation()
            }
        }
    }

    open fun onAppStarted() {
        if (Logger.isDebug) {
            try {
                AppGraph.analytics.debug(
                    javaClass.simpleName + ":" + System.identityHashCode(this),
                    "onAppStarted() called"
                )
            } catch (e: Exception) {
            }
        }
        if (Logger.isDebug) {
            try {
                AppGraph.analytics.debug(
                    javaClass.simpleName + ":" + System.identityHashCode(this),
                    "onUserResumed() called"
                )
            } catch (e: Exception) {
            }
        }
        if (SessionManager.isPexConnectionEnabled()) {
            joinCollaboration()
        }
    }

    open fun onAppStopped() {
        if (Logger.isDebug) {
            try {
                AppGraph.analytics.info(
                    javaClass.simpleName + ":" + System.identityHashCode(this),
                    "onAppStopped() called"
                )
            } catch (e: Exception) {
            }
        }
        transferAudience("forceQuit")
    }

    /**
     * Guards against double clicks: the flag is reset only when the parent talk cannot be fetched.
     * On the join path it stays set while the activity is torn down for the new session.
     */
    suspend fun onBreakoutLeaveRoomClick() {
        if (isBreakoutLeaveInProgress) {
            if (Logger.isDebug) {
                try {
                    AppGraph.analytics.info(
                        javaClass.simpleName + ":" + System.identityHashCode(this),
                        "onBreakoutLeaveRoomClick() called while previous click already in progress, so ignoring.."
                    )
                } catch (e: Exception) {
                }
            }
            return
        }
        isBreakoutLeaveInProgress = true
        if (Logger.isDebug) {
            try {
                AppGraph.analytics.debug(
                    javaClass.simpleName + ":" + System.identityHashCode(this),
                    "onBreakoutLeaveRoomClick() called"
                )
            } catch (e: Exception) {
            }
        }
        // Sent as a normal quit with isForceQuit false, which is handed to TransferErrorHandler if
        // the request fails.
        transferAudience("properQuit", false)
        val info = fetchParentTalkInfo()
        if (info == null) {
            isBreakoutLeaveInProgress = false
            return
        }
        joinBreakoutSession(info)
    }

    /**
     * Acts only when the answer carries a running talk and asks for a refresh. The talk data is
     * then fetched unless it is cached, and a talk refresh is launched unless the running talk is
     * already complete.
     */
    fun onJoinCollabResponse(joinCollaborationResponse: JoinCollaborationResponse?) {
        if (Logger.isDebug) {
            try {
                AppGraph.analytics.verbose(
                    javaClass.simpleName + ":" + System.identityHashCode(this),
                    "onJoinCollabResponse"
                )
            } catch (e: Exception) {
            }
        }
        if (joinCollaborationResponse != null) {
            val runningTalkData = joinCollaborationResponse.runningTalkData
            if (runningTalkData?.runningTalk != null) {
                val runningTalk = runningTalkData.runningTalk
                if (Logger.isDebug) {
                    try {
                        AppGraph.analytics.verbose(
                            javaClass.simpleName + ":" + System.identityHashCode(this),
                            "handlePresentationLostData"
                        )
                    } catch (e: Exception) {
                    }
                }
                if (joinCollaborationResponse.requiresRefresh()) {
                    val homeViewModel = viewModel
                    val currentTalkId = talkId!!
                    Objects.requireNonNull(homeViewModel)
                    if (!SessionManager.isTalkDataCached) {
                        RequestExecutor.getInstance().execute(
                            TalkDataCallback(homeViewModel, currentTalkId),
                            RetrofitClientProvider.getEndPointService().getTalkData(ApiUrls.versionPrefix, currentTalkId)
                        )
                    }
                }
                // Thanks to short-circuiting, isTalkCompleted, with its completion side effect,
                // runs only when a refresh is required.
                if (joinCollaborationResponse.requiresRefresh() && !isTalkCompleted(runningTalk)) {
                    lifecycleScope.launch(block = TalkRefreshTask(this, null))
                }
            }
        }
    }

    /**
     * Does nothing while finishing. Completion of a breakout child talk is handed to SessionState
     * and the screen stays. Otherwise handouts are fetched, the local talk is marked with status 5
     * and the viewer exits without a proper quit.
     */
    fun onPresentationComplete(talkId: String?) {
        if (Logger.isDebug) {
            try {
                AppGraph.analytics.debug(
                    javaClass.simpleName + ":" + System.identityHashCode(this),
                    "onPresentationComplete() called"
                )
            } catch (e: Exception) {
            }
        }
        if (isFinishing) {
            return
        }
        // A null talkId, as sent by onTalkCompleted, never takes this branch, so the whole
        // presentation is exited.
        if (TalkDetails.isBreakoutSession() && talkId != null && !TalkDetails.isBreakoutParentTalk(talkId)) {
            SessionState.onChildTalkCompleted()
            return
        }
        showProgress(getString(R.string.exiting_presentation))
        lifecycleScope.launch {
            TalkStatusUpdater(navigator.sessionId, navigator.talkId).fetchHandouts(5)
            TalkDetails.talk?.setStatus(5)
            onPresentationExit(false)
        }
    }

    /**
     * Records the exit statistics, then either hands off to the exit runnables or finishes
     * directly. The direct path is taken while the viewer is rejected or staying in the waiting
     * room; a rejected viewer's session data is also cleared.
     */
    fun onPresentationExit(properQuit: Boolean) {
        if (Logger.isDebug) {
            try {
                AppGraph.analytics.debug(
                    javaClass.simpleName + ":" + System.identityHashCode(this),
                    "onPresentationExit() called with: properQuit = [$properQuit], waitingRoomStatus = [" +
                        viewModel.waitingRoomStatus().value.toString() + "]"
                )
            } catch (e: Exception) {
            }
        }
        isPresentationExiting = true
        if (isFinishing) {
            return
        }
        onSessionExit()
        val status = viewModel.waitingRoomStatus().value
        if (status != WaitingRoomStatus.RejectedForSession &&
            viewModel.waitingRoomStatus().value != WaitingRoomStatus.StayInWaitingRoom
        ) {
            // Built here but run only through the delayed runnable below.
            val exitRunnable = HomeRunnable(this, 1)
            if (properQuit) {
                showProgress(getString(R.string.exiting_presentation))
            }
            handler.post(PresentationExitRunnable(properQuit, this))
            // Runs after the posted fragment transaction
            handler.postDelayed(DelayedExitRunnable(this, exitRunnable, 9), 200L)
            return
        }
        if (viewModel.waitingRoomStatus().value == WaitingRoomStatus.RejectedForSession) {
            clearSessionData()
        }
        SessionManager.clearSession()
        TalkDetails.removeSessionFromList()
        // finish runs first, so it disconnects and closes the session while its state is still
        // present; the reset and cleanup follow.
        finish()
        SessionManager.resetState()
        SessionCleaner.clear()
    }

    /**
     * Collects the session's received and sent bytes, duration and start and current battery
     * levels and sends them as one analytics event; the event is sent in every build, not only in
     * debug. For example, a screen open for 90 s reports a duration of "1m 30s".
     */
    open fun onSessionExit() {
        val receivedBytes = receivedBytesText()
        val sentBytes = sentBytesText()
        val sessionDuration = (System.currentTimeMillis() - sessionStartTime).toDuration(DurationUnit.MILLISECONDS)
        val batteryManager = ContextCompat.getSystemService(this, BatteryManager::class.java)
        // -1 when the battery service is unavailable, matching initialBatteryLevel's fallback.
        val currentBatteryLevel = batteryManager?.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY) ?: -1
        if (Logger.isDebug) {
            try {
                AppGraph.analytics.info(
                    javaClass.simpleName + ":" + System.identityHashCode(this),
                    "onSessionExit called. Network traffic Stats: Received bytes: " + receivedBytes +
                        ", Sent bytes: " + sentBytes + ", isDestroyingToJoinBreakoutSession: " + isJoiningBreakout +
                        ", sessionDuration = " + sessionDuration.toString() + ", initialBatteryLevel: " +
                        initialBatteryLevel + ", currentBatteryLevel: " + currentBatteryLevel
                )
            } catch (e: Exception) {
            }
        }
        AppGraph.analytics.trackEvent(
            "Viewer-AudienceExitPresentation",
            hashMapOf(
                "receivedBytes" to receivedBytes,
                "sentBytes" to sentBytes,
                "sessionDuration" to sessionDuration.toString(),
                "initialBatteryLevel" to initialBatteryLevel.toString(),
                "currentBatteryLevel" to currentBatteryLevel.toString()
            )
        )
    }

    /**
     * Besides the base cleanup, releases the presentation fragment's trainer material view when
     * the fragment and its view binding exist.
     */
    final override fun onCleanup() {
        super.onCleanup()
        val fragment = presentationFragment
        if (fragment != null) {
            fragment.getViewBinding()?.videoGrid?.trainerMaterialView?.release()
        }
    }

    /**
     * Skipped in the waiting room and after the first call. The answer sets isDisengaged when its
     * disengage value is 1 and clears it for any other value.
     */
    fun fetchEngagementStatus() {
        if (viewModel.waitingRoomStatus().value == WaitingRoomStatus.StayInWaitingRoom) {
            return
        }
        if (!hasFetchedEngagement) {
            val homeViewModel = viewModel
            val currentTalkId = talkId!!
            val onEngagementLoaded = { audienceEngagementResponse: AudienceEngagementResponse ->
                isDisengaged = audienceEngagementResponse.audienceEngagement.disengage == 1
            }
            Objects.requireNonNull(homeViewModel)
            homeViewModel.viewModelScope.launch(
                block = EngagementFetchTask(currentTalkId, onEngagementLoaded, null)
            )
            // Set without waiting for the result, so a failed fetch is not retried by later calls.
            hasFetchedEngagement = true
        }
    }

    fun onTalkCompleted() {
        if (Logger.isDebug) {
            try {
                AppGraph.analytics.debug(
                    javaClass.simpleName + ":" + System.identityHashCode(this),
                    "onTalkCompleted() called"
                )
            } catch (e: Exception) {
            }
        }
        // Passes no talk id, so onPresentationComplete always leaves the whole presentation.
        onPresentationComplete(null)
    }

    /**
     * Selects the first visible tab in the order presentation, questions, chat, polls (which must
     * also be enabled), people; when none is visible the selection is left unchanged.
     */
    fun selectDefaultTab() {
        when {
            presentationMenuItem!!.isVisible ->
                bottomNavigationView.selectedItemId = R.id.navigation_presentation_screen

            questionsMenuItem!!.isVisible ->
                bottomNavigationView.selectedItemId = R.id.navigation_questions_screen

            chatMenuItem!!.isVisible ->
                bottomNavigationView.selectedItemId = R.id.navigation_chat_screen

            pollMenuItem!!.isVisible && pollMenuItem!!.isEnabled ->
                bottomNavigationView.selectedItemId = R.id.navigation_poll_screen

            peopleMenuItem!!.isVisible ->
                bottomNavigationView.selectedItemId = R.id.navigation_people_screen
        }
    }

    /**
     * Same order as selectDefaultTab, but it only records the default item, which onBackPressed
     * returns to.
     */
    fun setDefaultTab() {
        when {
            presentationMenuItem!!.isVisible ->
                bottomNavigationView.setDefaultItemId(R.id.navigation_presentation_screen)

            questionsMenuItem!!.isVisible ->
                bottomNavigationView.setDefaultItemId(R.id.navigation_questions_screen)

            chatMenuItem!!.isVisible ->
                bottomNavigationView.setDefaultItemId(R.id.navigation_chat_screen)

            pollMenuItem!!.isVisible && pollMenuItem!!.isEnabled ->
                bottomNavigationView.setDefaultItemId(R.id.navigation_poll_screen)

            peopleMenuItem!!.isVisible ->
                bottomNavigationView.setDefaultItemId(R.id.navigation_people_screen)
        }
    }

    /**
     * Does nothing when PEX is disabled. For example, with pexRetryCount at 2 the retry runnable
     * runs now and a reconnect is launched; at 4 or more only the runnable is posted for 2 s
     * later. The counter itself is not changed here.
     */
    fun retryPexConnection() {
        if (!SessionManager.isPexConnectionEnabled()) {
            return
        }
        if (pexRetryCount < 4) {
            pexRetryRunnable.run()
            lifecycleScope.launch(block = PexReconnectTask(null))
        } else {
            pexStatusText.postDelayed(pexRetryRunnable, 2000L)
        }
    }

    /**
     * Returns true when the error has been fully handled and callers should stop. It returns false
     * for a null or empty error, after a talk completion, after launching a move to another room,
     * and for other codes outside the restart list.
     */
    fun processErrorResponse(errorResponse: ErrorResponse?): Boolean {
        if (Logger.isDebug) {
            try {
                AppGraph.analytics.verbose(
                    javaClass.simpleName + ":" + System.identityHashCode(this),
                    "processErrorResponse() called with: errorResponse = [$errorResponse]"
                )
            } catch (e: Exception) {
            }
        }
        if (errorResponse?.error != null) {
            when (errorResponse.error.errorCode) {
                // Tracked, then the error dialog is shown from the UI thread, because this method
                // may be called off the main thread.
                ErrorResponse.Codes.INVALID_TALK -> {
                    AppGraph.analytics.trackEvent("PexMessage-InvalidTalk", null)
                    val error = errorResponse.error
                    runOnUiThread(ErrorDialogRunnable(this, error, 4))
                    return true
                }

                // The authentication error is shown only while the activity is alive; the code
                // counts as handled either way.
                ErrorResponse.Codes.LOGIN_REQUIRED -> {
                    if (!isActivityDestroyed) {
                        showAuthenticationError(R.string.authentication_failed)
                    }
                    return true
                }

                // Swallowed while the viewer waits in the waiting room; otherwise the server's
                // message is shown in a dialog.
                ErrorResponse.Codes.UNAUTHORISED_ACCESS -> {
                    if (viewModel.waitingRoomStatus().value == WaitingRoomStatus.StayInWaitingRoom) {
                        return true
                    }
                    if (!isActivityDestroyed) {
                        showErrorDialog(errorResponse.error.message)
                    }
                    return true
                }

                // Both codes end the talk, and the method still returns false afterwards.
                ErrorResponse.Codes.INVALID_TICKET, ErrorResponse.Codes.TALK_COMPLETED -> {
                    AppGraph.analytics.trackEvent("PexMessage-TalkCompleted", null)
                    onTalkCompleted()
                }

                ErrorResponse.Codes.BREAKOUT_SESSION_CLOSED -> {
                    if (isBreakoutCloseInProgress) {
                        return true
                    }
                    // The flag brackets the whole leave, so a repeated closed error is ignored
                    // until the leave returns.
                    lifecycleScope.launch {
                        isBreakoutCloseInProgress = true
                        onBreakoutLeaveRoomClick()
                        isBreakoutCloseInProgress = false
                    }
                    return true
                }

                ErrorResponse.Codes.MOVED_TO_ANOTHER_ROOM -> {
                    lifecycleScope.launch {
                        joinNewBreakoutRoom()
                    }
                }

                else -> {
                    val errorCode = errorResponse.error.errorCode
                    Logger.error(logTag, "isErrorRequiresRestart = " + errorCode.name)
                    // Codes in this list show the same error dialog as an invalid talk and count
                    // as handled; any other code only logs its name.
                    val requiresRestart = when (errorCode) {
                        ErrorResponse.Codes.REJOIN_FAILED,
                        ErrorResponse.Codes.INVALID_TALK,
                        ErrorResponse.Codes.UNAUTHORISED_ACCESS,
                        ErrorResponse.Codes.BLOCKED_BY_PRESENTER_DURING_SESSION,
                        ErrorResponse.Codes.SESSION_DELETED,
                        ErrorResponse.Codes.INVALID_SESSION,
                        ErrorResponse.Codes.INVALID_ATTENDEE_PAYMENT,
                        ErrorResponse.Codes.REGISTRATION_CLOSED,
                        ErrorResponse.Codes.JOIN_RESTRICTED,
                        ErrorResponse.Codes.ATTENDEE_LIMIT_EXCEEDED,
                        ErrorResponse.Codes.SESSION_NOT_ACTIVE -> true

                        else -> false
                    }
                    if (requiresRestart) {
                        val error = errorResponse.error
                        runOnUiThread(ErrorDialogRunnable(this, error, 4))
                        return true
                    }
                }
            }
        }
        return false
    }

    /** The trainer removed an attendee from the talk: when it is this viewer, the session ends as a block does. */
    fun processAttendeeKickedOut(audience: Audience) {
        // The removal goes through processErrorResponse with BLOCKED_BY_PRESENTER_DURING_SESSION,
        // which that method's restart list handles with the error dialog.
        if (audience.audienceId == ViewerSessionManager.INSTANCE.audienceId) {
            processErrorResponse(ErrorResponse.getErrorResponse(ErrorResponse.Codes.BLOCKED_BY_PRESENTER_DURING_SESSION))
        }
    }

    /**
     * Asks about unsaved notes first. For example, with the saved notes "abc" and the current text
     * "abc d", the notes dialog appears; when the text equals the saved notes or has no text, the
     * plain exit confirmation is shown.
     */
    fun confirmAndExitPresentation() {
        if (Logger.isDebug) {
            try {
                AppGraph.analytics.info(
                    javaClass.simpleName + ":" + System.identityHashCode(this),
                    "confirmAndExitPresentation() called"
                )
            } catch (e: Exception) {
            }
        }
        val notes = notesViewModel
        val notesText = notes.notesText.value
        if (hasText(notesText) && notesText != notes.savedNotes) {
            val builder = SessionManager.alertDialogBuilder(this)
            builder.setTitle(R.string.unsaved_notes_alert_title)
            builder.setMessage(R.string.unsaved_notes_alert_message)
            builder.setPositiveButton(R.string.unsaved_notes_positive_action, RecoverNotesListener(this, 4))
                .setNegativeButton(R.string.exit_presentation_title, DialogActionListener(this, 0)).show()
            return
        }
        confirmExit()
    }

    /**
     * Skipped in the waiting room. The request runs on the IO scheduler and is observed on the
     * main thread; success needs no action and failures go to TransferErrorHandler with
     * isForceQuit. The subscription is kept in disposables.
     */
    fun transferAudience(status: String, isForceQuit: Boolean = true) {
        if (viewModel.waitingRoomStatus().value == WaitingRoomStatus.StayInWaitingRoom) {
            return
        }
        val currentTalkId = navigator.talkId
        val completable = RetrofitClientProvider.getEndPointService().transferAudience(ApiUrls.versionPrefix, currentTalkId, status)
            .subscribeOn(Schedulers.io())
        val errorHandler = TransferErrorHandler(isForceQuit, this)
        disposables.add(
            completable.observeOn(AndroidSchedulers.mainThread()).subscribe({}, { errorHandler(it) })
        )
    }

    fun confirmExit() {
        if (Logger.isDebug) {
            try {
                AppGraph.analytics.info(
                    javaClass.simpleName + ":" + System.identityHashCode(this),
                    "confirmExit() called"
                )
            } catch (e: Exception) {
            }
        }
        val builder = SessionManager.alertDialogBuilder(this)
        builder.setMessage(R.string.exit_presentation_confirmation)
        builder.setTitle(R.string.exit_presentation_title)
        builder.setIconAttribute(android.R.attr.alertDialogIcon)
        builder.setPositiveButton(R.string.exit_presentation_confirmation_yes, exitConfirmationListener)
            .setNegativeButton(R.string.exit_presentation_confirmation_no, exitConfirmationListener).show()
    }

    /** connectZConf under the name the conference's state handlers call. */
    fun connectZConf2() = connectZConf()

    /**
     * The base version only logs; subclasses override it to connect the conference.
     */
    open fun connectZConf() {
        if (Logger.isDebug) {
            try {
                AppGraph.analytics.info(
                    javaClass.simpleName + ":" + System.identityHashCode(this),
                    "connectZConf() called"
                )
            } catch (e: Exception) {
            }
        }
    }

    /**
     * The icon is stored even before the menu exists; onCreateOptionsMenu applies the stored icon
     * when it is not -1 and the viewer is not in the waiting room.
     */
    fun setAudioDeviceIcon(iconResId: Int) {
        audioDeviceIcon = iconResId
        val item = audioDeviceMenuItem
        if (item != null) {
            item.isVisible = true
            audioDeviceMenuItem!!.setIcon(iconResId)
        }
    }

    /**
     * The fragment gets the navigator's talk and session ids as the "talk_id" and "session_id"
     * arguments.
     */
    fun createPresentationFragment(): PresentationFragment {
        val currentTalkId = navigator.talkId
        val sessionId = navigator.sessionId
        val fragment = PresentationFragment()
        val arguments = Bundle()
        arguments.putString("talk_id", currentTalkId)
        arguments.putString("session_id", sessionId)
        fragment.arguments = arguments
        return fragment
    }

    /**
     * The chat badge is skipped because ChatBadgeHandler in onCreate manages it. Only View.VISIBLE
     * shows a badge; GONE and INVISIBLE both hide it. The question and poll hooks are told the new
     * state each time.
     */
    fun setBottomMenuItemBadgeVisibility(menuItemId: Int, visibility: Int) {
        if (menuItemId == R.id.navigation_presentation_screen && Logger.isDebug) {
            try {
                AppGraph.analytics.verbose(
                    javaClass.simpleName + ":" + System.identityHashCode(this),
                    "setBottomMenuItemBadgeVisibility :: $visibility"
                )
            } catch (e: Exception) {
            }
        }
        if (menuItemId != R.id.navigation_chat_screen) {
            val badge = bottomNavigationView.getOrCreateBadge(menuItemId)
            val isVisible = visibility == View.VISIBLE
            if (menuItemId == R.id.navigation_questions_screen) {
                onQuestionBadgeChanged(isVisible)
            } else if (menuItemId == R.id.navigation_poll_screen) {
                onPollBadgeChanged(isVisible)
            }
            if (isVisible) {
                // The colour is resolved from the theme on every show, so a theme change is picked
                // up.
                badge.setBackgroundColor(ThemeUtils.resolveColor(R.attr.vm_scheme_color, this))
            }
            badge.setVisible(isVisible)
        }
    }

    /**
     * Called from every onResume. Skipped in the waiting room; otherwise the talk settings are
     * fetched, and the poll list too when the talk details say the talk is TrainerCentral.
     */
    fun fetchAdditionalTalkData() {
        if (viewModel.waitingRoomStatus().value == WaitingRoomStatus.StayInWaitingRoom) {
            return
        }
        if (Logger.isDebug) {
            try {
                AppGraph.analytics.debug(
                    javaClass.simpleName + ":" + System.identityHashCode(this),
                    "fetchAdditionalTalkData() called"
                )
            } catch (e: Exception) {
            }
        }
        lifecycleScope.launch {
            fetchTalkSettings()
        }
        val talkDetailsResponse = TalkDetails.talkDetailsResponse
        if (talkDetailsResponse != null && talkDetailsResponse.isTrainerCentral()) {
            lifecycleScope.launch(block = PollListFetchTask(this, null))
        }
    }

    fun showConnectionStatus(statusResId: Int) {
        binding.connectionStatusText.setText(statusResId)
        binding.connectionStatusText.visibility = View.VISIBLE
        // Subclasses can react through this hook each time a status is shown.
        onConnectionStatusShown()
    }

    /** The push connection's status, which the join's answer hides again (hidePexStatusRunnable). */
    fun showPexStatus(statusResId: Int) {
        pexStatusText.setText(statusResId)
        pexStatusText.visibility = View.VISIBLE
    }

    /**
     * Needs a current talk; without one nothing is launched.
     */
    fun syncTalkStatus() {
        val talk = TalkDetails.talk
        val updater = if (talk == null) null else TalkStatusUpdater(talk.sessionId, talk.talkId)
        if (updater != null) {
            lifecycleScope.launch(block = TalkStatusSyncTask(updater, this, null))
        }
    }

    @SuppressLint("RestrictedApi")
    fun setPollsBottomMenuItem() {
        val isAnyPollRunning = SessionManager.pollRuntimeHolder().pollRuntimeDetails.size > 0
        if (Logger.isDebug) {
            try {
                AppGraph.analytics.verbose(
                    javaClass.simpleName + ":" + System.identityHashCode(this),
                    "setPollsBottomMenuItem :: $isAnyPollRunning"
                )
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Joins the parent talk of the current breakout with the same password rule as
     * joinBreakoutChildRoom. It returns null after a failure, which has been logged and shown as a
     * toast; cancellation is rethrown.
     */
    suspend fun fetchParentTalkInfo(): AudiencePresenterInfo? {
        if (Logger.isDebug) {
            try {
                AppGraph.analytics.debug(
                    javaClass.simpleName + ":" + System.identityHashCode(this),
                    "fetchParentTalkInfo() called"
                )
            } catch (e: Exception) {
            }
        }
        val parentTalkId = TalkDetails.audiencePresenterInfo.breakout.talkId
        val password = if (TalkDetails.isBreakoutSession()) {
            TalkDetails.parentTalkPassword
        } else {
            ViewerDataBase.getInstance().getSessionPasswordDao().load(navigator.sessionId)
        }
        TalkDetails.parentTalkPassword = password
        try {
            return RetrofitClientProvider.getEndPointService().joinBreakout(talkId = parentTalkId, attendeePassword = password)
        } catch (e: Exception) {
            if (e is CancellationException) {
                throw e
            }
            logError(e)
            val errorMessage = e.getErrorMessage() ?: getString(R.string.general_error)
            Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show()
            return null
        }
    }

    /**
     * A positive timerTime on the current talk overrides the argument, and a result of 0 or less
     * falls back to the server's current time. For example, onResume passes 0, so with no talk
     * timer the elapsed time counts from now.
     */
    fun setScheduledTime(time: Long) {
        var scheduled = time
        val talk = TalkDetails.talk
        if (talk != null) {
            val timerTime = talk.timerTime
            if (timerTime > 0L) {
                scheduled = timerTime
            }
        }
        scheduledTime = scheduled
        if (scheduled <= 0L) {
            scheduledTime = SessionManager.currentServerTime()
        }
        if (Logger.isDebug) {
            try {
                AppGraph.analytics.debug(
                    javaClass.simpleName + ":" + System.identityHashCode(this),
                    "scheduledTime = $scheduledTime"
                )
            } catch (e: Exception) {
            }
        }
        Logger.logCall()
    }

    /**
     * Skipped in the waiting room and unless the settings allow attendees to see the attendee
     * list. Failures go to handleErrorResponse, which shows them on the UI thread.
     */
    fun fetchTalkPresentersDetail() {
        if (viewModel.waitingRoomStatus().value == WaitingRoomStatus.StayInWaitingRoom) {
            return
        }
        val settings = sessionSettings
        if (settings != null && settings.showAttendeeListToAttendees) {
            lifecycleScope.launch {
                val response = try {
                    RetrofitClientProvider.getEndPointService().getTalkPresenters(ApiUrls.versionPrefix, navigator.talkId)
                } catch (e: Exception) {
                    if (e is CancellationException) {
                        throw e
                    }
                    handleErrorResponse(e.toErrorResponse())
                    return@launch
                }
                SessionState.setTalkPresenters(response.talkPresentersDetails)
            }
        }
    }

    /**
     * Failures are passed to processErrorResponse. On success the first session-settings entry
     * goes to SessionState and the whole settings object to SessionManager; this.sessionSettings
     * is not assigned here.
     */
    suspend fun fetchTalkSettings() {
        if (Logger.isDebug) {
            try {
                AppGraph.analytics.debug(
                    javaClass.simpleName + ":" + System.identityHashCode(this),
                    "fetchTalkSettings() called"
                )
            } catch (e: Exception) {
            }
        }
        val broadcastSettings = try {
            safeApiCall {
                val service = RetrofitClientProvider.getEndPointService()
                val currentTalkId = navigator.talkId
                service.getBroadcastSettings(ApiUrls.versionPrefix, currentTalkId)
            }
        } catch (e: Exception) {
            if (e is CancellationException) {
                throw e
            }
            processErrorResponse(e.toErrorResponse())
            return
        }
        val sessionSettingsList = broadcastSettings.sessionSettings
        if (sessionSettingsList != null && !sessionSettingsList.isEmpty()) {
            SessionState.updateSessionSettings(broadcastSettings.sessionSettings[0])
        }
        SessionManager.broadcastSettings = broadcastSettings
    }

    /**
     * Replaces any running timer, and when the view's tag holds TimerTimestamps it records the new
     * timer there so onResume can cancel it. A current time earlier than the start counts as zero.
     * For example, start 10:00:00 and now 10:05:30 start the task at 330000 ms, ticking every
     * second on the Timer's own thread.
     */
    fun startTimer(startTime: Long, currentTime: Long, timerView: TextView) {
        val timer = Timer()
        elapsedTimer?.cancel()
        elapsedTimer = timer
        if (timerView.tag != null) {
            val timestamps = timerView.tag as TimerTimestamps
            timestamps.timer?.cancel()
            timestamps.timer = timer
            timerView.tag = timestamps
        }
        val now = if (currentTime < startTime) startTime else currentTime
        timer.scheduleAtFixedRate(ElapsedTimerTask(now - startTime, this, timerView), 0L, 1000L)
    }

    /**
     * Removing the pending hide gives every message its full time. For example, a 2000 ms message
     * at t=0 followed by another at t=1500 hides at t=3500, not at t=2000.
     */
    fun showMessage(messageResId: Int, duration: Long) {
        handler.removeCallbacks(hideMessageRunnable)
        binding.messageText.setText(messageResId)
        binding.messageText.visibility = View.VISIBLE
        handler.postDelayed(hideMessageRunnable, duration)
    }

    /**
     * isJoiningBreakout tells both calls whether the session is being left for a breakout room,
     * before the activity itself finishes.
     */
    override fun finish() {
        if (Logger.isDebug) {
            try {
                AppGraph.analytics.info(
                    javaClass.simpleName + ":" + System.identityHashCode(this),
                    "finish() called"
                )
            } catch (e: Exception) {
            }
        }
        disconnectSession(isJoiningBreakout)
        SessionManager.onSessionClosed(isJoiningBreakout)
        super.finish()
    }

    /**
     * When the waiting room already shows, only isWaitingRoomStarted is reset. Otherwise pending
     * view-model updates are applied first, then the show task runs under the lifecycle with
     * whether a presentation was on.
     */
    open suspend fun showWaitingRoom() {
        if (Logger.isDebug) {
            try {
                AppGraph.analytics.debug(
                    javaClass.simpleName + ":" + System.identityHashCode(this),
                    "showWaitingRoom() called"
                )
            } catch (e: Exception) {
            }
        }
        if (waitingRoomFragment != null) {
            isWaitingRoomStarted = false
            if (Logger.isDebug) {
                try {
                    AppGraph.analytics.info(
                        javaClass.simpleName + ":" + System.identityHashCode(this),
                        "showWaitingRoom() call ignored, since waiting room screen is already showing."
                    )
                } catch (e: Exception) {
                }
            }
            return
        }
        viewModel.processPendingUpdates()
        val hasPresentation = defaultFragment != null || presentationFragment != null
        runWhenActive(lifecycle, WaitingRoomShowTask(this, hasPresentation, null))
    }

    /**
     * The presentation badge is hidden only while shouldShowPresentationBadge is set. Questions
     * and polls are recounted only when their tabs are visible, and polls also only when enabled.
     */
    fun updateBadges() {
        if (presentationMenuItem!!.isVisible && shouldShowPresentationBadge) {
            setBottomMenuItemBadgeVisibility(R.id.navigation_presentation_screen, View.GONE)
        }
        if (questionsMenuItem!!.isVisible) {
            updateQuestionsBadge()
        }
        if (pollMenuItem!!.isVisible && pollMenuItem!!.isEnabled) {
            updatePollBadge()
        }
    }

    /**
     * Off the questions tab, the badge shows when any new question or comment, or any new
     * presenter answer, is stored. For example, 0 questions and 2 answers show it. On the
     * questions tab, or when both counts are 0, it is hidden.
     */
    fun updateQuestionsBadge() {
        if (currentFragment !is QuestionsFragment) {
            requireNotNull(DatabaseHelper.getInstance())
            var questionsCount: Int
            var cursor: Cursor? = null
            try {
                cursor = SessionManager.database().rawQuery(
                    "SELECT COUNT(DISTINCT(_id)) QCOUNT  FROM questions_comments_info WHERE isNew=1",
                    null
                )
                // A COUNT query returns exactly one row; anything else, and any SQL error below,
                // counts as 0.
                questionsCount = if (cursor != null && cursor.moveToFirst() && cursor.count == 1) {
                    cursor.getInt(cursor.getColumnIndex("QCOUNT"))
                } else {
                    0
                }
            } catch (e: SQLException) {
                Logger.printError("Error in retrieving like status from db" + e.message)
                questionsCount = 0
            } finally {
                // Closed in finally so that a failed query does not leave the cursor open.
                cursor?.close()
            }
            requireNotNull(DatabaseHelper.getInstance())
            var repliesCount: Int
            var repliesCursor: Cursor? = null
            try {
                repliesCursor = SessionManager.database().rawQuery(
                    "SELECT COUNT(DISTINCT(_id)) RCOUNT  FROM presenter_answers WHERE isNew = 1",
                    null
                )
                repliesCount = if (repliesCursor != null && repliesCursor.moveToFirst() && repliesCursor.count == 1) {
                    repliesCursor.getInt(repliesCursor.getColumnIndex("RCOUNT"))
                } else {
                    0
                }
            } catch (e: SQLException) {
                Logger.printError("Error in retrieving RepliesCount from db" + e.message)
                repliesCount = 0
            } finally {
                repliesCursor?.close()
            }
            if (questionsCount > 0 || repliesCount > 0) {
                setBottomMenuItemBadgeVisibility(R.id.navigation_questions_screen, View.VISIBLE)
                return
            }
        }
        setBottomMenuItemBadgeVisibility(R.id.navigation_questions_screen, View.INVISIBLE)
    }

    /**
     * The poll badge shows when any poll is running and the current screen is not "poll_home";
     * otherwise it is hidden.
     */
    fun updatePollBadge() {
        if (SessionManager.runningPolls().size > 0 && "poll_home" != viewModel.currentScreen.value) {
            setBottomMenuItemBadgeVisibility(R.id.navigation_poll_screen, View.VISIBLE)
        } else {
            setBottomMenuItemBadgeVisibility(R.id.navigation_poll_screen, View.INVISIBLE)
        }
    }

    /** The open tab's title in the toolbar (FragmentUiUpdater sets it when a tab opens). */
    fun setTitleText(title: String) {
        titleTextView.text = title
    }

    /**
     * On the waiting-room and presentation screens the given title fills the main title, and the
     * subtitle is hidden unless debug traffic stats are on. On other screens the argument is
     * ignored and the subtitle shows elapsedTimeText, unless the session has yet to start.
     */
    fun updateTitle(title: String) {
        val screen = viewModel.currentScreen.value as String?
        if (screen == "waiting_room" || screen == "view_presentation") {
            titleTextView.text = title
            if (Logger.isDebug && isTrafficStatsVisible) {
                subTitleTextView.visibility = View.VISIBLE
                // Shows received then sent traffic, e.g. "↓1.2 MB/↑300 kB".
                subTitleTextView.text = "\u2193" + receivedBytesText() + "/\u2191" + sentBytesText()
                return
            }
            subTitleTextView.visibility = View.GONE
            return
        }
        if (!isSessionYetToStart) {
            subTitleTextView.visibility = View.VISIBLE
            subTitleTextView.text = elapsedTimeText
        }
    }

    /**
     * This uid's traffic since creation, formatted for display by the framework Formatter.
     */
    fun receivedBytesText(): String {
        return Formatter.formatShortFileSize(
            this,
            TrafficStats.getUidRxBytes(Process.myUid()) - initialReceivedBytes
        )
    }

    fun sentBytesText(): String {
        return Formatter.formatShortFileSize(
            this,
            TrafficStats.getUidTxBytes(Process.myUid()) - initialSentBytes
        )
    }

    final override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request code 983 with result 990 is handled here: the "message id" extra is a
        // string resource shown for 2 s, and a missing id (-1) shows nothing. The data intent must
        // be present, or the !! throws.
        if (requestCode == 983 && resultCode == 990) {
            val messageId = data!!.getIntExtra("message id", -1)
            if (messageId == -1) {
                return
            }
            showMessage(messageId, 2000L)
            return
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Back handling order: close the drawer; in landscape on the presentation ask to exit; close
     * the info sheet; return to the default tab; leave normally from the home fragment; otherwise
     * ask to exit. A page that handles back itself (its back callback, e.g. the test's preview) goes first.
     */
    final override fun onBackPressed() {
        // An enabled back callback, such as one registered by a page, takes precedence over all
        // the steps below.
        if (onBackPressedDispatcher.hasEnabledCallbacks()) {
            onBackPressedDispatcher.onBackPressed()
            return
        }
        if (drawerPanel.isOpen()) {
            drawerPanel.close()
            return
        }
        if (currentFragment is PresentationFragment &&
            resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        ) {
            confirmAndExitPresentation()
            return
        }
        // Created in onCreate, so it is never null here.
        if (presentationInfoDialog!!.isShowing) {
            presentationInfoDialog!!.dismiss()
            return
        }
        val navigationView = bottomNavigationView
        // Back first returns to the default tab. For example, on chat with presentation as the
        // default, back selects presentation, and a second back goes on to the checks below.
        val switchedToDefault = if (navigationView.selectedItemId == navigationView.defaultSelectedItemId.toInt()) {
            false
        } else {
            navigationView.selectedItemId = navigationView.defaultSelectedItemId
            true
        }
        if (switchedToDefault) {
            return
        }
        if (currentFragment is HomeDefaultFragment) {
            // Only from the home default fragment does back fall through to the system behaviour,
            // which finishes the activity without asking.
            super.onBackPressed()
            return
        }
        confirmAndExitPresentation()
    }

    /**
     * A night-mode change asks the viewer to confirm a theme switch only when the stored theme
     * follows the system; other themes change nothing. lastNightMode itself is not updated here.
     */
    final override fun onConfigurationChanged(newConfig: Configuration) {
        if (Logger.isDebug) {
            try {
                AppGraph.analytics.debug(
                    javaClass.simpleName + ":" + System.identityHashCode(this),
                    "onConfigurationChanged() called with: newConfig = [$newConfig]"
                )
            } catch (e: Exception) {
            }
        }
        super.onConfigurationChanged(newConfig)
        val isNightMode = (newConfig.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        if (lastNightMode != isNightMode) {
            // The stored theme mode numbers map to the app themes; any other value means the
            // default theme.
            val theme = when (SessionManager.themeMode(this)) {
                1 -> ThemeUtils.AppTheme.THEME_LIGHT
                2 -> ThemeUtils.AppTheme.THEME_DARK
                3 -> ThemeUtils.AppTheme.THEME_LIGHT_POLL_DIALOG
                4 -> ThemeUtils.AppTheme.THEME_DARK_POLL_DIALOG
                5 -> ThemeUtils.AppTheme.THEME_SYSTEM_DEFAULT
                else -> ThemeUtils.AppTheme.THEME_DEFAULT
            }
            if (theme == ThemeUtils.AppTheme.THEME_SYSTEM_DEFAULT) {
                val builder = SessionManager.alertDialogBuilder(this)
                builder.setTitle(R.string.theme_changed_during_session_alert_title)
                builder.setMessage(R.string.theme_changed_during_session_alert_messge)
                builder.setPositiveButton(
                    R.string.theme_changed_during_session_alert_confirm,
                    ThemeChangeListener(this, isNightMode)
                ).setNegativeButton(R.string.cancel, DismissListener.dismissAction).show()
            }
        }
        // The framework action bar is hidden each time; the toolbar set in onCreate serves as the
        // app bar.
        if (actionBar != null) {
            actionBar!!.hide()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading the lazy values records the initial traffic, time and battery level
        initialSentBytes
        initialReceivedBytes
        sessionStartTime
        initialBatteryLevel
        // Stored for onConfigurationChanged to detect a night-mode change during the session.
        lastNightMode = (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
            Configuration.UI_MODE_NIGHT_YES
        // Only a fresh start with talk data sets up the session. A recreated activity, or one
        // without talk data, skips to the end, which reports a user cancel and closes the screen.
        if (savedInstanceState == null && !isTalkDataMissing()) {
            isSessionYetToStart = intent.getBooleanExtra("is_session_yet_to_start", false)
            // Registered here and removed in onDestroy, because the process lifecycle outlives
            // this activity.
            ProcessLifecycleOwner.get().lifecycle.addObserver(appLifecycleObserver)
            SessionManager.init()
            val timerTime: Long
            // The running talk is preferred. Without it the intent extras supply the talk, and the
            // screen finishes at once when there are none.
            if (TalkDetails.runningTalk != null) {
                if (Logger.isDebug) {
                    try {
                        AppGraph.analytics.verbose(
                            javaClass.simpleName + ":" + System.identityHashCode(this),
                            "initFromRunningTalk"
                        )
                    } catch (e: Exception) {
                    }
                }
                val runningTalk = TalkDetails.runningTalk
                if (runningTalk != null) {
                    talkId = runningTalk.talkId
                    val session = TalkDetails.session
                    if (session != null) {
                        talkTopic = session.sessionName
                    }
                    timerTime = runningTalk.timerTime
                } else {
                    timerTime = 0L
                }
            } else {
                if (intent == null || intent.extras == null) {
                    if (Logger.isDebug) {
                        try {
                            AppGraph.analytics.verbose(
                                javaClass.simpleName + ":" + System.identityHashCode(this),
                                "initFromRunningTalk finishing"
                            )
                        } catch (e: Exception) {
                        }
                    }
                    finish()
                    return
                }
                if (Logger.isDebug) {
                    try {
                        AppGraph.analytics.verbose(
                            javaClass.simpleName + ":" + System.identityHashCode(this),
                            "initFromRunningTalk extras"
                        )
                    } catch (e: Exception) {
                    }
                }
                talkId = intent.getStringExtra("talk_id")
                talkTopic = intent.getStringExtra("talk_topic")
                // Without a scheduled time the timer starts from the server's current time.
                timerTime = intent.getLongExtra("talk_scheduled_time", SessionManager.currentServerTime())
            }
            setSupportActionBar(toolbar)
            supportActionBar?.setDisplayShowTitleEnabled(false)
            // Hours wrap at 24 and seconds are dropped. For example, 5,430,000 ms elapsed (1 h 30
            // min 30 s) gives "01:30"; no scheduled time or a future start gives "00:00".
            val elapsed = if (timerTime > 0L) SessionManager.currentServerTime() - timerTime else 0L
            val timerText = if (elapsed > 0L) {
                val minutes = (elapsed / 60000L % 60L).toInt()
                String.format("%02d:%02d", (elapsed / 3600000L % 24L).toInt(), minutes)
            } else {
                String.format("%02d:%02d", 0, 0)
            }
            elapsedTimeText = timerText
            updateTitle(timerText)
            // These objects must exist before onResume, which runs pollRefreshRunnable with !!,
            // and before onBackPressed, which reads presentationInfoDialog with !!.
            pollRefreshRunnable = PollRefreshRunnable(this, 14)
            navigationItemListener = NavigationItemListener(this, 7)
            hidePexStatusRunnable = HomeRunnable(this, 2)
            presentationInfoDialog = BottomSheetDialog(this)
            actionBarRoot = findViewById(R.id.action_bar_custom_rl_root)
            val menu = bottomNavigationView.menu
            pollMenuItem = menu.findItem(R.id.navigation_poll_screen)
            // Presentation is the initial default; setDefaultTab changes it once the visible tabs
            // are known.
            bottomNavigationView.setDefaultItemId(R.id.navigation_presentation_screen)
            presentationMenuItem = menu.findItem(R.id.navigation_presentation_screen)
            pollMenuItem = menu.findItem(R.id.navigation_poll_screen)
            chatMenuItem = menu.findItem(R.id.navigation_chat_screen)
            questionsMenuItem = menu.findItem(R.id.navigation_questions_screen)
            peopleMenuItem = menu.findItem(R.id.navigation_people_screen)
            bottomNavigationView.setCustomNavigationItemSelectedListener(navigationItemListener)
            // Gives the message the bottom bar's elevation so that it is not drawn underneath it.
            ViewCompat.setElevation(binding.messageText, ViewCompat.getElevation(binding.bottomNavigationView))
            binding.toolbarLayout.actionButton.visibility = View.GONE
            binding.toolbarLayout.actionButton.setOnClickListener(ToolbarActionClickListener(this, 0))
            // Settings must be loaded before updateBottomNavigation below, which hides the bar
            // while they are missing.
            loadSessionSettings()
            val talkUpdateHandler = TalkUpdateHandler(this)
            // LiveData observers bound to this activity are removed when it is destroyed, so the
            // handlers need no manual unregistering.
            viewModel.talkUpdates.observe(this) { talkUpdateHandler(it) }
            val waitingRoomStatus = viewModel.waitingRoomStatus()
            lifecycleScope.launch(block = WaitingRoomStatusCollector(waitingRoomStatus, null, this))
            // Seeds the view model from TalkDetails only when it has no running talk yet.
            if (viewModel.runningTalkLiveData.value == null) {
                val runningTalk = TalkDetails.runningTalk
                viewModel.runningTalkLiveData.value = runningTalk
            }
            val runningTalkFlow = viewModel.runningTalkLiveData.toFlow(this)
            // The running talk and the waiting-room status are combined, so the collector sees a
            // pair only once both sources have a value.
            val runningTalkWithStatus = combine(
                runningTalkFlow,
                viewModel.waitingRoomStatus(),
                RunningTalkStatusCombiner(null)
            )
            lifecycleScope.launch(block = RunningTalkCollector(runningTalkWithStatus, null, this))
            val presenterInfoFlow = SessionState.presenterInfoFlow.asSharedFlow()
            combine(presenterInfoFlow, viewModel.waitingRoomStatus(), PresenterInfoCombiner(this, null))
                .launchIn(lifecycleScope)
            val sessionEndHandler = SessionEndHandler(this)
            viewModel.sessionEndEvent.observe(this) { sessionEndHandler(it) }
            val chatBadge = bottomNavigationView.getOrCreateBadge(R.id.navigation_chat_screen)
            chatBadge.setBackgroundColor(ThemeUtils.resolveColor(R.attr.vm_scheme_color, this))
            val chatBadgeHandler = ChatBadgeHandler(this, chatBadge)
            // Rx subscriptions are kept in disposables, unlike the LiveData observers above.
            disposables.add(chatViewModel.unreadMessages.subscribe { chatBadgeHandler(it) })
            val membersUpdateHandler = MembersUpdateHandler(this)
            disposables.add(chatViewModel.membersUpdates.subscribe { membersUpdateHandler(it) })
            chatMembersInfo.setOnClickListener(ChatMembersClickListener(this, 11))
            val presentationStateHandler = PresentationStateHandler(this)
            viewModel.presentationState.observe(this) { presentationStateHandler(it) }
            val presenterEventHandler = PresenterEventHandler(this)
            viewModel.presenterEvent.observe(this) { presenterEventHandler(it) }
            val pollEventHandler = PollEventHandler(this)
            viewModel.pollEvent.observe(this) { pollEventHandler(it) }
            viewModel.pollDetailUpdate.observe(this) { onPollRuntimeDetail(it) }
            val chatEventHandler = ChatEventHandler(this)
            viewModel.chatEvent.observe(this) { chatEventHandler(it) }
            val questionEventHandler = QuestionEventHandler(this)
            viewModel.questionEvent.observe(this) { questionEventHandler(it) }
            val pendingQuestionHandler = QuestionObserver(this)
            viewModel.audienceQuestionEvent.observe(this) { pendingQuestionHandler(it) }
            val attendeeKickedOutAdapter = AttendeeKickedOutAdapter(this)
            viewModel.kickedAudience.observe(this) { attendeeKickedOutAdapter.invoke(it) }
            val handoutsAvailabilityHandler = HandoutsAvailabilityHandler(this)
            viewModel.handoutsAvailability.observe(this) { handoutsAvailabilityHandler(it) }
            val screenChangeHandler = ScreenChangeHandler(this)
            viewModel.currentScreen.observe(this) { screenChangeHandler(it) }
            val breakoutEventHandler = BreakoutEventHandler(this)
            viewModel.breakoutEvent.observe(this) { breakoutEventHandler(it) }
            val mediaEventHandler = MediaEventHandler(this)
            viewModel.mediaEvent.observe(this) { mediaEventHandler(it) }
            val titleUpdateHandler = TitleUpdateHandler(this)
            viewModel.titleUpdate.observe(this) { titleUpdateHandler(it) }
            val notesEventHandler = NotesEventHandler(this)
            notesViewModel.notesEvent.observe(this) { notesEventHandler(it) }
            val dialogEventHandler = DialogEventHandler(this)
            viewModel.dialogEvent.observe(this) { dialogEventHandler(it) }
            val navigationEventHandler = NavigationEventHandler(this)
            viewModel.navigationEvent.observe(this) { navigationEventHandler(it) }
            val messageEventHandler = MessageEventHandler(this)
            commonViewModel.messageEvent.observe(this) { messageEventHandler(it) }
            val loadingEventHandler = LoadingEventHandler(this)
            commonViewModel.loadingEvent.observe(this) { loadingEventHandler(it) }
            SessionState.settingsFlow.asSharedFlow().filterNotNull()
                .onEach(SettingsCollector(this, null))
                .launchIn(lifecycleScope)
            // The trainer's broadcast messages: those pushed while attending, and the one sent before.
            @Suppress("UNCHECKED_CAST")
            TalkState.handRaiseSignal.onEach(BroadcastMessageCollector(this, null) as suspend (Any?) -> Unit)
                .launchIn(lifecycleScope)
            lifecycleScope.launch { fetchBroadcastMessages(this@PresentationHomeActivity) }
            // When the session is already running, the started flag, scheduled time and timer are
            // set up now; otherwise startSession does it later.
            if (!isSessionYetToStart) {
                isSessionStartedFlow.value = true
                setScheduledTime(timerTime)
                startTimer(scheduledTime, SessionManager.currentServerTime(), titleTextView)
            }
            setupSession()
            addNetworkListener(pexNetworkListener)
            updateBottomNavigation()
            // Engagement is fetched only once the session has started.
            if (!isSessionYetToStart) {
                fetchEngagementStatus()
            }
            val isBreakoutSession = TalkDetails.isBreakoutSession()
            if (Logger.isDebug) {
                try {
                    AppGraph.analytics.debug(
                        javaClass.simpleName + ":" + System.identityHashCode(this),
                        "listenForBreakoutClosed() called isBreakoutSession: $isBreakoutSession"
                    )
                } catch (e: Exception) {
                }
            }
            // Only breakout rooms listen for closure; distinctUntilChanged drops repeated equal
            // values.
            if (isBreakoutSession) {
                val breakoutClosedFlow = SessionState.breakoutClosedFlow.asSharedFlow().distinctUntilChanged()
                lifecycleScope.launch(block = BreakoutClosedCollector(breakoutClosedFlow, null, this))
            }
            fetchTalkPresentersDetail()
            // Errors from the handouts emitter are caught by HandoutsErrorHandler rather than
            // ending the collecting coroutine.
            val handoutsFlow = flow(HandoutsEmitter(this, null)).catch(HandoutsErrorHandler(null))
            val portal = TalkDetails.portal
            // Without ZConf UP, the waiting-room status and the handouts are collected separately.
            // With it, session start, handouts and waiting-room status are combined into one state
            // handled by ZConfStateHandler, which runs once every source has emitted.
            if (!(portal != null && portal.isZconfUPEnabled)) {
                viewModel.waitingRoomStatus().onEach(WaitingRoomStatusHandler(this, null)).launchIn(lifecycleScope)
                handoutsFlow.launchIn(lifecycleScope)
            } else {
                val sessionStartFlow = combine(isSessionStartedFlow, handoutsFlow, SessionStartCombiner(this, null))
                val zconfStatusFlow = combine(
                    sessionStartFlow,
                    viewModel.waitingRoomStatus(),
                    ZConfStatusCombiner(this, null)
                )
                zconfStatusFlow.onEach(ZConfStateHandler(this, null)).launchIn(lifecycleScope)
            }
            return
        }
        // Closing path: the exit is recorded, a cancelled result with "error_user_cancelled" is
        // set for the caller, and the talk is exited.
        TalkExitTracker.markExited(true)
        val resultIntent = Intent()
        resultIntent.putExtra("error_user_cancelled", true)
        setResult(RESULT_CANCELED, resultIntent)
        closeActivity(closeReason)
        SessionManager.onTalkExit()
    }

    final override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Before the session starts, the menu shows only handouts, and only when the viewer has
        // joined and handouts exist; returning false shows no menu at all.
        val isSessionJoined = viewModel.waitingRoomStatus().value == WaitingRoomStatus.JoinSession
        if (isSessionYetToStart) {
            if (isSessionJoined && isHandoutsAvailable) {
                menuInflater.inflate(R.menu.presentation_home_menu, menu)
                val size = menu.size()
                for (index in 0 until size) {
                    val item = menu.getItem(index)
                    item.isVisible = item.itemId == R.id.menu_handouts
                }
                return true
            }
            return false
        }
        menuInflater.inflate(R.menu.presentation_home_menu, menu)
        val zconfItem = menu.findItem(R.id.menu_zconf_info)
        // Any missing link in this chain counts as not connected, so the ZConf info item is
        // hidden.
        val isZConfConnected = AppGraph.remoteSessionCommunicator?.sessionType?.connectionState?.value == ConfStates.SessionState.SESSION_CONNECTED
        zconfItem.isVisible = Logger.isDebug && isZConfConnected
        zconfInfoMenuItem = zconfItem
        audioDeviceMenuItem = menu.findItem(R.id.menu_audio_device)
        if (audioDeviceIcon != -1 && viewModel.waitingRoomStatus().value != WaitingRoomStatus.StayInWaitingRoom) {
            setAudioDeviceIcon(audioDeviceIcon)
        }
        // The presentation info item is always hidden here, although onOptionsItemSelected still
        // handles it.
        menu.findItem(R.id.action_presentation_info).isVisible = false
        val reportBugItem = menu.findItem(R.id.menu_report_bug)
        reportBugItem.isVisible = AppGraph.analytics.isBugReportEnabled()
        menu.findItem(R.id.menu_handouts).isVisible = isSessionJoined && isHandoutsAvailable
        return true
    }

    override fun onDestroy() {
        // When joining a breakout, joinBreakoutSession has already disconnected, so only the
        // session close is reported; otherwise the session is disconnected here.
        val joiningBreakout = isJoiningBreakout
        if (joiningBreakout) {
            SessionManager.onSessionClosed(joiningBreakout)
        } else {
            disconnectSession(false)
        }
        ProcessLifecycleOwner.get().lifecycle.removeObserver(appLifecycleObserver)
        // Stops the elapsed-time Timer's thread, which would otherwise keep running after the
        // activity is gone.
        elapsedTimer?.cancel()
        super.onDestroy()
    }

    final override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (Logger.isDebug) {
            try {
                AppGraph.analytics.debug(
                    javaClass.simpleName + ":" + System.identityHashCode(this),
                    " optionsItem selected - " + item.title
                )
            } catch (e: Exception) {
            }
        }
        // Unknown items return false, so the framework can offer them to other handlers such as
        // fragments.
        var handled = true
        when (item.itemId) {
            R.id.menu_audio_device -> showAudioDeviceOptions()

            R.id.action_presentation_info -> {
                // Toggles the info sheet: an open sheet is dismissed; otherwise a new sheet is
                // built from the current session data each time.
                if (presentationInfoDialog!!.isShowing) {
                    presentationInfoDialog!!.dismiss()
                } else {
                    val rootView = layoutInflater.inflate(R.layout.presentation_info_new, null)
                    val audienceKeyValueText = rootView.findViewById<TextView>(R.id.audience_key_value_text)
                    val presentationNameText = rootView.findViewById<TextView>(R.id.presentation_name_text)
                    val descriptionView = rootView.findViewById<RichTextView>(R.id.descriptionView)
                    val descriptionTitleView = rootView.findViewById<View>(R.id.descriptionTitleView)
                    val session = TalkDetails.session
                    val joinUrl = if (session != null) session.joinUrl else ""
                    if (hasText(joinUrl)) {
                        audienceKeyValueText.text = joinUrl
                    }
                    SessionManager.applyLinkStyle(audienceKeyValueText)
                    // The topic and description fall back to the session name and the talk
                    // details, and the values found are kept in the fields for later opens.
                    if (talkTopic.isNullOrEmpty()) {
                        val currentSession = TalkDetails.session
                        if (currentSession != null) {
                            talkTopic = currentSession.sessionName
                        }
                    }
                    presentationNameText.text = talkTopic
                    if (sessionDescription.isNullOrEmpty()) {
                        val talkDetailsResponse = TalkDetails.talkDetailsResponse
                        if (talkDetailsResponse != null) {
                            sessionDescription = talkDetailsResponse.sessionDescription
                        }
                    }
                    if (hasText(sessionDescription)) {
                        descriptionView.visibility = View.VISIBLE
                        descriptionTitleView.visibility = View.VISIBLE
                        descriptionView.loadHtml(sessionDescription!!)
                    } else {
                        descriptionView.visibility = View.GONE
                        descriptionTitleView.visibility = View.GONE
                    }
                    audienceKeyValueText.setOnLongClickListener(audienceKeyLongClickListener)
                    val audiencePresenterInfo = TalkDetails.audiencePresenterInfo
                    // Presenters are listed only when presenter info exists.
                    if (audiencePresenterInfo != null) {
                        val presenterRecyclerView = rootView.findViewById<VmRecyclerView>(R.id.presenterRecyclerView)
                        val presenterList = PresenterListHelper(this, presenterRecyclerView)
                        presenterList.showDivider = true
                        presenterList.isSessionList = false
                        presenterList.recyclerView.setApplyMaxHeight(false)
                        presenterList.bind(
                            audiencePresenterInfo.presenters,
                            audiencePresenterInfo.presenterSettings,
                            R.layout.presenter_list_item_v1,
                            1
                        )
                    }
                    presentationInfoDialog = BottomSheetDialog(this)
                    presentationInfoDialog!!.setContentView(rootView)
                    presentationInfoDialog!!.setOnShowListener(ExpandOnShowListener.INSTANCE)
                    presentationInfoDialog!!.show()
                }
            }

            R.id.menu_action_exit_presentation -> confirmAndExitPresentation()

            R.id.menu_report_bug -> {
                val builder = SessionManager.alertDialogBuilder(this)
                builder.setIconAttribute(android.R.attr.dialogIcon)
                builder.setTitle(R.string.report_bug_title)
                builder.setMessage(R.string.report_bug_message)
                val dialogBuilder = builder.setPositiveButton(R.string.confirmation_ok, DialogActionListener(this, 1))
                dialogBuilder.setCancelable(true)
                dialogBuilder.show()
            }

            R.id.menu_handouts -> {
                val homeNavigator = navigator
                Objects.requireNonNull(homeNavigator)
                if (Logger.isDebug) {
                    try {
                        AppGraph.analytics.info(
                            homeNavigator.javaClass.simpleName + ":" + System.identityHashCode(homeNavigator),
                            "gotoHandoutsScreen() called"
                        )
                    } catch (e: Exception) {
                    }
                }
                Logger.logCall()
                val sessionId = homeNavigator.sessionId
                val currentTalkId = homeNavigator.talkId
                // Opens the handouts screen for the navigator's session and talk ids.
                val handoutsIntent = Intent(homeNavigator.activity, HandoutsActivity::class.java)
                handoutsIntent.putExtra("session_id", sessionId)
                handoutsIntent.putExtra("talk_id", currentTalkId)
                homeNavigator.activity.startActivity(handoutsIntent)
            }

            R.id.menu_zconf_info -> showZConfInfo()

            else -> handled = false
        }
        return handled
    }

    final override fun onResume() {
        // When a timer is recorded in the title's tag, the scheduled time is recomputed, that
        // timer is cancelled and the new times are written into the intent extras, before
        // super.onResume runs.
        if (titleTextView.tag != null) {
            val timestamps = titleTextView.tag as TimerTimestamps
            setScheduledTime(0L)
            timestamps.timer?.cancel()
            if (intent != null) {
                intent.putExtra("talk_scheduled_time", scheduledTime)
                intent.putExtra("talk_current_time", 0L)
            }
        }
        super.onResume()
        if (Logger.isDebug) {
            try {
                AppGraph.analytics.debug(
                    javaClass.simpleName + ":" + System.identityHashCode(this),
                    "activity onResume"
                )
            } catch (e: Exception) {
            }
        }
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setFullScreen(true)
        }
        // Each resume refreshes polls, resumes the talk state sync and refetches the extra talk
        // data.
        pollRefreshRunnable!!.run()
        talkStateSync.resume()
        fetchAdditionalTalkData()
    }

    /**
     * A 200 answer is processed as a join; any other code goes to handleErrorResponse as an error.
     * A running talk with an id replaces TalkDetails.runningTalk in both cases, and the PEX status
     * is always hidden afterwards, even for a null answer.
     */
    open fun handleJoinCollaborationResponse(joinCollaborationResponse: JoinCollaborationResponse?) {
        if (joinCollaborationResponse != null) {
            if (joinCollaborationResponse.responseCode == 200) {
                onJoinCollabResponse(joinCollaborationResponse)
            } else {
                handleErrorResponse(joinCollaborationResponse)
            }
            val runningTalkData = joinCollaborationResponse.runningTalkData
            if (runningTalkData != null) {
                val runningTalk = runningTalkData.runningTalk
                if (runningTalk != null && runningTalk.id != null) {
                    TalkDetails.runningTalk = joinCollaborationResponse.runningTalkData.runningTalk
                }
            }
        }
        pexStatusText.post(hidePexStatusRunnable)
    }

    /**
     * Without settings the bar is made INVISIBLE, keeping its space; once settings exist it is
     * VISIBLE only for JoinSession and GONE otherwise. Visibility is set only when it changes. The
     * tabs are then set from the settings.
     */
    fun updateBottomNavigation() {
        if (sessionSettings == null) {
            val navigationView: View = bottomNavigationView
            if (navigationView.visibility != View.INVISIBLE) {
                navigationView.visibility = View.INVISIBLE
            }
            return
        }
        val navigationView: View = bottomNavigationView
        // Keep the toolbar but hide the bottom bar if user is in waiting room
        val visibility = if (viewModel.waitingRoomStatus().value == WaitingRoomStatus.JoinSession) View.VISIBLE else View.GONE
        if (navigationView.visibility != visibility) {
            navigationView.visibility = visibility
        }
        updateQuestionsBadge()
        // The presentation tab shows before the session starts, or when the presentation is
        // available.
        setMenuItemVisibility(presentationMenuItem, isSessionYetToStart || isPresentationAvailable())
        setMenuItemVisibility(chatMenuItem, sessionSettings!!.isChatEnabled)
        setMenuItemVisibility(pollMenuItem, sessionSettings!!.isPollEnabled)
        setMenuItemVisibility(questionsMenuItem, sessionSettings!!.isQuestionEnabled)
        val talk = TalkDetails.talk
        val updater = if (talk == null) null else TalkStatusUpdater(talk.sessionId, talk.talkId)
        lifecycleScope.launch(block = BottomMenuUpdateTask(updater, this, null))
    }

    /**
     * Takes the first session-settings entry when one exists; otherwise sessionSettings keeps its
     * previous value.
     */
    fun loadSessionSettings() {
        val broadcastSettings = SessionManager.broadcastSettings
        if (broadcastSettings != null) {
            val sessionSettingsList = broadcastSettings.sessionSettings
            if (sessionSettingsList != null && sessionSettingsList.size > 0) {
                sessionSettings = SessionManager.broadcastSettings.sessionSettings[0]
            }
        }
    }

    /**
     * A talk delivered remotely always has the presentation; any other talk uses the session
     * setting, so sessionSettings must be set by then (updateBottomNavigation returns before
     * calling this while it is null).
     */
    fun isPresentationAvailable(): Boolean {
        val talk = TalkDetails.talk
        var isAvailable = true
        if (!(talk != null && talk.deliveryMode == DeliveryMode.REMOTE.ordinal)) {
            isAvailable = sessionSettings!!.isPresentationAvailable()
        }
        return isAvailable
    }

    /**
     * Empty hooks below are for subclasses; the base screen does nothing in them.
     */
    open fun setAutoLoadWebPresentation(autoLoad: Boolean) {}

    open fun onPollBadgeChanged(isPending: Boolean) {}

    open fun onQuestionBadgeChanged(isPending: Boolean) {}

    open fun showZConfInfo() {}

    /**
     * The breakout start runs in the lifecycle scope, so it is cancelled if the activity is
     * destroyed first.
     */
    open fun startBreakoutSession(audiencePresenterInfo: AudiencePresenterInfo, state: BreakoutTransitionState?) {
        lifecycleScope.launch(block = BreakoutStartTask(this, audiencePresenterInfo, state, null))
    }

    open fun onPresentationReady() {}

    /**
     * The base class keeps no state across a breakout move, so BreakoutJoinTask receives null.
     */
    open fun captureBreakoutState(): BreakoutTransitionState? {
        return null
    }

    open fun showAudioDeviceOptions() {}

    open fun onSessionResumed() {}

    open fun onLogout(isLoggingOut: Boolean) {}

    /**
     * Hook for breakout rooms.
     */
    open suspend fun prepareBreakoutRoom() {
    }

    /**
     * Hands the error to the UI thread; runOnUiThread runs it at once when already on the main
     * thread and posts it otherwise.
     */
    fun handleErrorResponse(errorResponse: ErrorResponse?) {
        runOnUiThread(ErrorResponseRunnable(this, errorResponse, 11))
    }

    open fun onConnectionStatusShown() {}

    /**
     * viewModels keys each instance by class, so homeViewModel, liveViewModel and viewModel are
     * the same PresentationViewModel instance.
     */
    private val homeViewModel: PresentationHomeViewModel by viewModels()
    private val handoutsViewModel: HandoutsViewModel by viewModels()
    private val collaborationViewModel: CollaborationViewModel by viewModels()
    private val liveViewModel: LiveViewModel by viewModels()

    private val currentTime: () -> Long = { System.currentTimeMillis() }

    // Bytes received by this app's uid
    private val rxBytes: () -> Long = { TrafficStats.getUidRxBytes(Process.myUid()) }

    // Bytes sent by this app's uid
    private val txBytes: () -> Long = { TrafficStats.getUidTxBytes(Process.myUid()) }

    /**
     * While null, fetchHandouts returns at once and initBottomBar does nothing.
     */
    private var handoutsRepository: HandoutsRepository? = null

    /**
     * Null until fetchHandouts has finished a fetch.
     */
    private var hasHandouts: Boolean? = null


    // Either hands the parsed error response on or only logs the failure
    private fun onRequestError(processError: Boolean): (Throwable) -> Unit = { throwable ->
        if (processError) {
            // When no error response can be built from the throwable, nothing is reported.
            val response = errorResponseOf(throwable)
            if (response != null) {
                processErrorResponse(response)
            }
        } else {
            logThrowable(throwable)
        }
    }

    /**
     * Connects only when PEX is neither logged in nor logging in, so no second login starts
     * alongside one in progress.
     */
    private fun checkNetworkBlock() {
        lifecycleScope.launch {
            val pexManager = PexManager.getInstance()
            if (!PexManager.isLoggedIn && !PexManager.isLoggingIn) {
                pexManager.connect()
            }
        }
    }

    /**
     * After the fetch, the stored availability is updated and the options menu is rebuilt so that
     * it can reflect it.
     */
    private fun fetchHandouts() {
        val repository = handoutsRepository ?: return
        lifecycleScope.launch {
            repository.fetchHandouts(3)
            hasHandouts = repository.hasHandouts()
            invalidateOptionsMenu()
        }
    }

    private fun initBottomBar() {
        val repository = handoutsRepository
        lifecycleScope.launch {
            if (repository != null && repository.hasHandouts()) {
                invalidateOptionsMenu()
            }
        }
    }

    // The members above under the names that the home screen's other classes use.

    /** The waiting room shown while the viewer waits to be let in. */
    @JvmField
    var waitingRoomScreen: WaitingRoomFragment? = null

    /**
     * Property delegation: reading or writing these names reads or writes the field they refer to,
     * so both names always hold the same fragment.
     */
    var talkPresenterController: PollsFragment? by ::pollsFragment
    var attendeeController: ChatFragment? by ::chatFragment
    var breakoutRoomFragment: QuestionsFragment? by ::questionsFragment
    var pexSessionHelper: PeopleFragment? by ::peopleFragment
    /**
     * Getters returning the navigator and the view model under other names.
     */
    val talkSession get() = navigator
    val breakoutViewModel get() = viewModel

    /** While set, posted poll refreshes change neither the views nor the data. */
    var isRefreshSuspended = false

    /** The during-session test shown in testFragmentContainer: its test id and its fragment. */
    @JvmField
    var pendingResultMap: Pair<String, Fragment>? = null

    /** Fetches the talk's polls; read once talkId is set. */
    internal val talkIdHolder: Lazy<PollFetcher> = lazy { PollFetcher(talkId) }

    /**
     * Each alias below forwards to one method above with no logic of its own, so changing the
     * target changes the behaviour of both names.
     */
    fun applyPresentationVisibility(menuItem: MenuItem?, isVisible: Boolean) = setMenuItemVisibility(menuItem, isVisible)

    fun setDefaultBottomTab() = setDefaultTab()

    /** The presentation tab may show (the session's setting, or a remote talk). */
    fun isPresentationAllowed() = isPresentationAvailable()

    fun selectActiveBottomTab() = selectDefaultTab()

    fun checkAndFetchEngagement() = fetchEngagementStatus()

    fun showTimedMessage(messageResId: Int, duration: Long) = showMessage(messageResId, duration)

    fun updateBottomNavigationState() = updateBadges()

    fun isTalkCompleted2(runningTalk: RunningTalk) = isTalkCompleted(runningTalk)

    suspend fun showWaitingRoom2() = showWaitingRoom()

    fun onBroadcastSettingsLoaded() = onBroadcastSettingsUpdated()

    fun loadBroadcastSessionSettings() = loadSessionSettings()

    fun joinCollaboration2() = joinCollaboration()

    /** Tells the server that the viewer joined the talk (once); its answer says whether they are disengaged. */
    fun reportTalkInfo() = fetchEngagementStatus()

    fun fetchAdditionalTalkData2() = fetchAdditionalTalkData()

    /**
     * Despite its name, this returns the presentation fragment, or null while there is none.
     */
    val chatMembersInfoView: Fragment? get() = presentationFragment

    /**
     * Null when no presentation fragment exists; otherwise whether it is hidden.
     */
    fun presentationHideState() = presentationFragment?.isHidden

    fun resumeAfterBreakout() = onSessionResumed()

    /** A poll changed: the poll tab's item and badge. */
    fun refreshViews() {
        // The poll tab is recomputed first, then its badge.
        setPollsBottomMenuItem()
        updatePollBadge()
    }

    /** A poll changed: the polls tab's lists. */
    fun refreshData() {
        pollsFragment?.refresh()
    }

    /** The session's elapsed time, shown once a second. */
    fun updateTimerText(timerText: String) {
        // Stored first so that updateTitle can show it as the subtitle on screens other than the
        // waiting room and the presentation view.
        elapsedTimeText = timerText
        updateTitle(timerText)
    }

    /** Adds the presentation tab's fragment (hidden), or finds the one already added. */
    fun addPresentationFragment(hidden: Boolean, reuseExisting: Boolean) {
        // Unlike showPresentation, this uses supportFragmentManager, leaves the menu item and
        // badges alone, and adds the fragment hidden only when asked.
        val tag = getString(R.string.navigation_view_presentation_fragment)
        val existing = supportFragmentManager.findFragmentByTag(tag)
        if (reuseExisting && existing != null) {
            presentationFragment = existing as PresentationFragment
            return
        }
        val fragment = createPresentationFragment()
        presentationFragment = fragment
        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(R.id.activity_presentation_fl_fragment_container, fragment, tag)
        if (hidden) {
            transaction.hide(fragment)
        }
        transaction.commit()
    }

    /** The session's tabs are set up: the presentation is ready to show. */
    fun onCollabSessionStarted() = onPresentationReady()

    /** Shows the waiting room over the tabs while the viewer waits to be let in. */
    fun openWaitingRoom(hasPresentation: Boolean) {
        // Reuses one waiting-room fragment. Its arguments are set only while it is not yet added,
        // because a fragment's arguments cannot be replaced once it is attached.
        val fragment = waitingRoomScreen ?: WaitingRoomFragment().also { waitingRoomScreen = it }
        // The waiting room says that the trainer moved the attendee there when a presentation was on.
        if (!fragment.isAdded) fragment.arguments = Bundle().apply { putBoolean(WaitingRoomFragment.ARG_WAS_ATTENDEE_INSIDE_SESSION, hasPresentation) }
        val transaction = supportFragmentManager.beginTransaction()
        if (!fragment.isAdded) {
            transaction.add(R.id.activity_presentation_fl_fragment_container, fragment, fragment.fragmentTag)
        }
        val current = currentFragment
        // The current tab is hidden only when a presentation was on; otherwise the waiting room is
        // shown without hiding it.
        if (hasPresentation && current != null && current !== fragment) {
            transaction.hide(current)
        }
        transaction.show(fragment)
        transaction.commit()
        currentFragment = fragment
        // The "waiting_room" screen name is what updateTitle checks to show the title and hide the
        // elapsed-time subtitle.
        viewModel.setViewPresentation("waiting_room")
    }

    /** Before another tab opens: the keyboard of the one left closes. */
    fun prepareForNavigation() {
        // With no focused view there is no keyboard to close, so nothing happens.
        val focused = currentFocus ?: return
        ContextCompat.getSystemService(this, android.view.inputmethod.InputMethodManager::class.java)
            ?.hideSoftInputFromWindow(focused.windowToken, 0)
    }

    /** A side panel over the screen, closed first on back; this screen has none. */
    open val drawerPanel: DrawerPanel get() = DrawerPanel.NONE

    /** Whether the video feed shows a video; the conference screen lays itself out by it. */
    open fun updateVideoViewShowingState(isShowing: Boolean) {}
}
