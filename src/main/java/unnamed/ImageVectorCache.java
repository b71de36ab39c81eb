/*
 * Holds vector images per theme and resource id, with each value behind a WeakReference so it can
 * be collected while its key remains in the map. Keys and entries use value equality on both of
 * their fields, so two separately built keys for the same theme and id find the same slot.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.content.res.Resources;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public final class ImageVectorCache {
    /**
     * A get may return a reference whose target has already been cleared, so callers must check it
     * before use.
     */
    public final HashMap<ImageVectorCache.CacheKey, WeakReference<ImageVectorCache.CacheEntry>> cache = new HashMap<>();

    /**
     * Pairs an image with the configuration flags stored alongside it.
     */
    public static final class CacheEntry {
        public final VectorImage imageVector;
        public final int configFlags;

        public CacheEntry(VectorImage imageVector, int configFlags) {
            this.imageVector = imageVector;
            this.configFlags = configFlags;
        }

        @Override
        public final String toString() {
            return StringBuilderEnds.appendLast(BuilderFactory.newBuilder("ImageVectorEntry(imageVector=").append(this.imageVector).append(", configFlags="), this.configFlags, ')');
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof ImageVectorCache.CacheEntry)) {
                return false;
            } else {
                ImageVectorCache.CacheEntry vectorEntry = (ImageVectorCache.CacheEntry) other;
                // areEqual tolerates a null image on either side.
                if (!Intrinsics.areEqual(this.imageVector, vectorEntry.imageVector)) {
                    return false;
                } else {
                    return this.configFlags == vectorEntry.configFlags;
                }
            }
        }

        @Override
        public final int hashCode() {
            // Example: configFlags 3 and image hash 10 give 3 + 10 * 31 = 313.
            return Integer.hashCode(this.configFlags) + this.imageVector.hashCode() * 31;
        }
    }

    /**
     * Lookup key; an equal theme and id mean the same cached image.
     */
    public static final class CacheKey {
        public final Resources.Theme theme;
        public final int id;

        public CacheKey(Resources.Theme theme, int id) {
            this.theme = theme;
            this.id = id;
        }

        @Override
        public final String toString() {
            return StringBuilderEnds.appendLast(BuilderFactory.newBuilder("Key(theme=").append(this.theme).append(", id="), this.id, ')');
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof ImageVectorCache.CacheKey)) {
                return false;
            } else {
                ImageVectorCache.CacheKey key = (ImageVectorCache.CacheKey) other;
                if (!Intrinsics.areEqual(this.theme, key.theme)) {
                    return false;
                } else {
                    return this.id == key.id;
                }
            }
        }

        @Override
        public final int hashCode() {
            // Example: id 7 and theme hash 2 give 7 + 2 * 31 = 69. Keys that are equal under
            // equals always produce equal hashes, as HashMap requires.
            return Integer.hashCode(this.id) + this.theme.hashCode() * 31;
        }
    }
}
