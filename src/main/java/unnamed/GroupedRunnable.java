package unnamed;

import com.zoho.showtime.viewer.activity.join.PaymentActivity;

/**
 * Posted when the payment alert shows (kind 7): after the delay the payment screen closes, back to
 * the session details, which have been told the outcome.
 */
public final class GroupedRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public GroupedRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        PaymentActivity activity = (PaymentActivity) target;
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }
}
