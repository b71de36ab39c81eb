package com.zoho.showtime.viewer.remote.session

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.zoho.showtime.viewer.conf.ConfUserJson
import com.zoho.showtime.viewer.modules.home.PresentationHomeActivity
import com.zoho.showtime.viewer.modules.home.presentation.view.ViewPresentationViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import unnamed.AccessCallback
import unnamed.AccessRequestManager
import unnamed.AccessResponseHandler
import unnamed.AccessResponseStateExtractor
import unnamed.ConfStateCombiner
import unnamed.MediaToAllChecker
import unnamed.MicAndCamRequestStateExtractor
import unnamed.NetworkClient
import unnamed.ComponentRegistry
import unnamed.ConfStates
import unnamed.RemoteSessionComponent
import unnamed.DeviceStateHolder
import unnamed.TalkAccessApiModule
import unnamed.ViewerSessionManager
import com.zoho.showtime.viewer.remote.session.models.TalkAccessRequests
import com.zoho.showtime.viewer.remote.session.zconf.viewModel.MediaStateApiHandler
import com.zoho.showtime.viewer.remote.session.zconf.viewModel.MediaStateViewModel
import unnamed.ImmersiveModeViewModel
import unnamed.InitZConfContinuation
import unnamed.MinimizedVideoObserverJob
import unnamed.AVPermissionHelper
import unnamed.ActivityPermissionCollector
import unnamed.OptionalValue
import unnamed.PublisherViewModelInitializer
import unnamed.RemoteHomeStateCollector
import unnamed.RemotePublisherViewModel
import unnamed.RemoteConference
import unnamed.RemoteMemberFeeds
import unnamed.SessionListener
import unnamed.ZConfPublisher
import unnamed.conferenceConfiguration
import unnamed.followRoomMembers
import unnamed.RemoteSessionData
import unnamed.ScreenSharePermissionHelper
import unnamed.ScreenShareStateFlow
import com.zoho.showtime.viewer.R
import com.zoho.showtime.viewer.util.service.SessionForegroundService
import kotlin.jvm.internal.Ref
import unnamed.collectPermissionRequests
import unnamed.UserDetails
import unnamed.RetrofitClientProvider
import unnamed.SessionImmersiveModeViewModel
import unnamed.SessionViewModel
import unnamed.SessionViewModelInitializer
import unnamed.ShowTopBarSuspendFunction
import unnamed.TopBarPublishIconsCollector
import unnamed.TopBarViewModel
import unnamed.ValueHolder
import unnamed.ViewerApi
import unnamed.printStackTraceIfDebug
import unnamed.quitAudience

/**
 * The home screen of a talk that is delivered remotely: the live session of PresentationHomeActivity
 * plus the conference (audio, video, screen share) joined once the talk's conference is running.
 * This is the view class that AudioOnlyVideoProvider hands to the session framework.
 */
open class RemotePresentationHomeActivity : PresentationHomeActivity(), CoroutineScope by MainScope() {

    companion object {
        /**
         * Index of the session whose video is shown minimised; the activity shows one session.
         */
        @JvmField
        val DEFAULT_SESSION_INDEX = 0

        /**
         * State bits of the conference view models; none is set before the conference starts.
         */
        @JvmField
        val stateFlag = 0

        @JvmField
        val stateFlags = 0

        /**
         * The session data of the conference, read by the view-model initialisers.
         */
        @JvmStatic
        fun sessionDataOf(activity: RemotePresentationHomeActivity): RemoteSessionData? = activity.remoteSessionData.value

        @JvmStatic
        suspend fun initZConfSession(activity: RemotePresentationHomeActivity): Any? = activity.initZConf()
    }

    val endPointService: ViewerApi get() = RetrofitClientProvider.getEndPointService()

    /** The conference's mic and camera permission asks, which this screen answers (ActivityPermissionCollector). */
    val permissionHelper = AVPermissionHelper()

    /**
     * True while a permission request for the microphone or camera is on screen.
     */
    val requestState = MutableStateFlow(false)

    /**
     * Set once the conference components are built; PublisherViewModelInitializer reads it.
     */
    @JvmField
    var remotePublisherViewModelFactory: RemotePublisherViewModel.RemotePublisherViewModelFactory? = null

    /**
     * The conference session data and the presentation's view model, both lazy; the publisher view
     * model is built from them.
     */
    @JvmField
    val remoteSessionData = MutableStateFlow<RemoteSessionData?>(null)
    @JvmField
    val presentationViewModel: Lazy<ViewPresentationViewModel> = viewModels<ViewPresentationViewModel>()

    val sessionRepository get() = confSessionRepository
    val videoRepository get() = confVideoRepository
    lateinit var confSessionRepository: ConfStates
    lateinit var confVideoRepository: unnamed.StreamViewManager

    val sessionViewModel: SessionViewModel by viewModels()
    val immersiveModeViewModel: ImmersiveModeViewModel by viewModels()
    val topBarViewModel: TopBarViewModel by viewModels()
    val remotePublisherViewModel: RemotePublisherViewModel by viewModels {
        viewModelFactory { initializer { PublisherViewModelInitializer(this@RemotePresentationHomeActivity).invoke(this) as RemotePublisherViewModel } }
    }
    val mediaStateViewModel: MediaStateViewModel by viewModels {
        viewModelFactory { initializer { MediaStateViewModel(remotePublisherViewModel) } }
    }
    val activeSpeakerViewModel: ActiveSpeakerVideoViewModel by viewModels {
        viewModelFactory { initializer { SessionViewModelInitializer(this@RemotePresentationHomeActivity).invoke(this) as ActiveSpeakerVideoViewModel } }
    }

    /** Whether the talk has started, as the immersive mode reads it. */
    val isSessionStartedHolder = object : ValueHolder<Boolean?> {
        override fun getValue(): Boolean? = isSessionStartedFlow.value
    }

    val sessionImmersiveModeViewModel: SessionImmersiveModeViewModel by lazy {
        SessionImmersiveModeViewModel(isSessionStartedHolder, null, requestState)
    }

    /**
     * Hands the screen its conference parts before the home screen sets up (the graph of
     * RemotePresentationComponent, which isn't built): the conference's states and streams and the
     * publisher view model's factory, whose mic, camera and screen answers carry the audience's id.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        confSessionRepository = ConfStates()
        confVideoRepository = unnamed.StreamViewManager()
        val deviceState = DeviceStateHolder()
        val accessApi = TalkAccessApiModule.Holder.INSTANCE.get()
        val memberId = ViewerSessionManager.INSTANCE.audienceTalkMappingId
        // The trainer's answers to the access requests, by request type, set the attendee's devices.
        val resolver = AccessResponseStateExtractor()
        val mediaToAll = MediaToAllChecker()
        val micAndCam = MicAndCamRequestStateExtractor(deviceState, memberId, resolver)
        val singleResponse = AccessResponseHandler(deviceState, memberId, mediaToAll, resolver, micAndCam)
        accessRequestManager = AccessRequestManager(deviceState, AccessCallback(singleResponse::onAccessResponse), micAndCam, singleResponse,
            NetworkClient { request, responses -> responses.lastOrNull()?.let { deviceState.updateScreenShareState2(resolver.buildAccessState(request, it)) } },
            mediaToAll)
        remotePublisherViewModelFactory = RemotePublisherViewModel.RemotePublisherViewModelFactory { mic, camera, screen, presentation ->
            RemotePublisherViewModel(talkId!!, deviceState, MediaStateApiHandler(memberId, accessApi), accessApi, accessRequestManager, mic, camera, screen, presentation,
                screenSharePermissionHelper, permissionHelper)
        }
        // The app's hooks (AudioOnlyVideoProvider) find the session's parts in the registry.
        remoteSessionComponent = object : RemoteSessionComponent {
            override fun screenShareController() = deviceState
            override fun state() = confSessionRepository
            override fun videoFeedData() = RemoteSessionComponent.VideoFeedData(confVideoRepository.streams)
            override fun videoModule(): RemoteSessionComponent.ModuleHolder<RemoteSessionComponent.VideoModule>? = null
            override fun zoomModule(): RemoteSessionComponent.ModuleHolder<RemoteSessionComponent.ZoomModule>? = null
            // Whether the attendee shares their screen: the session's notification then offers to stop it.
            override fun observeZoomEnabled() = deviceState.screenShareState.map { it is unnamed.ScreenShareState.ScreenShareActive }
            override fun videoFormat() = remoteConference?.session?.getConfig()?.getMediaFormat()?.videoFormat
        }.also { ComponentRegistry.INSTANCE.addComponent2(it) }
        super.onCreate(savedInstanceState)
        // A share that the trainer ends while this screen is away (the app in the background) is
        // told in the session's notification; the next change of the share takes the text back.
        ScreenShareStateFlow(deviceState.screenShareState.map { it as unnamed.ScreenShareState }, Ref.BooleanRef(), this)
            .onEach { SessionForegroundService.notificationTextResId.value = it ?: R.id.no_id }.launchIn(lifecycleScope)
        // The screen share's permission asks (its capture intent) are answered on this screen.
        lifecycleScope.launch { collectPermissionRequests(this@RemotePresentationHomeActivity, screenSharePermissionHelper, screenSharePermissionHelper.stateFlow) }
        lifecycleScope.launch { ActivityPermissionCollector(permissionHelper.requestStateCopy, this@RemotePresentationHomeActivity).run() }
        // The talk's requests and answers so far (a hand raised and granted before a rejoin) set the devices.
        lifecycleScope.launch {
            runCatching { AccessRequestLoader(this@RemotePresentationHomeActivity).invoke() as TalkAccessRequests }
                .onSuccess { accessRequestManager.updateStates(it, true) }
                .onFailure { it.printStackTraceIfDebug() }
        }
    }

    lateinit var accessRequestManager: AccessRequestManager

    val screenSharePermissionHelper = ScreenSharePermissionHelper()

    var remoteSessionComponent: RemoteSessionComponent? = null

    override fun onDestroy() {
        super.onDestroy()
        remoteConference?.finish()
        remoteSessionComponent?.let { ComponentRegistry.INSTANCE.removeComponent2(it) }
    }

    /**
     * Leaving the session ends its conference as well (a breakout move, which waits for that, keeps
     * the push).
     */
    override fun disconnectSession(joiningBreakout: Boolean) {
        super.disconnectSession(joiningBreakout)
        remoteConference?.finish()
        remoteConference = null
        remoteMemberFeeds?.release()
        remoteMemberFeeds = null
        confSessionRepository.finishConf(joiningBreakout)
    }

    override fun connectZConf() {
        super.connectZConf()
        lifecycleScope.launch { initZConf() }
    }

    /**
     * Builds the conference view models, then follows their state into the top bar, the minimised
     * video and the bars.
     */
    suspend fun initZConf(): Any? {
        // The top bar's publish controls, over the attendee's devices.
        sessionViewModel.mediaState.value = OptionalValue(mediaStateViewModel)
        if (!confCollectorsStarted) {
            confCollectorsStarted = true
            initConfViewModel()
            observeForMinimizedVideo()
            showTopBarOnPublishIconsChange()
        }
        joinConference()
        // The other members' feeds in the grid and the room's messages (their audio levels).
        remoteMemberFeeds = remoteMemberFeeds ?: remoteConference?.let {
            followRoomMembers(it.session.preferences as SessionListener, conferenceConfiguration(talkId!!, it.roomId, it.user), ZConfPublisher(it.session.eglBase))
        }
        return null
    }

    var remoteMemberFeeds: RemoteMemberFeeds? = null

    /** The view models' collectors and the screen share's collector follow the screen, once each. */
    private var confCollectorsStarted = false
    private var screenShareCollectorStarted = false

    /**
     * The talk's conference: the attendee joins the talk's room as their audience (by its mapping
     * id), publishing their mic and camera as their device states allow.
     */
    var remoteConference: RemoteConference? = null

    fun joinConference() {
        if (remoteConference != null) return
        val session = ViewerSessionManager.INSTANCE
        val user = UserDetails(session.audienceTalkMappingId.toLong(), session.userName ?: "", "")
        remoteConference = RemoteConference(applicationContext, confSessionRepository, remotePublisherViewModel.publishStates,
            talkId!!.toLong(), user, lifecycleScope).also { it.start() }
        // The attendee's screen, while they share it (the capture's permission), publishes in the room at the display's size.
        val display = android.util.DisplayMetrics().also { @Suppress("DEPRECATION") windowManager.defaultDisplay.getRealMetrics(it) }
        if (screenShareCollectorStarted) return
        screenShareCollectorStarted = true
        combine(remotePublisherViewModel.screenIntent, confSessionRepository.connectionState) { intent, state ->
            intent.takeIf { state == unnamed.ConfStates.SessionState.SESSION_CONNECTED }
        }.distinctUntilChanged().onEach { remoteConference?.shareScreen(it, display.widthPixels, display.heightPixels) }.launchIn(lifecycleScope)
    }

    fun initConfViewModel() {
        combine(sessionViewModel.confState, sessionViewModel.audioError) { state, error ->
            ConfStateCombiner(this, null).invoke(state, error, null)
        }.launchIn(lifecycleScope)
        sessionViewModel.mediaState.onEach { RemoteHomeStateCollector(this, null).invoke(it, null) }
            .launchIn(lifecycleScope)
    }

    fun observeForMinimizedVideo() {
        // The presenter's video, shown small beside the presentation (each emission one step); the
        // user whose video it no longer shows is no longer flagged as minimized (their tile's role label shows).
        var minimized: ConfUserJson? = null
        activeSpeakerViewModel.presenterVideoId.onEach {
            if (minimized !== it?.confUser) minimized?.flag?.set(false)
            minimized = it?.confUser
            MinimizedVideoObserverJob(this, null).invoke(it, null)
        }.launchIn(lifecycleScope)
    }

    fun showTopBarOnPublishIconsChange() {
        remotePublisherViewModel.publishIcons.map { it }
            .onEach { TopBarPublishIconsCollector(this, null).invoke(it, null) }
            .launchIn(lifecycleScope)
        // While the top bar is shown, the immersive mode keeps the content's bars up.
        topBarViewModel.isTopBarShown.onEach { ShowTopBarSuspendFunction(this, null).invoke(it, null) }
            .launchIn(lifecycleScope)
    }

    /**
     * Leaving the app quits the audience only once the attendee's screen share has stopped, as a
     * share goes on while the app is in the background.
     */
    override fun onAppStopped() {
        quitAudience()
    }

    /**
     * Called when the conference reports itself connected.
     */
    open fun onConfConnected() {
        sessionImmersiveModeViewModel.isScreenVisible.value = true
    }
}
