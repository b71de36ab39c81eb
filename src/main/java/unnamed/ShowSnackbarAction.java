/*
 * Shows a snackbar on the presentation layout with the message resource id passed in, for
 * Snackbar.LENGTH_SHORT (-1). Before showing it, the action reads the session's access state and
 * notes whether it is TrainerRevoked. It then adds a SnackbarStateCallback holding that flag, the
 * activity and the state.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.google.android.material.snackbar.Snackbar;
import com.zoho.showtime.viewer.remote.session.RemotePresentationHomeActivity;
import com.zoho.showtime.viewer.view.PresentationFrameLayout;

import java.util.ArrayList;

public final class ShowSnackbarAction extends Lambda implements Function1 {
    public final RemotePresentationHomeActivity activity;

    @Override
    public final Object invoke(Object obj) {
        Integer messageId = (Integer) obj;
        // The state is read once per call, so the callback holds the value current when the
        // snackbar was shown.
        AccessRequestState value = (AccessRequestState) this.activity.getSessionViewModel().accessState.getValue();
        boolean revoked = value instanceof AccessRequestState.TrainerRevoked;
        PresentationFrameLayout layout = this.activity.getBinding().presentationLayout;
        Intrinsics.checkNotNullExpressionValue(messageId, "snackbarMessageId");
        Snackbar snackbar = Snackbar.make(layout, messageId, -1);
        snackbar.i();
        SnackbarStateCallback callback = new SnackbarStateCallback(revoked, this.activity, value);
        // The list in n is created only when it is null, so the callback is appended without
        // replacing entries already there.
        if (snackbar.n == null) {
            snackbar.n = new ArrayList<>();
        }
        snackbar.n.add(callback);
        snackbar.q();
        return Unit.INSTANCE;
    }

    public ShowSnackbarAction(RemotePresentationHomeActivity activity) {
        super(1);
        this.activity = activity;
    }
}
