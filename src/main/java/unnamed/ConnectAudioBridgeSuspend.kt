/*
 * Starts publishing local audio on an attached audio bridge. It checks that the session handle and
 * connection parameters exist, records `enabled` as the publishing state, subscribes to the
 * bridge's event stream and builds the plugin-init HTTP call. All state lives on the shared
 * AudioBridge: flag 1 blocks a second publish, and the bridge keeps the subscription's disposable.
 * On a detached bridge, the only effect is an error sent to the listener on the main dispatcher.
 */
package unnamed

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Publishes the audio stream on the audio bridge, or reports that the conference has been detached.
 */
internal class ConnectAudioBridgeSuspend(
    private val audioBridge: AudioBridge,
    private val enabled: Boolean,
) {
    suspend fun invoke(scope: CoroutineScope) {
        if (audioBridge.attached) {
            // A handle id of -1 or less means the session was never initialized. This check and
            // the next one throw to the caller rather than reporting through the listener.
            if (!(audioBridge.handleId > -1L)) {
                throw IllegalStateException("SessionId is not set. Make sure to call AudioConference.initAudioConference.")
            }
            if (audioBridge.configuredSessionConnectionParams == null) {
                throw IllegalStateException(
                    "InitConnectionEvent is not initialized. Make sure to call \nAudioConference.initAudioConference."
                        .replace("\n", "")
                )
            }
            // The listener must already be set; a null listener throws NullPointerException here,
            // before any state changes.
            val listener = audioBridge.listener!!
            // The already-published case is thrown and caught locally. A repeat call therefore
            // only logs, reports to the listener and returns, leaving flags and subscriptions
            // untouched.
            try {
                if (audioBridge.hasFlag(1)) {
                    throw IllegalStateException("Media stream has already been published.")
                }
            } catch (e: IllegalStateException) {
                e.printStackTrace()
                listener.onError(e.message, e.cause?.message)
                return
            }
            audioBridge.checkRecordAudioPermission(enabled)
            // All flags are cleared before flag 1 is set, so other flag bits from an earlier run
            // are dropped. Flag 1 sends the next call down the error path above.
            audioBridge.flags = 0
            audioBridge.addFlag(1)
            audioBridge.publishing = enabled
            // Events are filtered and mapped for this bridge, then observed on the Android main
            // thread; the bridge keeps the disposable.
            audioBridge.addDisposable(
                audioBridge.events
                    .filter(ConnectEventFilter(audioBridge))
                    .map(ConnectEventMapper(audioBridge))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(onNext = ConnectEventObserver(audioBridge))
            )

            // Sends the INIT_PLUGIN request that attaches the audio bridge publisher plugin.
            val conference = audioBridge.conference
            val handleId = audioBridge.handleId
            val pluginFlag = audioBridge.pluginFlag
            val callback = audioBridge.PublishCallback(PluginAttachHandler(audioBridge))
            val apiLogTag = conference.config().session.id.toString()
            val errorHandler = PluginErrorHandler(audioBridge)
            val logInfo = ApiLogInfo("AUDIOBRIDGE", "INIT_PLUGIN", 4)
            val config = conference.config()
            val requestMeta = RequestMeta.from(config)
            val endpointUrl = config.endpoint.url
            val userId = config.user.id
            val message = PluginMessage(
                RequestInfo(RequestName("INIT_PLUGIN"), null, 5),
                ActionWrapper(PluginAction("init_audiobridge_plugin_publisher", "SERVER")),
                PluginPayload(
                    handleId,
                    null,
                    PluginBody("AUDIOBRIDGE", requestMeta.version, null, pluginFlag, null, 1, null, null, 212),
                    2
                ),
                "AUDIOBRIDGE"
            )
            val request = ConferenceRequest(endpointUrl, userId, MessageEnvelope(null, null, message, 3), requestMeta)
            val urlFormat = conference.config()
                .getString(com.zoho.showtime.viewer.R.string.room_handle_user_media_connection)
            // The resource format takes the user id first and the session id second.
            val url = String.format(urlFormat, conference.config().user.id, conference.config().session.id)
            val headers = RequestHeaders.build(conference.config())
            ApiCall(
                logInfo,
                url,
                headers,
                request,
                conference.httpClient(),
                null,
                false,
                "InitPlugin-AudioBridge-$apiLogTag",
                conference.logger(),
                PluginResponseListener(callback),
                null,
                errorHandler,
                25504
            )
        } else {
            // The detached notice runs on the main dispatcher, the same thread the connect events
            // are observed on.
            withContext(Dispatchers.Main) {
                DetachedPublishNotice(audioBridge).invoke(this)
            }
        }
    }

    /** Runs on the main dispatcher. */
    class DetachedPublishNotice(
        private val audioBridge: AudioBridge,
    ) {
        fun invoke(scope: CoroutineScope) {
            val listener = audioBridge.listener
            listener?.onError("Cannot publish the media stream.", "AudioConference has already been detached.")
        }
    }
}
