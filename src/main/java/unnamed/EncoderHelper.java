package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Encoder;

/**
 * Start of a generated serializer's serialize: checks the encoder and the descriptor for null
 * under the given names and begins the structure.
 */
public final class EncoderHelper {

    public static CompositeEncoder beginStructure(Encoder encoder, SerialDescriptor descriptor, String encoderName, SerialDescriptor checked, String descriptorName) {
        Intrinsics.checkNotNullParameter(encoder, encoderName);
        Intrinsics.checkNotNullParameter(checked, descriptorName);
        return encoder.beginStructure(descriptor);
    }

    public static CompositeEncoder beginCheckedStructure(Encoder encoder, SerialDescriptor descriptor, String encoderName, SerialDescriptor checked, String descriptorName) {
        return beginStructure(encoder, descriptor, encoderName, checked, descriptorName);
    }
}
