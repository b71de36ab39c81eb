/*
 * Brings a composable region into view by asking the backing Android view to show a rectangle. The
 * provider's local bounds are shifted by the layout's root offset and truncated to an integer
 * Rect.
 */
package unnamed;
import androidx.compose.ui.layout.LayoutCoordinates;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import android.graphics.Rect;
import android.view.View;

public final class ScrollIntoViewHandler implements n20 {
    public final View view;

    public ScrollIntoViewHandler(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.view = view;
    }

    @Override
    public final Object a(LayoutCoordinates layoutCoordinates, Function0<Rect2> boundsProvider, Continuation<? super Unit> continuation) {
        long offset = CoordinateUtils.rootOffset(layoutCoordinates);
        Rect2 rect2 = boundsProvider.invoke();
        // With no bounds there is nothing to reveal, so it returns without touching the view.
        if (rect2 == null) {
            return Unit.INSTANCE;
        }
        Rect2 translated = rect2.translateBy(offset);
        // Casting truncates toward zero, so 10.7 becomes 10; passing false permits animated
        // scrolling.
        this.view.requestRectangleOnScreen(new Rect((int) translated.left, (int) translated.top, (int) translated.right, (int) translated.bottom), false);
        return Unit.INSTANCE;
    }
}
