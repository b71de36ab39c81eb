/*
 * Opens the private SharedPreferences file view_mote_prefs from the application context on each
 * invoke; ViewMotePrefs wraps it in a lazy, so there it runs once.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import android.content.Context;

public final class ViewMotePrefsProvider extends Lambda implements Function0 {

    public static final ViewMotePrefsProvider INSTANCE = new ViewMotePrefsProvider();

    public ViewMotePrefsProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Every reader must use the same file name.
        return AppGlobals.getAppContext().getSharedPreferences("view_mote_prefs", Context.MODE_PRIVATE);
    }
}
