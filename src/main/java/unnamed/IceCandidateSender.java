package unnamed;
import com.bumptech.glide.request.RequestOptions;
import kotlin.jvm.internal.Intrinsics;

import com.zoho.showtime.viewer.R;

import org.webrtc.IceCandidate;

/**
 * Sends one ICE candidate to the server as an AUDIOBRIDGE trickle request once subscribed. The
 * emitter goes to the success handler and the listener goes to the failure handler.
 */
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
        SuccessHandler successHandler = new SuccessHandler(emitter);
        Intrinsics.checkNotNullParameter(mediator, "mediator");
        // The feed id is used both in the request tag and in the trickle body. The handle id is
        // used only in the body.
        Long boxedFeedId = feedId;
        RequestTag requestTag = new RequestTag("AUDIOBRIDGE", "TRICKLE", boxedFeedId);
        ConferenceConfig config = mediator.getConfig();
        Intrinsics.checkNotNullParameter(config, "zcConfig");
        String url = config.server.url;
        long sessionId = config.session.sessionId;
        RequestHeader header = new RequestHeader(null, new RequestType("TRICKLE"), 3);
        TraceInfo traceInfo = new TraceInfo(new TraceEvent("sending_ice_candidate_trickle", "SERVER"));
        Long boxedHandleId = handleId;
        Long boxedFeedIdForBody = feedId;
        String sdp = iceCandidate.sdp;
        Intrinsics.checkNotNullExpressionValue(sdp, "iceCandidate.sdp");
        String sdpMid = iceCandidate.sdpMid;
        Intrinsics.checkNotNullExpressionValue(sdpMid, "iceCandidate.sdpMid");
        int sdpMLineIndex = iceCandidate.sdpMLineIndex;
        // All three candidate fields are sent. sdp and sdpMid must be non-null, or the checks
        // above throw before anything is built.
        CandidatePayload payload = new CandidatePayload(sdp, sdpMid, sdpMLineIndex);
        TrickleBody body = new TrickleBody(boxedHandleId, boxedFeedIdForBody, payload);
        PluginMessage message = new PluginMessage(header, traceInfo, body, "AUDIOBRIDGE");
        MessageBody messageBody = new MessageBody(null, null, message, 3);
        SocketRequest request = new SocketRequest(url, sessionId, messageBody, new RequestOptions(0, 1, null));
        String format = mediator.getConfig().getString(R.string.room_handle_user_media_connection);
        // The endpoint format is filled with the session id first and the user id second, so the
        // argument order matters.
        String endpoint = FormatUtils.format(new Object[]{mediator.getConfig().session.sessionId, mediator.getConfig().user.id}, 2, format, "format(format, *args)");
        String[] headers = HeaderUtils.headers(mediator.getConfig());
        ApiClient client = mediator.getApiClient();
        CallContext context = mediator.getCallContext();
        // The call object is not kept. The outcome is reported only through SuccessHandler and
        // FailureHandler.
        new ApiCall(requestTag, endpoint, headers, request, context, null, false, "", client, new FailureHandler(listener), null, successHandler, 25504);
    }
}
