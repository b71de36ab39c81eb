/*
 * Plain FrameLayout subclass, constructible only from a Context, adding no behaviour.
 */
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

public final class PlaceholderFrameLayout extends FrameLayout {
    public PlaceholderFrameLayout(Context context) {
        super(context);
    }
}
