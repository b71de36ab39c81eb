package unnamed;

import java.util.LinkedHashMap;

public final class StreamsMapFactory extends it2 implements o12 {
    public static final StreamsMapFactory FACTORY;

    static {
        FACTORY = new StreamsMapFactory();
    }

    public StreamsMapFactory() {
        super(0);
    }

    @Override
    public final Object B() {
        // Every call returns a new, empty map that keeps insertion order.
        return new LinkedHashMap<>();
    }
}
