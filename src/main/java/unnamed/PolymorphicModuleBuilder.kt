/*
 * Collects serializers for one polymorphic base class and replays them into a
 * PolymorphicRegistrar. Callers append subclass pairs with registerSubclass, then call buildTo.
 * buildTo registers the base class's own default serializer first, then each subclass pair in
 * insertion order, then the optional default serializer and deserializer providers. The fields are
 * typed Any? and are cast to their real types only inside buildTo.
 */
package unnamed

import kotlinx.serialization.KSerializer
import java.util.ArrayList
import kotlin.reflect.KClass

class PolymorphicModuleBuilder {

    /**
     * Stored as Any?; buildTo casts it to KClass<Any> at each use.
     */
    private val baseClass: Any?
    private val defaultSerializer: Any?
    private val subclassSerializers: Any?
    private var defaultSerializerProvider: DependencyProvider<Any?, Any?>? = null
    private var defaultDeserializerProvider: DependencyProvider<Any?, Any?>? = null

    /**
     * Starts with no default serializer, no default providers and an empty mutable list, so
     * registerSubclass has a list to append to.
     */
    constructor(baseClass: KClass<*>) {
        this.baseClass = baseClass
        this.defaultSerializer = null
        this.subclassSerializers = ArrayList<Pair<KClass<*>?, KSerializer<*>>>()
    }

    constructor(baseClass: DependencyProvider<Any?, Any?>?, defaultSerializer: DependencyProvider<Any?, Any?>?, subclassSerializers: DependencyProvider<Any?, Any?>?, defaultSerializerProvider: DependencyProvider<Any?, Any?>?, defaultDeserializerProvider: DependencyProvider<Any?, Any?>?) {
        this.baseClass = baseClass
        this.defaultSerializer = defaultSerializer
        this.subclassSerializers = subclassSerializers
        this.defaultSerializerProvider = defaultSerializerProvider
        this.defaultDeserializerProvider = defaultDeserializerProvider
    }

    fun buildTo(builder: PolymorphicRegistrar) {
        val kSerializer = defaultSerializer as KSerializer<Any>?
        if (kSerializer != null) {
            val kcls = baseClass as KClass<Any>
            PolymorphicRegistrar.register(builder, kcls, kcls, kSerializer)
        }
        // Every pair is registered under the same base class; a subclass added twice is passed to
        // the registrar twice, because nothing here removes duplicates.
        for (entry in subclassSerializers as List<Pair<*, *>>) {
            val subclass = entry.first as KClass<Any>
            val serializer = entry.second as KSerializer<Any>
            PolymorphicRegistrar.register(builder, baseClass as KClass<Any>, subclass, serializer)
        }
        val serializerProvider = defaultSerializerProvider as Function1<Any?, KSerializer<*>>?
        if (serializerProvider != null) {
            builder.polymorphicDefaultSerializer(baseClass as KClass<in Any>, serializerProvider)
        }
        val deserializerProvider = defaultDeserializerProvider as Function1<Any?, KSerializer<*>>?
        if (deserializerProvider != null) {
            builder.polymorphicDefaultDeserializer(baseClass as KClass<in Any>, deserializerProvider)
        }
    }

    fun registerSubclass(subclass: KClass<*>?, serializer: KSerializer<*>) {
        (subclassSerializers as MutableList<Pair<KClass<*>?, KSerializer<*>>>).add(Pair(subclass, serializer))
    }
}
