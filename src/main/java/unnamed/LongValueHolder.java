/*
 * Holds a mutable timeout. The int constructor ignores its argument and sets the timeout to 111.
 */
package unnamed;

public final class LongValueHolder {
    public long timeout;

    public LongValueHolder() {
    }

    public LongValueHolder(final int n) {
        this();
        this.timeout = 111L;
    }
}
