/*
 * Presents a series of files as one InputStream, opening each file only when the previous one runs
 * out. currentStream is the only state: it holds the open file, and null marks the end of every
 * file. Both read methods advance through openNextStream, which also closes the file that came
 * before.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Objects;

/**
 * Joins the files of an enumeration into a single InputStream, read one after another.
 */
public final class FileSequenceInputStream extends InputStream {
    /**
     * Consumed as files are opened. Every element must be a File, or the cast in openNextStream
     * throws ClassCastException.
     */
    public final Enumeration files;
    public FileInputStream currentStream;

    /**
     * The first file is opened here, so a missing first file fails construction, and an empty
     * enumeration gives a stream that is already at its end.
     */
    public FileSequenceInputStream(Enumeration files) throws IOException {
        this.files = files;
        openNextStream();
    }

    /**
     * Closes the current file and opens the next one, or clears the stream when no file is left.
     */
    public final void openNextStream() throws IOException {
        if (currentStream != null) {
            currentStream.close();
        }
        currentStream = files.hasMoreElements() ?
                new FileInputStream((File) files.nextElement()) :
                null;
    }

    @Override
    public final void close() throws IOException {
        // InputStream.close does nothing itself. Nulling the field makes a second close a no-op,
        // and later reads return -1.
        super.close();
        if (currentStream != null) {
            currentStream.close();
            currentStream = null;
        }
    }

    @Override
    public final int read() throws IOException {
        // The loop skips files that are empty: with files of 0, 0 and 3 bytes, the first two reads
        // hit -1 and advance, and the third file yields the byte.
        for (; ; ) {
            if (currentStream == null) {
                return -1;
            }
            int fromCurrent = currentStream.read();
            if (fromCurrent != -1) {
                return fromCurrent;
            }
            openNextStream();
        }
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        // This is checked before the argument checks, so once every file is used up, even invalid
        // arguments get -1 and no exception.
        if (currentStream == null) {
            return -1;
        }
        Objects.requireNonNull(buffer);
        if (offset < 0 || length < 0 || length > buffer.length - offset) {
            throw new IndexOutOfBoundsException();
        } else if (length == 0) {
            return 0;
        }

        // A single call returns bytes from one file only. Asking for 10 bytes when 4 remain
        // returns 4, and the next call continues in the following file. Any count that is not
        // positive moves on to the next file.
        for (; ; ) {
            int fromCurrent = currentStream.read(buffer, offset, length);
            if (fromCurrent > 0) {
                return fromCurrent;
            }
            openNextStream();
            if (currentStream == null) {
                return -1;
            }

        }
    }
}
