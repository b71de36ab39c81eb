/*
 * Server-sent events implementation of TransactionSession. register must run first: it stores the
 * mediator, builds the stream URL from session data, creates the SseChannel around the given state
 * flow and connects an SseEventSource through OkHttp. The other methods read sseChannel and
 * mediator. listenForPing answers filtered ping events by posting a pong request, and
 * startNamedTransaction waits under a timeout for one non-ACK event with a given id.
 * startNamedTransaction and observe hand their disposables to the mediator through
 * attachToMediator, while awaitData and awaitAck always throw UnsupportedOperationException.
 */
package unnamed;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.reactive.ReactiveFlowKt;
import kotlin.coroutines.EmptyCoroutineContext;
import org.reactivestreams.Publisher;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import android.util.Log;

import com.zoho.showtime.viewer.R;

import java.util.concurrent.TimeUnit;

public final class SseRealtimeChannel implements TransactionSession {
    /**
     * Set by register; the pong sender reads session data through it, and disposables are attached
     * to it.
     */
    public SessionHost mediator;
    /**
     * Created by register; holds the connection state flow, the event source and its listener.
     */
    public SseChannel sseChannel;

    @Override
    public Disposable listenForPing(Observable<ServerEvent> source, Observable<ServerEvent> events, boolean retry, Function1<? super Throwable, Unit> onError) {
        FileLogger.Companion fileLogger = FileLogger.INSTANCE;
        boolean sseRealtimeChannelTag = FileLogger.sseRealtimeChannelTag;
        // Logs only when debug output and the channel tag flag are both enabled.
        if (FileLogger.debugEnabled && sseRealtimeChannelTag) {
            LogUtils.debug(SseRealtimeChannel.class.getSimpleName(), "-", System.identityHashCode(this), "listenForPing :: invoked");
            FileLogger.Companion loggerAfterLog = FileLogger.INSTANCE;
        }
        // Runs once for each value PayloadMapper yields from a ping event, and sends one pong
        // request each time.
        Function1<String, Unit> sendPong = new Function1<String, Unit>() {
            @Override
            public Unit invoke(String incomingTransactionId) {
                SessionHost mediator = SseRealtimeChannel.this.mediator;
                ErrorCallback errorNotifier = new ErrorCallback(onError);
                // The ErrorCallback wrapper is adapted to the Function2 shape that the request
                // takes for errors.
                Function2<Object, Object, Object> errorCallback = errorNotifier::invoke;
                PingResponseHandler responseHandler = new PingResponseHandler(SseRealtimeChannel.this, retry);
                MonitorParameters monitorParameters = new MonitorParameters(null, "PING_PONG", 5);
                String urlFormat = mediator.getSession().getString(R.string.room_send_pong_for_ping);
                // Fills the pong URL template with the service id and then the room id, matching
                // the argument count of 2.
                String pongUrl = StringFormatKt.format(
                        new Object[]{mediator.getSession().serviceIdentifier.serviceId, mediator.getSession().roomDetails.roomId},
                        2, urlFormat, "format(format, *args)");
                String[] headers = RequestHeaders.fromSession(mediator.getSession());
                long eventId = mediator.getSession().userDetails.userId;
                // The pong body carries the user's id from the session.
                PongPayload eventKey = new PongPayload(eventId);
                MonitorDataManager requestScope = mediator.getRepository();
                // The executor sends the request on construction.
                new ApiRequest2(monitorParameters, pongUrl, headers, eventKey, null, null, retry, null,
                        requestScope, (UpdateListener) null, errorCallback, responseHandler, 21984);
                return Unit.INSTANCE;
            }
        };

        PingFilter pingFilter = PingFilter.INSTANCE;
        // Only events accepted by PingFilter lead to a pong, and flatMap lets PayloadMapper yield
        // zero or more values per event.
        Observable<ServerEvent> pings = events.filter(pingFilter::invoke);
        PayloadMapper mapper = PayloadMapper.INSTANCE;
        // Subscription happens on the io scheduler and each value triggers sendPong. An error
        // reaches onError and ends ping handling, and disposing the returned Disposable also stops
        // it.
        return pings.flatMap(mapper::invoke)
                .subscribeOn(Schedulers.io())
                .subscribe(sendPong::invoke, onError::invoke);
    }

    @Override
    public Disposable startNamedTransaction(
            Observable<ServerEvent> source,
            String transactionId, Integer timeout,
            Function1<? super Throwable, Unit> onError,
            Function1<? super String, Unit> onResult
    ) {
        SseChannel channel = this.sseChannel;
        // When the channel is not Connected, onError gets a ChannelFailure at once, yet the
        // subscription below is still made, so onError can be called again on a later failure.
        if (!Intrinsics.areEqual(channel.state.getValue(), ConnectionState.Connected.INSTANCE)) {
            ErrorCode failure = new ErrorCode.ChannelFailure(0, 1, null);
            failure.withDetails("Transaction message may not be received.");
            ResultException resultException = new ResultException(failure);
            onError.invoke(resultException);
        }
        Observable<ServerEvent> transactionEvents = createFlow(source, transactionId);
        // Keeps only events whose id equals transactionId and whose parsed status is not ACK;
        // take(1) then completes after the first such event.
        TransactionEventFilter transactionFilter = new TransactionEventFilter(transactionId);
        Observable<ServerEvent> filtered = transactionEvents.filter(event -> (Boolean) transactionFilter.invoke(event));
        Observable<ServerEvent> wrapped = filtered.take(1);
        // A null timeout means 90 seconds. With a timeout of 30, no matching event within 30
        // seconds raises a timeout error that onFailure handles.
        long currentTimeoutSeconds = (timeout != null) ? timeout.intValue() : 90L;
        Observable<ServerEvent> timedEvents = wrapped.timeout(currentTimeoutSeconds, TimeUnit.SECONDS);
        EventTypeSelector selector = EventTypeSelector.INSTANCE;
        // The matched event's response string is what onResult receives, and the subscription runs
        // on the io scheduler.
        Observable<String> responses = timedEvents.map(event -> (String) selector.invoke(event)).subscribeOn(Schedulers.io());
        Function1<Throwable, Unit> onFailure = new Function1<Throwable, Unit>() {
            @Override
            public Unit invoke(Throwable throwable) {
                FileLogger.Companion fileLogger = FileLogger.INSTANCE;
                // Failures are logged with the transaction id only when debug logging is on, and
                // are then passed to onError.
                if (FileLogger.debugEnabled) {
                    Log.e(
                            Strings2.concat(SseRealtimeChannel.this.getClass().getSimpleName(), "-",
                                    Integer.valueOf(System.identityHashCode(SseRealtimeChannel.this))),
                            "Transaction failed for the transactionId: " + transactionId + "; Error: " + throwable.getMessage()
                    );
                    FileLogger.Companion loggerAfterLog = FileLogger.INSTANCE;
                }
                if (onError != null) {
                    Intrinsics.checkNotNullExpressionValue(throwable, "it");
                    onError.invoke(throwable);
                }
                return Unit.INSTANCE;
            }
        };
        Disposable disposable = responses.subscribe(onResult::invoke, onFailure::invoke);
        // The subscription is attached to the mediator and is also returned to the caller.
        ZcExtensionsKt.attachToMediator(disposable, mediator);
        return disposable;
    }

    /** Stops the event source when the channel is connected; returns whether it was stopped. */
    @Override
    public boolean isConnected() {
        SseChannel channel = this.sseChannel;
        // Any state other than Connected returns false without touching the channel.
        if (Intrinsics.areEqual(channel.state.getValue(), ConnectionState.Connected.INSTANCE)) {
            FileLogger.Companion fileLogger = FileLogger.INSTANCE;
            if (FileLogger.debugEnabled) {
                Log.w(SseChannel.class.getSimpleName() + "-" + Integer.valueOf(System.identityHashCode(channel)),
                        "Stopping SseChannel..!");
                FileLogger.Companion loggerAfterLog = FileLogger.INSTANCE;
            }
            SseEventSource eventSource = channel.eventSource;
            // A connected channel with no event source also returns false. Otherwise the call is
            // cancelled unless it is already cancelled, the listener is cleared and true is
            // returned, even when the call was null.
            if (eventSource != null) {
                okhttp3.Call call = eventSource.call;
                if (call != null && !call.isCanceled()) {
                    eventSource.call.cancel();
                }
                channel.listener = null;
                return true;
            }
        }
        return false;
    }

    @Override
    public Observable<ConnectionState> getStateFlow() {
        MutableStateFlow<ConnectionState> stateFlow = sseChannel.state;
        EmptyCoroutineContext context = EmptyCoroutineContext.INSTANCE;
        // Converts the channel's MutableStateFlow to a Reactive Streams Publisher and then to an
        // Observable; as with any StateFlow, each new subscriber first gets the current state.
        Publisher<ConnectionState> publisher = ReactiveFlowKt.asPublisher(stateFlow, context);
        return Observable.fromPublisher(publisher);
    }

    @Override
    public void observe(Function1<? super ServerEvent, Unit> channelDataConsumer) {
        Object sseSubject = sseChannel.subject.getValue();
        Intrinsics.checkNotNullExpressionValue(sseSubject, "<get-sseSubject>(...)");
        // The channel's subject value must be non-null. The logged subscription is attached to the
        // mediator and not returned, so the caller gets no handle to stop it.
        Disposable disposable = ZcExtensionsKt.subscribeLogged((Observable<ServerEvent>) sseSubject, channelDataConsumer);
        ZcExtensionsKt.attachToMediator(disposable, mediator);
    }

    @Override
    public void register(SessionHost mediator, MutableStateFlow<ConnectionState> stateFlow) {
        Intrinsics.checkNotNullParameter(mediator, "mediator");
        this.mediator = mediator;
        String urlFormat = mediator.getSession().getString(R.string.room_sse_event_stream);
        // The stream URL template takes five values in this order: token, room id, service id,
        // room id again, and user id.
        Object[] formatArgs = new Object[5];
        formatArgs[0] = mediator.getSession().userDetails.token;
        formatArgs[1] = mediator.getSession().roomDetails.roomId;
        formatArgs[2] = mediator.getSession().serviceIdentifier.serviceId;
        formatArgs[3] = mediator.getSession().roomDetails.roomId;
        formatArgs[4] = mediator.getSession().userDetails.userId;
        String sseEndPoint = StringFormatKt.format(formatArgs, 5, urlFormat, "format(format, *args)");
        // Each call replaces sseChannel with a new channel bound to the given state flow.
        SseChannel channel = new SseChannel(sseEndPoint, stateFlow);
        this.sseChannel = channel;
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(sseEndPoint);
        Request request = requestBuilder.build();
        channel.log("SseChannel :: \n" + sseEndPoint + "\n" + request);
        // The listener is created before the event source, which reads it back from the channel.
        channel.listener = new SseListener(channel);
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        TimeUnit unit = TimeUnit.SECONDS;
        // The client allows 60 seconds to connect and 60 seconds between reads, and it retries on
        // connection failure.
        clientBuilder.connectTimeout(60L, unit);
        clientBuilder.readTimeout(60L, unit);
        FileLogger.Companion fileLogger = FileLogger.INSTANCE;
        FileLogger.Companion otherLogger = FileLogger.INSTANCE;
        clientBuilder.retryOnConnectionFailure(true);
        OkHttpClient client = clientBuilder.build();
        // The event source is stored on the channel before connect, so isConnected can later find
        // its call and cancel it.
        SseListener listener = channel.listener;
        (channel.eventSource = new SseEventSource(request, listener)).connect(client);
    }

    @Override
    public void sendMessage(Observable<ServerEvent> source, ApiRequest2 apiExecutor) {
        Intrinsics.checkNotNullParameter(apiExecutor, "apiExecutor");

        // After the null check, the executor is launched through the static ApiRequest2.launcher.
        ApiRequest2.launcher.launch(apiExecutor);
    }

    @Override
    public Object awaitData(
            MonitorParameters monitorParameters,
            RequestBody payload,
            Flow<ServerEvent> incomingEvents,
            Continuation<? super ApiResult<ConferenceResponse>> continuation
    ) {
        // Always throws; the message names ConnectionType.WEBSOCKET as the mode these calls need.
        throw new UnsupportedOperationException(
                "The awaitData interface is supported only when the communication channel is configured with the communicationMode=" +
                        ConnectionType.WEBSOCKET
                + "."
        );
    }

    @Override
    public Object awaitAck(
            MonitorParameters monitorParameters, RequestBody payload,
            Flow<ServerEvent> incomingEvents,
            Continuation<? super ApiResult<ConferenceResponse>> continuation
    ) {
        // Always throws UnsupportedOperationException, as awaitData does.
        throw new UnsupportedOperationException(
                "The awaitAck interface is supported only when the communication channel is configured with the communicationMode=" +
                ConnectionType.WEBSOCKET
                + "."
        );
    }

}
