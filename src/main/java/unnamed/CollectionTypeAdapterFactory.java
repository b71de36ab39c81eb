/*
 * Builds JSON adapters for Collection types. create works out the element type from the requested
 * type and fetches an adapter for that element type from the mapper. It also gets a constructor
 * for the concrete collection class and combines these into a CollectionTypeAdapter. That adapter
 * reads a JSON array into a new collection one element at a time and writes a collection back as
 * an array, with null mapped to JSON null in both directions.
 */
package unnamed;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.Collection;

public final class CollectionTypeAdapterFactory implements AdapterFactory {
    public CollectionTypeAdapterFactory(ConstructorProvider constructorProvider) {
        this.constructorConstructor = constructorProvider;
    }

    @Override
    public final <T> ValueAdapter<T> create(JsonMapper jsonMapper, TypeRef<T> typeRef) {
        Type type = typeRef.type;
        Class<? super T> cls = typeRef.rawType;
        // Returns null for any raw type that is not a Collection; such types get no adapter from
        // this factory.
        if (!Collection.class.isAssignableFrom(cls)) {
            return null;
        }
        // Finds how the requested type parameterizes Collection, so a subtype's element type can
        // be read from Collection's own type argument.
        Type collectionType = TypeUtils.getSupertype(type, cls, Collection.class);
        // Standard reflection: a wildcard such as ? extends Number is replaced by its first upper
        // bound, Number.
        if (collectionType instanceof WildcardType) {
            collectionType = ((WildcardType) collectionType).getUpperBounds()[0];
        }
        // A raw collection with no type argument falls back to Object elements. Otherwise the
        // single type argument of Collection is the element type.
        Type type2 = collectionType instanceof ParameterizedType ? ((ParameterizedType) collectionType).getActualTypeArguments()[0] : Object.class;
        return new CollectionTypeAdapter(jsonMapper, type2, jsonMapper.getAdapter(new TypeRef<>(type2)), this.constructorConstructor.get(typeRef));
    }

    public final ConstructorProvider constructorConstructor;

    public static final class CollectionTypeAdapter<E> extends ValueAdapter {
        public CollectionTypeAdapter(JsonMapper jsonMapper, Type type, ValueAdapter<E> valueAdapter, InstanceSupplier<? extends Collection<E>> instanceSupplier) {
            this.elementAdapter = new RuntimeTypeAdapter<>(jsonMapper, valueAdapter, type);
            this.constructor = instanceSupplier;
        }

        @Override
        public final Object read(JsonInput reader) throws IOException {
            Collection<E> collection;
            // Token 9 stands for a null value.
            if (reader.peek() == 9) {
                // The null token is consumed so the reader moves past it, and the result is null
                // rather than an empty collection.
                reader.nextNull();
                collection = null;
            } else {
                // Elements are read with the element adapter until the array ends, so an empty
                // JSON array yields an empty collection.
                collection = this.constructor.create();
                reader.beginArray();
                while (reader.hasNext()) {
                    collection.add((E) this.elementAdapter.read(reader));
                }
                reader.endArray();
            }
            return collection;
        }

        @Override
        public final void write(JsonOutput writer, Object obj) throws IOException {
            Collection collection = (Collection) obj;
            // A null collection is written as JSON null, not as an empty array, which matches read
            // returning null for a null token.
            if (collection == null) {
                writer.nullValue();
                return;
            }
            writer.beginArray();
            // Elements are written in the collection's iteration order, and null elements are
            // passed to the element adapter as they are.
            for (Object element : collection) {
                this.elementAdapter.write(writer, element);
            }
            writer.endArray();
        }

        public final InstanceSupplier<? extends Collection<E>> constructor;
        public final RuntimeTypeAdapter elementAdapter;
    }
}
