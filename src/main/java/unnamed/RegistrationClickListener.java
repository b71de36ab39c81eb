/*
 * Click listener that holds a registration activity and an index and calls the activity's
 * coupon-button handler when clicked. The index chooses a switch branch, but both branches run the
 * same code, so every index gives the same result.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.zoho.showtime.viewer.activity.join.SessionRegistrationActivity;

public final class RegistrationClickListener implements View.OnClickListener {
    public final SessionRegistrationActivity activity;
    public final int index;

    public RegistrationClickListener(SessionRegistrationActivity sessionRegistrationActivity, int index) {
        this.index = index;
        this.activity = sessionRegistrationActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Index 0 and every other value both check the activity for null and then call
        // onCouponButtonClicked.
        switch (this.index) {
            case 0:
                SessionRegistrationActivity sessionRegistrationActivity = this.activity;
                Intrinsics.checkNotNullParameter(sessionRegistrationActivity, "this$0");
                sessionRegistrationActivity.onCouponButtonClicked();
                return;
            default:
                SessionRegistrationActivity sessionRegistrationActivity2 = this.activity;
                Intrinsics.checkNotNullParameter(sessionRegistrationActivity2, "this$0");
                sessionRegistrationActivity2.onCouponButtonClicked();
                return;
        }
    }
}
