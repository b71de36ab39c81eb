/*
 * Serializable parameters of a trickle event (the candidate string, sdpMid and sdpMLineIndex) with
 * value equality and a kotlinx.serialization serializer. The nested serializer describes three
 * required elements in a fixed index order. deserialize reads them in any order, records each one
 * in a bit mask, and hands the mask to a constructor that throws if any field is missing.
 * serialize always writes all three in index order, and the companion returns the shared
 * serializer instance.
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
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class TrickleEventParams implements EventParams {
    /**
     * Shared companion whose serializer() call gives callers the generated serializer.
     */
    public static final TrickleEventParamsCompanion Companion = new TrickleEventParamsCompanion();
    public final String candidate;
    public final String sdpMid;
    public final int sdpMLineIndex;

    public TrickleEventParams(String candidate, String sdpMid, int sdpMLineIndex) {
        this.candidate = candidate;
        this.sdpMid = sdpMid;
        this.sdpMLineIndex = sdpMLineIndex;
    }

    @Override
    public final String toString() {
        return TextJoiner.join(TextJoin.begin("TrickleEventParams(candidate=", candidate, ", sdpMId=", sdpMid, ", sdpMLineIndex="), sdpMLineIndex, ")");
    }

    @Override
    public final int hashCode() {
        // candidate is hashed directly, sdpMid is folded in by HashCombiner with the running
        // result and the multiplier 31, and the index is added last.
        int result = candidate.hashCode() * 31;
        return HashCombiner.combine(sdpMid, result, 31) + sdpMLineIndex;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof TrickleEventParams)) {
            return false;
        } else {
            TrickleEventParams other = (TrickleEventParams) o;
            if (!Intrinsics.areEqual(this.candidate, other.candidate)) {
                return false;
            } else if (!Intrinsics.areEqual(this.sdpMid, other.sdpMid)) {
                return false;
            } else {
                return this.sdpMLineIndex == other.sdpMLineIndex;
            }
        }
    }

    // Used by the serializer; seenMask flags which of the three fields were read.
    public TrickleEventParams(int seenMask, String candidate, String sdpMid, int sdpMLineIndex) {
        // The bits are 1 for candidate, 2 for sdpMid and 4 for sdpMLineIndex; for example, a mask
        // of 5 has no sdpMid, so the missing-field exception is thrown with 7 as the expected
        // mask.
        if ((seenMask & 7) != 7) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 7, TrickleEventParamsSerializer.descriptor);
        }

        this.candidate = candidate;
        this.sdpMid = sdpMid;
        this.sdpMLineIndex = sdpMLineIndex;
    }

    public static final class TrickleEventParamsSerializer implements GeneratedSerializer {
        public static final TrickleEventParamsSerializer INSTANCE = new TrickleEventParamsSerializer();
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // The order of these elements fixes the indexes 0, 1 and 2 that childSerializers,
            // deserialize and serialize rely on, and false marks each element as required.
            PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("TrickleEventParams", INSTANCE, 3);
            generated.addElement("candidate", false);
            generated.addElement("sdpMid", false);
            generated.addElement("sdpMLineIndex", false);
            descriptor = generated;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            KSerializer[] serializers = new KSerializer[3];
            // Indexes 0 and 1 share the string serializer and index 2 uses the int serializer,
            // matching the descriptor's element order.
            serializers[1] = serializers[0] = StringSerializer.INSTANCE;
            serializers[2] = IntSerializer.INSTANCE;
            return serializers;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            PluginGeneratedSerialDescriptor desc = descriptor;
            CompositeDecoder input = decoder.beginStructure(desc);
            // Result unused: fields are always read by element index
            input.decodeSequentially();
            String candidate = null;
            String sdpMid = null;
            boolean reading = true;
            int sdpMLineIndex = 0;
            int seenMask = 0;

            while (reading) {
                // -1 marks the end of the structure; indexes come in stream order, so a field that
                // appears twice keeps its last value.
                int index = input.decodeElementIndex(desc);
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            if (index != 2) {
                                // Any index above 2 is rejected with an exception rather than
                                // skipped.
                                throw new UnknownFieldException(index);
                            }

                            sdpMLineIndex = input.decodeIntElement(desc, 2);
                            seenMask |= 4;
                        } else {
                            sdpMid = input.decodeStringElement(desc, 1);
                            seenMask |= 2;
                        }
                    } else {
                        candidate = input.decodeStringElement(desc, 0);
                        seenMask |= 1;
                    }
                } else {
                    reading = false;
                }
            }

            input.endStructure(desc);
            // The seen-mask constructor checks that all three fields were read before the object
            // is built.
            return new TrickleEventParams(seenMask, candidate, sdpMid, sdpMLineIndex);
        }

        @Override
        public final void serialize(Encoder encoder, Object value) {
            TrickleEventParams params = (TrickleEventParams) value;
            PluginGeneratedSerialDescriptor desc = descriptor;
            CompositeEncoder output = EncoderFactory.beginStructure(encoder, desc, "output", desc, "serialDesc");
            // All three elements are always written in descriptor order, whether or not they
            // differ from any default.
            output.encodeStringElement(desc, 0, params.candidate);
            output.encodeStringElement(desc, 1, params.sdpMid);
            output.encodeIntElement(desc, 2, params.sdpMLineIndex);
            output.endStructure(desc);
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            // This type has no type parameters, so the call delegates to the interface's default
            // implementation.
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }
    }

    public static final class TrickleEventParamsCompanion {
        /**
         * Always returns the single shared serializer instance.
         */
        public final KSerializer<TrickleEventParams> serializer() {
            return TrickleEventParamsSerializer.INSTANCE;
        }
    }
}
