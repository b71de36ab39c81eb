/*
 * Retrofit converter factory backed by Moshi. For each request or response type it asks Moshi for
 * a JsonAdapter keyed by the type and the JsonQualifier annotations, then wraps it in a JSON
 * request or response body converter. The lenient, failOnUnknown and serializeNulls flags would
 * adjust each adapter, but this constructor sets all three to false, so adapters are used as Moshi
 * returns them.
 */
package unnamed;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonQualifier;
import com.squareup.moshi.Moshi;
import retrofit2.Retrofit;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;
import okhttp3.ResponseBody;

/** A converter factory which uses Moshi. */
public final class MoshiConverterFactory extends ObjectReader.ConverterFactory {
    public final Moshi moshi;
    public final boolean lenient;
    public final boolean failOnUnknown;
    public final boolean serializeNulls;

    public MoshiConverterFactory(Moshi moshi) {
        this.moshi = moshi;
        this.lenient = false;
        this.failOnUnknown = false;
        this.serializeNulls = false;
    }

    @Override
    public final ObjectReader<?, ContentBody> requestBodyConverter(
            Type type,
            Annotation[] parameterAnnotations,
            Annotation[] methodAnnotations,
            Retrofit retrofit) {
        // Request bodies are keyed by the parameter's annotations; the method annotations are not
        // consulted here.
        Set<? extends Annotation> jsonAnnotations = filterJsonAnnotations(parameterAnnotations);
        JsonAdapter<Object> adapter = moshi.adapter(type, jsonAnnotations, null);
        if (lenient) {
            adapter = adapter.lenient();
        }
        if (failOnUnknown) {
            adapter = adapter.failOnUnknown();
        }
        if (serializeNulls) {
            adapter = adapter.serializeNulls();
        }
        return new JsonRequestBodyConverter<>(adapter);
    }

    @Override
    public final ObjectReader<ResponseBody, ?> responseBodyConverter(
            Type type,
            Annotation[] annotations,
            Retrofit retrofit) {
        // Response bodies are keyed by the method annotations.
        Set<? extends Annotation> jsonAnnotations = filterJsonAnnotations(annotations);
        JsonAdapter<Object> adapter = moshi.adapter(type, jsonAnnotations, null);
        if (lenient) {
            adapter = adapter.lenient();
        }
        if (failOnUnknown) {
            adapter = adapter.failOnUnknown();
        }
        if (serializeNulls) {
            adapter = adapter.serializeNulls();
        }
        return new JsonResponseBodyConverter<>(adapter);
    }

    public static Set<? extends Annotation> filterJsonAnnotations(Annotation[] annotations) {
        Set<Annotation> result = null;
        for (Annotation annotation : annotations) {
            // An annotation counts only when its own type is marked with JsonQualifier. For
            // example, if one of three annotations has such a type, the set has one element.
            if (!annotation.annotationType().isAnnotationPresent(JsonQualifier.class)) continue;
            if (result == null) result = new LinkedHashSet<>();
            result.add(annotation);
        }
        // With no match the shared empty set is returned; otherwise the set keeps declaration
        // order and is read-only.
        return result != null ? Collections.unmodifiableSet(result) : Collections.emptySet();
    }
}
