/*
 * Contract for a realtime conference channel. It covers registration with a host and a state sink,
 * reading connection state, sending messages, and suspending until data or an acknowledgement
 * arrives. It also starts transaction and ping listeners that return Disposables. The one default
 * method ties the event stream to the connection state.
 */
package unnamed;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.coroutines.Continuation;

/**
 * The conference's communication channel (ChannelManager's channelInterface): a web socket
 * (WebSocketChannelHandler) or a server-sent-event stream (SseRealtimeChannel).
 */
public interface TransactionSession {
    /**
     * The delegate's events pass through unchanged. As soon as getStateFlow emits any state other
     * than Connected, StateNotEqualLambda lets it through and ThrowingLambda turns it into a
     * ResultException, which ends the merged Observable with an error.
     */
    default Observable<ServerEvent> createFlow(Observable<ServerEvent> delegate, String token) {
        return Observable.merge(delegate, getStateFlow()
                .filter(StateNotEqualLambda.INSTANCE)
                .map(ThrowingLambda.INSTANCE));
    }

    void sendMessage(Observable<ServerEvent> observable, ApiRequest2 message);

    Object awaitData(MonitorParameters monitorParameters, RequestBody requestPayload, Flow<ServerEvent> flow, Continuation<? super ApiResult<ConferenceResponse>> continuation);

    Object awaitAck(MonitorParameters monitorParameters, RequestBody requestPayload, Flow<ServerEvent> flow, Continuation<? super ApiResult<ConferenceResponse>> continuation);

    Disposable startNamedTransaction(Observable<ServerEvent> observable, String str, Integer num, Function1<? super Throwable, Unit> function1, Function1<? super String, Unit> function12);

    Disposable listenForPing(Observable<ServerEvent> observable, Observable<ServerEvent> observable2, boolean z, Function1<? super Throwable, Unit> function1);

    Observable<ConnectionState> getStateFlow();

    boolean isConnected();

    void observe(Function1<? super ServerEvent, Unit> onOpen);

    void register(SessionHost sessionHost, MutableStateFlow<ConnectionState> stateSink);
}
