/*
 * Shows one kind of material at a time inside a single frame: empty, error, PDF page, slides,
 * video, shared screen, loading, test start or breakout. Each entry in viewStates owns a set of
 * child views. Every show method walks the whole list, leaves only the chosen state's views
 * visible, clears a hidden screen share, pauses a hidden video and sends false to the zoom
 * listener. The startRendering methods feed content into the video, PDF and screen-share views. A
 * flow on the hosting activity's lifecycle restarts video rendering each time that screen becomes
 * started.
 */
package unnamed

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.zoho.showtime.viewer.modules.home.presentation.view.AndroidPdfView
import com.zoho.showtime.viewer.view.custom.VideoViewContainer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import android.view.Gravity
import android.view.SurfaceView
import android.view.View
import android.widget.FrameLayout
import com.zoho.showtime.viewer.R
import com.zoho.showtime.viewer.model.test.TestFormDetailsResponse
import com.zoho.showtime.viewer.modules.home.presentation.view.VideoMaterialView
import com.zoho.showtime.viewer.modules.home.presentation.view.presentation.PresentationView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext

/**
 * Viewer side rendering part - view class
 */
class TrainerMaterialView(context: Context) : FrameLayout(context) {

    /**
     * Inflated in init rather than taken from the binding, then handed to the video container,
     * which holds it.
     */
    private val videoMaterialView: VideoMaterialView
    /**
     * Inflated with this frame as parent and attached to it, so all state views are children of
     * this layout from construction on.
     */
    @JvmField
    val binding =
        TrainerMaterialViewBinding.inflate(layoutInflater, this, true)

    /**
     * Walked in this order by every show pass, so per-state side effects such as zoom resets
     * happen in list order.
     */
    private val viewStates: List<MaterialViewState>

    /**
     * Null until setZoomListener is called. While it stays null, the show passes and
     * startRenderingVideo skip their zoom-off calls.
     */
    var zoomListener: ((Boolean) -> Unit)? = null

    /**
     * Read at tap time by the shared click listener and the tap callbacks, so assigning it later
     * still takes effect.
     */
    var onScreenTapped: () -> Unit = {}

    var retryRendering: () -> Unit = {}

    init {
        // Passing the container as parent lets the view get layout params suited to that parent,
        // which the FrameLayout params cast below relies on. Passing false keeps inflate from
        // adding the view itself.
        videoMaterialView = layoutInflater.inflate(
            R.layout.video_material_view,
            binding.videoMaterialContainer,
            false
        ) as VideoMaterialView

        // The container must hold the view before attachVideoView places it.
        binding.videoMaterialContainer.videoView = videoMaterialView
        binding.videoMaterialContainer.attachVideoView()
        // Gravity is only read from the params, so the changed params are assigned back to make
        // the view take them.
        val layoutParams = videoMaterialView.layoutParams as FrameLayout.LayoutParams
        layoutParams.gravity = Gravity.CENTER
        videoMaterialView.layoutParams = layoutParams

        // One listener serves the frame and the overlay views, so a tap on the error, loading,
        // breakout or test views also counts as a screen tap.
        val clickListener = View.OnClickListener {
            onScreenTapped()
        }
        setOnClickListener(clickListener)
        binding.materialRenderingError.setOnClickListener(clickListener)
        binding.materialLoadingContainer.setOnClickListener(clickListener)
        binding.breakoutStartView.setOnClickListener(clickListener)
        binding.testStartView.setOnClickListener(clickListener)

        // EmptyState has no views, so showing it hides every other state's views and shows nothing
        // in their place.
        viewStates = listOf(
            MaterialViewState.EmptyState,
            MaterialViewState.ErrorState(binding.materialRenderingError),
            MaterialViewState.PdfState(binding.pdfPageView),
            MaterialViewState.PresentationState(binding.presentationView),
            MaterialViewState.VideoState(binding.videoMaterialContainer, videoMaterialView),
            MaterialViewState.ScreenShareState(binding.screenShareZoomLayout),
            MaterialViewState.LoadingState(binding.materialLoadingContainer),
            MaterialViewState.TestStartState(binding.testStartView),
            MaterialViewState.BreakoutState(binding.breakoutStartView),
        )

        // The lifecycle flow emits only on changes. With the screen already started at
        // construction, the first value is true and rendering restarts at once; later, each return
        // to started restarts it again.
        this.context.isViewerVisibleFlow.onEach { isVisible ->
            if (isVisible) {
                // The collector's dispatcher comes from the scope, so the view call is moved to
                // the main thread explicitly.
                withContext(Dispatchers.Main) {
                    videoMaterialView.restartRendering()
                }
            }
        }.launchIn(lifecycleScope)
    }

    /**
     * Shows the loading container with the message and hides all other states. It runs the same
     * walk as showState, but a hidden video is also restarted, not only paused.
     */
    fun showLoadingMessage(loadingMessage: String?) {
        if (DebugFlags.enabled) {
            try {
                AppGlobals.analytics.logDebug(
                    TrainerMaterialView::class.java.simpleName + ":" +
                            System.identityHashCode(this),
                    "makeMaterialLoadingViewVisible() called with: loadingMessage = [$loadingMessage]",
                )
            } catch (_: Exception) {}
        }

        // A null message leaves the title empty.
        binding.titleView.text = loadingMessage

        // Show only the loading views; hide and reset every other state
        for (viewState in viewStates) {
            val visible = viewState is MaterialViewState.LoadingState

            if (!visible) {
                when (viewState) {
                    is MaterialViewState.ScreenShareState -> {
                        binding.screenShareZoomLayout.removeAllViews()
                    }

                    is MaterialViewState.VideoState -> {
                        // Unlike showState, the hidden video is paused and then has its rendering
                        // restarted.
                        videoMaterialView.pauseVideo2()
                        videoMaterialView.restartRendering()
                    }

                    else -> {
                        // do nothing
                    }
                }
            }

            // Six of the nine states match this check: Empty, Error, Presentation, Loading,
            // TestStart and Breakout. A set listener therefore gets false six times per pass.
            if (viewState !is MaterialViewState.ScreenShareState &&
                viewState !is MaterialViewState.VideoState &&
                viewState !is MaterialViewState.PdfState
            ) {
                zoomListener?.invoke(false)
            }

            if (visible) {
                for (view in viewState.views) {
                    view.visible()
                }
            } else {
                for (view in viewState.views) {
                    view.gone()
                }
            }
        }
    }

    /**
     * Shows only the test start view and then fills it. A hidden video is paused and restarted, as
     * in showLoadingMessage.
     */
    fun showTestForm(
        testUniqueId: String,
        testFormDetails: TestFormDetailsResponse,
        talkId: String,
        sessionId: String,
        isTestEnded: Boolean,
        onStartClick: (() -> Unit)?,
    ) {
        if (DebugFlags.enabled) {
            try {
                AppGlobals.analytics.logDebug(
                    TrainerMaterialView::class.java.simpleName + ":" +
                            System.identityHashCode(this),
                    "makeTestVisible() called with: testUniqueId = [$testUniqueId], " +
                            "testFormDetails = [$testFormDetails], talkId = [$talkId], " +
                            "sessionId = [$sessionId], isTestEnded = [$isTestEnded], " +
                            "onStartClick = [$onStartClick]"
                )
            } catch (_: Exception) {}
        }

        for (viewState in viewStates) {
            val visible = viewState is MaterialViewState.TestStartState
            if (!visible) {
                when (viewState) {
                    is MaterialViewState.ScreenShareState -> {
                        binding.screenShareZoomLayout.removeAllViews()
                    }

                    is MaterialViewState.VideoState -> {
                        videoMaterialView.pauseVideo2()
                        videoMaterialView.restartRendering()
                    }

                    else -> {}
                }
            }

            if (viewState !is MaterialViewState.ScreenShareState &&
                viewState !is MaterialViewState.VideoState &&
                viewState !is MaterialViewState.PdfState
            ) {
                zoomListener?.invoke(false)
            }

            if (visible) {
                for (view in viewState.views) {
                    view.visible()
                }
            } else {
                for (view in viewState.views) {
                    view.gone()
                }
            }
        }

        // Runs after the visibility pass. A null onStartClick becomes a no-op action, so the test
        // view always gets a callable.
        binding.testStartView.updateState(
            testUniqueId = testUniqueId,
            testFormDetails = testFormDetails,
            talkId = talkId,
            sessionId = sessionId,
            isTestCompleted = isTestEnded,
            showProgressAction = onStartClick ?: {}
        )
    }

    fun pauseVideo() {
        if (DebugFlags.enabled) {
            try {
                AppGlobals.analytics.logDebug(
                    TrainerMaterialView::class.java.simpleName + ":" +
                            System.identityHashCode(this),
                    "pauseVideoMaterialView() called",
                )
            } catch (_: Exception) {}
        }

        videoMaterialView.pauseVideo2()
    }

    /**
     * Stores the listener for the show passes and forwards it to the video container and the PDF
     * page view. Single taps on both are routed to onScreenTapped.
     */
    internal fun setZoomListener(zoomListener: (Boolean) -> Unit) {
        this.zoomListener = zoomListener
        binding.videoMaterialContainer.apply {
            setZoomListener(zoomListener)
            singleTapListener = CompletionCallback {
                onScreenTapped()
                true
            }
        }
        binding.pdfPageView.apply {
            setZoomListener(zoomListener)
            singleTapListener = {
                onScreenTapped(); Unit
            }
        }

        // Binds only a SurfaceView that is already first in the screen-share layout. Surfaces
        // added later are bound in startRenderingScreenShare.
        val child = binding.screenShareZoomLayout.getChildAt(0) as? SurfaceView
        child?.let {
            AppGlobals.remoteSessionCommunicator.bindSurface(
                it,
                zoomListener
            )
        }
    }

    fun getCurrentTestUniqueId() = binding.testStartView.getCurrentTestUniqueId()

    /** Plays the video again after the screen is resumed. */
    fun resumeVideoMaterialView() {
        videoMaterialView.resumeVideo()
    }

    /** Ends the material area's media: the video's player is released, a shared screen removed. */
    fun release() {
        // After release the player reference is cleared, and any shared-screen views are removed
        // from the layout.
        logShow("release() called")
        videoMaterialView.player?.release()
        videoMaterialView.player = null
        binding.screenShareZoomLayout.removeAllViews()
    }

    /** The presentation's view, which loads the running talk's slides. */
    val presentationView: PresentationView
        get() = binding.presentationView

    /**
     * The show-one-state loop of the show methods: only the views of the state that isTarget
     * accepts stay visible; a hidden screen share loses its views and a hidden video is paused.
     */
    private fun showState(isTarget: (MaterialViewState) -> Boolean) {
        // Unlike showLoadingMessage and showTestForm, a hidden video is only paused here, without
        // restarting its rendering.
        for (viewState in viewStates) {
            val visible = isTarget(viewState)
            if (!visible) {
                when (viewState) {
                    is MaterialViewState.ScreenShareState -> binding.screenShareZoomLayout.removeAllViews()
                    is MaterialViewState.VideoState -> videoMaterialView.pauseVideo2()
                    else -> {}
                }
            }
            if (viewState !is MaterialViewState.ScreenShareState &&
                viewState !is MaterialViewState.VideoState &&
                viewState !is MaterialViewState.PdfState
            ) {
                zoomListener?.invoke(false)
            }
            for (view in viewState.views) {
                if (visible) view.visible() else view.gone()
            }
        }
    }

    /**
     * Writes the message only when debug flags are on. Any exception from the analytics call is
     * dropped, so logging never stops the caller.
     */
    private fun logShow(message: String) {
        if (DebugFlags.enabled) {
            try {
                AppGlobals.analytics.logDebug(TrainerMaterialView::class.java.simpleName + ":" + System.identityHashCode(this), message)
            } catch (_: Exception) {}
        }
    }

    /**
     * Every state's views are hidden, because EmptyState owns none.
     */
    fun onEmptyMaterial() {
        logShow("onEmptyMaterial() called")
        showState { it is MaterialViewState.EmptyState }
    }

    fun makePresentationViewVisible() {
        logShow("makePresentationViewVisible() called")
        showState { it is MaterialViewState.PresentationState }
    }

    /**
     * VideoState is the target, so showState does not pause the video. resumeVideo then starts
     * playback.
     */
    fun makeVideoMaterialViewVisible() {
        logShow("makeVideoMaterialViewVisible() called")
        showState { it is MaterialViewState.VideoState }
        videoMaterialView.resumeVideo()
    }

    fun makePdfViewVisible() {
        logShow("makePdfViewVisible() called")
        showState { it is MaterialViewState.PdfState }
    }

    /**
     * With a listener set, it receives false six times from showState and once more below.
     */
    fun makeScreenShareViewVisible() {
        logShow("makeScreenShareViewVisible() called")
        showState { it is MaterialViewState.ScreenShareState }
        // The zoom listener always ends at false after a stream is shown.
        zoomListener?.invoke(false)
    }

    fun makeBreakoutVisible() {
        logShow("makeBreakoutVisible() called")
        showState { it is MaterialViewState.BreakoutState }
    }

    /**
     * Puts a shared screen's video view in the screen share layout; a surface with a zoom listener
     * also gets the taps and the zoom of the conference.
     */
    fun startRenderingScreenShare(videoView: View) {
        logShow("startRenderingScreenShare() called with: videoView = [$videoView]")
        // The view is given a fixed id before it enters the layout.
        videoView.id = R.id.screen_share_video_view
        if (videoView is SurfaceView) {
            // The surface is not layered as a media overlay above other surfaces.
            videoView.setZOrderMediaOverlay(false)
        }
        (videoView.parent as? android.view.ViewGroup)?.removeView(videoView)
        // A view has at most one parent, and addView throws if the view still has one, so it is
        // first removed from any previous parent.
        binding.screenShareZoomLayout.addView(videoView)
        // The var is copied into a local so the null check below holds for the bind call.
        val listener = zoomListener
        if (videoView is SurfaceView && listener != null) {
            AppGlobals.getRemoteSessionCommunicator().bindSurface(videoView, listener)
        }
        // Sent for every call, whether or not a surface was bound.
        AppGlobals.analytics.trackEvent("Viewer-ScreenShareReceived", null)
    }

    /**
     * Plays a video in the video material view and hands its render results to the callback. A new
     * video turns zoom off until its first frame shows.
     */
    fun startRenderingVideo(videoData: VideoMaterialView.VideoData, renderResultCallback: (VideoMaterialView.RenderResult) -> Unit) {
        logShow("startRenderingVideo() called with: videoData = [$videoData]")
        // The callback is set before rendering starts, so results from this video reach it.
        videoMaterialView.setVideoRenderResultCallback(renderResultCallback)
        // Same manifest URL: zoom stays as it is. Different URL, for example a new talk video:
        // zoom is disabled and the listener gets false until the first frame re-enables zoom.
        if (videoMaterialView.currentManifestUrl != videoData.manifestUrl) {
            binding.zoomLayout.setZoomEnabled(false)
            zoomListener?.invoke(false)
        }
        // Set on every call. It enables zoom only if zoom is currently off.
        videoMaterialView.setFirstFrameRenderedCallback {
            if (!binding.zoomLayout.zoomEnabled) {
                binding.zoomLayout.setZoomEnabled(true)
            }
        }
        videoMaterialView.startRendering(videoData)
    }

    /**
     * Shows a page of a PDF and hands the render statuses to the callback: Idle when rendering
     * starts, an error for a missing file. A new file is loaded; the same file jumps to the page.
     */
    fun startRenderingPdf(pdfData: AndroidPdfView.PdfData, renderResultCallback: (UiResult) -> Unit) {
        logShow("startRenderingPdf() called with: pdfData = [$pdfData]")
        val pdfView = binding.androidPdfView
        // Replaces any earlier listener, so only the latest caller gets statuses.
        pdfView.renderResultListener = { it: UiResult -> renderResultCallback(it); Unit }
        val file = pdfData.pdfFile
        val page = pdfData.currentPageNumber
        // For a missing file only the error status is sent. The page number, zoom and loaded file
        // stay unchanged.
        if (!file.exists()) {
            pdfView.sendRenderStatus(UiResult.Error(java.io.FileNotFoundException(file.absolutePath)))
            return
        }
        // Compared before pdfFile is assigned below, so a repeat call with the same file only
        // jumps to the page.
        val isNewFile = pdfView.pdfFile != file
        // For example, talk page 3 becomes view page 2.
        pdfView.pageNumber = page - 1
        pdfView.sendRenderStatus(UiResult.Idle)
        // Each shown page starts at the view's minimum zoom.
        pdfView.onZoomChanged(pdfView.minZoom)
        // The talk's page is one-based, the view's pages zero-based (as pageNumber keeps it).
        if (isNewFile) {
            // Only a new file is assigned and loaded at the page. The same file keeps its loaded
            // pages and only jumps.
            pdfView.pdfFile = file
            pdfView.loadPage(pdfView.pageNumber)
        } else {
            pdfView.jumpTo(pdfView.pageNumber)
        }
    }

    /**
     * Each state holds the views shown while it is active. The show passes choose among states by
     * their type, not by their views.
     */
    abstract class MaterialViewState(val views: Array<View>) {

        object EmptyState : MaterialViewState(emptyArray())

        /**
         * The vararg views are copied into the array that the base class holds.
         */
        class ErrorState(vararg views: View) : MaterialViewState(arrayOf(*views))

        class PdfState(vararg views: View) : MaterialViewState(arrayOf(*views))

        class PresentationState(vararg views: View) : MaterialViewState(arrayOf(*views))

        class VideoState(vararg views: View) : MaterialViewState(arrayOf(*views))

        class ScreenShareState(vararg views: View) : MaterialViewState(arrayOf(*views))

        class LoadingState(vararg views: View) : MaterialViewState(arrayOf(*views))

        class TestStartState(vararg views: View) : MaterialViewState(arrayOf(*views))

        class BreakoutState(vararg views: View) : MaterialViewState(arrayOf(*views))
    }
}

/**
 * The scope comes from the view's context, not from the view's attach state.
 */
private val View.lifecycleScope
    get() = context.activityLifecycleScope

private fun View.visible() = show()

private fun View.gone() = hide()

private fun VideoMaterialView.pauseVideo2() = pauseVideo()

private fun VideoViewContainer.attachVideoView() = refreshVideoPlacement()

private fun VideoViewContainer.setZoomListener(zoomListener: (Boolean) -> Unit) =
    `setZoomListener$viewer_base_release` { zoomListener(it); Unit }

private fun AndroidPdfView.setZoomListener(zoomListener: (Boolean) -> Unit) =
    `setZoomListener$viewer_base_release` { zoomListener(it); Unit }

/** Whether the screen that holds this view shows (is started): its value now, then each change. */
private val Context.isViewerVisibleFlow: Flow<Boolean>
    get() = (findActivity() as LifecycleOwner).lifecycle.currentStateFlow
        .map { it.isAtLeast(Lifecycle.State.STARTED) }
        .distinctUntilChanged()
