/*
 * Holds parallel per-index arrays of track groups and renderers plus adaptive info and a tag;
 * renderers is cloned on construction but trackGroups is kept by reference.
 */
package unnamed;

public final class TrackGroupArray {

    public final Object tag;

    public final TrackGroupEntry[] trackGroups;
    public final int rendererCount;

    public final RendererEntry[] renderers;


    public final AdaptiveInfo adaptiveInfo;

    public TrackGroupArray(TrackGroupEntry[] trackGroups, RendererEntry[] renderers, AdaptiveInfo adaptiveInfo, Object tag) {
        this.trackGroups = trackGroups;
        this.renderers = renderers.clone();
        this.adaptiveInfo = adaptiveInfo;
        this.tag = tag;
        // Counted from trackGroups; equalsAt indexes both arrays with the same index.
        rendererCount = trackGroups.length;
    }


    public final boolean equalsAt(TrackGroupArray other, int index) {
        if (other == null) {
            return false;
        }
        return EqualityUtil.areEqual(trackGroups[index], other.trackGroups[index]) && EqualityUtil.areEqual(renderers[index], other.renderers[index]);
    }

    public final boolean hasRenderer(int rendererIndex) {
        // A null slot counts as no renderer; an index outside trackGroups throws.
        return trackGroups[rendererIndex] != null;
    }

}
