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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext

/**
 * Viewer side rendering part - view class
 */
class TrainerMaterialView(context: Context) : FrameLayout(context) {

    private val videoMaterialView: VideoMaterialView
    private val binding =
        TrainerMaterialViewBinding.inflate(layoutInflater, this, true)

    private val viewStates: List<MaterialViewState>

    var zoomListener: ((Boolean) -> Unit)? = null

    var onScreenTapped: () -> Unit = {}

    var retryRendering: () -> Unit = {}

    init {
        // Passing the container with attachToRoot false gives the view layout params from that
        // container; the cast below depends on them.
        videoMaterialView = layoutInflater.inflate(
            R.layout.video_material_view,
            binding.videoMaterialContainer,
            false
        ) as VideoMaterialView

        binding.videoMaterialContainer.videoView = videoMaterialView
        binding.videoMaterialContainer.attachVideoView()
        // Reassigning layoutParams is what applies the gravity change; mutating the object alone
        // does not request a layout.
        val layoutParams = videoMaterialView.layoutParams as FrameLayout.LayoutParams
        layoutParams.gravity = Gravity.CENTER
        videoMaterialView.layoutParams = layoutParams

        // One listener on the root and each overlay, so a tap on any clickable overlay still
        // reaches onScreenTapped.
        val clickListener = View.OnClickListener {
            onScreenTapped()
        }
        setOnClickListener(clickListener)
        binding.materialRenderingError.setOnClickListener(clickListener)
        binding.materialLoadingContainer.setOnClickListener(clickListener)
        binding.breakoutStartView.setOnClickListener(clickListener)
        binding.testStartView.setOnClickListener(clickListener)

        // Each show method walks this list in order, showing the target state's views and hiding
        // the rest. EmptyState has no views.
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

        // Visibility changes restart video rendering on the main thread. Collection ends with
        // lifecycleScope.
        this.context.isViewerVisibleFlow.onEach { isVisible ->
            if (isVisible) {
                withContext(Dispatchers.Main) {
                    videoMaterialView.restartRendering()
                }
            }
        }.launchIn(lifecycleScope)
    }

    fun showLoadingMessage(loadingMessage: String?) {
        // Logging failures are swallowed so debug logging can never interrupt a state change.
        if (DebugFlags.enabled) {
            try {
                AppGlobals.analytics.logDebug(
                    TrainerMaterialView::class.java.simpleName + ":" +
                            System.identityHashCode(this),
                    "makeMaterialLoadingViewVisible() called with: loadingMessage = [$loadingMessage]",
                )
            } catch (_: Exception) {}
        }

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
                        videoMaterialView.pauseVideo2()
                        videoMaterialView.restartRendering()
                    }

                    else -> {
                        // do nothing
                    }
                }
            }

            // Runs once per state outside these three, so each call invokes the zoom listener with
            // false six times. The listener must tolerate repeats.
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
     * Same show-one-state loop as showLoadingMessage, with the test start view as the visible
     * state.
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

        // The test view is updated after it is made visible.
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
     * Stored so the show methods can reset zoom. Video and PDF views get the listener directly.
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
                onScreenTapped()
            }
        }

        // Screen share gets the listener only if its first child is already a SurfaceView. A
        // surface added later is not attached here.
        val child = binding.screenShareZoomLayout.getChildAt(0) as? SurfaceView
        child?.let {
            AppGlobals.remoteSessionCommunicator.bindSurface(
                it,
                zoomListener
            )
        }
    }

    fun getCurrentTestUniqueId() = binding.testStartView.getCurrentTestUniqueId()

    /**
     * Each state holds the views it owns. Showing a state means only its views are VISIBLE.
     */
    abstract class MaterialViewState(val views: Array<View>) {

        object EmptyState : MaterialViewState(emptyArray())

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

private val View.lifecycleScope
    get() = context.activityLifecycleScope

private fun View.visible() = show()

private fun View.gone() = hide()

private fun VideoMaterialView.pauseVideo2() = pauseVideo()

private fun VideoViewContainer.attachVideoView() = refreshVideoPlacement()

private fun VideoViewContainer.setZoomListener(zoomListener: (Boolean) -> Unit) =
    `setZoomListener$viewer_base_release` { zoomListener(it); UnitValue.INSTANCE }

private fun AndroidPdfView.setZoomListener(zoomListener: (Boolean) -> Unit) =
    `setZoomListener$viewer_base_release` { zoomListener(it); UnitValue.INSTANCE }

/** Whether the screen that holds this view shows (is started): its value now, then each change. */
private val Context.isViewerVisibleFlow: Flow<Boolean>
    get() = (findActivity() as LifecycleOwner).lifecycle.currentStateFlow
        .map { it.isAtLeast(Lifecycle.State.STARTED) }
        .distinctUntilChanged()
