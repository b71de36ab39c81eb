/*
 * Sends video or audio property-change events for a stream in one room through the session host's
 * sender. fetchData builds a VIDEO_PROPERTY_CHANGE event aimed at video_property_stream, and
 * fetchDataCached builds an AUDIO_PROPERTY_CHANGE event aimed at audio_property_stream. Both put
 * the room id, the stream's plugin id and identifiers, the two boolean flags and the string into a
 * client event payload keyed by the session's service and conference ids. The payload is sent with
 * monitoring parameters that name the plugin type and the event.
 */
package unnamed;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class PropertyChangeStream implements PresenterDataSource {
    public final SessionHost mediator;
    public final PluginType pluginType;
    public final long roomId;

    public PropertyChangeStream(long roomId, SessionHost mediator, PluginType pluginType) {
        Intrinsics.checkNotNullParameter(mediator, "mediator");
        Intrinsics.checkNotNullParameter(pluginType, "pluginType");
        this.roomId = roomId;
        this.mediator = mediator;
        this.pluginType = pluginType;
    }

    @Override
    public final Object fetchData(boolean z, String str, boolean z2, Stream stream, Continuation<? super ApiResult<ConferenceResponse>> continuation) {
        MonitorParameters monitorParameters = new MonitorParameters(this.pluginType.name(), "VIDEO_PROPERTY_CHANGE", stream.pluginId);
        long j = this.roomId;
        RoomConfig session = this.mediator.getSession();
        Long pluginId = stream.pluginId;
        // A stream without a plugin id fails here with a NullPointerException before anything is
        // sent.
        Intrinsics.checkNotNull(pluginId);
        long longValue = pluginId;
        // A fresh ConferenceInfo is made for each call; its randomNumber goes into the event
        // parameters and the same object goes into the payload, so both carry the same number.
        ConferenceInfo conferenceInfo = new ConferenceInfo(0, 1, null);
        ClientEventPayload payload = new ClientEventPayload(session.serviceIdentifier.siId, session.conference.roomId,
                new EventBody(null, null,
                        new EventMessage(new EventHeader(new TaskEvent("VIDEO_PROPERTY_CHANGE"), null, 5),
                                new TransactionType(new StreamTarget("video_property_stream", "SERVER")),
                                new PropertyChangeData(Long.valueOf(j), Long.valueOf(longValue), new UnifiedPlanVideoPropertyChangeEventParams(z2, stream.getId(), stream.mid, stream.feedMId, z, conferenceInfo.randomNumber, str)),
                                "VIDEOROOM"), 3), conferenceInfo);
        return this.mediator.getPreferences().send(monitorParameters, payload, continuation);
    }

    @Override
    public final Object fetchDataCached(boolean z, String str, boolean z2, Stream stream, Continuation<? super ApiResult<ConferenceResponse>> continuation) {
        // Built exactly as in fetchData but with the audio event name, the audio stream target and
        // the audio parameter type.
        MonitorParameters monitorParameters = new MonitorParameters(this.pluginType.name(), "AUDIO_PROPERTY_CHANGE", stream.pluginId);
        long j = this.roomId;
        RoomConfig session = this.mediator.getSession();
        Long pluginId = stream.pluginId;
        Intrinsics.checkNotNull(pluginId);
        long longValue = pluginId;
        ConferenceInfo conferenceInfo = new ConferenceInfo(0, 1, null);
        ClientEventPayload payload = new ClientEventPayload(session.serviceIdentifier.siId, session.conference.roomId,
                new EventBody(null, null,
                        new EventMessage(new EventHeader(new TaskEvent("AUDIO_PROPERTY_CHANGE"), null, 5),
                                new TransactionType(new StreamTarget("audio_property_stream", "SERVER")),
                                new PropertyChangeData(Long.valueOf(j), Long.valueOf(longValue), new UnifiedPlanAudioPropertyChangeEventParams(z2, stream.getId(), stream.mid, stream.feedMId, z, conferenceInfo.randomNumber, str)),
                                "VIDEOROOM"), 3), conferenceInfo);
        return this.mediator.getPreferences().send(monitorParameters, payload, continuation);
    }
}
