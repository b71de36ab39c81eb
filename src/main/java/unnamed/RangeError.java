/*
 * An or7 with a code and message plus start and end offsets and a long timestamp, each set once in
 * the constructor.
 */
package unnamed;

public final class RangeError extends or7 {
    public final int endOffset;
    public final int startOffset;
    public final long timestamp;

    public RangeError(int code, String message, int startOffset, int endOffset, long timestamp) {
        super(code, message);
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.timestamp = timestamp;
    }
}
