/*
 * Routes a compound button's checked-state change to one of two targets, chosen by the type code
 * given at construction. Type 0 treats the target as a Chip. It notifies the Chip's internal state
 * listener first and then its public listener, skipping either one that is null. Any other type
 * treats the target as the analytics settings activity and makes it apply its settings.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.zoho.apptics.ui.AppticsAnalyticsSettingsActivity;

public final class CheckedChangeHandler implements CompoundButton.OnCheckedChangeListener {
    public final Object target;
    public final int type;

    public CheckedChangeHandler(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch (this.type) {
            case 0:
                Chip chip = (Chip) this.target;
                CheckedStateListener<Chip> internalListener = chip.onCheckedChangeListenerInternal;
                if (internalListener != null) {
                    internalListener.onCheckedStateChanged();
                }
                CompoundButton.OnCheckedChangeListener onCheckedChangeListener = chip.onCheckedChangeListener;
                if (onCheckedChangeListener != null) {
                    onCheckedChangeListener.onCheckedChanged(compoundButton, z);
                    return;
                }
                return;
            default:
                AppticsAnalyticsSettingsActivity appticsAnalyticsSettingsActivity = (AppticsAnalyticsSettingsActivity) this.target;
                int i = AppticsAnalyticsSettingsActivity.DEFAULT_VALUE;
                // Throws if the stored activity is null, before any settings are applied.
                Intrinsics.checkNotNullParameter(appticsAnalyticsSettingsActivity, "this$0");
                appticsAnalyticsSettingsActivity.applySettings();
                return;
        }
    }
}
