package unnamed;
import org.webrtc.VideoSink;
import kotlin.Pair;
import kotlin.NoWhenBranchMatchedException;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.view.SurfaceView;

import java.util.List;
import java.util.Objects;

import org.webrtc.IceCandidate;
import org.webrtc.PeerConnection;
import org.webrtc.SessionDescription;

/**
 * Callback bridge for one publishing stream of a VideoRoomPublisher. Peer-connection events (SDP,
 * connection state, ICE state, candidates) go to the publisher's listener when one is set. ICE
 * candidates and gathering changes are also signalled through IceSignaler, tagged with streamId.
 * setRemoteDescription builds and sends a PUBLISH_STREAM client event carrying the SDP. Everything
 * here reads or changes state held on the publisher (flags, listener, stream, media settings), and
 * many SessionRepository methods are deliberate no-ops or return constants or null.
 */
public final class PublisherWebRtcObserver implements SessionRepository {

    public final VideoRoomPublisher publisher;
    /**
     * Identifies this stream in every IceSignaler call.
     */
    public final long streamId;

    /**
     * Reports connected unconditionally, whatever the peer state.
     */
    @Override public final boolean isConnected() { return true; }

    /**
     * Half the publisher's display width, for example 1280 gives 640.
     */
    @Override public final int getRotation() { return publisher.displayWidth / 2; }

    /**
     * Half the publisher's display height, for example 720 gives 360.
     */
    @Override public final int getMode() { return publisher.displayHeight / 2; }

    /**
     * Returns an empty token immediately, without suspending.
     */
    @Override public final Object getAuthToken(Continuation<? super String> continuation) { return ""; }

    @Override
    public final void setLocalDescription(SessionDescription sessionDescription) {
        WebRtcEventListener listener = publisher.listener;
        if (listener != null) {
            listener.onLocalSdp(sessionDescription);
        }
    }

    @Override
    public final void setRemoteDescription(SessionDescription sessionDescription, List<TrackRequest> tracks) {
        Intrinsics.checkNotNullParameter(sessionDescription, "sessionDescription");
        VideoRoomPublisher publisher = this.publisher;
        String description = sessionDescription.description;
        Intrinsics.checkNotNullExpressionValue(description, "sessionDescription.description");
        // Kept boxed for now. They must be non-null by the checkNotNull calls below, or a
        // NullPointerException is thrown before any request is built.
        Boolean audioEnabled = publisher.audio;
        Boolean videoEnabled = publisher.video;
        MediaSource2 mediaSource = publisher.mediaSource;
        MediaSource2.Screen screen = MediaSource2.Screen.instance;
        // The screen flag is true only when the media source equals the Screen singleton.
        Boolean isScreen = Intrinsics.areEqual(mediaSource, screen);
        Objects.requireNonNull(publisher);
        SessionHost mediator = publisher.mediator;
        // The names are crossed: handleId holds publisher.sessionId and pluginId holds
        // publisher.handleId, and both keep that order in EventPayload.
        long handleId = publisher.sessionId;
        long pluginId = publisher.handleId;
        MediaSource2 mediaSource1 = this.publisher.mediaSource;
        StreamCallback streamCallback = new StreamCallback(publisher);
        // The StreamCallback is wrapped in the publisher's ErrorCallback, which is later passed as
        // the request's UpdateListener. PublishStreamHandler is passed in a separate slot.
        VideoRoomPublisher.ErrorCallback errorCallback = publisher.new ErrorCallback(streamCallback);
        PublishStreamHandler handler = new PublishStreamHandler(publisher);
        Intrinsics.checkNotNullParameter(mediator, "mediator");
        Intrinsics.checkNotNullParameter(mediaSource1, "mediaSource");
        Long pluginIdObj = pluginId;
        // Monitoring is tagged VIDEOROOM / PUBLISH_STREAM and keyed by pluginId, which is
        // publisher.handleId.
        MonitorParameters monitorParameters = new MonitorParameters("VIDEOROOM", "PUBLISH_STREAM", pluginIdObj);
        RoomConfig roomConfig = mediator.getSession();
        ConferenceInfo conferenceInfo = ParamChecksKt.createConferenceInfo(roomConfig, "zcConfig", 0, 1, null);
        String serviceId = roomConfig.serviceIdentifier.value;
        long roomId = roomConfig.roomDetails.id;
        TaskEvent taskEvent = new TaskEvent("PUBLISH_STREAM");
        EventType eventType = new EventType(taskEvent, null, 5);
        Exchange exchangeInfo = new Exchange("publishing_stream", "SERVER");
        TransactionType transactionType = new TransactionType(exchangeInfo);
        Long handleIdObj = handleId;
        Long pluginIdObj2 = pluginId;
        Boolean audioEnabledObj = audioEnabled;
        Intrinsics.checkNotNull(audioEnabledObj);
        boolean audioEnabledValue = audioEnabledObj;
        Boolean videoEnabledObj = videoEnabled;
        Intrinsics.checkNotNull(videoEnabledObj);
        boolean videoEnabledValue = videoEnabledObj;
        Boolean isScreenObj = isScreen;
        Intrinsics.checkNotNull(isScreenObj);
        boolean isScreenValue = isScreenObj;
        // Timestamp taken at send time and placed in the publish payload.
        long currentTimeMillis = System.currentTimeMillis();
        int randomNumber = conferenceInfo.randomNumber;
        // Camera maps to 1, the screen instance to 2 and Other to -1. Any other MediaSource2
        // subtype throws NoWhenBranchMatchedException.
        int sourceType;
        if (Intrinsics.areEqual(mediaSource1, MediaSource2.Camera.instance)) {
            sourceType = 1;
        } else if (Intrinsics.areEqual(mediaSource1, screen)) {
            sourceType = 2;
        } else {
            if (!(mediaSource1 instanceof MediaSource2.Other)) {
                throw new NoWhenBranchMatchedException();
            }
            sourceType = -1;
        }
        // The payload order is SDP text, audio, video, screen flag, timestamp, the conference info
        // random number, then the source type.
        PublishPayload publishPayload = new PublishPayload(description, audioEnabledValue, videoEnabledValue, isScreenValue, currentTimeMillis, randomNumber, sourceType, null);
        EventPayload streamPayload = new EventPayload(handleIdObj, pluginIdObj2, publishPayload);
        EventEnvelope envelope = new EventEnvelope(eventType, transactionType, streamPayload, "VIDEOROOM");
        // Envelope nesting, innermost to outermost: PublishPayload, then EventPayload with the two
        // ids, then EventEnvelope with event and transaction types, then EventRequest, then
        // ClientEventPayload with service id, room id and conference info.
        EventRequest wrapper = new EventRequest(null, null, envelope, 3);
        ClientEventPayload clientEvent = new ClientEventPayload(serviceId, roomId, wrapper, conferenceInfo);
        String template = mediator.getSession().getFormattedString(com.zoho.showtime.viewer.R.string.room_handle_user_media_connection);
        // The resource template is filled with exactly two values: the room id and the user
        // details value.
        String message = StringFormatKt.format(new Object[]{mediator.getSession().roomDetails.id, mediator.getSession().userDetails.value}, 2, template, "format(format, *args)");
        String[] arguments = RequestHeaders.build(mediator.getSession());
        CommunicationChannelMediator preferences = mediator.getPreferences();
        MonitorDataManager monitorDataManager = mediator.getRepository();
        UpdateListener callback = errorCallback;
        // Request headers come from the session; errors flow to errorCallback.
        new ApiRequest2(monitorParameters, message, arguments, clientEvent, preferences, null, false, null, monitorDataManager, callback, null, handler, 26528);
    }

    @Override
    public final void setLocalAnswer(SessionDescription sessionDescription) {}

    @Override
    public final void onRemoteDescription(SessionDescription sessionDescription) {
        WebRtcEventListener listener = publisher.listener;
        if (listener != null) {
            listener.onRemoteSdp(sessionDescription);
        }
    }

    @Override
    public final void addRemoteStream(MediaSource2 mediaSource) {}

    @Override
    public final void close() { publisher.stream = null; }

    @Override
    public final Pair<AudioLevelTrack, Long> getStatsFlow() {
        VideoRoomPublisher publisher = this.publisher;
        AudioLevelTrack encodingConfig = publisher.encodingConfig;
        return encodingConfig != null ? new Pair<>(encodingConfig, publisher.maxBitrate) : null;
    }

    @Override
    public final void setSessionState(ItemInfo state) {
        publisher.addFlags(33554432);
        VideoRoomPublisher.reportPublisherError(publisher, null, (PublishFailure) state);
    }

    /**
     * Stub: returns null at once, as do the other suspend-style methods below.
     */
    @Override public final Object awaitJoinResult(long roomId, Continuation<? super Pair<? extends AudioLevelTrack, Long>> continuation) { return null; }

    @Override public final Object req(String name, Continuation<? super Stream> continuation) { return null; }

    /**
     * Only null-checks feedMId. Publishing does not subscribe to feeds.
     */
    @Override public final void sendEvent(long roomId, long participantId, String feedMId) { Intrinsics.checkNotNullParameter(feedMId, "feedMId"); }

    @Override
    public final void logCallEvent(long roomId, long participantId, String feedMId, int isOffered, int isTurnRequired, int isTimedOut) {
        Intrinsics.checkNotNullParameter(feedMId, "feedMId");
    }

    @Override public final void attachView(MediaSource2 mediaSource, MediaError renderInfo) {}

    @Override
    public final void initRenderer(SurfaceView surfaceViewRenderer, int width, int height, String ratio) {
        Intrinsics.checkNotNullParameter(surfaceViewRenderer, "surfaceViewRenderer");
        Intrinsics.checkNotNullParameter(ratio, "ratio");
        ZcExtensionsKt.runMain(new OnFrameRenderedContinuation(publisher, width, height, ratio, null));
    }

    @Override public final Object joinSession(long roomId, long participantId, String sessionId, Continuation<? super VideoSink> continuation) { return null; }

    @Override public final void bindRenderer(MediaSource2 mediaSource, SourceError error) {}

    @Override public final void setVideoSize(MediaSource2 mediaSource, int width, int height, int rotation) {}

    @Override public final Object requestScreenCapture(Continuation<? super Intent> continuation) { return null; }

    @Override
    public final void subscribeEvents(long roomId, long participantId, String feedMId, MediaError renderInfo) {
        Intrinsics.checkNotNullParameter(feedMId, "feedMId");
    }

    @Override
    public final void onConnectionChange(PeerConnection.PeerConnectionState newState) {
        Intrinsics.checkNotNullParameter(newState, "newState");
        WebRtcEventListener listener = publisher.listener;
        if (listener != null) {
            listener.onConnectionChange(newState);
        }
    }

    @Override
    public final void onIceCandidate(IceCandidate iceCandidate) {
        Intrinsics.checkNotNullParameter(iceCandidate, "iceCandidate");
        WebRtcEventListener listener = this.publisher.listener;
        if (listener != null) {
            listener.onIceCandidate(iceCandidate);
        }
        VideoRoomPublisher publisher = this.publisher;
        IceSignaler.sendIceCandidate(publisher.videoRoomState, streamId, iceCandidate, publisher.new ErrorCallback(new ClearIceFlagAction(publisher)));
    }

    @Override
    public final void onIceConnectionChange(PeerConnection.IceConnectionState newState) {
        Intrinsics.checkNotNullParameter(newState, "newState");
        WebRtcEventListener listener = this.publisher.listener;
        if (listener != null) {
            listener.onIceConnectionChange(newState);
        }
        if (newState == PeerConnection.IceConnectionState.FAILED) {
            // Without flag 268435456, memberOutput is asked to observe state for the publisher's
            // iceServerType with an IceReconfigHandler. Once the flag is set, the publisher's
            // onIceConnectionFailed is called instead.
            if (!this.publisher.hasFlag(268435456)) {
                VideoRoomPublisher publisher = this.publisher;
                publisher.memberOutput.observeState(publisher.iceServerType, new IceReconfigHandler(publisher));
            } else {
                this.publisher.onIceConnectionFailed();
            }
        }
    }

    @Override
    public final void onIceGatheringChange(PeerConnection.IceGatheringState newState) {
        Intrinsics.checkNotNullParameter(newState, "newState");
        VideoRoomPublisher publisher = this.publisher;
        IceSignaler.sendGatheringChange(publisher.videoRoomState, streamId, newState, publisher.new ErrorCallback(new ClearGatheringFlagAction(publisher)));
    }

    public PublisherWebRtcObserver(VideoRoomPublisher publisher, long streamId) {
        this.publisher = publisher;
        this.streamId = streamId;
    }

    @Override
    public final Object toggleTrack(MediaSource2 mediaSource, Continuation<? super VideoSink> continuation) {
        return null;
    }

    @Override
    public final void onPeerEvent(String status, String message) {
        PeerListener.DefaultImpls.onPeerEvent(this, status, message);
    }
}
