/*
 * Connects one conference stream member to a video feed view. Construction starts the stream and
 * attaches the feed view. It also routes the member's and the local publisher's audio and video
 * state callbacks, and an audio level track, into the feed controller and monitoring. The inner
 * SubscriberListener receives stream lifecycle and media events. A missing audio or video stream
 * schedules a reload after 30 seconds unless the matching "got" event cancels it first. Stream
 * errors either fail the local camera and mic with a dialog or offer a retry on a remote feed.
 * destroy tears down the controller, any pending reload jobs and the subscription.
 */
package unnamed

import org.webrtc.VideoSink
import android.content.Context
import com.zoho.showtime.viewer.R
import com.zoho.showtime.viewer.conf.ConfUserJson
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AVSubscriber(
    member: ZConfStreamMember,
    confUserJson: ConfUserJson,
    private val context: Context,
    analytics: Analytics,
    confPublisher: ZConfPublisher,
    private val publishStates: DeviceStateHolder,
    private val configuration: SessionConfiguration,
    zConfMonitoring: ZConfMonitoring,
    private val audioConfComponentHolder: ComponentHolder<AudioConfComponent>,
    cameraViewControllerFactory: VideoFeedController.Factory,
) : ZConfStreamBase(member, confUserJson, zConfMonitoring, analytics) {


    /**
     * Pending delayed reload for a missing video stream; replaced on each NoVideoStream and
     * cancelled by GotVideoStream, destroy or a finished reload.
     */
    private var videoJob: Job? = null
    /**
     * Pending delayed reload for a missing audio stream, handled the same way as videoJob but
     * through the audio events.
     */
    private var audioJob: Job? = null
    /**
     * Read before a video reload is scheduled; while it is true, NoVideoStream leaves the current
     * videoJob untouched.
     */
    private var isReloading = false

    /**
     * The single feed controller that every state callback, the level track and the stream
     * listener below update; field initializers run before init, so it exists when the stream
     * starts.
     */
    private val videoFeedController = cameraViewControllerFactory.create(confUserJson, CameraMonitor(zConfMonitoring, member), false)

    init {

        // Video is requested only for presenters or when audience camera sharing is on; otherwise
        // the stream is audio only, which onStreamError also checks.
        val hasVideo = confUserJson.isPresenter() || configuration.isAudienceCamSharingEnabled

        // From here on the listener's getVideoSink and event callbacks may fire.
        member.startStream(hasVideo, SubscriberListener())
        videoFeedController.addVideoView2()

        // With the audio bridge enabled the publisher's audio state is not copied; a null
        // publisher counts as audio disabled.
        if (member.hasPublisher && !configuration.enableAudioBridge) {
            updateAudioState(member.publisher?.isAudioEnabled() ?: false)
        }

        member.addStateListener { audioState, publisherAudio ->
            if (LogConfig.isEnabled) {
                try {
                    AppAnalytics.analytics.logDebug(
                        "${javaClass.simpleName}:${System.identityHashCode(this)}",
                        "${logPrefix()}: audioStateListener() called with: audioState = [$audioState], publisherAudio = [$publisherAudio]",
                    )
                } catch (ignored: Exception) {
                    // logging failures are ignored
                }
            }
            zConfMonitoring.onMonitoringEvent(MonitoringEvent.AudioState(member, audioState, publisherAudio))
            // Both flags are inverted before reaching the controller, so audioState true with
            // publisherAudio false becomes (true, false).
            videoFeedController.onAudioStateChange2(!publisherAudio, !audioState)
        }

        if (member.hasPublisher) {
            // Only a member with a publisher also follows audio changes reported by confPublisher;
            // any listener previously set there is replaced.
            confPublisher.audioStateListener = { audioState, publisherAudio ->
                if (LogConfig.isEnabled) {
                    try {
                        AppAnalytics.analytics.logDebug(
                            "${javaClass.simpleName}:${System.identityHashCode(this)}",
                            "${logPrefix()}: ZConfPublisher audioStateListener() called with: audioState = [$audioState], publisherAudio = [$publisherAudio]",
                        )
                    } catch (ignored: Exception) {
                        // logging failures are ignored
                    }
                }
                videoFeedController.onAudioStateChange2(!publisherAudio, !audioState)
            }
        }

        member.setStateListener { supported, publisherVideo ->
            if (LogConfig.isEnabled) {
                try {
                    AppAnalytics.analytics.logDebug(
                        "${javaClass.simpleName}:${System.identityHashCode(this)}",
                        "${logPrefix()}: videoStateListener() called with: videoState = [$supported], publisherVideo = [$publisherVideo]",
                    )
                } catch (ignored: Exception) {
                    // logging failures are ignored
                }
            }
            zConfMonitoring.onMonitoringEvent(MonitoringEvent.VideoState(member, supported, publisherVideo))
            // Flags are inverted as for audio, with true always passed as the third argument.
            videoFeedController.onVideoStateChange2(!publisherVideo, !supported, true)
        }

        if (member.hasPublisher) {
            val audioLevelTrack = object : AudioLevelTrack() {
                override fun onAudioLevelChanged(audioLevel: Float) {
                    videoFeedController.confUserJson.setAudioLevel(audioLevel)
                }
            }

            // If talkingProperties or its interval is missing, 100 is used.
            val fetchInterval = configuration.talkingProperties?.getAudioLevelFetchInterval()?.toLong() ?: 100L
            // The track goes on the publisher when one exists, otherwise on the subscriber, which
            // must then be non-null or this throws.
            member.publisher?.addAudioLevelTrack(audioLevelTrack, fetchInterval) ?: member.subscriber!!.addAudioLevelTrack(audioLevelTrack, fetchInterval)
            // Stored on confPublisher so the publisher side holds the same track instance.
            confPublisher.audioLevelTrack = audioLevelTrack
        }

        if (member.hasPublisher) {
            // Clicks on the feed are wired only for a member with a publisher.
            videoFeedController.binding.videoFeedView.setOnClickListener(videoFeedController::onViewClicked)
        }
    }

    override fun destroy() {
        if (LogConfig.isEnabled) {
            try {
                AppAnalytics.analytics.logError(
                    "${AVSubscriber::class.java.simpleName}:${System.identityHashCode(this)}",
                    "${logPrefix()}: destroy() called",
                )
            } catch (ignored: Exception) {
                // logging failures are ignored
            }
        }
        videoFeedController.destroy()
        // Cancelling the pending reloads keeps a delayed reloadStream from running after the
        // member is unsubscribed below.
        audioJob?.cancel()
        videoJob?.cancel()
        member.unsubscribe()
    }

    override fun onStreamError() {
        // Every failure reported from this method is a mute.
        val action = MuteAction.Mute
        // Audio-only streams do nothing here apart from a log line.
        if (confUserJson.isPresenter() || configuration.isAudienceCamSharingEnabled) {
            if (LogConfig.isEnabled) {
                try {
                    AppAnalytics.analytics.logDebug(
                        "${AVSubscriber::class.java.simpleName}:${System.identityHashCode(this)}",
                        "${logPrefix()}: onStreamError() called",
                    )
                } catch (ignored: Exception) {
                    // logging failures are ignored
                }
            }
            if (member.hasPublisher) {
                val isCameraOn = publishStates.exposedCameraState.value is ActiveState.Active
                // With the audio bridge on, the mic never counts as on, so only the camera can be
                // failed and reported.
                val isMicOn = publishStates.exposedMicState.value is ActiveState.Active && !configuration.enableAudioBridge
                if (isMicOn || isCameraOn) {
                    if (isCameraOn) {
                        publishStates.onCameraStateUpdateFailed2(action)
                    }
                    if (isMicOn) {
                        publishStates.onMicStateUpdateFailed2(action)
                    }
                    // Example: mic on and camera off gives mic_stopped_error; with both off this
                    // block is skipped and no dialog appears.
                    val errorMessageId = when {
                        isMicOn && isCameraOn -> R.string.camera_and_mic_stopped_error
                        isMicOn -> R.string.mic_stopped_error
                        else -> R.string.camera_stopped_error
                    }
                    // The dialog is shown through the lifecycle owner obtained from context.
                    context.getLifecycleOwner().f {
                        context.alertDialogBuilder().run {
                            setMessage(errorMessageId)
                            setPositiveButton(R.string.confirmation_ok, OkClickListener.INSTANCE)
                            show()
                        }
                    }
                }
            } else {
                val controller = videoFeedController
                if (LogConfig.isEnabled) {
                    try {
                        AppAnalytics.analytics.logError(
                            "${VideoFeedController::class.java.simpleName}:${System.identityHashCode(controller)}",
                            "${controller.logTag}: onStreamError() called",
                        )
                    } catch (ignored: Exception) {
                        // logging failures are ignored
                    }
                }
                // A null streamErrorState means no retry is offered.
                val errorState = controller.binding.streamErrorState
                if (errorState != null) {
                    val retryAction = RetryStreamAction(controller)
                    // The retrying flag is reset before a one-shot event carrying the retry
                    // handler for this controller is posted.
                    errorState.isRetrying.l(false)
                    errorState.retryEvent.l(Event(RetryHandler(errorState, retryAction)))
                }
            }
        } else {
            if (LogConfig.isEnabled) {
                try {
                    AppAnalytics.analytics.logError(
                        "${AVSubscriber::class.java.simpleName}:${System.identityHashCode(this)}",
                        "${logPrefix()}: onStreamError() ignoring for audio only stream",
                    )
                } catch (ignored: Exception) {
                    // logging failures are ignored
                }
            }
        }
    }

    /**
     * Only records the flag on confUserJson; init calls it for a publisher and getVideoSink calls
     * it with true when the stream is already closed.
     */
    fun updateAudioState(enabled: Boolean) {
        if (LogConfig.isEnabled) {
            try {
                AppAnalytics.analytics.logDebug(
                    "${AVSubscriber::class.java.simpleName}:${System.identityHashCode(this)}",
                    "${logPrefix()}: updateAudioState() called with: enabled = [$enabled]",
                )
            } catch (ignored: Exception) {
                // logging failures are ignored
            }
        }
        confUserJson.setAudioOutputEnabled(enabled)
    }

    /**
     * Detaches the controller's listener; getVideoSink calls this before handing out a renderer.
     */
    override fun onFinished() {
        videoFeedController.clearListener()
    }

    inner class SubscriberListener : ZConfStreamBase.StreamObserver() {
        /**
         * Each call clears the old listener, forces audio output on if the stream is already
         * closed, and returns the controller's renderer as the sink.
         */
        override fun getVideoSink(md: ZConfStreamMember): VideoSink {
            onFinished()
            val streamClosed = if (md.hasPublisher && configuration.enableAudioBridge) {
                // The holder must have a component whenever a publisher uses the audio bridge; the
                // audio stream's own closed flag wins, and md.isClosed() is used only when its
                // data is null.
                val component = audioConfComponentHolder.value!!
                val audioStream = component.getAudioStream().streamState.value.data
                audioStream?.isStreamClosed() ?: md.isClosed()
            } else {
                md.isClosed()
            }
            if (streamClosed) {
                updateAudioState(true)
            }
            return videoFeedController.getVideoViewRenderer2()
        }

        override fun onStreamClosed() {
            super.onStreamClosed()
            // Closing and errors pause the video state changer; onStreamConnected resumes it.
            videoFeedController.pauseVideoStateChanger2()
        }

        override fun onMediaEvent(event: MediaEvent) {
            // Media events are handled only for a member with a publisher; others return before
            // any analytics.
            if (!member.hasPublisher) return

            val currentStreamId = member.getTimestamp().toString()
            // A missing role is sent as an empty string.
            val currentUserRole = getRoleFromStream(member) ?: ""
            val paramsMap = hashMapOf(
                Pair("streamId", currentStreamId),
                Pair("userRole", currentUserRole),
            )
            when (event) {
                MediaEvent.NoAudioStream -> {
                    analytics.trackEvent("ZConfPublisher-NoAudioStream", paramsMap)
                    zConfMonitoring.onMonitoringEvent(MonitoringEvent.NoAudioStream(member))
                    // Cancelling before relaunching keeps at most one audio timer pending, so
                    // repeated NoAudioStream events restart the 30 second wait.
                    audioJob?.cancel(null)
                    audioJob = launchStreamReloadJob()
                }

                MediaEvent.GotAudioStream -> {
                    analytics.trackEvent("ZConfPublisher-GotAudioStream", paramsMap)
                    zConfMonitoring.onMonitoringEvent(MonitoringEvent.GotAudioStream(member))
                    // Audio arrived in time, so the pending reload is dropped.
                    audioJob?.cancel(null)
                }

                MediaEvent.NoVideoStream -> {
                    analytics.trackEvent("ZConfPublisher-NoVideoStream", paramsMap)
                    zConfMonitoring.onMonitoringEvent(MonitoringEvent.NoVideoStream(member))
                    // While isReloading is set, another missing video event does not restart the
                    // timer.
                    if (isReloading) return
                    videoJob?.cancel(null)
                    videoJob = launchStreamReloadJob()
                }

                MediaEvent.GotVideoStream -> {
                    analytics.trackEvent("ZConfPublisher-GotVideoStream", paramsMap)
                    zConfMonitoring.onMonitoringEvent(MonitoringEvent.GotVideoStream(member))
                    videoJob?.cancel(null)
                }
            }
        }

        override fun onError3(error: StreamError) {
            super.onError3(error)
            videoFeedController.pauseVideoStateChanger2()
        }

        override fun onStreamConnected(md: ZConfStreamMember) {
            super.onStreamConnected(md)
            videoFeedController.resumeVideoStateChanger2()
        }

        override fun onStreamDisabled(md: ZConfStreamMember, reason: String) {
            super.onStreamDisabled(md, reason)
            if (LogConfig.isEnabled) {
                try {
                    AppAnalytics.analytics.logError(
                        "${SubscriberListener::class.java.simpleName}:${System.identityHashCode(this)}",
                        "${this@AVSubscriber.logPrefix()}: cameraSubscriberListener :: onVideoDisabled :: reason :: $reason",
                    )
                } catch (ignored: Exception) {
                    // logging failures are ignored
                }
            }
            // A member with a publisher fails an active camera and shows a low bandwidth dialog;
            // otherwise a toast names the user, or nothing happens if the display name is null.
            if (md.hasPublisher) {

                if (publishStates.exposedCameraState.value is ActiveState.Active) {
                    publishStates.onCameraStateUpdateFailed2(
                        MuteAction.Mute,
                    )
                    context.getLifecycleOwner().f {
                        context.alertDialogBuilder().run {
                            setMessage(R.string.camera_stopped_low_bandiwidth)
                            setPositiveButton(R.string.confirmation_ok, OkClickListenerLowBandwidth.INSTANCE)
                            show()
                        }
                    }
                }
            } else {
                confUserJson.getDisplayName()?.let {
                    val stringValue = context.getString(R.string.video_qulity_decreased_due_to_low_bandwidth, it)
                    ToastUtils.makeText(context, stringValue, 0).show()
                }
            }
        }

        /**
         * Waits 30 000 ms on the lifecycle owner's scope, reloads the whole stream, then cancels
         * both timers because one reload covers audio and video.
         */
        fun launchStreamReloadJob(): Job = context.getLifecycleOwner().launch {
            delay(30_000)
            member.reloadStream()
            audioJob?.cancel()
            videoJob?.cancel()
        }
    }

    /**
     * Only member and confUserJson are given at creation; the remaining constructor arguments must
     * come from the implementing factory.
     */
    interface Factory {
        fun create(member: ZConfStreamMember, confUserJson: ConfUserJson): AVSubscriber
    }

}
