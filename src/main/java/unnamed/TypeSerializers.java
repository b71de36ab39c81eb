package unnamed;

/**
 * Caches of serializers looked up by class, with and without type arguments, plain and nullable.
 */
public final class TypeSerializers {
    /**
     * One-argument caches key by class only. The scoped caches also take the list of type
     * arguments.
     */
    public static final SerializerCache<? extends Object> CLASS_SERIALIZER =
            CacheFactory.createCache(ClassSerializerLookup.INSTANCE);
    /**
     * Nullable caches wrap the found serializer as nullable, and yield null when none exists.
     */
    public static final SerializerCache<Object> NULLABLE_CLASS_SERIALIZER =
            CacheFactory.createCache(NullableClassSerializerLookup.INSTANCE);
    public static final ScopedCache<? extends Object> SERIALIZER_FACTORY =
            CacheFactory.createScopedCache(SerializerLookup.INSTANCE);
    public static final ScopedCache<Object> NULLABLE_SERIALIZER_FACTORY =
            CacheFactory.createScopedCache(NullableSerializerLookup.INSTANCE);
}
