/*
 * Checked exception that carries a SessionDetailsResponse. It rejects a null response and sets no
 * message or cause.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import com.zoho.showtime.viewer.model.userinfo.SessionDetailsResponse;

public final class SessionDetailsException extends Exception {
    public final SessionDetailsResponse sessionDetails;

    public SessionDetailsException(SessionDetailsResponse sessionDetailsResponse) {
        Intrinsics.checkNotNullParameter(sessionDetailsResponse, "sessionDetailsResponse");
        this.sessionDetails = sessionDetailsResponse;
    }
}
