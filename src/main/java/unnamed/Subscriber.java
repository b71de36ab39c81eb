/*
 * Serializable model of a subscriber with two required strings, encoded under the keys SUBSTREAM
 * and TEMPORAL_LAYER. The nested SubscriberSerializer, reached through Companion.serializer(),
 * writes both elements in order. It reads them in any order and keeps a bitmask of which ones
 * arrived. The constructor then rejects any object missing either one, and equals, hashCode and
 * toString use both fields.
 */
package unnamed;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class Subscriber {
    public static final SerializerHolder Companion = new SerializerHolder();
    public final String subStream;
    public final String temporalLayer;

    public static final class SerializerHolder {
        public final KSerializer<Subscriber> serializer() {
            return SubscriberSerializer.INSTANCE;
        }
    }

    public static final class SubscriberSerializer implements GeneratedSerializer {
        public static final SubscriberSerializer INSTANCE = new SubscriberSerializer();

        /**
         * Built once in the static block, with the two elements at indices 0 and 1, both marked
         * not optional. These indices must match the ones used in deserialize and serialize.
         */
        public static final GeneratedSerialDescriptor descriptor;

        static {
            GeneratedSerialDescriptor serialDescriptor = new GeneratedSerialDescriptor("com.zoho.showtime.conference.model.response.Subscriber", INSTANCE, 2);
            serialDescriptor.pushElement("SUBSTREAM", false);
            serialDescriptor.pushElement("TEMPORAL_LAYER", false);
            descriptor = serialDescriptor;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Both elements use the string serializer, which does not accept null.
            return new KSerializer[]{stringSerializer, stringSerializer};
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder reader = decoder.beginStructure(serialDescriptor);
            // The return value is not used, so the index loop below runs whether or not the format
            // could read the elements in order.
            reader.decodeSequentially();
            // Bit 1 marks subStream and bit 2 marks temporalLayer; a repeated key overwrites the
            // earlier value and leaves its bit set.
            int seen = 0;
            String subStream = null;
            String temporalLayer = null;
            boolean reading = true;
            while (reading) {
                int index = reader.decodeElementIndex(serialDescriptor);
                // -1 is the decoder's end-of-structure signal.
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    subStream = reader.decodeStringElement(serialDescriptor, 0);
                    seen |= 1;
                } else if (index == 1) {
                    temporalLayer = reader.decodeStringElement(serialDescriptor, 1);
                    seen |= 2;
                } else {
                    // Any index other than the two declared elements is rejected.
                    throw new UnknownFieldException(index);
                }
            }
            reader.endStructure(serialDescriptor);
            // For example, input with only SUBSTREAM leaves seen at 1, and the constructor throws
            // because 1 & 3 is not 3.
            return new Subscriber(seen, subStream, temporalLayer);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void serialize(Encoder encoder, Object obj) {
            Subscriber subscriber = (Subscriber) obj;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(subscriber, "value");
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            output.encodeStringElement(serialDescriptor, 0, subscriber.subStream);
            output.encodeStringElement(serialDescriptor, 1, subscriber.temporalLayer);
            output.endStructure(serialDescriptor);
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }

    /**
     * seen must carry both bits 1 and 2; otherwise the missing-field helper reports the absent
     * names from the descriptor and throws.
     */
    public Subscriber(int seen, String subStream, String temporalLayer) {
        // Both fields are required.
        if (3 != (seen & 3)) {
            SubscriberSerializer subscriberSerializer = SubscriberSerializer.INSTANCE;
            PluginExceptionsKt.throwMissingFieldException(seen, 3, SubscriberSerializer.descriptor);
            throw null;
        }
        this.subStream = subStream;
        this.temporalLayer = temporalLayer;
    }

    @Override
    public final String toString() {
        return StringConcat.concat("Subscriber(subStream=", this.subStream, ", temporalLayer=", this.temporalLayer, ")");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Subscriber)) {
            return false;
        }
        Subscriber subscriber = (Subscriber) obj;
        if (!Intrinsics.areEqual(this.subStream, subscriber.subStream)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.temporalLayer, subscriber.temporalLayer)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computes subStream's hash times 31 plus temporalLayer's hash, matching equals on the
        // same two fields; both fields must be non-null here.
        return this.temporalLayer.hashCode() + (this.subStream.hashCode() * 31);
    }
}
