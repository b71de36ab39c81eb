/*
 * Keeps one AudioBridgeMember per room id in a lazily built, insertion-ordered map, and ties each
 * new member's subscriptions to the shared mediator. getOrCreateStream creates a member the first
 * time a room is requested, sets its ids and audio values, and subscribes it to the streamEvents
 * subject through a MemberEventSelector made for that member. addDisposable collects subscriptions
 * in a composite that is recreated once it has been disposed. observeHandle uses addDisposable to
 * hold the plugin stream it opens for a positive handle id. A flags bitmask, with 2048 as the
 * audio bit, records state that subclasses and callers can test.
 */
package unnamed;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.subjects.PublishSubject;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public abstract class AudioStreamController implements AudioBridgeOutput {
    public final SessionHost mediator;

    public boolean closed;
    /**
     * Null until the first addDisposable call, and replaced there whenever the current composite
     * has already been disposed.
     */
    public CompositeDisposable audioBridgeCompositeDisposable;

    /**
     * Starts at -1. observeHandle overwrites it, and opens a plugin stream only for values above
     * zero.
     */
    public long handleId;

    public boolean enabled;

    public AudioBridgeMember audioStream;

    /**
     * Holds a LinkedHashMap from StreamsMapFactory, created on the first getStreamsMap call and
     * keyed by room id.
     */
    public final Lazy streamsMap;
    public final PublishSubject<AudioBridgeMember> pendingStreams;
    public final PublishSubject<Pair<Long, AudioStateParams>> streamEvents;
    /**
     * 2048 is 1 << 11, a single bit in flags that hasAudioFlag tests.
     */
    public final int audioFlag;

    public int flags;
    /**
     * Starts at -1 and is returned unchanged by getLastEventTime.
     */
    public long lastEventTime;

    public abstract boolean isReady();

    public AudioStreamController(SessionHost mediator) {
        Intrinsics.checkNotNullParameter(mediator, "mediator");
        this.mediator = mediator;
        this.streamsMap = LazyKt.lazy(StreamsMapFactory.FACTORY);
        this.audioFlag = 2048;
        this.lastEventTime = -1;
        this.enabled = true;
        this.pendingStreams = PublishSubject.create();
        this.streamEvents = PublishSubject.create();
        this.handleId = -1;
    }

    public final void addDisposable(Disposable disposable) {
        Intrinsics.checkNotNullParameter(disposable, "disposable");
        // The disposable is tied to the mediator before it joins the composite, so it is tracked
        // in both places.
        ZcExtensionsKt.attachToMediator(disposable, this.mediator);
        CompositeDisposable currentDisposable = this.audioBridgeCompositeDisposable;
        // Adding to a disposed CompositeDisposable would dispose the new item at once, so a fresh
        // composite is made first.
        if (currentDisposable == null || currentDisposable.isDisposed()) {
            this.audioBridgeCompositeDisposable = new CompositeDisposable();
        }

        CompositeDisposable currentDisposable2 = this.audioBridgeCompositeDisposable;
        if (currentDisposable2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("audioBridgeCompositeDisposable");
            throw null;
        } else {
            currentDisposable2.add(disposable);
        }
    }

    /**
     * Looks up by roomId only, so for an existing member the userId, isListener, roomEvents and
     * connectionId arguments are ignored. The method is synchronized so that two threads asking
     * for the same room get one member.
     */
    public final synchronized AudioBridgeMember getOrCreateStream(long roomId, long userId, boolean isListener, boolean roomEvents, String connectionId) {
        AudioBridgeMember stream = this.getStreamsMap().get(roomId);
        if (stream == null) {
            stream = new AudioBridgeMember(this.mediator, this);
            stream.setMemberIds(roomId, userId);

            // A null connectionId leaves the member's sessionId as AudioBridgeMember set it.
            if (connectionId != null) {
                stream.sessionId = connectionId;
            }

            stream.audio = isListener;
            stream.publisherAudio = roomEvents;
            stream.notifyAudioState();

            // hide() hands out the subject as a plain Observable, and the filter passes on only
            // the events that MemberEventSelector accepts for this member.
            Observable<Pair<Long, AudioStateParams>> hiddenEvents = this.streamEvents.hide();
            Observable<Pair<Long, AudioStateParams>> memberEvents = hiddenEvents.filter(new MemberEventSelector(stream));
            ZcExtensionsKt.attachToMediator(
                    ZcExtensionsKt.subscribeLogged(memberEvents, new MemberEventObserver(stream)),
                    stream.mediator);
            // The member is stored only after its subscription is in place, and nothing in this
            // class removes it again.
            this.getStreamsMap().put(roomId, stream);
        }

        return stream;
    }

    public final void onMediaError(RoomEvent mediaEvent, String text) {
        Intrinsics.checkNotNullParameter(mediaEvent, "mediaEvent");
        Intrinsics.checkNotNullParameter(text, "text");
        mediator.getRepository();
    }

    public final void observeHandle(long handleId) {
        this.handleId = handleId;
        // The id is stored even when it is zero or negative. Each call with a positive id adds one
        // more subscription, using the id as decimal text: 42 gives the preference key "42" and
        // the tag "AudioStreamController-HandleId-42".
        if (handleId > 0L) {
            this.addDisposable(ZcExtensionsKt.createPluginStream(this.mediator.getPreferences().observe(String.valueOf(this.handleId)),
                    PluginType.AUDIOBRIDGE,
                    Boolean.TRUE,
                    2,
                    this.handleId,
                    new AudioPluginMessageHandler(this),
                    "AudioStreamController-HandleId-" + this.handleId,
                    new AudioPluginErrorHandler(this),
                    new AudioPluginStateHandler(this)));
        }
    }

    public final Map<Long, AudioBridgeMember> getStreamsMap() {
        return (Map) this.streamsMap.getValue();
    }

    @Override
    public final long getHandleId() {
        return this.handleId;
    }

    @Override
    public final long getLastEventTime() {
        return this.lastEventTime;
    }

    public final void addFlag(int flag) {
        // OR-ing is idempotent, so adding a flag that is already set changes nothing.
        this.flags = flag | this.flags;
    }

    public final boolean hasFlag(int flag) {
        // True only when every bit of flag is set. With flags 2048|1, hasFlag(2049) is true and
        // hasFlag(3) is false, and hasFlag(0) is always true.
        return (this.flags & flag) == flag;
    }

    public final boolean hasAudioFlag() {
        return this.hasFlag(this.audioFlag);
    }
}
