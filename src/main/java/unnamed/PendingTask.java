/*
 * Packs a target, an argument and a kind code into a Runnable, so that a callback can be posted
 * now and run later against an activity. Kind 7 reports a session-details error and, for some
 * error codes, removes the session from local storage; kind 9 forwards a feedback Runnable to the
 * home activity's UI thread. Any other kind does nothing.
 */
package unnamed;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import kotlin.jvm.internal.Intrinsics;

import android.os.Looper;
import android.util.Log;
import android.view.View;

import com.zoho.showtime.viewer.R;
import com.zoho.showtime.viewer.activity.sessionDetail.SessionDetailsActivity;
import com.zoho.showtime.viewer.application.activity.join.JoinScreenActivity;
import com.zoho.showtime.viewer.model.ErrorMessage;
import com.zoho.showtime.viewer.model.ErrorResponse;
import com.zoho.showtime.viewer.modules.home.PresentationHomeActivity;
import com.zoho.showtime.viewer.view.PresentationFrameLayout;

import java.util.Map;
import java.util.Objects;

import org.webrtc.SurfaceViewRenderer;

// Runs one of several deferred actions, selected by kind, on the two captured objects.
public final class PendingTask implements Runnable {
    /**
     * Selects the branch in run: 7 (the session details' error) or 9 (the home screen's exit
     * feedback); target and argument must have the types that kind expects.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    /**
     * The constructor takes target, argument, kind in that order.
     */
    public PendingTask(Object obj, Object obj2, int i) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 7:
                SessionDetailsActivity sessionDetailsActivity = (SessionDetailsActivity) this.target;
                ErrorResponse errorResponse = (ErrorResponse) this.argument;
                int i3 = SessionDetailsActivity.DEFAULT_INDEX;
                // Throws at once if the captured activity is null.
                Intrinsics.checkNotNullParameter(sessionDetailsActivity, "this$0");
                // Progress is dismissed before any message is chosen, so it closes even when
                // errorResponse is null.
                sessionDetailsActivity.dismissProgress();
                // The generic error text is the fallback when either the response or its error is
                // null.
                String string = sessionDetailsActivity.getString(R.string.pex_error);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.pex_error)");
                if (errorResponse != null) {
                    ErrorMessage errorMessage = errorResponse.error;
                    if (errorMessage != null) {
                        // The server's message replaces the generic text, and the check that
                        // follows throws if that message is null.
                        string = errorMessage.getMessage();
                        Intrinsics.checkNotNullExpressionValue(string, "message");
                        ErrorResponse.Codes errorCode = errorMessage.getErrorCode();
                        // A deleted session, a registration the attendee cancelled and a block by the
                        // presenter also take the session off the registered sessions first.
                        if (errorCode == ErrorResponse.Codes.SESSION_DELETED || errorCode == ErrorResponse.Codes.SESSION_REGISTRATION_CANCELED_BY_ATTENDEE || errorCode == ErrorResponse.Codes.BLOCKED_BY_PRESENTER_DURING_SESSION) {
                            QuestionDatabase.getInstance().deleteRegisteredSession(sessionDetailsActivity.getSessionId());
                        }
                    }
                }
                sessionDetailsActivity.showErrorMessage(string, 0, false);
                return;
            case 9:
                PresentationHomeActivity homeActivity = (PresentationHomeActivity) this.target;
                Runnable feedbackRunnable = (Runnable) this.argument;
                PresentationHomeActivity.Companion companion = PresentationHomeActivity.Companion;
                Intrinsics.checkNotNullParameter(homeActivity, "this$0");
                // Both captured values are null-checked before anything runs.
                Intrinsics.checkNotNullParameter(feedbackRunnable, "$feedbackRunnable");
                // runOnUiThread runs the runnable at once when already on the UI thread and
                // otherwise posts it.
                homeActivity.runOnUiThread(feedbackRunnable);
                return;
        }
    }
}
