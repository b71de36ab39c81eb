/*
 * Rewrites a ProgressBar's indeterminate and progress drawables so that bitmap images become
 * horizontally tiled, rounded shape drawables. applyStyle reads both drawables from the style
 * attributes and passes each through tileDrawable. tileDrawable recurses into wrapper and layer
 * drawables and converts bitmap leaves. The first bitmap met during that walk is kept in
 * tileBitmap. The indeterminate animation is rebuilt frame by frame so each frame is converted and
 * clipped.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class ProgressBarHelper {
    // android:indeterminateDrawable, android:progressDrawable
    public static final int[] STYLE_ATTRS = {
        16843067,
        16843068
    };
    public Bitmap tileBitmap;
    public final ProgressBar progressBar;

    public ProgressBarHelper(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    public void applyStyle(AttributeSet attributeSet, int defStyleAttr) {
        // Index 0 and index 1 of the result follow the order of STYLE_ATTRS.
        StyledAttributes attributes = StyledAttributes.obtainStyledAttributes(this.progressBar.getContext(), attributeSet, STYLE_ATTRS, defStyleAttr);
        Drawable indeterminate = attributes.getDrawable(0);
        if (indeterminate != null) {
            ProgressBar progressBar = this.progressBar;
            if (indeterminate instanceof AnimationDrawable) {
                AnimationDrawable animationDrawable = (AnimationDrawable) indeterminate;
                int numberOfFrames = animationDrawable.getNumberOfFrames();
                AnimationDrawable animationDrawable2 = new AnimationDrawable();
                animationDrawable2.setOneShot(animationDrawable.isOneShot());
                // Each frame is converted with clipping and keeps its original duration. The new
                // animation copies the one-shot flag.
                for (int i2 = 0; i2 < numberOfFrames; i2++) {
                    Drawable frame = tileDrawable(animationDrawable.getFrame(i2), true);
                    // 10000 is the maximum drawable level, so the clipped frame is shown in full
                    // rather than cut to zero width.
                    frame.setLevel(10000);
                    animationDrawable2.addFrame(frame, animationDrawable.getDuration(i2));
                }
                animationDrawable2.setLevel(10000);
                indeterminate = animationDrawable2;
            }
            progressBar.setIndeterminateDrawable(indeterminate);
        }
        Drawable progress = attributes.getDrawable(1);
        if (progress != null) {
            // The top-level progress drawable is not clipped itself. Inside a layer drawable, the
            // progress and secondary progress layers still get clipped through their ids.
            this.progressBar.setProgressDrawable(tileDrawable(progress, false));
        }
        // Recycled only after both drawables are read; the attributes must not be used after this.
        attributes.recycle();
    }

    public final Drawable tileDrawable(Drawable drawable, boolean clip) {
        Drawable tileDrawable;
        if (drawable instanceof DrawableHolder) {
            DrawableHolder drawableHolder = (DrawableHolder) drawable;
            Drawable drawable2 = drawableHolder.getDrawable();
            if (drawable2 != null) {
                // Replaces the wrapped drawable in place and returns the same wrapper, so the
                // holder object itself is kept.
                drawableHolder.setDrawable(tileDrawable(drawable2, clip));
            }
            return drawable;
        } else if (drawable instanceof LayerDrawable) {
            LayerDrawable layerDrawable = (LayerDrawable) drawable;
            int numberOfLayers = layerDrawable.getNumberOfLayers();
            Drawable[] drawableArr = new Drawable[numberOfLayers];
            for (int i = 0; i < numberOfLayers; i++) {
                int id = layerDrawable.getId(i);
                // android.R.id.progress and android.R.id.secondaryProgress are clipped
                drawableArr[i] = tileDrawable(layerDrawable.getDrawable(i), id == 16908301 || id == 16908303);
            }
            LayerDrawable layerDrawable2 = new LayerDrawable(drawableArr);
            // Copies id, gravity, size and every inset of each layer. Without this, the rebuilt
            // drawable would lay out differently and lose the ids the ProgressBar looks up.
            for (int i2 = 0; i2 < numberOfLayers; i2++) {
                layerDrawable2.setId(i2, layerDrawable.getId(i2));
                layerDrawable2.setLayerGravity(i2, layerDrawable.getLayerGravity(i2));
                layerDrawable2.setLayerWidth(i2, layerDrawable.getLayerWidth(i2));
                layerDrawable2.setLayerHeight(i2, layerDrawable.getLayerHeight(i2));
                layerDrawable2.setLayerInsetLeft(i2, layerDrawable.getLayerInsetLeft(i2));
                layerDrawable2.setLayerInsetRight(i2, layerDrawable.getLayerInsetRight(i2));
                layerDrawable2.setLayerInsetTop(i2, layerDrawable.getLayerInsetTop(i2));
                layerDrawable2.setLayerInsetBottom(i2, layerDrawable.getLayerInsetBottom(i2));
                layerDrawable2.setLayerInsetStart(i2, layerDrawable.getLayerInsetStart(i2));
                layerDrawable2.setLayerInsetEnd(i2, layerDrawable.getLayerInsetEnd(i2));
            }
            return layerDrawable2;
        } else if (!(drawable instanceof BitmapDrawable)) {
            // Drawables that are neither wrappers, layers nor bitmaps are returned unchanged.
            return drawable;
        } else {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            Bitmap bitmap = bitmapDrawable.getBitmap();
            // Only the first bitmap encountered is remembered; later bitmaps do not overwrite it.
            if (this.tileBitmap == null) {
                this.tileBitmap = bitmap;
            }
            // Rounded rectangle with a radius of 5 on every corner and no inner cutout.
            ShapeDrawable shapeDrawable = new ShapeDrawable(new RoundRectShape(new float[]{5.0f, 5.0f, 5.0f, 5.0f, 5.0f, 5.0f, 5.0f, 5.0f}, null, null));
            if (clip) {
                tileDrawable = new ClipDrawable(shapeDrawable, 3, 1);
            } else {
                tileDrawable = shapeDrawable;
            }
            // Repeats the bitmap horizontally and stretches its edge pixels vertically. The
            // original paint's colour filter is carried over so tinting survives.
            shapeDrawable.getPaint().setShader(new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP));
            shapeDrawable.getPaint().setColorFilter(bitmapDrawable.getPaint().getColorFilter());
            return tileDrawable;
        }
    }
}
