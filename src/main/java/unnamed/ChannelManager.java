package unnamed;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Pair;
import androidx.databinding.BaseObservable;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.Objects;

/**
 * Channel manager that dispatches server events to the media, message and plugin subjects.
 */
public final class ChannelManager implements SessionListener, ChannelApi {
    public final SessionHost mediator;
    public final ConnectionType communicationMode;
    public final ChannelListener listener;
    public final CoroutineScope coroutineScope;
    public final FlowStateImpl connectionState;
    /**
     * Holds the channel chosen in the constructor. It has no value until that assignment.
     */
    public final NotNullDelegate channelHolder$delegate;
    public final LazyValue mediaEventSubject$delegate;
    public final LazyValue messageEventSubject$delegate;
    public final LazyValue pluginEventSubject$delegate;
    public final ChannelManager.EventDispatcher eventDispatcher;
    public Disposable2 pendingJob;
    public Disposable2 subscription;
    public boolean isRetrying;
    public boolean closed;

    public final TransactionSession getChannelInterface() {
        // The property reference in $$delegatedProperties is the key for the delegate.
        return (TransactionSession) this.channelHolder$delegate.getValue($$delegatedProperties[0]);
    }

    /** Event subject for the media events. */
    public final EventSubject<ServerEvent> getMediaEventSubject() {
        // Each subject comes from its lazy holder, created by its factory on first access.
        Object value = this.mediaEventSubject$delegate.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-mediaEventSubject>(...)");
        return (EventSubject) value;
    }

    public final EventSubject<ServerEvent> getMessageEventSubject() {
        Object value = this.messageEventSubject$delegate.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-messageEventSubject>(...)");
        return (EventSubject) value;
    }

    public final EventSubject<ServerEvent> getPluginEventSubject() {
        Object value = this.pluginEventSubject$delegate.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-pluginEventSubject>(...)");
        return (EventSubject) value;
    }

    @Override
    public final void execute(ApiExecutor apiExecutor) {
        Intrinsics.checkNotNullParameter(apiExecutor, "apiExecutor");
        // Executors that use the message channel go to the message subject. All others go to the
        // media subject.
        this.getChannelInterface().execute(apiExecutor.usesMessageChannel ? this.getMessageEventSubject() : this.getMediaEventSubject(), apiExecutor);
    }

    @Override
    public final void close() {
        // closed is set before the state becomes Closed, so isOpen turns false only after this
        // flag is set.
        this.closed = true;
        this.getChannelInterface().isConnected();
        this.connectionState.setValue(ChannelState.Closed.INSTANCE);
    }

    /**
     * Observes the plugin events whose type matches the given id, as (id, response) pairs.
     */
    @Override
    public final FlowableStream<Pair<String, String>> observeEvents(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        EventSubject<ServerEvent> subject = this.getPluginEventSubject();
        // Matches on the event's type field against the given id.
        MatchesIdFilter idFilter = new MatchesIdFilter(id);
        IdPredicateAdapter idPredicate = new IdPredicateAdapter(idFilter, 0);
        FilteredObservable filtered = new FilteredObservable<>(subject, idPredicate);
        // Each pair holds the event's own id field and its raw response.
        ToPairMapper toPair = ToPairMapper.INSTANCE;
        PairMapperAdapter pairMapper = new PairMapperAdapter(toPair, 0);
        return new MappedObservable<>(filtered, pairMapper).subscribeOn(AppSchedulers.IO).toFlowable(3);
    }

    /**
     * Subscribes the event listener to the events of the message subject.
     *
     * @param eventListener the event listener to subscribe.
     */
    @Override
    public final void subscribeToEvents(EventListener eventListener) {
        // Pipeline: parse each message event, drop unresolved kinds, drop ACK responses, then hand
        // the rest to the listener on the IO scheduler.
        EventSubject<ServerEvent> subject = this.getMessageEventSubject();

        /** Parses a server event and resolves its event kind from the module or action type. */
        final class ResponseParser extends LambdaBase implements Function1 {
            @Override
            public final Object invoke(Object o) {
                ServerEvent event = (ServerEvent) o;
                Intrinsics.checkNotNullParameter(event, "it");
                ConferenceResponse response = ConferenceResponse.Companion.parse(event.response);
                EventMetadata metadata = response.metadata;
                NamedEnum kind = null;
                // The module type is matched first. A module match skips the action lookup.
                resolve: {
                    if (metadata != null) {
                        EventModule module = metadata.module;
                        int actionIndex = 0;
                        if (module != null) {
                            String moduleType = module.type;
                            if (moduleType != null) {
                                ModuleEventType[] moduleTypes = ModuleEventType.values();
                                int length = moduleTypes.length;
                                int moduleIndex = 0;
                                while (true) {
                                    ModuleEventType match;
                                    if (moduleIndex < length) {
                                        match = moduleTypes[moduleIndex];
                                        // Names are compared ignoring case.
                                        if (!StringComparisons.equals(match.name(), moduleType, true)) {
                                            moduleIndex++;
                                            continue;
                                        }
                                    } else {
                                        match = null;
                                    }
                                    if (match != null) {
                                        kind = match;
                                        break resolve;
                                    }
                                    // With no module match, resolution falls through to the action
                                    // type.
                                    break;
                                }
                            }
                        }
                        EventAction action = metadata.action;
                        if (action != null) {
                            String actionType = action.type;
                            if (actionType != null) {
                                RoomEventType[] actionTypes = RoomEventType.values();
                                int length = actionTypes.length;
                                for (; actionIndex < length; actionIndex++) {
                                    RoomEventType candidate = actionTypes[actionIndex];
                                    if (StringComparisons.equals(candidate.name(), actionType, true)) {
                                        kind = candidate;
                                        // The first action whose name matches wins.
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
                String message = response.message;
                if (kind == null) {
                    // An unresolved kind is only logged here. HasPayloadFilter drops it later.
                    ZcExtensionsKt.log(ChannelManager.this, UnknownEventTypeLog.INSTANCE);
                }
                // Only action kinds reach onSessionEvent. This runs during mapping, before the ACK
                // filter, so ACK action events still notify the listener.
                if (kind instanceof RoomEventType) {
                    ChannelManager.this.listener.onSessionEvent(kind);
                }
                // A non-ACK response without a message is logged but still emitted with a null
                // text.
                if (response.status != Status2.ACK && message == null) {
                    ZcExtensionsKt.log(ChannelManager.this, MissingMessageLog.INSTANCE);
                }
                return new StreamRequest<>(kind, message, response);
            }

            public ResponseParser() {
                super(1);
            }
        }

        ResponseParser parser = new ResponseParser();
        ResponseMapperAdapter responseMapper = new ResponseMapperAdapter(parser, 0);
        MappedObservable mapped = new MappedObservable<>(subject, responseMapper);
        HasPayloadFilter payloadFilter = HasPayloadFilter.INSTANCE;
        PayloadPredicateAdapter payloadPredicate = new PayloadPredicateAdapter(payloadFilter, 0);
        // Unresolved kinds are removed before the ACK check.
        FilteredObservable withPayload = new FilteredObservable<>(mapped, payloadPredicate);
        NotAckFilter notAckFilter = NotAckFilter.INSTANCE;
        AckPredicateAdapter ackPredicate = new AckPredicateAdapter(notAckFilter, 0);
        BaseObservable observable = new FilteredObservable<>(withPayload, ackPredicate).subscribeOn(AppSchedulers.IO);
        ResponseHandler handler = new ResponseHandler(eventListener, this);
        ResponseConsumerAdapter consumer = new ResponseConsumerAdapter(handler, 0);
        ErrorLogger errorLogger = ErrorLogger.INSTANCE;
        // The new subscription replaces the stored one and is tied to the mediator.
        ZcExtensionsKt.attachToMediator(this.subscription = observable.subscribe(consumer, new ObserverCallbackAdapter(errorLogger, 0)), this.mediator);
    }

    /**
     * Sends a message over the media event subject.
     */
    @Override
    public final void sendMessage(
            String message,
            Integer retriesCount,
            Function1<? super Throwable, UnitValue> onServerAck,
            Function1<? super String, UnitValue> onSuccess) {
        Disposable2 subscription = this.getChannelInterface().startNamedTransaction(this.getMediaEventSubject(),
                message, retriesCount,
                onServerAck, onSuccess);

        // The transaction's subscription is tied to the mediator.
        ZcExtensionsKt.attachToMediator(subscription, this.mediator);
    }

    /**
     * Sends a message and awaits its result on the message event subject.
     */
    @Override
    public final Object sendMessageAsync(
            MonitorParameters requestModel,
            MessageBody message,
            Continuation<? super ApiResult<ConferenceResponse>> cont
    ) {
        // Awaits the result on the message subject. sendMediaMessageAsync does the same on the
        // media subject.
        return this.getChannelInterface().awaitResult(requestModel,
                message, EventSubjectFlows.asFlow(this.getMessageEventSubject()), cont);
    }

    /**
     * Sends a message and awaits the response on the media event subject.
     */
    @Override
    public final Object receiveMediaEvents(
            MonitorParameters requestModel,
            MessageBody message,
            Continuation<? super ApiResult<ConferenceResponse>> cont
    ) {
        // Uses awaitResponse rather than awaitResult, on the media subject.
        return this.getChannelInterface().awaitResponse(requestModel,
                message, EventSubjectFlows.asFlow(this.getMediaEventSubject()), cont);
    }

    /**
     * Sends a message and awaits its result on the media event subject.
     */
    @Override
    public final Object sendMediaMessageAsync(
            MonitorParameters requestModel,
            MessageBody message,
            Continuation<? super ApiResult<ConferenceResponse>> cont
    ) {
        return this.getChannelInterface().awaitResult(requestModel,
                message, EventSubjectFlows.asFlow(this.getMediaEventSubject()), cont);
    }

    /** @return the communication mode that the channel uses. */
    @Override
    public final ConnectionType getCommunicationMode() {
        return this.communicationMode;
    }

    @Override
    public final void sendPluginEvent(final String message) {
        NoOpSupplier noOpSupplier = NoOpSupplier.INSTANCE;
        NoOpLambda2 noOpLambda = NoOpLambda2.INSTANCE;
        // Launches on the manager's scope with no-op callbacks and returns without waiting for the
        // send.
        CoroutineBuildersKt.launchWithDefaults$default(coroutineScope,null,0, new SendMessageCoroutine(this,message,noOpLambda,noOpSupplier, null), 3);
    }

    @Override
    public final boolean isOpen() {
        // True only in the Open state. Initial and Closed both give false.
        return Intrinsics.areEqual(this.connectionState.getValue(),ChannelState.Open.INSTANCE);
    }

    public interface ChannelManagerFactory {
        /**
         * Creates a new instance of a ChannelManager with the specified communication mode and listener.
         */
        ChannelManager create(ConnectionType communicationMode, ChannelListener listener);
    }

    /** Routes each server event to the subject matching its type. */
    public final class EventDispatcher extends LambdaBase implements Function1 {
        @Override
        public final Object invoke(Object o) {
            ServerEvent event = (ServerEvent) o;
            Intrinsics.checkNotNullParameter(event, "it");
            String type = event.type;
            // Matching is exact and case-sensitive. Any other type, including null, goes to the
            // plugin subject.
            if (Intrinsics.areEqual(type, "Media")) {
                ChannelManager.this.getMediaEventSubject().onNext(event);
            } else if (Intrinsics.areEqual(type, "Message")) {
                ChannelManager.this.getMessageEventSubject().onNext(event);
            } else {
                ChannelManager.this.getPluginEventSubject().onNext(event);
            }
            return UnitValue.INSTANCE;
        }

        public EventDispatcher() {
            super(1);
        }
    }

    public static final KProperty<Object>[] $$delegatedProperties;
    static {
        // The single entry is the property reference for the channel delegate.
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl channelInterfaceProperty = new PropertyReference1Impl(ChannelManager.class, "channelInterface",
                "getChannelInterface()Lcom/zoho/showtime/conference/communication/channel/ChannelInterface;", 0);
        Objects.requireNonNull(Reflection.factory);
        properties[0] = channelInterfaceProperty;
        $$delegatedProperties = properties;
    }

    public ChannelManager(
            SessionHost mediator,
            ConnectionType communicationMode,
            ChannelListener listener,
            CoroutineScope coroutineScope
    ) {
        Intrinsics.checkNotNullParameter(mediator, "mediator");
        Intrinsics.checkNotNullParameter(communicationMode, "communicationMode");
        Intrinsics.checkNotNullParameter(listener, "listener");
        Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
        this.mediator = mediator;
        this.communicationMode = communicationMode;
        this.listener = listener;
        this.coroutineScope = coroutineScope;

        // The state starts as Initial. The same flow is later handed to the channel in register.
        MutableFlowState flow = StateFlowKt.MutableStateFlow(ChannelState.Initial.INSTANCE);
        this.connectionState = (FlowStateImpl) flow;
        this.channelHolder$delegate = new NotNullDelegate<>();
        this.mediaEventSubject$delegate = new LazyValue<>(MediaEventSubjectFactory.INSTANCE);
        this.messageEventSubject$delegate = new LazyValue<>(MessageEventSubjectFactory.INSTANCE);
        this.pluginEventSubject$delegate = new LazyValue<>(PluginEventSubjectFactory.INSTANCE);
        this.eventDispatcher = new EventDispatcher();
        // State collection is launched on the scope before the channel is created and registered.
        FlowExtensions.launchIn(new OnEachFlow(flow, new ObserveChannelStateJob(this,null)), coroutineScope);
        // Ordinal 0 selects the SSE channel and 1 the WebSocket channel. Any other constant
        // throws, so a new ConnectionType needs a branch here.
        int ordinal = communicationMode.ordinal();
        Object channel;

        if (ordinal != 0) {
            if (ordinal != 1) {
                throw new UnmatchedBranchException();
            }
            channel = new WebSocketChannelHandler();
        } else {
            channel = new SseRealtimeChannel();
        }

        // Must run before getChannelInterface is first read.
        this.channelHolder$delegate.setValue($$delegatedProperties[0], channel);

        // The channel gets the mediator and the flow that connectionState wraps.
        this.getChannelInterface().register(mediator, flow);
    }
}
