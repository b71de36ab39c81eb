/*
 * Declares a transform from one resource to another, given a context and a target width and
 * height.
 */
package unnamed;

import android.content.Context;

public interface ContextTransformation<T> extends jr2 {
    Resource<T> transform(Context context, Resource<T> resource, int width, int height);
}
