/*
 * Click listener whose behaviour depends on variant: variant 0 runs a wrapped Snackbar action and
 * then dismisses the Snackbar, and every other variant opens a refund policy sheet for a session
 * from a SessionRegistrationActivity. The two Object fields hold different types for each variant
 * and are cast in onClick, so the constructor arguments must match the variant used.
 */
package unnamed;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.text.Spanned;
import android.view.View;

import androidx.core.text.HtmlCompat;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.zoho.showtime.viewer.activity.join.RefundPolicySheet;
import com.zoho.showtime.viewer.activity.join.SessionRegistrationActivity;
import com.zoho.showtime.viewer.model.payment.TicketSetting;
import com.zoho.showtime.viewer.model.registration.Portal;
import com.zoho.showtime.viewer.model.userinfo.SessionDetailsResponse;

import java.util.List;

public final class ActionClickListener implements View.OnClickListener {
    public final int variant;
    public final Object extra;
    public final Object target;

    /**
     * Arguments come in the order target, extra, variant. For variant 0, target must be a Snackbar
     * and extra a View.OnClickListener; for any other variant, target must be a
     * SessionDetailsResponse and extra a SessionRegistrationActivity.
     */
    public ActionClickListener(Object target, Object extra, int index) {
        this.variant = index;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                BaseTransientBottomBar baseTransientBottomBar = (Snackbar) this.target;
                ((View.OnClickListener) this.extra).onClick(view);
                // Dismissal comes after the wrapped action, so the action runs while the Snackbar
                // is still showing.
                baseTransientBottomBar.dismiss();
                break;
            default:
                Spanned spanned;
                SessionDetailsResponse sessionDetailsResponse = (SessionDetailsResponse) this.target;
                SessionRegistrationActivity activity = (SessionRegistrationActivity) this.extra;
                Intrinsics.checkNotNullParameter(sessionDetailsResponse, "$this_apply");
                Intrinsics.checkNotNullParameter(activity, "this$0");
                List<TicketSetting> ticketSettings = sessionDetailsResponse.getTicketSettings();
                // Only the first ticket setting is used. A null or empty list, or a null refund
                // text, leaves the sheet's refund_info argument null.
                TicketSetting ticketSetting = ticketSettings != null ? CollectionsKt.firstOrNull(ticketSettings) : null;
                CharSequence charSequence = null;
                if (ticketSetting != null) {
                    String refundPolicyText = ticketSetting.refundPolicyText(activity);
                    if (refundPolicyText != null) {
                        // The refund text is treated as HTML and converted to styled text in
                        // legacy mode.
                        spanned = HtmlCompat.fromHtml(refundPolicyText, HtmlCompat.FROM_HTML_MODE_LEGACY);
                        Intrinsics.checkNotNullExpressionValue(spanned, "fromHtml(this, flags, imageGetter, tagHandler)");
                        charSequence = spanned;
                    } else {
                        charSequence = null;
                    }
                }
                RefundPolicySheet.Companion companion = RefundPolicySheet.COMPANION;
                Portal portal = sessionDetailsResponse.getPortal();
                String email = portal != null ? portal.getEmail() : null;
                RefundPolicySheet refundPolicySheet = new RefundPolicySheet();
                Bundle bundle = new Bundle();
                bundle.putCharSequence("refund_info", charSequence);
                bundle.putString("org_email", email);
                refundPolicySheet.setArguments(bundle);
                // The arguments are attached before show, so the sheet has them when it is
                // created; it is shown under the tag refund_policy.
                refundPolicySheet.show(activity.getSupportFragmentManager(), "refund_policy");
                break;
        }
    }
}
