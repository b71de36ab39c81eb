/*
 * Dialog button listener whose kind selects both the action and the expected target type: kind 1
 * casts the target to CrashHandleActivity, kind 2 to SessionBaseActivity, and any other kind does
 * nothing. A target of the wrong type throws ClassCastException on click.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.content.DialogInterface;

import com.zoho.showtime.viewer.R;
import com.zoho.showtime.viewer.activity.CrashHandleActivity;

import java.util.Objects;

public final class DialogClickHandler implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogClickHandler(Object target, int i) {
        this.kind = i;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 1:
                CrashHandleActivity activity = (CrashHandleActivity) this.target;
                int i3 = CrashHandleActivity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Analytics must be initialized before the click; otherwise an
                // uninitialized-property exception is thrown before the store page opens or the
                // dialog closes.
                Analytics analytics = AppGlobals.analytics;
                if (analytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;
                }
                analytics.trackEvent("WebViewMismatch-UpdateClicked", null);
                // Opens the store listing for the system WebView package, then dismisses the
                // dialog and finishes the activity, whichever button was pressed.
                LinkUtils.openStoreListing(activity, "com.google.android.webview");
                dialogInterface.dismiss();
                activity.finish();
                return;
            case 2:
                SessionBaseActivity sessionActivity = (SessionBaseActivity) this.target;
                int i4 = SessionBaseActivity.NONE;
                Objects.requireNonNull(sessionActivity);
                // Any other button does nothing.
                if (i == DialogInterface.BUTTON_POSITIVE) {
                    // Logs the user out, showing the logout_msg string.
                    sessionActivity.onLogoutUserRequired(sessionActivity.getString(R.string.logout_msg));
                    return;
                }
                return;
        }
    }
}
