// Stand-in for org.webrtc.GlUtil: only the out-of-memory error that renderers catch.
package org.webrtc;

public class GlUtil {

    public static class GlOutOfMemoryException extends RuntimeException {
        public GlOutOfMemoryException(String message) {
            super(message);
        }
    }
}
