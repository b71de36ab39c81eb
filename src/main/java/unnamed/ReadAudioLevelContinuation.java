package unnamed;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import java.util.Iterator;

/**
 * Saved state for resuming readAudioLevel; the L$ fields keep its locals across suspension points.
 */
@DebugMetadata(c = "com.zoho.showtime.conference.util.webrtc.WebRtcStatsReportUtil", f = "WebRtcStatsReportUtil.kt", l = {309, 208}, m = "readAudioLevel")
public final class ReadAudioLevelContinuation extends ContinuationImpl {
    public WebRtcStatsReporter L$0;
    public Iterator L$1;
    public Object L$2;
    public StatsReport L$3;
    public Object result;
    public int label;
    public final WebRtcStatsReporter this$0;

    public ReadAudioLevelContinuation(WebRtcStatsReporter webRtcStatsReporter, Continuation<? super ReadAudioLevelContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = webRtcStatsReporter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume, so readAudioLevel continues from label with this object's
        // saved state.
        this.label |= 0x80000000;
        return WebRtcStatsReporter.readAudioLevel(this.this$0, null, this);
    }
}
