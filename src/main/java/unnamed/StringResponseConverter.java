/*
 * Adapts a call by running it synchronously and wrapping the outcome in an ApiResponse2.
 * Successful responses keep their body. Failed ones keep their error body, or get a zero-length
 * text/plain body when there is none, so the error path always carries a body. An IOException from
 * execute is rethrown as an unchecked RuntimeException.
 */
package unnamed;
import okhttp3.Response;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import okhttp3.ResponseBody;

public final class StringResponseConverter<R> implements CallAdapter {
    /**
     * Parsed once and shared by every adapter instance.
     */
    public static final MediaType plainTextType = MediaTypeParser.toMediaType("text/plain");
    public final Type responseType;

    public StringResponseConverter(Type type) {
        this.responseType = type;
    }

    @Override
    public final Object adapt(ResponseCall responseCall) {
        ApiResponse2 execute;
        try {
            // The cast assumes an HttpResponseCall; any other ResponseCall throws
            // ClassCastException here.
            execute = ((HttpResponseCall) responseCall).execute();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        Response headers = execute.raw;
        ApiResponse2 result;
        if (headers.isSuccessful) {
            result = ApiResponse2.success(execute.body, headers);
        } else {
            ResponseBody body = execute.errorBody;
            if (body == null) {
                // an empty text/plain body stands in for a missing error body
                Pair parseCharset = DelayHelper.parseCharset(plainTextType);
                Charset charset = (Charset) parseCharset.getFirst();
                MediaType mediaType = (MediaType) parseCharset.getSecond();
                Buffer2 buffer = new Buffer2();
                Intrinsics.checkNotNullParameter(charset, "charset");
                // Writing the range 0 to 0 adds no characters, so the size passed on as the body
                // length is 0.
                buffer.writeString("", 0, 0, charset);
                long size = buffer.size;
                result = ApiResponse2.error(new BufferedRequestBody(mediaType, size, buffer), headers);
            } else {
                result = ApiResponse2.error(body, headers);
            }
        }
        return result;
    }

    @Override
    public final Type getResponseType() {
        return this.responseType;
    }
}
