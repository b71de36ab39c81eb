package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class CachedAdapterProvider<T> implements StateCache<T> {
    public final Function1<KeyHolder<?>, Flow3<T>> factory;
    public final ConcurrentHashMap<Class<?>, SerializerHolder<T>> cache;

    public CachedAdapterProvider(Function1<? super KeyHolder<?>, ? extends Flow3<T>> function1) {
        this.factory = (Function1) function1;
        this.cache = new ConcurrentHashMap<>();
    }

    @Override
    public final Flow3<T> getAdapter(KeyHolder<Object> keyHolder) {
        ConcurrentHashMap cache = this.cache;
        // Keys are Java classes, so holders that map to the same class share one entry.
        Class key = ClassMapping.toJavaClass(keyHolder);
        Object serializerHolder = cache.get(key);
        if (serializerHolder == null) {
            serializerHolder = new SerializerHolder<>(this.factory.invoke(keyHolder));
            Object putIfAbsent = cache.putIfAbsent(key, serializerHolder);
            if (putIfAbsent != null) {
                serializerHolder = putIfAbsent;
            }
        }
        return ((SerializerHolder) serializerHolder).serializer;
    }
}
