/*
 * Callback for a successful disableVideo on a ZConfStreamMember, implemented as a zero-argument
 * Kotlin Lambda. When DebugFlags.enabled is set it logs a success message tagged with the member's
 * class name and identity hash. It then hands Boolean.TRUE to the captured MutableState through a,
 * and returns Unit.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.internal.Intrinsics;

public final class DisableVideoAction extends Lambda implements CompletionCallback {
    public final ZConfStreamMember this$0;
    public final MutableState<Boolean> $resultSubject;

    public DisableVideoAction(ZConfStreamMember zConfStreamMember, MutableState<Boolean> mutableState) {
        super(0);
        this.this$0 = zConfStreamMember;
        this.$resultSubject = mutableState;
    }

    @Override
    public final Object onComplete() {
        ZConfStreamMember member = this.this$0;
        if (DebugFlags.enabled) {
            // The try covers the uninitialized-analytics throw as well as logError. Any logging
            // failure is swallowed, so the result below is set either way.
            try {
                Analytics analytics = AppGlobals.analytics;
                if (analytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;
                }
                analytics.logError(member.getClass().getSimpleName() + ":" + System.identityHashCode(member), "disableVideo finished with success");
            } catch (Exception unused) {
            }
        }
        this.$resultSubject.a(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
