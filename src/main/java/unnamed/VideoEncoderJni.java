/*
 * Three static methods that native code calls for a VideoEncoder. Each ignores the encoder it
 * receives: bitrate limits are reported as present, the per-resolution list is empty, and the
 * latency is zero.
 */
package unnamed;

import org.webrtc.CalledByNative;
import org.webrtc.VideoEncoder;

/**
 * Default values reported to native code for a {@link VideoEncoder}.
 */
public final class VideoEncoderJni {
    @CalledByNative
    public static boolean hasBitrateLimits(VideoEncoder encoder) {
        return true;
    }

    @CalledByNative
    public static VideoEncoder.ResolutionBitrateLimits[] getResolutionBitrateLimits(VideoEncoder encoder) {
        // A new empty array is created on each call.
        return new VideoEncoder.ResolutionBitrateLimits[0];
    }

    @CalledByNative
    public static long getEncoderLatency(VideoEncoder encoder) {
        return 0L;
    }
}
