/*
 * When the dialog is cancelled, this stores a cancelled flag in the in-app updates preferences. It
 * then reports stats for the captured update id with code 5 and calls invokeListener.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.content.DialogInterface;

import com.zoho.apptics.appupdates.AppticsInAppUpdates;

public final class NonSupportedCancelListener implements DialogInterface.OnCancelListener {
    public final AppUpdateNotSupported data;

    @Override
    public final void onCancel(DialogInterface dialog) {
        AppUpdateNotSupported data = this.data;
        AppticsInAppUpdates appUpdates = AppticsInAppUpdates.instance;
        Intrinsics.checkNotNullParameter(data, "$nonSupportedData");
        AppticsInAppUpdates appUpdates2 = AppticsInAppUpdates.instance;
        // apply writes the flag asynchronously, so the stats call and listener run without waiting
        // for the disk write.
        appUpdates2.getPreferences().edit().putBoolean("nonSupportedUpdateAlertCancelled", true).apply();
        appUpdates2.sendUpdateStats(data.updateId, 5);
        appUpdates2.invokeListener();
    }

    public NonSupportedCancelListener(AppUpdateNotSupported data) {
        this.data = data;
    }
}
