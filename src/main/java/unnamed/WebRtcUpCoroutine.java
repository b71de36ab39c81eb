/*
 * Coroutine body that runs once the subscriber's WebRTC connection is up, and only for a
 * subscriber that has not been released. During a reload, it first reapplies an audio mute and a
 * video turn-off that are wanted but not yet in effect, then runs and clears the pending callbacks
 * with true. Whether or not a reload is in progress, it then tells the listener, if one is set,
 * that the peer was created. A released subscriber is left untouched.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.zoho.showtime.conference.media.videoroom.VideoRoomSubscriber$onWebRtcUp$1", f = "VideoRoomSubscriber.kt", l = {}, m = "invokeSuspend")
public final class WebRtcUpCoroutine extends SuspendLambda implements Function1 {
    public final VideoRoomSubscriber this$0;

    @Override
    public final Object invoke(Object obj) {
        Continuation continuation = (Continuation) obj;
        WebRtcUpCoroutine coroutine = new WebRtcUpCoroutine(this.this$0, continuation);
        Unit unit = Unit.INSTANCE;
        // Builds a fresh instance for the given continuation and runs its body directly; the body
        // has no suspension point, so Unit is returned.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the result passed in carries a failure, before any subscriber state is read.
        ResultKt.throwOnFailure(obj);
        if (!this.this$0.isReleased()) {
            VideoRoomSubscriber subscriber = this.this$0;
            if (subscriber.isReloading) {
                // Requests a mute only when one is wanted and not yet applied: shouldMuteAudio
                // true with isAudioMuted false calls muteAudio, while an already muted subscriber
                // is skipped. The two callbacks only log the outcome.
                if (subscriber.shouldMuteAudio && !subscriber.isAudioMuted) {
                    subscriber.muteAudio(new MuteAudioFailedCallback(subscriber), new MuteAudioSucceededCallback(subscriber));
                }
                VideoRoomSubscriber subscriber2 = this.this$0;
                // Follows the same rule for video: the request is made only when
                // shouldTurnOffVideo is set and isVideoOff is still false.
                if (subscriber2.shouldTurnOffVideo && !subscriber2.isVideoOff) {
                    subscriber2.turnOffVideo(new TurnOffVideoFailedCallback(subscriber2), new TurnOffVideoSucceededCallback(subscriber2));
                }
                // Runs on every reload, even when neither request above was made.
                this.this$0.invokeAndClearCallbacks(true);
            }
            VideoRoomSubscriber subscriber3 = this.this$0;
            PeerConnectionObserver peerConnectionObserver = subscriber3.subscriberListener;
            // The listener is told whether or not a reload was in progress, but only if one is
            // set.
            if (peerConnectionObserver != null) {
                peerConnectionObserver.onPeerCreated(subscriber3);
            }
        }
        return Unit.INSTANCE;
    }

    public WebRtcUpCoroutine(VideoRoomSubscriber subscriber, Continuation<? super WebRtcUpCoroutine> continuation) {
        super(1, (Continuation) continuation);
        this.this$0 = subscriber;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> continuation) {
        // Gives a new instance bound to the same subscriber and the given continuation, so each
        // start runs on a fresh body.
        return (Continuation<Unit>) (Continuation) new WebRtcUpCoroutine(this.this$0, (Continuation) continuation);
    }
}
