/*
 * Zero-argument function that, on each invoke, opens the app-private SharedPreferences file
 * "apptics_crash_settings" through the context held by CrashConsentPopup; AppticsStorage wraps it
 * in a LazyValue.
 */
package unnamed;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import android.content.Context;

public final class CrashSettingsFactory extends Lambda implements Function0 {
    public static final CrashSettingsFactory INSTANCE = new CrashSettingsFactory();

    @Override
    public final Object invoke() {
        Context context = CrashConsentPopup.INSTANCE.getContext();
        return context.getSharedPreferences("apptics_crash_settings", Context.MODE_PRIVATE);
    }

    public CrashSettingsFactory() {
        super(0);
    }
}
