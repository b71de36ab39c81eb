/*
 * Exposes a value together with the ValueType it is declared as.
 */
package unnamed;

public interface ValueHolder {
    Object getValue();

    ValueType getType();
}
