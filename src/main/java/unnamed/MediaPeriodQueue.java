/*
 * Keeps a singly linked chain of MediaPeriodHolder objects, from head through next links, and
 * derives MediaPeriodInfo for periods of an ExoPlayer Timeline, including client-side and
 * server-side inserted ad groups. resolveMediaPeriodId and resolveMediaPeriodIdForAds turn a
 * period uid and position into a period id with a window sequence number. createPeriodInfo,
 * getUpdatedPeriodInfo and their helpers compute start, end and duration for ad and content
 * periods. When the timeline changes, updateQueuedPeriods and updatePlaybackPositions compare
 * queued holders with freshly computed info and cut the chain through setPlayingPeriod at the
 * first mismatch. Removals and cuts post the new id list to the handler through
 * notifyQueueChanged.
 */
package unnamed;
import com.google.android.exoplayer2.MediaPeriodInfo;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.source.MediaPeriodId;
import com.google.android.exoplayer2.source.ads.AdPlaybackState;
import com.google.android.exoplayer2.util.Assertions;
import com.google.common.collect.ImmutableList;

import android.os.Handler;
import android.util.Pair;

import java.util.Objects;

public final class MediaPeriodQueue {
    public final Handler handler;
    /**
     * Number of holders in the chain. removeHeadPeriod and setPlayingPeriod decrement it for each
     * released holder, and clearQueue sets it to zero.
     */
    public int length;

    /**
     * Treated as the last holder of the chain: setPlayingPeriod cuts the chain after it, and
     * reevaluateBuffer asserts it is last. It becomes null when the chain empties.
     */
    public MediaPeriodHolder playing;
    /**
     * Counter for new window sequence numbers; each allocation takes the current value and
     * increments it, so every allocation gets a distinct number.
     */
    public long nextPeriodUid;

    /**
     * Holder currently being read. Any removal that drops it moves it to the next holder or back
     * to head, and notifyQueueChanged reports its id.
     */
    public MediaPeriodHolder reading;
    public int repeatMode;
    public boolean shuffleModeEnabled;
    /**
     * Scratch period and window reused by nearly every timeline lookup. Each lookup overwrites
     * them, so a value read from them must be used before the next lookup.
     */
    public final Timeline.TimelinePeriod tempPeriod;
    public final Timeline.TimelineWindow tempWindow;
    public final AnalyticsCollector analyticsCollector;

    public MediaPeriodHolder head;

    /**
     * Uid and window sequence of the front period, saved when the chain empties or is cleared, or
     * when resolving into an empty chain. A later resolve in the same window can then reuse that
     * sequence number.
     */
    public long oldFrontPeriodSequence;

    public Object oldFrontPeriodUid;


    /**
     * Fills period and window for pendingPeriodUid and moves forward over empty server-side ad
     * periods. It then builds an ad id when startPositionUs falls inside an ad group, or otherwise
     * a content id carrying the index of the next ad group after that position.
     */
    public static MediaSource.MediaPeriodId resolveMediaPeriodIdForAds(Timeline timeline, Object pendingPeriodUid, long startPositionUs, long windowSequenceNumber, Timeline.TimelineWindow window, Timeline.TimelinePeriod period) {
        timeline.getPeriodByUid(pendingPeriodUid, period);
        timeline.getWindow(period.windowIndex, window);
        int windowPeriodIndex = timeline.getIndexOfPeriod(pendingPeriodUid);
        Object resolvedPeriodUid = pendingPeriodUid;
        // Step over zero-duration periods with server-side inserted ads and no ad group at their start.
        while (period.durationUs == 0L) {
            AdPlaybackState adPlaybackState = period.adPlaybackState;
            // The skip stops at a period with no ad groups, at one whose group at
            // removedAdGroupCount is not server-side inserted, or at one with an ad group at
            // position 0.
            if (adPlaybackState.adGroupCount <= 0 || !period.isServerSideInsertedAdGroup(adPlaybackState.removedAdGroupCount) || period.getAdGroupIndexForPositionUs(0L) != -1) {
                break;
            }
            int nextPeriodIndex = windowPeriodIndex + 1;
            // Never moves past the window's last period, so the resolved uid always stays in the
            // same window.
            if (windowPeriodIndex >= window.lastPeriodIndex) {
                break;
            }
            timeline.getPeriod(nextPeriodIndex, period, true);
            resolvedPeriodUid = period.uid;
            Objects.requireNonNull(resolvedPeriodUid);
            windowPeriodIndex = nextPeriodIndex;
        }
        // Re-reads the period because the loop may have left tempPeriod on a different period.
        timeline.getPeriodByUid(resolvedPeriodUid, period);
        int adGroupIndex = period.getAdGroupIndexForPositionUs(startPositionUs);
        if (adGroupIndex == -1) {
            // With no group at the position, the content id records the following group's index,
            // or -1 when none follows; -1 later marks the period as having no following ad.
            int nextAdGroupIndex = period.getAdGroupIndexAfterPositionUs(startPositionUs);
            return new MediaSource.MediaPeriodId(resolvedPeriodUid, windowSequenceNumber, nextAdGroupIndex);
        }
        // An ad id starts at the group's first ad still to be played, which is not always index 0.
        int firstAdIndexToPlay = period.getFirstAdIndexToPlay(adGroupIndex);
        return new MediaSource.MediaPeriodId(resolvedPeriodUid, adGroupIndex, firstAdIndexToPlay, windowSequenceNumber);
    }

    public MediaPeriodQueue(AnalyticsCollector analyticsCollector, Handler handler) {
        this.analyticsCollector = analyticsCollector;
        this.handler = handler;
        this.tempPeriod = new Timeline.TimelinePeriod();
        this.tempWindow = new Timeline.TimelineWindow();
    }

    /**
     * Releases the head holder and returns the new head, or null when the chain was already empty.
     * The reading pointer moves on if it pointed at the removed holder.
     */
    public final MediaPeriodHolder removeHeadPeriod() {
        MediaPeriodHolder mediaPeriodHolder = this.head;
        if (mediaPeriodHolder == null) {
            return null;
        }
        if (mediaPeriodHolder == this.reading) {
            this.reading = mediaPeriodHolder.next;
        }
        mediaPeriodHolder.release();

        // When the last holder goes, its uid and window sequence are kept as the old front, so a
        // new period in that window can reuse the sequence number.
        if (--this.length == 0) {
            this.playing = null;
            MediaPeriodHolder mediaPeriodHolder2 = this.head;
            this.oldFrontPeriodUid = mediaPeriodHolder2.uid;
            this.oldFrontPeriodSequence = mediaPeriodHolder2.info.id.windowSequenceNumber;
        }
        this.head = this.head.next;
        // The chain is updated before notifying, so the posted list no longer contains the
        // released holder.
        notifyQueueChanged();
        return this.head;
    }

    /**
     * An empty queue returns at once and posts nothing. Otherwise the head's uid and sequence are
     * remembered before every holder is released.
     */
    public final void clearQueue() {
        int i = this.length;

        if (i == 0) {
            return;
        }
        MediaPeriodHolder holder = this.head;
        Assertions.checkNotNull(holder);

        this.oldFrontPeriodUid = holder.uid;
        this.oldFrontPeriodSequence = holder.info.id.windowSequenceNumber;

        while (holder != null) {
            holder.release();
            holder = holder.next;

        }
        this.head = null;
        this.playing = null;
        this.reading = null;
        this.length = 0;
        notifyQueueChanged();
    }

    /**
     * Computes info for the period that should follow the given holder, or returns null when there
     * is no next period or it cannot be placed yet. Content with no following ad moves to the next
     * timeline period under the current repeat and shuffle settings. An ad moves to the next ad in
     * its group or back to content. Content with a following ad group moves into that group.
     */
    public final MediaPeriodInfo getUpdatedPeriodInfo(Timeline timeline, MediaPeriodHolder mediaPeriodHolder, long rendererPositionUs) {
        MediaPeriodInfo mediaPeriodInfo = mediaPeriodHolder.info;
        // Time left in the holder's period, in renderer time: offset 10_000_000 plus duration
        // 5_000_000 minus position 12_000_000 gives 3_000_000 microseconds. It is the projection
        // used when resolving a default start position.
        long bufferedDurationUs = (mediaPeriodHolder.rendererPositionOffsetUs + mediaPeriodInfo.durationUs) - rendererPositionUs;
        if (mediaPeriodInfo.hasNoFollowingAd) {
            int nextPeriodIndex = timeline.getNextPeriodIndex(timeline.getIndexOfPeriod(mediaPeriodInfo.id.periodUid), this.tempPeriod, this.tempWindow, this.repeatMode, this.shuffleModeEnabled);
            if (nextPeriodIndex == -1) {
                return null;
            }
            int nextWindowIndex = timeline.getPeriod(nextPeriodIndex, this.tempPeriod, true).windowIndex;

            Object uidOfPeriod = this.tempPeriod.uid;
            Objects.requireNonNull(uidOfPeriod);
            long windowSequenceNumber = mediaPeriodInfo.id.windowSequenceNumber;
            long requestedContentPositionUs;
            long startPositionUs;
            // Only a period that opens its window gets a default start position and possibly a new
            // sequence number. A later period of the same window starts at 0, with a requested
            // content position of 0.
            if (timeline.getWindow(nextWindowIndex, this.tempWindow).firstPeriodIndex == nextPeriodIndex) {
                // The Long.MIN_VALUE + 1 position asks the timeline for the window's default
                // position, shifted by the non-negative buffered time.
                Pair<Object, Long> periodPosition = timeline.getPeriodPosition(this.tempWindow, this.tempPeriod, nextWindowIndex, -9223372036854775807L, Math.max(0L, bufferedDurationUs));
                if (periodPosition == null) {
                    return null;
                }
                uidOfPeriod = periodPosition.first;
                startPositionUs = periodPosition.second;

                MediaPeriodHolder mediaPeriodHolder2 = mediaPeriodHolder.next;
                // If the already queued next holder has this uid, its sequence number is kept, so
                // its id can still match in updatePlaybackPositions. Otherwise a fresh number
                // comes from the counter.
                if (mediaPeriodHolder2 != null && mediaPeriodHolder2.uid.equals(uidOfPeriod)) {
                    windowSequenceNumber = mediaPeriodHolder2.info.id.windowSequenceNumber;
                } else {
                    windowSequenceNumber = this.nextPeriodUid;

                    this.nextPeriodUid = windowSequenceNumber + 1;
                }
                requestedContentPositionUs = -9223372036854775807L;
            } else {
                startPositionUs = 0L;
                requestedContentPositionUs = 0L;
            }
            MediaSource.MediaPeriodId resolveMediaPeriodIdForAds = resolveMediaPeriodIdForAds(timeline, uidOfPeriod, startPositionUs, windowSequenceNumber, this.tempWindow, this.tempPeriod);

            // Only the same-window branch sets requestedContentPositionUs, so this block runs only
            // in that case, and only when the current info has a requested position.
            if (requestedContentPositionUs != -9223372036854775807L && mediaPeriodInfo.requestedContentPositionUs != -9223372036854775807L) {
                AdPlaybackState adPlaybackState = timeline.getPeriodByUid(mediaPeriodInfo.id.periodUid, this.tempPeriod).adPlaybackState;
                boolean precededByServerSideAd = adPlaybackState.adGroupCount > 0 && this.tempPeriod.isServerSideInsertedAdGroup(this.tempPeriod.adPlaybackState.removedAdGroupCount);
                // When the current period has a server-side group at removedAdGroupCount, an ad
                // carries the old requested position forward, while content starts from it.
                if (resolveMediaPeriodIdForAds.isAd() && precededByServerSideAd) {
                    requestedContentPositionUs = mediaPeriodInfo.requestedContentPositionUs;
                } else if (precededByServerSideAd) {
                    startPositionUs = mediaPeriodInfo.requestedContentPositionUs;
                }
            }
            return createPeriodInfo(timeline, resolveMediaPeriodIdForAds, requestedContentPositionUs, startPositionUs);
        }
        MediaPeriodId mediaPeriodId = mediaPeriodInfo.id;
        timeline.getPeriodByUid(mediaPeriodId.periodUid, this.tempPeriod);
        if (mediaPeriodId.isAd()) {
            int adGroupIndex = mediaPeriodId.adGroupIndex;
            int adCount = this.tempPeriod.adPlaybackState.getAdGroup(adGroupIndex).count;
            // An ad count of -1 means the group's size is unknown, so no next period is produced.
            if (adCount == -1) {
                return null;
            }
            int adIndexInAdGroup = mediaPeriodId.adIndexInAdGroup;
            int nextAdIndexToPlay = this.tempPeriod.adPlaybackState.getAdGroup(adGroupIndex).getNextAdIndexToPlay(adIndexInAdGroup);
            // Ads left in the group come first; their info keeps the current requested content
            // position.
            if (nextAdIndexToPlay < adCount) {
                return getAdPeriodInfo(timeline, mediaPeriodId.periodUid, adGroupIndex, nextAdIndexToPlay, mediaPeriodInfo.requestedContentPositionUs, mediaPeriodId.windowSequenceNumber);
            }
            long startPositionUs = mediaPeriodInfo.requestedContentPositionUs;
            // If no content position was requested, the window's default position is resolved the
            // same way as for a new window.
            if (startPositionUs == -9223372036854775807L) {
                Pair<Object, Long> periodPosition2 = timeline.getPeriodPosition(this.tempWindow, this.tempPeriod, this.tempPeriod.windowIndex, -9223372036854775807L, Math.max(0L, bufferedDurationUs));
                if (periodPosition2 == null) {
                    return null;
                }
                startPositionUs = periodPosition2.second;
            }
            long periodEndPositionUs = getPeriodEndPositionUs(timeline, mediaPeriodId.periodUid, mediaPeriodId.adGroupIndex);
            // Content resumes at the later of the group's end (group time plus resume offset) and
            // the chosen start position.
            return getContentPeriodInfo(timeline, mediaPeriodId.periodUid, Math.max(periodEndPositionUs, startPositionUs), mediaPeriodInfo.requestedContentPositionUs, mediaPeriodId.windowSequenceNumber);
        }
        int firstAdIndexToPlay = this.tempPeriod.getFirstAdIndexToPlay(mediaPeriodId.nextAdGroupIndex);
        // Ad state 3 on a server-side inserted group makes the code skip that ad and continue with
        // content.
        boolean isAdGroupServerSideInserted = this.tempPeriod.isServerSideInsertedAdGroup(mediaPeriodId.nextAdGroupIndex) && this.tempPeriod.getAdState(mediaPeriodId.nextAdGroupIndex, firstAdIndexToPlay) == 3;
        int nextAdGroupIndex = mediaPeriodId.nextAdGroupIndex;
        // An ad is still to be played when firstAdIndexToPlay has not reached the group's count.
        // The content's duration becomes the ad's content position.
        if (firstAdIndexToPlay != this.tempPeriod.adPlaybackState.getAdGroup(nextAdGroupIndex).count && !isAdGroupServerSideInserted) {
            return getAdPeriodInfo(timeline, mediaPeriodId.periodUid, mediaPeriodId.nextAdGroupIndex, firstAdIndexToPlay, mediaPeriodInfo.durationUs, mediaPeriodId.windowSequenceNumber);
        }
        long periodEndPositionUs = getPeriodEndPositionUs(timeline, mediaPeriodId.periodUid, mediaPeriodId.nextAdGroupIndex);
        return getContentPeriodInfo(timeline, mediaPeriodId.periodUid, periodEndPositionUs, mediaPeriodInfo.durationUs, mediaPeriodId.windowSequenceNumber);
    }

    /**
     * Dispatches on the id. An ad id becomes ad info, with requestedContentPositionUs as its
     * content position; a content id becomes content info starting at startPositionUs.
     */
    public final MediaPeriodInfo createPeriodInfo(Timeline timeline, MediaSource.MediaPeriodId mediaPeriodId, long requestedContentPositionUs, long startPositionUs) {
        timeline.getPeriodByUid(mediaPeriodId.periodUid, this.tempPeriod);
        if (mediaPeriodId.isAd()) {
            return getAdPeriodInfo(timeline, mediaPeriodId.periodUid, mediaPeriodId.adGroupIndex, mediaPeriodId.adIndexInAdGroup, requestedContentPositionUs, mediaPeriodId.windowSequenceNumber);
        }
        return getContentPeriodInfo(timeline, mediaPeriodId.periodUid, startPositionUs, requestedContentPositionUs, mediaPeriodId.windowSequenceNumber);
    }

    /**
     * Builds info for one ad. Only the group's first ad still to be played starts at the resume
     * offset; later ads start at 0. The end position is always Long.MIN_VALUE + 1.
     */
    public final MediaPeriodInfo getAdPeriodInfo(Timeline timeline, Object periodUid, int adGroupIndex, int adIndexInAdGroup, long contentPositionUs, long windowSequenceNumber) {
        long contentResumeOffsetUs;

        MediaSource.MediaPeriodId adMediaPeriodId = new MediaSource.MediaPeriodId(periodUid, adGroupIndex, adIndexInAdGroup, windowSequenceNumber);
        long durationUs = timeline.getPeriodByUid(periodUid, this.tempPeriod).getAdDurationUs(adGroupIndex, adIndexInAdGroup);
        if (adIndexInAdGroup == this.tempPeriod.getFirstAdIndexToPlay(adGroupIndex)) {
            contentResumeOffsetUs = this.tempPeriod.adPlaybackState.contentResumeOffsetUs;
        } else {
            contentResumeOffsetUs = 0;
        }
        boolean isAdGroupLoaded = this.tempPeriod.isServerSideInsertedAdGroup(adGroupIndex);
        // The start is clamped inside a known duration: a 5_000_000 microsecond ad with offset
        // 8_000_000 starts at 4_999_999.
        if (durationUs != -9223372036854775807L && contentResumeOffsetUs >= durationUs) {
            contentResumeOffsetUs = Math.max(0L, durationUs - 1);
        }
        return new MediaPeriodInfo(adMediaPeriodId, contentResumeOffsetUs, contentPositionUs, -9223372036854775807L, durationUs, isAdGroupLoaded, false, false, false);
    }

    /**
     * Builds content info from startPositionUs. The next ad group after that position decides
     * where the content ends, and the flags for following ads, last period and server-side groups
     * come from the resulting id.
     */
    public final MediaPeriodInfo getContentPeriodInfo(Timeline timeline, Object periodUid, long startPositionUs, long contentPositionUs, long windowSequenceNumber) {
        boolean isServerSideInserted;
        long endPositionUs;
        timeline.getPeriodByUid(periodUid, this.tempPeriod);
        int nextAdGroupIndex = this.tempPeriod.getAdGroupIndexAfterPositionUs(startPositionUs);
        if (nextAdGroupIndex == -1) {
            AdPlaybackState adPlaybackState = this.tempPeriod.adPlaybackState;
            // With no later group, the flag depends on whether the group at removedAdGroupCount is
            // server-side inserted.
            isServerSideInserted = adPlaybackState.adGroupCount > 0 && this.tempPeriod.isServerSideInsertedAdGroup(adPlaybackState.removedAdGroupCount);
        } else if (this.tempPeriod.isServerSideInsertedAdGroup(nextAdGroupIndex)) {
            long adGroupTimeUs = this.tempPeriod.getAdGroupTimeUs(nextAdGroupIndex);
            // An already played server-side inserted ad group at the period end does not end the content.
            if (adGroupTimeUs == this.tempPeriod.durationUs && !this.tempPeriod.adPlaybackState.getAdGroup(nextAdGroupIndex).hasUnplayedAds()) {
                isServerSideInserted = true;
                nextAdGroupIndex = -1;
            } else {
                isServerSideInserted = false;
            }
        } else {
            isServerSideInserted = false;
        }
        MediaSource.MediaPeriodId mediaPeriodId = new MediaSource.MediaPeriodId(periodUid, windowSequenceNumber, nextAdGroupIndex);
        boolean hasNoFollowingAd = hasNoFollowingAd(mediaPeriodId);
        boolean isLastPeriodInTimeline = isLastPeriodInTimeline(timeline, mediaPeriodId);
        boolean isLastPeriodInWindow = isLastPeriodInWindow(timeline, mediaPeriodId, hasNoFollowingAd);
        boolean isFollowedByServerSideAd = nextAdGroupIndex != -1 && this.tempPeriod.isServerSideInsertedAdGroup(nextAdGroupIndex);
        // The end is the next group's time, the period duration in the server-side case, or
        // Long.MIN_VALUE + 1 when nothing bounds the content.
        if (nextAdGroupIndex != -1) {
            endPositionUs = this.tempPeriod.getAdGroupTimeUs(nextAdGroupIndex);
        } else if (isServerSideInserted) {
            endPositionUs = this.tempPeriod.durationUs;
        } else {
            endPositionUs = -9223372036854775807L;
        }
        // A Long.MIN_VALUE group time, or an end of Long.MIN_VALUE + 1, falls back to the period
        // duration.
        long durationUs = (endPositionUs != -9223372036854775807L && endPositionUs != Long.MIN_VALUE) ? endPositionUs : this.tempPeriod.durationUs;
        // A start at or past a known duration is pulled back inside it: start 10_000_000 with
        // duration 10_000_000 becomes 9_999_999, so the period never starts at its own end.
        long clampedStartPositionUs = (durationUs != -9223372036854775807L && startPositionUs >= durationUs) ? Math.max(0L, durationUs - 1) : startPositionUs;
        return new MediaPeriodInfo(mediaPeriodId, clampedStartPositionUs, contentPositionUs, endPositionUs, durationUs, isFollowedByServerSideAd, hasNoFollowingAd, isLastPeriodInTimeline, isLastPeriodInWindow);
    }

    /**
     * Position where content resumes after the given ad group: a group at 30_000_000 with resume
     * offset 2_000_000 gives 32_000_000. A Long.MIN_VALUE group time yields the period duration
     * instead.
     */
    public final long getPeriodEndPositionUs(Timeline timeline, Object periodUid, int adGroupIndex) {
        timeline.getPeriodByUid(periodUid, this.tempPeriod);
        long adGroupTimeUs = this.tempPeriod.getAdGroupTimeUs(adGroupIndex);
        if (adGroupTimeUs == Long.MIN_VALUE) {
            return this.tempPeriod.durationUs;
        }
        return adGroupTimeUs + this.tempPeriod.adPlaybackState.getAdGroup(adGroupIndex).contentResumeOffsetUs;
    }

    /**
     * Recomputes end, duration and flags for an unchanged id against a possibly new timeline. The
     * stored start and requested content position are kept.
     */
    public final MediaPeriodInfo refreshPeriodInfo(Timeline timeline, MediaPeriodInfo info) {
        long endPositionUs;
        long durationUs;
        boolean isServerSideInserted;
        MediaSource.MediaPeriodId mediaPeriodId = info.id;
        boolean hasNoFollowingAd = hasNoFollowingAd(mediaPeriodId);
        boolean isLastPeriodInTimeline = isLastPeriodInTimeline(timeline, mediaPeriodId);
        boolean isLastPeriodInWindow = isLastPeriodInWindow(timeline, mediaPeriodId, hasNoFollowingAd);
        timeline.getPeriodByUid(info.id.periodUid, this.tempPeriod);
        int adIndex;
        // Only content followed by an ad group gets an end. Ads, and content with nothing after
        // it, keep Long.MIN_VALUE + 1.
        if (!mediaPeriodId.isAd() && (adIndex = mediaPeriodId.nextAdGroupIndex) != -1) {
            endPositionUs = this.tempPeriod.getAdGroupTimeUs(adIndex);
        } else {
            endPositionUs = -9223372036854775807L;
        }
        if (mediaPeriodId.isAd()) {
            // An ad's duration comes from that ad, not from the period.
            durationUs = this.tempPeriod.getAdDurationUs(mediaPeriodId.adGroupIndex, mediaPeriodId.adIndexInAdGroup);
        } else if (endPositionUs == -9223372036854775807L || endPositionUs == Long.MIN_VALUE) {
            durationUs = this.tempPeriod.durationUs;
        } else {
            durationUs = endPositionUs;
        }
        if (mediaPeriodId.isAd()) {
            isServerSideInserted = this.tempPeriod.isServerSideInsertedAdGroup(mediaPeriodId.adGroupIndex);
        } else {
            int i = mediaPeriodId.nextAdGroupIndex;
            isServerSideInserted = i != -1 && this.tempPeriod.isServerSideInsertedAdGroup(i);
        }
        return new MediaPeriodInfo(mediaPeriodId, info.startPositionUs, info.requestedContentPositionUs, endPositionUs, durationUs, isServerSideInserted, hasNoFollowingAd, isLastPeriodInTimeline, isLastPeriodInWindow);
    }

    /**
     * True only for a non-dynamic window whose period has no successor under the current repeat
     * and shuffle settings, and only when the passed flag is set. Callers pass hasNoFollowingAd.
     */
    public final boolean isLastPeriodInWindow(Timeline timeline, MediaSource.MediaPeriodId id, boolean canIgnoreContentAfterDuringPeriod) {
        int windowIndex = timeline.getIndexOfPeriod(id.periodUid);
        Timeline.TimelineWindow window = timeline.getWindow(timeline.getPeriod(windowIndex, this.tempPeriod, false).windowIndex, this.tempWindow);
        return !window.isDynamic && timeline.getNextPeriodIndex(windowIndex, this.tempPeriod, this.tempWindow, this.repeatMode, this.shuffleModeEnabled) == -1 && canIgnoreContentAfterDuringPeriod;
    }

    /**
     * True only for a content id with no following ad group whose period is the last one of its
     * window.
     */
    public final boolean isLastPeriodInTimeline(Timeline timeline, MediaSource.MediaPeriodId id) {
        if (!hasNoFollowingAd(id)) {
            return false;
        }
        Timeline.TimelinePeriod period = timeline.getPeriodByUid(id.periodUid, this.tempPeriod);
        int i = period.windowIndex;
        int indexOfPeriod = timeline.getIndexOfPeriod(id.periodUid);
        return timeline.getWindow(i, this.tempWindow).lastPeriodIndex == indexOfPeriod;
    }


    /**
     * Collects the ids of all holders from head to tail, plus the reading holder's id (or null),
     * and posts them to the handler. Listeners therefore run later on the handler's thread, not
     * inside this call.
     */
    public final void notifyQueueChanged() {
        ImmutableList.ListItr empty = ImmutableList.EMPTY_ITERATOR;
        ImmutableCollection.ArrayBuilder builder = new ImmutableList.Builder<>();
        MediaPeriodHolder mediaPeriodHolder = this.head;
        while (mediaPeriodHolder != null) {
            MediaPeriodInfo mediaPeriodInfo = mediaPeriodHolder.info;
            builder.add(mediaPeriodInfo.id);
            mediaPeriodHolder = mediaPeriodHolder.next;
        }
        MediaPeriodHolder mediaPeriodHolder2 = this.reading;
        MediaSource.MediaPeriodId mediaPeriodId = mediaPeriodHolder2 == null ? null : mediaPeriodHolder2.info.id;
        this.handler.post(new TaskRunnable(this, builder, mediaPeriodId, 0));
    }

    public final void reevaluateBuffer(long rendererPositionUs) {
        MediaPeriodHolder mediaPeriodHolder = this.playing;
        if (mediaPeriodHolder != null) {
            // Throws if the stored holder is not last in the chain; an unprepared holder is
            // skipped.
            Assertions.checkArgument(mediaPeriodHolder.isLast());
            if (mediaPeriodHolder.prepared) {
                // Renderer time becomes period time by subtracting the holder's offset.
                mediaPeriodHolder.mediaPeriod.reevaluateBuffer(rendererPositionUs - mediaPeriodHolder.rendererPositionOffsetUs);
            }
        }
    }

    /**
     * Makes the given holder the end of the chain, releasing and counting off every holder after
     * it. Returns true when the reading holder was among them, in which case reading goes back to
     * head. Passing the current value changes nothing and returns false.
     */
    public final boolean setPlayingPeriod(MediaPeriodHolder playing) {
        boolean removingReadingPeriod = false;
        Assertions.checkArgument(playing != null);
        if (playing.equals(this.playing)) {
            return false;
        }
        this.playing = playing;
        while (true) {
            playing = playing.next;
            if (playing == null) {
                break;
            }
            if (playing == this.reading) {
                this.reading = this.head;
                removingReadingPeriod = true;
            }
            playing.release();
            this.length--;
        }
        MediaPeriodHolder mediaPeriodHolder2 = this.playing;
        // The new last holder's renderers are disabled while its next link is cut and enabled
        // again afterwards.
        if (mediaPeriodHolder2.next != null) {
            mediaPeriodHolder2.disableRenderers();
            mediaPeriodHolder2.next = null;
            mediaPeriodHolder2.enableRenderers();
        }
        notifyQueueChanged();
        return removingReadingPeriod;
    }

    /**
     * Picks a window sequence number for periodUid, then walks back through its window to an
     * earlier period with an ad group at its end. The final id comes from
     * resolveMediaPeriodIdForAds.
     */
    public final MediaSource.MediaPeriodId resolveMediaPeriodId(Timeline timeline, Object periodUid, long startPositionUs) {
        long windowSequenceNumber;
        Object resolvedPeriodUid = periodUid;
        int windowIndex = timeline.getPeriodByUid(periodUid, this.tempPeriod).windowIndex;
        Object oldFrontPeriodUid = this.oldFrontPeriodUid;
        int oldFrontPeriodIndex;
        // Reuse order: the saved old-front sequence when that period is still in the timeline and
        // in the same window; then a queued holder with the same uid; then any queued holder in
        // the same window; last, a new number.
        if (oldFrontPeriodUid != null && (oldFrontPeriodIndex = timeline.getIndexOfPeriod(oldFrontPeriodUid)) != -1 && timeline.getPeriod(oldFrontPeriodIndex, this.tempPeriod, false).windowIndex == windowIndex) {
            windowSequenceNumber = this.oldFrontPeriodSequence;
        } else {
            MediaPeriodHolder mediaPeriodHolder3 = this.head;
            search:
            while (true) {
                if (mediaPeriodHolder3 == null) {
                    for (MediaPeriodHolder mediaPeriodHolder4 = this.head; mediaPeriodHolder4 != null; mediaPeriodHolder4 = mediaPeriodHolder4.next) {
                        int periodIndex = timeline.getIndexOfPeriod(mediaPeriodHolder4.uid);
                        if (periodIndex != -1 && timeline.getPeriod(periodIndex, this.tempPeriod, false).windowIndex == windowIndex) {
                            windowSequenceNumber = mediaPeriodHolder4.info.id.windowSequenceNumber;
                            break search;
                        }
                    }
                    windowSequenceNumber = this.nextPeriodUid;
                    this.nextPeriodUid = 1 + windowSequenceNumber;

                    // Resolving into an empty chain records the new number as the old front, so
                    // the next resolve in that window gets the same sequence.
                    if (this.head == null) {
                        this.oldFrontPeriodUid = periodUid;
                        this.oldFrontPeriodSequence = windowSequenceNumber;
                    }
                    break;
                }
                if (mediaPeriodHolder3.uid.equals(periodUid)) {
                    windowSequenceNumber = mediaPeriodHolder3.info.id.windowSequenceNumber;
                    break;
                }
                mediaPeriodHolder3 = mediaPeriodHolder3.next;
            }
        }
        timeline.getPeriodByUid(periodUid, this.tempPeriod);
        timeline.getWindow(this.tempPeriod.windowIndex, this.tempWindow);
        int nextPeriodIndex = timeline.getIndexOfPeriod(periodUid);
        boolean hasAds = false;
        // Walk back over earlier periods of the window, taking the uid of a period with an ad group at its end.
        for (; nextPeriodIndex >= this.tempWindow.firstPeriodIndex; nextPeriodIndex--) {
            timeline.getPeriod(nextPeriodIndex, this.tempPeriod, true);
            boolean periodHasAds = this.tempPeriod.adPlaybackState.adGroupCount > 0;
            hasAds |= periodHasAds;
            if (this.tempPeriod.getAdGroupIndexForPositionUs(this.tempPeriod.durationUs) != -1) {
                resolvedPeriodUid = this.tempPeriod.uid;
                Objects.requireNonNull(resolvedPeriodUid);
            }
            // The walk stops once ads have been seen and the current period has none or a nonzero
            // duration, so it only continues across zero-length ad periods.
            if (hasAds && (!periodHasAds || this.tempPeriod.durationUs != 0L)) {
                break;
            }
        }
        return resolveMediaPeriodIdForAds(timeline, resolvedPeriodUid, startPositionUs, windowSequenceNumber, this.tempWindow, this.tempPeriod);
    }

    /**
     * Checks that queued holders follow the timeline's period order and cuts the chain after the
     * last holder that still matches. Returns true for an empty chain; otherwise returns false
     * only when the reading holder was removed.
     */
    public final boolean updateQueuedPeriods(Timeline timeline) {
        MediaPeriodHolder mediaPeriodHolder = this.head;
        if (mediaPeriodHolder == null) {
            return true;
        }
        int nextPeriodIndex = timeline.getIndexOfPeriod(mediaPeriodHolder.uid);
        while (true) {
            nextPeriodIndex = timeline.getNextPeriodIndex(nextPeriodIndex, this.tempPeriod, this.tempWindow, this.repeatMode, this.shuffleModeEnabled);
            MediaPeriodHolder next;
            // Holders whose info has a following ad belong to the same period, so they are passed
            // over to reach the holder that finishes that period.
            while (true) {
                next = mediaPeriodHolder.next;
                if (next == null || mediaPeriodHolder.info.hasNoFollowingAd) {
                    break;
                }
                mediaPeriodHolder = next;
            }
            // The walk ends at a missing next period, the end of the chain, or a holder for the
            // wrong period. The holder reached becomes the last one, and its info is refreshed for
            // the new timeline.
            if (nextPeriodIndex == -1 || next == null || timeline.getIndexOfPeriod(next.uid) != nextPeriodIndex) {
                boolean readingPeriodRemoved = setPlayingPeriod(mediaPeriodHolder);
                mediaPeriodHolder.info = refreshPeriodInfo(timeline, mediaPeriodHolder.info);
                return !readingPeriodRemoved;
            }
            mediaPeriodHolder = next;
        }
    }

    /**
     * Refreshes every holder's info for a new timeline. The head is refreshed in place; each later
     * holder must match, in id and start position, the info computed from its predecessor, or the
     * chain is cut after the predecessor. Returns false when the reading holder was cut away or
     * has read past a shortened period.
     */
    public final boolean updatePlaybackPositions(Timeline timeline, long rendererPositionUs, long maxRendererReadPositionUs) {
        MediaPeriodHolder mediaPeriodHolder = this.head;
        MediaPeriodHolder mediaPeriodHolder2 = null;
        while (mediaPeriodHolder != null) {
            MediaPeriodInfo mediaPeriodInfo = mediaPeriodHolder.info;
            MediaPeriodInfo updatedPeriodInfo;
            if (mediaPeriodHolder2 != null) {
                updatedPeriodInfo = getUpdatedPeriodInfo(timeline, mediaPeriodHolder2, rendererPositionUs);
                if (updatedPeriodInfo == null) {
                    boolean periodHolder = setPlayingPeriod(mediaPeriodHolder2);
                    return !periodHolder;
                }
                if (mediaPeriodInfo.startPositionUs != updatedPeriodInfo.startPositionUs || !mediaPeriodInfo.id.equals(updatedPeriodInfo.id)) {
                    boolean periodHolder2 = setPlayingPeriod(mediaPeriodHolder2);
                    return !periodHolder2;
                }
            } else {
                updatedPeriodInfo = refreshPeriodInfo(timeline, mediaPeriodInfo);
            }
            // The old requested content position is kept instead of the recomputed one.
            mediaPeriodHolder.info = updatedPeriodInfo.copyWithRequestedContentPositionUs(mediaPeriodInfo.requestedContentPositionUs);
            long oldDurationUs = mediaPeriodInfo.durationUs;
            long newDurationUs = updatedPeriodInfo.durationUs;
            // A change from a known duration resets the holder's position and cuts the chain after
            // it, because later holders were placed after the old end.
            if (oldDurationUs != -9223372036854775807L && oldDurationUs != newDurationUs) {
                mediaPeriodHolder.resetPosition();
                long durationInRendererTimeUs = updatedPeriodInfo.durationUs == -9223372036854775807L ? Long.MAX_VALUE : updatedPeriodInfo.durationUs + mediaPeriodHolder.rendererPositionOffsetUs;
                // For example, a new duration of 4_000_000 with offset 10_000_000 gives 14_000_000
                // in renderer time; a max read position of 15_000_000 (or Long.MIN_VALUE) on the
                // reading holder counts as read beyond, unless isAdGroupAvailable is set. An unset
                // duration maps to Long.MAX_VALUE, which only Long.MIN_VALUE or Long.MAX_VALUE
                // read positions reach.
                boolean readBeyondNewDuration = mediaPeriodHolder == this.reading && !mediaPeriodHolder.info.isAdGroupAvailable && (maxRendererReadPositionUs == Long.MIN_VALUE || maxRendererReadPositionUs >= durationInRendererTimeUs);
                return !setPlayingPeriod(mediaPeriodHolder) && !readBeyondNewDuration;
            }
            mediaPeriodHolder2 = mediaPeriodHolder;
            mediaPeriodHolder = mediaPeriodHolder.next;
        }
        return true;
    }

    /**
     * True only for content ids whose nextAdGroupIndex is -1, meaning no ad group follows them in
     * their period.
     */
    public final boolean hasNoFollowingAd(MediaSource.MediaPeriodId id) {

        return !id.isAd() && id.nextAdGroupIndex == -1;
    }
}
