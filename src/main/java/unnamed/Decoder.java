/*
 * Declares a reader for serialized data, with one method per primitive, string and enum. It also
 * has hooks for inline values, null markers and whole values read through a
 * DeserializationStrategy. Nested structures start through beginStructure and are read with the
 * SlotReader it returns.
 */
package unnamed;
import androidx.compose.runtime.SlotReader;
import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;

public interface Decoder {
    boolean decodeBoolean();

    byte decodeByte();

    char decodeChar();

    double decodeDouble();

    int decodeEnum(SerialDescriptor descriptor);

    float decodeFloat();

    Decoder decodeInline(SerialDescriptor descriptor);

    int decodeInt();

    long decodeLong();

    void decodeNothing();

    boolean decodeNotNullMark();

    <T> T decodeSerializableValue(DeserializationStrategy<T> deserializer);

    short decodeShort();

    String decodeString();

    SlotReader beginStructure(SerialDescriptor descriptor);
}
