/*
 * Holds parsed DASH manifest timing and its list of periods, and builds trimmed copies limited to
 * selected tracks. copyWithSelectedKeys walks the periods in index order, consuming sorted track
 * keys to rebuild kept periods and groups. For each skipped period it takes the length from
 * getPeriodDurationMs, so later start times and the total duration can be shifted back. Period
 * lengths come from the gap between neighbouring start times or, for the last period, from the
 * manifest duration.
 */
package unnamed;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.dash.manifest.Period;
import com.google.android.exoplayer2.source.dash.manifest.ProgramInformation;

import android.net.Uri;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public final class DashManifest implements SelectableManifest {
    public final long availabilityStartTimeMs;
    public final long durationMs;
    public final Uri location;
    public final ProgramInformation programInformation;
    public final long publishTimeMs;
    public final List<Period> periods;
    public final long minBufferTimeMs;
    public final boolean dynamic;
    public final long minUpdatePeriodMs;
    public final ServiceDescription serviceDescription;
    public final long suggestedPresentationDelayMs;
    public final long timeShiftBufferDepthMs;
    public final UtcTiming utcTiming;

    /**
     * The positional longs fill availability start, duration and min buffer, then, after the
     * dynamic flag, min update period, time-shift buffer depth, suggested presentation delay and
     * publish time. The argument order differs from the field order, so swapping two longs
     * compiles but misassigns them.
     */
    public DashManifest(long j, long j2, long j3, boolean z, long j4, long j5, long j6, long j7,
            ServiceDescription serviceDescription, ProgramInformation programInformation, UtcTiming utcTiming,
            Uri location, List<Period> periods) {
        this.availabilityStartTimeMs = j;
        this.durationMs = j2;
        this.minBufferTimeMs = j3;
        this.dynamic = z;
        this.minUpdatePeriodMs = j4;
        this.timeShiftBufferDepthMs = j5;
        this.suggestedPresentationDelayMs = j6;
        this.publishTimeMs = j7;
        this.serviceDescription = serviceDescription;
        this.programInformation = programInformation;
        this.location = location;
        this.utcTiming = utcTiming;
        this.periods = periods;
    }

    @Override
    public final Object copyWithSelectedKeys(List list) {
        LinkedList linkedList = new LinkedList<>(list);
        Collections.sort(linkedList);
        // Sentinel key that ends the last selected group.
        linkedList.add(new TrackKey());
        ArrayList<Period> arrayList = new ArrayList<>();
        // Sum of the known lengths of dropped periods seen so far; it is subtracted from each kept
        // period's start time.
        long j = 0L;
        for (int i = 0; i < getPeriodCount(); i++) {
            // A period is kept only when the next unconsumed key points at it. Periods with no key
            // are dropped and their length is added to j.
            if (((TrackKey) linkedList.peek()).periodIndex == i) {
                Period period = getPeriod(i);
                List<TrackGroup> list2 = period.trackGroups;
                TrackKey key = (TrackKey) linkedList.poll();
                int periodIndex = key.periodIndex;
                ArrayList<TrackGroup> arrayList2 = new ArrayList<>();
                while (true) {
                    int groupIndex = key.groupIndex;
                    TrackGroup group = list2.get(groupIndex);
                    List<Track> list3 = group.tracks;
                    ArrayList<Track> arrayList4 = new ArrayList<>();
                    // Collects the tracks of every consecutive key with the same period and group.
                    // Track indexes index into the group's track list, so an out-of-range index
                    // throws.
                    do {
                        arrayList4.add(list3.get(key.trackIndex));
                        key = (TrackKey) linkedList.poll();
                    } while (key.periodIndex == periodIndex && key.groupIndex == groupIndex);
                    arrayList2.add(new TrackGroup(group.id, group.type, arrayList4, group.accessibility, group.essentialProperties, group.supplementalProperties));
                    // A key from another period is pushed back so the outer loop's peek sees it. A
                    // key in the same period but a different group loops round to build that
                    // group.
                    if (key.periodIndex != periodIndex) {
                        linkedList.addFirst(key);
                        arrayList.add(new Period(period.id, period.startMs - j, arrayList2, period.eventStreams));
                        break;
                    }
                }
            } else {
                long periodDurationMs = getPeriodDurationMs(i);
                // -9223372036854775807L marks an unknown duration.
                if (periodDurationMs != -9223372036854775807L) {
                    j += periodDurationMs;
                }
            }
        }
        long durationMs = this.durationMs;
        // Example: periods start at 0, 10000 and 25000 ms, the duration is 40000, and keys exist
        // only for period 1. Period 0 adds 10000 to j, period 1 is kept with start 0, and period 2
        // adds 15000. So j is 25000 and the copy lasts 15000 ms. An unknown total duration stays
        // unknown.
        long j2 = durationMs != -9223372036854775807L ? durationMs - j : -9223372036854775807L;
        return new DashManifest(this.availabilityStartTimeMs, j2, this.minBufferTimeMs, this.dynamic, this.minUpdatePeriodMs, this.timeShiftBufferDepthMs, this.suggestedPresentationDelayMs, this.publishTimeMs, this.serviceDescription, this.programInformation, this.utcTiming, this.location, arrayList);
    }

    /**
     * With starts 0, 10000 and 25000 and a duration of 40000, index 0 gives 10000 and index 1
     * gives 15000. The last index gives 40000 minus 25000, which is 15000. The last period's
     * length is unknown whenever the manifest duration is.
     */
    public final long getPeriodDurationMs(int i) {
        long j;
        int i2 = this.periods.size() - 1;
        if (i != i2) {
            j = this.periods.get(i + 1).startMs - this.periods.get(i).startMs;
        } else {
            long j2 = this.durationMs;
            j = j2 == -9223372036854775807L ? -9223372036854775807L : j2 - this.periods.get(i).startMs;
        }
        return j;
    }

    public final Period getPeriod(int i) {
        return this.periods.get(i);
    }

    public final int getPeriodCount() {
        return this.periods.size();
    }

    /**
     * Microsecond form of getPeriodDurationMs, converted through TimeUtil.toMicros.
     */
    public final long getPeriodDurationUs(int i) {
        return TimeUtil.toMicros(getPeriodDurationMs(i));
    }
}
