/*
 * Wraps another adapter so that null values are read and written directly while non-null values go
 * to the delegate.
 */
package unnamed;

import java.io.IOException;

public final class NullableAdapter extends ValueAdapter<Object> {
    public final ValueAdapter delegateAdapter;

    public NullableAdapter(ValueAdapter valueAdapter) {
        this.delegateAdapter = valueAdapter;
    }

    @Override
    public final Object read(ValueReader reader) throws IOException {
        // Token 9 marks a null value.
        if (reader.peek() != 9) {
            return this.delegateAdapter.read(reader);
        }
        // The null token must be consumed so the reader moves past it.
        reader.nextNull();
        return null;
    }

    @Override
    public final void write(ValueWriter writer, Object value) throws IOException {
        if (value == null) {
            writer.nullValue();
        } else {
            this.delegateAdapter.write(writer, value);
        }
    }
}
