package unnamed;

import com.zoho.showtime.viewer.R;

import org.webrtc.IceCandidate;
import org.webrtc.PeerConnection;

/**
 * A video room publisher's ICE signalling: each local candidate goes to the media server as a
 * TRICKLE request and the end of gathering as TRICKLE_COMPLETED, both for the owner's session and
 * the given plugin handle. A failed request goes to onError.
 */
public final class IceSignaler {
    private IceSignaler() {
    }

    public static void sendIceCandidate(RoomOwner owner, long handleId, IceCandidate iceCandidate, UpdateListener onError) {
        RoomConfig config = owner.mediator.getSession();
        ClientEventPayload event = ZcEventFactory.createIceCandidateEvent(config, owner.ownerRoomId, handleId, iceCandidate);
        send(owner, new MonitorParameters("VIDEOROOM", "TRICKLE", Long.valueOf(handleId)), event, onError);
    }

    /** Only the end of gathering (COMPLETE) is signalled; NEW and GATHERING send nothing. */
    public static void sendGatheringChange(RoomOwner owner, long handleId, PeerConnection.IceGatheringState state, UpdateListener onError) {
        if (state != PeerConnection.IceGatheringState.COMPLETE) {
            return;
        }
        RoomConfig config = owner.mediator.getSession();
        ClientEventPayload event = ZcEventFactory.createTrickleCompletedEvent(config, owner.ownerRoomId, handleId);
        send(owner, new MonitorParameters("VIDEOROOM", "TRICKLE_COMPLETED", Long.valueOf(handleId)), event, onError);
    }

    private static void send(RoomOwner owner, MonitorParameters parameters, ClientEventPayload event, UpdateListener onError) {
        SessionHost mediator = owner.mediator;
        RoomConfig config = mediator.getSession();
        String description = String.format(config.getString(R.string.room_handle_user_media_connection),
                config.roomDetails.roomId, config.userDetails.userId);
        // 26528: the default-argument mask of the call (no tag, dispatched at once)
        new ApiRequest2(parameters, description, RequestHeaders.build(config), event, mediator.getPreferences(), null, false,
                null, mediator.getRepository(), onError, null, null, 26528);
    }
}
