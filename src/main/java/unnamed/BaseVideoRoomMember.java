/*
 * Represents one user's media stream in a video room and keeps a local copy of its audio and video
 * state in step with server responses. The mute, unmute and video on/off methods first check
 * isStreamReady and the matching requested flag. They then send a property-change request through
 * changeAudioProperty or changeVideoProperty, whose response lambda copies the returned state into
 * the fields, lets the subclass react, reports success or failure from that state and fires the
 * listeners. Listener calls and callbacks go through ZcExtensionsKt.runMain. setStreamId owns the
 * event subscription kept in streamDisposable, and subclasses supply onEvent, onError,
 * tryUpdateAudio and updateVideoState.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import io.reactivex.rxjava3.disposables.Disposable;

import android.util.Log;

import java.util.regex.Pattern;

public abstract class BaseVideoRoomMember implements RoomMember {
    public final long userId;
    public final MediaSource2 mediaSource;
    public final long sessionId;
    public final SessionHost mediator;
    /**
     * Receives (audio, publisherAudio) through NotifyAudioStateCoroutine whenever notifyAudioState
     * runs; while null, nothing is handed to runMain.
     */
    public Function2<? super Boolean, ? super Boolean, Unit> audioStateListener;
    /**
     * Receives (video, publisherVideo) through NotifyVideoStateCoroutine whenever notifyVideoState
     * runs; while null, nothing is handed to runMain.
     */
    public Function2<? super Boolean, ? super Boolean, Unit> videoStateListener;
    /**
     * Local audio state, overwritten from each audio response; notifyAudioState combines it with
     * publisherAudio for tryUpdateAudio.
     */
    public boolean audio;
    public boolean video;
    /**
     * Bit mask read by hasFlag and changed by addFlags and clearFlag; isStreamReady needs bit
     * 268435456 and isVideoMuteFlagged reads bit 2048.
     */
    public int flags;
    /**
     * Starts at -1 and must become positive before isStreamReady allows any property change; it is
     * also sent as the handle id in every request.
     */
    public long handleId;
    /**
     * Starts at -1; set through setStreamId, which also replaces the event subscription when the
     * new id is positive.
     */
    public long streamId;
    /**
     * Must be true for muteAudio and unmuteAudio to send a request; otherwise they fail at once
     * without contacting the server.
     */
    public boolean audioRequested;
    /**
     * Must be true for turnOnVideo and turnOffVideo to send a request.
     */
    public boolean videoRequested;
    /**
     * Publisher-side audio state, written by audio responses and by setPublisherState, and
     * combined with audio for tryUpdateAudio.
     */
    public boolean publisherAudio;
    public boolean publisherVideo;
    public boolean active;
    /**
     * Sent in every property-change body and passed to the stream subscription created in
     * setStreamId.
     */
    public boolean isPublisher;
    public boolean ready;
    public Disposable handleDisposable;
    /**
     * Subscription created by setStreamId for the current stream id; it is disposed and replaced
     * each time a new positive id is set.
     */
    public Disposable streamDisposable;
    public String memberTag;
    public CompletionCallback<Unit> onAttached;
    public CompletionCallback<Unit> onDetached;
    /**
     * Of the form iv6-<userId>, e.g. iv6-42 for user 42; used in the verbose log tags and passed
     * to each ApiRequest2.
     */
    public String apiLogTag;

    public BaseVideoRoomMember(long sessionId, long userId, MediaSource2 mediaSource, SessionHost mediator) {
        this.sessionId = sessionId;
        this.userId = userId;
        this.mediaSource = mediaSource;
        this.mediator = mediator;
        // Provisional value, overwritten at the end of the constructor once the user id is
        // appended.
        this.apiLogTag = "iv6";
        this.ready = true;
        // -1 marks the handle and stream as unassigned, so isStreamReady stays false until both
        // are set to positive values.
        this.handleId = -1L;
        this.streamId = -1L;
        StringBuilder sb = new StringBuilder("iv6");
        sb.append("-");
        sb.append(userId);
        this.apiLogTag = sb.toString();
    }

    /**
     * Copies only the two video fields from a response; the video handlers pass the full state to
     * updateVideoState right after this.
     */
    public static final void applyVideoState(BaseVideoRoomMember member, VideoStateParams state) {
        member.video = state.video;
        member.publisherVideo = state.publisherVideo;
    }

    // The mask and marker are not applied here; callers pass the defaults explicitly.
    public static void changeAudioProperty(BaseVideoRoomMember member, boolean enabled, boolean userInitiated,
            CompletionCallback onFailure, Function1 onResponse, int mask, Object marker) {
        SessionHost host = member.mediator;
        String logTag = member.apiLogTag;
        // Server errors reach onFailure through this inner ErrorCallback, which ignores the error
        // code and only hands the callback to runMain.
        ErrorCallback errorCallback = member.new ErrorCallback(onFailure);
        // Wraps onResponse; the lambdas passed by muteAudio and unmuteAudio cast their argument to
        // AudioStateParams.
        AudioPropertyHandler responseHandler = new AudioPropertyHandler(onResponse);
        Long handle = member.handleId;
        // Monitoring record tagged with the videoroom audio-change event and the handle id current
        // at the time of the call.
        MonitorParameters logEvent = new MonitorParameters("VIDEOROOM", "AUDIO_PROPERTY_CHANGE", handle);
        RoomConfig context = host.getSession();
        long sessionId = member.sessionId;
        long handleId = member.handleId;
        long streamId = member.streamId;
        boolean isPublisher = member.isPublisher;
        // A new ConferenceInfo(0, 1, null) is built per request; its version goes into the body
        // and the object itself rides on the outer payload.
        ConferenceInfo config = new ConferenceInfo(0, 1, null);
        // The outer payload is addressed with the session's service id and room id.
        String serverUrl = context.serviceIdentifier.serviceId;
        long contextUserId = context.roomDetails.roomId;
        TaskEvent requestName = new TaskEvent("AUDIO_PROPERTY_CHANGE");
        EventType header = new EventType(requestName, null, 5);
        // The audio path always declares source SERVER, whereas changeVideoProperty picks USER or
        // SERVER.
        Exchange property = new Exchange("audio_property_stream", "SERVER");
        TransactionType propertyWrapper = new TransactionType(property);
        Long boxedSessionId = sessionId;
        Long boxedHandleId = handleId;
        int version = config.getVersion();
        // Body carries the target enabled state together with this member's stream id, publisher
        // role and the config version.
        AudioPropertyChangeEventParams body = new AudioPropertyChangeEventParams(enabled, streamId, isPublisher, version);
        // Layers nest inside out: body, then session and handle payload, then the VIDEOROOM
        // envelope with header and property, then EventRequest, then ClientEventPayload.
        EventPayload pluginBody = new EventPayload(boxedSessionId, boxedHandleId, body);
        EventEnvelope pluginRequest = new EventEnvelope(header, propertyWrapper, pluginBody, "VIDEOROOM");
        EventRequest payload = new EventRequest(null, null, pluginRequest, 3);
        ClientEventPayload request = new ClientEventPayload(serverUrl, contextUserId, payload, config);
        // Log message built by formatting a string resource with the session's user id and session
        // id.
        String format = host.getSession().getString(com.zoho.showtime.viewer.R.string.room_handle_user_media_connection);
        String message = String.format(format, host.getSession().user.id, host.getSession().session.id);
        String[] headers = RequestHeaders.build(host.getSession());
        CommunicationChannelMediator mediaClient = host.getPreferences();
        MonitorDataManager apiLogger = host.getRepository();
        UpdateListener errorAdapter = errorCallback;
        // 25504 is the default-argument mask of the call
        new ApiRequest2(logEvent, message, headers, request, mediaClient, null, false, logTag, apiLogger, errorAdapter,
                null, responseHandler, 25504);
    }

    public static void changeVideoProperty(BaseVideoRoomMember member, boolean enabled, boolean userInitiated,
            CompletionCallback onFailure, Function1 onResponse, int mask, Object marker) {
        // Each mask bit replaces one argument with its default: bit 2 forces userInitiated to
        // false, bit 4 drops onFailure, bit 8 drops onResponse. All callers here pass 2, so
        // fromUser is false and both callbacks are kept.
        boolean fromUser = (mask & 2) != 0 ? false : userInitiated;
        CompletionCallback failureCallback = (mask & 4) != 0 ? null : onFailure;
        Function1 responseCallback = (mask & 8) != 0 ? null : onResponse;
        SessionHost host = member.mediator;
        String logTag = member.apiLogTag;
        // The error handler gets failureCallback, which is null when mask bit 4 is set;
        // ErrorCallback then hands nothing to runMain.
        ErrorCallback errorCallback = member.new ErrorCallback(failureCallback);
        VideoPropertyResponse responseHandler = new VideoPropertyResponse(responseCallback);
        Long handle = member.handleId;
        MonitorParameters logEvent = new MonitorParameters("VIDEOROOM", "VIDEO_PROPERTY_CHANGE", handle);
        RoomConfig context = host.getSession();
        long sessionId = member.sessionId;
        long handleId = member.handleId;
        long streamId = member.streamId;
        boolean isPublisher = member.isPublisher;
        ConferenceInfo config = new ConferenceInfo(0, 1, null);
        String serverUrl = context.serviceIdentifier.serviceId;
        long contextUserId = context.roomDetails.roomId;
        TaskEvent requestName = new TaskEvent("VIDEO_PROPERTY_CHANGE");
        EventType header = new EventType(requestName, null, 5);
        // USER only when fromUser survives the mask; with mask 2 the source is always SERVER.
        String source = fromUser ? "USER" : "SERVER";
        Exchange property = new Exchange("video_property_stream", source);
        TransactionType propertyWrapper = new TransactionType(property);
        Long boxedSessionId = sessionId;
        Long boxedHandleId = handleId;
        int version = config.getVersion();
        // Built and wrapped exactly as in changeAudioProperty, with the video body and video event
        // names.
        VideoPropertyChangeEventParams body = new VideoPropertyChangeEventParams(enabled, streamId, isPublisher, version);
        EventPayload pluginBody = new EventPayload(boxedSessionId, boxedHandleId, body);
        EventEnvelope pluginRequest = new EventEnvelope(header, propertyWrapper, pluginBody, "VIDEOROOM");
        EventRequest payload = new EventRequest(null, null, pluginRequest, 3);
        ClientEventPayload request = new ClientEventPayload(serverUrl, contextUserId, payload, config);
        String format = host.getSession().getString(com.zoho.showtime.viewer.R.string.room_handle_user_media_connection);
        String message = String.format(format, host.getSession().user.id, host.getSession().session.id);
        String[] headers = RequestHeaders.build(host.getSession());
        CommunicationChannelMediator mediaClient = host.getPreferences();
        MonitorDataManager apiLogger = host.getRepository();
        UpdateListener errorAdapter = errorCallback;
        // 25504 is the default-argument mask of the call
        new ApiRequest2(logEvent, message, headers, request, mediaClient, null, false, logTag, apiLogger, errorAdapter,
                null, responseHandler, 25504);
    }

    public final long getHandleId() {
        return handleId;
    }

    @Override
    public final boolean isPublisherAudio() {
        return publisherAudio;
    }

    /**
     * True only when every bit of flag is set: with flags 6, hasFlag(2) is true but hasFlag(3) is
     * false, and hasFlag(0) is always true.
     */
    public final boolean hasFlag(int flag) {
        return (flags & flag) == flag;
    }

    @Override
    public final long getStreamId() {
        return streamId;
    }

    @Override
    public final long getUserId() {
        return userId;
    }

    /**
     * Hands the listener call to runMain through NotifyAudioStateCoroutine, which reads the fields
     * when it runs, then always calls tryUpdateAudio, even when no listener is set.
     */
    public final void notifyAudioState() {
        boolean verbose = LogConfig.verbose;
        Object tag = apiLogTag;
        // Logging needs both LogConfig.enabled and LogConfig.verbose; the tag falls back to the
        // identity hash when apiLogTag is null.
        if (LogConfig.enabled && verbose) {
            Log.i(getClass().getSimpleName() + "-"
                    + String.valueOf(tag == null ? Integer.valueOf(System.identityHashCode(this)) : tag),
                    "notifyAudioState :: " + audioStateListener);
        }
        // Read into a local so the null check and the posted call use the same listener even if
        // the field is replaced in between.
        Function2<? super Boolean, ? super Boolean, Unit> listener = audioStateListener;
        if (listener != null) {
            ZcExtensionsKt.runMain(new NotifyAudioStateCoroutine(listener, this, null));
        }
        // The subclass gets true only when both flags are on, e.g. audio true with publisherAudio
        // false passes false.
        tryUpdateAudio(audio && publisherAudio);
    }

    /**
     * Requires a ready stream and videoRequested; otherwise onFailure goes to runMain with no
     * request. Success is judged from the returned state, so a response that leaves video off
     * still reports failure.
     */
    @Override
    public final void turnOnVideo(final CompletionCallback<Unit> onFailure, final CompletionCallback<Unit> onSuccess) {
        if (isStreamReady() && videoRequested) {
            // Response handler for the server's VideoStateParams: fields are updated and the
            // subclass informed before callbacks and listeners run, so they observe the new state.
            final class TurnOnVideoResponse extends Lambda implements Function1 {
                @Override
                public final Object invoke(Object o) {
                    VideoStateParams state = (VideoStateParams) o;
                    BaseVideoRoomMember.applyVideoState(BaseVideoRoomMember.this, state);
                    BaseVideoRoomMember.this.updateVideoState(state);
                    if (BaseVideoRoomMember.this.video) {
                        CompletionCallback<Unit> callback = onSuccess;
                        if (callback != null) {
                            // The success callback is wrapped in the same OnErrorAction type that
                            // carries failure callbacks elsewhere.
                            ZcExtensionsKt.runMain(new OnErrorAction(callback));
                        }
                    } else {
                        CompletionCallback<Unit> callback = onFailure;
                        if (callback != null) {
                            ZcExtensionsKt.runMain(new OnErrorAction(callback));
                        }
                    }
                    BaseVideoRoomMember.this.notifyVideoState();
                    return Unit.INSTANCE;
                }

                public TurnOnVideoResponse() {
                    super(1);
                }
            }
            // Mask 2 makes the request declare source SERVER; onFailure also serves as the
            // server-error callback.
            changeVideoProperty(this, true, false, onFailure, new TurnOnVideoResponse(), 2, null);
        } else {
            ZcExtensionsKt.runMain(new OnErrorAction(onFailure));
        }
    }

    /**
     * Mirrors turnOnVideo for audio: it is gated on isStreamReady and audioRequested, and success
     * means the returned state has audio on.
     */
    @Override
    public final void unmuteAudio(final CompletionCallback<Unit> onFailure, final CompletionCallback<Unit> onSuccess) {
        if (isStreamReady() && audioRequested) {
            final class UnmuteAudioResponse extends Lambda implements Function1 {
                @Override
                public final Object invoke(Object o) {
                    AudioStateParams state = (AudioStateParams) o;
                    BaseVideoRoomMember member = BaseVideoRoomMember.this;
                    // Fields are written before onEvent so the subclass and the later
                    // notifyAudioState see the server's state.
                    member.audio = state.audio;
                    member.publisherAudio = state.publisherAudio;
                    BaseVideoRoomMember.this.onEvent(state);
                    if (BaseVideoRoomMember.this.audio) {
                        CompletionCallback<Unit> callback = onSuccess;
                        if (callback != null) {
                            ZcExtensionsKt.runMain(new OnErrorAction(callback));
                        }
                    } else {
                        CompletionCallback<Unit> callback = onFailure;
                        if (callback != null) {
                            ZcExtensionsKt.runMain(new OnErrorAction(callback));
                        }
                    }
                    // notifyAudioState also calls tryUpdateAudio, so the subclass is updated even
                    // when no listener is set.
                    BaseVideoRoomMember.this.notifyAudioState();
                    return Unit.INSTANCE;
                }

                public UnmuteAudioResponse() {
                    super(1);
                }
            }
            // Passes true to ask for audio on; the response lambda then decides success from the
            // returned state.
            changeAudioProperty(this, true, false, onFailure, new UnmuteAudioResponse(), 2, null);
        } else {
            ZcExtensionsKt.runMain(new OnErrorAction(onFailure));
        }
    }

    /**
     * Stores and logs the listener without calling it; the current state reaches it only at the
     * next notifyVideoState.
     */
    @Override
    public final void setVideoStateListener(final Function2<? super Boolean, ? super Boolean, Unit> listener) {
        videoStateListener = listener;
        boolean verbose = LogConfig.verbose;
        Object tag = apiLogTag;
        if (LogConfig.enabled && verbose) {
            Log.i(getClass().getSimpleName() + "-"
                    + String.valueOf(tag == null ? Integer.valueOf(System.identityHashCode(this)) : tag),
                    "videoStateListener :: video=" + video + ", publisherVideo=" + publisherVideo + ", " + videoStateListener);
        }
    }

    // Clears every bit of the given flag mask.
    public final void clearFlag(int flag) {
        // E.g. flags 7 with clearFlag(5) leaves 2.
        flags &= ~flag;
    }

    public final boolean isActive() {
        return active;
    }

    /**
     * Only changed values trigger a notification, audio first then video; passing the current
     * values does nothing. An audio change also runs tryUpdateAudio through notifyAudioState.
     */
    public final void setPublisherState(boolean audio, boolean video) {
        if (publisherAudio != audio) {
            publisherAudio = audio;
            notifyAudioState();
        }
        if (publisherVideo != video) {
            publisherVideo = video;
            notifyVideoState();
        }
    }

    /**
     * Sets bits without touching others, e.g. flags 2 then addFlags(4) gives 6; adding bits
     * already set changes nothing.
     */
    public final void addFlags(int flag) {
        flags = flag | flags;
    }

    /**
     * Called by the audio response handlers after audio and publisherAudio have been overwritten.
     */
    public abstract void onEvent(AudioStateParams state);

    public abstract void onError(Throwable throwable);

    public boolean onSpeech() {
        return false;
    }

    /**
     * Receives audio && publisherAudio from every notifyAudioState call.
     */
    public abstract void tryUpdateAudio(boolean audio);

    /**
     * Called by the video response handlers after applyVideoState and before callbacks and
     * listeners.
     */
    public abstract void updateVideoState(VideoStateParams state);

    /**
     * Works like notifyAudioState but makes no subclass call; the video handlers have already
     * called updateVideoState.
     */
    public final void notifyVideoState() {
        boolean verbose = LogConfig.verbose;
        Object tag = apiLogTag;
        if (LogConfig.enabled && verbose) {
            Log.i(getClass().getSimpleName() + "-"
                    + String.valueOf(tag == null ? Integer.valueOf(System.identityHashCode(this)) : tag),
                    "notifyVideoState :: " + videoStateListener);
        }
        Function2<? super Boolean, ? super Boolean, Unit> listener = videoStateListener;
        if (listener != null) {
            ZcExtensionsKt.runMain(new NotifyVideoStateCoroutine(listener, this, null));
        }
    }

    @Override
    public final boolean isAudio() {
        return audio;
    }

    /**
     * Inverse of unmuteAudio: it sends enabled false, and success means the returned state has
     * audio off.
     */
    @Override
    public final void muteAudio(final CompletionCallback<Unit> onFailure, final CompletionCallback<Unit> onSuccess) {
        if (isStreamReady() && audioRequested) {
            final class MuteAudioResponse extends Lambda implements Function1 {
                @Override
                public final Object invoke(Object o) {
                    AudioStateParams state = (AudioStateParams) o;
                    BaseVideoRoomMember member = BaseVideoRoomMember.this;
                    member.audio = state.audio;
                    member.publisherAudio = state.publisherAudio;
                    BaseVideoRoomMember.this.onEvent(state);
                    if (!BaseVideoRoomMember.this.audio) {
                        CompletionCallback<Unit> callback = onSuccess;
                        if (callback != null) {
                            ZcExtensionsKt.runMain(new OnErrorAction(callback));
                        }
                    } else {
                        CompletionCallback<Unit> callback = onFailure;
                        if (callback != null) {
                            ZcExtensionsKt.runMain(new OnErrorAction(callback));
                        }
                    }
                    BaseVideoRoomMember.this.notifyAudioState();
                    return Unit.INSTANCE;
                }

                public MuteAudioResponse() {
                    super(1);
                }
            }
            changeAudioProperty(this, false, false, onFailure, new MuteAudioResponse(), 2, null);
        } else {
            ZcExtensionsKt.runMain(new OnErrorAction(onFailure));
        }
    }

    /**
     * Inverse of turnOnVideo: it sends enabled false and reports success only if the returned
     * state has video off.
     */
    @Override
    public final void turnOffVideo(final CompletionCallback<Unit> onFailure, final CompletionCallback<Unit> onSuccess) {
        if (isStreamReady() && videoRequested) {
            final class TurnOffVideoResponse extends Lambda implements Function1 {
                @Override
                public final Object invoke(Object o) {
                    VideoStateParams state = (VideoStateParams) o;
                    BaseVideoRoomMember.applyVideoState(BaseVideoRoomMember.this, state);
                    BaseVideoRoomMember.this.updateVideoState(state);
                    if (!BaseVideoRoomMember.this.video) {
                        CompletionCallback<Unit> callback = onSuccess;
                        if (callback != null) {
                            ZcExtensionsKt.runMain(new OnErrorAction(callback));
                        }
                    } else {
                        CompletionCallback<Unit> callback = onFailure;
                        if (callback != null) {
                            ZcExtensionsKt.runMain(new OnErrorAction(callback));
                        }
                    }
                    BaseVideoRoomMember.this.notifyVideoState();
                    return Unit.INSTANCE;
                }

                public TurnOffVideoResponse() {
                    super(1);
                }
            }
            changeVideoProperty(this, false, false, onFailure, new TurnOffVideoResponse(), 2, null);
        } else {
            ZcExtensionsKt.runMain(new OnErrorAction(onFailure));
        }
    }

    /**
     * True when bit 2048 of flags is set, by the all-bits rule of hasFlag.
     */
    public final boolean isVideoMuteFlagged() {
        return hasFlag(2048);
    }

    @Override
    public final boolean isPublisherVideo() {
        return publisherVideo;
    }

    @Override
    public final String getMemberTag() {
        return memberTag;
    }

    @Override
    public final MediaSource2 getMediaSource() {
        return mediaSource;
    }

    /**
     * Stores and logs the listener without calling it; it first hears the state at the next
     * notifyAudioState.
     */
    @Override
    public final void setAudioStateListener(final Function2<? super Boolean, ? super Boolean, Unit> listener) {
        audioStateListener = listener;
        boolean verbose = LogConfig.verbose;
        Object tag = apiLogTag;
        if (LogConfig.enabled && verbose) {
            Log.i(getClass().getSimpleName() + "-"
                    + String.valueOf(tag == null ? Integer.valueOf(System.identityHashCode(this)) : tag),
                    "audioStateListener :: audio=" + audio + ", publisherAudio=" + publisherAudio + ", " + audioStateListener);
        }
    }

    /**
     * User id, handle id and stream id must all be positive and flag bit 268435456 set; a new
     * member fails because both ids start at -1. Every mute, unmute and video toggle checks this
     * first.
     */
    public final boolean isStreamReady() {
        return (userId > 0L) && (handleId > 0L) && (streamId > 0L) && (hasFlag(268435456));
    }

    @Override
    public final boolean isVideo() {
        return video;
    }

    /**
     * The id is stored even when zero or negative, but only a positive id replaces the
     * subscription; a non-positive id leaves any existing one in place.
     */
    public final void setStreamId(long newStreamId) {
        streamId = newStreamId;
        if (newStreamId > 0L) {
            Disposable prevDisposable = streamDisposable;
            if (prevDisposable != null) {
                // Disposing first keeps one subscription per member, so events for the old stream
                // id stop being handled here.
                prevDisposable.dispose();
            }
            // Subscribes to the mediator's events keyed by the stream id string and registers the
            // new disposable with the mediator; the update, error and start handlers each receive
            // this member.
            ZcExtensionsKt.attachToMediator(streamDisposable = ZcExtensionsKt.createPluginStream(
                    mediator.getPreferences().eventsFor(String.valueOf(streamId)),
                    PluginType.VIDEOROOM,
                    isPublisher,
                    3,
                    streamId,
                    new StreamUpdateHandler(this),
                    "BaseVideoRoomMember-StreamId-" + userId,
                    new StreamErrorHandler(this),
                    new StreamStartHandler(this)), mediator);
        }
    }

    /**
     * Verbose mode builds a full field dump; otherwise a short form is returned when all three ids
     * are positive, e.g. user 7 with stream id -1 gives Invalid VideoRoomStream(7).
     */
    @Override
    public final String toString() {
        String s;
        if (LogConfig.verbose) {
            String full = "BaseVideoRoomMember(memberUserId=" + userId + ", memberTag='" + apiLogTag + "', sessionId=" + sessionId
                    + ", audioStateNotifier=" + audioStateListener + ", videoStateNotifier=" + videoStateListener
                    + ", audio=" + audio + ", video=" + video
                    + ", audioRequested=" + audioRequested + ", videoRequested=" + videoRequested
                    + ", publisherAudio=" + publisherAudio + ", publisherVideo=" + publisherVideo
                    + ", isPublisher=" + isPublisher + ", handleId=" + handleId + ", streamId=" + streamId + ")";
            // Drop null-valued entries, then a separator left before the closing parenthesis.
            Pattern nullEntries = Pattern.compile("[A-Za-z0-9_]*=null[,\\s]*");
            // E.g. sessionId=5, audioStateNotifier=null, videoStateNotifier=null, audio=false
            // becomes sessionId=5, audio=false; the label memberTag shows apiLogTag.
            String withoutNulls = nullEntries.matcher(full).replaceAll("");
            Pattern trailingSeparator = Pattern.compile("(, *)(\\))");
            // $2 keeps the parenthesis and drops the comma and spaces before it, e.g. x=1, )
            // becomes x=1).
            s = trailingSeparator.matcher(withoutNulls).replaceAll("$2");
        } else {
            long uid = userId;
            if (uid > 0L && handleId > 0L && streamId > 0L) {
                MediaSource2 source = mediaSource;
                boolean a = audio;
                boolean v = video;
                boolean pa = publisherAudio;
                boolean pv = publisherVideo;
                s = "VideoRoomStream(userId=" + uid + ", mediaSource=" + source + ", audio=" + a + ", video=" + v
                        + ", publisherAudio=" + pa + ", publisherVideo=" + pv + ")";
            } else {
                s = "Invalid VideoRoomStream(" + uid + ")";
            }
        }
        return s;
    }

    /**
     * Adapter that turns any server error into the given completion callback handed to runMain;
     * the error code is ignored and a null callback means nothing is posted.
     */
    public final class ErrorCallback implements UpdateListener {
        public final CompletionCallback<Unit> errorCallback;

        public ErrorCallback(CompletionCallback<Unit> errorCallback) {
            this.errorCallback = errorCallback;
        }

        @Override
        public final void onUpdate(ErrorCode errorCode) {
            CompletionCallback<Unit> callback = errorCallback;
            if (callback != null) {
                ZcExtensionsKt.runMain(new OnErrorAction(callback));
            }
        }
    }
}
