/*
 * Equality and toString helpers: equalsNullSafe compares two objects that may be null, and
 * ToStringHelper collects name=value pairs into a SimpleName{...} string.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Objects;

public final class ObjectUtils {

    public static boolean equalsNullSafe(Object object1, Object object2) {
        // The same reference, including both null, counts as equal; otherwise a null first
        // argument is unequal and the rest goes to equals, so ("a", null) is false through
        // "a".equals(null).
        if (object1 != object2) {
            if (object1 == null) {
                return false;
            }
            if (!object1.equals(object2)) {
                return false;
            }
        }
        return true;
    }

    public final static class ToStringHelper {
        public final ArrayList entries;
        public final Object reference;

        public ToStringHelper(Object reference) {
            super();
            Objects.requireNonNull(reference, "null reference");
            this.reference = reference;
            this.entries = new ArrayList();
        }

        @Override
        public final String toString() {
            // For a class named Point, add("x", 1).add("y", null) prints "Point{x=1, y=null}"; an
            // anonymous class has an empty simple name.
            StringBuilder builder = new StringBuilder(100);
            builder.append(this.reference.getClass().getSimpleName());
            builder.append('{');
            int size = this.entries.size();
            for(int i = 0; i < size; ++i) {
                builder.append(((String)this.entries.get(i)));
                if(i < size - 1) {
                    builder.append(", ");
                }
            }

            builder.append('}');
            return builder.toString();
        }

        public final ToStringHelper add(String name, Object value) {
            this.entries.add(name + "=" + value);
            return this;
        }
    }

    public ObjectUtils() {
        super();
    }

}
