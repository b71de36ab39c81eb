/*
 * Runs one conference session: it publishes a conference state flow, turns channel and media
 * server callbacks into state changes, and fetches room, user and media server data over HTTP.
 * Each callback launches a coroutine on a one-at-a-time background scope, so the state writes from
 * callbacks happen in turn. The closure callbacks set flags that the second init block combines,
 * and the state moves to Idle once the user-deleted, communication-closed and media-closed flags
 * are all true. getRoomDetails must succeed before name can be read, because it chains into
 * getUserDetails, which stores the user token and only then calls onSuccess.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import android.os.SystemClock
import android.util.Log
import androidx.lifecycle.Lifecycle
import com.zoho.showtime.conference.config.DisposableContainer
import com.zoho.showtime.viewer.R
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString

/**
 * Serves as the session host and as the listener for both channels, and takes its context,
 * lifecycle, config and presenter controls from the constructor bundle.
 */
class BaseConference(roomInitializer: ContextBundle) : SessionHost, ConferenceEventListener,
    MediaChannelListener {

    /**
     * The dispatcher runs callbacks launched here one at a time, so the state writes they make do
     * not interleave. It borrows the IO threads and owns none, so a dropped conference leaves no
     * thread running.
     */
    private val scope = CoroutineScope(
        q30.a() +
            Dispatchers.IO.limitedParallelism(1)
    )

    override val context: Context = roomInitializer.context
    private val lifecycle: Lifecycle = roomInitializer.lifecycle
    /**
     * The same config object is handed out through session, and it gets its context in the first
     * init block.
     */
    private val zcConfig: RoomConfig = roomInitializer.zcConfig

    /**
     * Supplies the stream label sent to determineMediaServer, and shows the error dialog when a
     * channel failure will not be retried.
     */
    private val sessionListener: PresenterControls =
        roomInitializer.sessionListener
    /**
     * Only read here, never updated; onCommunicationChannelFailed uses its counters to decide
     * whether to retry.
     */
    private val retryPolicy: RetryPolicy = RetryPolicy()
    /**
     * The first read of repository blocks the calling thread with runBlocking until the client is
     * built, and lazy's default synchronized mode builds it only once.
     */
    private val apiClient: MonitorDataManager by lazy {
        runBlocking { HttpProbeClient() }
    }

    private var communicationChannelListener: ((SessionListener) -> Unit)? = null

    /**
     * While this is null, setListener drops the disposable because of the safe call.
     */
    private var disposableContainer: DisposableContainer? = null

    private var mediaChannel: PeerConnectionManager? = null

    /**
     * Set only by getUserDetails; until then, reading name throws IllegalStateException.
     */
    private var userToken: String? = null

    /**
     * preferences casts this without a null check, so reading it throws while the field is null or
     * holds another type.
     */
    private var communicationChannel: SessionListener? = null

    private var mediaConnection: DetermineMediaServerEvent? = null

    private var mediaListener: ((MediaHandler) -> Unit)? = null

    private var mediaHandler: MediaHandler? = null

    private var isStarted: Boolean = false

    private var transportType: ConnectionType = ConnectionType.WEBSOCKET

    /**
     * The state starts as Error rather than Idle, so isEnabled, isActive and isReconnecting are
     * all false until something sets a state.
     */
    private val conferenceStateFlow: MutableStateFlow<ConferenceState> =
        MutableStateFlow(ConferenceState.Error)
    /**
     * The two closed flags start true and userDeleted starts false, so the first combined value is
     * false and leaves the state alone.
     */
    private val userDeletedFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)
    private val communicationClosedFlow: MutableStateFlow<Boolean> = MutableStateFlow(true)
    private val mediaClosedFlow: MutableStateFlow<Boolean> = MutableStateFlow(true)

    /**
     * Defaults to 2. getRoomDetails replaces it with the parsed webSocket value, so "3" gives 3,
     * while null or "abc" keeps 2.
     */
    private var roomCount: Int = 2

    override val repository: MonitorDataManager
        get() = apiClient

    override val count: Int
        get() = roomCount

    override val isReady: Boolean
        get() = isStarted

    /**
     * Throws IllegalStateException while mediaChannel is null.
     */
    override val settings: PeerConnectionManager
        get() = checkNotNull(mediaChannel)

    init {
        // Runs before the second init block, so the config has its context before any flow work
        // starts.
        zcConfig.context = context
    }

    /**
     * Picks between a recoverable Failed state and closing the session. Both paths run on the
     * scope, so they are ordered with the other callbacks.
     */
    override fun onCommunicationChannelFailed(message: String) {
        scope.launch {
            this@BaseConference.logError { "onCommunicationChannelFailed() called with message=$message." }
            // The safe cast and the elvis chain below mean that a missing service or no active
            // network both count as not connected.
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            val isNetworkConnected = connectivityManager?.activeNetworkInfo?.isConnected ?: false
            // Retries are allowed while attempts remain or once the retry interval has elapsed
            val isAutoRetryAllowed = if (retryPolicy.remainingRetries > 0) {
                true
            } else {
                // With no retries left, the result is true only once the retry interval has
                // passed. For example, with lastRetryTime 1000 and retryInterval 5000, a time of
                // 4000 gives a gap of 3000, which maps to -1 and so false, while 7000 gives a gap
                // of 6000, which returns 7000 and so true.
                val elapsedRealtime = SystemClock.elapsedRealtime()
                (if (elapsedRealtime - retryPolicy.lastRetryTime <= retryPolicy.retryInterval) -1L else elapsedRealtime) > 0L
            }
            // This log needs both the general flag and the debug flag.
            if (LogSettings.isEnabled && LogSettings.isDebugEnabled) {
                Log.d(
                    "${RetryPolicy::class.java.simpleName}-${System.identityHashCode(retryPolicy)}",
                    "${retryPolicy.name} :: isAutoRetryAllowed :: $isAutoRetryAllowed"
                )
            }
            logDebug {
                "onCommunicationChannelFailed() called with isNetworkConnected=$isNetworkConnected, " +
                    "isAutoRetryAllowed=$isAutoRetryAllowed, conferenceState=$conferenceState"
            }
            // One error object is used on both branches, so the Failed state and the dialog report
            // the same message.
            val error = CommunicationChannelError(message)
            // Only a connected device with retry allowed goes to Failed, which isReconnecting
            // counts as reconnecting. Every other case ends the session.
            if (isNetworkConnected && isAutoRetryAllowed) {
                setConferenceState(ConferenceState.Failed(error))
            } else {
                // The scope runs on background threads, so the dialog is shown on Main, and it
                // is shown before the state becomes Closing.
                withContext(Dispatchers.Main) {
                    sessionListener.showDialog(error)
                }
                setConferenceState(ConferenceState.Closing)
            }
        }
    }

    override fun onCommunicationChannelClosed2() {
        scope.launch {
            if (LogSettings.isEnabled) {
                Log.i(
                    "${this@BaseConference.javaClass.simpleName}-${System.identityHashCode(this@BaseConference)}",
                    "onCommunicationChannelClosed() called."
                )
            }
            // Only sets the flag. Any move to Idle happens in the combine block, once all three
            // flags are true.
            communicationClosedFlow.value = true
        }
    }

    override val preferences: CommunicationChannelMediator
        get() = communicationChannel as CommunicationChannelMediator

    override fun onMediaChannelClosed2() {
        scope.launch {
            if (LogSettings.isEnabled) {
                Log.i(
                    "${this@BaseConference.javaClass.simpleName}-${System.identityHashCode(this@BaseConference)}",
                    "onMediaChannelClosed() called."
                )
            }
            mediaClosedFlow.value = true
        }
    }

    val conferenceState: ConferenceState
        get() = conferenceStateFlow.value

    override val state: StateFlow<ConferenceState>
        get() = conferenceStateFlow

    /**
     * True only in the Joining state; the primary-server timer checks this before it marks a
     * failure.
     */
    override val isActive: Boolean
        get() = conferenceState == ConferenceState.Joining

    override val config: DetermineMediaServerEvent
        get() = checkNotNull(mediaConnection)

    override val name: String
        get() = checkNotNull(userToken)

    override val session: RoomConfig
        get() = zcConfig

    /**
     * Only logs, so the state is not changed when the secondary server goes down.
     */
    override fun onSecondaryMediaServerDown() {
        logError {"onSecondaryMediaServerDown() called."}
    }

    override fun onPrimaryMediaServerDown2() {
        scope.launch {
            if (LogSettings.isEnabled) {
                Log.e(
                    "${this@BaseConference.javaClass.simpleName}-${System.identityHashCode(this@BaseConference)}",
                    "onPrimaryMediaServerDown() called."
                )
            }
            // The 10-second wait lets a recovery happen first. If the state leaves Joining during
            // the wait, for example to Closing, nothing is set.
            delay(10.seconds)
            if (this@BaseConference.isActive) {
                setConferenceState(ConferenceState.Failed(MediaServerError("Primary media server corresponding to the audio/video conference failed.")))
            }
        }
    }

    val isReconnecting: Boolean
        get() = conferenceState == ConferenceState.Connecting || conferenceState is ConferenceState.Failed


    /**
     * Public and called from the scope. StateFlow skips a value equal to the current one, so
     * setting the same state again does not notify collectors.
     */
    fun setConferenceState(state: ConferenceState) {
        logDebug { "setConferenceState() called with state=$state" }
        conferenceStateFlow.value = state
    }

    /**
     * True in Closing or Idle, the states in which the session is ending or has ended.
     */
    override val isEnabled: Boolean
        get() = conferenceState == ConferenceState.Closing || conferenceState == ConferenceState.Idle

    override fun setListener(disposable: Disposable2) {
        disposableContainer?.disposables?.add(disposable)
    }

    init {
        // Emits again whenever any one of the three flags changes, and each time reports whether
        // all three are true.
        combine(userDeletedFlow, communicationClosedFlow, mediaClosedFlow) { userDeleted, communicationChannelClosed, mediaChannelClosed ->
            logDebug { "combine() emitted with userDeleted=$userDeleted, communicationChannelClosed=$communicationChannelClosed, " +
                "medialChannelClosed=$mediaChannelClosed" }
            return@combine userDeleted && communicationChannelClosed && mediaChannelClosed
        }.onEach {
            // A false value changes nothing, so this block can only ever move the state to Idle.
            if (it) setConferenceState(ConferenceState.Idle)
        }.launchIn(scope)
    }

    suspend fun determineMediaServer(
        onSuccess: suspend (ApiResult.Success<String>) -> Unit,
        onError: suspend (ApiResult.Failure) -> Unit
    ) {
        // The presenter's label goes into the payload as the stream URI.
        val uri = sessionListener.label
        val when1 =
            MonitorParameters(info = "DETERMINE_MEDIA_SERVER")
        var urlPath: String = zcConfig.getString(R.string.room_determine_media_server)
        // The resource template is filled with the room id first and the user id second.
        urlPath = urlPath.format(zcConfig.roomDetails.roomId, zcConfig.userDetails.userId)
        val verificationPayload: VerificationPayload =
            createVerificationPayload(zcConfig)
        // The verification payload's random number is also sent as cpCode, so the two values in
        // the request match.
        val key = verificationPayload.randomNumber
        val event = ClientEventPayload(
            zcConfig.serviceIdentifier.id,
            zcConfig.roomDetails.roomId,
            PayloadData(
                cpCode = key,
                event = EventType(
                    TaskEvent(EventName("DETERMINE_MEDIASERVER")),
                    EventSource(EventCategory("determine_mediaserver", "SERVER")),
                    StreamDetails(streamUri = StreamUri(uri))
                )
            ),
            verificationPayload
        ).toJson()
        // The headers are a flat list of alternating names and values, spread into the vararg of
        // request below.
        val headers = arrayOf(
            "serviceId", zcConfig.serviceIdentifier.id,
            "userToken", zcConfig.userDetails.token,
            "Accept", "*/*",
            "user-agent",
            "ExampleMeet_Android_SDK/V2_8_10 (Android ${Build.VERSION.RELEASE}; ${Build.MANUFACTURER}, ${Build.MODEL};)"
        )
        val result = ApiRequester.request(
            when1,
            repository,
            urlPath,
            2,
            event,
            *headers
        )
        // Only Success and Failure are handled; the callback is awaited before this function
        // returns.
        when (result) {
            is ApiResult.Success -> onSuccess(result)
            is ApiResult.Failure -> onError(result)
        }
    }

    suspend fun getRoomDetails(
        onSuccess: suspend () -> Unit,
        onError: suspend (ApiResult.Failure) -> Unit
    ) {
        val whenRooDetails = MonitorParameters(info = "INIT_ROOM")
        var urlPath: String = zcConfig.getString(R.string.get_room)
        urlPath = urlPath.format(zcConfig.roomDetails.roomId)

        val result = ApiRequester.request(
            whenRooDetails,
            repository,
            urlPath,
            1,
            null,
            *HeaderGenerator.createHeaders(zcConfig)
        )
        if (result is ApiResult.Success<*>) {
            // A null or non-String body, or malformed JSON, throws here. The exception reaches the
            // caller and onError is not called.
            val roomAction = JsonSettingsKt.JSON.decodeFromString<RoomAction>(result.data!! as String)
            this@BaseConference.roomCount =
                roomAction.webSocket?.let { it.toIntOrNull() } ?: 2
            // getUserDetails runs only after the room count is stored, and onSuccess is passed on,
            // so it fires only when both requests succeed.
            getUserDetails(onSuccess, onError)
        } else if (result is ApiResult.Failure) {
            onError(result)
        }
    }

    suspend fun getUserDetails(onSuccess: suspend () -> Unit, onError: suspend (ApiResult.Failure) -> Unit) {
        val userID = zcConfig.userDetails.userId.toString()
        val whenUpdateUser = MonitorParameters(info = "GET_USER_DATA")
        var urlPath: String = zcConfig.getString(R.string.room_update_user)
        urlPath = urlPath.format(zcConfig.roomDetails.roomId, userID)
        val result = ApiRequester.request(
            whenUpdateUser,
            repository,
            urlPath,
            1,
            null,
            *HeaderGenerator.createHeaders(zcConfig)
        )
        if (result is ApiResult.Success<*>) {
            // This is a two-step decode: the response's userId field is itself a JSON string,
            // which is decoded as a User whose appProperty becomes the token.
            val userId = JsonSettingsKt.JSON.decodeFromString<UserIdResponse>(result.data!! as String).userId
            this@BaseConference.userToken = JsonSettingsKt.JSON.decodeFromString<User>(userId).appProperty
            onSuccess()
        } else if (result is ApiResult.Failure) {
            onError(result)
        }
    }

    /**
     * Uses the same user URL as getUserDetails, with a different request code.
     */
    suspend fun quitUser(onComplete: () -> Unit) {
        val userID = zcConfig.userDetails.userId.toString()
        val whenUpdateUser = MonitorParameters(info = "ROOM_EXIT")
        var urlPath: String = zcConfig.getString(R.string.room_update_user)
        urlPath = urlPath.format(zcConfig.roomDetails.roomId, userID)
        val result = ApiRequester.request(
            whenUpdateUser,
            repository,
            urlPath,
            4,
            null,
            *HeaderGenerator.createHeaders(zcConfig)
        )
        // onComplete runs on both Success and Failure, so leaving the room goes ahead even when
        // the request fails.
        if (result is ApiResult.Success<*> || result is ApiResult.Failure) {
            onComplete()
        }
    }

    companion object {

        const val NONE: Int = 0
    }
}
