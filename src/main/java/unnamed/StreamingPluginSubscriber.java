/*
 * Subscribes to one remote stream through a server-side streaming plugin by sending requests over
 * the mediator's channel. startSubscribe asks for an optimized mount point, and initPlugin
 * attaches the plugin for the mount point held in streamingMountPoint. sendWatchMountPoint stores
 * the plugin id from the init event as handleId and asks to watch that mount point.
 * onWatchMountPointResponse builds the WebRTC connection from the server's SDP, sendSubscribe
 * starts the stream with a local SDP and sendDetachPlugin releases the handle. Each request wraps
 * a payload built from the mediator config in an ApiRequest with a success callback and an error
 * handler.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.serialization.KSerializer;

import android.util.Log;

import java.util.Objects;

import org.webrtc.SessionDescription;

public final class StreamingPluginSubscriber extends BaseSubscriber {
    public StreamingMountPoint streamingMountPoint;

    /**
     * Returns at once if the subscriber is closed. Otherwise it stores the event's plugin id as
     * handleId and sends a WATCH_MOUNT_PT request carrying the mount point id, the requested audio
     * and video flags, whether the source is the screen, and the stream id.
     */
    public static final void sendWatchMountPoint(StreamingPluginSubscriber subscriber, InitPluginEvent event) {
        if (!subscriber.isClosed()) {
            long pluginId = event.pluginId;
            // handleId is written before the mount point check, so it is updated even when that
            // check throws.
            subscriber.handleId = pluginId;
            StreamingMountPoint mountPoint = subscriber.streamingMountPoint;
            if (mountPoint == null) {
                Intrinsics.throwUninitializedPropertyAccessException("streamingMountPoint");
                throw null;
            }
            long mountPointId = mountPoint.id;
            SessionHost mediator = subscriber.mediator;
            long sessionId = subscriber.sessionId;
            long streamId = subscriber.streamId;
            boolean audioRequested = subscriber.audioRequested;
            boolean videoRequested = subscriber.videoRequested;
            // True only when the source is exactly the Screen instance; camera and other sources
            // send false.
            boolean isScreen = Intrinsics.areEqual(subscriber.mediaSource, MediaSource2.Screen.instance);
            LayoutFlagAction layoutFlagAction = new LayoutFlagAction(subscriber);
            BaseSubscriber.ErrorCallback errorCallback = subscriber.new ErrorCallback(layoutFlagAction);
            // The user id as text, used only to tag this request; for example, user 17 gives the
            // tag WatchMountPoint-StreamingPlugin-Subscriber-17.
            String apiLogTag = String.valueOf(subscriber.userId);
            WatchMountPointAction watchMountPointAction = new WatchMountPointAction(subscriber);
            Intrinsics.checkNotNullParameter(mediator, "mediator");
            Intrinsics.checkNotNullParameter(apiLogTag, "apiLogTag");
            Long handle = pluginId;
            PluginRequestInfo requestInfo = new PluginRequestInfo("STREAMINGPLUGIN", "WATCH_MOUNT_PT", handle);
            MediatorConfig config = mediator.config();
            // The sequence number placed in the request body is read from this config.
            ZcConfig zcConfig = ConfigDefaults.zcConfig(config, "zcConfig", 0, 1, null);
            String serverUrl = config.server.url;
            long conferenceId = config.conference.id;
            RequestType requestType = new RequestType("WATCH_MOUNT_PT");
            RequestAction requestAction = new RequestAction(requestType, null, 5);
            Endpoint endpoint = new Endpoint("watch_mountpoint", "SERVER");
            Route route = new Route(endpoint);
            Long session = sessionId;
            int sequence = zcConfig.sequence;
            WatchMountPointRequest request = new WatchMountPointRequest(sequence, pluginId, mountPointId, audioRequested, videoRequested, isScreen, streamId);
            // PluginBody, PluginMessage and MessageEnvelope nest the request under the session id,
            // the route and the plugin name. ApiPayload then adds the server URL, the conference
            // id and the config.
            PluginBody body = new PluginBody(session, null, request, 2);
            PluginMessage message = new PluginMessage(requestAction, route, body, "STREAMINGPLUGIN");
            MessageEnvelope envelope = new MessageEnvelope(null, null, message, 3);
            ApiPayload payload = new ApiPayload(serverUrl, conferenceId, envelope, zcConfig);
            String format = mediator.config().getString(com.zoho.showtime.viewer.R.string.room_handle_user_media_connection);
            // The readable description formats the conference id and participant name into the
            // room_handle_user_media_connection string resource; every request in this class uses
            // that same pair.
            String description = Formats.format(new Object[]{mediator.config().conference.id, mediator.config().participant.name}, 2, format, "format(format, *args)");
            String[] headers = RequestHeaders.of(mediator.config());
            MessageChannel channel = mediator.channel();
            // 90 goes in the timeout position here, as in sendSubscribe and startSubscribe;
            // initPlugin and sendDetachPlugin pass null there.
            Integer timeout = 90;
            String tag = Strings.concat("WatchMountPoint-StreamingPlugin-Subscriber-", apiLogTag);
            RequestScheduler scheduler = mediator.scheduler();
            WatchMountPointErrorHandler errorHandler = new WatchMountPointErrorHandler(errorCallback);
            // The ApiRequest is built and not stored here. watchMountPointAction is its success
            // callback, and the error handler wraps an ErrorCallback around layoutFlagAction.
            new ApiRequest(requestInfo, description, headers, payload, channel, timeout, false, tag, scheduler, errorHandler, null, watchMountPointAction, 25376);
        }
    }

    /**
     * Handles the server's answer to WATCH_MOUNT_PT. It logs the event type when debug and verbose
     * logging are both on. Then, unless the subscriber is closed, it makes the requested audio and
     * video flags the active ones, creates the WebRTC connection, applies the event's type and SDP
     * as the remote description and subscribes to the stored handle.
     */
    public static final void onWatchMountPointResponse(StreamingPluginSubscriber subscriber, WatchMountPointEvent event) {
        Objects.requireNonNull(subscriber);
        FileLogger.Logger logger = FileLogger.logger;
        boolean verboseEnabled = FileLogger.verboseEnabled;
        if (FileLogger.debugEnabled && verboseEnabled) {
            // The log tag joins the class name and the identity hash, so lines from different
            // subscribers can be told apart.
            Log.d(LogTags.join(StreamingPluginSubscriber.class.getSimpleName(), "-", Integer.valueOf(System.identityHashCode(subscriber))),
                    "onStreamingPluginSubscriberWatchMountPointResponse :: " + event.type + " received");
            FileLogger.Logger loggerAfterLog = FileLogger.logger;
        }
        if (!subscriber.isClosed()) {
            subscriber.audio = subscriber.audioRequested;
            subscriber.video = subscriber.videoRequested;
            subscriber.createWebRtcConnection();
            String type = event.type;
            String sdp = event.sdp;
            // Both values must be non-null; a null type or SDP throws here, after the connection
            // has already been created.
            Intrinsics.checkNotNullParameter(type, "type");
            Intrinsics.checkNotNullParameter(sdp, "sdp");
            WebRtcConnection connection = subscriber.webRtcConnection;
            // If no connection exists, the remote description is skipped, but subscribeToHandle
            // still runs.
            if (connection != null) {
                connection.setRemoteDescription(type, sdp);
            }
            subscriber.subscribeToHandle(subscriber.handleId);
        }
    }

    @Override
    public final void sendDetachPlugin() {
        long handleId = this.handleId;
        if (handleId < 0L) {
            return;
        }
        SessionHost mediator = this.mediator;
        long sessionId = this.sessionId;
        final class DetachFailureAction extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                // A failed detach adds flag 131072 to the subscriber.
                StreamingPluginSubscriber.this.addFlags(131072);
                return Unit.INSTANCE;
            }

            public DetachFailureAction() {
                super(0);
            }
        }
        DetachFailureAction failureAction = new DetachFailureAction();
        BaseSubscriber.ErrorCallback errorCallback = new BaseSubscriber.ErrorCallback(failureAction);
        final class DetachDoneLogger extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object o) {
                Transaction transaction = (Transaction) o;
                Intrinsics.checkNotNullParameter(transaction, "it");
                FileLogger.Logger logger = FileLogger.logger;
                StreamingPluginSubscriber subscriber = StreamingPluginSubscriber.this;
                boolean verboseEnabled = FileLogger.verboseEnabled;
                // The finished transaction is logged only when debug and verbose logging are both
                // on.
                if (FileLogger.debugEnabled && verboseEnabled) {
                    Log.i(LogTags.join(subscriber.getClass().getSimpleName(), "-", Integer.valueOf(System.identityHashCode(subscriber))),
                            "STREAMING_PLUGIN_SUBSCRIBER_DETACH_PLUGIN :: done :: " + transaction);
                    FileLogger.Logger loggerAfterLog = FileLogger.logger;
                }
                return Unit.INSTANCE;
            }

            public DetachDoneLogger() {
                super(1);
            }
        }
        DetachDoneLogger doneLogger = new DetachDoneLogger();
        Intrinsics.checkNotNullParameter(mediator, "mediator");
        Long handle = handleId;
        PluginRequestInfo requestInfo = new PluginRequestInfo("STREAMINGPLUGIN", "DETACH_PLUGIN", handle);
        ApiPayload payload = DetachPayloads.create(mediator.config(), sessionId, handleId, PluginType.VIDEOROOM);
        String format = mediator.config().getString(com.zoho.showtime.viewer.R.string.room_handle_user_media_connection);
        String description = Formats.format(new Object[]{mediator.config().conference.id, mediator.config().participant.name}, 2, format, "format(format, *args)");
        String[] headers = RequestHeaders.of(mediator.config());
        MessageChannel channel = mediator.channel();
        String tag = "DetachPlugin-" + handleId + "-VideoRoom-Subscriber-";
        RequestScheduler scheduler = mediator.scheduler();
        DetachErrorHandler errorHandler = new DetachErrorHandler(errorCallback);
        new ApiRequest(requestInfo, description, headers, payload, channel, null, false, tag, scheduler, errorHandler, null, doneLogger, 25504);
        // Reset right after the request is built, not when it completes, so a second call stops at
        // the guard above; for example, handle 42 is detached once and handleId then stays at -1.
        this.handleId = -1L;
    }

    @Override
    public final void initPlugin() {
        SessionHost mediator = this.mediator;
        long sessionId = this.sessionId;
        long userId = this.userId;
        long streamId = this.streamId;
        MediaSource2 mediaSource = this.mediaSource;
        StreamingMountPoint mountPoint = streamingMountPoint;
        if (mountPoint == null) {
            Intrinsics.throwUninitializedPropertyAccessException("streamingMountPoint");
            throw null;
        }
        int index = mountPoint.index;
        // A mount point index of -1 is sent as null; for example, index 3 is sent as 3.
        Integer mountPointIndex = index != -1 ? Integer.valueOf(index) : null;
        final class InitFailureAction extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                // A failed init adds flag 4 to the subscriber.
                StreamingPluginSubscriber.this.addFlags(4);
                return Unit.INSTANCE;
            }

            public InitFailureAction() {
                super(0);
            }
        }
        InitFailureAction failureAction = new InitFailureAction();
        BaseSubscriber.ErrorCallback errorCallback = new BaseSubscriber.ErrorCallback(failureAction);
        // Success callback: sends the encoded transaction over the transaction's channel and
        // passes the reply to InitPluginResponseHandler along with the InitPluginEvent serializer.
        final class InitPluginSender extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object o) {
                Transaction transaction = (Transaction) o;
                Intrinsics.checkNotNullParameter(transaction, "it");
                PluginAction action = PluginAction.INIT_PLUGIN;
                KSerializer<InitPluginEvent> serializer = InitPluginEvent.Companion.serializer();
                StreamingPluginSubscriber subscriber = StreamingPluginSubscriber.this;
                send: {
                    try {
                        MessageChannel channel = transaction.channel;
                        if (channel != null) {
                            // A channel that is present but closed is treated the same as a
                            // missing one.
                            if (!channel.isOpen()) {
                                channel = null;
                            }
                            if (channel != null) {
                                String text = Transaction.Companion.encode(transaction.scope, transaction.body, action).text;
                                // A null encoded text throws here and lands in the catch below,
                                // which reports the error and passes it to the transaction's
                                // onError.
                                Intrinsics.checkNotNull(text);
                                channel.send(text, transaction.transactionId, new TransactionCallback(transaction), new InitPluginResponseHandler(transaction, serializer, subscriber));
                                break send;
                            }
                        }
                        // no open channel: report the transaction as failed
                        Function1 onError = transaction.onError;
                        // No send was made, so the transaction's own error callback gets a
                        // TransactionException carrying this message instead of a reply.
                        ErrorInfo errorInfo = new ErrorInfo.Default(0, 1, null);
                        errorInfo.addMessage("Transaction message may not be received.");
                        onError.invoke(new TransactionException(errorInfo));
                    } catch (Throwable e) {
                        ErrorReporter.report(e, true);
                        transaction.onError.invoke(e);
                    }
                }
                return Unit.INSTANCE;
            }

            public InitPluginSender() {
                super(1);
            }
        }
        InitPluginSender sender = new InitPluginSender();
        Intrinsics.checkNotNullParameter(mediator, "mediator");
        Intrinsics.checkNotNullParameter(mediaSource, "mediaSource");
        PluginRequestInfo requestInfo = new PluginRequestInfo("STREAMINGPLUGIN", "INIT_PLUGIN", 4);
        MediatorConfig config = mediator.config();
        ZcConfig zcConfig = ConfigDefaults.zcConfig(config, "zcConfig", 0, 1, null);
        String serverUrl = config.server.url;
        long conferenceId = config.conference.id;
        RequestType requestType = new RequestType("INIT_PLUGIN");
        RequestAction requestAction = new RequestAction(requestType, null, 5);
        Endpoint endpoint = new Endpoint("init_streaming_plugin", "SERVER");
        Route route = new Route(endpoint);
        Long session = sessionId;
        int sequence = zcConfig.sequence;
        // Source type mapping: camera sends 1, screen keeps the default 2 and any Other source
        // sends -1. A source that is none of these throws NoWhenBranchMatchedException.
        boolean isCamera = Intrinsics.areEqual(mediaSource, MediaSource2.Camera.instance);
        int sourceType = 2;
        if (isCamera) {
            sourceType = 1;
        } else if (!Intrinsics.areEqual(mediaSource, MediaSource2.Screen.instance)) {
            if (!(mediaSource instanceof MediaSource2.Other)) {
                throw new NoWhenBranchMatchedException();
            }
            sourceType = -1;
        }
        Integer sourceTypeValue = sourceType;
        Long user = userId;
        Long stream = streamId;
        InitPluginRequest request = new InitPluginRequest("STREAMINGPLUGIN", sequence, null, false, mountPointIndex, sourceTypeValue, user, stream, 4);
        PluginBody body = new PluginBody(session, null, request, 2);
        PluginMessage message = new PluginMessage(requestAction, route, body, "STREAMINGPLUGIN");
        MessageEnvelope envelope = new MessageEnvelope(null, null, message, 3);
        ApiPayload payload = new ApiPayload(serverUrl, conferenceId, envelope, zcConfig);
        String format = mediator.config().getString(com.zoho.showtime.viewer.R.string.room_handle_user_media_connection);
        String description = Formats.format(new Object[]{mediator.config().conference.id, mediator.config().participant.name}, 2, format, "format(format, *args)");
        String[] headers = RequestHeaders.of(mediator.config());
        MessageChannel channel = mediator.channel();
        RequestScheduler scheduler = mediator.scheduler();
        InitPluginErrorHandler errorHandler = new InitPluginErrorHandler(errorCallback);
        new ApiRequest(requestInfo, description, headers, payload, channel, null, false, "InitPlugin-StreamingPlugin-", scheduler, errorHandler, null, sender, 25504);
    }

    @Override
    public final void sendSubscribe(SessionDescription description) {
        String sdp = description.description;
        Intrinsics.checkNotNullExpressionValue(sdp, "sessionDescription.description");
        SessionHost mediator = this.mediator;
        long sessionId = this.sessionId;
        // handleId is read as it stands, so it should already hold the plugin id stored by
        // sendWatchMountPoint.
        long handleId = this.handleId;
        BaseSubscriber.ErrorCallback errorCallback = new BaseSubscriber.ErrorCallback(new StartStreamFailureAction(this));
        StartStreamResponseHandler responseHandler = new StartStreamResponseHandler(this);
        Intrinsics.checkNotNullParameter(mediator, "mediator");
        PluginRequestInfo requestInfo = new PluginRequestInfo("STREAMINGPLUGIN", "START_STREAM", Long.valueOf(handleId));
        MediatorConfig config = mediator.config();
        ZcConfig zcConfig = ConfigDefaults.zcConfig(config, "zcConfig", 0, 1, null);
        ApiPayload payload = new ApiPayload(config.server.url, config.conference.id,
                new MessageEnvelope(null, null,
                new PluginMessage(new RequestAction(new RequestType("START_STREAM"), null, 5), new Route(new Endpoint("start_stream", "SERVER")),
                new PluginBody(Long.valueOf(sessionId), null, new StartStreamRequest(zcConfig.sequence, handleId, sdp), 2), "STREAMINGPLUGIN"), 3), zcConfig);
        String format = mediator.config().getString(com.zoho.showtime.viewer.R.string.room_handle_user_media_connection);
        String text = Formats.format(new Object[]{mediator.config().conference.id, mediator.config().participant.name}, 2, format, "format(format, *args)");
        String[] headers = RequestHeaders.of(mediator.config());
        MessageChannel channel = mediator.channel();
        RequestScheduler scheduler = mediator.scheduler();
        // Unlike the other requests in this class, no tag is passed here.
        new ApiRequest(requestInfo, text, headers, payload, channel, 90, false, null, scheduler, new StartStreamErrorHandler(errorCallback), null, responseHandler, 26400);
    }

    @Override
    public final void startSubscribe() {
        FileLogger.Logger logger = FileLogger.logger;
        boolean verboseEnabled = FileLogger.verboseEnabled;
        // Logged only when debug and verbose logging are both on; the user id is appended to the
        // message.
        if (FileLogger.debugEnabled && verboseEnabled) {
            Log.i(LogTags.join(StreamingPluginSubscriber.class.getSimpleName(), "-", Integer.valueOf(System.identityHashCode(this))),
                    "startStreamingPluginSubscribe :: " + userId);
            FileLogger.Logger loggerAfterLog = FileLogger.logger;
        }
        SessionHost mediator = this.mediator;
        long sessionId = this.sessionId;
        long subscriberUserId = this.userId;
        long streamId = this.streamId;
        GetOptimizedMountPointAction failureAction = new GetOptimizedMountPointAction(this);
        BaseSubscriber.ErrorCallback errorCallback = new BaseSubscriber.ErrorCallback(failureAction);
        AckResponseHandler responseHandler = new AckResponseHandler(this);
        Intrinsics.checkNotNullParameter(mediator, "mediator");
        PluginRequestInfo requestInfo = new PluginRequestInfo("STREAMINGPLUGIN", "GET_OPTIMIZED_MOUNT_PT", 4);
        MediatorConfig config = mediator.config();
        ZcConfig zcConfig = ConfigDefaults.zcConfig(config, "zcConfig", 0, 1, null);
        String serverUrl = config.server.url;
        long conferenceId = config.conference.id;
        RequestType requestType = new RequestType("GET_OPTIMIZED_MOUNT_PT");
        RequestAction requestAction = new RequestAction(requestType, null, 5);
        Endpoint endpoint = new Endpoint("get_optimized_mount_pt", "SERVER");
        Route route = new Route(endpoint);
        Long session = sessionId;
        int sequence = zcConfig.sequence;
        OptimizedMountPointRequest request = new OptimizedMountPointRequest(sequence, subscriberUserId, streamId);
        PluginBody body = new PluginBody(session, null, request, 2);
        PluginMessage message = new PluginMessage(requestAction, route, body, "STREAMINGPLUGIN");
        MessageEnvelope envelope = new MessageEnvelope(null, null, message, 3);
        ApiPayload payload = new ApiPayload(serverUrl, conferenceId, envelope, zcConfig);
        String format = mediator.config().getString(com.zoho.showtime.viewer.R.string.room_handle_user_media_connection);
        String description = Formats.format(new Object[]{mediator.config().conference.id, mediator.config().participant.name}, 2, format, "format(format, *args)");
        String[] headers = RequestHeaders.of(mediator.config());
        MessageChannel channel = mediator.channel();
        Integer timeout = 90;
        RequestScheduler scheduler = mediator.scheduler();
        MountPointErrorHandler errorHandler = new MountPointErrorHandler(errorCallback);
        new ApiRequest(requestInfo, description, headers, payload, channel, timeout, false, "GetOptimizedMountPoint-StreamingPlugin-", scheduler, errorHandler, null, responseHandler, 25376);
    }

    /**
     * The base class receives the arguments first; the null checks on mediaSource, iceServerType
     * and mediator run after it.
     */
    public StreamingPluginSubscriber(SessionContext context, long sessionId, long userId, MediaSource2 mediaSource, InitConnectionEvent initEvent, ConferenceSession session, IceServerType iceServerType, SessionHost mediator) {
        super(context, sessionId, userId, mediaSource, initEvent, session, iceServerType, mediator);
        Intrinsics.checkNotNullParameter(mediaSource, "mediaSource");
        Intrinsics.checkNotNullParameter(iceServerType, "iceServerType");
        Intrinsics.checkNotNullParameter(mediator, "mediator");
    }
}
