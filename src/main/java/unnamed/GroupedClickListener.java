package unnamed;

import android.view.View;

import com.zoho.showtime.viewer.activity.join.PaymentActivity;

/** The payment alert's close button (kind 5): the payment screen closes. */
public final class GroupedClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public GroupedClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        ((PaymentActivity) target).finish();
    }
}
