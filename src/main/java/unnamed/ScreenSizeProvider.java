/*
 * Size resolver that always reports a square whose side is the larger display dimension in pixels.
 * Two instances are equal when they share a context.
 */
package unnamed;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.util.DisplayMetrics;

public final class ScreenSizeProvider implements SizeResolver {
    public final Context context;

    public ScreenSizeProvider(Context context) {
        this.context = context;
    }

    @Override
    public final Object size(Continuation<? super Size> continuation) {
        Dimension.Pixels bl;
        DisplayMetrics displayMetrics;
        int j = 0;
        displayMetrics = this.context.getResources().getDisplayMetrics();

        // For a 1080 by 2340 display the side is 2340, so width and height are both 2340. The
        // result is returned at once, without suspending.
        j = Math.max(displayMetrics.widthPixels, displayMetrics.heightPixels);

        bl = new Dimension.Pixels(j);
        return new Size(bl, bl);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScreenSizeProvider)) {
            return false;
        }

        ScreenSizeProvider screenSizeProvider = (ScreenSizeProvider) obj;
        return Intrinsics.areEqual(context, screenSizeProvider.context);
    }

    @Override
    public final int hashCode() {
        return context.hashCode();
    }
}
