/*
 * Gson-style adapter factory that returns its one delegate adapter for the Number type and null
 * for everything else.
 */
package unnamed;
import com.google.gson.JsonSerializer;

public final class NumberTypeAdapterFactory implements ProviderFactory3 {
    public final LazilyParsedNumberAdapter delegate;

    public NumberTypeAdapterFactory(LazilyParsedNumberAdapter lazilyParsedNumberAdapter) {
        this.delegate = lazilyParsedNumberAdapter;
    }

    @Override
    public final <T> ValueAdapter<T> create(JsonSerializer gson, TypeDescriptor<T> type) {
        // An identity check on the raw class: Integer, Double and other subclasses get null, not
        // the delegate.
        if (type.rawType == Number.class) {
            return (ValueAdapter<T>) delegate;
        }
        return null;
    }
}
