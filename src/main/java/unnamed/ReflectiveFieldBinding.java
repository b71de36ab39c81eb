/*
 * Binds one reflected field to a value adapter for JSON: read stores the adapter's decoded value
 * into the field, write sends the field's current value to an adapter, and isSerialized decides
 * whether the field is written at all.
 */
package unnamed;
import com.google.gson.JsonSerializer;
import com.google.gson.reflect.TypeToken;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Field;

public final class ReflectiveFieldBinding extends ReflectiveAdapterFactory.BoundField {
    public final Field field;
    public final boolean staticType;
    public final ValueAdapter adapter;
    public final JsonSerializer gson;
    public final TypeToken typeToken;
    public final boolean primitive;

    public ReflectiveFieldBinding(String str, boolean z, boolean z2, Field field2, boolean z3, ValueAdapter valueAdapter, JsonSerializer gson2, TypeToken lmTypeToken, boolean z4) {
        super(str, z, z2);
        this.field = field2;
        this.staticType = z3;
        this.adapter = valueAdapter;
        this.gson = gson2;
        this.typeToken = lmTypeToken;
        this.primitive = z4;
    }

    @Override
    public final void read(JsonReader reader, Object target) throws IOException, IllegalAccessException {
        Object value = this.adapter.read(reader);
        // A null is not written into a primitive field.
        if (value != null || !this.primitive) {
            this.field.set(target, value);
        }
    }

    @Override
    public final void write(JsonWriter writer, Object value) throws IOException, IllegalAccessException {
        // The field is read from the owning object passed as value; with staticType true the
        // field's adapter writes it directly, otherwise a runtime-type adapter is built on each
        // call from the serializer, that adapter and the token's type.
        Object read = this.field.get(value);
        (this.staticType ? this.adapter : new RuntimeTypeAdapter<>(this.gson, this.adapter, this.typeToken.type)).write(writer, read);
    }

    @Override
    public final boolean isSerialized(Object value) throws IOException, IllegalAccessException {
        // A field that points back at its owner is skipped.
        if (this.serialized && this.field.get(value) != value) {
            return true;
        }
        return false;
    }
}
