/*
 * Type adapter factory that returns its one adapter only for requests whose TypeToken equals
 * exactType, and null for any other type.
 */
package unnamed;
import com.google.gson.reflect.TypeToken;

public final class SingleTypeAdapterFactory implements ProviderFactory3 {
    public final TypeToken<?> exactType;
    public final ValueAdapter<?> typeAdapter;

    public SingleTypeAdapterFactory(TypeToken<?> exactType, ValueAdapter<?> typeAdapter) {
        this.exactType = exactType;
        this.typeAdapter = typeAdapter;
    }

    /** Returns the adapter only for the exact type it was created for. */
    @Override
    @SuppressWarnings("unchecked")
    public final <T> ValueAdapter<T> create(JsonMapper mapper, TypeToken<T> type) {
        // TypeToken equality compares the full type, so List<String> and List<Integer>, or a
        // subtype, do not match.
        return type.equals(exactType) ? (ValueAdapter<T>) typeAdapter : null;
    }
}
