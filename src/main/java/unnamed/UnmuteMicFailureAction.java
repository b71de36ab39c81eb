/*
 * Runs when unmuting the microphone fails: it logs an analytics event, optionally logs a detailed
 * error, and resumes the waiting coroutine with false. The detailed log runs only when
 * DebugFlags.enabled and the shared analytics object are both present.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class UnmuteMicFailureAction extends Lambda implements CompletionCallback {
    public final ZConfStreamMember task;
    public final Continuation<Boolean> callback;

    @Override
    public final Object onComplete() {
        // The failure event is logged on every call, whatever the debug flag is.
        Analytics.logEventDefault(AppGlobals.analytics, "ZConf-UnmuteMicFailure", null, 2, null);
        String message = "unmuteMic finished with failure";
        final ZConfStreamMember task = this.task;
        if (DebugFlags.enabled) {
            try {
                final Analytics analytics = AppGlobals.analytics;
                if (analytics != null) {
                    final StringBuilder sb = new StringBuilder();
                    // The tag is the member's simple class name and identity hash, such as
                    // Foo:12345, which tells instances of one class apart.
                    sb.append(task.getClass().getSimpleName());
                    sb.append(':');
                    sb.append(System.identityHashCode(task));
                    analytics.logError(sb.toString(), message);
                }
            } catch (Exception ignored) {
            }
        }
        // The awaiting caller receives false, meaning the unmute did not succeed.
        this.callback.resumeWith(false);
        return Unit.INSTANCE;
    }

    public UnmuteMicFailureAction(final ZConfStreamMember task, final Continuation<Boolean> callback) {
        super(0);
        this.task = task;
        this.callback = callback;
    }
}
