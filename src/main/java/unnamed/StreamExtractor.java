package unnamed;

import java.io.IOException;

/**
 * Extracts data from a stream input.
 */
public interface StreamExtractor {
    /**
     * Reads from the given input.
     *
     * @param dataReader Stream input to read from.
     * @param positionHolder Holder for a position reported by the read.
     * @throws IOException If an error occurs reading from the input.
     */
    int read(StreamInput dataReader, LongValueHolder positionHolder) throws IOException;

    /**
     * Seeks to the given position.
     */
    void seek(long position);

    /**
     * Sets the {@link StreamOutput} through which extracted data is supplied.
     */
    void setOutput(StreamOutput output);

    /**
     * Releases any held resources.
     */
    void release();
}
