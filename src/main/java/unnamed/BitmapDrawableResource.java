package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.util.Objects;

/**
 * A resource wrapping a {@link BitmapDrawable}
 */
public final class BitmapDrawableResource implements Resource, Action {

    public final Resources resources;
    public final Resource<Bitmap> wrapped;

    /**
     * Returns a {@link Resource} that wraps a {@link BitmapDrawable}
     * given a resource that wraps a {@link Bitmap} or null if the given resource is null.
     *
     * @param resources Resources for creating the BitmapDrawable.
     * @param resource A Bitmap resource.
     */
    public static Resource<BitmapDrawable> wrapNullable(Resources resources, Resource<Bitmap> resource) {
        if (resource == null) {
            return null;
        }
        // The wrapper is created only for a non-null bitmap resource.
        return new BitmapDrawableResource(resources, resource);
    }

    /**
     * @param resources Resources for creating the BitmapDrawable.
     * @param resource A Bitmap resource.
     */
    public BitmapDrawableResource(Resources resources, Resource<Bitmap> resource) {
        this.resources = Objects.requireNonNull(resources, "Argument must not be null");
        wrapped = Objects.requireNonNull(resource, "Argument must not be null");
    }

    @Override
    public final void run() {
        Resource<Bitmap> resource = wrapped;
        // Forwards only when the wrapped resource is also an Action. Otherwise this does nothing.
        if (resource instanceof Action) {
            ((Action) resource).run();
        }
    }

    @Override
    public final int getSize() {
        // Size and recycling delegate to the bitmap resource. The drawable adds no separate
        // accounting.
        return wrapped.getSize();
    }

    @Override
    public final void recycle() {
        wrapped.recycle();
    }

    @Override
    public final Class<BitmapDrawable> getResourceClass() {
        return BitmapDrawable.class;
    }

    @Override
    public final Object get() {
        Bitmap bitmap = wrapped.get();
        // A new drawable is created on each call, and every one shares the same wrapped bitmap.
        return new BitmapDrawable(resources, bitmap);
    }
}
