/*
 * Reads and writes Java arrays, generic arrays included, as JSON arrays for Gson. FACTORY accepts
 * array types, fetches the component's adapter from Gson and builds an adapter around it. read
 * first collects the elements into a list, because the length is only known once the JSON array
 * ends, and then copies them into a new array of the component class.
 */
package unnamed;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.util.ArrayList;

public final class ArrayTypeAdapter<E> extends TypeAdapter<Object> {
    public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @Override
        public final <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
            Type type = typeToken.type;
            boolean z = type instanceof GenericArrayType;
            // Returning null for anything that is neither a GenericArrayType nor an array Class
            // tells Gson that this factory does not handle the type.
            if (!z && (!(type instanceof Class) || !((Class) type).isArray())) {
                return null;
            }
            Type genericComponentType = z ? ((GenericArrayType) type).getGenericComponentType() : ((Class) type).getComponentType();
            TypeAdapter componentTypeAdapter = gson.getAdapter(new TypeToken<>(genericComponentType));
            // A raw class is needed because Array.newInstance takes a Class; for example, a
            // component type of List<String> gives List.
            Class<?> componentClass = $Gson$Types.getRawType(genericComponentType);
            return new ArrayTypeAdapter(gson, componentTypeAdapter, componentClass);
        }
    };
    public final Class<E> componentType;
    public final TypeAdapterRuntimeTypeWrapper elementTypeAdapter;

    public ArrayTypeAdapter(Gson gson, TypeAdapter<E> componentTypeAdapter, Class<E> cls) {
        this.elementTypeAdapter = new TypeAdapterRuntimeTypeWrapper(gson, componentTypeAdapter, cls);
        this.componentType = cls;
    }

    @Override
    public final Object read(JsonReader reader) throws IOException {
        // A JSON null reads as a null array, not an empty one.
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        }
        ArrayList arrayList = new ArrayList();
        reader.beginArray();
        while (reader.hasNext()) {
            arrayList.add(this.elementTypeAdapter.read(reader));
        }
        reader.endArray();
        int size = arrayList.size();
        // The array is built from componentType, so an int component gives an int[] and Array.set
        // unboxes each element into it.
        Object newInstance = Array.newInstance((Class<?>) this.componentType, size);
        for (int i = 0; i < size; i++) {
            Array.set(newInstance, i, arrayList.get(i));
        }
        return newInstance;
    }

    @Override
    public final void write(JsonWriter writer, Object obj) throws IOException {
        // A null array writes JSON null, matching what read accepts.
        if (obj == null) {
            writer.nullValue();
            return;
        }
        writer.beginArray();
        int length = Array.getLength(obj);
        for (int i = 0; i < length; i++) {
            this.elementTypeAdapter.write(writer, Array.get(obj, i));
        }
        writer.endArray();
    }
}
