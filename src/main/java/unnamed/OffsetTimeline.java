/*
 * Presents a wrapped ItemSource2 on a shifted time axis. Lookups by time subtract offsetUs before
 * delegating, ids returned by the source have offsetUs added, and size passes through unchanged.
 * The four ItemSource2 methods need a source set by setSource, and after clearSource they throw
 * NullPointerException.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

public abstract class OffsetTimeline extends BaseTimeline implements ItemSource2 {
    public long offsetUs;
    public ItemSource2 source;

    @Override // unnamed.ItemSource2
    public final int indexOf(long timeUs) {
        ItemSource2 source = this.source;
        Objects.requireNonNull(source);
        return source.indexOf(timeUs - this.offsetUs);
    }

    @Override // unnamed.ItemSource2
    public final long idAt(int index) {
        ItemSource2 source = this.source;
        Objects.requireNonNull(source);
        // Example: with offsetUs 1,000,000 a source id of 500 becomes 1,000,500.
        return source.idAt(index) + this.offsetUs;
    }

    @Override // unnamed.ItemSource2
    public final List<CueItem> itemsFor(long id) {
        ItemSource2 source = this.source;
        Objects.requireNonNull(source);
        return source.itemsFor(id - this.offsetUs);
    }

    @Override // unnamed.ItemSource2
    public final int size() {
        ItemSource2 source = this.source;
        Objects.requireNonNull(source);
        return source.size();
    }

    public final void clearSource() {
        this.flags = 0;
        this.source = null;
    }

    public final void setSource(long timelineType, ItemSource2 source, long timelineDurationUs) {
        // The first argument is kept as timeUs and also serves as the offset for the
        // Long.MAX_VALUE case below.
        this.timeUs = timelineType;
        this.source = source;
        // Long.MAX_VALUE means: use the buffer time as offset
        if (timelineDurationUs == Long.MAX_VALUE) {
            timelineDurationUs = timelineType;
        }
        this.offsetUs = timelineDurationUs;
    }
}
