/*
 * Contract for a positioned source that offers seeking, skipping, reading, size and emptiness
 * queries, unwrapping, and copying into another StreamSource from a given position.
 */
package unnamed;

public interface StreamSource
{

    Rect2 openStream(StreamSource streamSource, boolean flag);

    long seek(long offset);

    long size();

    long skip(long count);

    long read(long size);

    boolean isEmpty();

    StreamSource unwrap();

    long copyTo(StreamSource streamSource, long position);
}
