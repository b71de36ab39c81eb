/*
 * Acts on a view click only when the type is 11, treating the target as the test host screen. That
 * click is tracked. With no answer yet, a short toast is shown. Otherwise a confirmation dialog
 * opens: its positive button submits through DialogClickListener5, and its negative button tracks
 * the denial and dismisses.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.zoho.showtime.viewer.R;
import com.zoho.showtime.viewer.ondemand.test.TestHostActivity;

/**
 * A view's click; the type picks the screen. 11: the on-demand test's submit button asks to
 * confirm the submission (DialogClickListener5's kind 6 submits), or tells that nothing is
 * answered yet.
 */
public final class ViewClickDispatcher implements View.OnClickListener {
    public final Object target;
    public final int type;

    public ViewClickDispatcher(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        // Every type other than 11 ignores the click.
        if (type != 11) {
            return;
        }
        // A type-11 target that is not a TestHostActivity throws ClassCastException.
        TestHostActivity activity = (TestHostActivity) target;
        AppGlobals.analytics.trackEvent("VTest-SubmitClick", null);
        if (!activity.getViewModel().hasAnyAnswer()) {
            AppGlobals.analytics.trackEvent("VTest-SubmitErrorSinceNoAnswer", null);
            ToastUtils.makeText(activity, R.string.test_answer_a_question, Toast.LENGTH_SHORT).show();
            // Returning here keeps the confirmation dialog from opening when nothing is answered.
            return;
        }
        ViewerSessionManager.INSTANCE.createAlertDialogBuilder(activity)
                .setMessage(R.string.test_submit_confirmation)
                .setPositiveButton(R.string.submit, new DialogClickListener5(activity, 6))
                .setNegativeButton(R.string.exit_presentation_confirmation_no, (dialog, which) -> {
                    AppGlobals.analytics.trackEvent("VTest-SubmitDenied", null);
                    dialog.dismiss();
                })
                .show();
    }
}
