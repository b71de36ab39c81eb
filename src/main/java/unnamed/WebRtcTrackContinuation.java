/*
 * A coroutine continuation for WebRtcConnection.createVideoTrack. Its fields carry state and the
 * label between suspensions. On resume, invokeSuspend stores the result, sets the top bit of label
 * and calls createVideoTrack again with this continuation and the saved instance.
 */
package unnamed;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.zoho.showtime.conference.apprtc.WebRtcConnectionOld", f = "WebRtcConnectionOld.kt", l = {297, 305}, m = "createVideoTrack")
public final class WebRtcTrackContinuation extends ContinuationImpl
{

    public WebRtcConnection connection;
    public WebRtcConnection owner;
    public Object resultValue;
    public final WebRtcConnection instance;
    public Object trackState;
    // Holds the point at which createVideoTrack resumes; invokeSuspend ORs in the top bit before
    // re-entering.
    public int label;

    @Override
    public final Object invokeSuspend(Object obj)
    {
        resultValue = obj;
        label = label | 0x80000000;
        return WebRtcConnection.createVideoTrack(instance, null, this);
    }

    public WebRtcTrackContinuation(WebRtcConnection webRtcConnectionOld, Continuation<? super WebRtcTrackContinuation> continuation)
    {
        super((Continuation) continuation);
        // The connection is kept so invokeSuspend can call createVideoTrack on the same instance
        // again.
        instance = webRtcConnectionOld;
    }
}
