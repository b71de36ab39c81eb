package unnamed;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import android.content.Context;

public final class CrashSettingsFactory extends Lambda implements Function0 {
    public static final CrashSettingsFactory INSTANCE = new CrashSettingsFactory();

    @Override
    public final Object invoke() {
        Context context = CrashConsentPopup.INSTANCE.getContext();
        // Mode 0 is private, so only this app can read the preferences file.
        return context.getSharedPreferences("apptics_crash_settings", 0);
    }

    public CrashSettingsFactory() {
        super(0);
    }
}
