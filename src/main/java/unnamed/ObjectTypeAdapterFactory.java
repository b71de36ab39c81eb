/*
 * Adapter factory that handles only the raw type Object, building an ObjectTypeAdapter from the
 * given serializer and the stored constructor factory. For every other type it returns null,
 * meaning this factory does not handle it.
 */
package unnamed;
import com.google.gson.JsonSerializer;
import com.google.gson.reflect.TypeToken;

public final class ObjectTypeAdapterFactory implements ProviderFactory3 {
    public final ConstructorFactory constructorFactory;

    public ObjectTypeAdapterFactory(ConstructorFactory constructorFactory2) {
        this.constructorFactory = constructorFactory2;
    }

    @Override
    public final <T> ValueAdapter<T> create(JsonSerializer dVar, TypeToken<T> lmTypeToken) {
        if (lmTypeToken.getRawType() == Object.class) {
            return (ValueAdapter<T>) new ObjectTypeAdapter(dVar, ObjectTypeAdapterFactory.this.constructorFactory);
        }
        return null;
    }
}
