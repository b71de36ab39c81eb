/*
 * Turns four room operations into server events for one plugin connection. Each method tags a
 * MonitorParameters with the plugin type name, the event name and the caller's id. It then reads
 * the current RoomConfig from the mediator and builds a ConferenceInfo. It wraps event-specific
 * params in an EventPayload, EventMessage, EventEnvelope and ClientEventPayload, and hands the
 * result to the mediator's preferences object together with the continuation. Each method returns
 * whatever that sender returns as the coroutine result, so callers suspend on the send.
 */
package unnamed;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class PluginRoomHandler extends PluginConnection implements ChatSyncService {

    /**
     * Kept here as well as in the superclass. Every EventPayload carries this value first and the
     * caller's id second.
     */
    public final long roomId;
    public final PluginType pluginType;

    public PluginRoomHandler(long roomId, Mediator mediator, PluginType pluginType) {
        super(roomId, mediator, pluginType);
        Intrinsics.checkNotNullParameter(mediator, "mediator");
        Intrinsics.checkNotNullParameter(pluginType, "pluginType");
        this.roomId = roomId;
        this.pluginType = pluginType;
    }

    @Override
    public final Object fetchById(long id, Continuation<? super t05<ConferenceResponse>> continuation) {
        // The event name here, MAP_ROOM_TO_PLUGIN, also appears as the TaskEvent below, so the
        // monitor tag and the message agree.
        MonitorParameters monitorParameters = new MonitorParameters(this.pluginType.name(), "MAP_ROOM_TO_PLUGIN", new Long(id));
        long roomId = this.roomId;
        RoomConfig roomConfig = this.mediator.getSession();
        // The randomNumber of this ConferenceInfo is copied into JoinRoomParams, so the join
        // params and the envelope carry the same number.
        ConferenceInfo conferenceInfo = ParamChecksKt.newConferenceInfo(roomConfig, "zcConfig", 0, 1, null);
        // The session's room id goes both into the ClientEventPayload and into JoinRoomParams,
        // while this.roomId fills the EventPayload.
        ClientEventPayload clientEventPayload = new ClientEventPayload(roomConfig.serviceIdentifier.serviceId, roomConfig.roomDetails.roomId, new EventEnvelope(null, null, new EventMessage(new EventType(new TaskEvent("MAP_ROOM_TO_PLUGIN"), null, 5), new TransactionType(new TransactionInfo("map_room_to_plugin/join_a_room_in_plugin_for_publisher", "SERVER")), new EventPayload(Long.valueOf(roomId), Long.valueOf(id), new JoinRoomParams(Boolean.TRUE, null, roomConfig.roomDetails.roomId, null, null, null, null, Integer.valueOf(conferenceInfo.randomNumber), 245)), "VIDEOROOM"), 3), conferenceInfo);
        return this.mediator.getPreferences().sendRequest(monitorParameters, clientEventPayload, continuation);
    }

    @Override
    public final Object fetchFiltered(long id, long restartValue, boolean restartFlag, Continuation<? super t05<ConferenceResponse>> continuation) {
        MonitorParameters monitorParameters = new MonitorParameters(this.pluginType.name(), "ICE_RESTART_NOTIFY", new Long(id));
        long roomId = this.roomId;
        RoomConfig roomConfig = this.mediator.getSession();
        ConferenceInfo conferenceInfo = ParamChecksKt.newConferenceInfo(roomConfig, "zcConfig", 0, 1, null);
        ClientEventPayload clientEventPayload = new ClientEventPayload(roomConfig.serviceIdentifier.serviceId, roomConfig.roomDetails.roomId, new EventEnvelope(null, null, new EventMessage(new EventType(new TaskEvent("ICE_RESTART_NOTIFY"), null, 5), new TransactionType(new TransactionInfo("ice_restart_notify", "SERVER")), new EventPayload(Long.valueOf(roomId), Long.valueOf(id), new IceRestartNotifyEventParams(restartValue, restartFlag)), "VIDEOROOM"), 3), conferenceInfo);
        // Of the four methods, this is the only one sent through sendNotify instead of
        // sendRequest. The restart value and flag travel in IceRestartNotifyEventParams.
        return this.mediator.getPreferences().sendNotify(monitorParameters, clientEventPayload, continuation);
    }

    @Override
    public final Object fetchPage(long id, String mId, Continuation<? super t05<ConferenceResponse>> continuation) {
        MonitorParameters monitorParameters = new MonitorParameters(this.pluginType.name(), "BITRATE_CHANGE", new Long(id));
        long roomId = this.roomId;
        RoomConfig roomConfig = this.mediator.getSession();
        // Parsed before any payload is built. A mediaId that is not a decimal integer throws
        // NumberFormatException here.
        int parseInt = Integer.parseInt(this.mediator.getConfig().mediaConfig.mediaId);
        Intrinsics.checkNotNullParameter(roomConfig, "zcConfig");
        Intrinsics.checkNotNullParameter(mId, "mId");
        // Created directly rather than through newConferenceInfo, and its randomNumber is placed
        // into ConferenceParams along with the parsed media id and mId.
        ConferenceInfo conferenceInfo = new ConferenceInfo(0, 1, null);
        ClientEventPayload clientEventPayload = new ClientEventPayload(roomConfig.serviceIdentifier.serviceId, roomConfig.roomDetails.roomId, new EventEnvelope(null, null, new EventMessage(new EventType(new TaskEvent("BITRATE_CHANGE"), null, 5), new TransactionType(new TransactionInfo("bit_rate_change", "SERVER")), new EventPayload(Long.valueOf(roomId), Long.valueOf(id), new ConferenceParams(parseInt, conferenceInfo.randomNumber, mId)), "VIDEOROOM"), 3), conferenceInfo);
        return this.mediator.getPreferences().sendRequest(monitorParameters, clientEventPayload, continuation);
    }

    @Override
    public final Object fetchRange(long id, long streamId, String sessionDescription, List<TrackState> tracks, Continuation<? super t05<ConferenceResponse>> continuation) {
        MonitorParameters monitorParameters = new MonitorParameters(this.pluginType.name(), "PUBLISH_STREAM", new Long(id));
        long roomId = this.roomId;
        RoomConfig roomConfig = this.mediator.getSession();
        Intrinsics.checkNotNullParameter(roomConfig, "zcConfig");
        Intrinsics.checkNotNullParameter(sessionDescription, "sessionDescription");
        Intrinsics.checkNotNullParameter(tracks, "tracks");
        ConferenceInfo conferenceInfo = new ConferenceInfo(0, 1, null);
        // Captured once and sent in PublishStreamParams with the stream id, the session
        // description and the random number.
        long currentTimeMillis = System.currentTimeMillis();
        // The track list is sent as a JSON string inside the payload
        pn2 json = pn2.d;
        a90 module = json.b;
        fr2.a projectionCompanion = fr2.c;
        Class<List> listClass = List.class;
        er2 trackClass = zs4.b(TrackState.class);
        // The serializer for List<TrackState> is resolved from the module on every call, then
        // applied to tracks to give tracksJson.
        String tracksJson = json.b(gg0.z(module, zs4.c(listClass, new fr2(1, trackClass))), tracks);
        ClientEventPayload clientEventPayload = new ClientEventPayload(roomConfig.serviceIdentifier.serviceId, roomConfig.roomDetails.roomId, new EventEnvelope(null, null, new EventMessage(new EventType(new TaskEvent("PUBLISH_STREAM"), null, 5), new TransactionType(new TransactionInfo("publishing_stream", "SERVER")), new EventPayload(Long.valueOf(roomId), Long.valueOf(id), new PublishStreamParams(streamId, sessionDescription, currentTimeMillis, conferenceInfo.randomNumber, tracksJson)), "VIDEOROOM"), 3), conferenceInfo);
        return this.mediator.getPreferences().sendRequest(monitorParameters, clientEventPayload, continuation);
    }
}
