/*
 * Two deprecated static entry points for recording through a CameraVideoCapturer. Each ignores its
 * arguments and throws UnsupportedOperationException, so every call fails.
 */
package unnamed;

import android.media.MediaRecorder;

import org.webrtc.CameraVideoCapturer;

public final class DeprecatedRecordingStubs {
    
    @Deprecated
    public static final void setRecordingHandler(CameraVideoCapturer cameraVideoCapturer, CameraVideoCapturer.MediaRecorderHandler mediaRecorderHandler) {
        throw new UnsupportedOperationException("Deprecated and not implemented.");
    }
    
    @Deprecated
    public static final void startRecording(CameraVideoCapturer cameraVideoCapturer, MediaRecorder mediaRecorder, CameraVideoCapturer.MediaRecorderHandler mediaRecorderHandler) {
        throw new UnsupportedOperationException("Deprecated and not implemented.");
    }
}
