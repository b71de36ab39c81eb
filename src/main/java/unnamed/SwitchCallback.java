/*
 * One RxJava consumer class that dispatches on a fixed tag. Tags 0 through 11 treat the target as
 * a one-argument function and pass the emitted value to it. Any other tag treats the target as a
 * poll dialog activity and the value as the error from a failed vote. Tag and target are fixed at
 * construction, so one class serves many subscriptions.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.zoho.showtime.viewer.R;
import com.zoho.showtime.viewer.activity.poll.PollDialogActivity;
import com.zoho.showtime.viewer.modules.home.PresentationHomeActivity;
import com.zoho.showtime.viewer.util.api.OAuthLoginUtil;

public final class SwitchCallback implements io.reactivex.rxjava3.functions.Consumer<Object> {
    @Override
    public final void accept(Object value) {
        // Cases 0 to 11 all end in the same call; only the default branch behaves differently.
        switch (this.tag) {
            case 0: {
                Function1 function1 = (Function1) this.target;
                // Throws when the target is null, so a null function fails here instead of inside
                // invoke.
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(value);
                break;
            }
            case 1: {
                Function1 function1 = (Function1) this.target;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(value);
                break;
            }
            case 2: {
                Function1 function1 = (Function1) this.target;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(value);
                break;
            }
            case 3: {
                Function1 function1 = (Function1) this.target;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(value);
                break;
            }
            case 4: {
                Function1 function1 = (Function1) this.target;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(value);
                break;
            }
            case 5: {
                Function1 function1 = (Function1) this.target;
                PresentationHomeActivity.Companion companion = PresentationHomeActivity.Companion;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(value);
                break;
            }
            case 6: {
                Function1 function1 = (Function1) this.target;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(value);
                break;
            }
            case 7: {
                Function1 function1 = (Function1) this.target;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(value);
                break;
            }
            case 8: {
                Function1 function1 = (Function1) this.target;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(value);
                break;
            }
            case 9: {
                Function1 function1 = (Function1) this.target;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(value);
                break;
            }
            case 10: {
                Function1 function1 = (Function1) this.target;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(value);
                break;
            }
            case 11: {
                Function1 function1 = (Function1) this.target;
                OAuthLoginUtil oAuthLoginUtil = OAuthLoginUtil.instance;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(value);
                break;
            }
            // Every tag outside 0 to 11, negative ones included, reaches this branch, which casts
            // the target to PollDialogActivity.
            default: {
                PollDialogActivity pollDialogActivity = (PollDialogActivity) this.target;
                Throwable th = (Throwable) value;
                int i = PollDialogActivity.UNSET_VALUE;
                // Submitting is enabled again after the failure, and the failure message is set on
                // the shared alert runnable before it runs.
                pollDialogActivity.setSubmitEnabled(true);
                PollDialogActivity.AlertRunnable alertRunnable = pollDialogActivity.alertRunnable;
                alertRunnable.showMessage(R.string.poll_vote_failure);
                // runOnUiThread runs the runnable at once when already on the UI thread and
                // otherwise posts it.
                pollDialogActivity.runOnUiThread(alertRunnable);
                break;
            }
        }
    }

    /**
     * Selects the branch in accept; values 0 to 11 expect a Function1 target.
     */
    public final int tag;

    /**
     * Held as Object and cast in accept according to the tag.
     */
    public final Object target;

    /**
     * target must match the type its tag expects. A mismatch only shows as a ClassCastException in
     * accept.
     */
    public SwitchCallback(Object target, int tag) {
        this.tag = tag;
        this.target = target;
    }
}
