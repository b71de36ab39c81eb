/*
 * Retrofit converter factory that sends a type to Moshi when its class carries UseMoshi and to
 * Gson otherwise. The two delegate factories are held in LazyValue wrappers. Their providers build
 * them from the Moshi and Gson instances given to the constructor. a() yields request-body
 * converters and b() yields response-body converters; both check isMoshiType first and fall back
 * to a Gson converter for the exact type.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.squareup.moshi.Moshi;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.RequestBody;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.gson.GsonRequestBodyConverter;
import retrofit2.converter.gson.GsonResponseBodyConverter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Objects;
import retrofit2.Retrofit;

/**
 * A converter factory that uses Moshi for types annotated with {@link UseMoshi} and Gson for all other types.
 */
public final class MoshiGsonConverterFactory extends ObjectReader.ConverterFactory {
    public final Moshi moshi;
    public final Gson gson;
    public final LazyValue<MoshiConverterFactory> moshiFactory;
    public final LazyValue<GsonConverterFactory> gsonFactory;

    public MoshiGsonConverterFactory(Moshi moshi, Gson gson) {
        this.moshi = moshi;
        this.gson = gson;
        // Reads the enclosing moshi field when it runs, so a null Moshi passes the constructor and
        // fails only here, with "moshi == null".
        final class MoshiFactoryProvider extends Lambda implements CompletionCallback {
            @Override
            public final Object onComplete() {
                Moshi moshi = MoshiGsonConverterFactory.this.moshi;
                Objects.requireNonNull(moshi, "moshi == null");
                return new MoshiConverterFactory(moshi);
            }

            public MoshiFactoryProvider() {
                super(0);
            }
        }
        moshiFactory = new LazyValue<>(new MoshiFactoryProvider());
        // Same pattern as the Moshi provider; a null Gson fails here with "gson == null".
        final class GsonFactoryProvider extends Lambda implements CompletionCallback {
            @Override
            public final Object onComplete() {
                Gson gson = MoshiGsonConverterFactory.this.gson;
                Objects.requireNonNull(gson, "gson == null");
                return new GsonConverterFactory(gson);
            }

            public GsonFactoryProvider() {
                super(0);
            }
        }
        gsonFactory = new LazyValue<>(new GsonFactoryProvider());
    }

    @Override
    public final ObjectReader<?, RequestBody> a(Type type, Annotation[] annotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(methodAnnotations, "methodAnnotations");
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        // Annotated classes are handed to the Moshi factory together with both annotation arrays;
        // all other types get a GsonRequestBodyConverter built from the Gson factory.
        if (isMoshiType(type)) {
            return moshiFactory.getValue().a(type, annotations, methodAnnotations, retrofit);
        }
        GsonConverterFactory factory = gsonFactory.getValue();
        TypeAdapter adapter = factory.a.e(new TypeToken<>(type));
        return new GsonRequestBodyConverter<>(factory.a, adapter);
    }

    @Override
    public final ObjectReader<RawBody, ?> b(Type type, Annotation[] annotations, Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(annotations, "annotations");
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        if (isMoshiType(type)) {
            // Diagnostic only. When the flag is on, each Moshi response lookup is logged with this
            // instance's identity hash, so separate factory instances can be told apart. Any
            // exception, including the one for an uninitialized analytics property, is swallowed
            // so that conversion still goes ahead.
            if (DebugFlags.enabled) {
                try {
                    Analytics analytics = AppGlobals.analytics;
                    if (analytics == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("analytics");
                        throw null;
                    }
                    analytics.log(MoshiGsonConverterFactory.class.getSimpleName() + ":" + System.identityHashCode(this), "responseBodyConverter called with moshi type " + type);
                } catch (Exception e) {
                    // Logging is best effort; failures are ignored.
                }
            }
            return moshiFactory.getValue().b(type, annotations, retrofit);
        }
        GsonConverterFactory factory = gsonFactory.getValue();
        TypeAdapter adapter = factory.a.e(new TypeToken<>(type));
        return new GsonResponseBodyConverter<>(factory.a, adapter);
    }

    public final boolean isMoshiType(Type type) {
        Class cls;
        if (type instanceof Class) {
            cls = (Class) type;
        } else {
            cls = null;
        }
        if (cls != null) {
            Annotation[] annotations = cls.getAnnotations();
            if (annotations != null) {
                for (Annotation annotation : annotations) {
                    if (annotation instanceof UseMoshi) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
