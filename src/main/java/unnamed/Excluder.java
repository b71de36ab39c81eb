/*
 * Decides per type whether JSON reading or writing is skipped. create returns null when neither
 * direction is skipped, so the type is left to other factories. Otherwise it returns an adapter
 * that skips values in the excluded direction and delegates the other direction to the next
 * adapter. withStrategy returns a modified copy, so the shared INSTANCE keeps its empty lists.
 */
package unnamed;
import com.google.gson.ExclusionStrategy;
import com.google.gson.JsonSerializer;
import com.google.gson.reflect.TypeToken;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Type adapter factory that excludes anonymous and local classes. Both skip flags also depend on
 * the strategies consulted by runStrategies.
 */
public final class Excluder implements ProviderFactory3, Cloneable {
    public static final Excluder INSTANCE = new Excluder();

    /**
     * Starts as an immutable empty list; withStrategy replaces the list on the copy and never adds
     * to this one.
     */
    public List<ExclusionStrategy> serializeStrategies = Collections.emptyList();

    public List<ExclusionStrategy> deserializeStrategies = Collections.emptyList();

    @Override
    public final <T> ValueAdapter<T> create(final JsonSerializer jsonSerializer, final TypeToken<T> typeToken) {
        Class<? super T> rawType = typeToken.getRawType();
        // Anonymous and local classes are skipped in both directions without asking any strategy.
        boolean excludedClass = isAnonymousOrLocal(rawType);
        boolean skipSerialize;
        if (!excludedClass) {
            skipSerialize = runStrategies(rawType, true);
        } else {
            skipSerialize = true;
        }
        boolean skipDeserialize;
        if (!excludedClass) {
            skipDeserialize = runStrategies(rawType, false);
        } else {
            skipDeserialize = true;
        }
        // Null means this factory does not handle the type.
        if (!skipSerialize && !skipDeserialize) {
            return null;
        }
        final boolean skipRead = skipDeserialize;
        final boolean skipWrite = skipSerialize;
        return new ValueAdapter<T>() {
            // Looked up on first use and cached; passing this factory to getDelegateAdapter makes
            // the lookup skip past it to the next adapter.
            public ValueAdapter<T> delegate;

            @Override
            public final T read(JsonReader jsonReader) throws IOException {
                if (!skipRead) {
                    ValueAdapter adapter = delegate;
                    if (adapter == null) {
                        adapter = jsonSerializer.getDelegateAdapter(Excluder.this, typeToken);
                        delegate = adapter;
                    }
                    return (T) adapter.read(jsonReader);
                }
                // Skipping consumes the whole value so the reader sits on the next token, and the
                // field reads as null.
                jsonReader.skipValue();
                return null;
            }

            @Override
            public final void write(JsonWriter jsonWriter, T t) throws IOException {
                if (skipWrite) {
                    // Excluded types are written as JSON null instead of being omitted.
                    jsonWriter.nullValue();
                    return;
                }
                ValueAdapter adapter = delegate;
                if (adapter == null) {
                    adapter = jsonSerializer.getDelegateAdapter(Excluder.this, typeToken);
                    delegate = adapter;
                }
                adapter.write(jsonWriter, t);
            }
        };
    }

    // The strategies are consulted, and any one of them can exclude a class.
    public final boolean runStrategies(Class<?> cls, boolean z) {
        // Picks the serialize list when z is true and the deserialize list otherwise; the first
        // strategy that answers true stops the loop.
        for (ExclusionStrategy exclusionStrategy : z ? this.serializeStrategies : this.deserializeStrategies) {
            if (exclusionStrategy.shouldSkipClass(cls)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        try {
            // The class implements Cloneable, so Object.clone does not throw here and the
            // AssertionError only satisfies the compiler; the copy shares the strategy lists.
            return (Excluder) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public final boolean isAnonymousOrLocal(Class<?> cls) {
        // Enums and static nested classes are never excluded here; for example an anonymous
        // Runnable or a class declared inside a method is.
        return (Enum.class.isAssignableFrom(cls) || Modifier.isStatic(cls.getModifiers())) ? false : cls.isAnonymousClass() || cls.isLocalClass();
    }

    public final Excluder withStrategy(ExclusionStrategy exclusionStrategy, boolean z, boolean z2) {
        Excluder excluder;
        try {
            // The shallow clone still shares this object's lists until one is replaced below.
            excluder = (Excluder) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
        if (z) {
            // Copies the list before adding, so this Excluder's own strategies stay unchanged.
            ArrayList arrayList = new ArrayList<>(this.serializeStrategies);
            excluder.serializeStrategies = arrayList;
            arrayList.add(exclusionStrategy);
        }
        if (z2) {
            ArrayList arrayList2 = new ArrayList<>(this.deserializeStrategies);
            excluder.deserializeStrategies = arrayList2;
            arrayList2.add(exclusionStrategy);
        }
        return excluder;
    }
}
