/*
 * Serializable pair of minimum and maximum frame-rate strings, encoded as the elements "MIN" and
 * "MAX". The nested Serializer reads the elements in any order into local variables and records
 * each one it sees as a bit. It passes that mask to the constructor, which rejects the object
 * unless both elements were present. Serialization always writes MIN and then MAX, and getValue
 * returns only max.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class FrameRate {
    public static final Companion Companion = new Companion();
    public final String max;
    public final String min;

    /**
     * i is the presence mask from deserialization: bit 0x1 stands for min and 0x2 for max. The
     * fields are assigned only when both bits are set (i & 3 == 3). For example, input with MIN
     * alone gives i = 1 and raises a missing-field exception.
     */
    public FrameRate(final int i, final String min, final String max) {
        if (3 == (i & 0x3)) {
            this.min = min;
            this.max = max;
            return;
        }
        PluginExceptionsKt.throwMissingFieldException(i, 3, FrameRate.Serializer.descriptor);
        // Not reached in practice, because the preceding call throws; it keeps the constructor
        // from finishing without assigning the final fields.
        throw null;
    }

    /** The frame rate to capture at: the highest the server allows. */
    public final String getValue() {
        return max;
    }

    @Override
    public final String toString() {
        return StringConcat.concat("FrameRate(min=", this.min, ", max=", this.max, ")");
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FrameRate)) {
            return false;
        }
        final FrameRate frameRate = (FrameRate) o;
        return Intrinsics.areEqual(this.min, frameRate.min) && Intrinsics.areEqual(this.max, frameRate.max);
    }

    @Override
    public final int hashCode() {
        // Combines both strings, the same two that equals compares, so equal instances get equal
        // hashes.
        return this.max.hashCode() + this.min.hashCode() * 31;
    }

    public static final class Serializer implements GeneratedSerializer {
        public static final FrameRate.Serializer INSTANCE = new FrameRate.Serializer();
        public static final GeneratedSerialDescriptor descriptor;

        static {
            // Declares two elements, both non-optional, at index 0 (MIN) and index 1 (MAX);
            // deserialize and serialize below use these indices.
            final GeneratedSerialDescriptor generatedSerialDescriptor = new GeneratedSerialDescriptor("com.zoho.showtime.conference.model.response.FrameRate", FrameRate.Serializer.INSTANCE, 2);
            generatedSerialDescriptor.pushElement("MIN", false);
            generatedSerialDescriptor.pushElement("MAX", false);
            descriptor = generatedSerialDescriptor;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            return new KSerializer[] { StringSerializer.INSTANCE, StringSerializer.INSTANCE };
        }

        @Override
        public final Object deserialize(final Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            final GeneratedSerialDescriptor descriptor = FrameRate.Serializer.descriptor;
            final CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
            beginStructure.decodeSequentially();
            String max = null;
            int reading = 1;
            String min = null;
            int bitField = 0;
            // Loops until decodeElementIndex returns -1, which ends the structure. A repeated
            // element overwrites the earlier value, and its bit stays set.
            while (reading != 0) {
                final int index = beginStructure.decodeElementIndex(descriptor);
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            // Any index other than 0 or 1 fails at once with
                            // UnknownFieldException.
                            throw new UnknownFieldException(index);
                        }
                        max = beginStructure.decodeStringElement(descriptor, 1);
                        bitField |= 0x2;
                        continue;
                    }
                    min = beginStructure.decodeStringElement(descriptor, 0);
                    bitField |= 0x1;
                    continue;
                }
                reading = 0;
            }
            // The structure is closed before the constructor checks the mask, so a missing field
            // is reported only after the whole object has been read.
            beginStructure.endStructure(descriptor);

            return new FrameRate(bitField, min, max);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return FrameRate.Serializer.descriptor;
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public final void serialize(final Encoder encoder, final Object o) {
            final FrameRate frameRate = (FrameRate) o;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(frameRate, "value");
            final GeneratedSerialDescriptor descriptor = FrameRate.Serializer.descriptor;
            final CompositeEncoder beginStructure = EncoderFactory.beginChecked(encoder, descriptor, "output", descriptor, "serialDesc");
            // Elements are written by descriptor index, in the layout that deserialize expects.
            beginStructure.encodeStringElement(descriptor, 0, frameRate.min);
            beginStructure.encodeStringElement(descriptor, 1, frameRate.max);
            beginStructure.endStructure(descriptor);
        }
    }

    public static final class Companion {
        /**
         * Returns the one shared Serializer instance.
         */
        public final KSerializer<FrameRate> serializer() {
            return FrameRate.Serializer.INSTANCE;
        }
    }
}
