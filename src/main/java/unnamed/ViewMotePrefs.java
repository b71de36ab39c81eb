/*
 * Reads settings from SharedPreferences that ViewMotePrefsProvider opens lazily on the first
 * getPrefs call and reuses after that.
 */
package unnamed;

import android.content.SharedPreferences;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ViewMotePrefs {

    public static final ViewMotePrefs INSTANCE = new ViewMotePrefs();
    public static final Lazy prefs;

    static {
        ViewMotePrefsProvider provider = ViewMotePrefsProvider.INSTANCE;
        // LazyKt.lazy with no mode is synchronized, so the provider runs once even when first
        // calls race.
        prefs = LazyKt.lazy(provider);
    }

    public final SharedPreferences getPrefs() {
        return (SharedPreferences) prefs.getValue();
    }

    public final boolean isViewAsContinuousPages() {
        // Returns true when the key has never been stored.
        return getPrefs().getBoolean("pdf_view_as_continuous_pages", true);
    }
}
