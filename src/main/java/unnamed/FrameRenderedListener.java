/*
 * Receives MediaCodec frame-rendered callbacks and forwards each presentation time to a video
 * renderer frame handler. The kind field, fixed at construction, tells which type the stored
 * target must have: zero means a SurfaceTarget and any other value a TextureTarget.
 */
package unnamed;

import android.media.MediaCodec;

import java.util.Objects;

public final class FrameRenderedListener implements MediaCodec.OnFrameRenderedListener {
    public final int kind;
    public final MediaCodecWrapper.Listener listener;
    public final Object target;

    @Override
    public final void onFrameRendered(MediaCodec mediaCodec, long presentationTimeUs, long nanoTime) {
        int kind = this.kind;
        // Both branches cast the target and reject null before forwarding, so a target of the
        // wrong type fails with a ClassCastException.
        if (kind != 0) {
            TextureTarget textureTarget = (TextureTarget) this.target;
            Objects.requireNonNull(textureTarget);
            ((VideoRenderer.FrameHandler) this.listener).handleFrameRendered(presentationTimeUs);
            return;
        }
        SurfaceTarget surfaceTarget = (SurfaceTarget) this.target;
        Objects.requireNonNull(surfaceTarget);
        ((VideoRenderer.FrameHandler) this.listener).handleFrameRendered(presentationTimeUs);
    }

    public FrameRenderedListener(Object obj, MediaCodecWrapper.Listener listener, int kind) {
        this.kind = kind;
        this.target = obj;
        this.listener = listener;
    }
}
