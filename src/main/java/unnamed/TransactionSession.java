package unnamed;
import kotlin.Unit;
import kotlinx.coroutines.flow.Flow;
import kotlin.coroutines.Continuation;

import java.util.Objects;

public interface TransactionSession {
    final class TransactionFlowFactory {
        /**
         * The state stream is filtered by StateNotEqualLambda, and every state that passes is
         * mapped through ThrowingLambda, which always throws. So the returned stream fails on the
         * first state that passes the filter. The token is not used.
         */
        public static Observable<ServerEvent> createFlow(TransactionSession session, Observable<ServerEvent> delegate, String token) {
            Observable stateObservable = session.getStateObservable();
            LambdaAdapter predicate = new LambdaAdapter(StateNotEqualLambda.INSTANCE, 1);
            // Fails fast with NullPointerException if the session gives no state stream.
            Objects.requireNonNull(stateObservable);
            ThrowingLambda throwingLambda = ThrowingLambda.INSTANCE;
            return Observable.p(delegate, new MappedObservable(
                    new FilteredObservable<>(stateObservable, predicate),
                    itemAfterTransform -> throwingLambda.invoke(itemAfterTransform)));
        }
    }

    void sendMessage(Observable<ServerEvent> observable, ApiRequest2 message);

    /**
     * Continuation-style suspend call. The result may arrive through the continuation instead of
     * the return value.
     */
    Object awaitResponse(MonitorParameters monitorParameters, RequestPayload requestPayload, Flow<ServerEvent> flow, Continuation<? super Outcome<ConferenceResponse>> continuation);

    Object awaitResult(MonitorParameters monitorParameters, RequestPayload requestPayload, Flow<ServerEvent> flow, Continuation<? super Outcome<ConferenceResponse>> continuation);

    Disposable2 startNamedTransaction(Observable<ServerEvent> observable, String str, Integer num, Function1<? super Throwable, Unit> function1, Function1<? super String, Unit> function12);

    Disposable2 startTransaction(Observable<ServerEvent> observable, Observable<ServerEvent> observable2, boolean z, Function1<? super Throwable, Unit> function1);

    Observable getStateObservable();

    boolean isConnected();

    void observe(Function1<? super ServerEvent, Unit> onOpen);

    void register(SessionHost sessionHost, StateSink<ConnectionState> stateSink);
}
