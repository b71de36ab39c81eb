/*
 * Connects to a server over one of two channel implementations, chosen by the ordinal of the
 * connection type, and routes incoming server events into three subjects: media, message and
 * plugin. The constructor stores the chosen channel in a not-null delegate. It then registers the
 * channel with the mediator and the shared connection-state flow, which ObserveChannelStateJob
 * also watches. Outgoing requests go through the channel together with the subject that is handed
 * to it for the answer. Observers read events back by filtering the subjects or by parsing them.
 * The channel must be set before any read of it, and the constructor sets it before calling
 * register.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.Subject;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.properties.Delegates;
import kotlin.properties.ReadWriteProperty;
import kotlin.text.StringsKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.reactive.ReactiveFlowKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlin.Pair;
import kotlin.Triple;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.Objects;

/**
 * Channel manager that dispatches server events to the media, message and plugin subjects.
 */
public final class ChannelManager implements SessionListener, ChannelApi {
    /**
     * Host passed to register and to attachToMediator, which receives the subscriptions made by
     * sendMessage and subscribeToEvents; EventResponseHandler also reads its repository.
     */
    public final SessionHost mediator;
    public final ConnectionType communicationMode;
    public final ChannelListener listener;
    public final CoroutineScope coroutineScope;
    /**
     * Shared with the channel through register. It starts at Connecting and close sets it to
     * Closed; isOpen is true only while it holds Connected.
     */
    public final MutableStateFlow<ConnectionState> connectionState;
    /**
     * Holds the channel. Reading it before the constructor sets it throws IllegalStateException,
     * as Delegates.notNull does.
     */
    public final ReadWriteProperty<Object, TransactionSession> channelHolder$delegate;
    /**
     * These three delegates produce the media, message and plugin subjects through LazyValue, each
     * from its matching factory.
     */
    public final LazyValue mediaEventSubject$delegate;
    public final LazyValue messageEventSubject$delegate;
    public final LazyValue pluginEventSubject$delegate;
    /**
     * Built once in the constructor; invoking it with a server event pushes that event into one of
     * the three subjects.
     */
    public final ChannelManager.EventDispatcher eventDispatcher;
    public Disposable pendingJob;
    /**
     * Latest subscription made by subscribeToEvents.
     */
    public Disposable subscription;
    public boolean isRetrying;
    /**
     * Set by close; nothing in this class clears it.
     */
    public boolean closed;

    public final TransactionSession getChannelInterface() {
        // Passes the metadata at index 0 of $$delegatedProperties; a read before the constructor's
        // setValue throws.
        return this.channelHolder$delegate.getValue(this, $$delegatedProperties[0]);
    }

    /** Event subject for the media events. */
    public final Subject<ServerEvent> getMediaEventSubject() {
        Object value = this.mediaEventSubject$delegate.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-mediaEventSubject>(...)");
        return (Subject<ServerEvent>) value;
    }

    public final Subject<ServerEvent> getMessageEventSubject() {
        Object value = this.messageEventSubject$delegate.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-messageEventSubject>(...)");
        return (Subject<ServerEvent>) value;
    }

    public final Subject<ServerEvent> getPluginEventSubject() {
        Object value = this.pluginEventSubject$delegate.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-pluginEventSubject>(...)");
        return (Subject<ServerEvent>) value;
    }

    @Override
    public final void execute(ApiRequest2 apiExecutor) {
        Intrinsics.checkNotNullParameter(apiExecutor, "apiExecutor");
        // The answer for a request with usesMessageChannel goes on the message subject, and for
        // any other request on the media subject; the chosen subject is handed to the channel
        // along with the request.
        this.getChannelInterface().sendMessage(apiExecutor.usesMessageChannel ? this.getMessageEventSubject() : this.getMediaEventSubject(), apiExecutor);
    }

    @Override
    public final void close() {
        // The flag is set before the state becomes Closed, so code reacting to Closed already sees
        // closed as true.
        this.closed = true;
        this.getChannelInterface().isConnected();
        // From here on, isOpen returns false.
        this.connectionState.setValue(ConnectionState.Closed.INSTANCE);
    }

    /**
     * Observes the plugin events whose type matches the given id, as (id, response) pairs.
     */
    @Override
    public final Flowable<Pair<String, String>> observeEvents(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        // Matching is on the event's type, not its id. MatchesIdFilter compares the id argument
        // with ServerEvent.type, while the emitted pair carries event.id and event.response.
        Subject<ServerEvent> subject = this.getPluginEventSubject();
        MatchesIdFilter idFilter = new MatchesIdFilter(id);
        Observable<ServerEvent> filtered = subject.filter(event -> (Boolean) idFilter.invoke(event));
        ToPairMapper toPair = ToPairMapper.INSTANCE;
        // Subscription happens on the IO scheduler. With BUFFER, every event that a slow
        // downstream has not yet requested is kept, with no bound.
        return filtered.map(event -> (Pair<String, String>) toPair.invoke(event)).subscribeOn(Schedulers.io()).toFlowable(BackpressureStrategy.BUFFER);
    }

    /**
     * Subscribes the event listener to the events of the message subject.
     *
     * @param eventListener the event listener to subscribe.
     */
    @Override
    public final void subscribeToEvents(EventListener eventListener) {
        // Only the message subject feeds this pipeline, so media and plugin events never reach the
        // event listener here.
        Subject<ServerEvent> subject = this.getMessageEventSubject();

        /** Parses a server event and resolves its event kind from the module or action type. */
        final class ResponseParser extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object o) {
                ServerEvent event = (ServerEvent) o;
                Intrinsics.checkNotNullParameter(event, "it");
                // The raw response text is parsed. Its message-event metadata decides the kind,
                // and its responseString becomes the text passed on.
                ConferenceResponse response = ConferenceResponse.Companion.parse(event.response);
                EventType metadata = response.messageEvent;
                NamedEnum kind = null;
                // A module type takes priority. A module event name that matches a ModuleEventType
                // name, ignoring case, breaks out of this block, so the action lookup runs only
                // when there is no module type or no match. For example, a module event spelled as
                // a constant's name in lower case still matches that constant.
                resolve: {
                    if (metadata != null) {
                        ModEvent module = metadata.modEvent;
                        int actionIndex = 0;
                        if (module != null) {
                            String moduleType = module.event;
                            if (moduleType != null) {
                                ModuleEventType[] moduleTypes = ModuleEventType.values();
                                int length = moduleTypes.length;
                                int moduleIndex = 0;
                                while (true) {
                                    ModuleEventType match;
                                    if (moduleIndex < length) {
                                        match = moduleTypes[moduleIndex];
                                        if (!StringsKt.equals(match.name(), moduleType, true)) {
                                            moduleIndex++;
                                            continue;
                                        }
                                    } else {
                                        // No constant matched, so match stays null and the break
                                        // below leaves the loop for the action lookup.
                                        match = null;
                                    }
                                    if (match != null) {
                                        kind = match;
                                        break resolve;
                                    }
                                    break;
                                }
                            }
                        }
                        // The action type is matched the same way, ignoring case, against
                        // RoomEventType names. The first matching constant is taken, and kind
                        // stays null if none matches.
                        TaskEvent action = metadata.taskEvent;
                        if (action != null) {
                            String actionType = action.event;
                            if (actionType != null) {
                                RoomEventType[] actionTypes = RoomEventType.values();
                                int length = actionTypes.length;
                                for (; actionIndex < length; actionIndex++) {
                                    RoomEventType candidate = actionTypes[actionIndex];
                                    if (StringsKt.equals(candidate.name(), actionType, true)) {
                                        kind = candidate;
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
                String message = response.responseString;
                if (kind == null) {
                    ZcExtensionsKt.logDebug(ChannelManager.this, () -> "subscribeToEvents :: unknown event type :: " + event.response);
                }
                // Only action kinds reach onSessionEvent; module kinds reach only the event
                // listener later.
                if (kind instanceof RoomEventType) {
                    ChannelManager.this.listener.onSessionEvent(kind);
                }
                // An ACK without message text is not logged. A non-ACK response without text is
                // logged but still passed on.
                if (response.status != Status2.ACK && message == null) {
                    ZcExtensionsKt.logDebug(ChannelManager.this, () -> "subscribeToEvents :: no message :: " + event.response);
                }
                // The triple holds the kind, the message text and the parsed response; the filters
                // below rely on the first being the kind and the third the response.
                return new Triple<>(kind, message, response);
            }

            public ResponseParser() {
                super(1);
            }
        }

        ResponseParser parser = new ResponseParser();
        Observable<Triple> mapped = subject.map(event -> (Triple) parser.invoke(event));
        HasPayloadFilter payloadFilter = HasPayloadFilter.INSTANCE;
        // Dropping null kinds here keeps the non-null check in EventResponseHandler from failing.
        Observable<Triple> withPayload = mapped.filter(request -> (Boolean) payloadFilter.invoke(request));
        NotAckFilter notAckFilter = NotAckFilter.INSTANCE;
        // ACK responses are dropped, so only full answers reach the handler; the chain subscribes
        // on the IO scheduler.
        Observable<Triple> observable = withPayload.filter(request -> (Boolean) notAckFilter.invoke(request)).subscribeOn(Schedulers.io());
        EventResponseHandler handler = new EventResponseHandler(eventListener, this);
        ErrorLogger errorLogger = ErrorLogger.INSTANCE;
        // Errors go to ErrorLogger. The subscription is stored in the field, where a second call
        // replaces the stored reference, and is handed to the mediator.
        ZcExtensionsKt.attachToMediator(this.subscription = observable.subscribe(handler::invoke, errorLogger::invoke), this.mediator);
    }

    /**
     * Sends a message over the media event subject.
     */
    @Override
    public final void sendMessage(
            String message,
            Integer retriesCount,
            kotlin.jvm.functions.Function1<? super Throwable, Unit> onServerAck,
            kotlin.jvm.functions.Function1<? super String, Unit> onSuccess) {
        // The transaction runs over the media subject with the caller's retry count and callbacks;
        // the returned Disposable is passed to attachToMediator.
        Disposable subscription = this.getChannelInterface().startNamedTransaction(this.getMediaEventSubject(),
                message, retriesCount,
                (kotlin.jvm.functions.Function1) onServerAck, (kotlin.jvm.functions.Function1) onSuccess);

        ZcExtensionsKt.attachToMediator(subscription, this.mediator);
    }

    /**
     * Sends a message and awaits its result on the message event subject.
     */
    @Override
    public final Object sendMessageAsync(
            MonitorParameters requestModel,
            RequestBody message,
            Continuation<? super ApiResult<ConferenceResponse>> cont
    ) {
        // The message subject is turned into a Flow through a BUFFER Flowable, and the channel's
        // awaitData suspends on that Flow through cont until the result arrives.
        return this.getChannelInterface().awaitData(requestModel,
                message, ReactiveFlowKt.asFlow(this.getMessageEventSubject().toFlowable(BackpressureStrategy.BUFFER)), cont);
    }

    /**
     * Sends a message and awaits the response on the media event subject.
     */
    @Override
    public final Object receiveMediaEvents(
            MonitorParameters requestModel,
            RequestBody message,
            Continuation<? super ApiResult<ConferenceResponse>> cont
    ) {
        // Differs from sendMediaMessageAsync only in calling awaitAck instead of awaitData on the
        // media stream.
        return this.getChannelInterface().awaitAck(requestModel,
                message, ReactiveFlowKt.asFlow(this.getMediaEventSubject().toFlowable(BackpressureStrategy.BUFFER)), cont);
    }

    /**
     * Sends a message and awaits its result on the media event subject.
     */
    @Override
    public final Object sendMediaMessageAsync(
            MonitorParameters requestModel,
            RequestBody message,
            Continuation<? super ApiResult<ConferenceResponse>> cont
    ) {
        // Same as sendMessageAsync, but over the media subject.
        return this.getChannelInterface().awaitData(requestModel,
                message, ReactiveFlowKt.asFlow(this.getMediaEventSubject().toFlowable(BackpressureStrategy.BUFFER)), cont);
    }

    /** @return the communication mode that the channel uses. */
    @Override
    public final ConnectionType getCommunicationMode() {
        return this.communicationMode;
    }

    @Override
    public final void sendPluginEvent(final String message) {
        // Launches SendMessageCoroutine on coroutineScope with no-op callbacks and returns at
        // once, so the outcome of the send is not returned to the caller.
        NoOpSupplier noOpSupplier = NoOpSupplier.INSTANCE;
        NoOpLambda2 noOpLambda = NoOpLambda2.INSTANCE;
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) ->
                new SendMessageCoroutine(this, message, (kotlin.jvm.functions.Function2) noOpLambda, (kotlin.jvm.functions.Function0) noOpSupplier).invoke(continuation));
    }

    /** A transaction's message goes out on the media events; its ACK and response come back to the callbacks. */
    @Override
    public final void send(String message, Integer retriesCount, kotlin.jvm.functions.Function1<? super Throwable, ?> onServerAck, kotlin.jvm.functions.Function1<? super String, ?> onResponse) {
        // Goes straight to sendMessage, so the message goes out on the media subject.
        this.sendMessage(message, retriesCount, (kotlin.jvm.functions.Function1) onServerAck, (kotlin.jvm.functions.Function1) onResponse);
    }

    /** A conference request goes out over the channel; its answer comes on the media events. */
    @Override
    public final void send(ApiRequest2 request) {
        // Unlike execute, this always uses the media subject, whatever the value of
        // usesMessageChannel.
        this.getChannelInterface().sendMessage(this.getMediaEventSubject(), request);
    }

    /** The plugin events of one handle: the events whose type is the handle's id. */
    @Override
    public final Observable<ServerEvent> eventsFor(String handleId) {
        // Applies the same type filter as observeEvents, but returns the raw events with no
        // mapping, scheduler or backpressure.
        MatchesIdFilter idFilter = new MatchesIdFilter(handleId);
        return this.getPluginEventSubject().filter(event -> (Boolean) idFilter.invoke(event));
    }

    @Override
    public final boolean isOpen() {
        // Connecting and Closed both give false.
        return Intrinsics.areEqual(this.connectionState.getValue(), ConnectionState.Connected.INSTANCE);
    }

    /**
     * Creates a manager for a given connection type and listener.
     */
    public interface ChannelManagerFactory {
        /**
         * Creates a new instance of a ChannelManager with the specified communication mode and listener.
         */
        ChannelManager create(ConnectionType communicationMode, ChannelListener listener);
    }

    /** Routes each server event to the subject matching its type. */
    public final class EventDispatcher extends Lambda implements Function1 {
        @Override
        public final Object invoke(Object o) {
            ServerEvent event = (ServerEvent) o;
            Intrinsics.checkNotNullParameter(event, "it");
            String type = event.type;
            // Matching is exact and case-sensitive. Only the types Media and Message go to their
            // own subjects; any other type, including null or a lowercase media, goes to the
            // plugin subject.
            if (Intrinsics.areEqual(type, "Media")) {
                ChannelManager.this.getMediaEventSubject().onNext(event);
            } else if (Intrinsics.areEqual(type, "Message")) {
                ChannelManager.this.getMessageEventSubject().onNext(event);
            } else {
                ChannelManager.this.getPluginEventSubject().onNext(event);
            }
            return Unit.INSTANCE;
        }

        public EventDispatcher() {
            super(1);
        }
    }

    /**
     * Property metadata for channelInterface; index 0 is passed with every getValue and setValue
     * call on channelHolder$delegate.
     */
    public static final KProperty<Object>[] $$delegatedProperties;
    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl channelInterfaceProperty = new PropertyReference1Impl(ChannelManager.class, "channelInterface",
                "getChannelInterface()Lcom/zoho/showtime/conference/communication/channel/ChannelInterface;", 0);
        properties[0] = Reflection.property1(channelInterfaceProperty);
        $$delegatedProperties = properties;
    }

    public ChannelManager(
            SessionHost mediator,
            ConnectionType communicationMode,
            ChannelListener listener,
            CoroutineScope coroutineScope
    ) {
        // A null argument throws before any state is built.
        Intrinsics.checkNotNullParameter(mediator, "mediator");
        Intrinsics.checkNotNullParameter(communicationMode, "communicationMode");
        Intrinsics.checkNotNullParameter(listener, "listener");
        Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
        this.mediator = mediator;
        this.communicationMode = communicationMode;
        this.listener = listener;
        this.coroutineScope = coroutineScope;

        // The state starts as Connecting, as the channel connects once it is registered below (the
        // state observer accepts no other first state). The same flow is later handed to the channel in register.
        MutableStateFlow<ConnectionState> flow = StateFlowKt.MutableStateFlow(ConnectionState.Connecting.INSTANCE);
        this.connectionState = flow;
        this.channelHolder$delegate = Delegates.INSTANCE.notNull();
        this.mediaEventSubject$delegate = new LazyValue<>(MediaEventSubjectFactory.INSTANCE);
        this.messageEventSubject$delegate = new LazyValue<>(MessageEventSubjectFactory.INSTANCE);
        this.pluginEventSubject$delegate = new LazyValue<>(PluginEventSubjectFactory.INSTANCE);
        this.eventDispatcher = new EventDispatcher();
        // The observer starts before the channel exists. StateFlow conflates values, so a
        // collector can skip a state that is replaced quickly.
        FlowKt.launchIn(FlowKt.onEach(flow, new ObserveChannelStateJob(this,null)), coroutineScope);
        // Ordinal 0 gives SseRealtimeChannel and ordinal 1 gives WebSocketChannelHandler; any
        // other ordinal throws NoWhenBranchMatchedException.
        int ordinal = communicationMode.ordinal();
        Object channel;

        if (ordinal != 0) {
            if (ordinal != 1) {
                throw new NoWhenBranchMatchedException();
            }
            channel = new WebSocketChannelHandler();
        } else {
            channel = new SseRealtimeChannel();
        }

        // Must come before register below, because getChannelInterface throws until this is set.
        this.channelHolder$delegate.setValue(this, $$delegatedProperties[0], (TransactionSession) channel);

        // The channel receives the same flow that the observer above watches, so its state changes
        // reach ObserveChannelStateJob.
        this.getChannelInterface().register(mediator, flow);
    }
}
