package com.zoho.showtime.viewer.modules.home.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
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
import unnamed.AppGlobals
import unnamed.BaseNetworkFragment
import unnamed.DebugFlags
import unnamed.FragmentPresentationBinding
import unnamed.PresentationViewModel
import unnamed.SessionEventBus
import unnamed.SessionImmersiveModeViewModel
import unnamed.TestSubmitData
import unnamed.TopBannerViewModel
import unnamed.keyboardHeightFlow
import unnamed.kt2
import unnamed.launchInLifecycle
import unnamed.loadPresenterInfoAndIntegProps
import unnamed.networkConnectivityFlow
import unnamed.parseErrorResponse
import unnamed.showToast

/**
 * Fragment of VideoPlayer to show the trainer videos and materials.
 */
class PresentationFragment : BaseNetworkFragment() {

    /**
     * Scoped to the host activity, so NetworkChangeMapCollector can post error responses on it
     * through this fragment.
     */
    internal val sessionViewModel: PresentationViewModel by activityViewModels()

    private val viewPresentationViewModel: ViewPresentationViewModel by activityViewModels()

    /**
     * Scoped to the activity and built by the factory only on first request; later lookups from
     * the same activity reuse that instance.
     */
    private val topBannerViewModel: TopBannerViewModel by activityViewModels {
        viewModelFactory {
            initializer { TopBannerViewModel() }
        }
    }

    /**
     * True only while the feed list is non-empty. It gates the material snack bar together with
     * keyboard and shared-material state.
     */
    private val isSessionStartedOrOnGoing = MutableStateFlow(false)

    /**
     * The snack bar views are in the activity layout, not this fragment's, so they stay visible
     * unless hidden explicitly.
     */
    private val snackBar: View by lazy { requireActivity().findViewById(R.id.snack_bar) }

    private val snackBarText: TextView by lazy { requireActivity().findViewById<TextView>(R.id.snack_bar_text) }

    private val snackBarAction: View by lazy { requireActivity().findViewById(R.id.snack_bar_action) }

    var presentationPopup: PresentationPopup? = null

    var pendingRunningTalk: Pair<out Throwable, RunningTalk>? = null

    var talkJob: kt2? = null

    /**
     * Holds the last show/hide decision so onHiddenChanged can move to the material page when the
     * fragment is shown again.
     */
    private var showSnackBar = false

    /**
     * Null before onCreateView and after the view is destroyed. Callbacks that may run then use
     * the safe-call form.
     */
    private val binding: FragmentPresentationBinding?
        get() = view?.let { DataBindingUtil.getBinding<FragmentPresentationBinding>(it) }

    /**
     * Throws if no view exists; call only between onViewCreated and onDestroyView.
     */
    private fun requireBinding(): FragmentPresentationBinding = binding!!

    /**
     * The message lambda runs only when logging is enabled. Any exception while logging is
     * swallowed so it never reaches the caller.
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
        o0()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        logDebug {
            "onCreateView() called with: inflater = [$inflater], container = [$container], savedInstanceState = [$savedInstanceState]"
        }
        return FragmentPresentationBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        logDebug { "onViewCreated() called with: view = [$view], savedInstanceState = [$savedInstanceState]" }
        val videoGrid = requireBinding().videoGrid
        videoGrid.setVideoViewShowingCallback(
            VideoViewShowingCallback(
                requireActivity() as PresentationHomeActivity
            )
        )
        videoGrid.setOnScreenTap {
            ViewModelProvider(requireActivity()).get(SessionImmersiveModeViewModel::class.java)
                .toggleImmersiveMode()
        }

        val uniqueMaterialSharedDetector = UniqueMaterialSharedDetector(viewPresentationViewModel.videoFeedItems)
        requireBinding().videoGrid.setAdapterDataUpdatedCallback(uniqueMaterialSharedDetector.adapterDataUpdatedCallback)

        val decorView = requireActivity().window.decorView
        // Any height above zero counts as open. The initial false lets combine emit before the
        // first height arrives.
        val keyboardVisibilityFlow = decorView.keyboardHeightFlow()
            .map { keyboardHeight -> keyboardHeight > 0 }
            .onStart { emit(false) }

        // Shows or hides the snack bar depending on shared materials, keyboard and session state.
        combine(
            uniqueMaterialSharedDetector.materialSharedFlow,
            keyboardVisibilityFlow,
            isSessionStartedOrOnGoing
        ) { materialShared, keyboardOpened, sessionStartedOrOnGoing ->
            materialShared && !keyboardOpened && sessionStartedOrOnGoing
        }
            .filterNotNull()
            .distinctUntilChanged()
            .onEach { showMaterialSnackBar ->
                if (showMaterialSnackBar) {
                    showSnackBar = true
                    snackBar.visibility = View.VISIBLE
                } else {
                    dismissSnackbar()
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        val talkDetails = TalkDetails.INSTANCE
        // Applies the talk known at creation. Later updates from the observer, the flow, retry and
        // refresh events all pass through the same filter.
        executeRunningTalk(talkDetails.runningTalk)

        requireBinding().videoGrid.trainerMaterialView.setRetryRendering {
            executeRunningTalk(TalkDetails.INSTANCE.runningTalk)
        }

        sessionViewModel.recentRunningTalk.observe(viewLifecycleOwner) { runningTalk ->
            executeRunningTalk(runningTalk)
        }

        talkDetails.runningTalkFlow
            .filterNotNull()
            .onEach(::executeRunningTalk)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        val trainerMaterialView = requireBinding().videoGrid.trainerMaterialView
        viewPresentationViewModel.sharedMaterial.observe(viewLifecycleOwner) { material ->
            trainerMaterialView.showSharedMaterial(material)
        }

        viewPresentationViewModel.videoFeedItems
            .map { feedItems -> feedItems.isNotEmpty() }
            .onEach { hasFeedItems -> trainerMaterialView.setFeedAvailable(hasFeedItems) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewPresentationViewModel.videoFeedItems
            .onEach { feedItems -> isSessionStartedOrOnGoing.value = feedItems.isNotEmpty() }
            .launchInLifecycle(viewLifecycleOwner)

        viewPresentationViewModel.activeTest.observe(viewLifecycleOwner) { test ->
            trainerMaterialView.showTest(test)
        }

        viewPresentationViewModel.testResult.observe(viewLifecycleOwner) { result ->
            trainerMaterialView.showTestResult(result)
        }

        viewPresentationViewModel.feedbackForm.observe(viewLifecycleOwner) { feedbackForm ->
            trainerMaterialView.showFeedbackForm(feedbackForm)
        }

        sessionViewModel.isFullScreen.observe(viewLifecycleOwner) { isFullScreen ->
            trainerMaterialView.setFullScreen(isFullScreen)
        }

        snackBarAction.setOnClickListener {
            // Selecting page 0 dismisses the snack bar, both from this action and from the page
            // listener below.
            requireBinding().videoGrid.getViewPager().currentItem = 0
            dismissSnackbar()
        }

        requireBinding().videoGrid.setOnPageSelected { position ->
            if (position == 0) {
                dismissSnackbar()
            }
        }

        // Refreshes the presenter details once the network is connected again.
        NetworkChangeMapFlow(NetworkChangeFilterFlow(networkConnectivityFlow(requireContext()), this), this)
            .flowOn(Dispatchers.IO)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        val isBreakoutSession = talkDetails.isBreakoutSession()
        requireBinding().topBanner.bind(topBannerViewModel, isBreakoutSession)
        requireBinding().talkStatusBanner.bind(topBannerViewModel, isBreakoutSession)

        // Refresh events less than one second apart collapse into one re-run, which reads the
        // latest talk at that time.
        val refreshFlow = SessionEventBus.refreshEvents.receiveAsFlow().debounce(1000L)
        viewLifecycleOwner.lifecycleScope.launch {
            refreshFlow.collect {
                executeRunningTalk(TalkDetails.INSTANCE.runningTalk)
            }
        }
    }

    private fun dismissSnackbar() {
        showSnackBar = false
        // showSnackBar is cleared even when the bar is already gone. Otherwise hiding is posted to
        // the view's queue instead of done inline.
        if (snackBar.visibility == View.GONE) return
        snackBar.post {
            snackBar.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        binding?.videoGrid?.trainerMaterialView?.resumeVideoMaterialView()
    }

    override fun onPause() {
        super.onPause()
        binding?.videoGrid?.trainerMaterialView?.pauseVideo()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        logDebug { "onHiddenChanged() called with: hidden = [$hidden]" }
        // Visibility is passed as the inverse of hidden.
        viewPresentationViewModel.updateFragmentVisibilityState(!hidden)
        if (!hidden) {
            sessionViewModel.markSessionAs("view_presentation")
            // The move is posted and happens only if a snack bar was being shown.
            if (showSnackBar) {
                binding?.videoGrid?.let { videoGrid ->
                    videoGrid.post {
                        videoGrid.moveToMaterialPage()
                    }
                }
            }

            binding?.videoGrid?.let { videoGrid ->
                videoGrid.post {
                    videoGrid.showTrainerKeyNote()
                }
                // This reads the page synchronously, before the posted keynote call runs.
                if (videoGrid.getViewPager().currentItem == 0) {
                    dismissSnackbar()
                }
            }
        }
    }

    override fun onDestroyView() {
        binding?.videoGrid?.trainerMaterialView?.release()

        // The snack bar belongs to the activity, so without this it could stay visible after this
        // view is gone.
        dismissSnackbar()

        super.onDestroyView()
        logDebug { "onDestroyView() called" }
    }

    override val title: String
        get() = "PresentationFragment"

    internal suspend fun fetchPresenterInfoAndIntegProps(
        userId: String,
        sessionId: String
    ): RunningTalkAndIntegPropDetails {
        // Results are read by position: index 0 is presenter info, index 1 is integ props. A wrong
        // type throws out of this function because map does not catch.
        val results = withContext(Dispatchers.IO) {
            loadPresenterInfoAndIntegProps(sessionId, userId)
        }
        val audiencePresenterInfo = results[0].map { it as AudiencePresenterInfo }
        val integPropDetails = results[1].map { it as IntegPropDetails }
        return RunningTalkAndIntegPropDetails(audiencePresenterInfo, integPropDetails)
    }

    internal suspend fun submitTest(testUniqueId: String, testSubmission: TestSubmitData) {
        // Every failed attempt, including each retried one, posts an error response when one can
        // be parsed.
        val onSubmitFailure: suspend (Throwable) -> Unit = { error ->
            parseErrorResponse(error)?.let { sessionViewModel.errorResponse.postValue(it) }
        }
        // The predicate always returns true, so up to 5 retries (6 attempts) run. After the last
        // failure, catch completes the flow empty and response is null.
        val response: TestSubmitResponse? = flow { emit(testSubmission.submit()) }
            .retry(5) { error ->
                onSubmitFailure(error)
                true
            }
            .catch { error -> onSubmitFailure(error) }
            .firstOrNull()
        // Null means every attempt failed, so no toast is shown.
        if (response == null) return
        showToast(requireContext(), R.string.you_submitted_answers)
        // If another test is showing by now, only the toast appears.
        if (requireBinding().videoGrid.trainerMaterialView.currentTestUniqueId != testUniqueId) return
        val trainerMaterialView = requireBinding().videoGrid.trainerMaterialView
        trainerMaterialView.onTestEndedAndSubmitted(
            testUniqueId,
            testSubmission.testFormDetails,
            viewPresentationViewModel.talkId,
            viewPresentationViewModel.sessionId
        ) {
            viewPresentationViewModel.openTestResult(testUniqueId)
        }
    }

    /**
     * Each part is a separate Result, so one can fail while the other succeeds.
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
         * A null talk, or one whose id is not the current talk's, leaves the view model untouched.
         */
        if (runningTalk != null && TalkDetails.INSTANCE.isCurrentTalk(runningTalk.talkId)) {
            if (runningTalk.status >= 5) {
                return
            }
            viewPresentationViewModel.runningTalk.value = runningTalk
        }
    }

    companion object

}
