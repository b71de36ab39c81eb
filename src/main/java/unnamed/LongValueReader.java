package unnamed;

import java.io.IOException;
import okhttp3.ResponseBody;

public final class LongValueReader implements ObjectReader {
    /**
     * Holds no state, so the shared INSTANCE serves every read.
     */
    public static final LongValueReader INSTANCE = new LongValueReader();

    public LongValueReader() {
    }

    @Override
    public final Object read(Object apiResponseBody) throws IOException {
        // The argument must be an ResponseBody; the long it reads is boxed.
        return Long.valueOf(((ResponseBody) apiResponseBody).readLong());
    }
}
