// Stand-in for org.webrtc.CameraEnumerationAndroid: the capture formats that enumerators list.
package org.webrtc;

import android.graphics.ImageFormat;

public class CameraEnumerationAndroid {

    public static class CaptureFormat {
        public final int width;
        public final int height;
        /**
         * The real class holds a min/max FramerateRange here, not an int.
         */
        public final int framerate;
        public final int imageFormat = ImageFormat.NV21;

        public CaptureFormat(int width, int height, int framerate) {
            this.width = width;
            this.height = height;
            this.framerate = framerate;
        }

        public int frameSize() {
            return width * height * ImageFormat.getBitsPerPixel(imageFormat) / 8;
        }

        @Override
        public String toString() {
            return width + "x" + height + "@" + framerate;
        }
    }
}
