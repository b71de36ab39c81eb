/*
 * A dialog button handler that, when clicked, stores true under dontShowPopupAgain in the lazily
 * created settings preferences and ignores which button was pressed.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.SharedPreferences;

public final class DontShowAgainClickListener implements DialogInterface.OnClickListener {
    /**
     * The handler holds no state, so this one instance serves every dialog it is attached to.
     */
    public static final DontShowAgainClickListener INSTANCE = new DontShowAgainClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        CrashConsentPopup crashConsentPopup = CrashConsentPopup.INSTANCE;
        AppticsStorage appticsStorage = AppticsStorage.INSTANCE;
        ((SharedPreferences) AppticsStorage.settingsLazy.getValue()).edit().putBoolean("dontShowPopupAgain", true).apply();
    }
}
