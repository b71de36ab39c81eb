/*
 * Immutable ActionResult that wraps one value. Equality, hashing and toString are all based on
 * that value.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

public final class StaticValueHolder<T> implements ActionResult<T> {
    public final T value;

    public StaticValueHolder(T t) {
        this.value = t;
    }

    @Override
    public final T getValue() {
        return this.value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StaticValueHolder)) {
            return false;
        }
        StaticValueHolder staticValueHolder = (StaticValueHolder) obj;
        // Null-aware comparison, so two holders of null are equal.
        if (!Intrinsics.areEqual(this.value, staticValueHolder.value)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        T t = this.value;
        // A null value hashes to 0, matching the null case in equals.
        return t == null ? 0 : t.hashCode();
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.newBuilder("StaticValueHolder(value=").append(this.value).append(')').toString();
    }
}
