package unnamed;

/**
 * Immutable holder of one long timestamp; it defines no equals or hashCode.
 */
public final class TimestampValue implements ValueHolder {
    public final long timestamp;

    public TimestampValue(long timestamp) {
        this.timestamp = timestamp;
    }
}
