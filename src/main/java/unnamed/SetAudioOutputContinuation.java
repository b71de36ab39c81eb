/*
 * Completion callback for setAudioOutput that resumes the waiting ResumeHandle with Unit once the
 * boolean result arrives. When DebugFlags.enabled is set, it first logs the result, tagged with
 * the writer's class name and identity hash.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class SetAudioOutputContinuation extends Lambda implements Function1 {
    
    public final /* synthetic */ ResumeHandle<Unit> $continuation;
    
    public final /* synthetic */ Writer2 this$0;
    
    public SetAudioOutputContinuation(Writer2 writer, ResumeHandle<Unit> resumeHandle) {
        super(1);
        this.this$0 = writer;
        this.$continuation = resumeHandle;
    }
    
    @Override
    public final Object invoke(Object obj) {
        boolean it = ((Boolean) obj).booleanValue();
        Writer2 this$0 = this.this$0;
        if (DebugFlags.enabled) {
            try {
                Analytics analsytics = AppGlobals.analytics;
                if (analsytics == null) {
                    // The catch below swallows this throw and any other Exception raised while
                    // logging, so the resume still runs.
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;
                }
                analsytics.logVerbose(this$0.getClass().getSimpleName() + ":" + System.identityHashCode(this$0), "setAudioOutput()  onComplete called with : " + it);
            } catch (Exception unused) {
            }
        }
        this.$continuation.resume(Unit.INSTANCE);
        return Unit.INSTANCE;
    }
}
