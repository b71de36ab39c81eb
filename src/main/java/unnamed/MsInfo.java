/*
 * Serializable model with three required fields, isPublisher, feedId and mId, together with its
 * kotlinx.serialization serializer. deserialize reads elements in whatever order the decoder
 * yields them, records each in a bitmask, and passes the mask to the constructor, which throws
 * unless all three were present. serialize writes the fields as elements 0, 1 and 2 in descriptor
 * order. equals, hashCode and toString all cover the three fields.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.LongSerializer;

@Serializable
public final class MsInfo {
    public final long feedId;
    public final boolean isPublisher;
    public final String mId;
    public static final Companion Companion = new Companion();

    /**
     * seen is a bitmask of decoded elements: 1 for isPublisher, 2 for feedId, 4 for mId.
     */
    public MsInfo(int seen, boolean isPublisher, long feedId, String mId) {
        // Every one of the three fields must have been decoded.
        if (7 != (seen & 7)) {
            Serializer serializer = Serializer.INSTANCE;
            // For example, a payload lacking mId gives seen = 3, and 3 & 7 = 3 is not 7, so the
            // missing-field exception is thrown.
            PluginExceptionsKt.throwMissingFieldException(seen, 7, Serializer.descriptor);
            // Not reached, because throwMissingFieldException throws.
            throw null;
        }
        this.isPublisher = isPublisher;
        this.feedId = feedId;
        this.mId = mId;
    }

    /**
     * Compares isPublisher, feedId and mId, the last through null-tolerant areEqual.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MsInfo)) {
            return false;
        }
        MsInfo msInfo = (MsInfo) other;
        if (this.isPublisher != msInfo.isPublisher) {
            return false;
        }
        if (this.feedId != msInfo.feedId) {
            return false;
        }
        return Intrinsics.areEqual(this.mId, msInfo.mId);
    }

    @Override
    public int hashCode() {
        int i = this.isPublisher ? 1 : 0;
        long feed = this.feedId;
        // Combines the fields with the usual multiplier 31; the long feedId is folded to an int by
        // XOR of its high and low 32 bits.
        return (((i * 31) + ((int) (feed ^ (feed >>> 32)))) * 31) + this.mId.hashCode();
    }

    @Override
    public String toString() {
        return "MsInfo(isPublisher=" + this.isPublisher + ", feedId=" + this.feedId + ", mId=" + this.mId + ')';
    }

    public static final class Serializer implements GeneratedSerializer {
        public static final Serializer INSTANCE;
        public static final GeneratedSerialDescriptor descriptor;

        static {
            Serializer serializer = new Serializer();
            INSTANCE = serializer;
            // The descriptor lists three elements, each marked not optional, whose indices 0, 1
            // and 2 are the ones serialize and deserialize use.
            GeneratedSerialDescriptor generatedSerialDescriptor = new GeneratedSerialDescriptor("com.zoho.showtime.conference.model.response.MsInfo", serializer, 3);
            generatedSerialDescriptor.pushElement("isPublisher", false);
            generatedSerialDescriptor.pushElement("feedId", false);
            generatedSerialDescriptor.pushElement("mId", false);
            descriptor = generatedSerialDescriptor;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // The order must match the element indices: Boolean for 0, Long for 1, String for 2.
            return new KSerializer[]{BooleanSerializer.INSTANCE, LongSerializer.INSTANCE, StringSerializer.INSTANCE};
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
        public final void serialize(Encoder output, Object obj) {
            MsInfo value = (MsInfo) obj;
            Intrinsics.checkNotNullParameter(output, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDesc = getDescriptor();
            // Opens a composite encoder for this descriptor; elements are written by index and the
            // structure is closed after the last one.
            CompositeEncoder composite = EncoderFactory.beginStructure(output, serialDesc, "output", serialDesc, "serialDesc");
            composite.encodeBooleanElement(serialDesc, 0, value.isPublisher);
            composite.encodeLongElement(serialDesc, 1, value.feedId);
            composite.encodeStringElement(serialDesc, 2, value.mId);
            composite.endStructure(serialDesc);
        }

        @Override
        public final Object deserialize(Decoder input) {
            Intrinsics.checkNotNullParameter(input, "decoder");
            SerialDescriptor desc = getDescriptor();
            CompositeDecoder composite = input.beginStructure(desc);
            // The result of decodeSequentially is not used, so decoding always goes through the
            // index loop below.
            composite.decodeSequentially();
            boolean isPublisher = false;
            long feedId = 0;
            String mId = null;
            int seen = 0;
            boolean reading = true;
            while (reading) {
                int decodeElementIndex = composite.decodeElementIndex(desc);
                // -1 signals that no elements remain; any index outside 0..2 fails with
                // UnknownFieldException.
                if (decodeElementIndex == -1) {
                    reading = false;
                } else if (decodeElementIndex == 0) {
                    isPublisher = composite.decodeBooleanElement(desc, 0);
                    seen |= 1;
                } else if (decodeElementIndex == 1) {
                    feedId = composite.decodeLongElement(desc, 1);
                    seen |= 2;
                } else if (decodeElementIndex == 2) {
                    mId = composite.decodeStringElement(desc, 2);
                    seen |= 4;
                } else {
                    throw new UnknownFieldException(decodeElementIndex);
                }
            }
            composite.endStructure(desc);
            // Fields not seen keep their defaults (false, 0, null), but the constructor rejects
            // the object before storing them.
            return new MsInfo(seen, isPublisher, feedId, mId);
        }
    }

    public static final class Companion {
        /**
         * Returns the shared Serializer instance for this type.
         */
        public final KSerializer<MsInfo> serializer() {
            return Serializer.INSTANCE;
        }
    }
}
