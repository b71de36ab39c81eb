/*
 * One-argument Kotlin function that is given a Boolean camera-facing flag. When
 * DebugFlags.loggingEnabled is set, it logs the flag through analytics. It then sets the
 * renderer's mirroring to that flag and returns Unit.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.webrtc.SurfaceViewRenderer;

public final class SwitchCameraCallback extends Lambda implements Function1 {
    public final ZConfPublisher publisher;
    public final SurfaceViewRenderer renderer;

    @Override
    public final Object invoke(Object isFrontCamera) {

        // The argument must be a non-null Boolean; anything else fails on the cast or the
        // unboxing.
        boolean frontCamera = (Boolean) isFrontCamera;
        ZConfPublisher zConfPublisher = publisher;
        if (DebugFlags.loggingEnabled) {
            try {
                Analytics analytics = AppGlobals.analytics;
                // An unset AppGlobals.analytics throws here, but the catch below swallows it, so a
                // logging failure never skips the mirroring step.
                if (analytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;
                }
                // The tag joins the publisher's simple class name and its identity hash with a
                // colon, for example ZConfPublisher:12345678.
                analytics.logError(zConfPublisher.getClass().getSimpleName() + ":" + System.identityHashCode(zConfPublisher),
                        "switchCamera() success, isFrontCamera: " + frontCamera);
            } catch (Exception unused) {
            }
        }
        SurfaceViewRenderer surfaceViewRenderer = this.renderer;
        // The renderer may be null, in which case only the logging step runs.
        if (surfaceViewRenderer != null) {
            surfaceViewRenderer.setMirror(frontCamera);
        }
        return Unit.INSTANCE;
    }

    public SwitchCameraCallback(ZConfPublisher zConfPublisher, SurfaceViewRenderer surfaceViewRenderer) {
        super(1);
        this.publisher = zConfPublisher;
        this.renderer = surfaceViewRenderer;
    }
}
