/*
 * Named data source whose readInto takes a TrackFormat and whose size reports a count; both return
 * ints and may throw PlayerException.
 */
package unnamed;

public interface ReadableSource {
   String getName();

   int readInto(TrackFormat format) throws PlayerException;

   int size() throws PlayerException;
}
