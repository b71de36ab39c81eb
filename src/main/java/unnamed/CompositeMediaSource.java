package unnamed;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.Timeline;

import android.os.Handler;

import java.io.IOException;
import java.util.HashMap;
import java.util.Objects;

/**
 * A composite {@link MediaSourceApi} consisting of multiple child sources.
 *
 * @param <T> The type of the id used to identify child sources.
 */
public abstract class CompositeMediaSource<T> extends MediaSourceBase {

    /**
     * Child records keyed by preparation id. An id can appear only once until
     * releaseSourceInternal clears the map.
     */
    public final HashMap<T, ChildSourceRecord<T>> childSources;
    /**
     * Must be set before prepareChildSource, which requires it to be non-null when it registers
     * the child listeners.
     */
    public Handler handler;
    /**
     * Passed unchanged to every child's prepareSource.
     */
    public TransitionListener2 transferListener;

    public CompositeMediaSource() {
        childSources = new HashMap<>();
    }

    @Override
    public void onEnabled() {
        // Each child is enabled and disabled with its own caller, the same one used to prepare it.
        for (ChildSourceRecord<T> childSource : childSources.values()) {
            childSource.mediaSource.enable(childSource.caller);
        }
    }

    @Override
    public void onDisabled() {
        for (ChildSourceRecord<T> childSource : childSources.values()) {
            childSource.mediaSource.disable(childSource.caller);
        }
    }

    @Override
    public void maybeThrowSourceInfoRefreshError() throws IOException {
        // Throws the first child error found; later children are not checked in that call.
        for (ChildSourceRecord<T> childSource : childSources.values()) {
            childSource.mediaSource.maybeThrowSourceInfoRefreshError();
        }
    }

    /**
     * Undoes prepareChildSource for every child: it releases the child with its caller, then
     * detaches the forwarding listener from both event streams.
     */
    @Override
    public void releaseSourceInternal() {
        for (ChildSourceRecord<T> childSource : childSources.values()) {
            childSource.mediaSource.releaseSource(childSource.caller);
            childSource.mediaSource.removeEventListener(childSource.listener);
            childSource.mediaSource.removeDrmEventListener(childSource.listener);
        }
        // Emptying the map lets previously used ids be prepared again.
        childSources.clear();
    }

    /**
     * Called when the source info of a child source has been refreshed.
     *
     * @param id The unique id used to prepare the child source.
     * @param timeline The timeline of the child source.
     */
    public abstract void onChildSourceInfoRefreshed(Object id, Timeline timeline);

    /**
     * Returns the {@link MediaSourceApi.MediaPeriodId} of the composite source corresponding to a
     * {@link MediaSourceApi.MediaPeriodId} of the child source with the given {@code id}.
     *
     * @param id The unique id used to prepare the child source.
     * @param mediaPeriodId A {@link MediaSourceApi.MediaPeriodId} of the child source.
     * @return The corresponding {@link MediaSourceApi.MediaPeriodId} of the composite source, or
     *     null if the event should be ignored.
     */
    public abstract MediaSourceApi.MediaPeriodId getMediaPeriodIdForChild(T id, MediaSourceApi.MediaPeriodId mediaPeriodId);

    /**
     * Returns the window index of the composite source for a window index of the child source.
     *
     * <p>By default, this method returns the same window index and ignores the child source id.
     *
     * @param id The unique id used to prepare the child source.
     * @param windowIndex The child window index.
     * @return The corresponding window index of the composite source.
     */
    public int getWindowIndexForChild(T id, int windowIndex) {
        // Identity mapping: child window 3 is reported as composite window 3. Override this when
        // child windows sit at an offset in the composite timeline.
        return windowIndex;
    }

    /**
     * Prepares a child source.
     *
     * <p>Each id may be used only once until the child sources are released.
     *
     * @param id A unique id to identify the child source preparation.
     * @param mediaSource The child {@link MediaSourceApi} to prepare.
     */
    public final void prepareChildSource(T id, MediaSourceApi mediaSource) {
        // A duplicate id fails this argument check before anything is registered.
        Assertions.checkArgument(!childSources.containsKey(id));
        // The caller and listener are created per id, so events can be attributed to this child.
        ChildSourceCaller caller = new ChildSourceCaller(this, id);
        ForwardingChildListener listener = new ForwardingChildListener(id);
        // The record is stored before preparation, so the enable, disable and release loops cover
        // this child from the start.
        childSources.put(id, new ChildSourceRecord<>(mediaSource, caller, listener));
        mediaSource.addEventListener(Objects.requireNonNull(handler), listener);
        mediaSource.addDrmEventListener(Objects.requireNonNull(handler), listener);
        // playerId must already be set because it is passed on to the child.
        Assertions.checkNotNull(playerId);
        mediaSource.prepareSource(caller, transferListener, playerId);
        // If the composite has no enabled callers, the child is disabled right after preparation.
        // onEnabled enables it again later.
        if (enabledCallers.isEmpty()) {
            mediaSource.disable(caller);
        }
    }

    /**
     * Keeps what releaseSourceInternal needs to undo a child's preparation: the source, its caller
     * and its listener.
     */
    public static final class ChildSourceRecord<T> {

        public final MediaSourceApi mediaSource;
        public final MediaSourceApi.Caller caller;
        public final CompositeMediaSource<T>.ForwardingChildListener listener;

        public ChildSourceRecord(
                MediaSourceApi mediaSource,
                MediaSourceApi.Caller caller,
                CompositeMediaSource<T>.ForwardingChildListener listener) {
            this.mediaSource = mediaSource;
            this.caller = caller;
            this.listener = listener;
        }
    }

    /**
     * Receives one child's media and DRM events and re-dispatches them, with the window index and
     * period id mapped into the composite's space.
     */
    public final class ForwardingChildListener
            implements SourceEventListener, DrmEventListener {

        public final T childId;

        public SourceEventListener.EventDispatcher eventDispatcher;
        public DrmEventListener.DrmEventDispatcher drmEventDispatcher;

        public ForwardingChildListener(T childId) {
            // The initial dispatchers target window 0 with no period. updateChildDispatchers
            // replaces them on the first event that maps elsewhere.
            eventDispatcher = CompositeMediaSource.this.mediaSourceEventDispatcher.withParameters(0, null, 0L);
            drmEventDispatcher = CompositeMediaSource.this.drmSessionEventDispatcher.withParameters(0, null);
            this.childId = childId;
        }

        @Override
        public final void onDownstreamFormatChanged(int
                windowIndex, MediaSourceApi.MediaPeriodId mediaPeriodId, LoadData mediaLoadData) {
            // Events whose period has no composite counterpart are dropped. The same gate applies
            // to every callback below.
            if (updateChildDispatchers(windowIndex, mediaPeriodId)) {
                eventDispatcher.downstreamFormatChanged(adjustMediaLoadData(mediaLoadData));
            }
        }

        @Override
        public final void onUpstreamDiscarded(int windowIndex, MediaSourceApi.MediaPeriodId mediaPeriodId, LoadData mediaLoadData) {
            if (updateChildDispatchers(windowIndex, mediaPeriodId)) {
                eventDispatcher.upstreamDiscarded(adjustMediaLoadData(mediaLoadData));
            }
        }

        @Override
        public final void onLoadStarted(
                int windowIndex,
                MediaSourceApi.MediaPeriodId mediaPeriodId,
                LoadInfo loadEventInfo,
                LoadData mediaLoadData) {
            if (updateChildDispatchers(windowIndex, mediaPeriodId)) {
                eventDispatcher.loadStarted(loadEventInfo, adjustMediaLoadData(mediaLoadData));
            }
        }

        @Override
        public final void onLoadCompleted(
                int windowIndex,
                MediaSourceApi.MediaPeriodId mediaPeriodId,
                LoadInfo loadEventInfo,
                LoadData mediaLoadData) {
            if (updateChildDispatchers(windowIndex, mediaPeriodId)) {
                eventDispatcher.loadCompleted(loadEventInfo, adjustMediaLoadData(mediaLoadData));
            }
        }

        @Override
        public final void onLoadCanceled(
                int windowIndex,
                MediaSourceApi.MediaPeriodId mediaPeriodId,
                LoadInfo loadEventInfo,
                LoadData mediaLoadData) {
            if (updateChildDispatchers(windowIndex, mediaPeriodId)) {
                eventDispatcher.loadCanceled(loadEventInfo, adjustMediaLoadData(mediaLoadData));
            }
        }

        @Override
        public final void onLoadError(
                int windowIndex,
                MediaSourceApi.MediaPeriodId mediaPeriodId,
                LoadInfo loadEventInfo,
                LoadData mediaLoadData,
                IOException error,
                boolean wasCanceled) {
            if (updateChildDispatchers(windowIndex, mediaPeriodId)) {
                eventDispatcher.loadError(
                        loadEventInfo, adjustMediaLoadData(mediaLoadData), error, wasCanceled);
            }
        }

        @Override
        public final void onDrmSessionAcquired(int windowIndex, MediaSourceApi.MediaPeriodId mediaPeriodId) {
            if (updateChildDispatchers(windowIndex, mediaPeriodId)) {
                drmEventDispatcher.drmSessionAcquired();
            }
        }

        @Override
        public final void onDrmKeysLoaded(int windowIndex, MediaSourceApi.MediaPeriodId mediaPeriodId) {
            if (updateChildDispatchers(windowIndex, mediaPeriodId)) {
                drmEventDispatcher.drmKeysLoaded();
            }
        }

        @Override
        public final void onDrmSessionManagerError(
                int
                        windowIndex, MediaSourceApi.MediaPeriodId mediaPeriodId, Exception error) {
            if (updateChildDispatchers(windowIndex, mediaPeriodId)) {
                drmEventDispatcher.drmSessionManagerError(error);
            }
        }

        @Override
        public final void onDrmKeysRestored(int windowIndex, MediaSourceApi.MediaPeriodId mediaPeriodId) {
            if (updateChildDispatchers(windowIndex, mediaPeriodId)) {
                drmEventDispatcher.drmKeysRestored();
            }
        }

        @Override
        public final void onDrmKeysRemoved(int windowIndex, MediaSourceApi.MediaPeriodId mediaPeriodId) {
            if (updateChildDispatchers(windowIndex, mediaPeriodId)) {
                drmEventDispatcher.drmKeysRemoved();
            }
        }

        @Override
        public final void onDrmSessionReleased(int windowIndex, MediaSourceApi.MediaPeriodId mediaPeriodId, int i) {
            if (updateChildDispatchers(windowIndex, mediaPeriodId)) {
                drmEventDispatcher.drmSessionReleased(i);
            }
        }

        /**
         * Nothing is forwarded for this callback.
         */
        @Override
        public final void onIgnoredEvent() {}

        /**
         * Updates the event dispatchers for the specified child.
         *
         * @param childWindowIndex The child window index.
         * @param childMediaPeriodId The child {@link MediaSourceApi.MediaPeriodId}, or {@code null}.
         * @return Whether the event should be forwarded.
         */
        public final boolean updateChildDispatchers(
                int childWindowIndex, MediaSourceApi.MediaPeriodId childMediaPeriodId) {
            // A null child period id marks a window-level event. It stays null and is never
            // dropped.
            MediaSourceApi.MediaPeriodId mediaPeriodId = null;
            if (childMediaPeriodId != null) {
                mediaPeriodId = getMediaPeriodIdForChild(childId, childMediaPeriodId);
                // A null from getMediaPeriodIdForChild means the composite ignores this child
                // period.
                if (mediaPeriodId == null) {
                    // Media period not found. Ignore event.
                    return false;
                }
            }
            int windowIndex = getWindowIndexForChild(childId, childWindowIndex);
            // Dispatchers are rebuilt only when the target changes, so a run of events from the
            // same window and period reuses them.
            if (eventDispatcher.windowIndex != windowIndex
                    || !ObjectUtil.areEqual(eventDispatcher.mediaPeriodId, mediaPeriodId)) {
                eventDispatcher = CompositeMediaSource.this.mediaSourceEventDispatcher.withParameters(windowIndex, mediaPeriodId, 0L);
            }
            // The DRM dispatcher is checked on its own because it is replaced independently of the
            // media dispatcher.
            if (drmEventDispatcher.windowIndex != windowIndex
                    || !ObjectUtil.areEqual(drmEventDispatcher.mediaPeriodId, mediaPeriodId)) {
                drmEventDispatcher = CompositeMediaSource.this.drmSessionEventDispatcher.withParameters(windowIndex, mediaPeriodId);
            }
            return true;
        }

        // Child media times are used unchanged as composite media times.
        public final LoadData adjustMediaLoadData(
                LoadData mediaLoadData) {
            long mediaStartTimeMs = mediaLoadData.mediaStartTimeMs;
            long mediaEndTimeMs = mediaLoadData.mediaEndTimeMs;
            // Both values are read from mediaLoadData itself, so this test always holds and the
            // same instance is returned.
            if (mediaStartTimeMs == mediaLoadData.mediaStartTimeMs && mediaEndTimeMs == mediaLoadData.mediaEndTimeMs) {
                return mediaLoadData;
            }
            return new LoadData(
                    mediaLoadData.dataType,
                    mediaLoadData.trackType,
                    mediaLoadData.trackFormat,
                    mediaLoadData.trackSelectionReason,
                    mediaLoadData.trackSelectionData,
                    mediaStartTimeMs,
                    mediaEndTimeMs);
        }
    }
}
