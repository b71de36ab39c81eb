/*
 * Every new instance is added to a static set, which keeps a reference to it.
 */
package unnamed;

import java.util.HashSet;

public abstract class TrackedObject {
    public static final HashSet instances = new HashSet();

    public TrackedObject() {
        instances.add(this);
    }

    public static final class Concrete extends TrackedObject {
    }
}
