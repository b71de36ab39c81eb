/*
 * Shows the trainer's material in the session screen and keeps it in step with the running talk.
 * Running talks from the stored talk details, a LiveData and a flow go through executeRunningTalk
 * to the shared view model, whose resource states onRunningTalkResourceChanged draws. A snack bar
 * in the activity's layout shows only while material is shared, the keyboard is hidden and the
 * session has feed items, and hides when page 0 of the video grid is reached. Each reconnect
 * refetches presenter info and integration properties on the IO dispatcher. Every flow runs in the
 * view lifecycle scope and ends with the view.
 */
package com.zoho.showtime.viewer.modules.home.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.zoho.showtime.viewer.R
import com.zoho.showtime.viewer.model.AudiencePresenterInfo
import com.zoho.showtime.viewer.model.IntegPropDetails
import com.zoho.showtime.viewer.model.RunningTalk
import com.zoho.showtime.viewer.model.TalkDetails
import com.zoho.showtime.viewer.model.test.TestSubmitResponse
import com.zoho.showtime.viewer.modules.home.PresentationHomeActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.retry
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import android.widget.Toast
import kotlinx.coroutines.Job
import unnamed.AppGlobals
import unnamed.BaseNetworkFragment
import unnamed.DebugFlags
import unnamed.FillInBlankViewModel
import unnamed.FragmentPresentationBinding
import unnamed.PresentationViewModel
import unnamed.RetrofitClientProvider
import androidx.compose.runtime.mutableStateOf
import com.zoho.showtime.viewer.remote.session.RemotePresentationHomeActivity
import unnamed.breakoutJoinCoroutine
import unnamed.TopBannerViewModel
import unnamed.UiResult
import unnamed.networkChangeFlow
import unnamed.parseErrorResponse

/**
 * Fragment of VideoPlayer to show the trainer videos and materials.
 */
class PresentationFragment : BaseNetworkFragment() {

    /**
     * Activity-scoped, so this fragment and the host activity share one instance; errors from
     * every fetch here are posted to its errorResponse.
     */
    internal val sessionViewModel: PresentationViewModel by activityViewModels()

    /**
     * Activity-scoped; it holds the running-talk subject, the material state and the PDF and video
     * commands this fragment draws.
     */
    private val viewPresentationViewModel: ViewPresentationViewModel by activityViewModels()

    /**
     * The factory runs only when the activity has no instance yet, so the talk is read from
     * TalkDetails at that first creation.
     */
    private val topBannerViewModel: TopBannerViewModel by activityViewModels {
        viewModelFactory {
            initializer { TopBannerViewModel(TalkDetails.INSTANCE.talk) }
        }
    }

    /**
     * Set true when the detector has any feed items; it is one of the three inputs that decide the
     * snack bar.
     */
    private val isSessionStartedOrOnGoing = MutableStateFlow(false)

    /**
     * Looked up in the activity's layout, not this fragment's, on first use and then kept.
     */
    private val snackBar: View by lazy { requireActivity().findViewById(R.id.snack_bar) }

    private val snackBarText: TextView by lazy { requireActivity().findViewById<TextView>(R.id.snack_bar_text) }

    private val snackBarAction: View by lazy { requireActivity().findViewById(R.id.snack_bar_action) }

    var pendingRunningTalk: Pair<out Throwable, RunningTalk>? = null

    var talkJob: Job? = null

    /**
     * The wanted snack bar state. dismissSnackbar's posted hide checks it again, so a show that
     * comes before the post runs wins.
     */
    private var showSnackBar = false

    /**
     * Read from the current view on each access, so it is null before onCreateView and after
     * onDestroyView instead of holding a stale binding.
     */
    private val binding: FragmentPresentationBinding?
        get() = view?.let { DataBindingUtil.getBinding<FragmentPresentationBinding>(it) }

    /**
     * Throws when there is no view, so it is only for code that runs while the view exists.
     */
    private fun requireBinding(): FragmentPresentationBinding = binding!!

    /** The binding while the view exists, for the home screen's cleanup. */
    fun getViewBinding(): FragmentPresentationBinding? = binding

    /**
     * Builds the message only when logging is on. The tag joins the class name with the instance's
     * identity hash so two fragments' logs can be told apart, and any logger exception is dropped.
     */
    private inline fun logDebug(message: () -> String) {
        if (DebugFlags.isLoggingEnabled) {
            try {
                AppGlobals.analytics.logDebug(
                    PresentationFragment::class.java.simpleName + ":" + System.identityHashCode(this),
                    message()
                )
            } catch (e: Exception) {
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        logDebug {
            "onCreateView() called with: inflater = [$inflater], container = [$container], savedInstanceState = [$savedInstanceState]"
        }
        // Not attached to the container here; the fragment manager adds the returned root, and the
        // binding getter finds the binding again from it.
        return FragmentPresentationBinding.inflate(inflater, container, false).getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        logDebug { "onViewCreated() called with: view = [$view], savedInstanceState = [$savedInstanceState]" }
        val videoGrid = requireBinding().videoGrid
        // Each video-showing change on the grid is passed on to the host activity.
        videoGrid.videoViewShowingCallback =
            VideoViewShowingCallback(
                requireActivity() as PresentationHomeActivity
            )
        // The immersive mode is the session screen's own (it has no view model factory to make one).
        videoGrid.onScreenTap = {
            (requireActivity() as? RemotePresentationHomeActivity)?.sessionImmersiveModeViewModel?.onUserTappedScreen()
        }

        // The detector watches the material state and the grid's adapter updates; its flows drive
        // both the snack bar and isSessionStartedOrOnGoing.
        val uniqueMaterialSharedDetector = UniqueMaterialSharedDetector(viewPresentationViewModel.runningTalkState)
        requireBinding().videoGrid.adapterDataUpdatedCallback = uniqueMaterialSharedDetector.dataSetter

        // The keyboard's visibility as the window insets tell it. The initial false lets combine
        // emit before the first insets arrive.
        val keyboardVisibilityFlow = MutableStateFlow(false)
        ViewCompat.setOnApplyWindowInsetsListener(requireActivity().window.decorView) { insetsView, insets ->
            keyboardVisibilityFlow.value = insets.isVisible(WindowInsetsCompat.Type.ime())
            // Handing the insets to the default handling keeps the decor view applying them as it
            // would without this listener.
            ViewCompat.onApplyWindowInsets(insetsView, insets)
        }

        // Shows or hides the snack bar depending on shared materials, keyboard and session state.
        combine(
            uniqueMaterialSharedDetector.uniqueMaterialFlow.map { it !is RunningTalkResourceState.Idle },
            keyboardVisibilityFlow,
            isSessionStartedOrOnGoing
        ) { materialShared, keyboardOpened, sessionStartedOrOnGoing ->
            materialShared && !keyboardOpened && sessionStartedOrOnGoing
        }
            .filterNotNull()
            .distinctUntilChanged()
            .onEach { showMaterialSnackBar ->
                if (showMaterialSnackBar) {
                    // The flag is set before showing, so a hide already posted by dismissSnackbar
                    // is skipped.
                    showSnackBar = true
                    snackBar.visibility = View.VISIBLE
                } else {
                    // Example: with material shared and the session on, opening the keyboard gives
                    // false and dismisses; closing it gives true and shows it again.
                    // distinctUntilChanged drops repeats of the same result.
                    dismissSnackbar()
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        val talkDetails = TalkDetails.INSTANCE
        // The stored running talk is handled at once, and later ones come from the LiveData and
        // the flow below, so the same talk can reach the view model more than once.
        executeRunningTalk(talkDetails.runningTalk)

        // Reads the stored talk when the retry runs, not the one captured here.
        requireBinding().videoGrid.trainerMaterialView.retryRendering = {
            executeRunningTalk(TalkDetails.INSTANCE.runningTalk)
        }

        sessionViewModel.runningTalkLiveData.observe(viewLifecycleOwner) { runningTalk ->
            executeRunningTalk(runningTalk)
        }

        // Null talks from the flow are dropped before executeRunningTalk.
        talkDetails.runningTalkFlow
            .filterNotNull()
            .onEach(::executeRunningTalk)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        val trainerMaterialView = requireBinding().videoGrid.trainerMaterialView
        // Each state of the running talk's material is shown on the trainer's material area.
        viewPresentationViewModel.runningTalkState
            .onEach { state -> onRunningTalkResourceChanged(state) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // The view model asks for a PDF page or a video; their render results go back to it.
        viewPresentationViewModel.pdfCommands.observe(viewLifecycleOwner) { pdfData ->
            trainerMaterialView.startRenderingPdf(pdfData) { renderResult: UiResult ->
                viewPresentationViewModel.screenShareEvents.onNext(renderResult)
            }
        }

        // As with PDFs, each video render result goes back to the view model, here to videoEvents.
        viewPresentationViewModel.videoCommands.observe(viewLifecycleOwner) { videoData ->
            trainerMaterialView.startRenderingVideo(videoData) { renderResult ->
                viewPresentationViewModel.videoEvents.onNext(renderResult)
            }
        }

        // The session counts as started or ongoing once the detector's state has any feed item.
        uniqueMaterialSharedDetector.stateFlow
            .onEach { feedItems -> isSessionStartedOrOnGoing.value = feedItems.isNotEmpty() }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Jumps to page 0 and hides the snack bar directly, without waiting for the page callback.
        snackBarAction.setOnClickListener {
            requireBinding().videoGrid.viewPager.currentItem = 0
            dismissSnackbar()
        }

        // Reaching page 0 by any means hides the snack bar; other pages leave it as it is.
        requireBinding().videoGrid.onPageSelected = { position ->
            if (position == 0) {
                dismissSnackbar()
            }
        }

        // Refreshes the presenter details once the network is connected again.
        NetworkChangeMapFlow(NetworkChangeFilterFlow(requireContext().networkChangeFlow(), this), this)
            .flowOn(Dispatchers.IO)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }


    /**
     * Shows a state of the running talk's material on the trainer's material area: nothing, the
     * presentation (its slides loaded by the presentation view), a video, a PDF, a shared screen, a
     * test, a breakout room or the loading message.
     */
    private fun onRunningTalkResourceChanged(state: RunningTalkResourceState) {
        logDebug { "onRunningTalkResourceChanged() called with: data = [$state]" }
        // Nothing is drawn without a view.
        val trainerMaterialView = binding?.videoGrid?.trainerMaterialView ?: return
        // Any state outside the test flow closes an open test screen.
        if (state !is RunningTalkResourceState.TestStarted && state !is RunningTalkResourceState.TestStopped) {
            sessionViewModel.closeTestScreen()
        }
        when (state) {
            RunningTalkResourceState.Idle -> trainerMaterialView.onEmptyMaterial()
            is RunningTalkResourceState.Presentation -> {
                trainerMaterialView.makePresentationViewVisible()
                val presentationView = trainerMaterialView.presentationView
                // Each presentation state sets the error callback again before loading; errors are
                // posted only when they parse to an error response.
                presentationView.onErrorCallback = { error ->
                    error.parseErrorResponse()?.let { sessionViewModel.errorResponse.postValue(it) }
                }
                presentationView.loadRunningTalk(state.runningTalk)
            }
            is RunningTalkResourceState.VideoLoadSuccess -> trainerMaterialView.makeVideoMaterialViewVisible()
            is RunningTalkResourceState.PdfLoadSuccess -> trainerMaterialView.makePdfViewVisible()
            is RunningTalkResourceState.Screen.ChoosingScreen -> trainerMaterialView.showLoadingMessage(
                when {
                    // Your own screen takes priority over a name; with neither, the generic text
                    // is shown.
                    state.isOwnScreen -> getString(R.string.connecting_to_your_screen_share)
                    state.name != null -> getString(R.string.choosing_screen_share_with_name, state.name)
                    else -> getString(R.string.choosing_screen_share)
                }
            )
            is RunningTalkResourceState.Screen.Connecting -> trainerMaterialView.showLoadingMessage(
                when {
                    state.isOwnScreen -> getString(R.string.connecting_to_your_screen_share)
                    state.name != null -> getString(R.string.connecting_to_screen_share_with_name, state.name)
                    else -> getString(R.string.connecting_to_screen_share)
                }
            )
            is RunningTalkResourceState.Screen.Stream -> {
                // Rendering starts on the stream's video view before the screen-share view is made
                // visible.
                trainerMaterialView.startRenderingScreenShare(state.videoView)
                trainerMaterialView.makeScreenShareViewVisible()
            }
            RunningTalkResourceState.Dismissed -> trainerMaterialView.showLoadingMessage(getString(R.string.material_loading))
            is RunningTalkResourceState.TestStarted -> {
                AppGlobals.analytics.trackEvent("DuringSessionTest-TestStarted", null)
                // A started test shows the form with the last flag false and a stopped one with
                // true; both pass a callback that opens the test form by its id.
                trainerMaterialView.showTestForm(state.testUniqueId, state.testFormDetails, viewPresentationViewModel.talkId,
                    viewPresentationViewModel.sessionId, false) { sessionViewModel.openTestForm(state.testUniqueId) }
            }
            is RunningTalkResourceState.TestStopped -> {
                AppGlobals.analytics.trackEvent("DuringSessionTest-TestStopped", null)
                trainerMaterialView.showTestForm(state.testUniqueId, state.testFormDetails, viewPresentationViewModel.talkId,
                    viewPresentationViewModel.sessionId, true) { sessionViewModel.openTestForm(state.testUniqueId) }
            }
            is RunningTalkResourceState.BreakoutOpened -> {
                trainerMaterialView.makeBreakoutVisible()
                // The card's join button takes the attendee into their room, the first that the breakout offers (none once
                // every room has ended, as RunningTalkResourceChangedHandler's card has it: hasTalkId); it is pressed once, until a join fails.
                val join = trainerMaterialView.findViewById<View>(R.id.breakout_join_button)
                // Created per breakout state, so each new BreakoutOpened state starts with a fresh
                // flag and listener.
                val isJoinClicked = mutableStateOf(false)
                // Enabled only when the first room has a talk id.
                join.isEnabled = state.breakoutResponse.talks?.firstOrNull()?.talkId != null
                join.setOnClickListener {
                    // Disabled at once, so taps during the join coroutine do nothing.
                    join.isEnabled = false
                    viewLifecycleOwner.lifecycleScope.launch {
                        breakoutJoinCoroutine(this, { joinBreakoutRoom(state) }, isJoinClicked)
                        // Re-enabled after the coroutine only if isJoinClicked ended false.
                        join.isEnabled = !isJoinClicked.value
                    }
                }
            }
        }
    }

    private fun dismissSnackbar() {
        showSnackBar = false
        // Already hidden, so there is nothing to post.
        if (snackBar.visibility == View.GONE) return
        // The hide is posted and skipped if a show set showSnackBar again first. Example: a
        // dismiss followed by a show before the post runs leaves the snack bar visible.
        snackBar.post {
            if (!showSnackBar) snackBar.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        // Null-safe, as the view may already be gone.
        binding?.videoGrid?.trainerMaterialView?.resumeVideoMaterialView()
    }

    override fun onPause() {
        super.onPause()
        binding?.videoGrid?.trainerMaterialView?.pauseVideo()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        logDebug { "onHiddenChanged() called with: hidden = [$hidden]" }
        // The view model gets true while the fragment is shown and false while it is hidden.
        viewPresentationViewModel.flagSubject.onNext(!hidden)
        if (!hidden) {
            sessionViewModel.setViewPresentation("view_presentation")
            // Scrolls only when the snack bar is wanted. The scroll is posted, so it runs on a
            // later pass of the UI thread, after the page check below.
            if (showSnackBar) {
                binding?.videoGrid?.let { videoGrid ->
                    videoGrid.post {
                        videoGrid.scrollToMaterialView()
                    }
                }
            }

            binding?.videoGrid?.let { videoGrid ->
                // This reads the page synchronously.
                if (videoGrid.viewPager.currentItem == 0) {
                    dismissSnackbar()
                }
            }
        }
    }

    override fun onDestroyView() {
        // Released before super while the view, and so the binding, still exists.
        binding?.videoGrid?.trainerMaterialView?.release()

        // The snack bar lives in the activity, so it is hidden here or it would outlast this view.
        dismissSnackbar()

        super.onDestroyView()
        logDebug { "onDestroyView() called" }
    }

    /**
     * The same fixed key for every instance.
     */
    override fun getSubscriberKey(): String = "PresentationFragment"

    internal suspend fun fetchPresenterInfoAndIntegProps(
        userId: String,
        sessionId: String
    ): RunningTalkAndIntegPropDetails {
        // The presenter info and the integration properties are fetched one after the other, each
        // kept as its own result.
        val service = RetrofitClientProvider.getEndPointService()
        // Each call is wrapped in a Result. CancellationException is thrown again, so cancelling
        // the caller stops the fetch instead of becoming a failure result.
        val audiencePresenterInfo: Result<AudiencePresenterInfo> = withContext(Dispatchers.IO) {
            try {
                Result.success(service.getAudiencePresenterInfo(sessionId = sessionId, audienceId = userId))
            } catch (e: Exception) {
                if (e is java.util.concurrent.CancellationException) throw e
                Result.failure(e)
            }
        }
        // Runs even when the first fetch failed; the talk id comes from the view model.
        val integPropDetails: Result<IntegPropDetails> = withContext(Dispatchers.IO) {
            try {
                Result.success(service.getIntegrationProperties(talkId = viewPresentationViewModel.talkId))
            } catch (e: Exception) {
                if (e is java.util.concurrent.CancellationException) throw e
                Result.failure(e)
            }
        }
        return RunningTalkAndIntegPropDetails(audiencePresenterInfo, integPropDetails)
    }

    internal suspend fun sendTestAnswers(testUniqueId: String, testSubmission: FillInBlankViewModel) {
        // Posts an error response for each failure that parses to one.
        val onSubmitFailure: suspend (Throwable) -> Unit = { error ->
            error.parseErrorResponse()?.let { sessionViewModel.errorResponse.postValue(it) }
        }
        // One first attempt plus up to 5 retries, each failure reported. After the sixth failure,
        // catch reports it and the flow ends empty, so firstOrNull gives null. Example: two
        // failures and then a success give the response and up to two error posts.
        val response: TestSubmitResponse? = flow { emit(testSubmission.submitAnswers().getOrThrow()) }
            .retry(5) { error ->
                onSubmitFailure(error)
                true
            }
            .catch { error -> onSubmitFailure(error) }
            .firstOrNull()
        // Null means every attempt failed, and their errors were already reported.
        if (response == null) return
        Toast.makeText(requireContext(), R.string.you_submitted_answers, Toast.LENGTH_SHORT).show()
        // The view must still exist after the submission, as requireBinding throws otherwise. The
        // form is redrawn only if the material view still holds the same test id.
        if (requireBinding().videoGrid.trainerMaterialView.getCurrentTestUniqueId() != testUniqueId) return
        val trainerMaterialView = requireBinding().videoGrid.trainerMaterialView
        // Redrawn with the last flag true and a callback that opens the test screen for this test.
        trainerMaterialView.showTestForm(
            testUniqueId,
            testSubmission.testForm,
            viewPresentationViewModel.talkId,
            viewPresentationViewModel.sessionId,
            true
        ) {
            sessionViewModel.openTestScreen(testUniqueId)
        }
    }

    /**
     * The two fetch outcomes, kept apart so each can succeed or fail on its own.
     */
    data class RunningTalkAndIntegPropDetails(
        val runningTalk: Result<AudiencePresenterInfo>,
        val integPropDetails: Result<IntegPropDetails>
    )

    /**
     * Passes the running talk to the view model when it belongs to the current talk
     * and its status is below 5.
     */
    private fun executeRunningTalk(runningTalk: RunningTalk?) {
        logDebug { "executeRunningTalk() called with: runningTalk = [$runningTalk]" }
        /**
         * A null talk, or one for another talk, is ignored.
         */
        if (runningTalk != null && TalkDetails.INSTANCE.isCurrentTalk(runningTalk.talkId)) {
            // Example: status 4 is passed on, while status 5 or more stops here.
            if (runningTalk.status >= 5) {
                return
            }
            // In this fragment, only this call feeds runningTalkSubject.
            viewPresentationViewModel.runningTalkSubject.onNext(runningTalk)
        }
    }

    companion object

}
