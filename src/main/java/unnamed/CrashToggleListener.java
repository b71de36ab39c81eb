package unnamed;

import android.widget.CompoundButton;

import com.zoho.apptics.ui.AppticsAnalyticsSettingsActivity;
import com.zoho.apptics.ui.AppticsWidget;

/**
 * The crash-report switch of the consent controls: kind 0 on the settings screen, 1 on the
 * embeddable widget. A change saves the combined status again.
 */
public final class CrashToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final Object target;
    public final int kind;

    public CrashToggleListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        if (kind == 0) {
            ((AppticsAnalyticsSettingsActivity) target).applySettings();
        } else {
            ((AppticsWidget) target).onSettingsChanged();
        }
    }
}
