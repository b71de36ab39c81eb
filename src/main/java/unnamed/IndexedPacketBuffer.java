/*
 * Abstract media chunk that adds a start and an end offset, both fixed at construction, and an int
 * offset table that subclasses fill later.
 */
package unnamed;

public abstract class IndexedPacketBuffer extends MediaChunkBase {

    public final long endOffset;
    public int[] offsets;
    public final long startOffset;

    public MediaChunkOutput source;

    public IndexedPacketBuffer(DataSource3 dataSource3, DataSpecRef dataSpec, TrackFormat trackFormat, int i, Object obj, long j, long j2, long j3, long j4, long j5) {
        // Of the long arguments, j, j2 and j5 go to the superclass, while j3 and j4 become the
        // start and end offsets.
        super(dataSource3, dataSpec, trackFormat, i, obj, j, j2, j5);
        this.startOffset = j3;
        this.endOffset = j4;
    }

    /**
     * offsets must be assigned before this is called, and i must lie inside the table, or the
     * array access throws.
     */
    public final int getOffset(int i) {
        int[] iArr = this.offsets;
        SharedHelpers.assertNotNull(iArr);
        return iArr[i];
    }
}
