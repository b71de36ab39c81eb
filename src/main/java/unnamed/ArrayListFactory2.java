/*
 * Supplies a fresh, empty ArrayList each time the pool asks for one.
 */
package unnamed;

import java.util.ArrayList;

public final class ArrayListFactory2 implements FactoryPools.Factory {
    @Override
    public final Object create() {
        return new ArrayList();
    }
}
