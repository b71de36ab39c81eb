/*
 * Routes a view click to one of three actions chosen by kind: opening the store page for an in-app
 * update, removing a feedback attachment, or recovering from a trainer material error. The casts
 * of first and second only hold for the kind they were built with, so a mismatched pair fails with
 * a ClassCastException on click.
 */
package unnamed;
import androidx.lifecycle.ViewModelStoreOwner;
import kotlin.jvm.internal.Intrinsics;

import android.os.ResultReceiver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import com.zoho.apptics.appupdates.AppticsInAppUpdates;
import com.zoho.apptics.feedback.ui.AppticsFeedbackActivity;
import com.zoho.showtime.viewer.R;
import com.zoho.showtime.viewer.activity.engage.SessionEvaluationActivity;

/**
 * One click listener serves several screens. kind selects the action, and the types of first and
 * second depend on kind. The kinds that nothing constructs (2, 4 and the media permission
 * branch) stand in ClickHandlerCopies.
 */
public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;

    @Override
    public final void onClick(View view) {
        // Kinds other than 0, 1 and 3 match no case, so the click does nothing.
        switch (this.kind) {
            case 0: {
                UpdateAlertDialogFragment fragment = (UpdateAlertDialogFragment)this.first;
                androidx.appcompat.app.AlertDialog dialogHandle = (androidx.appcompat.app.AlertDialog)this.second;
                int i = UpdateAlertDialogFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(dialogHandle, "$this_apply");
                AppticsInAppUpdates instance = AppticsInAppUpdates.INSTANCE;
                android.app.Activity viewModelStoreOwner = fragment.getViewModelStoreOwner();
                AppUpdateAlertData updateData = fragment.getUpdateData();
                Intrinsics.checkNotNullExpressionValue(updateData, "updateData");
                // Opens the store with the fragment's update data, then records stat code 2
                // against that update's id and notifies the listener, in that order.
                instance.openPlayStore(viewModelStoreOwner, updateData);
                instance.sendUpdateStats(fragment.getUpdateData().updateId, 2);
                instance.invokeListener();
                // areEqual tolerates null, so a null option also counts as different from "3" and
                // dismisses the dialog; only option "3" leaves it open.
                if (!Intrinsics.areEqual(fragment.getUpdateData().option, "3")) {
                    dialogHandle.dismiss();
                }
                return;
            }
            case 1: {
                AppticsFeedbackActivity feedback = (AppticsFeedbackActivity)this.first;
                FeedbackAttachment attachment = (FeedbackAttachment)this.second;
                Intrinsics.checkNotNullParameter(feedback, "this$0");
                Intrinsics.checkNotNullParameter(attachment, "$attachment");
                // List remove drops only the first attachment equal to this one, and the view is
                // redrawn afterwards so it matches the list.
                feedback.getViewModel().attachments.remove(attachment);
                feedback.updateAttachmentsView();
                return;
            }
            case 3: {
                Throwable th = (Throwable)this.first;
                TrainerMaterialView trainerMaterialView = (TrainerMaterialView)this.second;
                Intrinsics.checkNotNullParameter(th, "$error");
                Intrinsics.checkNotNullParameter(trainerMaterialView, "this$0");
                // A CallbackException carries its own callback, which runs instead of the retry;
                // any other error retries rendering.
                if (th instanceof CallbackException) {
                    ((CallbackException)th).callback.onComplete();
                } else {
                    trainerMaterialView.getRetryRendering().invoke();
                }
                return;
            }
        }
    }

    /**
     * Arguments arrive as first, second, kind, which is a different order from the field
     * declarations.
     */
    public ClickHandler(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
