/*
 * Wraps a Comparator so it can be marked Serializable. compare, hashCode and toString are
 * delegated to the wrapped comparator, and two wrappers are equal when their wrapped comparators
 * are equal.
 */
package unnamed;

import java.io.Serializable;
import java.util.Comparator;

public final class SerializableComparator<T> extends ComparatorBase<T> implements Serializable {
    /**
     * Serialization writes this field too, so it succeeds only if the wrapped comparator is itself
     * serializable; a null value makes compare, hashCode and toString throw NullPointerException.
     */
    public final Comparator<T> comparator;

    public SerializableComparator(Comparator<T> comparator) {
        this.comparator = comparator;
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof SerializableComparator) {
            SerializableComparator other = (SerializableComparator) object;
            return this.comparator.equals(other.comparator);
        } else {
            return false;
        }
    }

    @Override
    public int compare(T value1, T value2) {
        return this.comparator.compare(value1, value2);
    }

    @Override
    public int hashCode() {
        return this.comparator.hashCode();
    }

    @Override
    public String toString() {
        return this.comparator.toString();
    }
}
