/*
 * Two helpers: drawRect passes a Rect2's four edges to the draw context with the given paint, and
 * networkTypeName maps codes 1 to 6 to network-requirement names.
 */
package unnamed;
import androidx.compose.ui.graphics.drawscope.DrawContext;
import kotlin.jvm.internal.Intrinsics;

public final class PaintUtilsKt {
    public static void drawRect(DrawContext drawContext, Rect2 rect2, PaintDelegate paintDelegate) {
        Intrinsics.checkNotNullParameter(paintDelegate, "paint");
        drawContext.drawRect(rect2.left, rect2.top, rect2.right, rect2.bottom, paintDelegate);
    }

    public static String networkTypeName(int i) {
        if (i == 1) {
            return "NOT_REQUIRED";
        }
        if (i == 2) {
            return "CONNECTED";
        }
        if (i == 3) {
            return "UNMETERED";
        }
        if (i == 4) {
            return "NOT_ROAMING";
        }
        if (i == 5) {
            return "METERED";
        }
        if (i == 6) {
            return "TEMPORARILY_UNMETERED";
        }
        // Any other code, such as 0 or 7, yields the four-letter string "null" rather than a null
        // reference.
        return "null";
    }
}
