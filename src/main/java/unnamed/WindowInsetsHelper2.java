/*
 * Static helper that passes the flag straight to setDecorFitsSystemWindows on the given Window.
 */
package unnamed;

import android.view.Window;

public final class WindowInsetsHelper2 {
    public static void applyDecorFitsSystemWindows(Window window, boolean decorFitsSystemWindows) {
        window.setDecorFitsSystemWindows(decorFitsSystemWindows);
    }
}
