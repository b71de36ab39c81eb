/*
 * Serves one fixed list of subtitle cues as a single entry. size is 1, the only id is 0, every id
 * maps to the same list, and indexOf always returns -1.
 */
package unnamed;

import java.util.List;

public final class FixedCueProvider implements ItemSource2 {
    public final List<SubtitleCue> cues;

    public FixedCueProvider(List<SubtitleCue> list) {
        this.cues = list;
    }

    @Override
    public final int size() {
        return 1;
    }

    @Override
    public final long idAt(int i) {
        return 0L;
    }

    @Override
    public final List<SubtitleCue> itemsFor(long j) {
        return this.cues;
    }

    @Override
    public final int indexOf(long j) {
        return -1;
    }
}
