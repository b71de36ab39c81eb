/*
 * Closed set of media sources: the two singletons Camera and Screen, plus Other, which wraps any
 * other source name. AUDIO and SCREEN point at the two singletons, and toString gives a readable
 * form for each kind.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

public interface MediaSource2 {
    /** The camera with its microphone, and the screen, as the subscriber names them. */
    MediaSource2 AUDIO = Camera.instance;
    MediaSource2 SCREEN = Screen.instance;

    /**
     * Camera and Screen do not override equals, so they compare by identity. Use the shared
     * instance fields rather than new objects, or equality checks will fail.
     */
    final class Camera implements MediaSource2 {
        public static final Camera instance = new Camera();

        @Override
        public final String toString() {
            return "Camera(value=1)";
        }
    }

    final class Screen implements MediaSource2 {
        public static final Screen instance = new Screen();

        @Override
        public final String toString() {
            return "Screen(value=2)";
        }
    }

    /**
     * Two Others are equal exactly when their source strings are equal. hashCode is the string's
     * hash, so equal Others land together in hash-based collections.
     */
    final class Other implements MediaSource2 {
        public final String source;

        @Override
        public final String toString() {
            String source = this.source;
            return "Other(source=" + source + ")";
        }

        /**
         * A null source throws here, so source is never null afterwards.
         */
        public Other(String source) {
            Intrinsics.checkNotNullParameter(source, "source");
            this.source = source;
        }

        @Override
        public final boolean equals(Object other) {
            if (this != other) {
                if (!(other instanceof MediaSource2.Other)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.source, ((MediaSource2.Other)other).source)) {
                    return false;
                }
            }

            return true;
        }

        @Override
        public final int hashCode() {
            return this.source.hashCode();
        }
    }
}
