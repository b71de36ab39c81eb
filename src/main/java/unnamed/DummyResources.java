/*
 * Resources subclass built with a null argument; only subclasses can construct it.
 */
package unnamed;

import android.content.res.Resources;

public class DummyResources extends Resources {
    protected DummyResources() {
        super(null);
    }
}
