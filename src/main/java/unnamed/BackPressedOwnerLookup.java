/*
 * Maps a View to the object stored under its view_tree_on_back_pressed_dispatcher_owner tag,
 * through the single shared Function1 held in iterator.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.view.View;

public final class BackPressedOwnerLookup extends Lambda implements Function1 {
    public static final BackPressedOwnerLookup iterator = new BackPressedOwnerLookup();

    public BackPressedOwnerLookup() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        Intrinsics.checkNotNullParameter(view, "it");
        Object tag = view.getTag(com.zoho.showtime.viewer.R.id.view_tree_on_back_pressed_dispatcher_owner);
        // Any tag that is not a wx3, including a missing one, yields null.
        if (tag instanceof wx3) {
            return (wx3) tag;
        }
        return null;
    }
}
