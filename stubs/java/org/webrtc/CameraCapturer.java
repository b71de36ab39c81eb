// Stand-in for the media engine's camera capturer: reports start and stop to its observer and switches
// between the enumerator's cameras; while it captures, its camera thread delivers blank frames at the
// capture's size and rate. As on a device, without the CAMERA permission the camera does not open: the
// start fails and a camera error goes to the events handler.
package org.webrtc;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

class CameraCapturer implements CameraVideoCapturer {

    private final CameraEnumerator enumerator;
    private final CameraEventsHandler eventsHandler;
    private String deviceName;
    private CapturerObserver observer;
    private Context context;
    private boolean capturing;
    private ScheduledExecutorService cameraThread;

    CameraCapturer(CameraEnumerator enumerator, String deviceName, CameraEventsHandler eventsHandler) {
        this.enumerator = enumerator;
        this.deviceName = deviceName;
        this.eventsHandler = eventsHandler;
    }

    @Override
    public void initialize(SurfaceTextureHelper surfaceTextureHelper, Context context, CapturerObserver capturerObserver) {
        // The surfaceTextureHelper is ignored, because frames here are CPU I420 buffers rather
        // than the texture frames that WebRTC's capturers deliver through it.
        observer = capturerObserver;
        this.context = context;
    }

    @Override
    public synchronized void startCapture(int width, int height, int framerate) {
        if (observer == null) {
            throw new IllegalStateException("CameraCapturer must be initialized before startCapture.");
        }
        if (eventsHandler != null) {
            eventsHandler.onCameraOpening(deviceName);
        }
        if (context.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            observer.onCapturerStarted(false);
            if (eventsHandler != null) {
                eventsHandler.onCameraError("Failed to open camera: lacks permission " + Manifest.permission.CAMERA);
            }
            return;
        }
        capturing = true;
        observer.onCapturerStarted(true);
        CapturerObserver frames = observer;
        VideoFrame.Buffer picture = JavaI420Buffer.allocate(width, height);
        cameraThread = Executors.newSingleThreadScheduledExecutor(runnable -> {
            Thread thread = new Thread(runnable, "CameraThread");
            thread.setDaemon(true);
            return thread;
        });
        // Rotation is always 0 and the same blank buffer goes out each time, whereas WebRTC's
        // capturer reports each frame's rotation from the camera and device orientation.
        cameraThread.scheduleAtFixedRate(() -> frames.onFrameCaptured(new VideoFrame(picture, 0, System.nanoTime())),
                0, 1000 / Math.max(framerate, 1), TimeUnit.MILLISECONDS);
    }

    @Override
    public synchronized void stopCapture() {
        if (capturing) {
            capturing = false;
            cameraThread.shutdownNow();
            observer.onCapturerStopped();
            if (eventsHandler != null) {
                eventsHandler.onCameraClosed();
            }
        }
    }

    @Override
    public void changeCaptureFormat(int width, int height, int framerate) {
        synchronized (this) {
            if (!capturing) {
                return;
            }
        }
        stopCapture();
        startCapture(width, height, framerate);
    }

    @Override
    public void dispose() {
        stopCapture();
    }

    @Override
    public boolean isScreencast() {
        return false;
    }

    @Override
    public void switchCamera(CameraSwitchHandler switchEventsHandler) {
        String[] names = enumerator.getDeviceNames();
        if (names.length < 2) {
            if (switchEventsHandler != null) {
                switchEventsHandler.onCameraSwitchError("No camera to switch to.");
            }
            return;
        }
        int index = 0;
        while (index < names.length && !names[index].equals(deviceName)) {
            index++;
        }
        switchCamera(switchEventsHandler, names[(index + 1) % names.length]);
    }

    @Override
    public void switchCamera(CameraSwitchHandler switchEventsHandler, String cameraName) {
        boolean known = false;
        for (String name : enumerator.getDeviceNames()) {
            known |= name.equals(cameraName);
        }
        if (!known) {
            if (switchEventsHandler != null) {
                switchEventsHandler.onCameraSwitchError("Attempted to switch to unknown camera device " + cameraName);
            }
            return;
        }
        synchronized (this) {
            // Only the name changes, so a running capture keeps its frame thread, whereas the
            // WebRTC capturer closes and reopens the camera session.
            deviceName = cameraName;
        }
        if (switchEventsHandler != null) {
            switchEventsHandler.onCameraSwitchDone(enumerator.isFrontFacing(cameraName));
        }
    }
}
