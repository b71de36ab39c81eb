/*
 * Exception that keeps a Status; its message is p, a colon and a space, then q, or nothing when q
 * is null.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

public class StatusException2 extends Exception {
    @Deprecated
    public final Status status;

    public StatusException2(Status status2) {
        super(status2.p + ": " + (status2.q == null ? "" : status2.q));
        this.status = status2;
    }
}
