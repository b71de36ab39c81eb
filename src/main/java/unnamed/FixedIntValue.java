/*
 * A Session2 whose size() returns the int given at construction and whose start() does nothing.
 */
package unnamed;

public final class FixedIntValue implements Session2 {

    public final int value;

    public FixedIntValue(int value) {
        this.value = value;
    }

    @Override // unnamed.Session2
    public final void start() {
    }

    @Override // unnamed.Session2
    public final int size() {
        return this.value;
    }
}
