/*
 * Builds signaling events for one media session and plugin type and sends them through the
 * mediator's preferences object, returning its result to the suspending caller. registerSession
 * sends INIT_PLUGIN with sendForResponse, and the other three methods send TRICKLE,
 * TRICKLE_COMPLETED and DETACH_PLUGIN with send. Each call reads the room config from the mediator
 * afresh, so a config replaced between calls is used by the next one.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;

import org.webrtc.IceCandidate;

public class PluginConnection implements PeerSignaling {
    public final long sessionId;
    public final SessionHost mediator;
    public final PluginType pluginType;

    public PluginConnection(long sessionId, SessionHost mediator, PluginType pluginType) {
        Intrinsics.checkNotNullParameter(mediator, "mediator");
        Intrinsics.checkNotNullParameter(pluginType, "pluginType");
        this.sessionId = sessionId;
        this.mediator = mediator;
        this.pluginType = pluginType;
    }

    @Override
    public final Object registerSession(String displayName, Continuation<? super ApiResult<ConferenceResponse>> continuation) {
        MonitorParameters params = new MonitorParameters(this.pluginType.name(), "INIT_PLUGIN", 4);
        long sessionId = this.sessionId;
        RoomConfig config = mediator.getSession();
        PluginType pluginType = this.pluginType;
        Intrinsics.checkNotNullParameter(config, "zcConfig");
        Intrinsics.checkNotNullParameter(pluginType, "pluginType");
        // One ConferenceInfo supplies the request id placed inside InitPluginData and also travels
        // alongside the envelope, so the two ids match.
        ConferenceInfo info = new ConferenceInfo(0, 1, null);
        // The event is scoped by the config's service id and room id and addressed to SERVER under
        // the caller's display name. The plugin type's name is passed both in the payload data and
        // in the message.
        ClientEventPayload event = new ClientEventPayload(config.serviceIdentifier.id, config.roomDetails.roomId,
                new EventEnvelope(null, null,
                new EventMessage(new EventHeader(new EventType("INIT_PLUGIN"), null, 5), new Routing(new Destination(displayName, "SERVER")),
                new SessionPayload(Long.valueOf(sessionId), null, new InitPluginData(pluginType.name(), info.requestId), 2), pluginType.name()), 3), info);
        // This is the only method here that uses sendForResponse; the other three use send.
        return mediator.getPreferences().sendForResponse(params, event, continuation);
    }

    @Override
    public final Object addIceCandidate(long pluginHandleId, IceCandidate iceCandidate, Continuation<? super ApiResult<ConferenceResponse>> continuation) {
        // The plugin handle id goes into both the monitor parameters and the event, tying each
        // trickle event to that handle.
        MonitorParameters params = new MonitorParameters(pluginType.name(), "TRICKLE", new Long(pluginHandleId));
        ClientEventPayload event = ZcEventFactory.createIceCandidateEvent(mediator.getSession(), sessionId, pluginHandleId, iceCandidate);
        return mediator.getPreferences().send(params, event, continuation);
    }

    @Override
    public final Object closePeerConnection(long pluginHandleId, Continuation<? super ApiResult<ConferenceResponse>> continuation) {
        // Sends TRICKLE_COMPLETED for the handle, not a detach; DETACH_PLUGIN is sent by
        // updateParticipantStatus.
        MonitorParameters params = new MonitorParameters(this.pluginType.name(), "TRICKLE_COMPLETED", new Long(pluginHandleId));
        ClientEventPayload event = ZcEventFactory.createTrickleCompletedEvent(mediator.getSession(), sessionId, pluginHandleId);
        return mediator.getPreferences().send(params, event, continuation);
    }

    @Override
    public final Object updateParticipantStatus(long pluginHandleId, Continuation<? super ApiResult<ConferenceResponse>> continuation) {
        MonitorParameters params = new MonitorParameters(pluginType.name(), "DETACH_PLUGIN", new Long(pluginHandleId));
        long sessionId = this.sessionId;
        RoomConfig config = mediator.getSession();
        // Request info here comes from RequestInfoFactory rather than a direct ConferenceInfo, and
        // its request id goes into DetachPluginData.
        ConferenceInfo info = RequestInfoFactory.create(config, "zcConfig", 0, 1, null);
        // Unlike registration, the destination name is fixed to detach_plugin and the message
        // carries VIDEOROOM instead of the plugin type's name.
        ClientEventPayload event = new ClientEventPayload(config.serviceIdentifier.id, config.roomDetails.roomId,
                new EventEnvelope(null, null,
                new EventMessage(new EventHeader(new EventType("DETACH_PLUGIN"), null, 5), new Routing(new Destination("detach_plugin", "SERVER")),
                new SessionPayload(Long.valueOf(sessionId), null, new DetachPluginData(pluginHandleId, info.requestId), 2), "VIDEOROOM"), 3), info);
        return mediator.getPreferences().send(params, event, continuation);
    }
}
