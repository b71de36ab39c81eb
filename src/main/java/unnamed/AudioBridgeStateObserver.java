/*
 * Suspend lambda that receives a flow collector and a throwable, and does no work beyond two
 * checks. Its body first rethrows any failure carried in the resume value and then requires the
 * audio bridge's coroutine scope to be active. Each invoke builds a fresh instance bound to the
 * same bridge and runs that body at once, so calls share nothing but the bridge, and the throwable
 * argument is not kept.
 */
package unnamed;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.flow.FlowCollector;

@DebugMetadata(c = "com.zoho.showtime.conference.media.audiobridge.AudioBridge$observeConferenceState$3", f = "AudioBridge.kt", l = {}, m = "invokeSuspend")
public final class AudioBridgeStateObserver extends SuspendLambda implements Function3<FlowCollector<?>, Throwable, Continuation<? super Unit>, Object> {
    public final AudioBridge audioBridge;

    public AudioBridgeStateObserver(AudioBridge audioBridge, Continuation<? super AudioBridgeStateObserver> continuation) {
        super(3, (Continuation) continuation);
        this.audioBridge = audioBridge;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // CoroutineScope.ensureActive throws a CancellationException when the scope's job is no
        // longer active, so a cancelled bridge ends the flow here instead of returning Unit.
        CoroutineScopeKt.ensureActive(this.audioBridge.getCoroutineScope());
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(FlowCollector<?> flowCollector, Throwable throwable, Continuation<? super Unit> continuation) {
        return new AudioBridgeStateObserver(this.audioBridge, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }
}
