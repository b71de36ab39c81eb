/*
 * A zero-argument function with a single shared instance, FACTORY, that returns a new empty
 * LinkedHashMap on each invoke. AudioStreamController uses it to build its stream map lazily.
 */
package unnamed;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.LinkedHashMap;

public final class StreamsMapFactory extends Lambda implements Function0 {
    public static final StreamsMapFactory FACTORY;

    static {
        FACTORY = new StreamsMapFactory();
    }

    public StreamsMapFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new LinkedHashMap<>();
    }
}
