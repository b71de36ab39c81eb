/*
 * Manages the drawable and tint of one ImageView. loadFromAttributes reads the source and tint
 * attributes once at inflation, while setImageResource, setImageTintList and setImageTintMode
 * change them later. Each of those three setters ends in applyImageTint, which runs
 * DrawableHelper.fixDrawable on the view's current drawable and, once a TintInfo exists, tints it.
 * The TintInfo is created lazily and shared by the list and mode setters, so setting one keeps the
 * other.
 */
package unnamed;
import androidx.appcompat.widget.TintInfo;
import androidx.core.view.ViewCompat;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import androidx.appcompat.content.res.AppCompatResources;

public final class ImageViewHelper {
    /**
     * Null until a tint list or mode is set; while null, applyImageTint skips tinting.
     */
    public TintInfo tintInfo;
    public final ImageView imageView;
    public int imageResId = 0;

    public ImageViewHelper(ImageView imageView) {
        this.imageView = imageView;
    }


    /**
     * Reads whatever drawable the view holds now, so it must run after any setImageDrawable; the
     * view's drawable state is passed so the tint can match it.
     */
    public final void applyImageTint() {
        Drawable drawable = this.imageView.getDrawable();
        if (drawable != null) {
            DrawableHelper.fixDrawable(drawable);
        }

        if (drawable != null && this.tintInfo != null) {
            TintHelper.tintDrawable(drawable, this.tintInfo, this.imageView.getDrawableState());
        }
    }

    public final void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        StyledAttributes styledAttributes = StyledAttributes.obtain(this.imageView.getContext(), attrs, StyleableAttrs.imageView, defStyleAttr);
        View view = this.imageView;
        // Done before the try so the TypedArray is still valid when its data is saved against the
        // view.
        ViewCompat.saveAttributeDataForStyleable(view, view.getContext(), StyleableAttrs.imageView, attrs, styledAttributes.typedArray, defStyleAttr);

        try {
            Drawable drawable = this.imageView.getDrawable();
            // Falls back to the resource at styleable index 1 only when the view has no drawable
            // yet, so an image already set is never replaced; -1 marks the attribute as absent.
            if (drawable == null) {
                int id = styledAttributes.getResourceId(1, -1);
                if (id != -1) {
                    drawable = AppCompatResources.getDrawable(this.imageView.getContext(), id);
                    if (drawable != null) {
                        this.imageView.setImageDrawable(drawable);
                    }
                }
            }

            if (drawable != null) {
                DrawableHelper.fixDrawable(drawable);
            }

            // Indices 2 and 3 are read only when present, so a missing tint attribute leaves the
            // view's existing tint untouched.
            if (styledAttributes.hasValue(2)) {
                ImageViewTintUtils.setImageTintList(this.imageView, styledAttributes.getColorStateList(2));
            }

            if (styledAttributes.hasValue(3)) {
                ImageViewTintUtils.setImageTintMode(this.imageView, DrawableHelper.parseTintMode(styledAttributes.getInt(3, -1), null));
            }
        } finally {
            // Recycled in finally so the TypedArray is returned even if a drawable or colour
            // lookup throws; styledAttributes must not be used after this.
            styledAttributes.recycle();
        }

    }

    public final void setImageResource(int resId) {
        // A resId of 0 clears the image; applyImageTint then finds no drawable and does nothing.
        if (resId != 0) {
            Drawable drawable = AppCompatResources.getDrawable(this.imageView.getContext(), resId);
            if (drawable != null) {
                DrawableHelper.fixDrawable(drawable);
            }

            // The drawable is set even when the lookup returned null, which clears the image.
            this.imageView.setImageDrawable(drawable);
        } else {
            this.imageView.setImageDrawable(null);
        }

        this.applyImageTint();
    }

    public final void setImageTintList(ColorStateList tint) {
        if (this.tintInfo == null) {
            this.tintInfo = new TintInfo();
        }

        this.tintInfo.mTintList = tint;
        // The flag is set even when tint is null, marking the list as explicitly given.
        this.tintInfo.mHasTintList = true;
        this.applyImageTint();
    }


    public final void setImageTintMode(PorterDuff.Mode tintMode) {
        if (this.tintInfo == null) {
            this.tintInfo = new TintInfo();
        }

        this.tintInfo.mTintMode = tintMode;
        this.tintInfo.mHasTintMode = true;
        this.applyImageTint();
    }
}
