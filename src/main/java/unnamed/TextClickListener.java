package unnamed;

import android.view.View;

import com.zoho.apptics.ui.AppticsWidget;

/**
 * A tap on a description of the consent widget toggles its row's control: kind 0 the user-id box, any
 * other kind the usage statistics switch.
 */
public final class TextClickListener implements View.OnClickListener {
    public final AppticsWidget widget;
    public final int kind;

    public TextClickListener(AppticsWidget widget, int kind) {
        this.widget = widget;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 0) {
            widget.toggleUserId();
        } else {
            widget.toggleUsageTracking();
        }
    }
}
