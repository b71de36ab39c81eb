package unnamed;
import kotlinx.coroutines.flow.Flow;
import javax.xml.transform.ErrorListener;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.RequestBody;

import android.util.Log;

import com.zoho.showtime.viewer.R;

import java.util.concurrent.TimeUnit;

/**
 * Transaction session that runs over a server-sent-event stream. register() must be called before
 * the other methods, because it sets mediator and sseChannel.
 */
public final class SseRealtimeChannel implements TransactionSession {
    public SessionHost mediator;
    public SseChannel sseChannel;

    @Override
    public Disposable2 startTransaction(Observable<ServerEvent> source, Observable<ServerEvent> events, boolean retry, Function1<? super Throwable, Unit> onError) {
        FileLogger.Companion fileLogger = FileLogger.INSTANCE;
        boolean sseRealtimeChannelTag = FileLogger.sseRealtimeChannelTag;
        if (FileLogger.debugEnabled && sseRealtimeChannelTag) {
            TaggedLog.log(SseRealtimeChannel.class.getSimpleName(), "-", System.identityHashCode(this), "listenForPing :: invoked");
            FileLogger.Companion loggerAfterLog = FileLogger.INSTANCE;
        }
        // The argument is the ping event's type string, which comes from ChannelDataMapper. The
        // pong URL depends only on the session's service org and event id.
        Function1<String, Unit> sendPong = new Function1<String, Unit>() {
            @Override
            public Unit invoke(String incomingTransactionId) {
                SessionHost mediator = SseRealtimeChannel.this.mediator;
                ErrorCallback errorCallback = new ErrorCallback(onError);
                PongResponseHandler responseHandler = new PongResponseHandler(SseRealtimeChannel.this, retry);
                MonitorParameters monitorParameters = new MonitorParameters(null, "PING_PONG", 5);
                String urlFormat = mediator.getSession().resolveString(R.string.room_send_pong_for_ping);
                // The arguments fill the format string in order: service org first, then event id.
                String pongUrl = StringFormatKt.format(
                        new Object[]{mediator.getSession().orgInfo.serviceOrg, mediator.getSession().eventInfo.eventId},
                        2, urlFormat, "format(format, *args)");
                String[] headers = RequestHeaders.fromSession(mediator.getSession());
                long eventId = mediator.getSession().eventInfo.eventId;
                EventIdKey eventKey = new EventIdKey(eventId);
                RequestScope requestScope = mediator.getRequestScope();
                // The executor sends the request on construction.
                new ApiExecutor(monitorParameters, pongUrl, headers, eventKey, null, null, retry, null,
                        requestScope, null, errorCallback, responseHandler, 21984);
                return Unit.INSTANCE;
            }
        };

        PingEventFilter pingFilter = PingEventFilter.INSTANCE;
        PredicateAdapter pingPredicate = new PredicateAdapter(pingFilter, 1);
        Observable pings = new FilteringObservable<>(events, pingPredicate);
        ChannelDataMapper mapper = ChannelDataMapper.INSTANCE;
        // flatMap turns each ping into one string emission. subscribeOn puts the subscription on
        // the IO scheduler, and any stream error goes to onError.
        return pings.flatMap(new FlatMapFunctionAdapter(mapper, 0))
                .subscribeOn(Schedulers.IO)
                .subscribe(new ConsumerAdapter(sendPong, 1), new ErrorConsumerAdapter(onError, 0));
    }

    @Override
    public Disposable2 startNamedTransaction(
            Observable<ServerEvent> source,
            String transactionId, Integer timeout,
            Function1<? super Throwable, Unit> onError,
            Function1<? super String, Unit> onResult
    ) {
        SseChannel channel = this.sseChannel;
        // A channel that is not Connected is reported through onError, but this does not abort.
        // The subscription below is still set up.
        if (!Intrinsics.areEqual(channel.stateFlow.getValue(), ChannelState.Connected.INSTANCE)) {
            ChannelFailure failure = new ChannelFailure.Default(0, 1, null);
            failure.withDetails("Transaction message may not be received.");
            ResultException resultException = new ResultException(failure);
            ((ErrorListener) onError).invoke(resultException);
        }
        // Only events whose id equals transactionId and whose parsed status is not ACK get
        // through.
        Observable transactionEvents = TransactionSession.DefaultImpls.createFlow(this, source, transactionId);
        TransactionEventFilter transactionFilter = new TransactionEventFilter(transactionId);
        EventPredicateAdapter transactionPredicate = new EventPredicateAdapter(transactionFilter, 1);
        FilteringObservable filtered = new FilteringObservable<>(transactionEvents, transactionPredicate);
        Observable wrapped = new WrappingObservable<>(filtered);
        // The timeout is in seconds and defaults to 90 when null.
        long currentTimeoutSeconds = (timeout != null) ? timeout.intValue() : 90L;
        TimeUnit unit = TimeUnit.SECONDS;
        Observable timedEvents = wrapped.debounce(currentTimeoutSeconds);
        EventTypeSelector selector = EventTypeSelector.INSTANCE;
        MapFunctionAdapter responseMapper = new MapFunctionAdapter(selector, 0);
        // Each event is reduced to its response payload before it reaches onResult.
        Observable responses = new MappingObservable<>(timedEvents, responseMapper).subscribeOn(Schedulers.IO);
        ResultConsumerAdapter resultConsumer = new ResultConsumerAdapter(onResult, 0);
        Function1<Throwable, Unit> onFailure = new Function1<Throwable, Unit>() {
            @Override
            public Unit invoke(Throwable throwable) {
                FileLogger.Companion fileLogger = FileLogger.INSTANCE;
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
        Disposable2 disposable = responses.subscribe(resultConsumer, new SwitchCallback(onFailure, 1));
        // The subscription is tied to the mediator and is also returned to the caller.
        ZcExtensionsKt.attachToMediator(disposable, mediator);
        return disposable;
    }

    /** Stops the event source when the channel is connected; returns whether it was stopped. */
    @Override
    public boolean isConnected() {
        SseChannel channel = this.sseChannel;
        // Nothing happens unless the channel is Connected and has an event source. Only then is
        // true returned.
        if (Intrinsics.areEqual(channel.stateFlow.getValue(), ChannelState.Connected.INSTANCE)) {
            FileLogger.Companion fileLogger = FileLogger.INSTANCE;
            if (FileLogger.debugEnabled) {
                Log.w(SseChannel.class.getSimpleName() + "-" + Integer.valueOf(System.identityHashCode(channel)),
                        "Stopping SseChannel..!");
                FileLogger.Companion loggerAfterLog = FileLogger.INSTANCE;
            }
            SseEventSource eventSource = channel.eventSource;
            if (eventSource != null) {
                HttpCall call = eventSource.call;
                // The call is canceled only if it exists and is not already canceled, so repeated
                // calls do not cancel twice.
                if (call != null && !call.canceled) {
                    eventSource.call.cancel();
                }
                // The listener is cleared even when the call was already canceled.
                channel.listener = null;
                return true;
            }
        }
        return false;
    }

    @Override
    public Observable getStateFlow() {
        MutableStateFlow<ChannelState> stateFlow = sseChannel.stateFlow;
        EmptyContext context = EmptyContext.INSTANCE;
        FlowPublisher publisher = new FlowPublisher(context, stateFlow);
        return new PublisherObservable<>(publisher);
    }

    @Override
    public void observe(Function1<? super ServerEvent, Unit> channelDataConsumer) {
        Object sseSubject = sseChannel.sseSubject$delegate.getValue();
        Intrinsics.checkNotNullExpressionValue(sseSubject, "<get-sseSubject>(...)");
        Disposable2 disposable = ZcExtensionsKt.subscribeLogged((EventSubject) sseSubject, channelDataConsumer);
        ZcExtensionsKt.attachToMediator(disposable, mediator);
    }

    @Override
    public void register(SessionHost mediator, MutableStateFlow<ChannelState> stateFlow) {
        Intrinsics.checkNotNullParameter(mediator, "mediator");
        this.mediator = mediator;
        String urlFormat = mediator.getSession().getString(R.string.room_sse_event_stream);
        // The order must match the placeholders in the format string: dsc, session id, service
        // org, event id, location uid.
        Object[] formatArgs = new Object[5];
        formatArgs[0] = mediator.getSession().credentialManager.getDsc();
        formatArgs[1] = mediator.getSession().state.sessionId;
        formatArgs[2] = mediator.getSession().orgInfo.serviceOrg;
        formatArgs[3] = mediator.getSession().eventInfo.eventId;
        formatArgs[4] = mediator.getSession().eventInfo.locUid;
        String sseEndPoint = StringFormatKt.format(formatArgs, 5, urlFormat, "format(format, *args)");
        SseChannel channel = new SseChannel(sseEndPoint, stateFlow);
        this.sseChannel = channel;
        HttpRequest.Builder requestBuilder = new HttpRequest.Builder();
        requestBuilder.url(sseEndPoint);
        HttpRequest request = new HttpRequest(requestBuilder);
        channel.log("SseChannel :: \n" + sseEndPoint + "\n" + request);
        channel.listener = new SseListener(channel);
        HttpClient.Builder clientBuilder = new HttpClient.Builder();
        TimeUnit unit = TimeUnit.SECONDS;
        // Connect and read both time out after 60 seconds. Failed connections are retried by the
        // client.
        clientBuilder.connectTimeout(60L, unit);
        clientBuilder.readTimeout(60L, unit);
        FileLogger.Companion fileLogger = FileLogger.INSTANCE;
        FileLogger.Companion otherLogger = FileLogger.INSTANCE;
        clientBuilder.retryOnConnectionFailure = true;
        HttpClient client = new HttpClient(clientBuilder);
        SseListener listener = channel.listener;
        (channel.eventSource = new SseEventSource(request, listener)).connect(client);
    }

    @Override
    public void sendMessage(Observable<ServerEvent> source, ApiExecutor apiExecutor) {
        Intrinsics.checkNotNullParameter(apiExecutor, "apiExecutor");

        RequestHelperT.requester.execute(apiExecutor);
    }

    @Override
    public Object awaitResponse(
            MonitorParameters monitorParameters,
            RequestBody payload,
            Flow<ServerEvent> incomingEvents,
            Continuation<? super ConferenceResult<ConferenceResponse>> continuation
    ) {
        throw new UnsupportedOperationException(
                "The awaitData interface is supported only when the communication channel is configured with the communicationMode=" +
                        ConnectionType.WEBSOCKET
                + "."
        );
    }

    @Override
    public Object awaitResult(
            MonitorParameters monitorParameters, RequestBody payload,
            Flow<ServerEvent> incomingEvents,
            Continuation<? super ConferenceResult<ConferenceResponse>> continuation
    ) {
        throw new UnsupportedOperationException(
                "The awaitAck interface is supported only when the communication channel is configured with the communicationMode=" +
                ConnectionType.WEBSOCKET
                + "."
        );
    }

}
