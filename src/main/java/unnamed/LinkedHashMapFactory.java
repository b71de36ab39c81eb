package unnamed;

import java.util.LinkedHashMap;

/**
 * Single shared zero-argument function; each B() call returns a new, empty, insertion-ordered map.
 */
public final class LinkedHashMapFactory extends it2 implements o12 {

    public static final LinkedHashMapFactory instance;

    static {
        LinkedHashMapFactory factory = new LinkedHashMapFactory();
        instance = factory;
    }

    public LinkedHashMapFactory() {
        super(0);
    }

    @Override
    public final Object B() {
        return new LinkedHashMap<Object, Object>();
    }
}
