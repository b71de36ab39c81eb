/*
 * Reads a response body as a boxed int through getIntValue, and as a supplier returns a new empty
 * ArrayList on every get.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import okhttp3.ResponseBody;

public final class IntSerializer implements ObjectReader, ValueSupplier2 {
    public static final IntSerializer INSTANCE = new IntSerializer();

    @Override
    public Object read(Object obj) throws IOException {
        return Integer.valueOf(((ResponseBody) obj).getIntValue());
    }

    @Override
    public Object get() {
        return new ArrayList<>();
    }
}
