// Stand-in for the PDF viewer library's display helper (see PdfView), which its scroll handle
// (the app's ScrollHandleView) sizes itself with.
package unnamed;

import android.content.Context;
import android.util.TypedValue;

public final class DisplayUtils {
    private DisplayUtils() {
    }

    /** dp density-independent pixels in pixels of context's display. */
    public static int dpToPx(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
