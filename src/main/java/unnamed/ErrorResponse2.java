/*
 * Models an error payload with two required string fields, code and errorMessage, together with
 * its kotlinx.serialization serializer. Decoding walks the input element by element, records in a
 * bitmask which fields arrived, and hands that mask to the constructor. The constructor rejects
 * the result unless both fields are present. Encoding writes the two strings in descriptor order.
 * equals and hashCode use both fields, and Companion.serializer returns the single ErrorSerializer
 * instance.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class ErrorResponse2 {
    public static final Companion Companion = new Companion();
    public final String code;
    public final String errorMessage;

    /**
     * seen is the decoder's bitmask, with bit 1 for code and bit 2 for errorMessage. With seen =
     * 1, 1 & 3 is 1, not 3, so a missing-field exception is raised. Only values with both low bits
     * set get past this check.
     */
    public ErrorResponse2(int seen, String code, String errorMessage) {
        // Both fields are required
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, ErrorSerializer.descriptor);
            throw null;
        }
        this.code = code;
        this.errorMessage = errorMessage;
    }

    @Override
    public final String toString() {
        // The text starts with "Error(" rather than the class name.
        return StringConcat.join("Error(code=", code, ", errorMessage=", errorMessage, ")");
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ErrorResponse2)) {
            return false;
        }
        ErrorResponse2 other = (ErrorResponse2) o;
        if (!Intrinsics.areEqual(code, other.code)) {
            return false;
        }
        if (!Intrinsics.areEqual(errorMessage, other.errorMessage)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the two field hashes with the usual 31 multiplier, consistent with equals,
        // which compares the same two fields.
        int result = code.hashCode() * 31;
        return errorMessage.hashCode() + result;
    }

    public static final class ErrorSerializer implements GeneratedSerializer {
        public static final ErrorSerializer INSTANCE = new ErrorSerializer();
        /**
         * Holds the serial name plus two elements, code at index 0 and errorMessage at index 1.
         * Both are added as non-optional, which is why the constructor demands both mask bits.
         */
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor serialDescriptor =
                    new PluginGeneratedSerialDescriptor("com.zoho.showtime.conference.model.response.Error", INSTANCE, 2);
            serialDescriptor.addElement("code", false);
            serialDescriptor.addElement("errorMessage", false);
            descriptor = serialDescriptor;
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            compositeDecoder.decodeSequentially();
            String errorMessage = null;
            boolean reading = true;
            String code = null;
            int seen = 0;
            // Elements are read by index in whatever order the input supplies them, and each one
            // sets its bit in seen.
            while (reading) {
                int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                // -1 is CompositeDecoder.DECODE_DONE, meaning the structure has no more elements.
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    code = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                    seen |= 1;
                } else if (index == 1) {
                    errorMessage = compositeDecoder.decodeStringElement(serialDescriptor, 1);
                    seen |= 2;
                } else {
                    // An index outside the descriptor's two elements has no field to go to, so
                    // decoding fails.
                    throw new UnknownFieldException(index);
                }
            }
            // The structure is closed before construction, so missing fields are reported only
            // after all input for this object has been read.
            compositeDecoder.endStructure(serialDescriptor);
            return new ErrorResponse2(seen, code, errorMessage);
        }

        @Override
        public final void serialize(Encoder encoder, Object value) {
            ErrorResponse2 error = (ErrorResponse2) value;
            PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder output = EncoderFactory.beginStructure(encoder, serialDescriptor, "output", serialDescriptor, "serialDesc");
            // Writes code at index 0 and errorMessage at index 1, the same indices the descriptor
            // and deserialize use.
            output.encodeStringElement(serialDescriptor, 0, error.code);
            output.encodeStringElement(serialDescriptor, 1, error.errorMessage);
            output.endStructure(serialDescriptor);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            KSerializer[] serializers = new KSerializer[2];
            // Both elements are plain strings, so the same StringSerializer serves index 0 and
            // index 1.
            serializers[1] = serializers[0] = StringSerializer.INSTANCE;
            return serializers;
        }
    }

    public static final class Companion {
        public final KSerializer<ErrorResponse2> serializer() {
            return ErrorSerializer.INSTANCE;
        }
    }
}
