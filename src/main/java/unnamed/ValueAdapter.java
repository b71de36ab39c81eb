/*
 * Abstract converter that reads a T from a JsonTokenReader and writes one to a JsonTokenWriter;
 * either may throw IOException.
 */
package unnamed;

import java.io.IOException;

public abstract class ValueAdapter<T> {

	public abstract T read (JsonTokenReader jsonReader) throws IOException;

	public abstract void write (JsonTokenWriter jsonWriter, T data) throws IOException;
}
