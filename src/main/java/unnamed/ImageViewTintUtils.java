/*
 * Static helpers that read and set an ImageView's image tint list and tint mode. Each one calls
 * the ImageView method of the same name directly, with no branch for other platform versions.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.widget.ImageView;

public final class ImageViewTintUtils {
    
    public static final ColorStateList getImageTintList(ImageView imageView) {
        return imageView.getImageTintList();
    }
    
    public static final PorterDuff.Mode getImageTintMode(ImageView imageView) {
        return imageView.getImageTintMode();
    }
    
    public static final void setImageTintList(ImageView imageView, ColorStateList colorStateList) {
        imageView.setImageTintList(colorStateList);
    }
    
    public static final void setImageTintMode(ImageView imageView, PorterDuff.Mode mode) {
        imageView.setImageTintMode(mode);
    }
}
