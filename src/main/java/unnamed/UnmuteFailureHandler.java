/*
 * Callback run when unmuting a media track fails. Given the failure item, it logs an error when
 * debug flags are on and reports an UnmuteTrackFailure event carrying the track, stream and item
 * to the monitor. It then resumes the waiting coroutine with the same item. The constructor
 * captures the track, monitor, stream and continuation that invoke uses.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class UnmuteFailureHandler extends Lambda implements Function1 {
    public final MediaStream2 clientStream;
    public final ZConfMonitor dispatcher;
    public final MediaTrack mediaTrack;
    public final Continuation<? super LabelledItem> resultSink;

    public UnmuteFailureHandler(MediaTrack mediaTrack, ZConfMonitor zConfMonitor, MediaStream2 mediaStream2, Continuation<? super LabelledItem> resultCallback) {
        super(1);
        this.mediaTrack = mediaTrack;
        this.dispatcher = zConfMonitor;
        this.clientStream = mediaStream2;
        this.resultSink = resultCallback;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        LabelledItem labelledItem = (LabelledItem) obj;
        Intrinsics.checkNotNullParameter(labelledItem, "it");
        MediaTrack mediaTrack = this.mediaTrack;
        MediaStream2 mediaStream2 = this.clientStream;
        // Logging is skipped unless debug flags are on. Any exception inside it, including
        // analytics not being set, is swallowed so the event and the resume still happen.
        if (DebugFlags.enabled) {
            try {
                Analytics analytics = AppGlobals.analytics;
                if (analytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;
                }
                analytics.logError(mediaTrack.getClass().getSimpleName() + ":" + System.identityHashCode(mediaTrack),
                        "unmute() called failure for member = [" + mediaStream2 + "] with error [" + labelledItem + "]");
            } catch (Exception e) {
                // debug logging failures are ignored
            }
        }
        // The monitor is notified before the continuation is resumed.
        this.dispatcher.onStateChange(new MediaTrackEvent.UnmuteTrackFailure(this.mediaTrack, this.clientStream, labelledItem));
        // The item goes to resumeWith as a plain value, not as a failure, so the suspended caller
        // receives it as its normal result.
        this.resultSink.resumeWith(labelledItem);
        return Unit.INSTANCE;
    }
}
