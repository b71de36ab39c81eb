/*
 * Keeps an ordered playlist of MediaSourceHolder objects and turns it into one
 * ConcatenatedTimeline, giving each holder the index of its first window in the combined list.
 * Adding or removing a holder shifts the offsets of the holders after it. While prepared is true,
 * insertion also prepares the child source, and a removed holder is released once its last active
 * period is gone. holderByHolderKey records each prepared holder's source, caller and
 * ForwardingEventListener. That listener rewrites child events into playlist coordinates before
 * passing them to the list's shared dispatchers, where the constructor's analytics collector is
 * registered.
 */
package unnamed;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.analytics.PlayerId;
import com.google.android.exoplayer2.source.ForwardingTimeline;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MaskingMediaPeriod;
import com.google.android.exoplayer2.source.MaskingMediaSource;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;

import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

/**
 * Maintains a list of {@link MediaSourceHolder}s.
 */
public final class MediaSourceList {

  public interface Listener {}

  public final ArrayList mediaSourceHolders;
  /**
   * Keyed by object identity, so each period instance maps to the holder that created it
   * regardless of equals.
   */
  public final IdentityHashMap<MediaPeriod, MediaSourceHolder> mediaSourceByMediaPeriod;
  public final HashMap mediaSourceByUid;
  public final PlayerId analyticsCollector;
  public final MediaSourceEventListener.MediaSourceEventDispatcher mediaSourceEventDispatcher;
  public final DrmEventListener.DrmEventDispatcher drmEventDispatcher;
  public final Listener listener;
  /**
   * A holder has an entry only between prepareChildSource and maybeReleaseHolder; the entry
   * carries what is needed to disable or release the child source.
   */
  public final HashMap<MediaSourceHolder, MediaSourceHolderInfo> holderByHolderKey;
  /**
   * Holders queued for disabling; removeUnusedHolders disables only the ones whose
   * activeMediaPeriods list is empty.
   */
  public final HashSet deferredRemovals;

  /**
   * Child sources are prepared, and removed holders released, only while this is true.
   */
  public boolean prepared;
  public IndexPermutation currentShuffleOrder;
  public TransitionListener2 shuffleOrder;

  /**
   * Creates a media source list.
   *
   * @param listener The playlist listener.
   * @param analyticsCollector The analytics collector.
   * @param analyticsHandler The handler for using the analytics collector.
   * @param analyticsPlayerId The {@code PlayerId} handed to the child sources.
   */
  public MediaSourceList(
      Listener listener,
      AnalyticsCollector analyticsCollector,
      Handler analyticsHandler,
      PlayerId analyticsPlayerId) {
    this.analyticsCollector = analyticsPlayerId;
    this.listener = listener;
    currentShuffleOrder = new IndexPermutation.RandomIndexPermutation();
    mediaSourceByMediaPeriod = new IdentityHashMap<>();
    mediaSourceByUid = new HashMap<>();
    mediaSourceHolders = new ArrayList<>();
    mediaSourceEventDispatcher = new MediaSourceEventListener.MediaSourceEventDispatcher();
    drmEventDispatcher = new DrmEventListener.DrmEventDispatcher();
    holderByHolderKey = new HashMap<>();
    deferredRemovals = new HashSet<>();
    Objects.requireNonNull(analyticsCollector);
    // Registering the analytics collector on both dispatchers means every event a
    // ForwardingEventListener forwards reaches it on analyticsHandler.
    mediaSourceEventDispatcher.listenerAndHandlers.add(
        new MediaSourceEventListener.MediaSourceEventDispatcher.ListenerAndHandler(
            analyticsHandler, analyticsCollector));
    drmEventDispatcher.listenerAndHandlers.add(
        new DrmEventListener.DrmEventDispatcher.ListenerAndHandler(
            analyticsHandler, analyticsCollector));
  }

  /** Returns the number of media sources in the playlist. */
  public final int getSize() {
    return mediaSourceHolders.size();
  }

  /**
   * Adds a range of media sources to the playlist.
   *
   * @param index The index at which the new media sources will be inserted.
   * @param holders The {@link MediaSourceHolder}s which will be inserted.
   * @param shuffleOrder The new shuffle order containing the old indices and the new indices.
   * @return The new {@link Timeline}.
   */
  public final Timeline addMediaSources(
      int index, List<MediaSourceHolder> holders, IndexPermutation shuffleOrder) {
    // An empty list changes nothing, not even the shuffle order, and just rebuilds the timeline.
    if (!holders.isEmpty()) {
      currentShuffleOrder = shuffleOrder;
      for (int i = index; i < index + holders.size(); i++) {
        MediaSourceHolder holder = holders.get(i - index);
        // The new holder starts right after the holder now at i - 1; for example, a previous
        // holder at offset 3 with 2 windows puts this one at 5.
        if (i > 0) {
          MediaSourceHolder previousHolder = (MediaSourceHolder) mediaSourceHolders.get(i - 1);
          ForwardingTimeline previousTimeline = previousHolder.mediaSource.timeline;
          int previousOffset = previousHolder.firstWindowIndexInChild;
          holder.firstWindowIndexInChild = previousTimeline.getWindowCount() + previousOffset;
          holder.isRemoved = false;
          holder.activeMediaPeriods.clear();
        } else {
          holder.firstWindowIndexInChild = 0;
          holder.isRemoved = false;
          holder.activeMediaPeriods.clear();
        }
        // This runs before the insert, so it shifts the holders currently at i and later, which
        // end up after the new one; inserting a 4-window source at index 1 moves the old holder at
        // offset 2 to 6.
        correctOffsets(i, holder.mediaSource.timeline.getWindowCount());
        mediaSourceHolders.add(i, holder);
        mediaSourceByUid.put(holder.uid, holder);
        if (prepared) {
          // Preparing first puts the holder into holderByHolderKey, which the disable branch below
          // reads.
          prepareChildSource(holder);
          // With no active periods anywhere, the holder is queued for removeUnusedHolders;
          // otherwise it is disabled immediately.
          if (mediaSourceByMediaPeriod.isEmpty()) {
            deferredRemovals.add(holder);
          } else {
            MediaSourceHolderInfo info = holderByHolderKey.get(holder);
            if (info != null) {
              info.mediaSource.disable(info.mediaSourceCallback);
            }
          }
        }
      }
    }
    return createTimeline();
  }

  /** Creates a timeline reflecting the current state of the playlist. */
  public final Timeline createTimeline() {
    // An empty playlist yields Timeline.EMPTY rather than a concatenation of nothing.
    if (mediaSourceHolders.isEmpty()) {
      return Timeline.EMPTY;
    }
    // Offsets are recomputed from zero as running window totals, replacing whatever the
    // step-by-step corrections produced; holders with 2, 3 and 1 windows get 0, 2 and 5.
    int windowOffset = 0;
    for (int i = 0; i < mediaSourceHolders.size(); i++) {
      MediaSourceHolder mediaSourceHolder = (MediaSourceHolder) mediaSourceHolders.get(i);
      mediaSourceHolder.firstWindowIndexInChild = windowOffset;
      windowOffset += mediaSourceHolder.mediaSource.timeline.getWindowCount();
    }
    return new ConcatenatedTimeline(mediaSourceHolders, currentShuffleOrder);
  }

  /**
   * Disables and dequeues every deferred holder that has no active periods; holders that still have
   * periods stay queued.
   */
  public final void removeUnusedHolders() {
    // Entries are removed through the iterator so they can be dropped during iteration without a
    // concurrent modification error.
    Iterator iterator = deferredRemovals.iterator();
    while (iterator.hasNext()) {
      MediaSourceHolder holder = (MediaSourceHolder) iterator.next();
      if (holder.activeMediaPeriods.isEmpty()) {
        MediaSourceHolderInfo info = holderByHolderKey.get(holder);
        if (info != null) {
          // A holder without info was never prepared or has already been released, so there is
          // nothing to disable, but it is still dequeued.
          info.mediaSource.disable(info.mediaSourceCallback);
        }
        iterator.remove();
      }
    }
  }

  public final void removeMediaSourcesInternal(int fromIndex, int toIndexExclusive) {
    // Walks from the end so each removal leaves the lower indices still to be visited in place; an
    // empty or inverted range removes nothing.
    for (int index = toIndexExclusive - 1; index >= fromIndex; index--) {
      MediaSourceHolder holder = (MediaSourceHolder) mediaSourceHolders.remove(index);
      mediaSourceByUid.remove(holder.uid);
      // After the removal, index points at the first holder that followed, so that holder and all
      // later ones move back by the removed holder's window count.
      correctOffsets(index, -holder.mediaSource.timeline.getWindowCount());
      holder.isRemoved = true;
      if (prepared) {
        // A holder still serving periods stays in holderByHolderKey; removeMediaPeriod releases it
        // when its last period goes.
        maybeReleaseHolder(holder);
      }
    }
  }

  public final void maybeReleaseHolder(MediaSourceHolder holder) {
    // Both conditions are needed: a holder still in the playlist, or still serving a period, keeps
    // its source.
    if (holder.isRemoved && holder.activeMediaPeriods.isEmpty()) {
      MediaSourceHolderInfo removed = holderByHolderKey.remove(holder);
      // Throws for a holder that was never prepared, since only prepareChildSource adds entries.
      Objects.requireNonNull(removed);
      removed.mediaSource.releaseSource(removed.mediaSourceCallback);
      removed.mediaSource.removeEventListener(removed.eventListener);
      removed.mediaSource.removeDrmEventListener(removed.eventListener);
      // Dropping it from the queue stops removeUnusedHolders from disabling a released source.
      deferredRemovals.remove(holder);
    }
  }

  /**
   * Adds windowOffsetUpdate, which may be negative, to every holder from startIndex to the end; a
   * startIndex at or past the size changes nothing.
   */
  public final void correctOffsets(int startIndex, int windowOffsetUpdate) {
    for (int i = startIndex; i < mediaSourceHolders.size(); i++) {
      ((MediaSourceHolder) mediaSourceHolders.get(i)).firstWindowIndexInChild += windowOffsetUpdate;
    }
  }

  public final void prepareChildSource(MediaSourceHolder holder) {
    MediaSourceBase mediaSource = holder.mediaSource;
    // The same caller and listener are kept in the info so maybeReleaseHolder can later release
    // the source and unregister the listener with them.
    PlaylistSourceCaller caller = new PlaylistSourceCaller(this);
    ForwardingEventListener eventListener = new ForwardingEventListener(holder);
    holderByHolderKey.put(holder, new MediaSourceHolderInfo(mediaSource, caller, eventListener));
    Looper looper = ObjectUtil.getCurrentLooper();
    // Events are delivered through handlers on the looper that ObjectUtil.getCurrentLooper
    // returns, and one listener serves both media and DRM events.
    mediaSource.addEventListener(new Handler(looper, /* callback= */ null), eventListener);
    Looper drmLooper = ObjectUtil.getCurrentLooper();
    mediaSource.addDrmEventListener(new Handler(drmLooper, /* callback= */ null), eventListener);
    mediaSource.prepareSource(caller, shuffleOrder, analyticsCollector);
  }

  public final void removeMediaPeriod(MediaPeriod mediaPeriod) {
    // The period must have been registered to a holder; an unknown period makes requireNonNull
    // throw.
    MediaSourceHolder holder = mediaSourceByMediaPeriod.remove(mediaPeriod);
    Objects.requireNonNull(holder);
    holder.mediaSource.releasePeriod(mediaPeriod);
    // The period's id is dropped from the holder's active list, which both shouldForwardEvent and
    // the release check read.
    holder.activeMediaPeriods.remove(((MaskingMediaPeriod) mediaPeriod).id);
    if (!mediaSourceByMediaPeriod.isEmpty()) {
      removeUnusedHolders();
    }
    // Runs last, after the period bookkeeping, so a removed holder whose final period this was is
    // released now.
    maybeReleaseHolder(holder);
  }

  /**
   * Bundles the child source with the caller and listener registered on it, since release and
   * listener removal need those same objects.
   */
  public static final class MediaSourceHolderInfo {

    public final MediaSource mediaSource;
    public final MediaSource.MediaSourceCaller mediaSourceCallback;
    public final ForwardingEventListener eventListener;

    public MediaSourceHolderInfo(
        MediaSource mediaSource,
        MediaSource.MediaSourceCaller mediaSourceCallback,
        ForwardingEventListener eventListener) {
      this.mediaSource = mediaSource;
      this.mediaSourceCallback = mediaSourceCallback;
      this.eventListener = eventListener;
    }
  }

  /**
   * Sits between one child source and the list, translating event coordinates into the playlist's
   * and forwarding them to the dispatchers; each DRM and load callback forwards only when
   * shouldForwardEvent accepts it.
   */
  public final class ForwardingEventListener
      implements MediaSourceEventListener, DrmEventListener {

    public final MediaSourceHolder holder;

    /**
     * These start as the list's shared dispatchers and are replaced by parameterized copies
     * whenever the target window or period changes, so repeated events for the same period reuse
     * one copy.
     */
    public MediaSourceEventListener.MediaSourceEventDispatcher mediaSourceEventDispatcher;
    public DrmEventListener.DrmEventDispatcher drmEventDispatcher;

    public ForwardingEventListener(MediaSourceHolder holder) {
      this.mediaSourceEventDispatcher = MediaSourceList.this.mediaSourceEventDispatcher;
      this.drmEventDispatcher = MediaSourceList.this.drmEventDispatcher;
      this.holder = holder;
    }

    @Override
    public final void onDrmKeysRestored(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId) {
      if (shouldForwardEvent(windowIndex, mediaPeriodId)) {
        drmEventDispatcher.drmKeysRestored();
      }
    }

    @Override
    public final void onDrmKeysRemoved(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId) {
      if (shouldForwardEvent(windowIndex, mediaPeriodId)) {
        drmEventDispatcher.drmKeysRemoved();
      }
    }

    @Override
    public final void onDrmKeysLoaded(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId) {
      if (shouldForwardEvent(windowIndex, mediaPeriodId)) {
        drmEventDispatcher.drmKeysLoaded();
      }
    }

    @Override
    public final void onDrmSessionReleased(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId) {
      if (shouldForwardEvent(windowIndex, mediaPeriodId)) {
        drmEventDispatcher.drmSessionReleased();
      }
    }

    @Override
    public final void onDrmSessionManagerError(
        int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, Exception error) {
      if (shouldForwardEvent(windowIndex, mediaPeriodId)) {
        drmEventDispatcher.drmSessionManagerError(error);
      }
    }

    @Override
    public final void onDrmSessionAcquired(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, int state) {
      if (shouldForwardEvent(windowIndex, mediaPeriodId)) {
        drmEventDispatcher.drmSessionAcquired(state);
      }
    }

    @Override
    public final void onLoadStarted(
        int windowIndex,
        MediaSource.MediaPeriodId mediaPeriodId,
        LoadEventInfo loadEventInfo,
        MediaLoadData mediaLoadData) {
      if (shouldForwardEvent(windowIndex, mediaPeriodId)) {
        mediaSourceEventDispatcher.loadStarted(loadEventInfo, mediaLoadData);
      }
    }

    @Override
    public final void onLoadCompleted(
        int windowIndex,
        MediaSource.MediaPeriodId mediaPeriodId,
        LoadEventInfo loadEventInfo,
        MediaLoadData mediaLoadData) {
      if (shouldForwardEvent(windowIndex, mediaPeriodId)) {
        mediaSourceEventDispatcher.loadCompleted(loadEventInfo, mediaLoadData);
      }
    }

    @Override
    public final void onLoadCanceled(
        int windowIndex,
        MediaSource.MediaPeriodId mediaPeriodId,
        LoadEventInfo loadEventInfo,
        MediaLoadData mediaLoadData) {
      if (shouldForwardEvent(windowIndex, mediaPeriodId)) {
        mediaSourceEventDispatcher.loadCanceled(loadEventInfo, mediaLoadData);
      }
    }

    @Override
    public final void onLoadError(
        int windowIndex,
        MediaSource.MediaPeriodId mediaPeriodId,
        LoadEventInfo loadEventInfo,
        MediaLoadData mediaLoadData,
        IOException error,
        boolean wasCanceled) {
      if (shouldForwardEvent(windowIndex, mediaPeriodId)) {
        mediaSourceEventDispatcher.loadError(loadEventInfo, mediaLoadData, error, wasCanceled);
      }
    }

    @Override
    public final void onUpstreamDiscarded(
        int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData) {
      if (shouldForwardEvent(windowIndex, mediaPeriodId)) {
        mediaSourceEventDispatcher.upstreamDiscarded(mediaLoadData);
      }
    }

    @Override
    public final void onDownstreamFormatChanged(
        int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData) {
      if (shouldForwardEvent(windowIndex, mediaPeriodId)) {
        mediaSourceEventDispatcher.downstreamFormatChanged(mediaLoadData);
      }
    }

    @Override
    public final void onDrmSessionsReset() {
    }

    /** Maps the period id into the child's id space and updates the dispatchers if needed. */
    public final boolean shouldForwardEvent(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId) {
      MediaSource.MediaPeriodId childPeriodId = null;
      // A null period id is forwarded with a null child id; a non-null one is forwarded only when
      // it matches one of the holder's active periods.
      if (mediaPeriodId != null) {
        for (int i = 0; i < holder.activeMediaPeriods.size(); i++) {
          // Matching uses windowSequenceNumber alone, and the first match wins.
          if (((MediaSource.MediaPeriodId) holder.activeMediaPeriods.get(i)).windowSequenceNumber
              == mediaPeriodId.windowSequenceNumber) {
            Object periodUid = mediaPeriodId.periodUid;
            // The period uid becomes a pair of the holder uid and the child's uid, which keeps it
            // distinct across holders.
            childPeriodId = mediaPeriodId.copyWithPeriodUid(Pair.create(holder.uid, periodUid));
            break;
          }
        }
        if (childPeriodId == null) {
          return false;
        }
      }
      // Example: window 1 of a child whose holder starts at offset 3 becomes window 4 in the
      // playlist.
      int windowIndexInChild = windowIndex + holder.firstWindowIndexInChild;
      if (mediaSourceEventDispatcher.windowIndex != windowIndexInChild
          || !ObjectUtil.areEqual(mediaSourceEventDispatcher.mediaPeriodId, childPeriodId)) {
        mediaSourceEventDispatcher =
            MediaSourceList.this.mediaSourceEventDispatcher.withParameters(
                windowIndexInChild, childPeriodId, /* mediaTimeOffsetMs= */ 0L);
      }
      if (drmEventDispatcher.windowIndex != windowIndexInChild
          || !ObjectUtil.areEqual(drmEventDispatcher.mediaPeriodId, childPeriodId)) {
        drmEventDispatcher =
            MediaSourceList.this.drmEventDispatcher.withParameters(windowIndexInChild, childPeriodId);
      }
      return true;
    }
  }

  /** Data class to hold playlist media sources together with meta data needed to process them. */
  public static final class MediaSourceHolder implements ValueHolder {

    /**
     * Index of this holder's first window in the concatenated timeline; it is set on insertion,
     * shifted by correctOffsets and recomputed by createTimeline.
     */
    public int firstWindowIndexInChild;
    public boolean isRemoved;
    public final MaskingMediaSource mediaSource;
    /**
     * Ids of periods currently created from this holder; while the list is non-empty,
     * removeUnusedHolders and maybeReleaseHolder leave the holder alone.
     */
    public final ArrayList activeMediaPeriods;
    public final Object uid;

    public MediaSourceHolder(MediaSource mediaSource, boolean useLazyPreparation) {
      // The child is wrapped in a MaskingMediaSource, whose timeline supplies the window counts
      // used for offsets.
      this.mediaSource = new MaskingMediaSource(mediaSource, useLazyPreparation);
      this.activeMediaPeriods = new ArrayList<>();
      // A fresh Object gives every holder a uid unequal to all others; it is used as the
      // mediaSourceByUid key and as the first half of period uid pairs.
      this.uid = new Object();
    }

    @Override
    public final Timeline getDescriptor() {
      return mediaSource.timeline;
    }

    @Override
    public final Object getValue() {
      return uid;
    }
  }
}
