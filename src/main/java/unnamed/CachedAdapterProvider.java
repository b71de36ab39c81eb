/*
 * Memoizes one serializer per class: getAdapter maps the Kotlin class to its Java class, returns
 * the cached holder for that key, and otherwise builds one through the factory.
 */
package unnamed;
import kotlin.jvm.functions.Function1;

import java.util.concurrent.ConcurrentHashMap;
import kotlinx.serialization.KSerializer;
import kotlin.reflect.KClass;

public final class CachedAdapterProvider<T> implements StateCache<T> {
    public final Function1<KClass<?>, KSerializer<T>> factory;
    public final ConcurrentHashMap<Class<?>, SerializerHolder<T>> cache;

    public CachedAdapterProvider(Function1<? super KClass<?>, ? extends KSerializer<T>> function1) {
        this.factory = (Function1) function1;
        this.cache = new ConcurrentHashMap<>();
    }

    @Override
    public final KSerializer<T> getAdapter(KClass<Object> keyHolder) {
        ConcurrentHashMap cache = this.cache;
        Class key = ClassMapping.toJavaClass(keyHolder);
        Object serializerHolder = cache.get(key);
        if (serializerHolder == null) {
            serializerHolder = new SerializerHolder<>(this.factory.invoke(keyHolder));
            // Two threads can both miss and both run the factory; putIfAbsent keeps the first
            // stored holder, and the losing thread returns that one, so every caller gets the same
            // serializer.
            Object putIfAbsent = cache.putIfAbsent(key, serializerHolder);
            if (putIfAbsent != null) {
                serializerHolder = putIfAbsent;
            }
        }
        return ((SerializerHolder) serializerHolder).serializer;
    }
}
