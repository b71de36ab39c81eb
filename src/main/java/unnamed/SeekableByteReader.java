/*
 * Marker subtype of ByteReader that declares no members of its own.
 */
package unnamed;

public interface SeekableByteReader extends ByteReader {
}
