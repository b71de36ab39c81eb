package unnamed

import android.content.Context
import android.content.Intent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.webrtc.Camera2Enumerator

/**
 * The talk's conference as the remote session screen joins it: the conference session (the room's
 * signalling channel and the media server's session) and the attendee's own camera publisher in
 * the room's video room (VideoRoomPublisher, published through a ZConfStreamMember). Once the
 * publisher is up the conference counts as connected (ConfStates.connectionState); the attendee's
 * mic and camera states (DeviceStateHolder, moved by the trainer's grants and the attendee's
 * unmute) then switch the publisher's audio and video on the media server and its local tracks.
 *
 * The conference is also the publisher's member output (ConferenceSession), which the engine tells
 * of the publisher and its tracks.
 */
class RemoteConference(
    context: Context,
    val confStates: ConfStates,
    val deviceState: DeviceStateHolder,
    val roomId: Long,
    val user: UserDetails,
    val scope: CoroutineScope,
) : ConferenceSession {

    val session = ConferenceHost(context, RoomConfig(RoomConfig.Builder().apply {
        roomDetails = RoomDetails(roomId)
        userDetails = user
        serviceIdentifier = ServiceIdentifier("ST")
    }), ::onSessionJoined) { onSessionFailed(it) }

    var publisher: VideoRoomPublisher? = null
    var member: ZConfStreamMember? = null

    /** The attendee's session on the media server (INIT_CONNECTION), on which their publishers publish. */
    private var connection: InitConnectionEvent? = null

    /** The conference's audio route (speaker, earpiece, wired or Bluetooth headset), started with it as the engine's media channel starts it. */
    val audioRouter = AudioDeviceRouter(context, null, null)

    /** The attendee's shared screen: its publisher's member while they share it. */
    var screenMember: ZConfStreamMember? = null

    fun start() {
        confStates.initStates()
        confStates.connectionState.value = ConfStates.SessionState.SESSION_CONNECTING
        session.connect()
    }

    fun finish() {
        confStates.connectionState.value = ConfStates.SessionState.SESSION_DISCONNECTED
        member?.unsubscribe()
        screenMember?.unsubscribe()
        audioRouter.stop()
        session.close()
    }

    /**
     * The camera is published only from a device with a camera, whichever way it faces (without
     * one the publisher's connection would add no video track and fail).
     */
    private val hasCamera = Camera2Enumerator(context).deviceNames.isNotEmpty()

    /** The media server made the attendee's session: the camera publisher (mic and camera) publishes. */
    private fun onSessionJoined(connection: InitConnectionEvent) {
        this.connection = connection
        val publisher = VideoRoomPublisher.PublisherBuilder(
            connection.id, user.userId, MediaSource2.Camera.instance, connection, this, IceServerType.ALL, session
        ).setAudioEnabled(true).setVideoEnabled(hasCamera).build() as VideoRoomPublisher
        this.publisher = publisher
        val member = ZConfStreamMember(publisher)
        this.member = member
        scope.launch {
            member.startStream(false, object : StreamEventListener() {
                override fun onError(errorState: ErrorState) = onSessionFailed(errorState.toString())
            })
            // A stream that failed to publish reports why (its StreamInfo).
            val failure = member.waitForStreamConnect()
            if (failure != null) return@launch onSessionFailed(failure.toString())
            confStates.connectionState.value = ConfStates.SessionState.SESSION_CONNECTED
            audioRouter.start()
            // The attendee's devices, as the trainer's grants and the attendee's own mutes leave them.
            deviceState.exposedMicState.onEach { applyMicState(it as ActiveState) }.launchIn(scope)
            deviceState.exposedCameraState.onEach { applyCameraState(it as ActiveState) }.launchIn(scope)
        }
    }

    /**
     * Publishes the screen that [intent] (the screen capture's permission) captures, at the
     * display's size, as a second publisher of the attendee in the room; null stops it (the
     * publisher leaves the room and its capture ends).
     */
    fun shareScreen(intent: Intent?, width: Int, height: Int) {
        screenMember?.unsubscribe()
        screenMember = null
        val connection = connection ?: return
        if (intent == null) return
        val publisher = VideoRoomPublisher.PublisherBuilder(
            connection.id, user.userId, MediaSource2.Screen.instance, connection, screenOutput, IceServerType.ALL, session
        ).setScreenIntent(intent).setDisplaySize(width, height).build() as VideoRoomPublisher
        screenMember = ZConfStreamMember(publisher).also {
            it.startStream(false, object : StreamEventListener() {
                override fun onError(errorState: ErrorState) = DebugLogger.log(this@RemoteConference) { "screen share failed :: $errorState" }
            })
        }
    }

    /** The screen publisher's member output: the conference's, while the camera stays its publisher. */
    private val screenOutput = object : ConferenceSession by this {
        override fun setListener(videoRoomPublisher: VideoRoomPublisher) {}
    }

    private fun onSessionFailed(message: String?) {
        DebugLogger.log(this) { "conference failed :: $message" }
        // A conference that was left reports no failure of its closing channel.
        if (confStates.connectionState.value == ConfStates.SessionState.SESSION_DISCONNECTED) return
        confStates.connectionState.value = ConfStates.SessionState.SESSION_ERROR
    }

    /** The mic sends only while it is the attendee's and on (Active). */
    fun applyMicState(state: ActiveState) {
        val publisher = publisher ?: return
        if (state is ActiveState.Active) publisher.unmuteAudio(noFailure, null) else if (publisher.audio) publisher.muteAudio(noFailure, null)
    }

    /** The member runs its failure callback on the main thread when its stream isn't ready: here nothing more is to do. */
    private val noFailure = CompletionCallback<Unit> { }

    /** The camera sends only while it is the attendee's and on (Active). */
    fun applyCameraState(state: ActiveState) {
        val publisher = publisher?.takeIf { it.isCameraCapable() } ?: return
        if (state is ActiveState.Active) publisher.turnOnVideo(noFailure, null) else if (publisher.video) publisher.turnOffVideo(noFailure, null)
    }

    // region ConferenceSession: the publisher's member output

    override fun setListener(videoRoomPublisher: VideoRoomPublisher) {
        publisher = videoRoomPublisher
    }

    override fun isConnected(): Boolean = confStates.connectionState.value.isConnected()

    override fun sendMessage(message: String) = (session.preferences as SessionListener).send(message)

    override fun isPublishing(): Boolean = member?.isConnected() == true

    override fun setRange(userId: String, minQuality: Long, maxQuality: Long) {}

    override fun stop() = finish()

    override fun observeState(publisher: IceServerType, onConnected: (IceServerType, InitConnectionEvent) -> Unit) {}

    override suspend fun startStream(conferenceRemoteApi: ConferenceRemoteApi) {}

    override suspend fun restartStream(myRemoteApi: ConferenceRemoteApi) {}

    override suspend fun updateTrack(baseVideoRoomMember: BaseVideoRoomMember, b: Boolean) {}

    // endregion
}
