/*
 * Back-press handler lambda: when invoked with the OnBackPressedCallback it is registered on, it
 * calls b() on the stored drawer layout and returns Unit.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import androidx.activity.OnBackPressedCallback;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.drawerlayout.widget.DrawerLayout;

public final class DrawerCloseCallback extends Lambda implements Function1 {
    public final DrawerLayout $drawerLayout;

    @Override
    public final Object invoke(Object onBackPressedCallback) {
        // The cast runs before the null check, so an argument of another type fails with
        // ClassCastException instead.
        Intrinsics.checkNotNullParameter((OnBackPressedCallback) onBackPressedCallback, "$this$addCallback");
        this.$drawerLayout.b();
        return Unit.INSTANCE;
    }

    public DrawerCloseCallback(DrawerLayout drawerLayout) {
        super(1);
        this.$drawerLayout = drawerLayout;
    }
}
