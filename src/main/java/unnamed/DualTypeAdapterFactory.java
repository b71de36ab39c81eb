/*
 * Returns one fixed ValueAdapter for exactly two raw classes, a base type and a specific type, and
 * returns null for any other type so the caller can try another factory.
 */
package unnamed;
import com.google.gson.JsonSerializer;
import com.google.gson.reflect.TypeToken;

public final class DualTypeAdapterFactory implements ProviderFactory3 {
    public final Class baseType;
    public final Class type;
    public final ValueAdapter adapter;

    public DualTypeAdapterFactory(Class baseType, Class type, ValueAdapter adapter) {
        this.baseType = baseType;
        this.type = type;
        this.adapter = adapter;
    }

    @Override
    public <T> ValueAdapter<T> create(JsonSerializer gson, TypeToken<T> type) {
        Class<? super T> rawType = type.getRawType();
        // The Class identity check matches only these exact raw classes, not their subclasses.
        // Generic arguments in the TypeToken play no part.
        return (rawType == this.baseType || rawType == this.type) ? this.adapter : null;
    }

    public String toString() {
        return "Factory[type=" + this.type.getName() + "+" + this.baseType.getName() + ",adapter=" + this.adapter + "]";
    }
}
