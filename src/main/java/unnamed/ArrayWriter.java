/*
 * Writes each element of any array, primitive or object, through one shared element writer in
 * index order, using reflection to read the length and each element.
 */
package unnamed;

import java.io.IOException;
import java.lang.reflect.Array;

public final class ArrayWriter extends ValueWriter<Object> {

    public final ValueWriter elementAdapter;

    @Override
    public final void write(JsonSink sink, Object obj) throws IOException {
        // A null array writes nothing at all.
        if (obj == null) {
            return;
        }
        int len = Array.getLength(obj);
        for (int i = 0; i < len; ++i) {
            this.elementAdapter.write(sink, Array.get(obj, i));
        }
    }

    public ArrayWriter(ValueWriter adapter) {
        this.elementAdapter = adapter;
    }
}
