/*
 * Lets Retrofit read response bodies as java.util.Optional values. For an Optional<T> type, the
 * factory asks Retrofit for T's converter and wraps it. Any other type gets null, so Retrofit
 * tries other factories.
 */
package unnamed;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Optional;

import org.codehaus.mojo.animal_sniffer.IgnoreJRERequirement;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;

@IgnoreJRERequirement
public final class OptionalConverterFactory extends ObjectReader.ConverterFactory {
    public static final OptionalConverterFactory INSTANCE = new OptionalConverterFactory();

    @Override
    public final ObjectReader<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotationArr, Retrofit serviceFactory2) {
        if (TypeUtils.getRawType(type) != Optional.class) {
            return null;
        }
        // Uses the upper bound of the first type argument, so Optional<? extends Foo> is converted
        // with Foo's converter.
        return new OptionalResponseConverter(serviceFactory2.responseBodyConverter(TypeUtils.getParameterUpperBound(0, (ParameterizedType) type), annotationArr));
    }

    @IgnoreJRERequirement
    public static final class OptionalResponseConverter<T> implements ObjectReader {
        public final ObjectReader<ResponseBody, T> delegate;

        public OptionalResponseConverter(ObjectReader<ResponseBody, T> objectReader) {
            this.delegate = objectReader;
        }

        @Override
        public final Object convert(Object o) throws IOException {
            ResponseBody apiResponseBody = (ResponseBody) o;
            // A null from the delegate becomes Optional.empty() instead of null.
            return Optional.ofNullable(this.delegate.convert(apiResponseBody));
        }
    }
}
