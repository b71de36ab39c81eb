/*
 * A coroutine body that hands one remote WebRTC MediaStream to its connection.
 * RemoteStreamObserver.onAddStream launches it on the main dispatcher. The coroutine machinery
 * calls create to get a fresh instance bound to a continuation, then calls invokeSuspend, which
 * does all its work in one step and never suspends.
 */
package unnamed;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import android.util.Log;
import android.view.SurfaceView;

import java.util.List;

import org.webrtc.AudioTrack;
import org.webrtc.MediaStream;
import org.webrtc.VideoTrack;

@DebugMetadata(c = "com.zoho.showtime.conference.apprtc.WebRtcConnectionOld$createPeerConnection$2$onAddStream$1", f = "WebRtcConnectionOld.kt", l = {}, m = "invokeSuspend")
public final class AddRemoteStreamAction extends SuspendLambda implements Function2<Object, Object, Object> {
    // Captured at construction and copied into every new instance made by invoke and create.
    public final WebRtcConnection connection;
    public final MediaStream stream;

    public AddRemoteStreamAction(WebRtcConnection webRtcConnection, MediaStream mediaStream, Continuation<? super AddRemoteStreamAction> continuation) {
        // Arity 2 matches the Function2 shape of a coroutine block, which takes a scope and a
        // continuation.
        super(2, (Continuation) continuation);
        this.connection = webRtcConnection;
        this.stream = mediaStream;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument, the scope, is ignored. The second becomes the continuation, and the
        // body runs at once with Unit as its result.
        AddRemoteStreamAction action = new AddRemoteStreamAction(this.connection, this.stream, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new AddRemoteStreamAction(this.connection, this.stream, (Continuation) completion);
    }

    // Attaches the audio and video tracks of a newly added remote stream.
    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure; with no suspension points, this is
        // the only failure check.
        ResultKt.throwOnFailure(result);
        // The connection keeps the stream's tracks (WebRtcConnection.addRemoteStream).
        this.connection.addRemoteStream(this.stream);
        return Unit.INSTANCE;
    }
}
