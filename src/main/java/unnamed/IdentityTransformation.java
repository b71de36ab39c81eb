/*
 * A transformation that returns each resource unchanged, shared through INSTANCE.
 */
package unnamed;

import android.content.Context;

import java.security.MessageDigest;

public final class IdentityTransformation<T> implements ContextTransformation<T> {
   public static final IdentityTransformation INSTANCE = new IdentityTransformation<>();

   @Override
   public final Resource<T> transform(Context context, Resource<T> resource, int outWidth, int outHeight) {
      return resource;
   }

   /**
    * Adds nothing to the cache key, since the output always equals the input.
    */
   @Override
   public final void updateDiskCacheKey(MessageDigest messageDigest) {
   }
}
