/*
 * Hooks AppticsInAppUpdates into the app's activity lifecycle. checkForUpdates starts watching the
 * install source for the given activity. isExcluded adds the join screen and the settings screen
 * to whatever the base class already excludes. onActivityResult turns cancelled update prompts
 * into a remind-me-later record, a stats event with code 4 for the current update id, and a
 * listener callback.
 */
package unnamed;

import androidx.appcompat.app.AppCompatActivity;
import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;

import com.zoho.apptics.appupdates.AppticsInAppUpdates;
import com.zoho.showtime.viewer.application.activity.join.JoinScreenActivity;
import com.zoho.showtime.viewer.application.activity.settings.SettingsActivity;
import com.zoho.showtime.viewer.joinSession.JoinSessionActivity;

public final class AppUpdateActivityCallbacks extends ActivityLifecycleListener {
   @Override
   public final void checkForUpdates(AppCompatActivity activity) {
      AppticsInAppUpdates.observeInstallSource(AppticsInAppUpdates.instance, activity);
   }

   @Override
   public final boolean isExcluded(Activity activity) {
      boolean excluded;
      // An activity is excluded if the base class excludes it or it is a JoinScreenActivity or a
      // SettingsActivity.
      if (!super.isExcluded(activity) && !(activity instanceof JoinScreenActivity) && !(activity instanceof SettingsActivity)) {
         excluded = false;
      } else {
         excluded = true;
      }

      return excluded;
   }

   @Override
   public final void onActivityResult(AppCompatActivity activity, int requestCode, int resultCode) {
      // Results that reach a join-session activity are ignored for both request codes.
      if (activity instanceof JoinSessionActivity) {
         return;
      }

      AppticsInAppUpdates updates = AppticsInAppUpdates.instance;
      if (requestCode == 500) {
         AppUpdateAlertData updateInfo = AppticsInAppUpdates.updateInfo;
         // Request 500 counts as remind-me-later only with a cancelled result and an update whose
         // option is "2".
         if (updateInfo != null && resultCode == Activity.RESULT_CANCELED && Intrinsics.areEqual(updateInfo.option, "2")) {
            updates.recordRemindMeLater();
            updates.sendUpdateStats(updateInfo.updateId, 4);
            updates.invokeListener();
         }
      } else if (requestCode == 501 && resultCode == Activity.RESULT_CANCELED) {
         AppUpdateAlertData updateInfo = AppticsInAppUpdates.updateInfo;
         if (updateInfo != null) {
            updates.recordRemindMeLater();
            updates.sendUpdateStats(updateInfo.updateId, 4);
            updates.invokeListener();
         }
      }
   }
}
