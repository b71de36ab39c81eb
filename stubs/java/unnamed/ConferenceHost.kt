// Stands in for the conference SDK's session (the engine's conference object that BaseConference
// would be, over classes that stand nowhere): the session host that the room's members ask for the
// room settings, the signalling channel, the WebRTC factory and the media server's session. It opens
// the project's ChannelManager (web socket mode) on the room's server, then asks the media server
// for a session (INIT_CONNECTION, as the audio bridge does) and hands its connection to onJoined.
package unnamed

import android.content.Context
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.webrtc.EglBase

class ConferenceHost(
    private val appContext: Context,
    private val roomConfig: RoomConfig,
    private val onJoined: (InitConnectionEvent) -> Unit,
    private val onFailed: (String?) -> Unit,
) : SessionHost, ChannelListener {

    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO + CoroutineExceptionHandler { _, e -> onFailed(e.toString()) })
    private val disposables = CompositeDisposable()
    private val conferenceState = MutableStateFlow<ConferenceState>(ConferenceState.Idle)
    private val monitor = MonitorDataManager(this, scope)
    val eglBase: EglBase = EglBase.create()
    private val peerConnections by lazy {
        PeerConnectionManager(this, eglBase, object : PeerConnectionManager.ConnectionListener {
            override fun onReady() {}
        }, { onFailed(it.toString()) }, scope)
    }
    private var channel: ChannelManager? = null

    init {
        roomConfig.contextHolder.setValue(roomConfig, RoomConfig.PROPERTIES[0], appContext)
    }

    /** Opens the signalling channel; the media server's session follows once it is connected. */
    fun connect() {
        conferenceState.value = ConferenceState.Connecting
        peerConnections
        channel = ChannelManager(this, ConnectionType.WEBSOCKET, this, scope)
    }

    fun close() {
        conferenceState.value = ConferenceState.Ended
        channel?.close()
        disposables.dispose()
        scope.cancel()
    }

    override fun getCount(): Int = 1

    override fun getContext(): Context = appContext

    /** The publisher's media settings: 640x480 at 30 fps video, no bitrate limits. */
    override fun getConfig(): DetermineMediaServerEvent =
        DetermineMediaServerEvent(3, Publisher(15, null, null, GumConstraints(7, "640", "480", FrameRate(3, "15", "30")), null), Subscriber(3, null, null), null)

    override fun getRepository(): MonitorDataManager = monitor

    override fun getName(): String = "Viewer-ZConfSession"

    override fun getPreferences(): CommunicationChannelMediator = checkNotNull(channel)

    override fun getSession(): RoomConfig = roomConfig

    override fun getSettings(): PeerConnectionManager = peerConnections

    override fun getState(): StateFlow<ConferenceState> = conferenceState

    override fun isActive(): Boolean = conferenceState.value == ConferenceState.Joined

    /** True while the conference closes or before it started (the channel reports no failure then). */
    override fun isEnabled(): Boolean = conferenceState.value == ConferenceState.Closing || conferenceState.value == ConferenceState.Ended

    override fun isReady(): Boolean = conferenceState.value == ConferenceState.Joined

    override fun setListener(listener: Disposable) {
        disposables.add(listener)
    }

    override fun onSessionEvent(event: NamedEnum) {}

    /** The channel is open: the media server makes this user's session in the room. */
    override fun onConnected() {
        conferenceState.value = ConferenceState.Joining
        val config = roomConfig
        val payload = ClientEventPayload(
            config.serviceIdentifier.serviceId, config.roomDetails.roomId,
            EventRequest(null, null, EventEnvelope(EventType(TaskEvent("INIT_CONNECTION"), null), TransactionType(Exchange("create_session", "SERVER")), EventPayload(), "VIDEOROOM")),
            ConferenceInfo()
        )
        ConferenceRequest(
            MonitorParameters("VIDEOROOM", "INIT_CONNECTION"),
            String.format(config.getString(com.zoho.showtime.viewer.R.string.room_handle_user_media_connection), config.roomDetails.roomId, config.userDetails.userId),
            RequestHeaders.resolve(config), payload, checkNotNull(channel), 90, false, "InitConnection-VideoRoom", monitor,
            { onFailed(it.toString()) }, null,
            {
                conferenceState.value = ConferenceState.Joined
                onJoined(it)
            }
        )
    }

    override fun onError(message: String?) {
        conferenceState.value = ConferenceState.Failed(message ?: "")
        onFailed(message)
    }

    override fun onClosed() {
        conferenceState.value = ConferenceState.Ended
    }
}
