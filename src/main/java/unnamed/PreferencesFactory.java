/*
 * Builds the private preferences file apptics-core that getCorePreference and getSharedPreferences
 * return; it needs only the app context.
 */
package unnamed;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import android.content.Context;

public final class PreferencesFactory extends Lambda implements Function0 {
    public static final PreferencesFactory INSTANCE = new PreferencesFactory();

    public PreferencesFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // MODE_PRIVATE limits the file to this app's own user id.
        Context context = AppDependencies.INSTANCE.getAppContext();
        // Every reader of corePreference shares this one file name.
        return context.getSharedPreferences("apptics-core", Context.MODE_PRIVATE);
    }
}
