package unnamed;

import java.io.Closeable;

/** Interface for writing scalar fields to an output. */
public interface FieldWriter extends Closeable {

    /**
     * Every write method takes the target field number as its first argument.
     */
    void writeTag(int fieldNumber);
    void writeDouble(int fieldNumber, double value);
    void writeString(int fieldNumber, String value);
    void writeBytes(int fieldNumber, byte[] value);
    void writeInt64(int fieldNumber, long value);
}
