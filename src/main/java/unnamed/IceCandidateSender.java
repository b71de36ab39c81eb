/*
 * Sends one ICE candidate to the server as a trickle request when subscribed. It reads the owner's
 * mediator, handle id and feed id, and takes the service id, room id, session id and user id from
 * the mediator's session config. The candidate's sdp, sdpMid and m-line index are packed into a
 * nested event payload. The request goes to an endpoint built from a string resource and is issued
 * through ApiRequest2 with the mediator's repository and preferences. Success reaches the
 * subscriber through a SuccessHandler wrapping the emitter, and the update listener is passed
 * along too.
 */
package unnamed;
import io.reactivex.rxjava3.core.Emitter;
import kotlin.jvm.internal.Intrinsics;

import com.zoho.showtime.viewer.R;

import org.webrtc.IceCandidate;

public final class IceCandidateSender implements EmitterSource {
    public final IceCandidateOwner owner;
    public final IceCandidate iceCandidate;
    public final UpdateListener listener;

    public IceCandidateSender(IceCandidateOwner iceCandidateOwner, IceCandidate iceCandidate, UpdateListener updateListener) {
        this.owner = iceCandidateOwner;
        this.iceCandidate = iceCandidate;
        this.listener = updateListener;
    }

    @Override
    public final void subscribe(Emitter emitter) {
        IceCandidateOwner owner = this.owner;
        IceCandidate iceCandidate = this.iceCandidate;
        UpdateListener listener = this.listener;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(iceCandidate, "$iceCandidate");
        SessionHost mediator = owner.mediator;
        long handleId = owner.handleId;
        long feedId = owner.feedId;
        // Wraps the emitter so that the request's success reaches the subscriber.
        SuccessHandler successHandler = new SuccessHandler(emitter);
        Intrinsics.checkNotNullParameter(mediator, "mediator");
        // The feed id is used twice: in the monitoring tag and in the event body next to the
        // handle id.
        Long boxedFeedId = feedId;
        MonitorParameters requestTag = new MonitorParameters("AUDIOBRIDGE", "TRICKLE", boxedFeedId);
        RoomConfig config = mediator.getSession();
        Intrinsics.checkNotNullParameter(config, "zcConfig");
        String url = config.serviceIdentifier.serviceId;
        long sessionId = config.roomDetails.roomId;
        EventType header = new EventType(null, new WebRtcEvent("TRICKLE"), 3);
        TransactionType traceInfo = new TransactionType(new Exchange("sending_ice_candidate_trickle", "SERVER"));
        Long boxedHandleId = handleId;
        Long boxedFeedIdForBody = feedId;
        String sdp = iceCandidate.sdp;
        // Fails immediately if the candidate lacks sdp or sdpMid, before any request is built.
        Intrinsics.checkNotNullExpressionValue(sdp, "iceCandidate.sdp");
        String sdpMid = iceCandidate.sdpMid;
        Intrinsics.checkNotNullExpressionValue(sdpMid, "iceCandidate.sdpMid");
        int sdpMLineIndex = iceCandidate.sdpMLineIndex;
        TrickleEventParams payload = new TrickleEventParams(sdp, sdpMid, sdpMLineIndex);
        EventPayload body = new EventPayload(boxedHandleId, boxedFeedIdForBody, payload);
        EventEnvelope message = new EventEnvelope(header, traceInfo, body, "AUDIOBRIDGE");
        EventRequest messageBody = new EventRequest(null, null, message, 3);
        ClientEventPayload request = new ClientEventPayload(url, sessionId, messageBody, new ConferenceInfo(0, 1, null));
        String format = config.getString(R.string.room_handle_user_media_connection);
        // The format string takes the session id first, then the user id.
        String endpoint = String.format(format, config.session.id, config.user.id);
        String[] headers = RequestHeaders.build(config);
        MonitorDataManager client = mediator.getRepository();
        CommunicationChannelMediator context = mediator.getPreferences();
        // The call object is not kept. The outcome is reported only through SuccessHandler and
        // the listener.
        new ApiRequest2(requestTag, endpoint, headers, request, context, null, false, "", client, listener, null, successHandler, 25504);
    }
}
