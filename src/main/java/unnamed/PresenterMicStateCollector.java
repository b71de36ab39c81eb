/*
 * Suspend lambda that reacts to each Mic value by bringing the local microphone in line with the
 * state the presenter set. A Muted state toggles the mic unless it is already muted locally. An
 * Unmuted state toggles it unless it is already unmuted or pending, and other states are ignored.
 * When debug flags are on, each handled case first logs a message tagged with the handler's class
 * name and identity hash.
 */
package unnamed;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import com.zoho.showtime.viewer.model.pex.Mic;

@DebugMetadata(c = "com.zoho.showtime.viewer.remote.session.zconf.UnmuteAllHandler$startObservingForPresenterMicAction$3", f = "UnmuteAllHandler.kt", l = {}, m = "invokeSuspend")
public final class PresenterMicStateCollector extends SuspendLambda implements Function2 {
    // Holds the Mic value for a single run. Both create and invoke set it on a fresh instance
    // before invokeSuspend reads and casts it.
    public Object mic;
    public final UnmuteAllHandler handler;

    public PresenterMicStateCollector(UnmuteAllHandler unmuteAllHandler, Continuation<? super PresenterMicStateCollector> continuation) {
        super(2, (Continuation) continuation);
        this.handler = unmuteAllHandler;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        PresenterMicStateCollector presenterMicStateCollector = new PresenterMicStateCollector(this.handler, (Continuation) continuation);
        presenterMicStateCollector.mic = obj;
        return (Continuation<Unit>) (Continuation) presenterMicStateCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed result carries a failure, before any mic state is read.
        ResultKt.throwOnFailure(obj);
        Mic.State state = ((Mic) this.mic).getState();
        switch (state) {
            case Muted: {
                UnmuteAllHandler unmuteAllHandler = this.handler;
                if (DebugFlags.enabled) {
                    // Any exception while logging, including the one thrown when analytics was
                    // never set, is caught and dropped. The mic update below therefore still runs.
                    try {
                        Analytics analytics = AppGlobals.analytics;
                        if (analytics == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("analytics");
                            throw null;
                        }
                        analytics.logDebug(unmuteAllHandler.getClass().getSimpleName() + ":" + System.identityHashCode(unmuteAllHandler), "Muted by presenter");
                    } catch (Exception e) {
                    }
                }
                // Toggling flips the current state, so it is skipped when the local mic is already
                // muted; otherwise toggling would unmute it.
                if (!(this.handler.micController.localMicState.getValue() instanceof LocalMicState.Muted)) {
                    UnmuteAllHandler.toggleMic(this.handler);
                }
                break;
            }
            case Unmuted: {
                UnmuteAllHandler unmuteAllHandler = this.handler;
                if (DebugFlags.enabled) {
                    try {
                        Analytics analytics = AppGlobals.analytics;
                        if (analytics == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("analytics");
                            throw null;
                        }
                        analytics.logDebug(unmuteAllHandler.getClass().getSimpleName() + ":" + System.identityHashCode(unmuteAllHandler), "Unmuted by presenter");
                    } catch (Exception e) {
                    }
                }
                LocalMicState value = (LocalMicState) this.handler.micController.localMicState.getValue();
                // Pending is treated like Unmuted here, so no toggle happens while the mic is
                // already on its way on or is on.
                if (!(value instanceof LocalMicState.Unmuted) && !(value instanceof LocalMicState.Pending)) {
                    UnmuteAllHandler.toggleMic(this.handler);
                }
                break;
            }
            default:
                break;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Mic mic = (Mic) obj;
        Continuation continuation = (Continuation) obj2;
        PresenterMicStateCollector presenterMicStateCollector = new PresenterMicStateCollector(this.handler, continuation);
        presenterMicStateCollector.mic = mic;
        Unit unitValue = Unit.INSTANCE;
        presenterMicStateCollector.invokeSuspend(unitValue);
        return unitValue;
    }
}
