/*
 * Connects one video conference object (Writer2) to the app's conference state. initVideoConf
 * registers a listener whose callbacks keep three collections: connected member ids, their
 * resolved ConfUserJson, and accepted stream subscribers. The callbacks pass members and streams
 * to ZConfSessionMembers and report each event to monitoring and analytics. Initialization
 * publishes the conference into videoConferenceFlow, attaches it as the audio track, starts
 * streams and marks the session connected; close detaches and releases. An error clears the
 * collections, then either re-runs initVideoConf on the same conference or ends the session. Once
 * confFinished is TRUE, connect and stream events are reported and dropped.
 */
package unnamed;

import com.zoho.showtime.viewer.conf.ConfUserJson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * The collaborators come from the constructor and never change. The mutable state is the three
 * collections declared below, which the listener callbacks fill and empty.
 */
public final class VideoConferenceController {

    public final StorageAccess mediaChannel;
    /**
     * Used for trackEvent calls. Debug and error logging goes through AppGlobals.analytics
     * instead, so these two sinks can differ.
     */
    public final Analytics analytics;
    /**
     * Receives a VideoRoomState or MediaChannelEvent record for each lifecycle and stream
     * callback, including streams that are later ignored for missing publisher data.
     */
    public final ZConfMonitor zConfMonitoring;
    /**
     * Its value may be null. When it is, initialization returns before starting streams and close
     * skips detaching the audio track.
     */
    public final ZConfComponentHolder<ZConfComponent> zConfComponentHolder;
    /**
     * connectionState holds the SessionState. confFinished is compared against Boolean.TRUE, so a
     * null value counts as not finished.
     */
    public final ConfStates confStates;
    /**
     * streamsFlow's current value is scanned for a PublisherData whose streamId is
     * "<memberId>-audio" when a member's ConfUserJson is resolved.
     */
    public final ConfViewHolder confViewHolder;
    /**
     * Receives camera and screen subscribers keyed by SubscriberKeyHelper, and owns
     * memberSubscribers keyed by ConfUserJson.getMemberKey().
     */
    public final ZConfSessionMembers zConfSessionMembers;
    /**
     * Holds the conference from onVideoConferenceInitialized until onVideoConferenceClosed sets it
     * back to null.
     */
    public final MutableStateFlow<Writer2> videoConferenceFlow;
    /**
     * Released at the end of onVideoConferenceClosed.
     */
    public final ZConfPublisher zConfPublisher;

    /**
     * Stream subscribers accepted by onStreamReceived. contains and remove use equals(), so this
     * list is what blocks a duplicate add and an unmatched remove. onError empties it.
     */
    public final ArrayList<RoomSubscriber> subscribers;

    /**
     * Ids of members whose ConfUserJson was resolved. An id is added and removed together with its
     * entry in connectedMemberConfUsers, and both are cleared together in onError.
     */
    public final ArrayList<Long> connectedMemberIds;

    /**
     * ConfUserJson resolved for each id in connectedMemberIds when the member connected.
     */
    private final HashMap<Long, ConfUserJson> connectedMemberConfUsers;

    /**
     * Only stores collaborators and creates empty collections. No conference events arrive until
     * initVideoConf adds the listener.
     */
    public VideoConferenceController(
        StorageAccess mediaChannel, Analytics analytics, ZConfMonitor zConfMonitoring,
        ZConfComponentHolder<ZConfComponent> zConfComponentHolder, ConfStates confStates,
        ConfViewHolder confViewHolder,
        ZConfSessionMembers zConfSessionMembers, MutableStateFlow<Writer2> videoConferenceFlow,
        ZConfPublisher zConfPublisher
    ) {
        this.mediaChannel = mediaChannel;
        this.analytics = analytics;
        this.zConfMonitoring = zConfMonitoring;
        this.zConfComponentHolder = zConfComponentHolder;
        this.confStates = confStates;
        this.confViewHolder = confViewHolder;
        this.zConfSessionMembers = zConfSessionMembers;
        this.videoConferenceFlow = videoConferenceFlow;
        this.zConfPublisher = zConfPublisher;
        this.subscribers = new ArrayList<>();
        this.connectedMemberIds = new ArrayList<>();
        this.connectedMemberConfUsers = new HashMap<>();
    }

    /**
     * Unified-plan lookup of a remote member's ConfUserJson. For member 42 it first looks for
     * stream "42-audio" and returns that entry's confUser unchanged. Otherwise it parses
     * member.getPublisherData() with Moshi and sets mediaClientId to "42". It returns null when
     * neither source gives a user. Parse exceptions leave through sneakyThrow unchanged.
     */
    public static final ConfUserJson resolveRemoteMemberConfUserJson(
        VideoConferenceController videoConferenceController,
        MediaStream2 member) {
        // The whole body is wrapped so checked exceptions from Moshi's fromJson can escape without
        // a throws clause.
        try {
            // Debug logging runs only when DebugFlags.enabled is set. The inner catch keeps a
            // logging failure from stopping the lookup.
            if (DebugFlags.enabled) {
                try {
                    Analytics analytics = AppGlobals.analytics;
                    analytics.logDebug(
                        VideoConferenceController.class.getSimpleName() + ":" + System.identityHashCode(videoConferenceController),
                        "confUserJson() called for Unified plan RemoteMember: " + member.getMemberId()
                    );
                } catch (Exception unused) {
                }
            }
            // The member's audio track carries its ConfUserJson when already known
            PublisherData publisherData = null;
            // The flow value is treated as an Iterable of PublisherData, and each element is cast.
            // The first match stops the scan, so any later duplicate streamId is never seen.
            Iterator<?> iterator = ((Iterable<?>) videoConferenceController.confViewHolder.streamsFlow.getValue()).iterator();
            while (iterator.hasNext()) {
                PublisherData candidate = (PublisherData) iterator.next();
                // Intrinsics.areEqual is a null-safe equals, so a PublisherData with a null
                // streamId never matches. The key is the decimal member id with "-audio" appended.
                if (Intrinsics.areEqual(candidate.streamId, member.getMemberId() + "-audio")) {
                    publisherData = candidate;
                    break;
                }
            }
            // A matching stream whose confUser is null is treated the same as no match and falls
            // through to parsing.
            ConfUserJson confUserJson = publisherData != null ? publisherData.confUser : null;
            if (confUserJson != null) {
                if (DebugFlags.enabled) {
                    try {
                        Analytics analytics2 = AppGlobals.analytics;
                        analytics2.logError(
                            VideoConferenceController.class.getSimpleName() + ":" + System.identityHashCode(videoConferenceController),
                            "confUserJson() called for Unified plan RemoteMember: Found confUserJson from audio track, so returning it: " + confUserJson
                        );
                    } catch (Exception unused2) {
                    }
                }
                // The audio-track user is returned as stored, without overwriting mediaClientId.
                return confUserJson;
            }
            if (DebugFlags.enabled) {
                try {
                    Analytics analytics3 = AppGlobals.analytics;
                    analytics3.logError(
                        VideoConferenceController.class.getSimpleName() + ":" + System.identityHashCode(videoConferenceController),
                        "confUserJson() called for Unified plan RemoteMember: creating confUserJson from publisherData: " + member.getPublisherData()
                    );
                } catch (Exception unused3) {
                }
            }
            // This is the fallback source: the member's own publisher-data JSON string, which may
            // be null.
            String publisherData3 = member.getPublisherData();
            if (publisherData3 != null) {
                // fromJson returns null for a JSON null literal. Malformed input throws, and the
                // outer catch rethrows it.
                ConfUserJson fromJson = MoshiHolder.getMoshi().adapter(ConfUserJson.class).fromJson(publisherData3);
                if (fromJson != null) {
                    // Ties the parsed user to this media member. For example, member id 42 sets
                    // mediaClientId to "42".
                    fromJson.mediaClientId = String.valueOf(member.getMemberId());
                    return fromJson;
                }
            }
            // Null means the member cannot be identified. onMemberConnected then skips recording
            // the member.
            return null;
        } catch (Throwable thrown) {
            // sneakyThrow is declared to return RuntimeException only so this throw statement
            // compiles. It actually throws the original Throwable.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Plan B counterpart of resolveRemoteMemberConfUserJson, keyed by roomMember.getId(). It is
     * called from onStreamReceived and onStreamDropped with the RoomSubscriber. Unlike the unified
     * version, the parse-path log is written only when publisher data exists.
     */
    public static final ConfUserJson resolvePlanBConfUserJson(
        VideoConferenceController videoConferenceController,
        RoomMember roomMember
    ) {
        try {
            if (DebugFlags.enabled) {
                try {
                    Analytics analytics = AppGlobals.analytics;
                    analytics.logDebug(
                        VideoConferenceController.class.getSimpleName() + ":" + System.identityHashCode(videoConferenceController),
                        "confUserJson() called for Plan B Subscriber: " + roomMember.getId()
                    );
                } catch (Exception unused) {
                }
            }
            // The member's audio track carries its ConfUserJson when already known
            PublisherData publisherData2 = null;
            Iterator<?> iterator = ((Iterable<?>) videoConferenceController.confViewHolder.streamsFlow.getValue()).iterator();
            while (iterator.hasNext()) {
                PublisherData candidate = (PublisherData) iterator.next();
                // For id 7 this matches streamId "7-audio". The first match wins.
                if (Intrinsics.areEqual(candidate.streamId, roomMember.getId() + "-audio")) {
                    publisherData2 = candidate;
                    break;
                }
            }
            ConfUserJson confUserJson = publisherData2 != null ? publisherData2.confUser : null;
            if (confUserJson != null) {
                if (DebugFlags.enabled) {
                    try {
                        Analytics analytics2 = AppGlobals.analytics;
                        analytics2.logError(
                            VideoConferenceController.class.getSimpleName() + ":" + System.identityHashCode(videoConferenceController),
                            "confUserJson() called for Plan B Subscriber: Found confUserJson from audio track, so returning it: " + confUserJson
                        );
                    } catch (Exception unused2) {
                    }
                }
                return confUserJson;
            }
            // Reached only when no audio stream supplied a non-null confUser.
            String publisherData3 = roomMember.getPublisherData();
            if (publisherData3 != null) {
                if (DebugFlags.enabled) {
                    try {
                        Analytics analytics3 = AppGlobals.analytics;
                        analytics3.logError(
                            VideoConferenceController.class.getSimpleName() + ":" + System.identityHashCode(videoConferenceController),
                            "confUserJson() called for Plan B Subscriber: creating confUserJson from publisherData: " + publisherData3
                        );
                    } catch (Exception unused3) {
                    }
                }
                // A malformed string throws and is rethrown by the outer catch. A JSON null yields
                // null and ends in the final return.
                ConfUserJson fromJson = MoshiHolder.getMoshi().adapter(ConfUserJson.class).fromJson(publisherData3);
                if (fromJson != null) {
                    // Overwrites any mediaClientId that came from the JSON with the subscriber's
                    // id.
                    fromJson.mediaClientId = String.valueOf(roomMember.getId());
                    return fromJson;
                }
            }
            // Callers treat null as missing publisher data: they report it to monitoring and
            // analytics and leave the stream untracked.
            return null;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Events that arrive after the conference has finished are reported and ignored
    public static final boolean reportMemoryLeakAttempt(VideoConferenceController videoConferenceController) {
        // Returns false while confFinished is null or FALSE. After setSessionError, or any other
        // code sets it TRUE, every check reports the event and returns true.
        if (!Intrinsics.areEqual(videoConferenceController.confStates.confFinished.getValue(), Boolean.TRUE)) {
            return false;
        }
        // The $default form with mask 2 lets the second parameter (the event properties) take its
        // default value.
        Analytics.trackEvent$default(videoConferenceController.analytics, "ZConf-MemoryLeakAttempt", null, 2, null);
        return true;
    }

    // Returns true when the stream must be ignored: members without a positive id or of an unsupported source type
    public static final boolean handleOtherVideoType(
        VideoConferenceController videoConferenceController,
        RoomMember roomMember) {
        // A non-positive id skips the analytics block and returns true, so id 0 is dropped
        // silently. A positive id with a Camera or Screen source returns false and processing
        // continues.
        if (roomMember.getId() > 0) {
            MediaSource2 mediaSource = roomMember.getSource();
            if (!(mediaSource instanceof MediaSource2.MediaSourceUnknown)) {
                return false;
            }
            // The raw source string from the unrecognized type is sent as the "source" property.
            String source = ((MediaSource2.MediaSourceUnknown) mediaSource).source;
            videoConferenceController.analytics.trackEvent("ZConf-IgnoringOtherVideoType", MapsKt.hashMapOf(
                new Pair<>("source", source),
                new Pair<>("userRole", Objects.toString(UserRoleHelper.getRoleFromStream(roomMember), ""))
            ));
            if (DebugFlags.enabled) {
                try {
                    Analytics analytics = AppGlobals.analytics;
                    analytics.logDebug(
                        VideoConferenceController.class.getSimpleName() + ":" + System.identityHashCode(videoConferenceController),
                        "stream of other type with value " + ((MediaSource2.MediaSourceUnknown) mediaSource).source + " is not supported."
                    );
                } catch (Exception unused) {
                }
            }
        }
        // Reached for unknown sources with a positive id, and for every non-positive id.
        return true;
    }

    /**
     * Sets SESSION_ERROR first, then marks the conference finished. After this,
     * reportMemoryLeakAttempt rejects later connect and stream events.
     */
    public static final void setSessionError(VideoConferenceController videoConferenceController) {
        videoConferenceController.confStates.connectionState.setValue(ConfStates.SessionState.SESSION_ERROR);
        videoConferenceController.confStates.confFinished.setValue(Boolean.TRUE);
    }

    /**
     * Each call adds one more listener to videoConference. Only the retry path in onError removes
     * a listener, and it removes the current one before calling this again.
     */
    public final void initVideoConf(final Writer2 videoConference) {
        {
            if (DebugFlags.enabled) {
                try {
                    Analytics analytics = AppGlobals.analytics;
                    analytics.logDebug(
                        VideoConferenceController.class.getSimpleName() + ":" + System.identityHashCode(this),
                        "initVideoConf() called with: videoConference = [" + videoConference + "]"
                    );
                } catch (Exception unused) {
                }
            }
        }

        // Inside the anonymous listener, this refers to the listener. Each callback therefore
        // copies the outer controller into self.
        videoConference.addListener(new VideoConferenceListener() {
            @Override
            public void onNonFatalError(String message, String cause) {
                // Calls the interface's default onNonFatalError, reached from Java through
                // DefaultImpls, before doing this controller's own handling.
                MediaChannelListener.DefaultImpls.onNonFatalError(this, message, cause);

                VideoConferenceController self = VideoConferenceController.this;
                {
                    if (DebugFlags.enabled) {
                        try {
                            Analytics analytics = AppGlobals.analytics;
                            analytics.logDebug(
                                self.getClass().getSimpleName() + ":" + System.identityHashCode(self),
                                "VideoConf onNonFatalError() called with: message = [" + message + "], cause = [" + cause + "]"
                            );
                        } catch (Exception unused) {
                        }
                    }
                }
                // A non-fatal error is only reported. No state or collection changes.
                self.zConfMonitoring.onVideoRoomEvent(new ZConfMonitor.VideoRoomState.VideoRoomNonFatalError(message, cause));

                // A null message or cause becomes "" so the map holds no null values.
                self.analytics.trackEvent("ZConf-VideoConfNonFatalError", MapsKt.hashMapOf(
                    new Pair<>("message", Objects.toString(message, "")),
                    new Pair<>("cause", Objects.toString(cause, ""))
                ));
            }

            @Override
            public void onMemberDisconnected(MediaStream2 member) {
                VideoConferenceController self = VideoConferenceController.this;

                if (DebugFlags.enabled) {
                    try {
                        Analytics analytics = AppGlobals.analytics;
                        analytics.logDebug(
                            self.getClass().getSimpleName() + ":" + System.identityHashCode(self),
                            "onMemberDisconnected() called with: member = [" + member + "]"
                        );
                    } catch (Exception unused) {
                    }
                }

                // Unknown ids are ignored. This also covers members whose ConfUserJson never
                // resolved, because onMemberConnected did not record them.
                if (!self.connectedMemberIds.contains(member.getMemberId())) {
                    if (DebugFlags.enabled) {
                        try {
                            Analytics analytics = AppGlobals.analytics;
                            analytics.logError(
                                self.getClass().getSimpleName() + ":" + System.identityHashCode(self),
                                "onMemberDisconnected() called with not connected member : " + member + ", so ignoring.."
                            );
                        } catch (Exception unused) {
                        }
                    }
                    return;
                }

                // Boxing to Long keeps this a remove-by-value on the list rather than a
                // remove-by-index.
                self.connectedMemberIds.remove(Long.valueOf(member.getMemberId()));
                // The stored ConfUserJson is taken back here, so the member key matches the one
                // used when the member connected.
                ConfUserJson confUserJson = self.connectedMemberConfUsers.remove(Long.valueOf(member.getMemberId()));

                self.analytics.trackEvent(
                    "ZConf-MemberDisconnected",
                    MapsKt.hashMapOf(
                        new Pair<>("userId", String.valueOf(member.getMemberId())),
                        new Pair<>("userRole", Objects.toString(UserRoleHelper.getRoleFromInfo(member), ""))
                    )
                );

                ZConfSessionMembers sessionMembers = self.zConfSessionMembers;
                // Every id in connectedMemberIds has the ConfUserJson recorded when it connected.
                if (DebugFlags.enabled) {
                    try {
                        Analytics analytics = AppGlobals.analytics;
                        analytics.logDebug(
                            ZConfSessionMembers.class.getSimpleName() + ":" + System.identityHashCode(sessionMembers),
                            confUserJson.getDisplayName() + ": onMemberDisConnected() called with: member = [" + member + "], confUserJson = [" + confUserJson + "]"
                        );
                    } catch (Exception unused) {
                    }
                }
                // Removes and disposes the MemberSubscriber created in onMemberConnected. A
                // missing entry is tolerated.
                MemberSubscriber memberSubscriber = sessionMembers.memberSubscribers.remove(confUserJson.getMemberKey());
                if (memberSubscriber != null) {
                    memberSubscriber.dispose();
                }
            }

            @Override
            public void onStreamReceived(RoomSubscriber subscriber) {
                VideoConferenceController self = VideoConferenceController.this;
                {
                    if (DebugFlags.enabled) {
                        try {
                            Analytics analytics = AppGlobals.analytics;
                            analytics.logDebug(
                                self.getClass().getSimpleName() + ":" + System.identityHashCode(self),
                                "ZConfConnected setUpVideoConference onStreamReceived() called with: subscriber = [" + subscriber + "], mediaSource: " + subscriber.getSource()
                            );
                        } catch (Exception unused) {
                        }
                    }
                }

                // When the conference is already finished, the stream is not monitored, resolved
                // or added.
                if (VideoConferenceController.reportMemoryLeakAttempt(self)) {
                    if (DebugFlags.enabled) {
                        try {
                            Analytics analytics = AppGlobals.analytics;
                            analytics.logError(
                                self.getClass().getSimpleName() + ":" + System.identityHashCode(self),
                                "ZConf destroyed when onStreamReceived called"
                            );
                        } catch (Exception unused) {
                        }
                    }
                    return;
                }

                // Non-positive ids and MediaSourceUnknown sources stop here. That is why the
                // unknown-source branches further down only throw.
                if (VideoConferenceController.handleOtherVideoType(self, subscriber)) {
                    return;
                }

                // Reported before the identity lookup, so monitoring sees even streams that are
                // later ignored.
                self.zConfMonitoring.onMediaChannelEvent(new ZConfMonitor.MediaChannelEvent.IncomingStream(subscriber));

                // A RoomSubscriber is passed as the RoomMember, so the lookup key is
                // subscriber.getId().
                ConfUserJson confUserJson = resolvePlanBConfUserJson(self, subscriber);

                // An unresolved stream is not added to subscribers. A later onStreamReceived for
                // the same subscriber tries the lookup again.
                if (confUserJson == null) {
                    if (DebugFlags.enabled) {
                        try {
                            Analytics analytics = AppGlobals.analytics;
                            analytics.logError(
                                self.getClass().getSimpleName() + ":" + System.identityHashCode(self),
                                "ZConfConnected setUpVideoConference onStreamReceived() call ignored for: subscriber = [" + subscriber + "] since publisherData is null"
                            );
                        } catch (Exception unused) {
                        }
                    }

                    self.zConfMonitoring.onMediaChannelEvent(new ZConfMonitor.MediaChannelEvent.MissingPublisherDataForIncomingStream(subscriber));

                    self.analytics.trackEvent("ZConf-MissingPublisherDataForIncomingStream", MapsKt.hashMapOf(
                        new Pair<>("userId", String.valueOf(subscriber.getId())),
                        new Pair<>("userId", String.valueOf(subscriber.getUserId())),
                        new Pair<>("source", subscriber.getSource().toString()),
                        new Pair<>("userRole", Objects.toString(UserRoleHelper.getRoleFromStream(subscriber), ""))
                    ));
                } else {
                    // A duplicate only produces a log and an analytics event. The session members
                    // are not touched again.
                    if (self.subscribers.contains(subscriber)) {
                        if (DebugFlags.enabled) {
                            try {
                                Analytics analytics = AppGlobals.analytics;
                                analytics.logError(
                                    self.getClass().getSimpleName() + ":" + System.identityHashCode(self),
                                    confUserJson.getDisplayName() + ": ZConfConnected addSubscriber already added, so ignoring.. " + SubscriberLogHelper.toLogString(subscriber)
                                );
                            } catch (Exception unused) {
                            }
                        }

                        MediaSource2 source = subscriber.getSource();
                        if (source instanceof MediaSource2.Camera) {
                            Analytics analytics = AppGlobals.analytics;
                            analytics.trackEvent("ZConf-AddCameraSubscriberAlreadyAdded", SubscriberLogHelper.toEventParams(subscriber));
                        } else if (source instanceof MediaSource2.Screen) {
                            Analytics analytics = AppGlobals.analytics;
                            analytics.trackEvent("ZConf-AddScreenSubscriberAlreadyAdded", SubscriberLogHelper.toEventParams(subscriber));
                        } else if (source instanceof MediaSource2.MediaSourceUnknown) {
                            // handleOtherVideoType has already returned for MediaSourceUnknown
                            // sources, so this throw guards that precondition.
                            throw new IllegalStateException("This method shouldn't be called for Other type.");
                        }

                    } else {
                        // The subscriber is recorded before role dispatch. A user with none of the
                        // three roles is still recorded here, but nothing reaches the session
                        // members.
                        self.subscribers.add(subscriber);

                        MediaSource2 source = subscriber.getSource();
                        if (source instanceof MediaSource2.Camera) {
                            Analytics analytics = AppGlobals.analytics;
                            analytics.trackEvent("ZConf-AddCameraSubscriberAdded", SubscriberLogHelper.toEventParams(subscriber));
                        } else if (source instanceof MediaSource2.Screen) {
                            Analytics analytics = AppGlobals.analytics;
                            analytics.trackEvent("ZConf-AddScreenSubscriberAdded", SubscriberLogHelper.toEventParams(subscriber));
                        } else if (source instanceof MediaSource2.MediaSourceUnknown) {
                            throw new IllegalStateException("This method shouldn't be called for Other type.");
                        }

                        if (DebugFlags.enabled) {
                            try {
                                Analytics analytics = AppGlobals.analytics;
                                analytics.logDebug(
                                    self.getClass().getSimpleName() + ":" + System.identityHashCode(self),
                                    confUserJson.getDisplayName() + ": ZConfConnected addSubscriber: " + SubscriberLogHelper.toLogString(subscriber)
                                );
                            } catch (Exception unused) {
                            }
                        }

                        // Roles are tested in this order: presenter, then talk role, then
                        // broadcast user. The first true test decides the handling. Sources here
                        // are compared by equality with the singleton instances, not with
                        // instanceof.
                        if (confUserJson.isPresenter()) {
                            MediaSource2 source2 = subscriber.getSource();
                            if (Intrinsics.areEqual(source2, MediaSource2.Camera.instance)) {
                                self.zConfSessionMembers.addCameraSubscriber(SubscriberKeyHelper.getKey(subscriber), confUserJson);
                            } else if (Intrinsics.areEqual(source2, MediaSource2.Screen.instance)) {
                                self.zConfSessionMembers.addScreenSubscriber(SubscriberKeyHelper.getKey(subscriber), confUserJson);
                            } else if (source2 instanceof MediaSource2.MediaSourceUnknown) {
                                throw new IllegalStateException("This should be handled before this method call.");
                            }
                        } else if (confUserJson.hasTalkRole()) {
                            MediaSource2 source3 = subscriber.getSource();
                            if (Intrinsics.areEqual(source3, MediaSource2.Camera.instance)) {
                                self.zConfSessionMembers.addCameraSubscriber(SubscriberKeyHelper.getKey(subscriber), confUserJson);
                            } else if (Intrinsics.areEqual(source3, MediaSource2.Screen.instance)) {
                                // An attendee with talk role sharing a screen is tracked and then
                                // added like a presenter's screen.
                                self.analytics.trackEvent("ZConf-AttendeeScreenShareReceived", null);
                                self.zConfSessionMembers.addScreenSubscriber(SubscriberKeyHelper.getKey(subscriber), confUserJson);
                            } else if (source3 instanceof MediaSource2.MediaSourceUnknown) {
                                throw new IllegalStateException("This should be handled before this method call.");
                            }
                        } else if (confUserJson.isBroadcastUser()) {
                            // Tracked for every source of a broadcast user, before the source is
                            // checked.
                            self.analytics.trackEvent("ZConf-AttendeeMeScreenShareReceived", null);

                            MediaSource2 source4 = subscriber.getSource();
                            if (Intrinsics.areEqual(source4, MediaSource2.Camera.instance)) {
                                self.zConfSessionMembers.addCameraSubscriber(SubscriberKeyHelper.getKey(subscriber), confUserJson);
                            } else if (Intrinsics.areEqual(source4, MediaSource2.Screen.instance)) {
                                // For a broadcast user, a screen stream is only tracked. No screen
                                // subscriber is added to the session members.
                                self.analytics.trackEvent("ZConf-AttendeeScreenShareReceived", null);
                            } else if (source4 instanceof MediaSource2.MediaSourceUnknown) {
                                throw new IllegalStateException("This should be handled before this method call.");
                            }
                        }
                    }
                }
            }

            @Override
            public void onVideoConferenceClosed() {
                VideoConferenceController self = VideoConferenceController.this;
                {
                    if (DebugFlags.enabled) {
                        try {
                            Analytics analytics = AppGlobals.analytics;
                            analytics.logDebug(
                                self.getClass().getSimpleName() + ":" + System.identityHashCode(self),
                                "ZConfConnected setUpVideoConference onVideoConferenceClosed() called " + System.identityHashCode(self.videoConferenceFlow)
                            );
                        } catch (Exception unused) {
                        }
                    }
                }

                self.zConfMonitoring.onVideoRoomEvent(ZConfMonitor.VideoRoomState.VideoRoomClosed.INSTANCE);

                Analytics.trackEvent$default(self.analytics, "ZConf-VideoConfClosed", null, 2, null);

                // Observers of the flow see null once the conference has closed.
                self.videoConferenceFlow.setValue(null);

                ZConfComponent zConfComponent = self.zConfComponentHolder.value;
                if (zConfComponent != null) {
                    AudioTrackController audioTrackController = zConfComponent.getAudioTrackController();
                    if (audioTrackController != null) {
                        // The track is cleared first, so mute2 or unmute2 below re-apply the
                        // stored muted flag after the conference is gone.
                        audioTrackController.audioTrack = null;
                        if (audioTrackController.muted) {
                            audioTrackController.mute2();
                        } else {
                            audioTrackController.unmute2();
                        }
                    }
                }

                // Session members are cleared before the publisher is released.
                self.zConfSessionMembers.clear();

                self.zConfPublisher.release();
            }

            @Override
            public void onError(MediaChannelErrorInfo error) {
                VideoConferenceController self = VideoConferenceController.this;
                {
                    if (DebugFlags.enabled) {
                        try {
                            Analytics analytics = AppGlobals.analytics;
                            analytics.logDebug(
                                self.getClass().getSimpleName() + ":" + System.identityHashCode(self),
                                "setUpVideoConference onError() called with: errorCode = [" + error + "]"
                            );
                        } catch (Exception unused) {
                        }
                    }
                }

                // A null reason becomes "" for both the monitoring event and the analytics event.
                self.zConfMonitoring.onMediaChannelEvent(new ZConfMonitor.MediaChannelEvent.MediaChannelError(Objects.toString(error.getReason(), "")));

                self.analytics.trackEvent("ZConf-VideoConfError", MapsKt.hashMapOf(new Pair<>("reason", Objects.toString(error.getReason(), ""))));

                // Session members, subscribers and connected members are cleared on every error,
                // before deciding whether to retry.
                self.zConfSessionMembers.clear();
                self.subscribers.clear();
                self.connectedMemberIds.clear();
                self.connectedMemberConfUsers.clear();

                // Retryable errors re-initialize the conference unless the session is already disconnected
                if (error instanceof RetryableMediaChannelError) {
                    // SessionState is an enum, so == compares identity.
                    if (self.confStates.connectionState.getValue() == ConfStates.SessionState.SESSION_DISCONNECTED) {
                        // Reached for a retryable error after a disconnect. setSessionError sets
                        // SESSION_ERROR and confFinished, so no retry happens.
                        setSessionError(self);
                    } else {
                        // Retries run initVideoConf again on the same captured videoConference.
                        // This listener is removed first, so the retry's listener is the only one
                        // on it. This happens only while the session is not SESSION_DISCONNECTED.
                        videoConference.removeListener(this);
                        // A new listener is registered on the same conference. Its
                        // onVideoConferenceInitialized performs the connect steps again.
                        self.initVideoConf(videoConference);
                    }
                } else {
                    // Every non-retryable error ends the session.
                    setSessionError(self);
                }
            }

            @Override
            public void onVideoConferenceInitialized() {
                VideoConferenceController self = VideoConferenceController.this;
                {
                    if (DebugFlags.enabled) {
                        try {
                            Analytics analytics = AppGlobals.analytics;
                            analytics.logDebug(
                                self.getClass().getSimpleName() + ":" + System.identityHashCode(self),
                                "ZConfConnected setUpVideoConference onVideoConferenceInitialized() called: " + System.identityHashCode(self.videoConferenceFlow) + ": " + videoConference
                            );
                        } catch (Exception unused) {
                        }
                    }
                }

                self.zConfMonitoring.onVideoRoomEvent(ZConfMonitor.VideoRoomState.VideoRoomInitSuccess.INSTANCE);

                self.analytics.trackEvent("ZConf-InitVideoConfSuccess", null);

                // Set before the component check, so the flow holds the conference even when no
                // component exists.
                self.videoConferenceFlow.setValue(videoConference);

                ZConfComponent zConfComponent = self.zConfComponentHolder.value;
                // Without a component, connectionState is not moved to SESSION_CONNECTED.
                if (zConfComponent == null) {
                    return;
                }
                AudioTrackController audioTrackController = zConfComponent.getAudioTrackController();
                // The conference itself serves as the audio track. Calling mute2 or unmute2 next
                // applies the stored muted flag to it.
                audioTrackController.audioTrack = videoConference;
                if (audioTrackController.muted) {
                    audioTrackController.mute2();
                } else {
                    audioTrackController.unmute2();
                }

                if (VideoConferenceController.reportMemoryLeakAttempt(self)) {
                    return;
                }

                // Clears leftover session members, for example from before a retry, before the new
                // session is prepared.
                self.zConfSessionMembers.clear();

                // These run in this order: prepare the session, start the streams, then resume
                // them.
                zConfComponent.prepareSession();
                zConfComponent.startStreams();
                zConfComponent.resumeStreams();

                // SESSION_CONNECTED is set last, only after the component has started and resumed
                // the streams.
                self.confStates.connectionState.setValue(ConfStates.SessionState.SESSION_CONNECTED);
            }

            @Override
            public void onMemberConnected(MediaStream2 member) {
                VideoConferenceController self = VideoConferenceController.this;
                {
                    if (DebugFlags.enabled) {
                        try {
                            Analytics analytics = AppGlobals.analytics;
                            analytics.logDebug(
                                self.getClass().getSimpleName() + ":" + System.identityHashCode(self),
                                "onMemberConnected() called with: member = [" + member + "]"
                            );
                        } catch (Exception unused) {
                        }
                    }
                }

                if (VideoConferenceController.reportMemoryLeakAttempt(self)) {
                    if (DebugFlags.enabled) {
                        try {
                            Analytics analytics = AppGlobals.analytics;
                            analytics.logError(
                                self.getClass().getSimpleName() + ":" + System.identityHashCode(self),
                                "ZConf destroyed when onMemberConnected called"
                            );
                        } catch (Exception unused) {
                        }
                    }
                    return;
                }

                // A repeated connect for an id already recorded is ignored. This keeps a second
                // MemberSubscriber from being built.
                if (self.connectedMemberIds.contains(member.getMemberId())) {
                    if (DebugFlags.enabled) {
                        try {
                            Analytics analytics = AppGlobals.analytics;
                            analytics.logError(
                                self.getClass().getSimpleName() + ":" + System.identityHashCode(self),
                                "onMemberConnected() called with already connected member : " + member + ", so ignoring.."
                            );
                        } catch (Exception unused) {
                        }
                    }
                    return;
                }

                // Tracked before resolution, so members that cannot be identified are still
                // counted on each attempt.
                self.analytics.trackEvent("ZConf-MemberConnected", MapsKt.hashMapOf(
                    new Pair<>("userId", String.valueOf(member.getMemberId())),
                    new Pair<>("userRole", Objects.toString(UserRoleHelper.getRoleFromInfo(member), ""))
                ));

                ZConfSessionMembers sessionMembers = self.zConfSessionMembers;
                // A member whose ConfUserJson cannot be resolved yet is not recorded as connected,
                // so a later connect for the same member is handled.
                ConfUserJson confUserJson = resolveRemoteMemberConfUserJson(self, member);
                // The id is not stored, which is what lets a later connect for the same member be
                // handled.
                if (confUserJson == null) {
                    return;
                }
                // The id and its ConfUserJson are stored together. onMemberDisconnected relies on
                // both being present.
                self.connectedMemberIds.add(Long.valueOf(member.getMemberId()));
                self.connectedMemberConfUsers.put(Long.valueOf(member.getMemberId()), confUserJson);
                if (DebugFlags.enabled) {
                    try {
                        Analytics analytics = AppGlobals.analytics;
                        analytics.logDebug(
                            ZConfSessionMembers.class.getSimpleName() + ":" + System.identityHashCode(sessionMembers),
                            confUserJson.getDisplayName() + ": onMemberConnected() called with: member = [" + member + "], confUserJson = [" + confUserJson + "]"
                        );
                    } catch (Exception unused) {
                    }
                }
                Object component = sessionMembers.componentHolder.value;
                // Intrinsics.checkNotNull throws NullPointerException if the component is gone. By
                // this point the member's id is already recorded.
                Intrinsics.checkNotNull(component);
                ZConfComponent zConfComponent = (ZConfComponent) component;
                // The feed controller is built from the ConfUserJson and the stream that the
                // component's resolver finds for this member.
                VideoFeedController videoFeedController = zConfComponent.getVideoFeedControllerFactory()
                    .createVideoFeedController(confUserJson, zConfComponent.getRemoteStreamResolver().resolve(member), true);
                // The callbacks share the session members' scope and listener, and wrap the member
                // in a RemoteMemberHandle.
                RemoteMemberCallbacks callbacks = new RemoteMemberCallbacks(sessionMembers.scope, confUserJson, new RemoteMemberHandle(member), sessionMembers.listener);
                // Stored under the member key, the same key onMemberDisconnected uses to find and
                // dispose the subscriber.
                sessionMembers.memberSubscribers.put(
                    confUserJson.getMemberKey(),
                    zConfComponent.getMemberSubscriberFactory().createMemberSubscriber(member, confUserJson, videoFeedController, callbacks)
                );
            }

            @Override
            public void onStreamDropped(RoomSubscriber subscriber) {
                VideoConferenceController self = VideoConferenceController.this;
                {
                    if (DebugFlags.enabled) {
                        try {
                            Analytics analytics = AppGlobals.analytics;
                            analytics.logDebug(
                                self.getClass().getSimpleName() + ":" + System.identityHashCode(self),
                                "ZConfConnected setUpVideoConference onStreamDropped() called with: subscriber = [" + subscriber + "], mediaSource: " + subscriber.getSource()
                            );
                        } catch (Exception unused) {
                        }
                    }
                }

                // After the conference has finished, dropped streams are ignored without logging.
                if (VideoConferenceController.reportMemoryLeakAttempt(self)) {
                    return;
                }

                if (VideoConferenceController.handleOtherVideoType(self, subscriber)) {
                    return;
                }

                // Reported before the identity lookup, so monitoring also sees drops that are
                // later ignored.
                self.zConfMonitoring.onMediaChannelEvent(new ZConfMonitor.MediaChannelEvent.StreamDestroyed(subscriber));

                ConfUserJson confUserJson = resolvePlanBConfUserJson(self, subscriber);

                // Without a resolvable ConfUserJson the subscriber stays in the subscribers list,
                // if it was there.
                if (confUserJson == null) {
                    if (DebugFlags.enabled) {
                        try {
                            Analytics analytics = AppGlobals.analytics;
                            analytics.logError(
                                self.getClass().getSimpleName() + ":" + System.identityHashCode(self),
                                "ZConfConnected setUpVideoConference onStreamDropped() call ignored for: subscriber = [" + subscriber + "] since publisherData is null"
                            );
                        } catch (Exception unused) {
                        }
                    }

                    self.zConfMonitoring.onMediaChannelEvent(new ZConfMonitor.MediaChannelEvent.MissingPublisherDataForDestroyedStream(subscriber));

                    self.analytics.trackEvent("ZConf-MissingPublisherDataForDestroyedStream", MapsKt.hashMapOf(
                        new Pair<>("userId", String.valueOf(subscriber.getId())),
                        new Pair<>("userId", String.valueOf(subscriber.getUserId())),
                        new Pair<>("source", subscriber.getSource().toString()),
                        new Pair<>("userRole", Objects.toString(UserRoleHelper.getRoleFromStream(subscriber), ""))
                    ));
                } else {

                    // Only subscribers accepted earlier are removed from the session members. Any
                    // other drop produces only a "NotPresent" event.
                    if (self.subscribers.contains(subscriber)) {
                        self.subscribers.remove(subscriber);

                        MediaSource2 source = subscriber.getSource();
                        if (source instanceof MediaSource2.Camera) {
                            Analytics analytics = AppGlobals.analytics;
                            analytics.trackEvent("ZConf-RemoveCameraSubscriberRemoved", SubscriberLogHelper.toEventParams(subscriber));
                        } else if (source instanceof MediaSource2.Screen) {
                            Analytics analytics = AppGlobals.analytics;
                            analytics.trackEvent("ZConf-RemoveScreenSubscriberRemoved", SubscriberLogHelper.toEventParams(subscriber));
                        } else if (source instanceof MediaSource2.MediaSourceUnknown) {
                            throw new IllegalStateException("This method shouldn't be called for Other type.");
                        }

                        if (DebugFlags.enabled) {
                            try {
                                Analytics analytics = AppGlobals.analytics;
                                analytics.logDebug(
                                    self.getClass().getSimpleName() + ":" + System.identityHashCode(self),
                                    confUserJson.getDisplayName() + ": ZConfConnected removeSubscriber  " + SubscriberLogHelper.toLogString(subscriber)
                                );
                            } catch (Exception unused) {
                            }
                        }

                        // Uses the same role order as the add path. Here, unlike the add path, a
                        // broadcast user's screen subscriber is also removed.
                        if (confUserJson.isPresenter()) {
                            MediaSource2 source2 = subscriber.getSource();
                            if (Intrinsics.areEqual(source2, MediaSource2.Camera.instance)) {
                                self.zConfSessionMembers.removeCameraSubscriber(SubscriberKeyHelper.getKey(subscriber), confUserJson);
                            } else if (Intrinsics.areEqual(source2, MediaSource2.Screen.instance)) {
                                self.zConfSessionMembers.removeScreenSubscriber(SubscriberKeyHelper.getKey(subscriber), confUserJson);
                            } else if (source2 instanceof MediaSource2.MediaSourceUnknown) {
                                throw new IllegalStateException("This should be handled before this method call.");
                            }
                        } else if (confUserJson.hasTalkRole()) {
                            MediaSource2 source3 = subscriber.getSource();
                            if (Intrinsics.areEqual(source3, MediaSource2.Camera.instance)) {
                                self.zConfSessionMembers.removeCameraSubscriber(SubscriberKeyHelper.getKey(subscriber), confUserJson);
                            } else if (Intrinsics.areEqual(source3, MediaSource2.Screen.instance)) {
                                self.zConfSessionMembers.removeScreenSubscriber(SubscriberKeyHelper.getKey(subscriber), confUserJson);
                            } else if (source3 instanceof MediaSource2.MediaSourceUnknown) {
                                throw new IllegalStateException("This should be handled before this method call.");
                            }
                        } else if (confUserJson.isBroadcastUser()) {
                            MediaSource2 source4 = subscriber.getSource();
                            if (Intrinsics.areEqual(source4, MediaSource2.Camera.instance)) {
                                self.zConfSessionMembers.removeCameraSubscriber(SubscriberKeyHelper.getKey(subscriber), confUserJson);
                            } else if (Intrinsics.areEqual(source4, MediaSource2.Screen.instance)) {
                                self.zConfSessionMembers.removeScreenSubscriber(SubscriberKeyHelper.getKey(subscriber), confUserJson);
                            } else if (source4 instanceof MediaSource2.MediaSourceUnknown) {
                                throw new IllegalStateException("This should be handled before this method call.");
                            }
                        }
                    } else {
                        // Reached for drops of streams never accepted, such as a stream whose
                        // publisher data was missing when it arrived.
                        if (DebugFlags.enabled) {
                            try {
                                Analytics analytics = AppGlobals.analytics;
                                analytics.logError(
                                    self.getClass().getSimpleName() + ":" + System.identityHashCode(self),
                                    confUserJson.getDisplayName() + ": ZConfConnected removeSubscriber not added previously, so ignoring.. " + SubscriberLogHelper.toLogString(subscriber)
                                );
                            } catch (Exception unused) {
                            }
                        }

                        MediaSource2 source = subscriber.getSource();
                        if (source instanceof MediaSource2.Camera) {
                            Analytics analytics = AppGlobals.analytics;
                            analytics.trackEvent("ZConf-RemoveCameraSubscriberNotPresent", SubscriberLogHelper.toEventParams(subscriber));
                        } else if (source instanceof MediaSource2.Screen) {
                            Analytics analytics = AppGlobals.analytics;
                            analytics.trackEvent("ZConf-RemoveScreenSubscriberNotPresent", SubscriberLogHelper.toEventParams(subscriber));
                        } else if (source instanceof MediaSource2.MediaSourceUnknown) {
                            throw new IllegalStateException("This method shouldn't be called for Other type.");
                        }
                    }
                }
            }
        });
    }

    // Rethrows checked exceptions (such as those from JSON parsing) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of type erasure, the cast to T does nothing at run time. The compiler infers T
        // as RuntimeException at each call site, so the original checked Throwable is thrown
        // unchanged.
        throw (T) thrown;
    }
}
