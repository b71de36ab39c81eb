/*
 * Coroutine step that maps a conference session state plus an optional audio error to the
 * ZConfStatus shown by the home activity. Each invoke call builds a fresh instance that holds the
 * two inputs and runs invokeSuspend on it at once. invokeSuspend logs the inputs when debug
 * logging is on, picks one status per state and, for the connected state, also calls the
 * activity's onConfConnected.
 */
package unnamed;
import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import com.zoho.showtime.viewer.remote.session.RemotePresentationHomeActivity;

@DebugMetadata(c = "com.zoho.showtime.viewer.remote.session.RemotePresentationHomeActivity$initConfViewModel$1", f = "RemotePresentationHomeActivity.kt", l = {}, m = "invokeSuspend")
public final class ConfStateCombiner extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public ConfStates.SessionState confState;
    public OptionalValue audioError;
    public final RemotePresentationHomeActivity activity;

    // Takes the state, the optional error and the Continuation as three untyped arguments and
    // copies the first two into a new instance, so each call keeps its own inputs.
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ConfStates.SessionState sessionState = (ConfStates.SessionState) obj;
        OptionalValue optionalValue = (OptionalValue) obj2;
        Continuation continuation = (Continuation) obj3;
        ConfStateCombiner combiner = new ConfStateCombiner(activity, continuation);
        combiner.confState = sessionState;
        combiner.audioError = optionalValue;
        return combiner.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed value carries a failure; invoke always passes Unit, so on that
        // path this check passes.
        ResultKt.throwOnFailure(obj);
        ConfStates.SessionState sessionState = this.confState;
        OptionalValue optionalValue = this.audioError;
        RemotePresentationHomeActivity homeActivity = this.activity;
        // Logging runs only when debug flags are on. A missing analytics instance throws inside
        // the try and is dropped by the catch below, so the mapping still goes ahead.
        if (DebugFlags.enabled) {
            try {
                Analytics analytics = AppGlobals.analytics;
                if (analytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;
                }
                analytics.logDebug(homeActivity.getClass().getSimpleName() + ":" + System.identityHashCode(homeActivity),
                        "initConfViewModel combine() called with: confState = [" + sessionState + "], audioError = [" + optionalValue + "]");
            } catch (Exception e) {
                // logging failures are ignored
            }
        }
        ZConfStatus confUiState;
        // Each state maps to one status; for example, SESSION_CONNECTING yields Connecting and
        // SESSION_ERROR yields Failed. A value with no case here throws
        // NoWhenBranchMatchedException.
        switch (sessionState) {
            case NONE:
                confUiState = ZConfStatus.Idle.INSTANCE;
                break;
            case SESSION_INCONSISTENT_STATE:
                {
                    // An audio error is only looked at in the inconsistent state. An empty value
                    // gives NoChange. A present value is cast to a Function0 and kept as the retry
                    // action.
                    if (optionalValue.isEmpty()) {
                        confUiState = ZConfStatus.NoChange.INSTANCE;
                        break;
                    }
                    // The value must be non-null here; the check throws naming audioError.get() if
                    // it is not. The cast fails if the value is not a Function0.
                    Object value = optionalValue.value;
                    Intrinsics.checkNotNullExpressionValue(value, "audioError.get()");
                    Function0 retryAction = (Function0) value;
                    confUiState = new ZConfStatus.AudioError(retryAction);
                    break;
                }
            case SESSION_CONNECTING:
                confUiState = ZConfStatus.Connecting.INSTANCE;
                break;
            case SESSION_CONNECTED:
                {
                    RemotePresentationHomeActivity connectedActivity = this.activity;
                    int stateFlag = RemotePresentationHomeActivity.stateFlag;
                    // This side effect runs on every emission that lands in the connected state.
                    // That includes re-emissions where only the audio error changed, not just the
                    // first transition.
                    connectedActivity.onConfConnected();
                    confUiState = ZConfStatus.Connected.INSTANCE;
                    break;
                }
            case SESSION_DISCONNECTED:
                confUiState = ZConfStatus.Disconnected.INSTANCE;
                break;
            case SESSION_RECONNECTING:
                confUiState = ZConfStatus.Reconnecting.INSTANCE;
                break;
            case SESSION_ERROR:
                confUiState = ZConfStatus.Failed.INSTANCE;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return confUiState;
    }

    // Arity 3 matches the three arguments invoke receives. The activity is kept so every copy
    // built by invoke maps against the same screen.
    public ConfStateCombiner(RemotePresentationHomeActivity remotePresentationHomeActivity, Continuation<? super ConfStateCombiner> continuation) {
        super(3, (Continuation) continuation);
        this.activity = remotePresentationHomeActivity;
    }
}
