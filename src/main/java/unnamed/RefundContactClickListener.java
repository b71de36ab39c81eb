/*
 * Forwards each tap on the contact view to the stored URLSpan, whose onClick starts an ACTION_VIEW
 * intent for its URL from the tapped view's context.
 */
package unnamed;

import android.text.style.URLSpan;
import android.view.View;

/** The refund policy sheet's contact line: opens its mailto link. */
public final class RefundContactClickListener implements View.OnClickListener {
    public final URLSpan link;
    public final RefundPolicyBottomSheetBinding binding;
    public final int kind;

    public RefundContactClickListener(URLSpan link, RefundPolicyBottomSheetBinding binding, int kind) {
        this.link = link;
        this.binding = binding;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        link.onClick(view);
    }
}
