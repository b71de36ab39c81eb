/*
 * Enum singleton that returns a fresh empty ArrayList from both call() and a22's a(obj). The
 * argument to a is ignored, so every call yields a new list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public enum ArrayListFactory implements Callable, a22 {
    INSTANCE;

    ArrayListFactory() {
    }

    @Override
    public Object call() throws Exception {
        return new ArrayList();
    }

    @Override
    public Object a(Object obj) throws Exception {
        return new ArrayList();
    }
}
