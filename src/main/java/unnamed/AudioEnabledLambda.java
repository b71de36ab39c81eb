/*
 * One-argument callback that casts its argument to Throwable without passing it on, then launches
 * work on the room's coroutine scope with the main dispatcher. The launched continuation is built
 * from the stored boolean callback and enabled flag. Each call returns Unit.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;

public final class AudioEnabledLambda extends Lambda implements Function1 {
    public final VideoRoom videoRoom;
    public final Function1<Boolean, Unit> callback;
    public final boolean enabled;

    public AudioEnabledLambda(VideoRoom videoRoom2, Function1<? super Boolean, Unit> callback2, boolean z) {
        super(1);
        this.videoRoom = videoRoom2;
        this.callback = (Function1<Boolean, Unit>) callback2;
        this.enabled = z;
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable th = (Throwable) obj;
        CoroutineScope scope = this.videoRoom.coroutineScope;
        CoroutineBuildersKt.launchWithDefaults(scope, MainDispatcher.dispatcher, 0, new AudioEnabledContinuation(this.callback, this.enabled, null), 2);
        return Unit.INSTANCE;
    }
}
