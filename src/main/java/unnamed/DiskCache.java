/*
 * Key-based disk cache contract: edit opens an Editor and get returns a Snapshot; a Snapshot can
 * reopen an Editor, and an Editor either aborts or commits into a new Snapshot.
 */
package unnamed;
import okio.FileSystem;

import java.io.Closeable;
import java.io.IOException;

public interface DiskCache {
    Editor edit(String str) throws IOException;

    FileSystem getFileSystem();

    Snapshot get(String str) throws IOException;

    public interface Snapshot extends Closeable {
        Editor openEditor() throws IOException;

        Path2 getSource();

        Path2 getData();
    }

    public interface Editor {
        void abort() throws IOException;

        Snapshot commit() throws IOException;

        Path2 getData() throws IOException;

        Path2 newSink() throws IOException;
    }
}
