/*
 * Failure callback for a publisher reload: when DebugFlags.enabled is set it logs an error
 * labelled with the publisher, then resumes the waiting continuation with false.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PublisherReloadTask extends Lambda implements Function0 {

    public final ZConfStreamMember publisher;
    public final Continuation<Boolean> completion;

    public PublisherReloadTask(ZConfStreamMember publisher, Continuation<Boolean> completion) {
        super(0);
        this.publisher = publisher;
        this.completion = completion;
    }

    @Override
    public final Object invoke() {
        ZConfStreamMember publisher = this.publisher;
        if (DebugFlags.enabled) {
            try {
                Analytics analytics = AppGlobals.analytics;
                // The label is the runtime simple class name, a colon and the identity hash, such
                // as a name followed by ":12345"; a null analytics object skips logging.
                if (analytics != null) {
                    analytics.logError(
                            publisher.getClass().getSimpleName() + ':' + System.identityHashCode(publisher),
                            "reloadAndWait() publisher failure called");
                }
            } catch (Exception unused) {
                // logging is best effort
            }
        }
        // Resumes with false whether logging ran, was skipped or failed; a continuation may be
        // resumed only once.
        this.completion.resumeWith(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
