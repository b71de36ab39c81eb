/*
 * A kotlinx.serialization model of an event with two optional nullable Long fields, leaving and
 * streamId, together with its serializer. Decoding walks the element indices and records which
 * fields arrived in a bitmask. That mask goes to a constructor that leaves every unseen field
 * null. Encoding writes a field only when it is non-null or the format asks for defaults. The
 * companion's serializer() exposes the single serializer instance.
 */
package unnamed;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class PublisherLeftEvent {
    public static final Companion Companion = new Companion();
    public final Long leaving;
    public final Long streamId;

    public static final class PublisherLeftEventSerializer implements GeneratedSerializer {
        public static final PublisherLeftEventSerializer INSTANCE = new PublisherLeftEventSerializer();
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // There are two elements, both marked optional, so either may be missing from the
            // input without an error.
            PluginGeneratedSerialDescriptor generatedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.zoho.showtime.conference.model.response.PublisherLeftEvent", INSTANCE, 2);
            generatedSerialDescriptor.addElement("leaving", true);
            generatedSerialDescriptor.addElement("streamId", true);
            descriptor = generatedSerialDescriptor;
        }

        /**
         * The order matches the element indices: index 0 is leaving and index 1 is streamId, each
         * a nullable Long.
         */
        public final KSerializer<?>[] childSerializers() {
            return new KSerializer[]{BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE), BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE)};
        }

        public final Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginGeneratedSerialDescriptor generatedSerialDescriptor = descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(generatedSerialDescriptor);
            compositeDecoder.decodeSequentially();
            Object leaving = null;
            Object streamId = null;
            // Bit 0 is set when leaving is read and bit 1 when streamId is read; for example,
            // input with only streamId gives 2.
            int seen = 0;
            while (true) {
                int decodeElementIndex = compositeDecoder.decodeElementIndex(generatedSerialDescriptor);
                // An index of -1 means no elements remain, and it ends the loop.
                if (decodeElementIndex != -1) {
                    if (decodeElementIndex == 0) {
                        leaving = compositeDecoder.decodeNullableSerializableElement(generatedSerialDescriptor, 0, LongSerializer.INSTANCE, leaving);
                        seen |= 1;
                    } else if (decodeElementIndex != 1) {
                        // Any index other than 0, 1 or -1 fails the decode with an
                        // UnknownFieldException.
                        throw new UnknownFieldException(decodeElementIndex);
                    } else {
                        streamId = compositeDecoder.decodeNullableSerializableElement(generatedSerialDescriptor, 1, LongSerializer.INSTANCE, streamId);
                        seen |= 2;
                    }
                } else {
                    break;
                }
            }
            compositeDecoder.endStructure(generatedSerialDescriptor);
            // The mask, not null checks, tells the constructor which fields came from the input.
            return new PublisherLeftEvent(seen, (Long) leaving, (Long) streamId);
        }

        public final KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        /**
         * The value is cast first, so a value that is not a PublisherLeftEvent fails with a
         * ClassCastException before the null checks run.
         */
        public final void serialize(Encoder encoder, Object value) {
            PublisherLeftEvent publisherLeftEvent = (PublisherLeftEvent) value;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(publisherLeftEvent, "value");
            PluginGeneratedSerialDescriptor generatedSerialDescriptor = descriptor;
            CompositeEncoder output = EncoderHelper.beginStructure(encoder, generatedSerialDescriptor, "output", generatedSerialDescriptor, "serialDesc");
            // A null field is skipped unless the format asks for defaults, so {} and explicit
            // nulls decode to equal objects.
            if (output.shouldEncodeElementDefault(generatedSerialDescriptor, 0) || publisherLeftEvent.leaving != null) {
                output.encodeNullableSerializableElement(generatedSerialDescriptor, 0, LongSerializer.INSTANCE, publisherLeftEvent.leaving);
            }
            if (output.shouldEncodeElementDefault(generatedSerialDescriptor, 1) || publisherLeftEvent.streamId != null) {
                output.encodeNullableSerializableElement(generatedSerialDescriptor, 1, LongSerializer.INSTANCE, publisherLeftEvent.streamId);
            }
            output.endStructure(generatedSerialDescriptor);
        }

        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }
    }

    public static final class Companion {
        public final KSerializer<PublisherLeftEvent> serializer() {
            return PublisherLeftEventSerializer.INSTANCE;
        }
    }

    /**
     * Both fields default to null, which is also what an empty input decodes to.
     */
    public PublisherLeftEvent() {
        this.leaving = null;
        this.streamId = null;
    }

    /**
     * Used by the deserializer. Bit 0 of i keeps l as leaving and bit 1 keeps l2 as streamId; a
     * clear bit leaves that field null whatever was passed. For example, i=1 with l=5 and l2=9
     * gives leaving=5 and streamId=null.
     */
    public PublisherLeftEvent(int i, Long l, Long l2) {
        if ((i & 0) != 0) {
            PluginExceptionsKt.throwMissingFieldException(i, 0, PublisherLeftEventSerializer.descriptor);
            throw null;
        }
        if ((i & 1) == 0) {
            this.leaving = null;
        } else {
            this.leaving = l;
        }
        if ((i & 2) == 0) {
            this.streamId = null;
        } else {
            this.streamId = l2;
        }
    }

    /**
     * Equality and the hash below both compare the two fields by value, with null equal only to
     * null.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PublisherLeftEvent) {
                PublisherLeftEvent publisherLeftEvent = (PublisherLeftEvent) obj;
                if (Intrinsics.areEqual(this.leaving, publisherLeftEvent.leaving) && Intrinsics.areEqual(this.streamId, publisherLeftEvent.streamId)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        Long leaving = this.leaving;
        // Null counts as 0, so leaving=null and streamId=7 hash to 0*31+7 = 7, since a Long's hash
        // for a small positive value is the value itself.
        int result = (leaving == null ? 0 : leaving.hashCode()) * 31;
        Long streamId = this.streamId;
        return result + (streamId != null ? streamId.hashCode() : 0);
    }

    /**
     * For example, this gives PublisherLeftEvent(leaving=1, streamId=null).
     */
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder("PublisherLeftEvent(leaving=");
        stringBuilder.append(this.leaving);
        stringBuilder.append(", streamId=");
        stringBuilder.append(this.streamId);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
