/*
 * Runs one participant's video tile: it lazily inflates the tile with a WebRTC surface renderer,
 * turns the tile's window attach and detach into queued Enable and Disable tasks, and maps
 * connection, mute and first-frame events onto the participant's ConfUserJson state. Queued tasks
 * run through VideoStateChanger into the suspend checks, which switch cameraTrackHelper and then
 * call notifyVideoState, which in turn feeds onVideoStateChange. Reconnect callbacks pause and
 * resume the changer and suppress state updates in between. Full-screen focus lives in the
 * StreamViewManager, keyed by the tile's root view. destroy cancels the changer's scope and
 * releases the tile.
 */
package unnamed

import org.webrtc.VideoSink
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.zoho.showtime.viewer.R
import com.zoho.showtime.viewer.conf.ConfUserJson
import org.webrtc.RendererCommon
import org.webrtc.SurfaceViewRenderer

/**
 * awaitingFirstFrame only seeds isFirstFrameRendered; the other arguments are collaborators kept
 * for the controller's lifetime, with confUserJson as the holder that the callbacks write video,
 * audio and connection state into.
 */
class VideoFeedController(
    val context: Context,
    private val scope: CoroutineScope,
    private val confViewHolder: StreamViewManager,
    private val zConfPublisher: ZConfPublisher,
    private val zConfConfiguration: ZConfConfiguration,
    private val analytics: Analytics,
    private val publisherFeedViewModelFactory: PublisherFeedViewModel.PublisherFeedViewModelFactory,
    private val confUserJson: ConfUserJson,
    private val cameraTrackHelper: CameraTrackHelper,
    awaitingFirstFrame: Boolean
) : VideoFeedListener {

    interface Factory {
        fun create(
            confUserJson: ConfUserJson,
            cameraTrackHelper: CameraTrackHelper,
            awaitingFirstFrame: Boolean
        ): VideoFeedController
    }

    /**
     * Set only by the first read of videoFeedBinding; destroyVideoView checks it so that releasing
     * a feed that was never shown does not inflate a view just to release it.
     */
    private var videoViewCreated = false

    /**
     * Kept so that destroy can remove the back-press callback that addVideoView registers with the
     * activity's dispatcher.
     */
    private var registeredBackPressedHandler: BackPressedHandler? = null

    /**
     * True between onReconnecting and onReconnected; while it is true, onVideoStateChange stores
     * the frame flag but writes no video state.
     */
    private var isReconnecting = false
    /**
     * Starts true when no first frame is awaited, so an unmuted feed reports Enabled at once;
     * otherwise the feed reports EnableProgress until a frame is accepted or onVideoStateChange is
     * passed true.
     */
    private var isFirstFrameRendered = !awaitingFirstFrame

    private val confUserName = confUserJson.displayName

    // Log tag made of the class name and this instance's identity hash
    private val TAG: String
        get() = "${VideoFeedController::class.java.simpleName}:${System.identityHashCode(this)}"

    /**
     * Runs from the queued Enable task. It skips when the state is already Enabled or the camera
     * track is not publishing; otherwise it writes EnableProgress before enableCamera, and
     * notifyVideoState then replaces that with the state derived from the track, unless a
     * reconnect is in progress.
     */
    private suspend fun checkAndEnableVideo() {
        if (DebugFlags.enabled) {
            try {
                AppGlobals.analytics.logDebug(
                    TAG,
                    "$confUserName: checkAndEnableVideo() called"
                )
            } catch (e: Exception) {
            }
        }

        val videoState = confUserJson.videoStateFlow.value
        if (videoState == VideoState.Enabled) {
            if (DebugFlags.enabled) {
                try {
                    AppGlobals.analytics.logError(
                        TAG,
                        "$confUserName: checkAndEnableVideo::already enabled, ignoring.."
                    )
                } catch (e: Exception) {
                }
            }
            return
        }

        if (cameraTrackHelper.isPublishing().not()) {
            if (DebugFlags.enabled) {
                try {
                    AppGlobals.analytics.logError(
                        TAG,
                        "$confUserName: checkAndEnableVideo() called when source is not publishing, so ignoring.."
                    )
                } catch (e: Exception) {
                }
            }
            return
        }

        confUserJson.setVideoState(VideoState.EnableProgress)
        cameraTrackHelper.enableCamera()

        notifyVideoState()
    }

    /**
     * Mirror of checkAndEnableVideo for the Disable task: only DisabledByUser counts as already
     * done, so a feed in DisabledByPresenter still goes on to the publishing check.
     */
    private suspend fun checkAndDisableVideo() {
        if (DebugFlags.enabled) {
            try {
                AppGlobals.analytics.logDebug(
                    TAG,
                    "$confUserName: checkAndDisableVideo() called"
                )
            } catch (e: Exception) {
            }
        }

        val videoState = confUserJson.videoStateFlow.value
        if (videoState == VideoState.DisabledByUser) {
            if (DebugFlags.enabled) {
                try {
                    AppGlobals.analytics.logError(
                        TAG,
                        "$confUserName: checkAndDisableVideo::already disabled, ignoring.."
                    )
                } catch (e: Exception) {
                }
            }
            return
        }

        if (cameraTrackHelper.isPublishing().not()) {
            if (DebugFlags.enabled) {
                try {
                    AppGlobals.analytics.logError(
                        TAG,
                        "$confUserName: checkAndDisableVideo() called when source is not publishing, so ignoring.."
                    )
                } catch (e: Exception) {
                }
            }
            return
        }
        confUserJson.setVideoState(VideoState.DisableProgress)
        cameraTrackHelper.disableCamera()

        notifyVideoState()
    }

    /**
     * Each task runs one of the two checks above, and the tag only labels this changer. Tasks are
     * queued from view attach and detach, from addVideoView and from onVideoStateChange, and the
     * changer's connected flag follows pauseVideoStateChanger and resumeVideoStateChanger.
     */
    private val videoStateChanger = VideoStateChanger(
        enableAction = {
            checkAndEnableVideo()
        },
        disableAction = {
            checkAndDisableVideo()
        },
        tag = "$confUserName"
    )

    /**
     * Ties the camera to visibility: the tile entering a window queues Enable, and leaving it
     * queues Disable, so disableCamera is requested while the tile is off screen.
     */
    private val attachStateListener = object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            if (DebugFlags.enabled) {
                try {
                    AppGlobals.analytics.logDebug(
                        TAG,
                        "$confUserName: VideoStateChangeTaskManager onViewAttachedToWindow"
                    )
                } catch (e: Exception) {
                }
            }
            videoStateChanger.addTask(VideoStateChanger.VideoState.Enable)
        }

        override fun onViewDetachedFromWindow(v: View) {
            if (DebugFlags.enabled) {
                try {
                    AppGlobals.analytics.logDebug(
                        TAG,
                        "$confUserName: VideoStateChangeTaskManager onViewDetachedFromWindow "
                    )
                } catch (e: Exception) {
                }
            }
            videoStateChanger.addTask(VideoStateChanger.VideoState.Disable)
        }
    }

    /**
     * A Lazy held as a value rather than a delegate, so callers read .value; the first read
     * inflates the layout, marks videoViewCreated and wires the attach listener before any view
     * setup.
     */
    val videoFeedBinding = lazy {
        videoViewCreated = true
        VideoFeedBinding.inflate(LayoutInflater.from(context)).apply {
            this.root.addOnAttachStateChangeListener(attachStateListener)
            // The listener only sees later attach events, so a root that is already in a window
            // gets its Enable task queued here by hand.
            if (this.root.isAttachedToWindow) attachStateListener.onViewAttachedToWindow(this.root)
            videoViewContainer.apply {
                zoomEnabled = false
                // Wrap-content, centred and aspect-fit, so the video keeps its ratio inside the
                // container instead of being stretched to fill it.
                videoView = SurfaceViewRenderer(this@VideoFeedController.context).apply {
                    id = R.id.video_surface_view
                    layoutParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        gravity = Gravity.CENTER
                    }
                    setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FIT)
                }
                refreshVideoPlacement()
            }
            // A new view model is made for each binding; since the Lazy builds the binding once,
            // each controller gets one.
            val publisherFeedViewModel = publisherFeedViewModelFactory.create(confUserJson)
            if (DebugFlags.enabled) {
                try {
                    AppGlobals.analytics.logError(
                        TAG,
                        "PublisherFeedViewModel:${System.identityHashCode(publisherFeedViewModel)} created"
                    )
                } catch (e: Exception) {
                }
            }
            viewModel = publisherFeedViewModel
        }
    }

    /**
     * Hands the renderer back at once as a VideoSink, while its release and init are posted to the
     * view's thread and run later. Each read of this property posts another release and init.
     */
    override val videoViewRenderer: VideoSink
        get() {
            if (DebugFlags.enabled) {
                try {
                    AppGlobals.analytics.logDebug(
                        TAG,
                        "$confUserName: getVideoViewRenderer() called"
                    )
                } catch (e: Exception) {
                }
            }

            val videoSurfaceView =
                videoFeedBinding.value.videoViewContainer.videoView as SurfaceViewRenderer

            videoSurfaceView.post(Runnable {
                // Release comes before init so that each read starts from an uninitialised
                // renderer; the video state is refreshed and recomputed before init, which uses
                // the EGL context shared through zConfPublisher.
                videoSurfaceView.removeFrameListener(null)
                videoSurfaceView.release()

                confUserJson.refreshVideoState()
                notifyVideoState()

                videoSurfaceView.init(
                    zConfPublisher.eglBase.eglBaseContext,
                    object : RendererCommon.RendererEvents {
                        override fun onFirstFrameRendered() {
                            if (DebugFlags.enabled) {
                                try {
                                    AppGlobals.analytics.logDebug(
                                        TAG,
                                        "$confUserName: onFirstFrameRendered() called"
                                    )
                                } catch (e: Exception) {
                                }
                            }

                            // With the workaround flag on, the event alone is not trusted:
                            // watchFirstFrame inspects decoded frames and sets the flag only for a
                            // non-blank one; with the flag off, the event sets it straight away.
                            if (Feature.AddFrameInSDKWorkAround.isEnabled) {
                                watchFirstFrame(
                                    videoSurfaceView
                                )
                            } else {
                                isFirstFrameRendered = true
                                notifyVideoState()
                            }
                        }

                        override fun onFrameResolutionChanged(
                            videoWidth: Int,
                            videoHeight: Int,
                            rotation: Int
                        ) {
                            if (DebugFlags.enabled) {
                                try {
                                    AppGlobals.analytics.logDebug(
                                        TAG,
                                        "$confUserName: onFrameResolutionChanged() called with: videoWidth = $videoWidth, videoHeight = $videoHeight, rotation = $rotation"
                                    )
                                } catch (e: Exception) {
                                }
                            }
                        }
                    })
            })
            return videoSurfaceView
        }

    /**
     * Only presenters, or any member when audience camera sharing is on, register the tile with
     * the StreamViewManager under the camera stream id; unsubscribe uses the same test to remove
     * it.
     */
    override fun addVideoView() {
        if (confUserJson.isPresenter || zConfConfiguration.isAudienceCamSharingEnabled) {
            if (DebugFlags.enabled) {
                try {
                    AppGlobals.analytics.logDebug(
                        TAG,
                        "$confUserName: addVideoView() called"
                    )
                } catch (e: Exception) {
                }
            }

            val streamId = cameraTrackHelper.getStreamId()
            confViewHolder.addStreamData(
                videoFeedBinding.value.root,
                confUserJson,
                streamId
            )
        }

        // Unless the changer's state is already Enable, a Disable task is queued, so the camera is
        // asked to turn off until an Enable takes over.
        if (videoStateChanger.state.value != VideoStateChanger.VideoState.Enable) {
            videoStateChanger.addTask(VideoStateChanger.VideoState.Disable)
        }
        updateFullScreenIcon()

        // The full-screen click listener marks that the wiring is done, so calling addVideoView
        // again adds no second back callback or tap handlers, and the view model is set muted only
        // on the first pass.
        if (!videoFeedBinding.value.fullScreenButton.hasOnClickListeners()) {
            val backPressedHandler = BackPressedHandler(this)
            (context.findActivity() as AppCompatActivity).onBackPressedDispatcher.addCallback(backPressedHandler)
            registeredBackPressedHandler = backPressedHandler
            val viewSingleTap = ViewActionRunnable(this, 13)
            videoFeedBinding.value.tapView.setDoubleTapListener(DoubleTapHandler(this))
            val clickListener = FullScreenClickListener(this, viewSingleTap, backPressedHandler)
            videoFeedBinding.value.fullScreenButton.setOnClickListener(clickListener)
            videoFeedBinding.value.viewModel?.isMuted?.set(true)
            videoFeedBinding.value.tapView.setSingleTapListener(BottomBarVisibilityAction(this, viewSingleTap))
        }
    }

    override fun clearListener() {
        videoFeedBinding.value.viewModel?.clickListener?.set(null)
    }

    override fun onConnecting() {
        if (DebugFlags.enabled) {
            try {
                AppGlobals.analytics.logDebug(
                    TAG,
                    "$confUserName: onConnecting() called"
                )
            } catch (e: Exception) {
            }
        }
        confUserJson.setMemberConnectionState(MemberConnectionState.Connecting)
    }

    override fun onConnected() {
        if (DebugFlags.enabled) {
            try {
                AppGlobals.analytics.logDebug(
                    TAG,
                    "$confUserName: onConnected() called"
                )
            } catch (e: Exception) {
            }
        }
        confUserJson.setMemberConnectionState(MemberConnectionState.Connected)
    }

    override fun onReconnecting() {
        if (DebugFlags.enabled) {
            try {
                AppGlobals.analytics.logDebug(
                    TAG,
                    "$confUserName: onReconnecting() called"
                )
            } catch (e: Exception) {
            }
        }
        // Set before the state write and the pause, so video state updates that arrive during the
        // reconnect are ignored until onReconnected clears it.
        isReconnecting = true
        confUserJson.setMemberConnectionState(MemberConnectionState.Reconnecting)
        pauseVideoStateChanger()
    }

    override fun onReconnected() {
        if (DebugFlags.enabled) {
            try {
                AppGlobals.analytics.logDebug(
                    TAG,
                    "$confUserName: onReconnected() called"
                )
            } catch (e: Exception) {
            }
        }
        // Cleared before the changer resumes, so Enable or Disable tasks that run after the resume
        // can write their results through notifyVideoState.
        isReconnecting = false
        confUserJson.setMemberConnectionState(MemberConnectionState.Reconnected)
        resumeVideoStateChanger()
    }

    override fun destroy() {
        if (DebugFlags.enabled) {
            try {
                AppGlobals.analytics.logDebug(
                    TAG,
                    "$confUserName: destroy() called"
                )
            } catch (e: Exception) {
            }
        }
        // Cancelling the changer's scope stops queued Enable or Disable work, and coroutines
        // started in a cancelled scope do not run, so the controller cannot switch the camera
        // after destroy.
        videoStateChanger.scope.cancel()
        registeredBackPressedHandler?.remove()
        registeredBackPressedHandler = null
        release()
    }

    override fun pauseVideoStateChanger() {
        if (DebugFlags.enabled) {
            try {
                AppGlobals.analytics.logDebug(
                    TAG,
                    "$confUserName: pauseVideoStateChanger() called"
                )
            } catch (e: Exception) {
            }
        }
        videoStateChanger.setConnectedState(false)
    }

    override fun resumeVideoStateChanger() {
        if (DebugFlags.enabled) {
            try {
                AppGlobals.analytics.logDebug(
                    TAG,
                    "$confUserName: resumeVideoStateChanger() called"
                )
            } catch (e: Exception) {
            }
        }
        videoStateChanger.setConnectedState(true)
    }

    /**
     * Derives the member's video state: a source mute wins and gives DisabledByPresenter;
     * otherwise a client mute gives DisabledByUser; with neither, the frame flag picks Enabled or
     * EnableProgress. For example, source false, client false and frame false give EnableProgress.
     */
    override fun onVideoStateChange(
        isMutedOnSource: Boolean,
        isMutedOnClient: Boolean,
        isFirstFrameRendered: Boolean
    ) {
        // Stored before the reconnect check, so a frame flag that arrives while reconnecting is
        // kept for the next call.
        this.isFirstFrameRendered = isFirstFrameRendered
        if (isReconnecting) {
            if (DebugFlags.enabled) {
                try {
                    AppGlobals.analytics.logError(
                        TAG,
                        "$confUserName: onVideoStateChange called while reconnecting, so ignoring.."
                    )
                } catch (e: Exception) {
                }
            }
            return
        }

        if (DebugFlags.enabled) {
            try {
                AppGlobals.analytics.logDebug(
                    TAG,
                    "$confUserName: onVideoStateChange() called with: isMutedOnSource = [$isMutedOnSource], isMutedOnClient = [$isMutedOnClient], isFirstFrameRendered = [$isFirstFrameRendered]"
                )
            } catch (e: Exception) {
            }
        }
        if (isMutedOnClient || isMutedOnSource) {
            if (isMutedOnSource) confUserJson.setVideoState(VideoState.DisabledByPresenter)
            else {
                confUserJson.setVideoState(VideoState.DisabledByUser)
                // While the user has muted the feed but the changer still wants the camera on, a
                // ForceEnable task is queued.
                if (videoStateChanger.state.value == VideoStateChanger.VideoState.Enable) {
                    videoStateChanger.addTask(VideoStateChanger.VideoState.ForceEnable)
                }
            }
        } else {
            if (this.isFirstFrameRendered) {
                confUserJson.setVideoState(VideoState.Enabled)
            } else {
                confUserJson.setVideoState(VideoState.EnableProgress)
            }
        }
    }

    /**
     * Only the source flag decides whether audio output is enabled; the client flag is only
     * logged.
     */
    override fun onAudioStateChange(isMutedOnSource: Boolean, isMutedOnClient: Boolean) {
        if (DebugFlags.enabled) {
            try {
                AppGlobals.analytics.logDebug(
                    TAG,
                    "$confUserName: onAudioStateChange() called with: isMutedOnSource = [$isMutedOnSource], isMutedOnClient = [$isMutedOnClient]"
                )
            } catch (e: Exception) {
            }
        }
        confUserJson.setAudioOutputEnabled(!isMutedOnSource)
    }

    override fun setVolume(value: Float) {
        confUserJson.setAudioLevel(value)
    }

    /**
     * Releases the renderer, and the next read of videoViewRenderer initialises it again. Reading
     * the binding here inflates the view if it does not exist yet, unlike destroyVideoView, which
     * checks videoViewCreated first.
     */
    override fun onVideoStopped() {
        confUserJson.setVideoState(VideoState.DisabledByPresenter)
        (videoFeedBinding.value.videoViewContainer.videoView as SurfaceViewRenderer).release()
    }

    /**
     * unsubscribe removes the stream from the StreamViewManager, and destroyVideoView then drops
     * full-screen focus and releases the renderer.
     */
    override fun release() {
        if (DebugFlags.enabled) {
            try {
                AppGlobals.analytics.logDebug(
                    TAG,
                    "$confUserName: release() called"
                )
            } catch (e: Exception) {
            }
        }
        unsubscribe()
        destroyVideoView()
    }

    private fun unsubscribe() {
        if (DebugFlags.enabled) {
            try {
                AppGlobals.analytics.logError(
                    TAG,
                    "$confUserName: unsubscribe() called"
                )
            } catch (e: Exception) {
            }
        }
        // Same condition as addVideoView, so removal is only attempted for the kind of feed that
        // addVideoView registers.
        val supportVideoStreaming =
            if (confUserJson.isPresenter || zConfConfiguration.isAudienceCamSharingEnabled) true
            else false
        if (supportVideoStreaming) confViewHolder.removePublisherFeed(cameraTrackHelper.getStreamId())
    }

    private fun destroyVideoView() {
        if (!videoViewCreated) {
            if (DebugFlags.enabled) {
                try {
                    AppGlobals.analytics.logError(
                        TAG,
                        "$confUserName: destroy() called when videoFeed view is not created, so ignoring.."
                    )
                } catch (e: Exception) {
                }
            }
            return
        }

        // If the focused view is this tile's root, an exit event is tracked and focus is reset to
        // this root with full screen off, before the renderer is released.
        val fullScreenState = confViewHolder.focusedFlow.value
        if (fullScreenState?.view == videoFeedBinding.value.root) {
            analytics.trackEvent(
                "VideoFullScreen-ExitedOnDestroy",
                mapOf(
                    "streamId" to cameraTrackHelper.getStreamId(),
                )
            )
            confViewHolder.focusedStream.value =
                FullScreenState(videoFeedBinding.value.root, false)
        }

        (videoFeedBinding.value.videoViewContainer.videoView as SurfaceViewRenderer).release()
    }

    /**
     * Adds a frame listener that receives a bitmap at 0.2 scale, so a 1280×720 frame arrives as
     * 256×144; blank bitmaps are skipped, and a non-blank one sets the frame flag and recomputes
     * the state.
     */
    fun watchFirstFrame(
        videoSurfaceView: SurfaceViewRenderer
    ) {
        videoSurfaceView.addFrameListener(
            { bitmap ->
                if (bitmap.isBlank()) {
                    if (DebugFlags.enabled) {
                        try {
                            AppGlobals.analytics.logError(
                                TAG,
                                "$confUserName: first frame is blank, so ignoring it.."
                            )
                        } catch (e: Exception) {
                        }
                    }
                } else {

                    if (DebugFlags.enabled) {
                        try {
                            AppGlobals.analytics.logDebug(
                                TAG,
                                "$confUserName: onFirstFrameRendered() valid frame"
                            )
                        } catch (e: Exception) {
                        }
                    }
                    isFirstFrameRendered = true
                    notifyVideoState()
                }
            },
            0.2f
        )
        // A fallback after 15 × 1000 = 15000 ms: if no frame has been accepted by then, the state
        // is recomputed anyway, but the flag stays false, so an unmuted feed still shows
        // EnableProgress.
        videoFeedBinding.value.root.postDelayed(
            {
                if (isFirstFrameRendered.not()) {
                    if (DebugFlags.enabled) {
                        try {
                            AppGlobals.analytics.logError(
                                TAG,
                                "$confUserName: fail to get waitForFirstVideoFrame in stipulated time, so fire onVideoStateChange().."
                            )
                        } catch (e: Exception) {
                        }
                    }
                    notifyVideoState()
                }
            },
            15 * 1000
        )
    }

    /**
     * True only when the focused view is this tile's root and its flag says full screen; null
     * focus or another tile gives false.
     */
    fun isFullScreen(): Boolean {
        val fullScreenState = confViewHolder.focusedFlow.value
        return fullScreenState != null && fullScreenState.view == videoFeedBinding.value.root && fullScreenState.isFullScreen
    }

    /**
     * Shows this feed full screen in the video grid, or takes it back, and updates its icon.
     */
    fun setFullScreen(fullScreen: Boolean) {
        analytics.trackEvent(
            if (fullScreen) "VideoFullScreen-Entered" else "VideoFullScreen-Exited",
            mapOf("streamId" to cameraTrackHelper.getStreamId())
        )
        // The tile's root view is the key for focus, so passing false keeps this tile as the
        // focused view with full screen off, as destroyVideoView also does.
        confViewHolder.focusedStream.value = FullScreenState(videoFeedBinding.value.root, fullScreen)
        updateFullScreenIcon()
    }

    /**
     * Picks the exit icon only while this tile is the full-screen one; no focus, another tile, or
     * this tile with full screen off all get the enter icon.
     */
    fun updateFullScreenIcon() {
        val fullScreenState =
            confViewHolder.focusedFlow.value
        if (fullScreenState == null) {
            videoFeedBinding.value.viewModel?.placeholderIcon?.set(
                R.drawable.ic_full_screen)
            return
        }
        if (fullScreenState.view == videoFeedBinding.value.root && fullScreenState.isFullScreen) {
            videoFeedBinding.value.viewModel?.placeholderIcon?.set(
                R.drawable.ic_exit_full_screen)
        } else {
            videoFeedBinding.value.viewModel?.placeholderIcon?.set(
                R.drawable.ic_full_screen)
        }
    }

    /**
     * Reads the track's current flags: isMutedOnSource is true when the track is not publishing,
     * and isMutedOnClient receives the negation of isLocalMuted(). For example, a publishing
     * track, isLocalMuted() true and a seen frame give Enabled.
     */
    private fun notifyVideoState() {
        onVideoStateChange(
            isMutedOnSource = cameraTrackHelper.isPublishing().not(),
            isMutedOnClient = cameraTrackHelper.isLocalMuted().not(),
            isFirstFrameRendered = isFirstFrameRendered
        )
    }
}
