/*
 * Shared no-argument lambda whose each call returns a new, empty LinkedHashMap, so callers get
 * insertion-ordered maps never shared between calls.
 */
package unnamed;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.LinkedHashMap;

public final class LinkedHashMapFactory extends Lambda implements Function0 {

    /**
     * Single stateless instance, created when the class loads.
     */
    public static final LinkedHashMapFactory instance;

    static {
        LinkedHashMapFactory factory = new LinkedHashMapFactory();
        instance = factory;
    }

    public LinkedHashMapFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new LinkedHashMap<Object, Object>();
    }
}
