// Stand-in for org.webrtc.SurfaceViewRenderer: a SurfaceView that takes frames, reports the first frame and
// resolution changes to its events, and passes frames to its EglRenderer; draws nothing.
package org.webrtc;

import android.content.Context;
import android.view.SurfaceView;

public class SurfaceViewRenderer extends SurfaceView implements VideoSink {

    private final EglRenderer eglRenderer;
    private RendererCommon.RendererEvents rendererEvents;
    private RendererCommon.ScalingType scalingType = RendererCommon.ScalingType.SCALE_ASPECT_BALANCED;
    private boolean mirror;
    private boolean hardwareScaler;
    private boolean firstFrameRendered;
    private int frameWidth;
    private int frameHeight;
    private int frameRotation;

    public SurfaceViewRenderer(Context context) {
        super(context);
        eglRenderer = new EglRenderer("SurfaceViewRenderer");
    }

    public void init(EglBase.Context sharedContext, RendererCommon.RendererEvents rendererEvents) {
        this.rendererEvents = rendererEvents;
        firstFrameRendered = false;
        frameWidth = 0;
        frameHeight = 0;
        eglRenderer.init(sharedContext, new int[0]);
    }

    public void release() {
        eglRenderer.release();
    }

    public void addFrameListener(EglRenderer.FrameListener listener, float scale) {
        eglRenderer.addFrameListener(listener, scale);
    }

    public void removeFrameListener(EglRenderer.FrameListener listener) {
        eglRenderer.removeFrameListener(listener);
    }

    /**
     * Only stored here; WebRTC passes the value on to EglRenderer.setMirror.
     */
    public void setMirror(boolean mirror) {
        this.mirror = mirror;
    }

    /**
     * Only stored here; WebRTC also resizes the surface to the frame size when this is on.
     */
    public void setEnableHardwareScaler(boolean enabled) {
        hardwareScaler = enabled;
    }

    public void setScalingType(RendererCommon.ScalingType scalingType) {
        this.scalingType = scalingType;
        requestLayout();
    }

    @Override
    public void onFrame(VideoFrame frame) {
        int width = frame.getBuffer().getWidth();
        int height = frame.getBuffer().getHeight();
        int rotation = frame.getRotation();
        RendererCommon.RendererEvents events = rendererEvents;
        if (events != null) {
            if (!firstFrameRendered) {
                firstFrameRendered = true;
                events.onFirstFrameRendered();
            }
            if (width != frameWidth || height != frameHeight || rotation != frameRotation) {
                events.onFrameResolutionChanged(width, height, rotation);
            }
        }
        frameWidth = width;
        frameHeight = height;
        frameRotation = rotation;
        eglRenderer.onFrame(frame);
    }
}
