/*
 * Resolves a target size from a view. The width and height are each taken from the layout params,
 * then the current view size. Horizontal and vertical padding are subtracted only when the target
 * is horizontal. A size is returned only when both dimensions resolve.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

public interface LayoutTarget<T extends View> extends SizeResolver {
    final class LayoutUtils {
        /**
         * A dead observer can no longer be used, so in that case the listener is removed from the
         * view's current observer instead.
         */
        public static void removePreDrawListener(LayoutTarget target, ViewTreeObserver observer, ViewTreeObserver.OnPreDrawListener useObserver) {
            if (observer.isAlive()) {
                observer.removeOnPreDrawListener(useObserver);
            } else {
                target.getView().getViewTreeObserver().removeOnPreDrawListener(useObserver);
            }
        }

        /**
         * A first argument of -2, the platform wrap-content value, gives wrap-content. Otherwise
         * the first argument minus the third is used if positive, then the second minus the third,
         * else null. For example, (-1, 300, 20) gives 280.
         */
        public static Dimension resolveDimension(int baseSize, int padding, int measuredSize) {
            if (baseSize == -2) {
                return Dimension.WrapContent.INSTANCE;
            } else if (baseSize - measuredSize > 0) {
                return new Dimension.DimensionHolder(baseSize - measuredSize);
            } else if (padding - measuredSize > 0) {
                return new Dimension.DimensionHolder(padding - measuredSize);
            } else {
                return null;
            }
        }
        public static <T extends View> ImageSize measure(LayoutTarget<T> target) {
            ViewGroup.LayoutParams layoutParams = target.getView().getLayoutParams();
            int width = layoutParams != null ? layoutParams.width : -1;
            int measuredWidth = target.getView().getWidth();
            int verticalPadding = 0;
            Dimension widthDimension = resolveDimension(width, measuredWidth, target.isHorizontal() ? target.getView().getPaddingLeft() + target.getView().getPaddingRight():  0);
            if (widthDimension == null) {
                return null;
            }
            ViewGroup.LayoutParams layoutParams_ = target.getView().getLayoutParams();
            int h = layoutParams_ != null ? layoutParams_.height : -1;
            int measuredH = target.getView().getHeight();
            if( target.isHorizontal() ){
                verticalPadding = target.getView().getPaddingTop() + target.getView().getPaddingBottom();
            }
            Dimension height = resolveDimension(h, measuredH, verticalPadding);
            if( height != null ){
                return new ImageSize(widthDimension, height);
            }else {
                return null;
            }
        }
    }
    T getView();
    boolean isHorizontal();
}
