/*
 * Turns any value into a ug7. The rn2 adapter writes the value as JSON through a gq2 into a fresh
 * f30, and the buffer's c0() content is paired with the shared application/json UTF-8 media type.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

public final class RequestBodyConverter<T> implements zr0 {
    public static final eh3 JSON_MEDIA_TYPE = rg7.a("application/json; charset=UTF-8");
    public final rn2<T> adapter;

    public RequestBodyConverter(rn2<T> jsonAdapter) {
        this.adapter = jsonAdapter;
    }

    @Override
    public final Object a(Object obj) throws IOException {
        f30 buffer2 = new f30();
        this.adapter.toJson(new gq2(buffer2), (T) obj);
        eh3 mediaType = JSON_MEDIA_TYPE;
        w40 byteString = buffer2.c0();
        Intrinsics.checkNotNullParameter(byteString, "content");
        return new ug7(mediaType, byteString);
    }
}
