/*
 * Holds five read-only lists of pipeline components: interceptors, decoder factories, and mappers,
 * keyers and fetcher factories each paired with a Class. The public no-argument constructor gives
 * an empty registry. A changed registry comes only from passing an existing one to Builder,
 * appending, and calling build, because the primary constructor is private. Builder starts from
 * mutable copies of each list.
 */
package unnamed
import okhttp3.Interceptor

public class ComponentRegistry2 private constructor(
    val interceptors: List<Interceptor>,
    val mappers: List<Pair<Mapper<*, *>, Class<*>>>,
    val keyers: List<Pair<Keyer<*>, Class<*>>>,
    val fetcherFactories: List<Pair<Fetcher.Factory<*>, Class<*>>>,
    val decoderFactories: List<Decoder.Factory>
) {
    public constructor() : this(emptyList(), emptyList(), emptyList(), emptyList(), emptyList())

    public class Builder(registry: ComponentRegistry2) {
        val interceptors = registry.interceptors.toMutableList()
        val mappers = registry.mappers.toMutableList()
        val keyers = registry.keyers.toMutableList()
        val fetcherFactories = registry.fetcherFactories.toMutableList()
        val decoderFactories = registry.decoderFactories.toMutableList()

        // Appends to the end, so registration order is kept. Class<T> ties the factory's type to
        // its input type at compile time.
        public fun <T> addFetcher(factory: Fetcher.Factory<T>, type: Class<T>): Builder {
            fetcherFactories.add(Pair(factory, type))
            return this
        }

        public fun <T> addMapper(mapper: Mapper<T, *>, type: Class<T>): Builder {
            mappers.add(Pair(mapper, type))
            return this
        }

        // Each list goes through toImmutableList before reaching the private constructor.
        public fun build(): ComponentRegistry2 {
            return ComponentRegistry2(interceptors.toImmutableList(), mappers.toImmutableList(), keyers.toImmutableList(), fetcherFactories.toImmutableList(), decoderFactories.toImmutableList())
        }
    }

}
