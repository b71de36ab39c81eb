package unnamed;

/**
 * Kinds of signalling event; each constant is itself a RoomEvent.
 */
public enum SignalingType implements RoomEvent {

    KEEP_ALIVE,
    SDP_OFFER,
    SDP_ANSWER,
    TRICKLE,
    TRICKLE_COMPLETED,
    WEBRTC_UP,
    HANG_UP,
    SLOW_LINK,
    TALKING,
    STOPPED_TALKING,
    RTT,
    CONNECTION_STATE_CHANGE,
    ICE_CONNECTION_STATE_CHANGE,
    ICE_CANDIDATE,
    REMOTE_DESCRIPTION,
    LOCAL_DESCRIPTION,
    ICE_RESTART
}
