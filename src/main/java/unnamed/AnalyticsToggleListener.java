/*
 * Passes each checked-state change of a compound button to the shared clock from AppDependencies,
 * enabling it when checked and disabling it when unchecked.
 */
package unnamed;

import android.widget.CompoundButton;


public final class AnalyticsToggleListener implements CompoundButton.OnCheckedChangeListener {
   public static final AnalyticsToggleListener INSTANCE = new AnalyticsToggleListener();
   public static final AnalyticsToggleListener instance = INSTANCE;

   public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
      AppDependencies.INSTANCE.getClock().setEnabled(isChecked);
   }
}
