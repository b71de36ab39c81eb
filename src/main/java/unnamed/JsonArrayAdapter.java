/*
 * Converts between JSON arrays and Java arrays, including primitive ones. FACTORY accepts array
 * classes and generic array types requested without annotations, fetches the element adapter from
 * the registry and wraps the result with nullSafe. Reading buffers the elements in a list before
 * building the array by reflection. Writing walks the array with Array.get and hands each element
 * to the element adapter.
 */
package unnamed;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Set;

public final class JsonArrayAdapter extends JsonTypeAdapter<Object> {
    public static final JsonTypeAdapter.Factory FACTORY = new JsonTypeAdapter.Factory() {
        @Override
        public JsonTypeAdapter<?> create(Type type, Set<? extends Annotation> set, AdapterRegistry registry) {
            Type genericComponentType;
            if (type instanceof GenericArrayType) {
                genericComponentType = ((GenericArrayType) type).getGenericComponentType();
            } else {
                // A non-array class has no component type and other Type kinds are not handled, so
                // both fall through to null, declining the request.
                genericComponentType = type instanceof Class ? ((Class) type).getComponentType() : null;
            }
            if (genericComponentType != null && set.isEmpty()) {
                // The raw component class is used for array creation, so a List<String>[] request
                // creates arrays of List.
                return new JsonArrayAdapter(TypeUtils.getRawType2(genericComponentType), registry.adapter(genericComponentType)).nullSafe();
            }
            return null;
        }
    };
    public final Class<?> componentType;
    public final JsonTypeAdapter<Object> elementAdapter;

    public JsonArrayAdapter(Class<?> cls, JsonTypeAdapter<Object> jsonAdapter) {
        this.componentType = cls;
        this.elementAdapter = jsonAdapter;
    }

    @Override
    public Object fromJson(JsonSource jsonReader) throws IOException {
        ArrayList arrayList = new ArrayList();
        jsonReader.beginArray();
        while (jsonReader.hasNext()) {
            arrayList.add(this.elementAdapter.fromJson(jsonReader));
        }
        jsonReader.endArray();
        // Array.set unboxes for primitive component types, for example Integer values into an
        // int[], and throws IllegalArgumentException if the element adapter returned null for a
        // primitive slot.
        Object objNewInstance = Array.newInstance(this.componentType, arrayList.size());
        for (int i = 0; i < arrayList.size(); i++) {
            Array.set(objNewInstance, i, arrayList.get(i));
        }
        return objNewInstance;
    }

    @Override
    public void toJson(JsonSink jsonWriter, Object obj) throws IOException {
        jsonWriter.beginArray();
        int length = Array.getLength(obj);
        for (int i = 0; i < length; i++) {
            this.elementAdapter.toJson(jsonWriter, Array.get(obj, i));
        }
        jsonWriter.endArray();
    }

    @Override
    public String toString() {
        return this.elementAdapter + ".array()";
    }
}
