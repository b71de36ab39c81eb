/*
 * Serializable event parameters carrying a JSEP answer string and an integer. A generated kotlinx
 * serializer maps them to the keys jsep_answer and randomNumber. Decoding loops over element
 * indexes and records which fields arrived in a bit mask. That mask goes to a constructor which
 * throws a missing-field exception unless both bits are set. Encoding writes both fields in index
 * order, and equals, hashCode and toString all use both fields.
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
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class UnifiedPlanStartStreamEventParams implements EventParams {
    /**
     * serializer on this companion returns the generated serializer singleton.
     */
    public static final Companion Companion = new Companion();

    public final String jsepAnswer;
    public final int randomNumber;

    public static final class UnifiedPlanStartStreamEventParamsSerializer implements GeneratedSerializer {
        public static final UnifiedPlanStartStreamEventParamsSerializer INSTANCE;
        public static final GeneratedSerialDescriptor descriptor;

        static {
            UnifiedPlanStartStreamEventParamsSerializer unifiedPlanStartStreamEventParamsSerializer = new UnifiedPlanStartStreamEventParamsSerializer();
            INSTANCE = unifiedPlanStartStreamEventParamsSerializer;
            // The descriptor declares two elements, so indexes 0 and 1 line up with the decode
            // branches and with bits 1 and 2 of the seen mask.
            GeneratedSerialDescriptor generatedSerialDescriptor = new GeneratedSerialDescriptor("UnifiedPlanStartStreamEventParams", unifiedPlanStartStreamEventParamsSerializer, 2);
            // Both elements are pushed as not optional, which is why the constructor later demands
            // the full mask 3.
            generatedSerialDescriptor.pushElement("jsep_answer", false);
            generatedSerialDescriptor.pushElement("randomNumber", false);
            descriptor = generatedSerialDescriptor;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // The order must match the element indexes: the string serializer for 0 and the int
            // serializer for 1.
            return new KSerializer[]{StringSerializer.INSTANCE, IntSerializer.INSTANCE};
        }

        @Override
        public final UnifiedPlanStartStreamEventParams deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            GeneratedSerialDescriptor generatedSerialDescriptor = descriptor;
            CompositeDecoder beginStructure = decoder.beginStructure(generatedSerialDescriptor);
            beginStructure.decodeSequentially();
            String str = null;
            // i keeps the loop going until the decoder returns -1 for end of structure. i2 and str
            // take the decoded values, and i3 gathers bit 1 for jsep_answer and bit 2 for
            // randomNumber.
            int i = 1;
            int i2 = 0;
            int i3 = 0;
            while (i != 0) {
                int decodeElementIndex = beginStructure.decodeElementIndex(generatedSerialDescriptor);
                if (decodeElementIndex == -1) {
                    i = 0;
                } else if (decodeElementIndex != 0) {
                    if (decodeElementIndex != 1) {
                        // Any index other than 0, 1 or -1 is rejected as an unknown field.
                        throw new UnknownFieldException(decodeElementIndex);
                    }
                    i2 = beginStructure.decodeIntElement(generatedSerialDescriptor, 1);
                    i3 |= 2;
                } else {
                    str = beginStructure.decodeStringElement(generatedSerialDescriptor, 0);
                    i3 |= 1;
                }
            }
            beginStructure.endStructure(generatedSerialDescriptor);
            // For example, input with only jsep_answer leaves i3 at 1, and the constructor throws
            // because 1 & 3 is not 3. With both keys, i3 is 3 and construction succeeds.
            return new UnifiedPlanStartStreamEventParams(i3, str, i2);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void serialize(Encoder encoder, Object obj) {
            UnifiedPlanStartStreamEventParams value = (UnifiedPlanStartStreamEventParams) obj;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            GeneratedSerialDescriptor serialDesc = descriptor;
            CompositeEncoder output = EncoderFactory.beginStructure(encoder, serialDesc, "output", serialDesc, "serialDesc");
            // Fields are written in descriptor order, index 0 then 1, matching the decoder's
            // element numbering.
            output.encodeStringElement(serialDesc, 0, value.jsepAnswer);
            output.encodeIntElement(serialDesc, 1, value.randomNumber);
            output.endStructure(serialDesc);
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }
    }

    public static final class Companion {
        public final KSerializer<UnifiedPlanStartStreamEventParams> serializer() {
            return UnifiedPlanStartStreamEventParamsSerializer.INSTANCE;
        }
    }

    public UnifiedPlanStartStreamEventParams(int i, String str, int i2) {
        // Both bits of the seen mask must be set. throwMissingFieldException receives the seen
        // mask, the required mask 3 and the descriptor, and the throw null after it is never
        // reached.
        if (3 != (i & 3)) {
            UnifiedPlanStartStreamEventParamsSerializer unifiedPlanStartStreamEventParamsSerializer = UnifiedPlanStartStreamEventParamsSerializer.INSTANCE;
            PluginExceptionsKt.throwMissingFieldException(i, 3, UnifiedPlanStartStreamEventParamsSerializer.descriptor);
            throw null;
        }
        this.jsepAnswer = str;
        this.randomNumber = i2;
    }

    /**
     * Constructor for direct use. Unlike the decoding constructor, it checks the answer for null
     * and needs no seen mask.
     */
    public UnifiedPlanStartStreamEventParams(String jsepAnswer, int i) {
        Intrinsics.checkNotNullParameter(jsepAnswer, "jsepAnswer");
        this.jsepAnswer = jsepAnswer;
        this.randomNumber = i;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UnifiedPlanStartStreamEventParams)) {
            return false;
        }
        UnifiedPlanStartStreamEventParams unifiedPlanStartStreamEventParams = (UnifiedPlanStartStreamEventParams) obj;
        // Two instances are equal only when both the answer strings and the numbers match.
        if (Intrinsics.areEqual(this.jsepAnswer, unifiedPlanStartStreamEventParams.jsepAnswer)) {
            return this.randomNumber == unifiedPlanStartStreamEventParams.randomNumber;
        }
        return false;
    }

    public final int hashCode() {
        // Combines the same two fields that equals compares, as answer hash times 31 plus the
        // number, so equal objects hash alike.
        return (this.jsepAnswer.hashCode() * 31) + this.randomNumber;
    }

    public final String toString() {
        return "UnifiedPlanStartStreamEventParams(jsepAnswer=" + this.jsepAnswer + ", randomNumber=" + this.randomNumber + ")";
    }
}
