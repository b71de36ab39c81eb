/*
 * Holds marker symbols for coroutine code, NULL, UNINITIALIZED and DONE, which are compared by
 * identity, plus an attribute array for a styleable resource.
 */
package unnamed;
import kotlinx.coroutines.internal.Symbol;

import com.zoho.showtime.viewer.R;

public final class SyncSentinels {
    public static final Symbol NULL = new Symbol("NULL");
    public static final Symbol UNINITIALIZED = new Symbol("UNINITIALIZED");
    public static final Symbol DONE = new Symbol("DONE");
    /**
     * Order matters: a styleable index into this array refers to the attribute at that position.
     */
    public static final int[] styleableAttrs = {R.attr.appticsDrawable, R.attr.appticsUri, R.attr.arrowFillColor,
            R.attr.rectanglePaintColor, R.attr.rectanglePaintStrokeWidth, R.attr.scribblePaintColor,
            R.attr.scribblePaintStrokeWidth};
}
