/*
 * Exposes a duration and a replaceable SinkDelegate through get/set accessors.
 */
package unnamed;

public interface Sink {
    long getDuration();

    SinkDelegate getDelegate();

    void setDelegate(SinkDelegate delegate);
}
