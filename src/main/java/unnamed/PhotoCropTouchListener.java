package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.zoho.accounts.zohoaccounts.PhotoCropView;

/**
 * Moves the crop square of a PhotoCropView when dragged inside it, and resizes it when dragged
 * from its lower right corner; the square stays inside the displayed image. On release the crop is
 * mapped back to bitmap pixels (getBitmap), which getImageCoordinates then reports.
 */
public final class PhotoCropTouchListener implements View.OnTouchListener {
    public static final int MODE_NONE = 0;
    public static final int MODE_MOVE = 1;
    public static final int MODE_RESIZE = 2;

    public final PhotoCropView view;

    public PhotoCropTouchListener(PhotoCropView view) {
        this.view = view;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        PhotoCropView crop = this.view;
        if (crop.bitmap == null) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                int corner = PhotoCropView.dpToPx(30);
                if (Math.abs(x - (crop.cropX + crop.cropWidth)) < corner && Math.abs(y - (crop.cropY + crop.cropHeight)) < corner) {
                    crop.touchMode = MODE_RESIZE;
                } else if (x >= crop.cropX && x <= crop.cropX + crop.cropWidth && y >= crop.cropY && y <= crop.cropY + crop.cropHeight) {
                    crop.touchMode = MODE_MOVE;
                } else {
                    crop.touchMode = MODE_NONE;
                }
                crop.downX = x;
                crop.downY = y;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = x - crop.downX;
                float dy = y - crop.downY;
                float right = crop.offsetX + crop.scaledWidth;
                float bottom = crop.offsetY + crop.scaledHeight;
                if (crop.touchMode == MODE_MOVE) {
                    crop.cropX = Math.max(crop.offsetX, Math.min(crop.cropX + dx, right - crop.cropWidth));
                    crop.cropY = Math.max(crop.offsetY, Math.min(crop.cropY + dy, bottom - crop.cropHeight));
                } else if (crop.touchMode == MODE_RESIZE) {
                    // The crop stays square: it grows or shrinks by the larger of the two moves.
                    float size = crop.cropWidth + Math.max(dx, dy);
                    size = Math.min(size, Math.min(right - crop.cropX, bottom - crop.cropY));
                    size = Math.max(size, PhotoCropView.dpToPx(50));
                    crop.cropWidth = size;
                    crop.cropHeight = size;
                }
                crop.downX = x;
                crop.downY = y;
                crop.invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                crop.touchMode = MODE_NONE;
                crop.getBitmap();
                return true;
            default:
                return false;
        }
    }
}
