/*
 * Serializable event with one required string field, type. The nested Serializer writes and reads
 * it as a one-element structure; while decoding, it records each field it reads in a bit mask and
 * passes that mask to the constructor, which rejects input without type. Companion.serializer
 * exposes the single Serializer instance, and equals and hashCode depend only on type.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class StreamFromClientEvent {
    public static final Companion Companion = new Companion();
    public final String type;

    public static final class Serializer implements GeneratedSerializer {
        public static final Serializer INSTANCE = new Serializer();
        /**
         * The third argument is the element count, which must match the single pushElement call
         * below.
         */
        public static final GeneratedSerialDescriptor descriptor = new GeneratedSerialDescriptor("com.zoho.showtime.conference.model.response.StreamFromClientEvent", INSTANCE, 1);

        static {
            // false marks type as not optional, so the missing-field check in the constructor
            // applies to it.
            descriptor.pushElement("type", false);
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void serialize(Encoder encoder, Object o) {
            StreamFromClientEvent streamFromClientEvent = (StreamFromClientEvent) o;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(streamFromClientEvent, "value");
            GeneratedSerialDescriptor desc = descriptor;
            // type is written as element 0, the index registered for it in the descriptor, and
            // endStructure closes the structure begun here.
            CompositeEncoder beginStructure = EncoderFactory.begin(encoder, desc, "output", desc, "serialDesc");
            beginStructure.encodeStringElement(desc, 0, streamFromClientEvent.type);
            beginStructure.endStructure(desc);
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            return new KSerializer[]{StringSerializer.INSTANCE};
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            GeneratedSerialDescriptor desc = descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(desc);
            compositeDecoder.decodeSequentially();
            boolean reading = true;
            int i = 0;
            String str = null;
            while (reading) {
                // decodeElementIndex returns -1 when the structure ends and otherwise the index of
                // the next element present; for input holding only type it yields 0 and then -1,
                // leaving str set and the mask at 1.
                int index = compositeDecoder.decodeElementIndex(desc);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    str = compositeDecoder.decodeStringElement(desc, 0);
                    // Bit 0 records that type was read.
                    i |= 1;
                } else {
                    // Any index other than 0 and -1 is an unknown element and aborts decoding.
                    throw new UnknownFieldException(index);
                }
            }
            compositeDecoder.endStructure(desc);
            return new StreamFromClientEvent(i, str);
        }
    }

    public static final class Companion {
        public final KSerializer<StreamFromClientEvent> serializer() {
            return Serializer.INSTANCE;
        }
    }

    public StreamFromClientEvent(int i, String str) {
        // Bit 0 of the mask says whether type was present; for input without type the mask is 0
        // and construction fails.
        if (1 == (i & 1)) {
            this.type = str;
            return;
        }
        Serializer serializer = Serializer.INSTANCE;
        // throwMissingFieldException always throws, naming the missing required field from the
        // descriptor, so the throw on the next line is never reached.
        PluginExceptionsKt.throwMissingFieldException(i, 1, Serializer.descriptor);
        throw null;
    }

    @Override
    public final String toString() {
        return StringUtils.concat3("StreamFromClientEvent(type=", this.type, ")");
    }

    @Override
    public final int hashCode() {
        return this.type.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StreamFromClientEvent)) {
            return false;
        }
        // areEqual is null-safe, so two events are equal exactly when their type strings are
        // equal.
        if (!Intrinsics.areEqual(this.type, ((StreamFromClientEvent) obj).type)) {
            return false;
        }
        return true;
    }
}
