/*
 * Reacts to any check change on a compound button by calling applySettings on the held settings
 * activity. The new checked state is not passed along, so applySettings gets no argument from this
 * listener.
 */
package unnamed;

import android.widget.CompoundButton;

import com.zoho.apptics.ui.AppticsAnalyticsSettingsActivity;

public final class AnalyticsToggleListener2 implements CompoundButton.OnCheckedChangeListener {
   public final AppticsAnalyticsSettingsActivity activity;

   @Override
   public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
      AppticsAnalyticsSettingsActivity activity = this.activity;
      activity.applySettings();
   }

   public AnalyticsToggleListener2(AppticsAnalyticsSettingsActivity activity) {
      this.activity = activity;
   }
}
