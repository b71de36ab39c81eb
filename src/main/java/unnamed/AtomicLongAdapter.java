/*
 * Converts JSON numbers to and from AtomicLong by wrapping another adapter. read takes the
 * delegate's Number and narrows it with longValue, so 42.9 becomes 42. write passes the counter's
 * current value back to the delegate.
 */
package unnamed;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicLong;

public final class AtomicLongAdapter extends ValueAdapter {
    public final ValueAdapter delegate;

    public AtomicLongAdapter(ValueAdapter delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object read(JsonReader reader) throws IOException {
        // A null or non-Number result from the delegate makes this line throw.
        Number number = (Number) this.delegate.read(reader);
        return new AtomicLong(number.longValue());
    }

    @Override
    public final void write(JsonWriter writer, Object value) throws IOException {
        AtomicLong atomicLong = (AtomicLong) value;
        this.delegate.write(writer, atomicLong.get());
    }
}
