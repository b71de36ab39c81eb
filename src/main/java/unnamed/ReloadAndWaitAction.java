/*
 * Completes a wait on a stream member's reload. It logs a debug line when DebugFlags.enabled is
 * set, then resumes the waiting result with true. It is used as a no-argument function returning
 * Unit.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ReloadAndWaitAction extends Lambda implements Function0 {
    public final ZConfStreamMember member;
    public final ResultEmitter<Boolean> result;

    @Override
    public final Object invoke() {
        ZConfStreamMember zConfStreamMember = this.member;
        if (DebugFlags.enabled) {
            // Any exception from logging is swallowed, including the one thrown when analytics is
            // unset, so a logging failure does not skip the resume below.
            try {
                Analytics analytics = AppGlobals.analytics;
                if (analytics != null) {
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append(zConfStreamMember.getClass().getSimpleName());
                    stringBuilder.append(":");
                    stringBuilder.append(System.identityHashCode(zConfStreamMember));
                    analytics.logDebug(stringBuilder.toString(), "reloadAndWait() publisher success called");
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;
                }
            } catch (Exception e) {
            }
        }
        // Resumes with TRUE on every call; this action has no path that yields false.
        this.result.resumeWith(Boolean.TRUE);
        return Unit.INSTANCE;
    }

    public ReloadAndWaitAction(ZConfStreamMember zConfStreamMember, ResultEmitter<Boolean> result) {
        // 0 is the arity: the action takes no arguments.
        super(0);
        this.member = zConfStreamMember;
        this.result = result;
    }
}
