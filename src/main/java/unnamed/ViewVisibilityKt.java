/*
 * View helpers that set GONE (8), INVISIBLE (4) or VISIBLE (0) only when the view is not already
 * in that state. Another helper attaches a shared show listener to a bottom sheet dialog. A click
 * helper either wraps a listener in a ThrottledClickListener or removes the listener when given
 * null.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class ViewVisibilityKt {
    public static final void hide(View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        if (view.getVisibility() != 8) {
            view.setVisibility(8);
        }
    }

    public static final void invisible(View view) {
        if (view.getVisibility() != 4) {
            view.setVisibility(4);
        }
    }

    public static final void setBottomSheetOnShowListener(BottomSheetDialog dialog) {
        dialog.setOnShowListener(BottomSheetShowListener.INSTANCE);
    }

    /**
     * The listener is forwarded through a Function1 because ThrottledClickListener takes a
     * function rather than an OnClickListener.
     */
    public static final void setClickListenerOrNull(View view, View.OnClickListener onClickListener) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        if (onClickListener != null) {
            // Forwards the clicked view to the given listener.
            final class ClickForwarder extends Lambda implements Function1 {
                @Override
                public final Object invoke(Object o) {
                    View clicked = (View) o;
                    Intrinsics.checkNotNullParameter(clicked, "it");
                    onClickListener.onClick(clicked);
                    return Unit.INSTANCE;
                }

                public ClickForwarder() {
                    super(1);
                }
            }
            view.setOnClickListener(new ThrottledClickListener(new ClickForwarder()));
        } else {
            // Null clears any existing click listener.
            view.setOnClickListener(null);
        }
    }

    public static final void show(View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        if (view.getVisibility() != 0) {
            view.setVisibility(0);
        }
    }
}
