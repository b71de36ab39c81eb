/*
 * Container type whose nested Absent class defines equals as true for the same instance and false
 * for any object that is not an Absent.
 */
package unnamed;

public final class Optional2<L> {
    public static final class Absent<L> {
        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (obj instanceof Absent) {
                // Always throws NullPointerException.
                throw null;
            }
            return false;
        }

        @Override
        public final int hashCode() {
            System.identityHashCode(null);
            // Always throws NullPointerException.
            throw null;
        }
    }
}
