/*
 * Keeps an image target's Animatable in step with the image it shows. setResource hands each new
 * resource to the subclass through doSetResource, then starts it if it is an Animatable. b and c
 * start and stop that stored animatable. i, j and k clear the resource before showing a drawable
 * in the ImageView.
 */
package unnamed;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public abstract class AnimatableImageViewTarget<Z>
        extends i17<ImageView, Z> {
    /**
     * Holds the last resource when it was an Animatable and null otherwise, so b, c and k have
     * something to act on.
     */
    public Animatable animatable;

    @Override
    public final void b() {
        // The field is copied to a local first, and nothing happens while no Animatable resource
        // is held.
        Animatable animatable2 = this.animatable;
        if (animatable2 != null) {
            animatable2.start();
        }
    }

    @Override
    public final void c() {
        Animatable animatable2 = this.animatable;
        if (animatable2 != null) {
            animatable2.stop();
        }
    }

    @Override
    public final void i(Drawable drawable) {
        // Clearing the resource first also drops any stored animatable, so it no longer follows b
        // and c. After that the drawable is shown.
        this.setResource(null);
        this.setDrawable(drawable);
    }

    @Override
    public final void j(Drawable drawable) {
        this.setResource(null);
        this.setDrawable(drawable);
    }

    @Override
    public final void f(Object object) {
        // The cast is unchecked, so a value of the wrong type reaches doSetResource without any
        // error here.
        this.setResource((Z) object);
    }

    @Override
    public final void k(Drawable drawable) {
        p.a();
        // The old animation is stopped before the reference to it is dropped by setResource(null).
        Animatable animatable2 = this.animatable;
        if (animatable2 != null) {
            animatable2.stop();
        }
        this.setResource(null);
        this.setDrawable(drawable);
    }

    public final void setDrawable(Drawable drawable) {
        ((ImageView)this.o).setImageDrawable(drawable);
    }

    public final void setResource(Z resource) {
        // The subclass stores the resource first. The animatable field is then set or cleared, so
        // it always matches the latest resource.
        this.doSetResource(resource);
        if (resource instanceof Animatable) {
            this.animatable = (Animatable) resource;
            this.animatable.start();
            return;
        }
        this.animatable = null;
    }

    public AnimatableImageViewTarget(ImageView imageView) {
        super(imageView);
    }

    public abstract void doSetResource(Z resource);
}
