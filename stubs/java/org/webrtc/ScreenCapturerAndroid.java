// Stand-in for org.webrtc.ScreenCapturerAndroid: a screencast capturer over the permission result of a
// media projection; reports start and stop to its observer, delivers no frames (no real media).
package org.webrtc;

import android.content.Context;
import android.content.Intent;
import android.media.projection.MediaProjection;

public class ScreenCapturerAndroid implements VideoCapturer {

    private final Intent mediaProjectionPermissionResultData;
    private final MediaProjection.Callback mediaProjectionCallback;
    private CapturerObserver observer;
    private boolean capturing;

    public ScreenCapturerAndroid(Intent mediaProjectionPermissionResultData, MediaProjection.Callback mediaProjectionCallback) {
        this.mediaProjectionPermissionResultData = mediaProjectionPermissionResultData;
        this.mediaProjectionCallback = mediaProjectionCallback;
    }

    @Override
    public void initialize(SurfaceTextureHelper surfaceTextureHelper, Context context, CapturerObserver capturerObserver) {
        observer = capturerObserver;
    }

    /**
     * Only checks that permission data exists and reports that, while the library gets a
     * MediaProjection from it and sends frames.
     */
    @Override
    public synchronized void startCapture(int width, int height, int framerate) {
        if (observer == null) {
            throw new IllegalStateException("ScreenCapturerAndroid must be initialized before startCapture.");
        }
        capturing = mediaProjectionPermissionResultData != null;
        observer.onCapturerStarted(capturing);
    }

    @Override
    public synchronized void stopCapture() {
        if (capturing) {
            capturing = false;
            observer.onCapturerStopped();
            mediaProjectionCallback.onStop();
        }
    }

    /**
     * The new size is ignored, while the library resizes its virtual display.
     */
    @Override
    public void changeCaptureFormat(int width, int height, int framerate) {
    }

    @Override
    public void dispose() {
        stopCapture();
    }

    @Override
    public boolean isScreencast() {
        return true;
    }
}
