/*
 * Wraps a File, which must be non-null at construction, and hands back that same object and its
 * runtime class; a() is a constant 1 and c() does nothing.
 */
package unnamed;

import java.io.File;
import java.util.Objects;

public final class FileResource implements fz4 {
    public final Object file;

    public FileResource(File file) {
        Objects.requireNonNull(file, "Argument must not be null");
        this.file = file;
    }

    @Override
    public final Class d() {
        return this.file.getClass();
    }

    @Override
    public final Object get() {
        return this.file;
    }

    @Override
    public final int a() {
        return 1;
    }

    @Override
    public final void c() {
    }
}
