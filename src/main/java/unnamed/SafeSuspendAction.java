/*
 * Starts an unmute of owner on session. The continuation, owner, listener and session go both to
 * an UnmuteSuccessHandler and to an UnmuteFailureHandler, and session.unmute receives both
 * handlers. When DebugFlags.enabled is set, it first logs an error entry tagged with the owner's
 * class name and identity hash.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class SafeSuspendAction extends Lambda<Unit> implements Function1<ResultEmitter<LabelledItem>, Unit> {

    public final MediaStream2 session;
    public final MediaTrack owner;
    public final ZConfMonitor listener;

    public SafeSuspendAction(MediaTrack owner, MediaStream2 session, ZConfMonitor listener) {
        super(1);
        this.session = session;
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public final Unit invoke(ResultEmitter<LabelledItem> value) {
        // The ResultEmitter argument must also be a Continuation; otherwise a ClassCastException
        // is thrown before any logging or unmute.
        Continuation cont = (Continuation) value;
        Intrinsics.checkNotNullParameter(cont, "cont");
        if (DebugFlags.enabled) {
            try {
                Analytics analytics = AppGlobals.analytics;
                if (analytics != null) {
                    // The tag joins the simple class name and the identity hash, so a class Track
                    // with hash 42 gives Track:42.
                    analytics.logError(owner.getClass().getSimpleName() + ":" + System.identityHashCode(owner), "unmute() safeSuspendCoroutine called");
                } else {
                    // An unset analytics throws here, but the catch below swallows it like any
                    // other logging failure, so the unmute still starts.
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;
                }
            } catch (Exception e) {
            }
        }
        MediaStream2 session = this.session;
        MediaTrack owner = this.owner;
        session.unmute(owner, new UnmuteSuccessHandler(owner, listener, session, cont), new UnmuteFailureHandler(owner, listener, session, cont));
        return Unit.INSTANCE;
    }
}
