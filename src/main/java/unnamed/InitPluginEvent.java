/*
 * Serializable event carrying one required long id, with a kotlinx.serialization serializer nested
 * inside. Decoding reads element indices into a local value and a seen-fields bitmask, then passes
 * both to the constructor. The constructor stores id only when its bit is set and otherwise throws
 * a missing-field error. Encoding writes id as element 0.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;

@Serializable
public final class InitPluginEvent {
    public static final Companion Companion = new Companion();
    public final long id;

    public static final class Companion {
        /**
         * Returns the shared serializer, which is the one to pass to a format's encode and decode
         * calls.
         */
        public final KSerializer<InitPluginEvent> serializer() {
            return InitPluginEventSerializer.INSTANCE;
        }
    }

    public static final class InitPluginEventSerializer implements GeneratedSerializer {
        public static final InitPluginEventSerializer INSTANCE;
        public static final GeneratedSerialDescriptor descriptor;

        static {
            InitPluginEventSerializer initPluginEventSerializer = new InitPluginEventSerializer();
            INSTANCE = initPluginEventSerializer;
            // Descriptor with the class's serial name and one element; the false passed to
            // pushElement marks id as required, not optional.
            GeneratedSerialDescriptor generatedSerialDescriptor = new GeneratedSerialDescriptor("com.zoho.showtime.conference.model.response.InitPluginEvent", initPluginEventSerializer, 1);
            generatedSerialDescriptor.pushElement("id", false);
            descriptor = generatedSerialDescriptor;
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor2);
            compositeDecoder.decodeSequentially();
            boolean z = true;
            long j = 0;
            int i = 0;
            // Reads indices until decodeElementIndex returns -1, meaning done. Index 0 reads id
            // and sets bit 0 of i; any other index throws UnknownFieldException. For input holding
            // id 42, this gives j = 42 and i = 1; for input without id, i stays 0.
            while (z) {
                int index = compositeDecoder.decodeElementIndex(descriptor2);
                if (index == -1) {
                    z = false;
                } else {
                    if (index != 0) {
                        throw new UnknownFieldException(index);
                    }
                    j = compositeDecoder.decodeLongElement(descriptor2, 0);
                    i |= 1;
                }
            }
            compositeDecoder.endStructure(descriptor2);
            return new InitPluginEvent(i, j);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void serialize(Encoder encoder, Object obj) {
            InitPluginEvent value = (InitPluginEvent) obj;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            GeneratedSerialDescriptor descriptor2 = descriptor;
            CompositeEncoder structuredEncoderBeginStructure = EncoderFactory.begin(encoder, descriptor2, "output", descriptor2, "serialDesc");
            structuredEncoderBeginStructure.encodeLongElement(descriptor2, 0, value.id);
            structuredEncoderBeginStructure.endStructure(descriptor2);
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // One child serializer per element, in index order: LongSerializer for id.
            return new KSerializer[]{LongSerializer.INSTANCE};
        }
    }

    public InitPluginEvent(int i, long j) {
        // Bit 0 of the mask means id was decoded; with it set, id is stored, so mask 1 with value
        // 42 gives id 42. Without it, throwMissingFieldException reports the absent field against
        // the descriptor.
        if (1 == (i & 1)) {
            this.id = j;
        } else {
            InitPluginEventSerializer initPluginEventSerializer = InitPluginEventSerializer.INSTANCE;
            PluginExceptionsKt.throwMissingFieldException(i, 1, InitPluginEventSerializer.descriptor);
            // throwMissingFieldException throws, so this line is never reached; it lets the final
            // field id count as assigned on every path.
            throw null;
        }
    }

    @Override
    public final String toString() {
        return "InitPluginEvent(id=" + this.id + ")";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof InitPluginEvent) && this.id == ((InitPluginEvent) obj).id;
    }

    @Override
    public final int hashCode() {
        // Folds the 64-bit id into 32 bits by XOR of its high and low halves, as Long.hashCode
        // does: id 4294967297 has halves 1 and 1, giving 0.
        long j = this.id;
        return (int) (j ^ (j >>> 32));
    }
}
