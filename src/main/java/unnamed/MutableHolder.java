/*
 * A generic box whose single public value can be read and reassigned, and is null by default.
 */
package unnamed;

public final class MutableHolder<T> {

    public T value;
}
