/*
 * Wraps a delegate adapter for a declared type. Reading always goes straight to the delegate.
 * Writing may switch to the adapter that gson returns for the value's runtime class.
 */
package unnamed;

import java.io.IOException;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

public final class RuntimeTypeAdapter<T> extends ValueAdapter<T> {
    public final Type declaredType;
    public final JsonConverter gson;
    public final ValueAdapter<T> delegate;

    public RuntimeTypeAdapter(JsonConverter gson, ValueAdapter<T> typeAdapter, Type type) {
        this.gson = gson;
        this.delegate = typeAdapter;
        this.declaredType = type;
    }

    @Override
    public final T read(JsonSource reader) throws IOException {
        return delegate.read(reader);
    }

    // Prefers the adapter for the value's runtime class, unless that one is only reflective.
    @Override
    public final void write(JsonSink writer, T value) throws IOException {
        ValueAdapter adapter = this.delegate;
        Type runtimeType = this.declaredType;
        // The runtime class replaces the declared type only for a non-null value whose declared
        // type is Object, a type variable or a Class. For example, if the declared type is Object
        // and the value is a String, the String class is used. Other Type forms keep the declared
        // type.
        if (!(value == null || !(runtimeType == Object.class || (runtimeType instanceof TypeVariable) || (runtimeType instanceof Class)))) {
            runtimeType = value.getClass();
        }
        // When the runtime class is the declared type itself, no lookup is made.
        if (runtimeType != this.declaredType) {
            adapter = gson.getAdapter(new TypeDescriptor<>(runtimeType));
            // A reflective runtime adapter loses to a delegate that is not reflective, so a
            // non-reflective delegate still writes subclass values.
            if ((adapter instanceof ReflectiveAdapterFactory.Adapter) && !(this.delegate instanceof ReflectiveAdapterFactory.Adapter)) {
                adapter = this.delegate;
            }
        }
        adapter.write(writer, value);
    }
}
