/*
 * Holds default request options and two helpers. canSkipLoading answers by the ordinal of the
 * request's precision: 0 gives false, 1 gives true, 2 checks the size source, and any other
 * ordinal throws UnmatchedBranchException. resolvePlaceholder picks the first available drawable.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public final class RequestUtils {

    public static final RequestDefaults DEFAULT_OPTIONS = new RequestDefaults(null, null, null, null, null, 0, null, false, false, null, null, null, 0, 0, 0, 32767, null);

    public static final boolean canSkipLoading(LoadRequest request) {
        switch (EnumOrdinals.ordinal(request.precision)) {
            case 0: {
                return false;
            }
            case 1: {
                return true;
            }
            case 2: {
                // True when there is no defined size provider and the size comes from
                // ScreenSizeProvider, or when the target's view is an ImageView that is the same
                // view the LayoutTarget measures; false otherwise.
                return (request.defined.sizeProvider != null || !(request.sizeProvider instanceof ScreenSizeProvider)) && !(request.target instanceof ViewBackedTarget && request.sizeProvider instanceof LayoutTarget && ((ViewBackedTarget) request.target).getView() instanceof ImageView && ((ViewBackedTarget) request.target).getView() == ((LayoutTarget) request.sizeProvider).getView()) ? false : true;
            }
        }

        throw new UnmatchedBranchException();
    }

    public static final Drawable resolvePlaceholder(LoadRequest request, Drawable drawable, Integer id, Drawable priority) {
        // The order is drawable, then resource id, then priority; an id of 0 yields null even when
        // priority is set.
        return drawable == null ? (id != null ? (id == 0 ? null : DurationUtil.getDrawable(request.context, id)) : priority) : drawable;
    }
}
