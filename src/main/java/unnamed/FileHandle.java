/*
 * Random-access file abstraction whose subclasses supply readAt, fileSize and doClose, with
 * reference counting that keeps the underlying file open while streams still read from it. source
 * increments openStreamCount and returns a FileHandleSource that reads from its own position, and
 * closing that source decrements the count. doClose runs only after the handle is closed and the
 * count is back at zero, whichever happens last. Once the handle is closed, size and source throw
 * IllegalStateException.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;
import okio.SegmentPool;
import okio.Timeout;

import java.io.Closeable;
import java.io.IOException;

public abstract class FileHandle implements Closeable {
    public boolean closed;
    public int openStreamCount;

    public abstract void doClose() throws IOException;

    public abstract long fileSize() throws IOException;

    public abstract int readAt(long fileOffset, byte[] array, int arrayOffset, int byteCount) throws IOException;

    @Override
    public final void close() throws IOException {
        // A repeat close returns at once; with streams still open, doClose is left to the last
        // FileHandleSource.close.
        synchronized (this) {
            if (this.closed) {
                return;
            }
            this.closed = true;
            if (this.openStreamCount != 0) {
                return;
            }
        }
        // Called outside the lock, so file I/O does not hold the handle's monitor.
        doClose();
    }

    public final long size() throws IOException {
        synchronized (this) {
            if (!(!this.closed)) {
                throw new IllegalStateException("closed".toString());
            }
        }
        return fileSize();
    }

    public final Source source(long fileOffset) throws IOException {
        synchronized (this) {
            if (!(!this.closed)) {
                throw new IllegalStateException("closed".toString());
            }
            this.openStreamCount++;
        }
        return new FileHandleSource(this, fileOffset);
    }

    public static final class FileHandleSource implements Source {
        public final FileHandle fileHandle;
        public long position;
        public boolean sourceClosed;

        public FileHandleSource(FileHandle fileHandle, long position) {
            Intrinsics.checkNotNullParameter(fileHandle, "fileHandle");
            this.fileHandle = fileHandle;
            this.position = position;
        }

        /**
         * Reads up to byteCount bytes starting at position into sink and returns the count, or -1
         * when the end of the file comes before any byte.
         */
        @Override
        public final long read(Buffer sink, long byteCount) throws IOException {
            Intrinsics.checkNotNullParameter(sink, "sink");
            if (!(!this.sourceClosed)) {
                throw new IllegalStateException("closed".toString());
            }
            FileHandle handle = this.fileHandle;
            long start = this.position;
            if (!(byteCount >= 0)) {
                throw new IllegalArgumentException(("byteCount < 0: " + byteCount).toString());
            }
            long end = byteCount + start;
            long offset = start;
            long read;
            while (true) {
                if (offset < end) {
                    Segment tail = sink.writableSegment(1);
                    // Each call asks for no more than remains of the request and no more than the
                    // tail segment has left below 8192; readAt returning -1 marks the end of the
                    // file.
                    int count = handle.readAt(offset, tail.data, tail.limit, (int) Math.min(end - offset, 8192 - tail.limit));
                    if (count != -1) {
                        tail.limit += count;
                        offset += count;
                        sink.size += count;
                        continue;
                    }
                    // Nothing was written into the fresh segment, so give it back.
                    if (tail.pos == tail.limit) {
                        sink.head = tail.pop();
                        SegmentPool.recycle(tail);
                    }
                    // A partial read returns what was read, e.g. 100 bytes followed by -1 gives
                    // 100; -1 comes back only when nothing was read at all.
                    if (start == offset) {
                        read = -1L;
                        break;
                    }
                }
                read = offset - start;
                break;
            }
            if (read != -1) {
                this.position += read;
            }
            return read;
        }

        @Override
        public final Timeout timeout() {
            return Timeout.NONE;
        }

        @Override
        public final void close() throws IOException {
            if (this.sourceClosed) {
                return;
            }
            this.sourceClosed = true;
            FileHandle fileHandle;
            synchronized (this.fileHandle) {
                fileHandle = this.fileHandle;
                fileHandle.openStreamCount--;
                // Only the last source to close, and only on a handle that is already closed,
                // closes the file.
                if (fileHandle.openStreamCount != 0 || !fileHandle.closed) {
                    return;
                }
            }
            fileHandle.doClose();
        }
    }
}
