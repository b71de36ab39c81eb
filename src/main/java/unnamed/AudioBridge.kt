/*
 * Connects the local member to a conference's audio bridge and keeps that one WebRTC audio
 * connection in step with the server. initConnection sends an INIT_CONNECTION request; on success
 * onConnectionInitialized creates or reuses the local member, builds a peer connection and
 * publishes it, and delegateWebRtcConnectionEvents then feeds it SDP answers and offers, property
 * changes and detach closes. Progress and failures are kept as bits in the inherited flags: each
 * error path sets its own bit, and onAudioBridgeError reports only the first error until
 * initConnection resets the flags to 0. memberAlive decides whether a detach also releases the
 * media channel, which is how reload detaches and reconnects on the same channel. Work runs on
 * coroutineScope, while listener callbacks and connection nulling run on the main thread.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager
import android.util.Log
import androidx.core.content.ContextCompat as PermissionUtil
import com.zoho.showtime.viewer.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.webrtc.PeerConnection
import unnamed.EventEnvelope as ApiRequest
import unnamed.EventRequest as ClientEventOptions
import unnamed.EventType as TaskJoin
import unnamed.Exchange as SessionAction
import unnamed.ConferenceInfo as InitializeConference
import unnamed.IceServerMigrator as IceServerConfigurator
import unnamed.InitConnectionEvent
import unnamed.InitConnectionEvent as ConnectionInfo
import unnamed.MediaError
import unnamed.MediaError as PluginError
import unnamed.MediaError as ReportErrorPayload
import unnamed.MediaError.Failure as InitConnectionError
import unnamed.MonitorParameters as TaskInfo
import unnamed.PluginDetacher as DetachPluginRequest
import unnamed.PublisherConfig as PublishOptions
import unnamed.RequestHeaders as ServerUrls
import unnamed.RoomEvent as WebRtcConnectionEvent
import unnamed.SessionEvent as MediaTaskEvent
import unnamed.SessionHost as Mediator
import unnamed.TransactionType as SessionActions
import unnamed.AudioStateParams as AudioPropertyChange
import unnamed.VideoStateParams as VideoPropertyChange
import unnamed.WebRtcConnection
import unnamed.WebRtcConnection as WebRtcPeerConnection

/**
 * channelId is the media channel that releaseMedia hands back to mediaChannelMediator; cancelling
 * coroutineScope marks the bridge as disposed and stops its flow collection.
 */
class AudioBridge(
    val channelId: Int,
    conferenceMediator: Mediator,
    val mediaChannelMediator: MediaChannelMediator,
    val coroutineScope: CoroutineScope
) : AudioStreamController(conferenceMediator), AudioConference, ThrowableListener {

    /**
     * Assigned in onConnectionInitialized; reading it before the first successful INIT_CONNECTION
     * throws UninitializedPropertyAccessException.
     */
    lateinit var initConnectionEvent: InitConnectionEvent
    /**
     * Set by init(); while null, a new peer connection gets a fresh
     * AudioBridgeWebRtcListener(this), and reportError has no one to tell.
     */
    var listener: AudioBridgeWebRtcListener? = null
    /**
     * Replaced for every initialized connection and cleared by releaseMedia.
     */
    var stateObserver: AudioBridgeStateObserver? = null

    /**
     * Replaced on each onConnectionInitialized and set to null on release or when the media server
     * goes down; every call through it is null-safe, so commands made while it is null are
     * dropped, not queued.
     */
    var connection: WebRtcConnection? = null
    val isLocal: Boolean = true
    /**
     * True from the start of reload until completeReload; it blocks a second reload and makes
     * onConnectionInitialized reuse the existing local member.
     */
    var isReloading: Boolean = false
    var streamSpec: StreamSpec? = null
    /**
     * These two flags are copied onto each new peer connection, so a reconnect keeps the stream
     * state set by addStream.
     */
    var isStreamAdded: Boolean = false
    var isStreamRemoved: Boolean = false
    /**
     * Runs once, on the next SDP_ANSWER, and is then cleared.
     */
    var unmuteCallback: (() -> Unit)? = null
    var reloadFailureCallback: (() -> Unit)? = null
    var reloadSuccessCallback: (() -> Unit)? = null
    /**
     * The latest setEnabled coroutine; it is cancelled by the next setEnabled and by releaseMedia.
     */
    var setEnabledJob: Job? = null
    /**
     * refreshIceServers passes this to the resolver and stores what comes back, so it must be
     * assigned before the first refreshIceServers call or the lateinit read throws.
     */
    lateinit var configuredInitConnectionEvent: InitConnectionEvent
    /**
     * Passed together with audioEnabled to every setAudioEnabled call.
     */
    var isEnabled: Boolean = true
    var resIndex: Long = 100L
    /**
     * Starts at ALL and is replaced by whatever type the resolver returns in refreshIceServers.
     */
    var iceServerType: IceServerType = IceServerType.ALL

    /** Whether the local member is still wanted; a detach that does not keep the connection ends it. */
    var memberAlive: Boolean = true

    /** Whether the local member sends audio; a connection started through connect() begins without. */
    override var audioEnabled: Boolean = false

    /** The conference session of the bridge's connection (INIT_CONNECTION's id); -1 until connected. */
    var sessionId: Long = -1L

    /** Watches the bridge's members while connected; stopped whenever they are cleared. */
    var memberMonitor: Job? = null

    /** The flag a plugin detach sets (FLAG_DETACH_PLUGIN); while set no new connection is reported up. */
    val detachFlag: Int
        get() = audioFlag

    /** The local member's own audio stream. */
    var localMember: AudioBridgeMember?
        get() = audioStream
        set(value) {
            // Writes through to the inherited audioStream, so the base class and this property
            // share one member.
            audioStream = value
        }

    override val bridgeId: Long
        get() = sessionId

    /**
     * The plugin handle id; it reads -1 after a detach, because updateHandleId(-1L) resets it.
     */
    override val roomId: Long
        get() = handleId

    fun isFlagSet(flag: Int): Boolean = hasFlag(flag)

    fun setFlag(flag: Int) = addFlag(flag)

    /** The bridge's members by user id. */
    fun members(): MutableMap<Long, AudioBridgeMember> = getStreamsMap()

    /** The bridge is disposed once its coroutine scope is cancelled. */
    fun isDisposed(): Boolean = !coroutineScope.isActive

    /**
     * Forwards to the inherited observeHandle, which roomId reads back as handleId.
     */
    fun updateHandleId(handleId: Long) = observeHandle(handleId)

    /** Ready once the media connection is up (WEBRTC_UP). */
    override fun isReady(): Boolean = isConnected()

    /** What the media connection throws is reported to the listener as a media error. */
    override fun onError(throwable: Throwable) {
        // Launched because reportError suspends, while onError can be called from outside a
        // coroutine.
        coroutineScope.launch {
            // A Throwable carries no numeric code, so the code is null and the messages of the
            // throwable and its cause fill the other two fields.
            reportError(MediaError.Failure(null, throwable.message, throwable.cause?.message))
        }
    }

    /**
     * Collection runs in coroutineScope, so it ends when the bridge is disposed; states that are
     * not media server failures map to null and are filtered out.
     */
    init {
        // Media task events of the conference are forwarded to this bridge.
        mediator.settingsFlow()
            .map { it.event }
            .filterNotNull()
            .onEach { onMediaTaskEvent(it) }
            .catch {
                // After catch handles an exception the flow completes, so later media server
                // failures are no longer seen by this bridge.
                Log.e(
                    "${this@AudioBridge.javaClass.simpleName}-${System.identityHashCode(this@AudioBridge)}",
                    it.message,
                    it
                )
            }
            .launchIn(coroutineScope)
    }

    /** The app's listener of this audio conference. */
    var conferenceObserver: AudioConferenceObserver? = null

    override fun setListener(listener: AudioConferenceObserver) {
        conferenceObserver = listener
    }

    /** Closing detaches the plugin and tells the app's listener that the conference closed. */
    override fun close(message: String?, reason: String?) {
        // Passing false lets memberAlive become false, so the detach also releases the media
        // channel; the observer is told at once, before the detach coroutine has run.
        detachAudioBridgePlugin(false)
        conferenceObserver?.onAudioConferenceClosed()
    }

    override fun createAudioBridge(): AudioBridge = this

    // region AUDIO BRIDGE PLUGIN CLIENT API

    override fun isConnected(): Boolean {
        // isReady depends on this bit, so it decides when the bridge counts as ready.
        return isFlagSet(268435456)
    }

    override fun isErrorSet(): Boolean {
        // onAudioBridgeError sets this bit on its first error and ignores every later error until
        // initConnection clears the flags.
        return isFlagSet(65536)
    }

    override fun connect() {
        // Unlike init, this leaves the listener as it is and always starts the new connection with
        // audio off.
        coroutineScope.launch {
            audioEnabled = false
            initConnection()
        }
    }

    override fun setMute(mute: Boolean) {
        // The mute state is not stored: with no connection the call does nothing and is not
        // replayed on a later connection.
        connection?.setAudioEnabled(!mute, isEnabled)
    }

    override fun init(completion: AudioBridgeWebRtcListener) {
        coroutineScope.launch {
            // The listener is set before initConnection so the peer connection built later picks
            // it up.
            listener = completion
            initConnection()
        }
    }

    /**
     * Clearing isStreamRemoved and storing the spec and index lets onConnectionInitialized reapply
     * them to later connections, while a live connection gets them at once.
     */
    override fun addStream(spec: StreamSpec, resIndex: Long) {
        isStreamAdded = true
        isStreamRemoved = false
        streamSpec = spec
        this.resIndex = resIndex
        connection?.addStream(spec, resIndex)
    }

    override fun onMemberLeft(member: AudioBridgeMember) {
        // The member is removed at once on the calling thread, while the listener hears of it
        // later on the UI thread and only if the bridge is not disposed.
        members()
            .remove(member.userId)
        if (!isDisposed()) {
            UiThread.post {
                listener?.onMemberLeft(member)
            }
        }
    }

    /**
     * Throws SecurityException before changing anything when RECORD_AUDIO is missing; returns true
     * without storing or calling completion when audio is already on and active, otherwise stores
     * completion for the next SDP_ANSWER and returns false.
     */
    override fun unmute(completion: (() -> Unit)?): Boolean {
        checkRecordAudioPermission(true)
        if (audioEnabled && connection?.isAudioActive() == true) {
            return true
        }
        audioEnabled = true
        unmuteCallback = completion
        connection?.startAudio()
        return false
    }

    /**
     * The guard makes a second detach after one that did not keep the connection a no-op.
     */
    override fun detachAudioBridgePlugin(keepConnection: Boolean) {
        if (!memberAlive) {
            return
        }
        // After this line memberAlive equals keepConnection, and releaseMedia below
        // releases the channel only when it is false.
        memberAlive = keepConnection
        setFlag(detachFlag)
        // Clears bit 1 (the lowest bit) of the flags.
        flags = flags and 1.inv()
        // Runs on its own main-thread scope, not on coroutineScope, so cancelling the bridge's
        // scope does not stop a detach already started.
        CoroutineScope(Dispatchers.Main).launch {

            // region DETACH AUDIO BRIDGE PLUGIN

            if (ConferenceLogger.enabled && ConferenceLogger.debugEnabled) {
                Log.e("${javaClass.simpleName}-${System.identityHashCode(this)}", "AudioBridge - detachPlugin invoked")
            }
            // A detach request is sent only when a plugin handle was assigned; either way members
            // are cleared and media may be released below.
            if (handleId > 0L) {
                // Sending the request and resetting the handle happen under the bridge's monitor,
                // so other code synchronized on the bridge never sees one without the other.
                synchronized(this@AudioBridge) {
                    // A failed detach sets 131072, the flag onAudioBridgeError logs as
                    // FLAG_DETACH_PLUGIN_ERROR, before the error is handled; the last lambda
                    // clears the members.
                    DetachPluginRequest.send(
                        mediator,
                        sessionId,
                        handleId,
                        AudioBridgeErrorNotifier { setFlag(131072) },
                        mediator.zcConfig().user.id.toString(),
                        { members().clear() }
                    )
                    updateHandleId(-1L)
                }
                // Closes the current peer connection through the DETACH_PLUGIN branch.
                delegateWebRtcConnectionEvents(MediaTaskEvent.DETACH_PLUGIN, null)
            }
            members().clear()
            memberMonitor?.stop()
            // Releases the channel only when memberAlive was set false above.
            releaseMedia()

            // endregion
        }
    }

    override fun setEnabled(
        enabled: Boolean,
        onChange: (() -> Unit)?,
        onComplete: (Boolean) -> Unit
    ) {
        // Only the newest call is applied; a cancelled job still completes, so its onComplete
        // still runs with whatever isEnabled holds at that moment.
        setEnabledJob?.cancel()
        val job = coroutineScope.launch {

            // region SET ENABLED

            isEnabled = enabled
            // onChange runs on the main thread before the connection is updated.
            withContext(Dispatchers.Main) {
                onChange?.invoke()
            }
            connection?.setAudioEnabled(audioEnabled, isEnabled)
            connection?.setEnabled(enabled)

            // endregion
        }
        setEnabledJob = job
        // invokeOnCompletion fires on normal end, cancellation or failure; if coroutineScope is
        // already cancelled, the launched callback never runs.
        job.invokeOnCompletion {
            coroutineScope.launch(Dispatchers.Main) {
                onComplete(isEnabled)
            }
        }
    }

    override fun reload(failure: (() -> Unit)?, success: (() -> Unit)?) {
        coroutineScope.launch {

            // region RELOAD AUDIO BRIDGE PLUGIN

            if (ConferenceLogger.enabled && ConferenceLogger.debugEnabled) {
                val bridge = this@AudioBridge
                Log.i(
                    "${bridge.javaClass.simpleName}-${System.identityHashCode(bridge)}",
                    "reload: userId: ${bridge.localMember?.userId}; memberAlive: ${bridge.memberAlive}"
                )
            }
            // A reload needs a live member and no reload in progress; otherwise failure is called
            // at once, on coroutineScope's dispatcher.
            if (memberAlive && !isReloading) {
                reloadFailureCallback = failure
                reloadSuccessCallback = success
                isReloading = true
                // Passing true keeps memberAlive true, so the detach coroutine keeps the media
                // channel for the new connection.
                detachAudioBridgePlugin(true)
                // The audio state as it stands now is written back right before initConnection
                // runs in the new coroutine.
                val audio = audioEnabled
                coroutineScope.launch {
                    audioEnabled = audio
                    initConnection()
                }
            } else {
                failure?.invoke()
            }

            // endregion
        }
    }

    // endregion

    // region AUDIO BRIDGE INTERNAL CALLBACKS

    inner class AudioBridgeErrorNotifier(
        val onErrorCallback: (() -> Unit)?
    ) : AudioBridgeListener {

        /**
         * The callback sets its flag synchronously, so that flag is already set when
         * onAudioBridgeError picks the report.
         */
        override fun onError(errorCode: ErrorCode) {
            onErrorCallback?.invoke()
            coroutineScope.launch {
                onAudioBridgeError(errorCode = errorCode)
            }
        }
    }

    // endregion

    // region AUDIO BRIDGE INTERNALS

    fun initConnection() {
        // Resetting the flags to 0 clears the error and detach bits, so a new error can be
        // reported and the new connection is reported up.
        flags = 0
        members().clear()
        memberMonitor?.stop()
        // An INIT_CONNECTION failure sets 256, which onAudioBridgeError checks first and logs as
        // FLAG_INIT_CONNECTION_ERROR.
        val notifier = AudioBridgeErrorNotifier { setFlag(256) }
        val onInitialized = { info: ConnectionInfo -> onConnectionInitialized(info) }
        val taskInfo = TaskInfo("AUDIOBRIDGE", "INIT_CONNECTION")
        val config = mediator.zcConfig()
        // Asks the server to create_session for the AUDIOBRIDGE plugin with an INIT_CONNECTION
        // event, for the configured service and room.
        val payload = ClientEventPayload(
            config.serviceIdentifier.serviceId,
            config.roomDetails.roomId,
            ClientEventOptions(
                null,
                null,
                ApiRequest(
                    TaskJoin(TaskEvent("INIT_CONNECTION"), null),
                    SessionActions(SessionAction("create_session", "SERVER")),
                    EventPayload(),
                    "AUDIOBRIDGE"
                )
            ),
            InitializeConference()
        )
        // The authorization comes from a string resource filled with the session id and then the
        // user id.
        val authorization = String.format(
            mediator.zcConfig().getString(R.string.room_handle_user_media_connection),
            mediator.zcConfig().session.id,
            mediator.zcConfig().user.id
        )
        // The result comes back only through the last two lambdas: errorCode goes to the notifier
        // and the connection info to onConnectionInitialized.
        ConferenceRequest(
            taskInfo,
            authorization,
            ServerUrls.resolve(mediator.zcConfig()),
            payload,
            mediator.sessionScope(),
            90,
            false,
            "InitConnection",
            mediator.lifecycle(),
            { errorCode: ErrorCode -> notifier.onError(errorCode) },
            null,
            onInitialized
        )
    }

    /**
     * A response that arrives after disposal is ignored, so no member or connection is built.
     */
    fun onConnectionInitialized(info: ConnectionInfo) {
        if (isDisposed()) {
            return
        }
        initConnectionEvent = info
        // A reload keeps the existing local member, updating its user id and handle, and creates
        // one only when none exists.
        if (isReloading) {
            localMember?.let {
                it.userId = mediator.zcConfig().user.id
                it.handle = info.handle
            } ?: createLocalMember(info)
        } else {
            createLocalMember(info)
        }
        // Each connection gets a fresh state observer built for this bridge.
        stateObserver = AudioBridgeStateObserver(this, null)
        val onConnectionEvent = { event: WebRtcConnectionEvent, payload: String? ->
            delegateWebRtcConnectionEvents(event, payload)
        }
        if (!isDisposed()) {
            // On reload the member's own audio state wins, and the bridge's value is used only
            // when there is no member.
            val audioOn = if (isReloading) {
                localMember?.audioEnabled ?: audioEnabled
            } else {
                audioEnabled
            }
            val options = PublishOptions(handleId, audioOn, false, false)
            // A new peer connection is built for every INIT_CONNECTION, and the listener falls
            // back to a new AudioBridgeWebRtcListener when none was set.
            val peerConnection = WebRtcPeerConnection(
                mediator,
                initConnectionEvent,
                options,
                listener ?: AudioBridgeWebRtcListener(this),
                mediator.lifecycle()
            )
            val streamAdded = isStreamAdded
            val streamRemoved = isStreamRemoved
            if (ConferenceLogger.enabled && peerConnection.loggingEnabled && ConferenceLogger.debugEnabled) {
                Log.e(
                    "${WebRtcPeerConnection::class.java.simpleName}-${System.identityHashCode(peerConnection)}",
                    "P2P-" + peerConnection.handle.id +
                        ": ################################ publishAudioBridge ################################ "
                )
            }
            // Stream flags copied here carry addStream's state over to the new connection.
            peerConnection.isStreamAdded = streamAdded
            peerConnection.isStreamRemoved = streamRemoved
            peerConnection.publish(PluginType.AUDIOBRIDGE, null, true)
            // The field is set only after publish returns, so events arriving during publish reach
            // the previous connection or none.
            connection = peerConnection
        }
    }

    /**
     * The member starts with the bridge's audio state both as its current and its initial value.
     */
    fun createLocalMember(info: ConnectionInfo) {
        val member = AudioBridgeMember(mediator, this)
        member.isLocal = isLocal
        member.bind(mediator.zcConfig().user.id, info.handle)
        member.audioEnabled = audioEnabled
        member.initialAudioEnabled = member.audioEnabled
        localMember = member
    }

    /**
     * Routes signaling and media task events to the current connection; each payload is decoded
     * from JSON with the shared JSON settings.
     */
    fun delegateWebRtcConnectionEvents(eventType: WebRtcConnectionEvent, payload: String?) {
        when (eventType) {

            // region SDP ANSWER

            SignalingType.SDP_ANSWER -> {
                // A null payload or a failed decode skips setRemoteAnswer, but the pending unmute
                // callback still runs and is cleared.
                payload
                    ?.let {
                        val json = JsonSettingsKt.JSON
                        JsonDecoding.decode(SdpAnswer::class.java, json.serializersModule, json, it) as SdpAnswer?
                    }
                    ?.let { sdpAnswer -> connection?.setRemoteAnswer(sdpAnswer.type, sdpAnswer.sdp) }
                unmuteCallback?.invoke()
                unmuteCallback = null
            }

            // endregion

            // region SDP OFFER

            SignalingType.SDP_OFFER -> payload
                ?.let {
                    val json = JsonSettingsKt.JSON
                    JsonDecoding.decode(SdpOffer::class.java, json.serializersModule, json, it) as SdpOffer?
                }
                ?.let { sdpOffer -> connection?.setRemoteOffer(sdpOffer.type, sdpOffer.sdp) }

            // endregion

            // region DETACHED AUDIO BRIDGE PLUGIN

            MediaTaskEvent.DETACH_PLUGIN -> {
                // The close callback only logs; nothing else waits for the connection to close.
                connection?.close { _: Long ->
                    if (ConferenceLogger.enabled && ConferenceLogger.debugEnabled) {
                        Log.e(
                            this@AudioBridge.javaClass.simpleName + "-" + System.identityHashCode(this@AudioBridge),
                            "MediaTaskEvent.DETACH_PLUGIN :: connectionClosed"
                        )
                    }
                }
            }

            // endregion

            // region AUDIO PROPERTY CHANGE

            MediaTaskEvent.AUDIO_PROPERTY_CHANGE ->
                payload
                    ?.let {
                        val json = JsonSettingsKt.JSON
                        JsonDecoding.decode(AudioPropertyChange::class.java, json.serializersModule, json, it) as AudioPropertyChange?
                    }
                    ?.let { connection?.updateAudioProperties(it) }

            // endregion

            // region VIDEO PROPERTY CHANGE

            MediaTaskEvent.VIDEO_PROPERTY_CHANGE ->
                payload
                    ?.let {
                        val json = JsonSettingsKt.JSON
                        JsonDecoding.decode(VideoPropertyChange::class.java, json.serializersModule, json, it) as VideoPropertyChange?
                    }
                    ?.let { connection?.updateVideoProperties(it) }

            // endregion

            // region UNRESOLVED

            else -> if (ConferenceLogger.enabled && ConferenceLogger.debugEnabled) {
                // Unhandled event types are only logged, and only when debug logging is on.
                Log.e(
                    "${javaClass.simpleName}-${System.identityHashCode(this)}",
                    "delegateWebRtcConnectionEvents :: $eventType not handled :: $payload"
                )
            }

            // endregion
        }
    }

    /**
     * For example, "INIT_CONNECTION" gives "INIT_CONNECTION media event failed."
     */
    fun mediaEventFailedMessage(event: String): String {
        return "$event media event failed."
    }

    /**
     * The resolver's callback stores the new type and event and then starts a fresh
     * initConnection.
     */
    fun refreshIceServers() {
        val configurator = IceServerConfigurator()
        configurator.resolve(iceServerType, configuredInitConnectionEvent) { newIceServerType: IceServerType,
                                                                             configuredSessionConnectionParams: InitConnectionEvent ->
            iceServerType = newIceServerType
            configuredInitConnectionEvent = configuredSessionConnectionParams
            coroutineScope.launch {
                initConnection()
            }
        }
    }

    /**
     * Both callbacks are cleared so each runs at most once, and clearing isReloading allows
     * another reload.
     */
    fun completeReload(success: Boolean) {
        if (success) {
            reloadSuccessCallback?.invoke()
        } else {
            reloadFailureCallback?.invoke()
        }
        reloadSuccessCallback = null
        reloadFailureCallback = null
        isReloading = false
    }

    /**
     * With required false nothing is checked; otherwise RECORD_AUDIO must be granted or a
     * SecurityException is thrown.
     */
    fun checkRecordAudioPermission(required: Boolean) {
        if (required) {
            val context = mediator.context()
            val permissions = arrayOf("android.permission.RECORD_AUDIO")
            val granted = permissions.all { PermissionUtil.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }
            if (!granted) {
                throw SecurityException("android.permission.RECORD_AUDIO is required to record the audio of the publisher.")
            }
        }
    }

    // endregion

    // region AUDIO BRIDGE COROUTINES

    suspend fun reportError(error: ReportErrorPayload) {
        // Delivered on the main thread, and dropped if the bridge was disposed in the meantime.
        withContext(Dispatchers.Main) {
            if (!isDisposed()) {
                listener?.onError(error)
            }
        }
    }

    /**
     * Runs only for a member that is no longer kept, so a reload's detach leaves the channel and
     * connection in place.
     */
    suspend fun releaseMedia() {
        if (!memberAlive) {
            setEnabledJob?.cancel()
            withContext(Dispatchers.Main) {
                connection = null
                stateObserver = null
            }
            mediaChannelMediator.releaseChannel(channelId)
        }
    }

    /**
     * Only MEDIA_SERVER_DOWN is acted on: the connection is dropped without being closed and the
     * channel mediator is reset.
     */
    suspend fun onMediaTaskEvent(event: WebRtcConnectionEvent) {
        if (event == MediaTaskEvent.MEDIA_SERVER_DOWN) {
            withContext(Dispatchers.Main) {
                connection = null
            }
            mediaChannelMediator.reset()
        }
    }

    /**
     * The flag is set before the call so the ICE branch is chosen unless an earlier branch's flag
     * is also set; the code is the ordinal of FAILED.
     */
    suspend fun onIceConnectionFailed() {
        if (ConferenceLogger.enabled && ConferenceLogger.debugEnabled) {
            Log.e("${javaClass.simpleName}-${System.identityHashCode(this)}", "PeerConnection.IceConnectionState.FAILED")
        }
        setFlag(4096)
        onAudioBridgeError(
            failure = MediaError.Failure(
                PeerConnection.IceConnectionState.FAILED.ordinal,
                "ICE connection of the peer connection failed.",
                "IceConnectionState failed."
            )
        )
    }

    /**
     * Branches are tried in order and only the first matching flag is reported; for example, with
     * 256 and 4096 both set, only the INIT_CONNECTION error is reported.
     */
    suspend fun onAudioBridgeError(errorCode: ErrorCode? = null, failure: WebRtcFailure? = null) {
        if (ConferenceLogger.enabled && ConferenceLogger.debugEnabled) {
            Log.d(
                "${javaClass.simpleName}-${System.identityHashCode(this)}",
                "onAudioBridgeError :: [ErrorSet ? ${isErrorSet()}] :: $errorCode - $handleId"
            )
        }
        // Only the first error since the last initConnection is handled.
        if (isErrorSet()) {
            return
        }
        setFlag(65536)
        flags = flags and 1.inv()
        // A pending reload fails first, calling its failure callback before the error is reported.
        if (isReloading) {
            completeReload(false)
        }
        when {
            isFlagSet(256) -> {
                if (ConferenceLogger.enabled && ConferenceLogger.debugEnabled) {
                    Log.e(
                        "${javaClass.simpleName}-${System.identityHashCode(this)}",
                        "onAudioBridgeError :: FLAG :: FLAG_INIT_CONNECTION_ERROR :: $handleId"
                    )
                }
                // With no errorCode nothing is reported, but the error bit stays set and later
                // errors are still suppressed.
                if (errorCode != null) {
                    reportError(
                        InitConnectionError(
                            errorCode.code,
                            mediaEventFailedMessage("INIT_CONNECTION"),
                            errorCode.message()
                        )
                    )
                }
            }
            isFlagSet(4) -> {
                if (ConferenceLogger.enabled && ConferenceLogger.debugEnabled) {
                    Log.e(
                        "${javaClass.simpleName}-${System.identityHashCode(this)}",
                        "onAudioBridgeError :: FLAG :: FLAG_INIT_PLUGIN_ERROR :: $handleId"
                    )
                }
                if (errorCode != null) {
                    reportError(
                        PluginError.Failure(
                            errorCode.code,
                            mediaEventFailedMessage("INIT_PLUGIN"),
                            errorCode.message()
                        )
                    )
                }
            }
            isFlagSet(32) -> {
                if (ConferenceLogger.enabled && ConferenceLogger.debugEnabled) {
                    Log.e(
                        "${javaClass.simpleName}-${System.identityHashCode(this)}",
                        "onAudioBridgeError :: FLAG :: FLAG_MAP_ROOM_TO_PLUGIN_ERROR :: $handleId"
                    )
                }
                if (errorCode != null) {
                    reportError(
                        PluginError.Failure(
                            errorCode.code,
                            mediaEventFailedMessage("MAP_ROOM_TO_PLUGIN"),
                            errorCode.message()
                        )
                    )
                }
            }
            isFlagSet(1073741824) -> {
                if (ConferenceLogger.enabled && ConferenceLogger.debugEnabled) {
                    Log.e(
                        "${javaClass.simpleName}-${System.identityHashCode(this)}",
                        "onAudioBridgeError :: FLAG :: FLAG_PUBLISH_STREAM_ERROR :: $handleId"
                    )
                }
                if (errorCode != null) {
                    reportError(
                        PluginError.Failure(
                            errorCode.code,
                            mediaEventFailedMessage("PUBLISH_STREAM"),
                            errorCode.message()
                        )
                    )
                }
            }
            // Checked before the 71303168 case and excluding it, so the trickle report is used
            // only when the trickle-completed case does not apply.
            isFlagSet(67108864) && !isFlagSet(71303168) -> {
                if (ConferenceLogger.enabled && ConferenceLogger.debugEnabled) {
                    Log.e(
                        "${javaClass.simpleName}-${System.identityHashCode(this)}",
                        "onAudioBridgeError :: FLAG :: FLAG_WEBRTC_ICE_CANDIDATE_TRICKLE_ERROR :: $handleId"
                    )
                }
                if (errorCode != null) {
                    reportError(
                        PluginError.Failure(
                            errorCode.code,
                            mediaEventFailedMessage("TRICKLE"),
                            errorCode.message()
                        )
                    )
                }
            }
            isFlagSet(71303168) -> {
                if (ConferenceLogger.enabled && ConferenceLogger.debugEnabled) {
                    Log.e(
                        "${javaClass.simpleName}-${System.identityHashCode(this)}",
                        "onAudioBridgeError :: FLAG :: FLAG_WEBRTC_ICE_CANDIDATE_TRICKLE_COMPLETED_ERROR :: $handleId"
                    )
                }
                if (errorCode != null) {
                    reportError(
                        PluginError.Failure(
                            errorCode.code,
                            mediaEventFailedMessage("TRICKLE_COMPLETED"),
                            errorCode.message()
                        )
                    )
                }
            }
            isFlagSet(33554432) -> {
                if (ConferenceLogger.enabled && ConferenceLogger.debugEnabled) {
                    Log.e(
                        "${javaClass.simpleName}-${System.identityHashCode(this)}",
                        "onAudioBridgeError :: FLAG :: FLAG_WEBRTC_PUBLISH_ERROR :: $handleId"
                    )
                }
                // These two ICE and publish branches report the passed failure, not an errorCode.
                if (failure != null) {
                    reportError(failure as MediaError)
                }
            }
            isFlagSet(4096) -> {
                if (ConferenceLogger.enabled && ConferenceLogger.debugEnabled) {
                    Log.e(
                        "${javaClass.simpleName}-${System.identityHashCode(this)}",
                        "onAudioBridgeError :: FLAG :: FLAG_WEBRTC_ICE_FAILED_ERROR :: $handleId"
                    )
                }
                if (failure != null) {
                    reportError(failure as MediaError)
                }
            }
            // Reported like the other branches, even though its log line says discarded.
            isFlagSet(131072) -> {
                if (ConferenceLogger.enabled && ConferenceLogger.debugEnabled) {
                    Log.e(
                        "${javaClass.simpleName}-${System.identityHashCode(this)}",
                        "onAudioBridgeError :: FLAG :: FLAG_DETACH_PLUGIN_ERROR :: $handleId - discarded"
                    )
                }
                if (errorCode != null) {
                    reportError(
                        PluginError.Failure(
                            errorCode.code,
                            mediaEventFailedMessage("DETACH_PLUGIN"),
                            errorCode.message()
                        )
                    )
                }
            }
        }
    }

    // endregion

    // members for AudioBridgeWebRtcListener

    /**
     * The listener of the audio level of the bridge's connection and how often it is read; the
     * connection polls nothing while it is null.
     */
    var activeConnectionData: AudioLevelTrack? = null

    /**
     * How often the audio level is read; it starts at 0.
     */
    var statsInterval: Long = 0L
}

/** The conference's state, whose media task events the bridge follows. */
private fun Mediator.settingsFlow() = state

/**
 * The media task event that a conference state stands for: a conference that failed on its media
 * server had the media server go down.
 */
private val ConferenceState.event: WebRtcConnectionEvent?
    get() = if (this is ConferenceState.Failed && error is MediaServerError) MediaTaskEvent.MEDIA_SERVER_DOWN else null

/** The conference's configuration (its room, user, service and endpoints). */
private fun Mediator.zcConfig(): RoomConfig = session

/** The communication channel that the bridge's requests go through. */
private fun Mediator.sessionScope() = preferences

/** Where the bridge's requests are monitored. */
private fun Mediator.lifecycle(): MonitorDataManager = repository

/**
 * The context used for the permission check.
 */
private fun Mediator.context(): Context = context

/** The connection's id, which the local member keeps as the handle of its stream. */
private val ConnectionInfo.handle: Long
    get() = id

/**
 * Cancels the job; the members are cleared at each call site.
 */
private fun Job.stop() = cancel()
