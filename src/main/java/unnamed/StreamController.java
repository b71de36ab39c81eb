/*
 * Plugin connection that sends stream-control events to the server through the event client
 * obtained from ServiceLocator. Each of the three request methods tags MonitorParameters with the
 * plugin name, the event name and the given id. Each then builds a RequestEnvelope from the
 * configured room and user ids, an event header, a server route, and a StreamPayload carrying this
 * stream id, the given id and event-specific data. fetchDetails sends with sendForResponse, while
 * the other two use send.
 */
package unnamed;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public class StreamController extends PluginConnection implements PluginStreamApi {
    public final PluginType pluginType;
    /**
     * Holds the same id that the constructor also passes to PluginConnection.
     */
    public final long streamId;

    public StreamController(long j, Mediator mediator, PluginType pluginType2) {
        super(j, mediator, pluginType2);
        Intrinsics.checkNotNullParameter(mediator, "mediator");
        Intrinsics.checkNotNullParameter(pluginType2, "pluginType");
        this.streamId = j;
        this.pluginType = pluginType2;
    }

    @Override
    public final Object fetchDetails(long j, String str, Continuation<? super ApiResult<ConferenceResponse>> continuation) {
        // Builds a START_STREAM request whose data carries the session description string.
        MonitorParameters monitorParameters = new MonitorParameters(this.pluginType.name(), "START_STREAM", new Long(j));
        long streamId = this.streamId;
        ConferenceConfig conferenceConfig = ServiceLocator.conferenceConfig();
        PluginType pluginType = this.pluginType;
        Intrinsics.checkNotNullParameter(conferenceConfig, "zcConfig");
        Intrinsics.checkNotNullParameter(pluginType, "pluginType");
        Intrinsics.checkNotNullParameter(str, "sessionDescription");
        // One RequestId is created per call, and its value is placed both inside the event data
        // and on the envelope, so the two always match.
        RequestId requestId = new RequestId(0, 1, null);
        RequestEnvelope envelope = new RequestEnvelope(conferenceConfig.room.id, conferenceConfig.user.id,
                new EventMessage(null, null,
                new EventBody(new EventHeader(new EventName("START_STREAM"), null, 5), new EventRoute(new EventTarget("start_stream", "SERVER")),
                new StreamPayload(Long.valueOf(streamId), Long.valueOf(j), new StartStreamData(str, requestId.value)), pluginType.name()), 3), requestId);
        return ServiceLocator.eventClient().sendForResponse(monitorParameters, envelope, continuation);
    }

    @Override
    public final Object updateDetails(long j, String str, Continuation<? super ApiResult<ConferenceResponse>> continuation) {
        MonitorParameters monitorParameters = new MonitorParameters(this.pluginType.name(), "SUBSTREAM_CHANGE", new Long(j));
        long streamId = this.streamId;
        ConferenceConfig conferenceConfig = ServiceLocator.conferenceConfig();
        PluginType pluginType = this.pluginType;
        // The substream setting is parsed as an int before any request is built, so a non-numeric
        // setting throws NumberFormatException and nothing is sent.
        int parseInt = Integer.parseInt(ServiceLocator.mediaSettings().layers.substream);
        Intrinsics.checkNotNullParameter(conferenceConfig, "zcConfig");
        Intrinsics.checkNotNullParameter(pluginType, "pluginType");
        Intrinsics.checkNotNullParameter(str, "mId");
        RequestId requestId = new RequestId(0, 1, null);
        RequestEnvelope envelope = new RequestEnvelope(conferenceConfig.room.id, conferenceConfig.user.id,
                new EventMessage(null, null,
                new EventBody(new EventHeader(new EventName("SUBSTREAM_CHANGE"), null, 5), new EventRoute(new EventTarget("substream_change", "SERVER")),
                new StreamPayload(Long.valueOf(streamId), Long.valueOf(j), new SubstreamChangeData(parseInt, requestId.value, str)), pluginType.name()), 3), requestId);
        return ServiceLocator.eventClient().send(monitorParameters, envelope, continuation);
    }

    @Override
    public final Object deleteDetails(long j, String str, Continuation<? super ApiResult<ConferenceResponse>> continuation) {
        // Sends TEMPORAL_LAYER_CHANGE routed to temporal_change, carrying the parsed temporal
        // layer setting and the string str.
        MonitorParameters monitorParameters = new MonitorParameters(this.pluginType.name(), "TEMPORAL_LAYER_CHANGE", new Long(j));
        long streamId = this.streamId;
        ConferenceConfig conferenceConfig = ServiceLocator.conferenceConfig();
        PluginType pluginType = this.pluginType;
        // As with the substream setting, a non-numeric temporal value throws before any request is
        // built.
        int parseInt = Integer.parseInt(ServiceLocator.mediaSettings().layers.temporal);
        Intrinsics.checkNotNullParameter(conferenceConfig, "zcConfig");
        Intrinsics.checkNotNullParameter(pluginType, "pluginType");
        Intrinsics.checkNotNullParameter(str, "mId");
        RequestId requestId = new RequestId(0, 1, null);
        RequestEnvelope envelope = new RequestEnvelope(conferenceConfig.room.id, conferenceConfig.user.id,
                new EventMessage(null, null,
                new EventBody(new EventHeader(new EventName("TEMPORAL_LAYER_CHANGE"), null, 5),
                new EventRoute(new EventTarget("temporal_change", "SERVER")),
                new StreamPayload(Long.valueOf(streamId), Long.valueOf(j), new TemporalLayerChangeData(parseInt, requestId.value, str)), pluginType.name()), 3), requestId);
        return ServiceLocator.eventClient().send(monitorParameters, envelope, continuation);
    }
}
