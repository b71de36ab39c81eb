/*
 * Dialog click handler that, on the positive button, hands an error state string back as the
 * activity result and closes the activity.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

public final class ErrorDialogClickListener implements DialogInterface.OnClickListener {

    public final SessionBaseActivity activity;
    public final String errorState;
    public final int resultCode;

    public ErrorDialogClickListener(SessionBaseActivity activity, String errorState, int resultCode) {
        this.activity = activity;
        this.errorState = errorState;
        this.resultCode = resultCode;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        SessionBaseActivity activity = this.activity;
        String errorState = this.errorState;
        int resultCode = this.resultCode;
        // Any other button does nothing and leaves the activity open. The intent carries
        // errorState under the extra error_state_intent, and setResult runs before
        // closeWithoutAnimation.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            Intent intent = new Intent();
            intent.putExtra("error_state_intent", errorState);
            activity.setResult(resultCode, intent);
            activity.closeWithoutAnimation(activity.appTheme);
        }
    }
}
