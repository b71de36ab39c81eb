/*
 * Runs one conference session on top of BaseConference. Construction blocks until ConnectionState
 * is ready, then registers this conference as a component. initialize builds a media component
 * from the registered signaling component's config, starts the media connection and requests a
 * join; the channel-open callbacks then fetch session details and move the state to Joined. Server
 * failures and room messages all end in autoExitSession, which reports the exit on the main
 * dispatcher and sets the state to Ended. disposeMembers clears all per-join state, so initialize
 * can run again for a rejoin.
 */
package unnamed

import com.zoho.showtime.conference.config.DisposableContainer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class ConferenceImpl(bundle: ContextBundle) : BaseConference(bundle) {

    /**
     * Only true values act, by handing the channel to the waiting session listener; disposeMembers
     * resets it to false.
     */
    val connectedState = MutableStateFlow(false)

    var ready: Boolean = false

    var mediaChannelOpened: Boolean = false

    var isRejoining: Boolean = false

    init {
        // runBlocking holds the constructing thread until awaitReady returns, so the constructor
        // does not finish before ConnectionState is ready.
        runBlocking {
            ConnectionState.awaitReady()
            ConnectionState.add(ConferenceComponent(this@ConferenceImpl))
        }
        // Each true emission switches to Main before notifying; false emissions do nothing.
        connectedState.onEach {
            if (it) withContext(Dispatchers.Main) {
                notifyChangedOnMain()
            }
        }.launchIn(scope)
    }

    private fun notifyChangedOnMain() {
        // The listener is cleared before it is called, so it runs at most once per assignment; if
        // communicationChannel is null at that moment it is dropped without being called.
        sessionListener?.let {
            sessionListener = null
            communicationChannel?.let { c -> it(c) }
        }
    }

    fun releaseChannel() {
        // The transport stays open when keepTransportOpen is set, but a ToggleableChannel is
        // disabled in either case.
        if (!keepTransportOpen.value) {
            transport().close()
        }
        (communicationChannel as? ToggleableChannel)?.setEnabled(false)
    }

    // Rejoins after disposing when asked to, otherwise tears the whole session down.
    suspend fun leaveSession(rejoin: Boolean) {
        disposeMembers()
        if (rejoin) {
            isRejoining = true
            initialize()
            return
        }
        // A missing SignalingComponent is tolerated here, unlike initialize, where first() throws
        // NoSuchElementException.
        ConnectionState.logDebug { "componentOrNull() called for the type=" + SignalingComponent::class.java.simpleName }
        val store = ConnectionState.store
        val signaling = store.mutex.withLock {
            store.logVerbose(store.tag) { store.components.toString() }
            store.components.filterIsInstance<SignalingComponent>().firstOrNull()
        }
        if (signaling != null) {
            ConnectionState.remove(signaling)
        }
        // Cancelling scope stops the connectedState collector and any callbacks launched in it;
        // releaseChannel runs under NonCancellable so it still completes.
        scope.cancel()
        onSessionReady = null
        isRejoining = false
        withContext(NonCancellable) {
            releaseChannel()
        }
    }

    suspend fun handleFailure(failure: ApiResult.Failure) {
        // A ServerError whose message is exactly "ROOM_DISABLED" becomes RoomDisabledError; other
        // server errors become SessionError.Failed. A network error has no status, so it passes
        // null plus the throwable's message and its cause's message.
        val reason: AudioFailure = when (failure) {
            is ApiResult.Failure.ServerError ->
                if (failure.message == "ROOM_DISABLED") {
                    RoomDisabledError(failure.status, failure.message)
                } else {
                    SessionError.Failed(failure.status, failure.message)
                }

            is ApiResult.Failure.NetworkError ->
                SessionError.Failed(null, failure.throwable.message, failure.throwable.cause?.message)
        }
        autoExitSession(reason)
    }

    suspend fun autoExitSession(event: AudioFailure?) {
        // false marks an automatic exit, as opposed to leave(), which sets it to true.
        exitedByUser = false
        withContext(Dispatchers.Main) {
            conferenceListener.onExit(event)
        }
        updateState(ConferenceState.Ended)
    }

    suspend fun disposeMembers() {
        ConnectionState.logDebug { "componentOrNull() called for the type=" + MediaComponent::class.java.simpleName }
        val store = ConnectionState.store
        val media = store.mutex.withLock {
            store.logVerbose(store.tag) { store.components.toString() }
            store.components.filterIsInstance<MediaComponent>().firstOrNull()
        }
        if (media != null) {
            ConnectionState.remove(media)
        }
        // The container leaves the lifecycle on Main first; only then are its disposables cleared
        // and the reference dropped.
        disposableContainer?.let { container ->
            withContext(Dispatchers.Main) {
                lifecycle.remove(container)
            }
        }
        disposableContainer?.let { container ->
            container.disposables.clear()
        }
        disposableContainer = null
        ready = false
        // Errors raised while stopping are reported through onMediaError with a null second
        // argument.
        mediaConnection?.stop { conferenceListener.onMediaError(it, null) }
        mediaConnection = null
        listener = null
        conferenceSession = null
        roomDetails = null
        mediaChannelOpened = false
        connectedState.value = false
        communicationChannel = null
    }

    fun leave() {
        exitedByUser = true
        updateState(ConferenceState.Ended)
    }

    fun startWebSocket(onReady: (CommunicationChannel) -> Unit) {
        val channelType = ChannelType.WEBSOCKET
        // The channel is assigned inside a coroutine, so communicationChannel remains null until
        // create returns.
        scope.launch {
            communicationChannel = ChannelManagerFactory.create(
                channelType,
                onReady,
            )
        }
    }

    suspend fun initialize() {
        disposableContainer = DisposableContainer()
        withContext(Dispatchers.Main) {
            disposableContainer?.let { lifecycle.add(it) }
        }

        val connectionListener: MediaConnection.Listener = ConferenceConnectionListener(this)
        val onMediaEvent: (MediaEvent) -> Unit = { conferenceListener.onMediaEvent(it) }
        ConnectionState.logDebug { "component() called for the type=" + SignalingComponent::class.java.simpleName }
        val store = ConnectionState.store
        val signaling = store.mutex.withLock {
            store.logVerbose(store.tag) { store.components.toString() }
            // initialize requires a registered SignalingComponent; its media config must also be a
            // MediaConfig, or the cast throws.
            store.components.filterIsInstance<SignalingComponent>().first()
        }
        val media: MediaComponent = DefaultMediaComponent((signaling.mediaConfig() as MediaConfig).settings)
        ConnectionState.add(media)

        val connection = media.connectionFactory().create(connectionListener, onMediaEvent)
        mediaConnection = connection
        // A null connection only skips start; the join request is still sent.
        connection?.start()

        requestJoin(
            { conferenceSession = media.sessionFactory().create(config, this@ConferenceImpl) },
            { failure -> handleFailure(failure) },
        )
    }

    override fun onMediaChannelOpened() {
        super.onMediaChannelOpened()
        scope.launch {
            mediaChannelOpened = true
            // connectedState turns true only when ready is already set at the moment the media
            // channel opens.
            if (ready) {
                connectedState.value = true
            }
        }
    }

    override fun onCommunicationChannelOpened() {
        super.onCommunicationChannelOpened()
        scope.launch {
            requestSessionDetails(
                { result ->
                    if (isSessionActive()) {
                        val response = SessionResponse.parse(result.data!! as String)
                        val serializer = RoomDetails.serializer()
                        val details = response.details
                        roomDetails = (if (details != null) JsonProvider.json.decodeFromString(serializer, details) else null)!!
                        updateState(ConferenceState.Joined)
                        withContext(Dispatchers.Main) {
                            conferenceSession?.let { session ->
                                onSessionReady?.invoke(session)
                                // A first join calls onSessionJoined; a rejoin only clears
                                // isRejoining, so listeners are not told twice.
                                if (!isRejoining) {
                                    conferenceListener.onSessionJoined()
                                } else {
                                    isRejoining = false
                                }
                            }
                        }
                    }
                },
                { failure ->
                    if (isSessionActive()) {
                        handleFailure(failure)
                    }
                },
            )
        }
    }

    override fun onMessageEvent(event: MessageEvent) {
        super.onMessageEvent(event)
        scope.launch {
            // Destroy, disable and kick events each end the session with their own error type;
            // every other event is ignored here.
            when (event) {
                RoomMessageEvent.DESTROY_ROOM -> {
                    autoExitSession(
                        RoomDestroyedError(message = "Room destroyed."),
                    )
                }

                RoomMessageEvent.DISABLE_ROOM -> {
                    autoExitSession(
                        RoomDisabledError(message = "Room disabled."),
                    )
                }

                RoomMessageEvent.KICK_USER -> {
                    autoExitSession(
                        UserKickedError(message = "User kicked out."),
                    )
                }

                else -> {}
            }
        }
    }

    companion object
}
