/*
 * Writes an iterable by passing each element, in iteration order, to the wrapped element writer. A
 * null value writes nothing.
 */
package unnamed;

import java.io.IOException;

public final class IterableWriter extends ElementWriter {
    public final ElementWriter elementWriter;

    @Override
    public final void write(Output output, Object t) throws IOException {
        Iterable iterable = (Iterable) t;
        if (iterable != null) {
            for (Object next : iterable) {
                this.elementWriter.write(output, next);
            }
        }
    }

    public IterableWriter(ElementWriter elementWriter) {
        this.elementWriter = elementWriter;
    }
}
