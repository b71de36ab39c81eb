/*
 * Sends one trickle request for an ICE candidate each time H runs. H reads the owner's mediator
 * and handle id, tags monitor parameters with VIDEOROOM, TRICKLE and roomId, and builds the event
 * payload from the session. It then formats a resource string with the session's room and user
 * ids. The ApiRequest2 it creates is not kept, so its work happens within construction.
 */
package unnamed;
import io.reactivex.rxjava3.core.Emitter;
import kotlin.jvm.internal.Intrinsics;

import com.zoho.showtime.viewer.R;

import org.webrtc.IceCandidate;

/**
 * Sends one ICE candidate for the room owned by owner. Results and errors go to the emitter
 * and errorNotifier.
 */
public final class TrickleCandidateCallback implements jw3 {
    public final IceCandidate iceCandidate;
    public final UpdateListener errorNotifier;
    public final RoomHandle owner;
    public final long roomId;

    @Override // unnamed.jw3
    public final void H(Emitter emitter) {
        RoomHandle owner = this.owner;
        long j = this.roomId;
        IceCandidate iceCandidate = this.iceCandidate;
        UpdateListener errorNotifier = this.errorNotifier;
        // These checks run on every subscription, before any request data is built.
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(iceCandidate, "$iceCandidate");
        Intrinsics.checkNotNullParameter(errorNotifier, "$errorNotifier");
        SessionHost mediator = owner.mediator;
        // j2 is the owner's handle id; it precedes roomId j in the payload arguments.
        long j2 = owner.handleId;
        // Wrapping the emitter lets the request report its outcome back to this subscriber.
        EmitterAction emitter2 = new EmitterAction(emitter);
        Intrinsics.checkNotNullParameter(mediator, "mediator");
        MonitorParameters monitorParameters = new MonitorParameters("VIDEOROOM", "TRICKLE", Long.valueOf(j));
        ClientEventPayload payload = ZcEventFactory.createIceCandidateEvent(mediator.getSession(), j2, j, iceCandidate);
        String template = mediator.getSession().getString(R.string.room_handle_user_media_connection);
        // The template gets two arguments, filled in order with roomInfo.roomId and
        // userInfo.userId.
        String formatted = StringFormatter.formatWith(new Object[]{mediator.getSession().roomInfo.roomId, mediator.getSession().userInfo.userId}, 2, template, "format(format, *args)");
        new ApiRequest2(monitorParameters, formatted, SessionKeys.of(mediator.getSession()), payload, mediator.getPreferences(), null, false, null, mediator.getRepository(), new ErrorNotifierCallback(errorNotifier), null, emitter2, 26528);
    }

    public TrickleCandidateCallback(RoomHandle roomHandle, long j, IceCandidate iceCandidate, UpdateListener updateListener) {
        this.owner = roomHandle;
        this.roomId = j;
        this.iceCandidate = iceCandidate;
        this.errorNotifier = updateListener;
    }
}
