/*
 * Serialization sink in the shape of kotlinx.serialization's encoder. It writes single primitive,
 * string, enum and null values, hands whole objects to a SerializationStrategy, and opens
 * structures or collections that return a CompositeEncoder for element-by-element writing.
 */
package unnamed;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.modules.SerializersModule;
import kotlinx.serialization.SerializationStrategy;

public interface Encoder {

    <T> void encodeSerializableValue(SerializationStrategy<? super T> serializer, T value);

    void encodeChar(char value);

    void encodeNull();

    /**
     * An enum value is written as its element index within the given descriptor.
     */
    void encodeEnum(SerialDescriptor enumDescriptor, int index);

    void encodeInt(int value);

    void encodeLong(long value);

    void encodeString(String value);

    SerializersModule getSerializersModule();

    CompositeEncoder beginStructure(SerialDescriptor descriptor);

    void encodeNotNullMark();

    void encodeDouble(double value);

    void encodeShort(short value);

    void encodeByte(byte value);

    void encodeBoolean(boolean value);

    Encoder encodeInline(SerialDescriptor inlineDescriptor);

    CompositeEncoder beginCollection(SerialDescriptor descriptor);

    void encodeFloat(float value);
}
