package unnamed;

/**
 * Receives frames as a timestamp with an array of float values.
 */
public interface FrameSink {
    void reset();

    void setFrame(long timestamp, float[] values);
}
