/*
 * Immutable record of a non-null host with start and end values for a window.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

public final class SessionWindow {
    public final SessionHost mediator;
    public final long start;
    public final long end;

    public SessionWindow(SessionHost sessionHost, long j, long j2) {
        Intrinsics.checkNotNullParameter(sessionHost, "mediator");
        this.mediator = sessionHost;
        this.start = j;
        this.end = j2;
    }
}
