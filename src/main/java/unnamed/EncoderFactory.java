/*
 * Begins a structure on the encoder for the given descriptor, then checks the returned composite
 * encoder and a second descriptor for null under the supplied parameter names, as a generated
 * serialize method does. The other three methods only forward their arguments to beginStructure
 * unchanged.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Encoder;

/**
 * Opens the structure that a generated serializer writes its elements into, checking the output
 * and the descriptor as the generated write method does (names are those of its parameters).
 */
public final class EncoderFactory {
    public static CompositeEncoder beginStructure(Encoder encoder, SerialDescriptor descriptor, String outputName,
            SerialDescriptor serialDesc, String serialDescName) {
        // The structure is begun before either check runs, so a null serialDesc throws only after
        // beginStructure has already acted on the encoder.
        CompositeEncoder output = encoder.beginStructure(descriptor);
        // outputName and serialDescName serve only as the parameter names shown in the exception
        // message.
        Intrinsics.checkNotNullParameter(output, outputName);
        Intrinsics.checkNotNullParameter(serialDesc, serialDescName);
        return output;
    }

    public static CompositeEncoder begin(Encoder encoder, SerialDescriptor descriptor, String outputName,
            SerialDescriptor serialDesc, String serialDescName) {
        return beginStructure(encoder, descriptor, outputName, serialDesc, serialDescName);
    }

    public static CompositeEncoder beginChecked(Encoder encoder, SerialDescriptor descriptor, String outputName,
            SerialDescriptor serialDesc, String serialDescName) {
        return beginStructure(encoder, descriptor, outputName, serialDesc, serialDescName);
    }

    public static CompositeEncoder createStructuredEncoder(Encoder encoder, SerialDescriptor descriptor,
            String outputName, SerialDescriptor serialDesc, String serialDescName) {
        return beginStructure(encoder, descriptor, outputName, serialDesc, serialDescName);
    }
}
