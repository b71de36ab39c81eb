/*
 * Holds a growable list of Entry records, each pairing a Class with the TypeHandler registered for
 * that type.
 */
package unnamed;

import java.util.ArrayList;

public final class ClassRegistry {
    public final ArrayList entries = new ArrayList<>();

    public static final class Entry<T> {
        public final Class<T> type;
        public final TypeHandler<T> handler;

        public Entry(Class<T> type, TypeHandler<T> handler) {
            this.type = type;
            this.handler = handler;
        }
    }
}
