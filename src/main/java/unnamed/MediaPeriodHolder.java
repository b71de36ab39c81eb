/*
 * Holds one media period in a chain of holders, linked by next. The constructor registers the
 * period with mediaSourceList and, when an end position is set, wraps it in rf0.
 * applyTrackSelection switches from the old selection result to a new one and rebuilds
 * sampleStreams. disableStreams and enableStreams act only on the last holder in the chain.
 * release undoes the registration.
 */
package unnamed;

import android.util.Pair;

import java.util.Objects;

public final class MediaPeriodHolder {
    public final qx4[] renderers;
    public final j55[] sampleStreams;
    public final Object uid;
    public final ye6 trackSelector;
    public final hg3 mediaSourceList;
    public final bf3 mediaPeriod;
    /**
     * One slot per renderer. applyTrackSelection fills it and passes it to mediaPeriod.i.
     */
    public final boolean[] mayRetainStreamFlags;

    public boolean prepared;

    public boolean hasEnabledTracks;
    public ef3 info;
    /**
     * Added to info.b in getRendererOffset.
     */
    public long rendererPositionOffsetUs;
    public qe6 trackGroups;
    public ze6 trackSelectorResult;
    /**
     * A null value marks this holder as the last one, which gates disableStreams and
     * enableStreams.
     */
    public MediaPeriodHolder next;
    public boolean seeked;

    public MediaPeriodHolder(
            qx4[] renderers,
            long rendererPositionOffsetUs,
            ye6 trackSelector,
            b8 allocator,
            hg3 mediaSourceList,
            ef3 info,
            ze6 emptyTrackSelectorResult) {
        this.renderers = renderers;
        this.rendererPositionOffsetUs = rendererPositionOffsetUs;
        this.trackSelector = trackSelector;
        this.mediaSourceList = mediaSourceList;
        xf3.b id = info.a;
        this.uid = id.a;
        this.info = info;
        this.trackGroups = qe6.r;
        this.trackSelectorResult = emptyTrackSelectorResult;
        // Both arrays are sized to the renderer count and start empty or false until
        // applyTrackSelection fills them.
        this.sampleStreams = new j55[renderers.length];
        this.mayRetainStreamFlags = new boolean[renderers.length];
        long startPositionUs = info.b;
        long endPositionUs = info.d;
        Objects.requireNonNull(mediaSourceList);
        // The period uid pairs the media source holder uid with the child period uid.
        Pair periodUidPair = (Pair) id.a;
        Object holderUid = periodUidPair.first;
        xf3.b childPeriodId = id.b(periodUidPair.second);
        // The holder must already be registered under the pair's first element. If it is not, the
        // next line throws a NullPointerException.
        hg3.c sourceHolder = (hg3.c) mediaSourceList.d.get(holderUid);
        Objects.requireNonNull(sourceHolder);
        mediaSourceList.i.add(sourceHolder);
        hg3.b childSource = mediaSourceList.h.get(sourceHolder);
        if (childSource != null) {
            childSource.a.n(childSource.b);
        }
        sourceHolder.c.add(childPeriodId);
        bf3 mediaPeriod = sourceHolder.a.c(childPeriodId, allocator, startPositionUs);
        // The period stored in c is the one created here, before any rf0 wrapping. release
        // likewise unwraps an rf0 before calling mediaSourceList.h.
        mediaSourceList.c.put(mediaPeriod, sourceHolder);
        mediaSourceList.d();
        // -9223372036854775807L marks an unset end position.
        this.mediaPeriod = endPositionUs != -9223372036854775807L
                ? new rf0(mediaPeriod, endPositionUs)
                : mediaPeriod;
    }

    public final long applyTrackSelection(
            ze6 newTrackSelectorResult,
            long position,
            boolean forceRecreateStreams,
            boolean[] streamResetFlags) {
        // When forceRecreateStreams is true, every flag is false, so no existing stream is kept.
        for (int i = 0; i < newTrackSelectorResult.a; i++) {
            boolean rendererWasEnabledFlags = !forceRecreateStreams
                    && newTrackSelectorResult.a(trackSelectorResult, i);
            mayRetainStreamFlags[i] = rendererWasEnabledFlags;
        }

        // Clear the streams of renderers that take no samples (track type -2).
        for (int i = 0; i < renderers.length; i++) {
            if (((uw) renderers[i]).o == -2) {
                sampleStreams[i] = null;
            }
        }
        // The old selections are disabled while trackSelectorResult still holds them. Only after
        // it is replaced are the new ones enabled. Swapping this order would act on the wrong
        // selections.
        disableStreams();
        trackSelectorResult = newTrackSelectorResult;
        enableStreams();

        // Select tracks, updating the sample streams and reset flags.
        long positionUs =
                mediaPeriod.i(
                        newTrackSelectorResult.c,
                        mayRetainStreamFlags,
                        sampleStreams,
                        streamResetFlags,
                        position);

        // Give enabled renderers that take no samples an empty stream.
        for (int i = 0; i < renderers.length; i++) {
            if (((uw) renderers[i]).o == -2 && trackSelectorResult.b(i)) {
                sampleStreams[i] = new yf1();
            }
        }

        // Recomputed from scratch. For renderer types [-2, 1] with both streams set, the result is
        // true because of the second renderer. With only the first stream set, it is false.
        hasEnabledTracks = false;
        for (int i = 0; i < sampleStreams.length; i++) {
            if (sampleStreams[i] != null) {
                gr7.h(newTrackSelectorResult.b(i));
                // hasEnabledTracks should only take into account renderers that are actually
                // enabled.
                if (((uw) renderers[i]).o != -2) {
                    hasEnabledTracks = true;
                }
            } else {
                gr7.h(newTrackSelectorResult.c[i] == null);
            }
        }
        return positionUs;
    }

    public final void disableStreams() {
        // Only the last holder in the chain touches its selections.
        if (!isLast()) {
            return;
        }
        for (int i = 0; i < trackSelectorResult.a; i++) {
            boolean trackRendererEnabled = trackSelectorResult.b(i);
            kl1 trackSelection = trackSelectorResult.c[i];
            if (trackRendererEnabled && trackSelection != null) {
                trackSelection.h();
            }
        }
    }

    public final void enableStreams() {
        if (!isLast()) {
            return;
        }
        for (int i = 0; i < trackSelectorResult.a; i++) {
            boolean trackRendererEnabled = trackSelectorResult.b(i);
            kl1 trackSelection = trackSelectorResult.c[i];
            if (trackRendererEnabled && trackSelection != null) {
                trackSelection.m();
            }
        }
    }

    public final long getBufferedPositionUs() {
        // Before preparation, the start position info.b is reported.
        if (!prepared) {
            return info.b;
        }
        long bufferedPositionUs =
                hasEnabledTracks ? mediaPeriod.g() : Long.MIN_VALUE;
        // A result of Long.MIN_VALUE falls back to info.e. This covers having no enabled tracks.
        return bufferedPositionUs == Long.MIN_VALUE ? info.e : bufferedPositionUs;
    }

    public final boolean isFullyBuffered() {
        return prepared
                && (!hasEnabledTracks
                || mediaPeriod.g() == Long.MIN_VALUE);
    }

    public final void release() {
        disableStreams();
        try {
            // A wrapped period is unwrapped before release, matching the object stored by the
            // constructor.
            if (mediaPeriod instanceof rf0) {
                mediaSourceList.h(((rf0) mediaPeriod).o);
            } else {
                mediaSourceList.h(mediaPeriod);
            }
        } catch (RuntimeException e) {
            p43.b("MediaPeriodHolder", "Period release failed.", e);
        }
    }

    public final ze6 selectTracks(float playbackSpeed, nc6 timeline)
            throws hk1 {
        xf3.b periodId = info.a;
        ze6 trackSelectorResult =
                trackSelector.c(
                        renderers,
                        trackGroups);
        // Each non-null selection is given the playback speed before the result is returned.
        // Applying it is left to the caller.
        for (kl1 trackSelection : trackSelectorResult.c) {
            if (trackSelection != null) {
                trackSelection.q(playbackSpeed);
            }
        }
        return trackSelectorResult;
    }

    public final void resetPosition() {
        if (mediaPeriod instanceof rf0) {
            long endUs = info.d;
            // An unset end is turned into Long.MIN_VALUE before it is written into the wrapper's t
            // field, and s is set to 0.
            if (endUs == -9223372036854775807L) {
                endUs = Long.MIN_VALUE;
            }
            rf0 clippingPeriod = (rf0) mediaPeriod;
            clippingPeriod.s = 0L;
            clippingPeriod.t = endUs;
        }
    }

    public final long getRendererOffset() {
        // For example, info.b of 1_000_000 with an offset of 500_000 gives 1_500_000.
        return info.b + rendererPositionOffsetUs;
    }

    public final boolean isLast() {
        return next == null;
    }
}
