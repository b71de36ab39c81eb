/*
 * A SampleReader2 that can also be handed a timestamp as a long through onTimestamp.
 */
package unnamed;

public interface TimestampCallback extends SampleReader2 {
    void onTimestamp(long j);
}
