/*
 * Holds five values of a file checkpoint: a status, a path, an offset, a remaining byte count and
 * a previous chunk number. The class has value semantics. equals accepts any SliceCheckpointBase
 * and compares it through its getters, hashCode mixes all five fields, and toString prints them in
 * declaration order.
 */
package unnamed;

public final class SliceCheckpoint extends SliceCheckpointBase {
    public final int extractionStatus;
    public final String filePath;
    public final long fileOffset;
    public final long remainingBytes;
    public final int previousChunk;

    public SliceCheckpoint(int extractionStatus, String filePath, long fileOffset, long remainingBytes, int previousChunk) {
        this.extractionStatus = extractionStatus;
        this.filePath = filePath;
        this.fileOffset = fileOffset;
        this.remainingBytes = remainingBytes;
        this.previousChunk = previousChunk;
    }

    @Override
    public final int getExtractionStatus() {
        return extractionStatus;
    }

    @Override
    public final int getPreviousChunk() {
        return previousChunk;
    }

    @Override
    public final long getFileOffset() {
        return fileOffset;
    }

    @Override
    public final long getRemainingBytes() {
        return remainingBytes;
    }

    @Override
    public final String getFilePath() {
        return filePath;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Comparison goes through the getters, so another SliceCheckpointBase implementation with
        // the same five values counts as equal; two null paths are equal.
        if (o instanceof SliceCheckpointBase) {
            SliceCheckpointBase other = (SliceCheckpointBase) o;
            return extractionStatus == other.getExtractionStatus()
                    && (filePath == null ? other.getFilePath() == null : filePath.equals(other.getFilePath()))
                    && fileOffset == other.getFileOffset()
                    && remainingBytes == other.getRemainingBytes()
                    && previousChunk == other.getPreviousChunk();
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each step XORs in the next field and multiplies by 1000003; the two longs are first
        // folded to an int by XORing their high and low 32 bits.
        int hash = (extractionStatus ^ 1000003) * 1000003;
        int hashCode = this.filePath == null ? 0 : filePath.hashCode();
        return (((((hash ^ hashCode) * 1000003
                ^ (int) (fileOffset ^ fileOffset >>> 32)) * 1000003
                ^ (int) (remainingBytes ^ remainingBytes >>> 32)) * 1000003)
                ^ previousChunk);
    }

    @Override
    public final String toString() {
        int status = extractionStatus;
        String path = filePath;
        long offset = fileOffset;
        long remaining = remainingBytes;
        int chunk = previousChunk;
        // A null path is appended as "null", so its length is counted as 4; the 157 only presizes
        // the builder, which grows if needed.
        int length = String.valueOf(path).length();
        return new StringBuilder(length + 157)
                .append("SliceCheckpoint{fileExtractionStatus=").append(status)
                .append(", filePath=").append(path)
                .append(", fileOffset=").append(offset)
                .append(", remainingBytes=").append(remaining)
                .append(", previousChunk=").append(chunk)
                .append("}")
                .toString();
    }
}
