/*
 * Turns conference events from several sources (publishing members, subscribed tracks, the media
 * channel, the audio bridge, the room and the video room) into lists of string key/value pairs,
 * and from those into JSON monitoring records. Each handler builds its pairs and passes them
 * through createEventPayload, which adds type, name, time and client id. The handler then gives
 * the record to addMonitoringEvent, which appends it to a synchronized buffer and emits it on a
 * PublishSubject. The publisher and subscriber track handlers also send the same pairs as a map to
 * Analytics under a per-event name. On stop, the buffer is posted to the talk's monitoring
 * endpoint in batches of ten and then emptied.
 */
package unnamed;
import kotlin.Pair;
import kotlin.NoWhenBranchMatchedException;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.PublishSubject;
import okhttp3.RequestBody;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import com.zoho.showtime.viewer.util.api.ApiUrls;
import org.json.JSONArray;
import org.json.JSONObject;

public final class ZConfMonitor implements PlaybackStateListener, Monitoring {
    /**
     * Receives trackEvent calls only from onStateChange and onPublisherTrackEvent; the channel,
     * audio-bridge and room handlers only build monitoring records.
     */
    public final Analytics analytics;
    /**
     * Used only by sendMonitoringEvents, which posts each batch of buffered records for talkId.
     */
    public final TalkAccessApi endPointService;
    /**
     * Buffer of every record built since the last stop, in arrival order. Single add and clear
     * calls lock the list internally, but stop must hold the list's own lock while it walks it,
     * because iterating a synchronized list is not atomic.
     */
    public final List<JSONObject> monitoringEvents;
    /**
     * Passed as the talk path argument of every upload; it never changes for the life of this
     * monitor.
     */
    public final String talkId;
    /**
     * Emits each record the moment it is buffered. A PublishSubject replays nothing, so a
     * subscriber sees only records added after it subscribed, while the buffer keeps them all
     * until stop.
     */
    public final PublishSubject<JSONObject> monitoringSubject;
    /**
     * Read on every createEventPayload call rather than once, so records built before the holder
     * has a value carry no userId and later ones do.
     */
    public final ZConfComponentHolder<ZConfConfiguration> zConfConfiguration;
    /**
     * stop disposes this when it is set and then resets it to null, so a second stop call finds
     * nothing to dispose.
     */
    public Disposable disposable;

    /**
     * The four Kotlin parameter checks throw right away on a null argument, so no half-built
     * monitor exists. The buffer and the subject start empty.
     */
    public ZConfMonitor(
        String talkId,
        Analytics analytics,
        TalkAccessApi endPointService,
        ZConfComponentHolder<ZConfConfiguration> zConfConfiguration) {
        Intrinsics.checkNotNullParameter(talkId, "talkId");
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        Intrinsics.checkNotNullParameter(endPointService, "endPointService");
        Intrinsics.checkNotNullParameter(zConfConfiguration, "zConfConfiguration");
        this.talkId = talkId;
        this.analytics = analytics;
        this.endPointService = endPointService;
        this.zConfConfiguration = zConfConfiguration;
        // The lock of this wrapper is the one stop synchronizes on, so adds from other threads
        // wait while a flush is in progress.
        this.monitoringEvents = Collections.synchronizedList(new ArrayList<>());
        this.monitoringSubject = PublishSubject.create();
    }

    /**
     * Builds one PUBLISHER or SUBSCRIBER record from a MonitoringEvent and sends nothing to
     * analytics. Every record starts with userId, source and userRole (an empty string when the
     * member has no role), plus streaming only when hasStreaming is set; the subtype then adds its
     * own pairs. For example, an AudioChanged event with audioEnabled true and
     * publisherAudioEnabled false ends with audio "true" and publisherAudio "false".
     */
    public final void onMonitoringEvent(MonitoringEvent event) {
        String eventType = event.isPublisher ? "PUBLISHER" : "SUBSCRIBER";
        String eventName = event.eventName;
        List<Pair<String, String>> eventMessageParam = new ArrayList<>();
        PairListKt.addPair("userId", event.memberId, eventMessageParam);
        PairListKt.addPair("source", event.source, eventMessageParam);
        String role = ZConfUtilsKt.getRoleFromStream(event.member);
        PairListKt.addPair("userRole", role == null ? "" : role,
            eventMessageParam);
        if (event.hasStreaming) {
            PairListKt.addPair("streaming", event.streamingValue,
                eventMessageParam);
        }

        // Both snapshot-style subtypes read all four flags from the member itself rather than from
        // the event, so they report the member's state at the time the record is built.
        if (event instanceof MonitoringEvent.MediaStateUpdated
            || event instanceof MonitoringEvent.MediaStateSnapshot) {
            PairListKt.addPair("audio", String.valueOf(event.member.hasAudio()),
                eventMessageParam);
            PairListKt.addPair("publisherAudio",
                String.valueOf(event.member.hasPublisherAudio()),
                eventMessageParam);
            PairListKt.addPair("video", String.valueOf(event.member.hasVideo()),
                eventMessageParam);
            PairListKt.addPair("publisherVideo",
                String.valueOf(event.member.hasPublisherVideo()),
                eventMessageParam);
        } else if (event instanceof MonitoringEvent.AudioChanged) {
            PairListKt.addPair("audio", String.valueOf(((MonitoringEvent.AudioChanged) event)
                .audioEnabled), eventMessageParam);
            PairListKt.addPair("publisherAudio",
                String.valueOf(((MonitoringEvent.AudioChanged) event).publisherAudioEnabled), eventMessageParam);
        } else if (event instanceof MonitoringEvent.VideoChanged) {
            PairListKt.addPair("video",
                String.valueOf(((MonitoringEvent.VideoChanged) event).videoEnabled),
                eventMessageParam);
            PairListKt.addPair("publisherVideo",
                String.valueOf(((MonitoringEvent.VideoChanged) event).publisherVideoEnabled),
                eventMessageParam);
        } else if (!((event instanceof MonitoringEvent.MemberJoined)
            || (event instanceof MonitoringEvent.MemberLeft)
            || (event instanceof MonitoringEvent.Unchanged)
            || (event instanceof MonitoringEvent.Unknown))) {
            // Reached only for subtypes other than MemberJoined, MemberLeft, Unchanged and
            // Unknown, which keep just the common pairs. Each remaining subtype adds one or two
            // pairs of its own.
            if (event instanceof MonitoringEvent.ReasonReported) {
                PairListKt.addPair("reason",
                    ((MonitoringEvent.ReasonReported) event).value, eventMessageParam);
            } else if (event instanceof MonitoringEvent.ErrorReported) {
                PairListKt.addPair("err_name",
                    ((MonitoringEvent.ErrorReported) event).value, eventMessageParam);
            } else if (event instanceof MonitoringEvent.PublishStarted) {
                // PublishStarted and PublishStopped write the same key, publish, so in the stored
                // record only the event name tells the two apart.
                PairListKt.addPair("publish",
                    String.valueOf(((MonitoringEvent.PublishStarted) event).value), eventMessageParam);
            } else if (event instanceof MonitoringEvent.PublishStopped) {
                PairListKt.addPair("publish",
                    String.valueOf(((MonitoringEvent.PublishStopped) event).value), eventMessageParam);
            } else if (event instanceof MonitoringEvent.ConnectionStateChanged) {
                PairListKt.addPair("state",
                    ((MonitoringEvent.ConnectionStateChanged) event).value.toString(), eventMessageParam);
            } else if (event instanceof MonitoringEvent.IceStateChanged) {
                PairListKt.addPair("state",
                    ((MonitoringEvent.IceStateChanged) event).value.toString(), eventMessageParam);
            } else if (event instanceof MonitoringEvent.IceCandidateAdded) {
                PairListKt.addPair("iceCandidate",
                    ((MonitoringEvent.IceCandidateAdded) event).value.toString(), eventMessageParam);
            } else {
                // DescriptionSet is the last subtype handled. Any other subtype throws here,
                // before addMonitoringEvent runs, so a new MonitoringEvent subtype without its own
                // branch produces no record and propagates the exception to the caller.
                if (!(event instanceof MonitoringEvent.DescriptionSet)) {
                    throw new NoWhenBranchMatchedException();
                }
                // Stores both the session description text and its canonical type form, so the
                // record carries the description exactly as set.
                PairListKt.addPair("description",
                    ((MonitoringEvent.DescriptionSet) event).value.description, eventMessageParam);
                PairListKt.addPair("type",
                    ((MonitoringEvent.DescriptionSet) event).value.type.canonicalForm(), eventMessageParam);
            }
        }

        // The pairs are copied into an array to pass as the varargs of LinkUtils.toJsonObject.
        // Arrays.copyOf with the same length only duplicates the array, keeping the order in which
        // the pairs were added.
        Pair[] eventMessageParams = eventMessageParam.toArray(new Pair[0]);
        String eventMessage = LinkUtils.toJsonObject(Arrays.copyOf(eventMessageParams,
            eventMessageParams.length)).toString();
        // Throws if toString returned null, so createEventPayload always receives a message string
        // from this path.
        Intrinsics.checkNotNullExpressionValue(eventMessage, "jsonOf(*eventMessagePara…oTypedArray()).toString()");
        addMonitoringEvent(createEventPayload(eventType, eventName, eventMessage));
    }

    /**
     * Records a subscriber track event. The pairs start with userId and userRole and then add
     * source-prefixed flags for each stream of the member. For a camera video stream that is
     * unmuted, muted at its source and connected, the flags are camera_video "true",
     * camera_publisherVideo "false" and camera_video_connected "true". Next come track_ pairs when
     * the event names a track, then pairs specific to the subtype. The full list goes to analytics
     * (except for Empty) and into a SUBSCRIBER record.
     */
    @Override
    public final void onStateChange(MediaTrackEvent event) {
        String eventName = event.eventName;
        Pair<String, String>[] memberParams = new Pair[2];
        memberParams[0] = new Pair<>("userId", event.memberId);
        // Empty carries no member, so it adds no role and no streams.
        String role = event.member == null ? null : ZConfUtilsKt.getRoleFromInfo(event.member);
        memberParams[1] = new Pair<>("userRole", role == null ? "" : role);
        List<Pair<String, String>> eventMessageParam = CollectionsKt.mutableListOf(memberParams);
        // A null member makes the loop run over an empty list, so the event still yields a record
        // with userId and an empty userRole.
        for (MediaTrack stream : event.member == null ? Collections.<MediaTrack>emptyList() : event.member.getStreams()) {
            String source;
            MediaSource2 mediaSource = stream.mediaSource;
            // Camera and Screen are matched by equality with their singletons and Other by type;
            // any other source throws before anything is tracked or recorded.
            if (Intrinsics.areEqual(mediaSource, MediaSource2.Camera.instance)) {
                source = "camera";
            } else if (Intrinsics.areEqual(mediaSource, MediaSource2.Screen.instance)) {
                source = "screen";
            } else {
                if (!(mediaSource instanceof MediaSource2.Other)) {
                    throw new NoWhenBranchMatchedException();
                }
                source = "other";
            }
            MediaTrack.Media media = stream.media;
            // A stream whose media is neither audio nor video adds no pairs. If two streams share
            // a source and media kind, their keys repeat, and in toMap the later stream's values
            // win.
            if (media instanceof MediaTrack.Media.AudioMedia) {
                eventMessageParam.add(new Pair<>(source + "_audio", String.valueOf(stream.media.unmuted)));
                eventMessageParam.add(new Pair<>(source + "_publisherAudio", String.valueOf(stream.media.sourceUnmuted)));
                PairListHelper.addPair(source + "_audio_connected", String.valueOf(stream.connected), eventMessageParam);
            } else if (media instanceof MediaTrack.Media.VideoMedia) {
                eventMessageParam.add(new Pair<>(source + "_video", String.valueOf(stream.media.unmuted)));
                eventMessageParam.add(new Pair<>(source + "_publisherVideo", String.valueOf(stream.media.sourceUnmuted)));
                PairListHelper.addPair(source + "_video_connected", String.valueOf(stream.connected), eventMessageParam);
            }
        }
        // views starts as a copy of the member pairs and gains the track and subtype pairs. That
        // one list feeds both the analytics map and the stored record, so the two always hold the
        // same keys.
        Pair<String, String>[] collectedParams = eventMessageParam.toArray(new Pair[0]);
        List<Pair<String, String>> views = CollectionsKt.mutableListOf(Arrays.copyOf(collectedParams,
            collectedParams.length));
        MediaTrack track = event.mediaTrack;
        // With the prefix track_, an audio track adds track_Id, track_feedId, track_source,
        // track_audio, track_publisherAudio and track_audio_connected. There is no userId pair,
        // because a null userId is passed.
        if (track != null) {
            CollectionsKt.addAll(views, streamParams(track, null, "track_"));
        }
        // The analytics name is a fixed string per subtype. toMap is built from views at this
        // point, so it holds the member and track pairs that exist before any subtype pairs are
        // added.
        if (event instanceof MediaTrackEvent.SubscribeAttempt) {
            analytics.trackEvent("ZConfSubscriberTrack-SubscribeAttempt", toMap(views));
        } else if (event instanceof MediaTrackEvent.SubscribeRetryAttempt) {
            analytics.trackEvent("ZConfSubscriberTrack-SubscribeRetryAttempt", toMap(views));
        } else if (event instanceof MediaTrackEvent.SubscribeSuccess) {
            analytics.trackEvent("ZConfSubscriberTrack-SubscribeSuccess", toMap(views));
        } else if (event instanceof MediaTrackEvent.VideoPropChange) {
            analytics.trackEvent("ZConfSubscriberTrack-VideoPropChange", toMap(views));
        } else if (event instanceof MediaTrackEvent.AudioPropChange) {
            analytics.trackEvent("ZConfSubscriberTrack-AudioPropChange", toMap(views));
        } else if (event instanceof MediaTrackEvent.MuteTrackAttempt) {
            analytics.trackEvent("ZConfSubscriberTrack-MuteTrackAttempt", toMap(views));
        } else if (event instanceof MediaTrackEvent.MuteTrackSuccess) {
            analytics.trackEvent("ZConfSubscriberTrack-MuteTrackSuccess", toMap(views));
        } else if (event instanceof MediaTrackEvent.UnmuteTrackAttempt) {
            analytics.trackEvent("ZConfSubscriberTrack-UnmuteTrackAttempt", toMap(views));
        } else if (event instanceof MediaTrackEvent.UnmuteTrackSuccess) {
            analytics.trackEvent("ZConfSubscriberTrack-UnmuteTrackSuccess", toMap(views));
        } else if (event instanceof MediaTrackEvent.FirstFrameRendered) {
            analytics.trackEvent("ZConfSubscriberTrack-FirstFrameRendered", toMap(views));
        } else if (event instanceof MediaTrackEvent.SubscribeFailure) {
            // The failure subtypes append code, message and cause from connectionErrorParams
            // before the map is built, so the analytics event carries the error too.
            CollectionsKt.addAll(views, connectionErrorParams(((MediaTrackEvent.SubscribeFailure) event)
                .mediaStreamError));
            analytics.trackEvent("ZConfSubscriberTrack-SubscribeFailure", toMap(views));
        } else if (event instanceof MediaTrackEvent.TrackFailure) {
            CollectionsKt.addAll(views, connectionErrorParams(((MediaTrackEvent.TrackFailure) event)
                .mediaStreamError));
            analytics.trackEvent("ZConfSubscriberTrack-TrackFailure", toMap(views));
        } else if (event instanceof MediaTrackEvent.Empty) {
            // Empty carries no error details, so only the monitoring record below is stored.
        } else if (event instanceof MediaTrackEvent.Fallback) {
            // Fallback adds its reason after the member and track pairs, so a member or track key
            // named reason would be overridden by this value in the map.
            PairListHelper.addPair("reason", ((MediaTrackEvent.Fallback) event).reason, views);
            analytics.trackEvent("ZConfSubscriberTrack-Fallback", toMap(views));
        } else if (event instanceof MediaTrackEvent.ReconnectionStateChange) {
            // The remote pair comes from the reconnecting flag. A missing cause title or subtitle
            // becomes an empty string, so both cause keys are always present.
            PairListHelper.addPair("remote", String.valueOf(((MediaTrackEvent.ReconnectionStateChange) event)
                .reconnecting), views);
            PairListHelper.addPair("state", ((MediaTrackEvent.ReconnectionStateChange) event)
                .state.toString(), views);
            PairListHelper.addPair("cause_message", ((MediaTrackEvent.ReconnectionStateChange) event)
                .cause.getTitle() != null ? ((MediaTrackEvent.ReconnectionStateChange) event)
                .cause.getTitle() : "", views);
            PairListHelper.addPair("cause_reason", ((MediaTrackEvent.ReconnectionStateChange) event)
                .cause.getSubtitle() != null ? ((MediaTrackEvent.ReconnectionStateChange) event)
                .cause.getSubtitle() : "", views);
            analytics.trackEvent("ZConfSubscriberTrack-Reconnection", toMap(views));
        } else if (event instanceof MediaTrackEvent.ConnectionError) {
            // For ConnectionError the code is taken from the error's getCount, not from a code
            // field. A null count gives an empty string.
            PairListHelper.addPair("code", ((MediaTrackEvent.ConnectionError) event)
                .error.getCount() != null ? String.valueOf(((MediaTrackEvent.ConnectionError) event)
                .error.getCount()) : "", views);
            PairListHelper.addPair("cause", ((MediaTrackEvent.ConnectionError) event)
                .error.getTitle() != null ? ((MediaTrackEvent.ConnectionError) event)
                .error.getTitle() : "", views);
            PairListHelper.addPair("message", ((MediaTrackEvent.ConnectionError) event)
                .error.getSubtitle() != null ? ((MediaTrackEvent.ConnectionError) event)
                .error.getSubtitle() : "", views);
            analytics.trackEvent("ZConfSubscriberTrack-ConnectionError", toMap(views));
        } else if (event instanceof MediaTrackEvent.FrameResolutionChanged) {
            PairListHelper.addPair("videoWidth", String.valueOf(((MediaTrackEvent.FrameResolutionChanged) event)
                .width), views);
            PairListHelper.addPair("videoHeight", String.valueOf(((MediaTrackEvent.FrameResolutionChanged) event)
                .height), views);
            PairListHelper.addPair("rotation", String.valueOf(((MediaTrackEvent.FrameResolutionChanged) event)
                .rotation), views);
            analytics.trackEvent("ZConfSubscriberTrack-FrameResolutionChanged", toMap(views));
        } else if (event instanceof MediaTrackEvent.VideoDeviceError) {
            // VideoDeviceError reads getCode, getTitle and getMessage, and each null becomes an
            // empty string.
            PairListHelper.addPair("code", ((MediaTrackEvent.VideoDeviceError) event)
                .error.getCode() != null ? String.valueOf(((MediaTrackEvent.VideoDeviceError) event)
                .error.getCode()) : "", views);
            PairListHelper.addPair("cause", ((MediaTrackEvent.VideoDeviceError) event)
                .error.getTitle() != null ? ((MediaTrackEvent.VideoDeviceError) event)
                .error.getTitle() : "", views);
            PairListHelper.addPair("message", ((MediaTrackEvent.VideoDeviceError) event)
                .error.getMessage() != null ? ((MediaTrackEvent.VideoDeviceError) event)
                .error.getMessage() : "", views);
            analytics.trackEvent("ZConfSubscriberTrack-VideoDeviceErrorEvent", toMap(views));
        } else if (event instanceof MediaTrackEvent.MuteTrackFailure) {
            // Mute and unmute failures carry a LabelledItem, so their code, message and cause come
            // from trackErrorParams: position, title and subtitle.
            CollectionsKt.addAll(views, trackErrorParams(((MediaTrackEvent.MuteTrackFailure) event)
                .error));
            analytics.trackEvent("ZConfSubscriberTrack-MuteTrackFailure", toMap(views));
        } else if (event instanceof MediaTrackEvent.UnmuteTrackFailure) {
            CollectionsKt.addAll(views, trackErrorParams(((MediaTrackEvent.UnmuteTrackFailure) event)
                .error));
            analytics.trackEvent("ZConfSubscriberTrack-UnmuteTrackFailure", toMap(views));
        } else if (event instanceof MediaTrackEvent.StreamDropped) {
            // The dropped and ignored subtypes add nothing of their own, so their analytics map
            // holds only the member and track pairs.
            analytics.trackEvent("ZConfSubscriberTrack-StreamDropped", toMap(views));
        } else if (event instanceof MediaTrackEvent.StreamDroppedIgnoredForCameraVideo) {
            analytics.trackEvent("ZConfSubscriberTrack-StreamDroppedIgnoredForCameraVideo", toMap(views));
        } else if (event instanceof MediaTrackEvent.StreamDroppedIgnoredForScreenVideo) {
            analytics.trackEvent("ZConfSubscriberTrack-StreamDroppedIgnoredForScreenVideo", toMap(views));
        } else if (event instanceof MediaTrackEvent.SubscribeAttemptIgnoredForCameraVideo) {
            analytics.trackEvent("ZConfSubscriberTrack-SubscribeAttemptIgnoredForCameraVideo", toMap(views));
        } else if (event instanceof MediaTrackEvent.SubscribeAttemptIgnoredForScreenVideo) {
            analytics.trackEvent("ZConfSubscriberTrack-SubscribeAttemptIgnoredForScreenVideo", toMap(views));
        } else if (event instanceof MediaTrackEvent.RemoveCameraFeedView) {
            analytics.trackEvent("ZConfSubscriberTrack-RemoveCameraFeedView", toMap(views));
        } else {
            // Any other subtype throws, and neither analytics nor the buffer receives anything for
            // it.
            throw new NoWhenBranchMatchedException();
        }

        Pair[] eventMessageParams = views.toArray(new Pair[0]);
        String eventMessage = LinkUtils.toJsonObject(Arrays.copyOf(eventMessageParams,
            eventMessageParams.length)).toString();
        Intrinsics.checkNotNullExpressionValue(eventMessage, "jsonOf(*eventMessagePara…oTypedArray()).toString()");
        // Every path that reaches this point, Empty included, stores one record of type SUBSCRIBER
        // whose message is the full views list.
        addMonitoringEvent(createEventPayload("SUBSCRIBER", eventName, eventMessage));
    }

    /**
     * Records media channel lifecycle events, without analytics. InitAttempt, InitSuccess and
     * MediaServerDetermined are matched by equality with their singletons and contribute no pairs.
     * Stream events contribute subscriber or stream pairs, and MediaChannelError contributes
     * err_name. Any other event throws before a record is made.
     */
    @Override
    public final void onSetupComplete(MediaChannelEvent event) {
        String eventName = event.name;
        List<Pair<String, String>> eventMessageParam = new ArrayList<>();
        if (!(Intrinsics.areEqual(event, MediaChannelEvent.InitAttempt.INSTANCE)
            || Intrinsics.areEqual(event, MediaChannelEvent.InitSuccess.INSTANCE)
            || Intrinsics.areEqual(event, MediaChannelEvent.MediaServerDetermined.INSTANCE))) {
            if (event instanceof MediaChannelEvent.IncomingStream) {
                // Four of the stream events carry a subscriber, and each adds the same five pairs:
                // userId, streamId, source, streaming and userRole.
                CollectionsKt.addAll(eventMessageParam, subscriberParams(((MediaChannelEvent.IncomingStream) event).subscriber));
            } else if (event instanceof MediaChannelEvent.MissingPublisherDataForIncomingStream) {
                CollectionsKt.addAll(eventMessageParam, subscriberParams(((MediaChannelEvent.MissingPublisherDataForIncomingStream) event).subscriber));
            } else if (event instanceof MediaChannelEvent.IncomingStreamWithTime) {
                // This subtype uses streamParams with an empty prefix and its numeric userId as
                // text. An audio stream of user 42 therefore yields userId "42", Id, feedId,
                // source, audio, publisherAudio and audio_connected.
                CollectionsKt.addAll(eventMessageParam, streamParams(((MediaChannelEvent.IncomingStreamWithTime) event).stream, String.valueOf(((MediaChannelEvent.IncomingStreamWithTime) event).userId), ""));
            } else if (event instanceof MediaChannelEvent.StreamDestroyed) {
                CollectionsKt.addAll(eventMessageParam, subscriberParams(((MediaChannelEvent.StreamDestroyed) event).subscriber));
            } else if (event instanceof MediaChannelEvent.MissingPublisherDataForDestroyedStream) {
                CollectionsKt.addAll(eventMessageParam, subscriberParams(((MediaChannelEvent.MissingPublisherDataForDestroyedStream) event).subscriber));
            } else {
                if (!(event instanceof MediaChannelEvent.MediaChannelError)) {
                    throw new NoWhenBranchMatchedException();
                }
                PairListKt.addPair("err_name", ((MediaChannelEvent.MediaChannelError) event).message, eventMessageParam);
            }
        }
        Pair[] eventMessageParams = eventMessageParam.toArray(new Pair[0]);
        String eventMessage = LinkUtils.toJsonObject(Arrays.copyOf(eventMessageParams,
            eventMessageParams.length)).toString();
        Intrinsics.checkNotNullExpressionValue(eventMessage, "jsonOf(*eventMessagePara…oTypedArray()).toString()");
        // Both IncomingStream and IncomingStreamWithTime are named INCOMING_STREAM, so the message
        // keys are what separate them in MEDIA_CHANNEL records.
        addMonitoringEvent(createEventPayload("MEDIA_CHANNEL", eventName, eventMessage));
    }

    /**
     * Records an audio-bridge event as an AUDIO_BRIDGE record, without analytics. Join and stream
     * subtypes copy their ids and role. Error and connection subtypes replace null text with an
     * empty string, except that Closed leaves out reason when it is null. The six singleton states
     * add no pairs. The inner chain for the remaining subtypes has no final else, so an unmatched
     * subtype still yields a record with an empty message instead of throwing.
     */
    @Override
    public final void onAudioBridgeEvent(AudioBridgeEvent event) {
        String eventName = event.eventName;
        List<Pair<String, String>> eventMessageParam = new ArrayList<>();
        if (event instanceof AudioBridgeEvent.ConfUserJoined) {
            PairListKt.addPair("confUserId", ((AudioBridgeEvent.ConfUserJoined) event).confUserId,
                eventMessageParam);
            PairListKt.addPair("streamId", ((AudioBridgeEvent.ConfUserJoined) event).streamId,
                eventMessageParam);
            PairListKt.addPair("userRole", ((AudioBridgeEvent.ConfUserJoined) event).userRole,
                eventMessageParam);
            // audio and publisherAudio are recorded as the text true or false.
            PairListKt.addPair("audio", String.valueOf(((AudioBridgeEvent.ConfUserJoined) event).audioEnabled),
                eventMessageParam);
            PairListKt.addPair("publisherAudio",
                String.valueOf(((AudioBridgeEvent.ConfUserJoined) event).publisherAudioEnabled), eventMessageParam);
        } else if (event instanceof AudioBridgeEvent.StreamAdded) {
            PairListKt.addPair("userId", ((AudioBridgeEvent.StreamAdded) event).userId,
                eventMessageParam);
            PairListKt.addPair("streamId", ((AudioBridgeEvent.StreamAdded) event).streamId,
                eventMessageParam);
            PairListKt.addPair("userRole", ((AudioBridgeEvent.StreamAdded) event).userRole,
                eventMessageParam);
        } else if (event instanceof AudioBridgeEvent.StreamRemoved) {
            PairListKt.addPair("userId", ((AudioBridgeEvent.StreamRemoved) event).userId,
                eventMessageParam);
            PairListKt.addPair("streamId", ((AudioBridgeEvent.StreamRemoved) event).streamId,
                eventMessageParam);
            PairListKt.addPair("userRole", ((AudioBridgeEvent.StreamRemoved) event).userRole,
                eventMessageParam);
        } else if (event instanceof AudioBridgeEvent.ErrorOccurred) {
            // A null error name is stored as an empty string, so err_name is always present for
            // ErrorOccurred.
            String errorName = ((AudioBridgeEvent.ErrorOccurred) event).errorName;
            PairListKt.addPair("err_name", errorName != null ? errorName : "", eventMessageParam);
        } else if (event instanceof AudioBridgeEvent.ErrorReported) {
            PairListKt.addPair("err_name",
                ((AudioBridgeEvent.ErrorReported) event).errorName, eventMessageParam);
        } else if (event instanceof AudioBridgeEvent.ConnectionFailed) {
            String message = ((AudioBridgeEvent.ConnectionFailed) event).message;
            PairListKt.addPair("message", message == null ? "" : message, eventMessageParam);
            String cause = ((AudioBridgeEvent.ConnectionFailed) event).cause;
            PairListKt.addPair("cause", cause != null ? cause : "", eventMessageParam);
        } else if (event instanceof AudioBridgeEvent.Closed) {
            // A null reason leaves the key out entirely, while message is added as given.
            String reason = ((AudioBridgeEvent.Closed) event).reason;
            if (reason != null) {
                PairListKt.addPair("reason", reason, eventMessageParam);
            }
            PairListKt.addPair("message",
                ((AudioBridgeEvent.Closed) event).message, eventMessageParam);
        } else if (!(Intrinsics.areEqual(event, AudioBridgeEvent.Initializing.INSTANCE)
            || Intrinsics.areEqual(event, AudioBridgeEvent.Initialized.INSTANCE)
            || Intrinsics.areEqual(event, AudioBridgeEvent.Ready.INSTANCE)
            || Intrinsics.areEqual(event, AudioBridgeEvent.Stopped.INSTANCE)
            || Intrinsics.areEqual(event, AudioBridgeEvent.Reconnecting.INSTANCE)
            || Intrinsics.areEqual(event, AudioBridgeEvent.Unknown.INSTANCE))) {
            if (event instanceof AudioBridgeEvent.StateChanged) {
                PairListKt.addPair("state",
                    ((AudioBridgeEvent.StateChanged) event).state.toString(), eventMessageParam);
            } else if (event instanceof AudioBridgeEvent.ConnectionStateChanged) {
                PairListKt.addPair("state",
                    ((AudioBridgeEvent.ConnectionStateChanged) event).state.toString(), eventMessageParam);
            } else if (event instanceof AudioBridgeEvent.IceCandidateGathered) {
                PairListKt.addPair("iceCandidate",
                    ((AudioBridgeEvent.IceCandidateGathered) event).candidate.toString(), eventMessageParam);
            } else if (event instanceof AudioBridgeEvent.SessionDescriptionSet) {
                PairListKt.addPair("description",
                    ((AudioBridgeEvent.SessionDescriptionSet) event).sessionDescription.description, eventMessageParam);
                PairListKt.addPair("type",
                    ((AudioBridgeEvent.SessionDescriptionSet) event).sessionDescription.type.canonicalForm(), eventMessageParam);
            } else if (event instanceof AudioBridgeEvent.MediaServerFailed) {
                // Only non-null fields are added. A failure with message "m", no cause and code 7
                // yields message "m" and code "7" only.
                MediaServerError error = ((AudioBridgeEvent.MediaServerFailed) event).error;
                String message = error.message;
                String cause = error.cause;
                Integer code = error.code;
                if (message != null) {
                    PairListKt.addPair("message", message, eventMessageParam);
                }
                if (cause != null) {
                    PairListKt.addPair("cause", cause, eventMessageParam);
                }
                if (code != null) {
                    PairListKt.addPair("code", code.toString(), eventMessageParam);
                }
            }
        }
        Pair[] eventMessageParams = eventMessageParam.toArray(new Pair[0]);
        String eventMessage = LinkUtils.toJsonObject(Arrays.copyOf(eventMessageParams,
            eventMessageParams.length)).toString();
        Intrinsics.checkNotNullExpressionValue(eventMessage, "jsonOf(*eventMessagePara…oTypedArray()).toString()");
        // The event name comes from the event itself, and the type is always AUDIO_BRIDGE.
        addMonitoringEvent(createEventPayload("AUDIO_BRIDGE", eventName, eventMessage));
    }

    /**
     * Records a room state change as a ROOM record, without analytics. RoomExited and
     * RoomInitAttempt, matched by equality with their singletons, carry no pairs. Both error
     * subtypes add message and cause, with null replaced by an empty string. Any other state
     * throws.
     */
    public final void onRoomEvent(RoomState event) {
        Collection eventMessageParam;
        if (Intrinsics.areEqual(event, RoomState.RoomExited.INSTANCE)
            || Intrinsics.areEqual(event, RoomState.RoomInitAttempt.INSTANCE)) {
            // CollectionsKt.emptyList() is shared and never added to here. The raw Collection lets
            // an empty list and a built list share one path.
            eventMessageParam = CollectionsKt.emptyList();
        } else if (event instanceof RoomState.RoomNonFatalError) {
            eventMessageParam = CollectionsKt.mutableListOf(new Pair[]{new Pair(
                "message", ((RoomState.RoomNonFatalError) event).message != null
                ? ((RoomState.RoomNonFatalError) event).message : ""), new Pair(
                    "cause", ((RoomState.RoomNonFatalError) event).cause
                    != null ? ((RoomState.RoomNonFatalError) event).cause : "")});
        } else {
            if (!(event instanceof RoomState.RoomError)) {
                throw new NoWhenBranchMatchedException();
            }

            eventMessageParam = CollectionsKt.mutableListOf(new Pair[]{new Pair(
                "message", ((RoomState.RoomError) event).message != null
                ? ((RoomState.RoomError) event).message : ""), new Pair(
                    "cause", ((RoomState.RoomError) event).cause != null
                    ? ((RoomState.RoomError) event).cause : "")});
        }
        // toArray with a typed empty array returns a Pair array for both the empty and the built
        // list, so the cast holds on either path.
        Pair[] eventMessageParams = (Pair[]) eventMessageParam.toArray(new Pair[0]);
        String eventMessage = LinkUtils.toJsonObject(Arrays.copyOf(eventMessageParams,
            eventMessageParams.length)).toString();
        Intrinsics.checkNotNullExpressionValue(eventMessage, "jsonOf(*eventMessagePara…oTypedArray()).toString()");
        // The name is fixed per subtype, so a RoomError record has name ERROR and a
        // RoomNonFatalError record has NON_FATAL_ERROR.
        addMonitoringEvent(createEventPayload("ROOM", event.name, eventMessage));
    }

    /**
     * Same flow as onRoomEvent for the video room. The three singleton states carry no pairs,
     * VideoRoomNonFatalError adds message and cause (null replaced by an empty string), and any
     * other state throws.
     */
    public final void onVideoRoomEvent(VideoRoomState event) {
        Collection eventMessageParam;
        if (Intrinsics.areEqual(event, VideoRoomState.VideoRoomClosed.INSTANCE)
            || Intrinsics.areEqual(event, VideoRoomState.VideoRoomInitAttempt.INSTANCE)
            || Intrinsics.areEqual(event, VideoRoomState.VideoRoomInitSuccess.INSTANCE)) {
            eventMessageParam = CollectionsKt.emptyList();
        } else {
            if (!(event instanceof VideoRoomState.VideoRoomNonFatalError)) {
                throw new NoWhenBranchMatchedException();
            }
            eventMessageParam = CollectionsKt.mutableListOf(new Pair[]{new Pair("message",
                ((VideoRoomState.VideoRoomNonFatalError) event).message != null
                    ? ((VideoRoomState.VideoRoomNonFatalError) event).message : ""), new Pair(
                        "cause", ((VideoRoomState.VideoRoomNonFatalError) event).cause
                        != null ? ((VideoRoomState.VideoRoomNonFatalError) event).cause : "")});
        }

        Pair[] eventMessageParams = (Pair[]) eventMessageParam.toArray(new Pair[0]);
        String eventMessage = LinkUtils.toJsonObject(Arrays.copyOf(eventMessageParams,
            eventMessageParams.length)).toString();
        Intrinsics.checkNotNullExpressionValue(eventMessage, "jsonOf(*eventMessagePara…oTypedArray()).toString()");
        // Stored with type VIDEO_ROOM, which separates it from a ROOM record with the same name,
        // such as INIT_ATTEMPT.
        addMonitoringEvent(createEventPayload("VIDEO_ROOM", event.name, eventMessage));
    }

    /**
     * Shared last step of every handler. The record is buffered before it is emitted, so code
     * reacting to the subject already finds it in the buffer.
     */
    public final void addMonitoringEvent(JSONObject event) {
        monitoringEvents.add(event);
        monitoringSubject.onNext(event);
    }

    /**
     * Wraps one event into a monitoring record. For type ROOM, name EXITED and message "{}", the
     * pairs are eventType, eventName, eventMessage, time (current epoch milliseconds passed as
     * decimal text) and, when a configuration exists, userId set to its clientId as text. A null
     * message leaves out eventMessage.
     */
    public final JSONObject createEventPayload(String eventType, String eventName, String eventMessage) {
        List<Pair<String, String>> eventPayload = new ArrayList<>();
        eventPayload.add(new Pair<>("eventType", eventType));
        eventPayload.add(new Pair<>("eventName", eventName));
        if (eventMessage != null) {
            PairListKt.addPair("eventMessage", eventMessage, eventPayload);
        }
        PairListKt.addPair("time", String.valueOf(System.currentTimeMillis()), eventPayload);
        ZConfConfiguration configuration = zConfConfiguration.value;
        if (configuration != null) {
            PairListKt.addPair("userId",
                String.valueOf(configuration.clientId),
                eventPayload);
        }
        // The payload is built before logging, so the logged text is exactly the object that is
        // returned and later buffered.
        Pair[] eventPayload2 = eventPayload.toArray(new Pair[0]);
        JSONObject payload = LinkUtils.toJsonObject(Arrays.copyOf(eventPayload2, eventPayload2.length));
        // When global analytics is null, the uninitialized-property exception is thrown inside the
        // try and swallowed, so logging is skipped and the payload is still returned.
        if (DebugFlags.enabled) {
            try {
                Analytics globalAnalytics = AppGlobals.analytics;
                if (globalAnalytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                }
                // The tag joins the simple class name and this instance's identity hash, so log
                // lines from different monitors can be told apart.
                globalAnalytics.logVerbose(ZConfMonitor.class.getSimpleName() + ":" + System.identityHashCode(this), "generatePayload() called with: payload = [" + payload + "]");
            } catch (Exception ignored) {
                // Debug logging must never break event collection.
            }
        }
        return payload;
    }

    /**
     * Always returns three pairs in the order code, message, cause. code comes from getCode,
     * message from getMessage and cause from getTitle, and each null becomes an empty string. An
     * error with no code, message "m" and no title yields code "", message "m" and cause "". The
     * list is read-only; callers only copy it with addAll.
     */
    public final List<Pair<String, String>> connectionErrorParams(ErrorInfo error) {
        Pair<String, String>[] params = new Pair[3];
        Integer code = error.getCode();
        String codeText = code != null ? code.toString() : null;
        params[0] = new Pair<>("code", codeText == null ? "" : codeText);
        String message = error.getMessage();
        params[1] = new Pair<>("message", message == null ? "" : message);
        String cause = error.getTitle();
        params[2] = new Pair<>("cause", cause != null ? cause : "");
        return CollectionsKt.listOf(params);
    }

    /**
     * Same three keys and order as connectionErrorParams, taken from a LabelledItem: position
     * becomes code, title becomes message and subtitle becomes cause. Each null becomes an empty
     * string.
     */
    public final List<Pair<String, String>> trackErrorParams(LabelledItem error) {
        Pair<String, String>[] params = new Pair[3];
        Integer code = error.position();
        String codeText = code != null ? code.toString() : null;
        params[0] = new Pair<>("code", codeText == null ? "" : codeText);
        String message = error.title();
        params[1] = new Pair<>("message", message == null ? "" : message);
        String cause = error.subtitle();
        params[2] = new Pair<>("cause", cause != null ? cause : "");
        return CollectionsKt.listOf(params);
    }

    /**
     * Camera and Screen are matched by equality with their singletons, and Other by type. Any
     * other MediaSource2 throws.
     */
    public final String sourceName(MediaSource2 source) {
        String name;
        if (Intrinsics.areEqual(source, MediaSource2.Camera.instance)) {
            name = "camera";
        } else if (Intrinsics.areEqual(source, MediaSource2.Screen.instance)) {
            name = "screen";
        } else {
            if (!(source instanceof MediaSource2.Other)) {
                throw new NoWhenBranchMatchedException();
            }
            name = "other";
        }
        return name;
    }

    /**
     * Always five pairs in a fixed order. The source is resolved by sourceName, so an unknown
     * source type throws here, and a subscriber with no role gets an empty userRole.
     */
    public final List<Pair<String, String>> subscriberParams(MediaTrackSubscriber handle) {
        Pair<String, String>[] params = new Pair[5];
        params[0] = new Pair<>("userId", String.valueOf(handle.getUserId()));
        params[1] = new Pair<>("streamId", String.valueOf(handle.getStreamId()));
        params[2] = new Pair<>("source", sourceName(handle.getSource()));
        params[3] = new Pair<>("streaming", String.valueOf(handle.isStreaming()));
        String role = ZConfUtilsKt.getRoleFromStream(handle);
        params[4] = new Pair<>("userRole", role == null ? "" : role);
        return CollectionsKt.listOf(params);
    }

    /**
     * Adds userId only when it is non-null. Every other key starts with prefix; the Id key is
     * prefix plus Id, so an empty prefix gives Id and track_ gives track_Id. Media that is neither
     * audio nor video stops after Id, feedId and source.
     */
    public final List<Pair<String, String>> streamParams(MediaTrack track, String userId, String prefix) {
        List<Pair<String, String>> stream = new ArrayList<>();
        if (userId != null) {
            stream.add(new Pair<>("userId", userId));
        }
        stream.add(new Pair<>(prefix + "Id", track.id.toString()));
        stream.add(new Pair<>(prefix + "feedId", String.valueOf(track.feedId)));
        stream.add(new Pair<>(prefix + "source", sourceName(track.mediaSource)));
        MediaTrack.Media media = track.media;
        if (media instanceof MediaTrack.Media.AudioMedia) {
            stream.add(new Pair<>(prefix + "audio", String.valueOf(track.media.unmuted)));
            stream.add(new Pair<>(prefix + "publisherAudio", String.valueOf(track.media.sourceUnmuted)));
            stream.add(new Pair<>(prefix + "audio_connected", String.valueOf(track.connected)));
        } else if (media instanceof MediaTrack.Media.VideoMedia) {
            stream.add(new Pair<>(prefix + "video", String.valueOf(track.media.unmuted)));
            stream.add(new Pair<>(prefix + "publisherVideo", String.valueOf(track.media.sourceUnmuted)));
            stream.add(new Pair<>(prefix + "video_connected", String.valueOf(track.connected)));
        }
        return stream;
    }

    /**
     * Records a publishing member's event. Unlike onStateChange, the member must be non-null
     * because its role and streams are read directly. The member pairs include one source pair per
     * stream as well as the prefixed flags. Each subtype then adds track, camera, error or frame
     * pairs, sends the list to analytics under its ZConfPublisher name and stores it as a
     * PUBLISHER record. Any unhandled subtype throws before either step.
     */
    public final void onPublisherTrackEvent(MemberEvent event) {
        String eventName = event.eventName;
        Pair<String, String>[] memberParams = new Pair[2];
        memberParams[0] = new Pair<>("userId", event.memberId);
        String role = ZConfUtilsKt.getRoleFromInfo(event.member);
        memberParams[1] = new Pair<>("userRole", role == null ? "" : role);
        List<Pair<String, String>> eventMessageParam = CollectionsKt.mutableListOf(memberParams);
        for (MediaTrack stream : event.member.getStreams()) {
            String source;
            MediaSource2 mediaSource = stream.mediaSource;
            if (Intrinsics.areEqual(mediaSource, MediaSource2.Camera.instance)) {
                source = "camera";
            } else if (Intrinsics.areEqual(mediaSource, MediaSource2.Screen.instance)) {
                source = "screen";
            } else {
                if (!(mediaSource instanceof MediaSource2.Other)) {
                    throw new NoWhenBranchMatchedException();
                }
                source = "other";
            }

            // This pair is added once per stream, so a member with camera and screen streams
            // contributes two source pairs. In the analytics map the later stream's source wins.
            PairListHelper.addPair("source", source, eventMessageParam);

            MediaTrack.Media media = stream.media;
            if (media instanceof MediaTrack.Media.AudioMedia) {
                eventMessageParam.add(new Pair<>(source + "_audio", String.valueOf(stream.media.unmuted)));
                eventMessageParam.add(new Pair<>(source + "_publisherAudio", String.valueOf(stream.media.sourceUnmuted)));
                PairListHelper.addPair(source + "_audio_connected", String.valueOf(stream.connected), eventMessageParam);
            } else if (media instanceof MediaTrack.Media.VideoMedia) {
                eventMessageParam.add(new Pair<>(source + "_video", String.valueOf(stream.media.unmuted)));
                eventMessageParam.add(new Pair<>(source + "_publisherVideo", String.valueOf(stream.media.sourceUnmuted)));
                PairListHelper.addPair(source + "_video_connected", String.valueOf(stream.connected), eventMessageParam);
            }
        }
        Pair<String, String>[] collectedParams = eventMessageParam.toArray(new Pair[0]);
        List<Pair<String, String>> views = CollectionsKt.mutableListOf(Arrays.copyOf(collectedParams,
            collectedParams.length));

        // The six track-state subtypes add the affected track under the track_ prefix before the
        // map is built.
        if (event instanceof MemberEvent.MuteTrackAttempt) {
            CollectionsKt.addAll(views, streamParams(((MemberEvent.MuteTrackAttempt) event)
                .mediaTrack, null, "track_"));
            analytics.trackEvent("ZConfPublisher-MuteTrackAttempt", toMap(views));
        } else if (event instanceof MemberEvent.MuteTrackSuccess) {
            CollectionsKt.addAll(views, streamParams(((MemberEvent.MuteTrackSuccess) event)
                .mediaTrack, null, "track_"));
            analytics.trackEvent("ZConfPublisher-MuteTrackSuccess", toMap(views));
        } else if (event instanceof MemberEvent.UnmuteTrackAttempt) {
            CollectionsKt.addAll(views, streamParams(((MemberEvent.UnmuteTrackAttempt) event)
                .mediaTrack, null, "track_"));
            analytics.trackEvent("ZConfPublisher-UnmuteTrackAttempt", toMap(views));
        } else if (event instanceof MemberEvent.UnmuteTrackSuccess) {
            CollectionsKt.addAll(views, streamParams(((MemberEvent.UnmuteTrackSuccess) event)
                .mediaTrack, null, "track_"));
            analytics.trackEvent("ZConfPublisher-UnmuteTrackSuccess", toMap(views));
        } else if (event instanceof MemberEvent.VideoPropChange) {
            CollectionsKt.addAll(views, streamParams(((MemberEvent.VideoPropChange) event)
                .mediaTrack, null, "track_"));
            analytics.trackEvent("ZConfPublisher-VideoPropChange", toMap(views));
        } else if (event instanceof MemberEvent.AudioPropChange) {
            CollectionsKt.addAll(views, streamParams(((MemberEvent.AudioPropChange) event)
                .mediaTrack, null, "track_"));
            analytics.trackEvent("ZConfPublisher-AudioPropChange", toMap(views));
        } else if (event instanceof MemberEvent.MuteTrackFailure) {
            CollectionsKt.addAll(views, streamParams(((MemberEvent.MuteTrackFailure) event)
                .mediaTrack, null, "track_"));
            CollectionsKt.addAll(views, trackErrorParams(((MemberEvent.MuteTrackFailure) event)
                .error));
            analytics.trackEvent("ZConfPublisher-MuteTrackFailure", toMap(views));
        } else if (event instanceof MemberEvent.UnmuteTrackFailure) {
            CollectionsKt.addAll(views, streamParams(((MemberEvent.UnmuteTrackFailure) event)
                .mediaTrack, null, "track_"));
            CollectionsKt.addAll(views, trackErrorParams(((MemberEvent.UnmuteTrackFailure) event)
                .error));
            analytics.trackEvent("ZConfPublisher-UnmuteTrackFailure", toMap(views));
        } else if (event instanceof MemberEvent.DisconnectCameraAttempt) {
            // The disconnect subtypes use the keys disconnectAudio and disconnectVideo, while the
            // connect subtypes below use connectAudio and connectVideo, so the two directions
            // never share keys.
            PairListHelper.addPair("disconnectAudio", String.valueOf(((MemberEvent.DisconnectCameraAttempt) event)
                .audioEnabled), views);
            PairListHelper.addPair("disconnectVideo", String.valueOf(((MemberEvent.DisconnectCameraAttempt) event)
                .videoEnabled), views);
            analytics.trackEvent("ZConfPublisher-DisconnectCameraAttempt", toMap(views));
        } else if (event instanceof MemberEvent.DisconnectCameraSuccess) {
            PairListHelper.addPair("disconnectAudio", String.valueOf(((MemberEvent.DisconnectCameraSuccess) event)
                .audioEnabled), views);
            PairListHelper.addPair("disconnectVideo", String.valueOf(((MemberEvent.DisconnectCameraSuccess) event)
                .videoEnabled), views);
            analytics.trackEvent("ZConfPublisher-DisconnectCameraSuccess", toMap(views));
        } else if (event instanceof MemberEvent.DisconnectCameraFailure) {
            PairListHelper.addPair("disconnectAudio", String.valueOf(((MemberEvent.DisconnectCameraFailure) event)
                .audioEnabled), views);
            PairListHelper.addPair("disconnectVideo", String.valueOf(((MemberEvent.DisconnectCameraFailure) event)
                .videoEnabled), views);
            // DisconnectCameraFailure and ConnectCameraFailure carry connection errors, read by
            // connectionErrorParams as getCode, getMessage and getTitle.
            CollectionsKt.addAll(views, connectionErrorParams(((MemberEvent.DisconnectCameraFailure) event)
                .error));
            analytics.trackEvent("ZConfPublisher-DisconnectCameraFailure", toMap(views));
        } else if (event instanceof MemberEvent.ConnectCameraAttempt) {
            PairListHelper.addPair("connectAudio", String.valueOf(((MemberEvent.ConnectCameraAttempt) event)
                .audioEnabled), views);
            PairListHelper.addPair("connectVideo", String.valueOf(((MemberEvent.ConnectCameraAttempt) event)
                .videoEnabled), views);
            analytics.trackEvent("ZConfPublisher-ConnectCameraAttempt", toMap(views));
        } else if (event instanceof MemberEvent.ConnectCameraSuccess) {
            PairListHelper.addPair("connectAudio", String.valueOf(((MemberEvent.ConnectCameraSuccess) event)
                .audioEnabled), views);
            PairListHelper.addPair("connectVideo", String.valueOf(((MemberEvent.ConnectCameraSuccess) event)
                .videoEnabled), views);
            analytics.trackEvent("ZConfPublisher-ConnectCameraSuccess", toMap(views));
        } else if (event instanceof MemberEvent.ConnectCameraFailure) {
            PairListHelper.addPair("connectAudio", String.valueOf(((MemberEvent.ConnectCameraFailure) event)
                .audioEnabled), views);
            PairListHelper.addPair("connectVideo", String.valueOf(((MemberEvent.ConnectCameraFailure) event)
                .videoEnabled), views);
            CollectionsKt.addAll(views, connectionErrorParams(((MemberEvent.ConnectCameraFailure) event)
                .error));
            analytics.trackEvent("ZConfPublisher-ConnectCameraFailure", toMap(views));
        } else if (event instanceof MemberEvent.ConnectScreenAttempt) {
            // The screen connect and disconnect subtypes and MemberDisconnected carry only the
            // member pairs.
            analytics.trackEvent("ZConfPublisher-ConnectScreenAttempt", toMap(views));
        } else if (event instanceof MemberEvent.ConnectScreenSuccess) {
            analytics.trackEvent("ZConfPublisher-ConnectScreenSuccess", toMap(views));
        } else if (event instanceof MemberEvent.DisconnectScreenAttempt) {
            analytics.trackEvent("ZConfPublisher-DisconnectScreenAttempt", toMap(views));
        } else if (event instanceof MemberEvent.DisconnectScreenSuccess) {
            analytics.trackEvent("ZConfPublisher-DisconnectScreenSuccess", toMap(views));
        } else if (event instanceof MemberEvent.MemberDisconnected) {
            analytics.trackEvent("ZConfPublisher-MemberDisconnected", toMap(views));
        } else if (event instanceof MemberEvent.ConnectScreenFailure) {
            CollectionsKt.addAll(views, connectionErrorParams(((MemberEvent.ConnectScreenFailure) event)
                .error));
            analytics.trackEvent("ZConfPublisher-ConnectScreenFailure", toMap(views));
        } else if (event instanceof MemberEvent.DisconnectScreenFailure) {
            CollectionsKt.addAll(views, connectionErrorParams(((MemberEvent.DisconnectScreenFailure) event)
                .error));
            analytics.trackEvent("ZConfPublisher-DisconnectScreenFailure", toMap(views));
        } else if (event instanceof MemberEvent.FirstFrameRendered) {
            // This source pair is added after the per-stream source pairs, so it wins in the map.
            // A member whose only stream is a camera but whose frame came from the screen tracks
            // source "screen".
            PairListHelper.addPair("source", sourceName(((MemberEvent.FirstFrameRendered) event)
                .source), views);
            analytics.trackEvent("ZConfPublisher-FirstFrameRendered", toMap(views));
        } else if (event instanceof MemberEvent.FrameResolutionChanged) {
            PairListHelper.addPair("source", sourceName(((MemberEvent.FrameResolutionChanged) event)
                .source), views);
            PairListHelper.addPair("videoWidth", String.valueOf(((MemberEvent.FrameResolutionChanged) event)
                .width), views);
            PairListHelper.addPair("videoHeight", String.valueOf(((MemberEvent.FrameResolutionChanged) event)
                .height), views);
            PairListHelper.addPair("rotation", String.valueOf(((MemberEvent.FrameResolutionChanged) event)
                .rotation), views);
            analytics.trackEvent("ZConfPublisher-FrameResolutionChanged", toMap(views));
        } else if (event instanceof MemberEvent.MediaEvent) {
            // The mediaEvent value is its toString text, recorded next to the track_ pairs.
            CollectionsKt.addAll(views, streamParams(((MemberEvent.MediaEvent) event).mediaTrack,
                null, "track_"));
            PairListHelper.addPair("mediaEvent", ((MemberEvent.MediaEvent) event)
                .mediaEvent.toString(), views);
            analytics.trackEvent("ZConfPublisher-MediaEvent", toMap(views));
        } else if (event instanceof MemberEvent.Fallback) {
            CollectionsKt.addAll(views, streamParams(((MemberEvent.Fallback) event)
                .mediaTrack, null, "track_"));
            PairListHelper.addPair("reason", ((MemberEvent.Fallback) event).reason, views);
            analytics.trackEvent("ZConfPublisher-Fallback", toMap(views));
        } else if (event instanceof MemberEvent.ReconnectionStateChange) {
            // Unlike the subscriber version there is no remote pair. The cause's title and
            // subtitle give cause_message and cause_reason, and each null becomes an empty string.
            PairListHelper.addPair("state", ((MemberEvent.ReconnectionStateChange) event)
                .state.toString(), views);
            PairListHelper.addPair("cause_message", ((MemberEvent.ReconnectionStateChange) event)
                .cause.title() != null ? ((MemberEvent.ReconnectionStateChange) event)
                .cause.title() : "", views);
            PairListHelper.addPair("cause_reason", ((MemberEvent.ReconnectionStateChange) event)
                .cause.subtitle() != null ? ((MemberEvent.ReconnectionStateChange) event)
                .cause.subtitle() : "", views);
            analytics.trackEvent("ZConfPublisher-Reconnection", toMap(views));
        } else if (event instanceof MemberEvent.ConnectionError) {
            // Adds code, cause and message from getCode, getTitle and getMessage, in that order;
            // each null becomes an empty string.
            PairListHelper.addPair("code", ((MemberEvent.ConnectionError) event)
                .error.getCode() != null ? ((MemberEvent.ConnectionError) event)
                .error.getCode().toString() : "", views);
            PairListHelper.addPair("cause", ((MemberEvent.ConnectionError) event)
                .error.getTitle() != null ? ((MemberEvent.ConnectionError) event)
                .error.getTitle() : "", views);
            PairListHelper.addPair("message", ((MemberEvent.ConnectionError) event)
                .error.getMessage() != null ? ((MemberEvent.ConnectionError) event)
                .error.getMessage() : "", views);
            analytics.trackEvent("ZConfPublisher-ConnectionError", toMap(views));
        } else if (event instanceof MemberEvent.VideoCapturerError) {
            // The three device and stream error subtypes each add the failing source and then the
            // same code, cause and message triple, with nulls replaced by empty strings.
            PairListHelper.addPair("source", sourceName(((MemberEvent.VideoCapturerError) event).source), views);
            PairListHelper.addPair("code", ((MemberEvent.VideoCapturerError) event)
                .error.getCode() != null ? ((MemberEvent.VideoCapturerError) event)
                .error.getCode().toString() : "", views);
            PairListHelper.addPair("cause", ((MemberEvent.VideoCapturerError) event)
                .error.getTitle() != null ? ((MemberEvent.VideoCapturerError) event)
                .error.getTitle() : "", views);
            PairListHelper.addPair("message", ((MemberEvent.VideoCapturerError) event)
                .error.getMessage() != null ? ((MemberEvent.VideoCapturerError) event)
                .error.getMessage() : "", views);
            analytics.trackEvent("ZConfPublisher-VideoCapturerErrorEvent", toMap(views));
        } else if (event instanceof MemberEvent.VideoDeviceError) {
            PairListHelper.addPair("source", sourceName(((MemberEvent.VideoDeviceError) event)
                .source), views);
            PairListHelper.addPair("code", ((MemberEvent.VideoDeviceError) event)
                .error.getCode() != null ? ((MemberEvent.VideoDeviceError) event)
                .error.getCode().toString() : "", views);
            PairListHelper.addPair("cause", ((MemberEvent.VideoDeviceError) event)
                .error.getTitle() != null ? ((MemberEvent.VideoDeviceError) event)
                .error.getTitle() : "", views);
            PairListHelper.addPair("message", ((MemberEvent.VideoDeviceError) event)
                .error.getMessage() != null ? ((MemberEvent.VideoDeviceError) event)
                .error.getMessage() : "", views);
            analytics.trackEvent("ZConfPublisher-VideoDeviceErrorEvent", toMap(views));
        } else if (event instanceof MemberEvent.StreamDisconnected) {
            PairListHelper.addPair("source", sourceName(((MemberEvent.StreamDisconnected) event)
                .source), views);
            PairListHelper.addPair("code", ((MemberEvent.StreamDisconnected) event)
                .error.getCode() != null ? ((MemberEvent.StreamDisconnected) event)
                .error.getCode().toString() : "", views);
            PairListHelper.addPair("cause", ((MemberEvent.StreamDisconnected) event)
                .error.getTitle() != null ? ((MemberEvent.StreamDisconnected) event)
                .error.getTitle() : "", views);
            PairListHelper.addPair("message", ((MemberEvent.StreamDisconnected) event)
                .error.getMessage() != null ? ((MemberEvent.StreamDisconnected) event)
                .error.getMessage() : "", views);
            analytics.trackEvent("ZConfPublisher-StreamDisconnected", toMap(views));
        } else {
            // Reached only by a subtype none of the branches names; nothing is tracked or
            // recorded.
            throw new NoWhenBranchMatchedException();
        }

        Pair[] eventMessageParams = views.toArray(new Pair[0]);
        String eventMessage = LinkUtils.toJsonObject(Arrays.copyOf(eventMessageParams,
            eventMessageParams.length)).toString();
        Intrinsics.checkNotNullExpressionValue(eventMessage, "jsonOf(*eventMessagePara…oTypedArray()).toString()");
        // The stored record holds the same pairs the analytics map was built from, in their
        // original order with duplicate keys kept.
        addMonitoringEvent(createEventPayload("PUBLISHER", eventName, eventMessage));
    }

    /**
     * Flattens pairs into a HashMap, so order is lost and a repeated key keeps its last value. The
     * list source camera, source screen becomes {source=screen}.
     */
    public final HashMap<String, String> toMap(List<Pair<String, String>> stream) {
        HashMap<String, String> data = new HashMap<>();
        Iterator it = stream.iterator();
        while (it.hasNext()) {
            Pair element = (Pair) it.next();
            data.put((String) element.getFirst(), (String) element.getSecond());
        }
        return data;
    }

    /**
     * Posts one JSON batch for talkId and returns without waiting, because the request is
     * subscribed on the io scheduler. The Disposable returned by subscribe is not kept, so an
     * upload runs on regardless of later stop calls.
     */
    public final void sendMonitoringEvents(String eventPayload) {
        if (DebugFlags.enabled) {
            try {
                Analytics globalAnalytics = AppGlobals.analytics;
                if (globalAnalytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                }
                globalAnalytics.logDebug(ZConfMonitor.class.getSimpleName() + ":" + System.identityHashCode(this), "sendZConfMonitoringEventsThroughRetrofit() called with: payload = [" + eventPayload + "]");
            } catch (Exception ignored) {
                // Debug logging must never break event upload.
            }
        }
        TalkAccessApi endPointService = this.endPointService;
        String talkId = this.talkId;
        // The string is already JSON from toPayloadString and is only wrapped as the request body.
        RequestBody body = ExtensionUtilsKt.stringToJsonBody(eventPayload);
        // The API version prefix is read at send time and passed as the first path argument with
        // talkId.
        String versionPrefix = ApiUrls.INSTANCE.getVersionPrefix();
        // Completion is ignored; failures are only logged by ErrorLogger.
        endPointService.fetchZconfMonitoring(versionPrefix, talkId, body)
            .subscribeOn(Schedulers.io())
            .subscribe(() -> { }, new ErrorLogger()::invoke);
    }

    /**
     * Flushes the buffer. Any stored disposable is disposed first. Then, while holding the list's
     * lock, the records are sent in batches of ten and the buffer is cleared. For example, 23
     * buffered records give three uploads of 10, 10 and 3. A record added from another thread
     * during the flush waits for the lock and stays buffered for the next stop.
     */
    public final void stop() {
        if (DebugFlags.enabled) {
            try {
                Analytics globalAnalytics = AppGlobals.analytics;
                if (globalAnalytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                }
                globalAnalytics.logDebug(ZConfMonitor.class.getSimpleName() + ":" + System.identityHashCode(this), "stop() called");
            } catch (Exception ignored) {
                // Debug logging must never break stopping.
            }
        }
        Disposable disposable;
        if ((disposable = this.disposable) != null) {
            disposable.dispose();
        }
        // The lock must cover both the chunked walk and the clear, so no record can arrive between
        // sending and clearing and then be dropped unsent.
        synchronized (monitoringEvents) {
        if (!monitoringEvents.isEmpty()) {
            // chunked builds separate lists of up to ten, so clearing the buffer afterwards does
            // not affect the batches already handed to sendMonitoringEvents.
            Iterator mit = CollectionsKt.chunked(monitoringEvents, 10).iterator();
            while (mit.hasNext()) {
                sendMonitoringEvents(toPayloadString((List) mit.next()));
            }
            // The buffer is emptied as soon as every upload has been started. A batch whose
            // request later fails is only logged and is not added back.
            monitoringEvents.clear();
        }
        }
        this.disposable = null;
    }

    /**
     * Wraps the given records, in order, as the array under the single key monitoring, so two
     * records become {"monitoring":[{...},{...}]}. stop never passes an empty list, because
     * chunked yields no empty batch.
     */
    public final String toPayloadString(List<? extends JSONObject> events) {
        JSONArray array = new JSONArray();
        Iterator it = events.iterator();
        while (it.hasNext()) {
            array.put((JSONObject) it.next());
        }
        String string = LinkUtils.toJsonObject(new Pair<>("monitoring", array)).toString();
        Intrinsics.checkNotNullExpressionValue(string, "jsonOf(\"monitoring\" to jsonArray).toString()");
        return string;
    }

    /**
     * Base for media channel events. name becomes the record's eventName. The parameterless kinds
     * are singletons that onSetupComplete compares by equality, so only their INSTANCE is
     * recognized; a separately constructed one fails those checks and makes the handler throw.
     */
    public abstract static class MediaChannelEvent {
        public final String name;

        public MediaChannelEvent(String name) {
            this.name = name;
        }

        public static final class InitAttempt extends MediaChannelEvent {

            public static final MediaChannelEvent.InitAttempt INSTANCE;

            public InitAttempt() {
                super("INIT_ATTEMPT");
            }

            static {
                INSTANCE = new InitAttempt();
            }
        }

        public static final class InitSuccess extends MediaChannelEvent {

            public static final MediaChannelEvent.InitSuccess INSTANCE;

            public InitSuccess() {
                super("INIT_SUCCESS");
            }

            static {
                INSTANCE = new InitSuccess();
            }
        }

        public static final class MediaServerDetermined extends MediaChannelEvent {

            public static final MediaChannelEvent.MediaServerDetermined INSTANCE;

            public MediaServerDetermined() {
                super("MEDIA_SERVER_DETERMINED");
            }

            static {
                INSTANCE = new MediaServerDetermined();
            }
        }

        /**
         * onSetupComplete turns the subscriber into the five pairs of subscriberParams.
         */
        public static final class IncomingStream extends MediaChannelEvent {
            public final MediaTrackSubscriber subscriber;

            public IncomingStream(MediaTrackSubscriber subscriber) {
                super("INCOMING_STREAM");
                Intrinsics.checkNotNullParameter(subscriber, "subscriber");
                this.subscriber = subscriber;
            }
        }

        public static final class MissingPublisherDataForIncomingStream extends MediaChannelEvent {
            public final MediaTrackSubscriber subscriber;

            public MissingPublisherDataForIncomingStream(MediaTrackSubscriber subscriber) {
                super("MISSING_PUBLISHER_DATA_FOR_INCOMING_STREAM");
                Intrinsics.checkNotNullParameter(subscriber, "subscriber");
                this.subscriber = subscriber;
            }
        }

        /**
         * Shares the name INCOMING_STREAM with IncomingStream. onSetupComplete reads stream
         * through streamParams, so it must be non-null, and it records userId as its decimal text.
         */
        public static final class IncomingStreamWithTime extends MediaChannelEvent {
            public final MediaTrack stream;
            public final long userId;

            public IncomingStreamWithTime(MediaTrack stream, long userId) {
                super("INCOMING_STREAM");
                this.stream = stream;
                this.userId = userId;
            }
        }

        public static final class StreamDestroyed extends MediaChannelEvent {
            public final MediaTrackSubscriber subscriber;

            public StreamDestroyed(MediaTrackSubscriber subscriber) {
                super("STREAM_DESTROYED");
                Intrinsics.checkNotNullParameter(subscriber, "subscriber");
                this.subscriber = subscriber;
            }
        }

        public static final class MissingPublisherDataForDestroyedStream extends MediaChannelEvent {
            public final MediaTrackSubscriber subscriber;

            public MissingPublisherDataForDestroyedStream(MediaTrackSubscriber subscriber) {
                super("MISSING_PUBLISHER_DATA_FOR_DESTROYED_STREAM");
                Intrinsics.checkNotNullParameter(subscriber, "subscriber");
                this.subscriber = subscriber;
            }
        }

        /**
         * onSetupComplete stores message as err_name; the name ERROR is also used by
         * RoomState.RoomError, and the record type tells them apart.
         */
        public static final class MediaChannelError extends MediaChannelEvent {
            public final String message;

            public MediaChannelError(String message) {
                super("ERROR");
                this.message = message;
            }
        }
    }

    /**
     * Base for room states recorded by onRoomEvent. As with the channel events, the two
     * parameterless states are recognized only as their INSTANCE singletons.
     */
    public abstract static class RoomState {
        public final String name;

        public RoomState(String name) {
            this.name = name;
        }

        public static final class RoomInitAttempt extends RoomState {

            public static final RoomState.RoomInitAttempt INSTANCE;

            public RoomInitAttempt() {
                super("INIT_ATTEMPT");
            }

            static {
                INSTANCE = new RoomInitAttempt();
            }
        }

        public static final class RoomExited extends RoomState {

            public static final RoomState.RoomExited INSTANCE;

            public RoomExited() {
                super("EXITED");
            }

            static {
                INSTANCE = new RoomExited();
            }
        }

        /**
         * Both texts may be null; onRoomEvent records each null as an empty string.
         */
        public static final class RoomNonFatalError extends RoomState {
            public final String message;
            public final String cause;

            public RoomNonFatalError(String message, String cause) {
                super("NON_FATAL_ERROR");
                this.message = message;
                this.cause = cause;
            }
        }

        /**
         * Recorded exactly like RoomNonFatalError except that the name is ERROR.
         */
        public static final class RoomError extends RoomState {
            public final String message;
            public final String cause;

            public RoomError(String message, String cause) {
                super("ERROR");
                this.message = message;
                this.cause = cause;
            }
        }
    }

    /**
     * Base for video room states recorded by onVideoRoomEvent. The three parameterless states are
     * matched by equality with their INSTANCE, and VideoRoomNonFatalError is the only state that
     * adds pairs.
     */
    public abstract static class VideoRoomState {
        public final String name;

        public VideoRoomState(String name) {
            this.name = name;
        }

        public static final class VideoRoomInitAttempt extends VideoRoomState {

            public static final VideoRoomState.VideoRoomInitAttempt INSTANCE;

            public VideoRoomInitAttempt() {
                super("INIT_ATTEMPT");
            }

            static {
                INSTANCE = new VideoRoomInitAttempt();
            }
        }

        public static final class VideoRoomInitSuccess extends VideoRoomState {

            public static final VideoRoomState.VideoRoomInitSuccess INSTANCE;

            public VideoRoomInitSuccess() {
                super("INIT_SUCCESS");
            }

            static {
                INSTANCE = new VideoRoomInitSuccess();
            }
        }

        public static final class VideoRoomClosed extends VideoRoomState {

            public static final VideoRoomState.VideoRoomClosed INSTANCE;

            public VideoRoomClosed() {
                super("CLOSED");
            }

            static {
                INSTANCE = new VideoRoomClosed();
            }
        }

        /**
         * Both texts may be null; onVideoRoomEvent records each null as an empty string under
         * message and cause.
         */
        public static final class VideoRoomNonFatalError extends VideoRoomState {
            public final String message;
            public final String cause;

            public VideoRoomNonFatalError(String message, String cause) {
                super("NON_FATAL_ERROR");
                this.message = message;
                this.cause = cause;
            }
        }
    }
}
