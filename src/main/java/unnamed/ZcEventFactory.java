/*
 * Static builders of ClientEventPayload messages for the video-room signalling: plugin detach,
 * trickle completion and a single ICE candidate. Each payload carries the config's service id and
 * room id, an EventRequest holding an envelope with event type, transaction exchange tagged SERVER
 * and payload data, and a ConferenceInfo.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import org.webrtc.IceCandidate;

public final class ZcEventFactory {

    public static final ClientEventPayload createDetachEvent(RoomConfig zcConfig, long startTime, long endTime, PluginType pluginType) {
        ConferenceInfo conferenceInfo = ParamChecksKt.newConferenceInfo(zcConfig, "zcConfig", 0, 1, null);
        // The detach event is named after the plugin type and reuses the conference info's random
        // number beside endTime, while startTime goes into the payload.
        return new ClientEventPayload(zcConfig.serviceIdentifier.serviceId, zcConfig.roomDetails.roomId, new EventRequest(null, null, new EventEnvelope(new EventType(new TaskEvent("DETACH_PLUGIN"), null, 5), new TransactionType(new Exchange("detach_plugin", "SERVER")), new EventPayload(Long.valueOf(startTime), null, new DetachPluginData(endTime, conferenceInfo.randomNumber), 2), pluginType.name()), 3), conferenceInfo);
    }

    public static final ClientEventPayload createTrickleCompletedEvent(RoomConfig roomConfig, long j, long j2) {
        Intrinsics.checkNotNullParameter(roomConfig, "zcConfig");
        // Trickle events use a fresh ConferenceInfo and the fixed VIDEOROOM plugin name.
        ConferenceInfo conferenceInfo = new ConferenceInfo(0, 1, null);
        return new ClientEventPayload(roomConfig.serviceIdentifier.serviceId, roomConfig.roomDetails.roomId, new EventRequest(null, null, new EventEnvelope(new EventType(null, new WebRtcEvent("TRICKLE_COMPLETED"), 3), new TransactionType(new Exchange("sending_trickle_completed_event", "SERVER")), new EventPayload(Long.valueOf(j), Long.valueOf(j2), null, 4), "VIDEOROOM"), 3), conferenceInfo);
    }

    public static final ClientEventPayload createIceCandidateEvent(RoomConfig roomConfig, long j, long j2, IceCandidate iceCandidate) {
        Intrinsics.checkNotNullParameter(roomConfig, "zcConfig");
        Intrinsics.checkNotNullParameter(iceCandidate, "iceCandidate");
        String str = roomConfig.serviceIdentifier.serviceId;
        long j3 = roomConfig.roomDetails.roomId;
        String sdp = iceCandidate.sdp;
        // A null sdp or sdpMid throws here, before any event is built; sdpMLineIndex is passed
        // through unchecked.
        Intrinsics.checkNotNullExpressionValue(sdp, "iceCandidate.sdp");
        String sdpMid = iceCandidate.sdpMid;
        Intrinsics.checkNotNullExpressionValue(sdpMid, "iceCandidate.sdpMid");
        EventRequest eventRequest = new EventRequest(null, null, new EventEnvelope(new EventType(null, new WebRtcEvent("TRICKLE"), 3), new TransactionType(new Exchange("sending_ice_candidate_trickle", "SERVER")), new EventPayload(Long.valueOf(j), Long.valueOf(j2), new TrickleEventParams(sdp, sdpMid, iceCandidate.sdpMLineIndex)), "VIDEOROOM"), 3);
        ConferenceInfo conferenceInfo = new ConferenceInfo(0, 1, null);
        return new ClientEventPayload(str, j3, eventRequest, conferenceInfo);
    }
}
