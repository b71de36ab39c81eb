/*
 * Tracks one member's audio state in an audio bridge and asks the server to mute or unmute it. Two
 * flags, audio and publisherAudio, hold that state. notifyAudioState reports them to the
 * registered listener and, while the bridge is active, pushes their combined value to the
 * AudioBridgeOutput. muteAudio and unmuteAudio first check canJoinAudio, which needs positive ids
 * from setMemberIds or bind and a ready output. They then call sendAudioPropertyChange, whose
 * parsed response overwrites both flags and picks either the success or the error callback.
 * Unmuting while the bridge is active goes through the output's runWhenReady first.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import android.util.Log;

public final class AudioBridgeMember implements PublishedAudioStream {
    /**
     * When true, notifyAudioState forwards the combined flags to audioBridgeOutput, unmuteAudio
     * tries runWhenReady before any request, and the value is sent in the audio property request.
     */
    public boolean audioBridgeActive;
    /**
     * Starts at -1; canJoinAudio stays false until this and memberUserId are both positive.
     */
    public long streamId;
    public final AudioBridgeOutput audioBridgeOutput;
    public long memberUserId;
    public final SessionHost mediator;
    public String sessionId;
    /**
     * May be null; when set, notifyAudioState hands it, together with this member, to a coroutine
     * bridge run through runMain.
     */
    public Function2<? super Boolean, ? super Boolean, Unit> audioStateListener;
    /**
     * The member's own audio flag; the output is enabled only when this and publisherAudio are
     * both true.
     */
    public boolean audio;
    /**
     * Second audio flag, overwritten together with audio by each server response and by the ready
     * path of unmuteAudio.
     */
    public boolean publisherAudio;
    /** Whether this is the local member's own stream. */
    public boolean isLocal;
    /** The member's audio state when its connection began. */
    public boolean initialAudioEnabled;

    /**
     * Ids start at -1 so no request can be sent before they are set; both audio flags start true.
     */
    public AudioBridgeMember(SessionHost mediator, AudioBridgeOutput audioBridgeOutput) {
        Intrinsics.checkNotNullParameter(mediator, "mediator");
        Intrinsics.checkNotNullParameter(audioBridgeOutput, "audioBridgeOutput");
        this.mediator = mediator;
        this.audioBridgeOutput = audioBridgeOutput;
        this.memberUserId = -1L;
        this.streamId = -1L;
        this.audio = true;
        this.publisherAudio = true;
    }

    /**
     * Both fields are written before the check, so invalid input leaves them changed and then
     * throws; for example (5, 0) stores streamId 0 and raises IllegalStateException.
     */
    public final void setMemberIds(long memberUserId, long streamId) {
        this.memberUserId = memberUserId;
        this.streamId = streamId;
        boolean isValid = (memberUserId > 0 && streamId > 0);
        if (!isValid) {
            throw new IllegalStateException("Invalid memberUserId or streamId set in AudioBridgeMember.".toString());
        }
    }

    /** Binds the member to its user and to the handle of its stream. */
    public final void bind(long userId, long handle) {
        setMemberIds(userId, handle);
    }

    /**
     * Unlike setMemberIds this stores any value; a value of zero or less just makes canJoinAudio
     * return false.
     */
    public final void setUserId(long userId) {
        this.memberUserId = userId;
    }

    public final long getHandle() {
        return this.streamId;
    }

    public final void setHandle(long handle) {
        this.streamId = handle;
    }

    public final boolean getAudioEnabled() {
        return this.audio;
    }

    /**
     * Changes only the audio flag; publisherAudio keeps its value, so the output stays disabled if
     * that flag is false.
     */
    public final void setAudioEnabled(boolean enabled) {
        this.audio = enabled;
        notifyAudioState();
    }

    public final String getLogTag() {
        return "AudioBridgeMember-" + this.memberUserId;
    }

    /**
     * The listener is notified whether or not the bridge is active, but the output is only touched
     * while audioBridgeActive is true.
     */
    public final void notifyAudioState() {
        Function2<? super Boolean, ? super Boolean, Unit> listener = this.audioStateListener;
        if (listener != null) {
            FileLogger.DebugLogger logger = FileLogger.shared;
            boolean logEnabled = FileLogger.verboseEnabled;
            String tag = getLogTag();
            // Logging needs both the debug and the verbose flag; the tag falls back to the
            // identity hash only when getLogTag returns null.
            if (FileLogger.debugEnabled && logEnabled) {
                String prefix = AudioBridgeMember.class.getSimpleName();
                Log.i(prefix + "-" + (tag != null ? tag : System.identityHashCode(this)),
                        "notifyAudioState :: " + this.audioStateListener);
                FileLogger.DebugLogger logger2 = FileLogger.shared;
            }
            ZcExtensionsKt.runMain(new NotifyAudioStateCoroutine.Bridge(listener, this, null));
        }
        // The output is left untouched while the bridge is inactive.
        if (!this.audioBridgeActive) {
            return;
        }
        // For example audio true and publisherAudio false gives false, so the output is disabled
        // even though the member asked for audio.
        boolean enabled = this.audio && this.publisherAudio;
        this.audioBridgeOutput.setAudioEnabled(enabled);
    }

    @Override
    public final void unmuteAudio(Function0<Unit> callback, Function0<Unit> onSuccess) {
        final class ReadyCallback extends Lambda<Unit> implements Function0<Unit> {
            public ReadyCallback() {
                super(0);
            }

            @Override
            public final Unit invoke() {
                AudioBridgeMember bridge = AudioBridgeMember.this;
                bridge.audio = true;
                bridge.publisherAudio = true;
                Function0<Unit> function = onSuccess;
                if (function != null) {
                    ZcExtensionsKt.runMain(new OnErrorAction(function));
                }
                AudioBridgeMember.this.notifyAudioState();
                return Unit.INSTANCE;
            }
        }

        if (this.audioBridgeActive) {
            // When runWhenReady returns false the method stops here; otherwise, or when the bridge
            // is inactive, it goes on to the server request below.
            if (!this.audioBridgeOutput.runWhenReady(new ReadyCallback())) {
                return;
            }
        }
        // Without valid ids or a ready output, no request is made and the failure callback is run
        // through runMain.
        if (!canJoinAudio()) {
            ZcExtensionsKt.runMain(new UnmuteAudioCallback(callback));
        } else {
            final class UnmuteResultCallback extends Lambda<Unit> implements Function1<AudioStateParams, Unit> {
                public UnmuteResultCallback() {
                    super(1);
                }

                @Override
                public final Unit invoke(AudioStateParams state) {
                    // Both flags are taken from the response before deciding the outcome, so they
                    // are stored even when the unmute fails.
                    Intrinsics.checkNotNullParameter(state, "it");
                    AudioBridgeMember bridge = AudioBridgeMember.this;
                    boolean audio = state.audio;
                    boolean publisherAudio = state.publisherAudio;
                    bridge.audio = audio;
                    bridge.publisherAudio = publisherAudio;
                    // Success means the server reports audio enabled; a response with audio false
                    // runs the failure callback instead, e.g. audio=false, publisherAudio=true
                    // stores both and calls callback.
                    if (state.audio) {
                        Function0<Unit> function = onSuccess;
                        if (function != null) {
                            ZcExtensionsKt.runMain(new OnErrorAction(function));
                        }
                    } else {
                        Function0<Unit> function1 = callback;
                        if (function1 != null) {
                            ZcExtensionsKt.runMain(new OnErrorAction(function1));
                        }
                    }
                    AudioBridgeMember.this.notifyAudioState();
                    return Unit.INSTANCE;
                }
            }

            // The same callback also becomes the request's error handler, so transport failures
            // reach it as well.
            sendAudioPropertyChange(true, callback, new UnmuteResultCallback());
        }
    }

    @Override
    public final void muteAudio(Function0<Unit> callback, Function0<Unit> onSuccess) {
        if (!canJoinAudio()) {
            ZcExtensionsKt.runMain(new MuteAudioCallback(callback));
            return;
        }

        final class MuteResultCallback extends Lambda<Unit> implements Function1<AudioStateParams, Unit> {
            public MuteResultCallback() {
                super(1);
            }

            @Override
            public final Unit invoke(AudioStateParams state) {
                // As in unmuting, the response's flags are stored before the outcome is decided.
                Intrinsics.checkNotNullParameter(state, "it");
                AudioBridgeMember bridge = AudioBridgeMember.this;
                boolean audio = state.audio;
                boolean publisherAudio = state.publisherAudio;
                bridge.audio = audio;
                bridge.publisherAudio = publisherAudio;
                // Here success means the server reports audio off; if audio is still true the
                // failure callback runs.
                if (!state.audio) {
                    Function0<Unit> function = onSuccess;
                    if (function != null) {
                        ZcExtensionsKt.runMain(new OnErrorAction(function));
                    }
                } else {
                    Function0<Unit> function1 = callback;
                    if (function1 != null) {
                        ZcExtensionsKt.runMain(new OnErrorAction(function1));
                    }
                }
                AudioBridgeMember.this.notifyAudioState();
                return Unit.INSTANCE;
            }
        }

        sendAudioPropertyChange(false, callback, new MuteResultCallback());
    }

    @Override
    public final void setAudioStateListener(Function2<? super Boolean, ? super Boolean, Unit> listener) {
        this.audioStateListener = listener;
        FileLogger.DebugLogger logger = FileLogger.shared;
        boolean logEnabled = FileLogger.verboseEnabled;
        String tag = getLogTag();
        if (FileLogger.debugEnabled && logEnabled) {
            String prefix = AudioBridgeMember.class.getSimpleName();
            StringBuilder message = new StringBuilder();
            message.append("audioStateListener :: audio=");
            message.append(this.audio);
            message.append(", publisherAudio=");
            message.append(this.publisherAudio);
            message.append(", ");
            message.append(this.audioStateListener);
            Log.i(prefix + "-" + (tag != null ? tag : System.identityHashCode(this)),
                    message.toString());
            FileLogger.DebugLogger logger2 = FileLogger.shared;
        }
    }

    /**
     * For example memberUserId 7 with streamId -1 gives false even if the output is ready.
     */
    public final boolean canJoinAudio() {
        return this.memberUserId > 0 && this.streamId > 0 && this.audioBridgeOutput.isReady();
    }

    /**
     * Adapts an optional no-argument callback to UpdateListener; the error code is only checked
     * for null and then dropped.
     */
    public final class ConversionErrorListener implements UpdateListener {
        public final Function0<Unit> callback;

        public ConversionErrorListener(Function0 callback) {
            this.callback = callback;
        }

        @Override
        public final void onUpdate(ErrorCode errorCode) {
            Intrinsics.checkNotNullParameter(errorCode, "errorCode");
            Function0<Unit> function = this.callback;
            if (function != null) {
                // Wrapped in OnErrorAction and run through runMain, like the other callbacks in
                // this class.
                ZcExtensionsKt.runMain(new OnErrorAction(function));
            }
        }
    }

    @Override
    public final String getSessionId() {
        return this.sessionId;
    }

    @Override
    public final long getStreamId() {
        return this.streamId;
    }

    @Override
    public final long getMemberUserId() {
        return this.memberUserId;
    }

    @Override
    public final boolean isAudioEnabled() {
        return this.audio;
    }

    @Override
    public final boolean isPublisherAudio() {
        return this.publisherAudio;
    }

    @Override
    public final boolean isAudioBridgeActive() {
        return this.audioBridgeActive;
    }

    /**
     * Builds an AUDIO_PROPERTY_CHANGE event for this member's stream and starts the request.
     * errorCallback is wrapped so transport errors reach it, and successCallback is wrapped in
     * AudioPropertyHandler, which parses the response into AudioStateParams. mediator.getSession()
     * must return a session, because its service id, room details, room id and user id are all
     * read.
     */
    public final void sendAudioPropertyChange(boolean enable, Function0<Unit> errorCallback, Function1<? super AudioStateParams, Unit> successCallback) {
        SessionHost mediator = this.mediator;
        long bridgeId = this.audioBridgeOutput.getBridgeId();
        long audioBridgeRoomId = this.audioBridgeOutput.getRoomId();
        String tag = getLogTag();
        ConversionErrorListener errorListener = new ConversionErrorListener(errorCallback);
        AudioPropertyHandler responseHandler = new AudioPropertyHandler(successCallback);
        Intrinsics.checkNotNullParameter(mediator, "mediator");
        Intrinsics.checkNotNullParameter(tag, "apiLogTag");
        MonitorParameters eventDescriptor = new MonitorParameters("AUDIOBRIDGE", "AUDIO_PROPERTY_CHANGE", audioBridgeRoomId);
        RoomConfig config = mediator.getSession();
        long userId = this.memberUserId;
        long stream = this.streamId;
        boolean bridgeActive = this.audioBridgeActive;
        // The same instance supplies the random number inside the event params and is also passed
        // to the outer payload.
        ConferenceInfo zcConfig = new ConferenceInfo(0, 1, null);
        String sessionKey = config.serviceIdentifier.serviceId;
        long roomId = config.roomDetails.roomId;
        EventType eventType = new EventType(new TaskEvent("AUDIO_PROPERTY_CHANGE"), null, 5);
        Exchange channelDetails = new Exchange("audio_property_stream", "SERVER");
        TransactionType transactionDetails = new TransactionType(channelDetails);
        AudioPropertyChangeEventParams params =
                new AudioPropertyChangeEventParams(enable, stream, bridgeActive, zcConfig.randomNumber, String.valueOf(userId));
        EventPayload eventData = new EventPayload(bridgeId, audioBridgeRoomId, params);
        EventEnvelope eventEnvelope = new EventEnvelope(eventType, transactionDetails, eventData, "AUDIOBRIDGE");
        EventRequest requestEnvelope = new EventRequest(null, null, eventEnvelope, 3);
        ClientEventPayload payload = new ClientEventPayload(sessionKey, roomId, requestEnvelope, zcConfig);
        String urlFormat = mediator.getSession().getString(com.zoho.showtime.viewer.R.string.room_handle_user_media_connection);
        // The format string is filled with two arguments, room id first and then user id.
        String url = StringFormatKt.format(new Object[]{mediator.getSession().room.id, mediator.getSession().user.id}, 2, urlFormat,
                "format(format, *args)");
        String[] headers = RequestHeaders.from(mediator.getSession());
        CommunicationChannelMediator connection = mediator.getPreferences();
        MonitorDataManager requestScope = mediator.getRepository();
        UpdateListener errorAdapter = errorListener;
        // The request is started by its constructor.
        new ApiRequest2(eventDescriptor, url, headers, payload, connection, null, false, tag, requestScope, errorAdapter, null,
                responseHandler, 25504);
    }
}
