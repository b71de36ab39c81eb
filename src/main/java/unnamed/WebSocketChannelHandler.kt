/*
 * Adapts a WebSocketChannel to the TransactionSession interface. register picks and connects the
 * channel, and every other method relies on the two lateinit fields it sets, so it has to run
 * first. Messages go out in two styles: Rx callbacks (sendMessage, startNamedTransaction,
 * listenForPing) and suspend functions (awaitAck, awaitData) that return a ResponseOutcome.
 * Replies are matched by parsing event.response into a ConferenceResponse. An ACK is matched by
 * clientMappingId and a final SUCCESS by transactionId, and each wait is capped at 90 seconds.
 */
package unnamed

import android.util.Log
import com.zoho.showtime.viewer.R
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.reactive.asPublisher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import unnamed.ApiResult as ResponseOutcome
import unnamed.SessionHost as Mediator
import unnamed.StateNotEqualLambda.INSTANCE as ConnectedStateFilter
import unnamed.ThrowingLambda.INSTANCE as StateEventMapper
import unnamed.Status2 as Status

class WebSocketChannelHandler : TransactionSession {
    /**
     * Both fields are assigned only in register; reading either one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var webSocketChannel: WebSocketChannel
    lateinit var mediator: Mediator

    override fun register(mediator: Mediator, connectionState: MutableStateFlow<ConnectionState>) {
        this.mediator = mediator
        // Only a count of exactly 1 selects WebSocketConnection; any other value, including 0,
        // selects WebSocketFallback.
        this.webSocketChannel = if (mediator.count == 1) WebSocketConnection() else WebSocketFallback()

        // The template's placeholders are filled in order: service id, room id, user id, then
        // token.
        val url = String.format(
            mediator.session.getString(R.string.room_web_socket_stream),
            mediator.session.serviceIdentifier.serviceId, mediator.session.roomDetails.roomId,
            mediator.session.userDetails.userId, mediator.session.userDetails.token
        )

        webSocketChannel.connect(url, connectionState)
    }

    /**
     * Closes the web socket when it is connected, as the SSE channel stops its event source under
     * this name (ChannelManager.close calls it); returns whether it was closed.
     */
    override fun isConnected(): Boolean {
        return webSocketChannel.disconnect()
    }

    override fun observe(channelDataConsumer: (ServerEvent) -> Unit) {
        // Every incoming message reaches channelDataConsumer, and the subscription is attached to
        // the mediator like the other subscriptions here.
        webSocketChannel.messages.subscribeLogged(channelDataConsumer)
            .attachToMediator(mediator)
    }

    override fun getStateFlow(): Observable<ConnectionState> {
        // Bridges the channel's coroutine state flow into an Rx Observable through a Reactive
        // Streams publisher, so that Rx chains such as sendMessage can merge it.
        return Observable.fromPublisher(webSocketChannel.stateFlow().asPublisher())
    }

    override fun startNamedTransaction(
        events: Observable<ServerEvent>,
        transactionId: String,
        timeoutSeconds: Int?,
        onError: ((Throwable) -> Unit)?,
        onSuccess: (String) -> Unit
    ): Disposable {
        // A closed channel throws here instead of calling onError, so callers must catch
        // ResultException themselves.
        if (!webSocketChannel.isOpen()) {
            throw ResultException(
                ErrorCode.ChannelFailure().apply {
                    withDetails("Transaction message may not be received.")
                }
            )
        }
        // Because && short-circuits, parse runs only on events with this transactionId, and ACK
        // replies for that id are skipped. take(1) ends the stream at the first other status. The
        // timeout defaults to 90 s when timeoutSeconds is null (null gives 90, 30 gives 30), and
        // onSuccess receives that event's response text.
        val disposable = createFlow(events, transactionId)
            .filter { event: ServerEvent ->
                event.id == transactionId && ConferenceResponse.parse(event.response).status != Status.ACK
            }
            .take(1)
            .timeout(timeoutSeconds?.toLong() ?: 90L, TimeUnit.SECONDS)
            .map(MessageSelector)
            .subscribeOn(Schedulers.io())
            .subscribe(onSuccess, { error: Throwable ->
                if (FileLogger.verboseEnabled) {
                    Log.e(
                        "${javaClass.simpleName}-${System.identityHashCode(this)}",
                        "Transaction failed for the transactionId: $transactionId; " +
                                "Error: ${error.message}"
                    )
                }

                // Errors arriving here include the TimeoutException raised by timeout.
                onError?.invoke(error)
            })
        // The returned disposable still lets the caller cancel early, even though the mediator
        // also holds it.
        disposable.attachToMediator(mediator)
        return disposable
    }

    override fun listenForPing(
        responses: Observable<ServerEvent>,
        pings: Observable<ServerEvent>,
        verbose: Boolean,
        onError: (Throwable) -> Unit
    ): Disposable {
        // Logging happens only when the verbose argument, traceEnabled and verboseEnabled are all
        // true.
        val logInvocation = verbose && FileLogger.traceEnabled
        if (FileLogger.verboseEnabled && logInvocation) {
            Log.d(
                "${WebSocketChannelHandler::class.java.simpleName}-${System.identityHashCode(this)}",
                "listenForPing :: invoked"
            )
        }

        // Each "ping" event triggers one pong send, and concatMap keeps pings in order. The
        // emitted type string itself is ignored. This subscription is returned but not attached to
        // the mediator, so the caller owns disposing it.
        pings.filter(PingFilter)
            .concatMap(PayloadMapper)
            .subscribeOn(Schedulers.io())
            .subscribe({
                // The reply body carries the current user's id, and its outcome goes to the
                // ping-specific handlers instead of listenForPing's onError.
                sendMessage(
                    MonitorParameters(null, "PING_PONG", 5), responses,
                    PongPayload(mediator.session.userDetails.userId), verbose,
                    PingErrorHandler(verbose), PingResponseHandler(this, verbose)
                )
            }, onError)
            .let {
                return it
            }
    }

    override fun sendMessage(events: Observable<ServerEvent>, apiExecutor: ApiRequest2) {
        // connection is force-unwrapped, so a request without one throws NullPointerException
        // before anything is sent.
        sendMessage(
            apiExecutor.connection!!, events, apiExecutor.payload, apiExecutor.logEnabled,
            apiExecutor.onError, ApiSuccessHandler(apiExecutor)
        )
    }

    fun sendMessage(
        params: MonitorParameters, events: Observable<ServerEvent>,
        body: RequestBody?, verbose: Boolean, onError: (Throwable) -> Unit,
        onSuccess: (String?) -> Unit
    ) {
        // With the channel closed, nothing is sent and onError receives a ChannelFailure.
        if (!webSocketChannel.isOpen()) {
            onError.invoke(
                ResultException(
                    ErrorCode.ChannelFailure().apply { withDetails("Message cannot be sent.") }
                )
            )
            return
        }

        // A null body returns silently, with neither callback invoked.
        if (body == null) {
            return
        }

        // This runs before the send, since it may rewrite the mapping id stored inside body.
        val clientMappingId = extractClientMappingId(body)

        // The send runs on an IO thread, and the callable's Boolean tells whether the channel
        // accepted the text.
        Observable.fromCallable(SendTextCallable(body, clientMappingId, this, params, verbose))
            .subscribeOn(Schedulers.io())
            .subscribe({ sent ->
                if (sent) {
                    // Without a mapping id no reply is awaited, so success is reported at once
                    // with null.
                    if (clientMappingId == null) {
                        onSuccess.invoke(null)
                    } else {
                        // Responses are watched together with events derived from connection state changes
                        Observable.merge(
                            events,
                            getStateFlow()
                                .filter(ConnectedStateFilter)
                                .map(StateEventMapper)
                        )
                            .filter(ServerEventIdPredicate(clientMappingId))
                            .take(1)
                            .timeout(90L, TimeUnit.SECONDS)
                            .subscribeOn(Schedulers.io())
                            .subscribe(
                                AckDataHandler(this, params, onSuccess), AcknowledgeFailureHandler(
                                    this, onError, clientMappingId
                                )
                            )
                            .attachToMediator(mediator)
                    }
                } else {
                    // A false result means the channel refused the text.
                    onError.invoke(
                        ResultException(
                            ErrorCode.ChannelFailure().apply { withDetails("Message may not be sent.") }
                        )
                    )
                }
            }, onError)
            .attachToMediator(mediator)
    }

    override suspend fun awaitData(
        params: MonitorParameters,
        body: RequestBody,
        events: Flow<ServerEvent>
    ): ResponseOutcome<ConferenceResponse> = withContext(Dispatchers.IO) {
        // Uses a two-step exchange: first the ACK for the mapping id, then the SUCCESS response
        // for the transaction id that the ACK reports.
        val result = awaitAck(params, body, events)
        // Failures pass through unchanged, and a success with null data (no mapping id) is
        // returned as is.
        if (result !is ResponseOutcome.Success) return@withContext result
        val response = result.data ?: return@withContext result
        // The ACK's transactionId must parse as an Int: "42" continues with 42, while null or
        // "abc" becomes a NetworkError.
        val transactionId =
            response.transactionId?.toIntOrNull() ?: return@withContext ResponseOutcome.Failure.NetworkError(
                Throwable(
                    "Response with status=${response.status} for the clientMappingId=" +
                            "${response.clientMappingId} contains invalid transactionId=" +
                            "${response.transactionId}."
                )
            )

        // The second wait collects the same events flow and has its own separate 90-second limit.
        return@withContext awaitTransactionResponse(this@WebSocketChannelHandler, params, transactionId, events)
    }

    override suspend fun awaitAck(
        params: MonitorParameters,
        body: RequestBody,
        events: Flow<ServerEvent>
    ): ResponseOutcome<ConferenceResponse> = withContext(Dispatchers.IO) {
        // The id is extracted before toJson, so any id written by extractClientMappingId is part
        // of the serialized text.
        val clientMappingId = extractClientMappingId(body)
        val text = body.toJson()

        notifyMediator(this@WebSocketChannelHandler)

        // send returning false means the socket would not take the text, which is reported as a
        // NetworkError whose cause names the closed connection.
        return@withContext if (!webSocketChannel.send(
                text, FileLogger.verboseEnabled
            )
        ) {
            ResponseOutcome.Failure.NetworkError(
                Throwable(
                    "Request cannot be completed.",
                    Throwable("Web socket connection closed.")
                )
            )
        } else if (clientMappingId == null) {
            // With no mapping id there is no ACK to wait for, so the result is a success carrying
            // null.
            ResponseOutcome.Success(null)
        } else {
            this@WebSocketChannelHandler.awaitAckResponse(
                this@WebSocketChannelHandler, params, clientMappingId, events
            )
        }
    }

    private suspend fun awaitTransactionResponse(
        handler: WebSocketChannelHandler,
        params: MonitorParameters, transactionId: Int, events: Flow<ServerEvent>
    ): ResponseOutcome<ConferenceResponse> {

        // first stops collecting at the first match, and withTimeoutOrNull yields null after 90 s,
        // which becomes the TimeoutException failure below. The transaction id is compared in its
        // string form, so 42 matches "42".
        val outcome: ResponseOutcome<ConferenceResponse>? = withTimeoutOrNull(90.seconds) {
            val response = events
                .map { ConferenceResponse.parse(it.response) }
                .first { it.status == Status.SUCCESS && it.transactionId == transactionId.toString() }
            ResponseOutcome.Success(response)
        }

        return outcome ?: ResponseOutcome.Failure.NetworkError(
            TimeoutException(
                "Response with status=${Status.SUCCESS} not received for the transactionId=$transactionId."
            )
        )
    }

    private suspend fun awaitAckResponse(
        handler: WebSocketChannelHandler,
        params: MonitorParameters, clientMappingId: Int, events: Flow<ServerEvent>
    ): ResponseOutcome<ConferenceResponse> {

        val response: ResponseOutcome<ConferenceResponse>? =
            withTimeoutOrNull(90.seconds) {
                // Same pattern as the transaction wait, but it matches status ACK against the
                // mapping id in string form.
                val ack = events
                    .map { ConferenceResponse.parse(it.response) }
                    .first { it.status == Status.ACK && it.clientMappingId == clientMappingId.toString() }
                ResponseOutcome.Success(ack)
            }

        return response
            ?: ResponseOutcome
                .Failure.NetworkError(
                    TimeoutException(
                        "Response with status=${Status.ACK} not received for the clientMappingId=$clientMappingId."
                    )
                )

    }

    /**
     * Only a ClientEventPayload yields an id; any other body gives null. When info is present, its
     * randomNumber overwrites request.clientMappingId on the body itself (1234 becomes "1234" and
     * then 1234). A non-numeric stored id gives null.
     */
    fun extractClientMappingId(body: RequestBody): Int? {
        return (body as? ClientEventPayload)?.let {
            it.info?.let { info -> it.request.clientMappingId = info.randomNumber.toString() }
            it.request.clientMappingId?.toIntOrNull()
        }
    }

    private fun notifyMediator(handler: WebSocketChannelHandler) {
        handler.mediator.repository
    }

}
