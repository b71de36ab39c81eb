package unnamed;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;

/**
 * Sets a tooltip on a view. On API 26 and above it delegates to the platform call. Below 26 it
 * manages TooltipHandler instances, and empty text turns the tooltip off for the view.
 */
public final class TooltipCompat {

    /**
     * Keeps the API 26 call in its own class so it is only reached after the SDK check.
     */
    public static final class Api26Impl {
        public static void setTooltipText(View view, CharSequence charSequence) {
            view.setTooltipText(charSequence);
        }
    }

    public static void setTooltipText(View view, CharSequence charSequence) {
        if (Build.VERSION.SDK_INT >= 26) {
            Api26Impl.setTooltipText(view, charSequence);
            return;
        }
        TooltipHandler pending = TooltipHandler.pending;
        // Any pending tooltip anchored on this view is dropped before the new text applies.
        if (pending != null && pending.anchor == view) {
            TooltipHandler.setPending((TooltipHandler) null);
        }
        // Null or empty text hides the active tooltip if it belongs to this view. It then removes
        // the long-click and hover listeners and makes the view not long-clickable.
        if (TextUtils.isEmpty(charSequence)) {
            TooltipHandler active = TooltipHandler.active;
            if (active != null && active.anchor == view) {
                active.hide();
            }
            view.setOnLongClickListener((View.OnLongClickListener) null);
            view.setLongClickable(false);
            view.setOnHoverListener((View.OnHoverListener) null);
            return;
        }
        // The handler is created and not kept here. Any link to the view is made in its
        // constructor.
        new TooltipHandler(view, charSequence);
    }
}
