/*
 * Waits for the first layout pass that gives the annotation view a nonzero measured width, then
 * loads the image from the stored Uri and applies the fixed 10 and 20 adjustments to the view's
 * dimensions.
 */
package unnamed;

import android.net.Uri;
import android.view.ViewTreeObserver;

import com.zoho.apptics.feedback.annotation.AppticsImageAnnotation;

public final class AnnotationLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final float xAdjustment;
    public final float yAdjustment;
    public final AppticsImageAnnotation view;
    public final Uri uri;

    public AnnotationLayoutListener(AppticsImageAnnotation appticsImageAnnotation, Uri uri) {
        this.view = appticsImageAnnotation;
        this.uri = uri;
        this.xAdjustment = 10.0f;
        this.yAdjustment = 20.0f;
    }

    @Override
    public final void onGlobalLayout() {
        // A pass with zero width does nothing and the listener stays registered; once the work
        // runs, the listener removes itself, so the image loads only once.
        if (this.view.getMeasuredWidth() > 0) {
            this.view.loadImageFromUri(this.uri);
            AppticsImageAnnotation.applyAdjustedDimensions(this.view, this.xAdjustment, this.yAdjustment);
            this.view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }
}
