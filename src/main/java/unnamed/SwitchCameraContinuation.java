/*
 * Continuation for ZConfPublisher's suspending switchCamera. It keeps the publisher and renderer
 * across a suspension. On resume it stores the result and calls switchCamera again, passing
 * itself.
 */
package unnamed;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.webrtc.SurfaceViewRenderer;

@DebugMetadata(c = "com.example.app.viewer.remote.session.zconf.publisher.ZConfPublisher", f = "ZConfPublisher.kt", l = 466, m = "switchCamera")
public final class SwitchCameraContinuation extends ContinuationImpl {
    public final ZConfPublisher publisher;
    public ZConfPublisher savedPublisher;
    public SurfaceViewRenderer savedRenderer;
    public Object result;
    public int label;

    public SwitchCameraContinuation(ZConfPublisher zConfPublisher, Continuation<? super SwitchCameraContinuation> continuation) {
        super((Continuation) continuation);
        this.publisher = zConfPublisher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this as a resume, so switchCamera reuses this object
        // instead of creating a new continuation.
        this.label |= Integer.MIN_VALUE;
        return this.publisher.switchCamera(null, this);
    }
}
