/*
 * Builds and sends three kinds of requests: an ICE restart, a map of the room to a plugin, and a
 * stream subscription. Each method takes the room configuration from the mediator inherited from
 * StreamController. It nests the request body in a PluginMessage, a MessageEnvelope and a
 * ClientEventPayload. It then suspends on the mediator's request sender, which receives monitor
 * parameters that name the plugin type, the action and the argument room id. Two room ids are
 * used: the one fixed at construction and the one passed per call.
 */
package unnamed;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class PluginRoomGateway extends StreamController implements MessageRepository {
    public final long roomId;
    public final PluginType pluginType;

    public PluginRoomGateway(long roomId, SessionHost mediator, PluginType pluginType) {
        super(roomId, mediator, pluginType);
        // Throws at once if mediator or pluginType is null. This check runs only after the
        // superclass constructor has already received them.
        Intrinsics.checkNotNullParameter(mediator, "mediator");
        Intrinsics.checkNotNullParameter(pluginType, "pluginType");
        this.roomId = roomId;
        this.pluginType = pluginType;
    }

    @Override
    public final Object loadSince(long roomId, Continuation<? super RequestResult<PluginReply>> continuation) {
        // The monitor parameters carry the per-call room id. If pluginType is SOME_TYPE and roomId
        // is 42, they hold ("SOME_TYPE", "ICE_RESTART", 42).
        MonitorParameters monitorParams = new MonitorParameters(pluginType.name(), "ICE_RESTART", new Long(roomId));
        long roomIdCopy = this.roomId;
        RoomConfig config = mediator.getRoomConfig();
        // The ConferenceInfo built here also goes into the outer payload, and its randomNumber is
        // put into IceRestartParams.
        ConferenceInfo confInfo = ParamChecksKt.newConferenceInfo(config, "zcConfig", 0, 1, null);
        String serviceIdentifier = config.serviceInfo.identifier;
        long roomDetailsId = config.roomDetails.id;
        RestartEvent restartEvent = new RestartEvent("ICE_RESTART");
        // The restart event fills the second slot of EventType, while the other two methods fill
        // the first slot with a TaskEvent.
        EventType eventType = new EventType(null, restartEvent, 3);
        RequestTarget target = new RequestTarget("ice_restart", "SERVER");
        TransactionType txType = new TransactionType(target);
        IceRestartParams typeInfo = new IceRestartParams(confInfo.randomNumber);
        // The body carries the constructor room id first and the argument second. With this.roomId
        // = 7 and roomId = 42, it holds (7, 42, typeInfo).
        PluginRequestBody body = new PluginRequestBody(Long.valueOf(roomIdCopy), Long.valueOf(roomId), typeInfo);
        PluginMessage message = new PluginMessage(eventType, txType, body, "VIDEOROOM");
        MessageEnvelope envelope = new MessageEnvelope(null, null, message, 3);
        ClientEventPayload payload = new ClientEventPayload(serviceIdentifier, roomDetailsId, envelope, confInfo);
        return mediator.getRequestSender().send(monitorParams, payload, continuation);
    }

    @Override
    public final Object mapRoomToPlugin(long roomId, List<Stream> list, Continuation<? super RequestResult<PluginReply>> continuation) {
        MonitorParameters monitorParams = new MonitorParameters(pluginType.name(), "MAP_ROOM_TO_PLUGIN", new Long(roomId));
        long roomIdCopy = this.roomId;
        RoomConfig config = this.mediator.getRoomConfig();
        // Throws if getRoomConfig() returned null or the stream list is null, before any part of
        // the request is built.
        Intrinsics.checkNotNullParameter(config, "zcConfig");
        Intrinsics.checkNotNullParameter(list, "streams");
        // Unlike loadSince, this builds ConferenceInfo directly and does not pass it the config.
        ConferenceInfo confInfo = new ConferenceInfo(0, 1, null);
        String serviceIdentifier = config.serviceInfo.identifier;
        long roomDetailsId = config.roomDetails.id;
        TaskEvent taskEvent = new TaskEvent("MAP_ROOM_TO_PLUGIN");
        EventType eventType = new EventType(taskEvent, null, 5);
        RequestTarget target = new RequestTarget("map_room_to_plugin/join_a_room_in_plugin_for_subscriber", "SERVER");
        TransactionType txType = new TransactionType(target);
        Long roomIdRaw = roomIdCopy;
        Long roomIdArg = roomId;
        // This is the same value as roomDetailsId. It is used both in the join parameters and in
        // the outer payload.
        long configRoomId = config.roomDetails.id;
        pn2 codec = pn2.d;
        a90 serializersModule = codec.b;
        fr2.a builder = fr2.c;
        Class clazz = List.class;
        er2 streamScope = zs4.b(Stream.class);
        // Passes the stream list to codec.b, together with the result of gg0.z for List
        // parameterised by Stream. The returned string, not the list, goes into JoinRoomParams.
        String serialized = codec.b(gg0.z(serializersModule, zs4.c(clazz, new fr2(1, streamScope))), list);
        // The join parameters and the payload share one randomNumber, because both come from the
        // same confInfo.
        JoinRoomParams joinRoomInfo = new JoinRoomParams(configRoomId, serialized, confInfo.randomNumber);
        PluginRequestBody body = new PluginRequestBody(roomIdRaw, roomIdArg, joinRoomInfo);
        PluginMessage message = new PluginMessage(eventType, txType, body, "VIDEOROOM");
        MessageEnvelope envelope = new MessageEnvelope(null, null, message, 3);
        ClientEventPayload payload = new ClientEventPayload(serviceIdentifier, roomDetailsId, envelope, confInfo);
        return this.mediator.getRequestSender().send(monitorParams, payload, continuation);
    }

    @Override
    public final Object subscribeToStream(long roomId, List<Stream> list, Continuation<? super RequestResult<PluginReply>> continuation) {
        MonitorParameters monitorParams = new MonitorParameters(pluginType.name(), "SUBSCRIBE_TO_STREAM", new Long(roomId));
        long roomIdCopy = this.roomId;
        RoomConfig config = this.mediator.getRoomConfig();
        Intrinsics.checkNotNullParameter(config, "zcConfig");
        Intrinsics.checkNotNullParameter(list, "streams");
        ConferenceInfo confInfo = new ConferenceInfo(0, 1, null);
        String serviceIdentifier = config.serviceInfo.identifier;
        long roomDetailsId = config.roomDetails.id;
        TaskEvent taskEvent = new TaskEvent("SUBSCRIBE_TO_STREAM");
        EventType eventType = new EventType(taskEvent, null, 5);
        // Differs from mapRoomToPlugin in the target name and the action tag, and in sending
        // UnifiedPlanSubscribeParams without the config room id.
        RequestTarget target = new RequestTarget("subscribing_stream", "SERVER");
        TransactionType txType = new TransactionType(target);
        Long roomIdRaw = roomIdCopy;
        Long roomIdArg = roomId;
        pn2 codec = pn2.d;
        a90 serializersModule = codec.b;
        fr2.a builder = fr2.c;
        Class clazz = List.class;
        er2 streamScope = zs4.b(Stream.class);
        // The streams are turned into a string the same way as in mapRoomToPlugin.
        String serialized = codec.b(gg0.z(serializersModule, zs4.c(clazz, new fr2(1, streamScope))), list);
        UnifiedPlanSubscribeParams subParams = new UnifiedPlanSubscribeParams(serialized, confInfo.randomNumber);
        PluginRequestBody body = new PluginRequestBody(roomIdRaw, roomIdArg, subParams);
        PluginMessage message = new PluginMessage(eventType, txType, body, "VIDEOROOM");
        MessageEnvelope envelope = new MessageEnvelope(null, null, message, 3);
        ClientEventPayload payload = new ClientEventPayload(serviceIdentifier, roomDetailsId, envelope, confInfo);
        return this.mediator.getRequestSender().send(monitorParams, payload, continuation);
    }

}
