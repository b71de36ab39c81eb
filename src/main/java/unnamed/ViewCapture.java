/*
 * Builds an ImageView showing a bitmap snapshot of a view, laid out at the box the view occupies
 * in the container. captureView composes a matrix from the scroll parent's scroll and the view and
 * container transforms from MatrixHelper, then maps the view's rectangle through it. capture draws
 * the view into a bitmap of at most about one million pixels. A detached view is moved into the
 * container's overlay to be drawn, then returned to its parent.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Picture;
import android.graphics.RectF;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public final class ViewCapture {

    public static final boolean enableAttachWorkaround = true;
    public static final boolean enableOverlayMove = true;

    public static final boolean usePictureRecording = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;

    public static View captureView(ViewGroup container, View view, View scrollParent) {
        Matrix matrix = new Matrix();
        // container scroll
        matrix.setTranslate(-scrollParent.getScrollX(), -scrollParent.getScrollY());
        // view transforms
        MatrixHelper helper = MatrixHelperHolder.instance;
        helper.applyViewMatrix(view, matrix);
        // container transforms
        helper.applyContainerMatrix(container, matrix);

        // calculate bounds
        RectF bounds = new RectF(0f, 0f, view.getWidth(), view.getHeight());
        // Maps the view's local rectangle to the bounding box of its transformed corners; with no
        // other transforms, a 100×50 view under a scroll of (0, 30) maps to (0, -30, 100, 20).
        matrix.mapRect(bounds);
        final int bitmapLeft = Math.round(bounds.left);
        final int bitmapTop = Math.round(bounds.top);
        final int bitmapRight = Math.round(bounds.right);
        final int bitmapBottom = Math.round(bounds.bottom);

        // create fake image view
        ImageView imageView = new ImageView(view.getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        boolean isDetached = false;
        boolean isContainerAttached = false;

        if (enableAttachWorkaround) {
            isDetached = !view.isAttachedToWindow();
            isContainerAttached = container.isAttachedToWindow();
        }

        Bitmap bitmap = null;
        // An attached view is drawn directly, and a detached view in an attached container is
        // drawn through the overlay. If the container is detached too, no bitmap is made, and the
        // ImageView stays empty but is still laid out.
        if (enableOverlayMove && isDetached) {
            if (isContainerAttached) {
                ViewGroup viewParent = (ViewGroup) view.getParent();
                int viewIndex = viewParent.indexOfChild(view);

                // move the view to the overlay
                container.getOverlay().add(view);
                bitmap = capture(bounds, matrix, view);
                // move the view back to its original parent
                container.getOverlay().remove(view);
                viewParent.addView(view, viewIndex);
            }
        } else {
            bitmap = capture(bounds, matrix, view);
        }

        if (bitmap != null)
            imageView.setImageBitmap(bitmap);

        imageView.measure(
                View.MeasureSpec.makeMeasureSpec(bitmapRight - bitmapLeft, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(bitmapBottom - bitmapTop, View.MeasureSpec.EXACTLY)
        );
        imageView.layout(bitmapLeft, bitmapTop, bitmapRight, bitmapBottom);

        return imageView;
    }

    private static Bitmap capture(RectF bounds, Matrix matrix, View view) {
        Bitmap bitmap = null;
        // limit the bitmap to MAX_PIXELS
        final float MAX_PIXELS = 1f * 1024f * 1024f;
        int width = Math.round(bounds.width());
        int height = Math.round(bounds.height());
        if (width > 0 && height > 0) {
            // scale the bitmap down to fit
            float scale = Math.min(1f, MAX_PIXELS / (width * height));
            int bitmapWidth = Math.round(width * scale);
            int bitmapHeight = Math.round(height * scale);
            // Changes the caller's matrix so that the box's top-left corner lands at the origin
            // before scaling; captureView has already computed its layout box, so it is
            // unaffected.
            matrix.postTranslate(-bounds.left, -bounds.top);
            matrix.postScale(scale, scale);

            if (usePictureRecording) {
                Picture picture = new Picture();
                Canvas picCanvas = picture.beginRecording(bitmapWidth, bitmapHeight);
                picCanvas.concat(matrix);
                view.draw(picCanvas);
                picture.endRecording();
                bitmap = Bitmap.createBitmap(picture);
            } else {
                bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
                Canvas picCanvas = new Canvas(bitmap);
                picCanvas.concat(matrix);
                view.draw(picCanvas);
            }
        }
        return bitmap;
    }

}
