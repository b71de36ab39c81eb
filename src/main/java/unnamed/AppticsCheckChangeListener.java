/*
 * Check-change listener that tells an AppticsWidget its settings changed whenever a compound
 * button is toggled; the new checked state itself is ignored.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.widget.CompoundButton;

import com.zoho.apptics.ui.AppticsWidget;

public final class AppticsCheckChangeListener implements CompoundButton.OnCheckedChangeListener {

    public final int kind;
    public final AppticsWidget widget;

    public AppticsCheckChangeListener(AppticsWidget widget, int kind) {
        this.kind = kind;
        this.widget = widget;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        // Both branches make the same onSettingsChanged call, so kind does not change the
        // behaviour and any value, including unknown ones, reaches that call.
        switch (kind) {
            case 0: {
                AppticsWidget widget = this.widget;
                Intrinsics.checkNotNullParameter(widget, "this$0");
                widget.onSettingsChanged();
                return;
            }
            default: {
                AppticsWidget widget = this.widget;
                Intrinsics.checkNotNullParameter(widget, "this$0");
                widget.onSettingsChanged();
                return;
            }
        }
    }
}
