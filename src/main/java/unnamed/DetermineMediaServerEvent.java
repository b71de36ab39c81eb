/*
 * Serializable value holding a publisher, a subscriber and an optional maxNoOfTracksPerPc string,
 * built on kotlinx.serialization. The nested serializer reads elements by index and records each
 * one seen in a bit mask. The decoding constructor checks that mask and fails when either required
 * element is absent. Serialization always writes the first two elements and writes the third only
 * when it is non-null or the format asks for defaults. equals and hashCode compare all three
 * fields. The Companion returns the serializer singleton.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

@Serializable
public final class DetermineMediaServerEvent {
    /**
     * The Companion's serializer() gives callers the serializer without reaching into the nested
     * class.
     */
    public static final Companion Companion = new Companion();

    /**
     * Null when the element was absent from the input. On the wire it is named maxNoOfTracksPerPC,
     * with different capitalisation.
     */
    public final String maxNoOfTracksPerPc;

    public final Publisher publisher;

    public final Subscriber subscriber;

    /**
     * Used by the deserializer. In seen0, bit 1 marks the publisher, bit 2 the subscriber and bit
     * 4 the track limit, matching element indexes 0, 1 and 2.
     */
    public DetermineMediaServerEvent(int seen0, Publisher publisher, Subscriber subscriber, String maxNoOfTracksPerPC) {
        // Both low bits are required. For example, seen0 = 5 gives 5 & 3 = 1, so this branch
        // throws a missing-field error, while seen0 = 3 passes with the track limit left null.
        if (3 != (seen0 & 3)) {
            DetermineMediaServerEventSerializer determineMediaServerEventSerializer = DetermineMediaServerEventSerializer.INSTANCE;
            PluginExceptionsKt.throwMissingFieldException(seen0, 3, DetermineMediaServerEventSerializer.descriptor);
            // The call above throws, so this line only ends the branch and is never reached.
            throw null;
        }
        this.publisher = publisher;
        this.subscriber = subscriber;
        // When bit 4 is set, the decoded value is stored as given, including an explicit null.
        if ((seen0 & 4) == 0) {
            this.maxNoOfTracksPerPc = null;
        } else {
            this.maxNoOfTracksPerPc = maxNoOfTracksPerPC;
        }
    }

    /** The publisher's media settings (its bitrates and capture constraints). */
    public final Publisher getMediaFormat() {
        return publisher;
    }

    @Override
    public final String toString() {
        Publisher publisher = this.publisher;
        Subscriber subscriber = this.subscriber;
        String str = this.maxNoOfTracksPerPc;
        StringBuilder sb = new StringBuilder();
        sb.append("DetermineMediaServerEvent(publisher=");
        sb.append(publisher);
        sb.append(", subscriber=");
        sb.append(subscriber);
        sb.append(", maxNoOfTracksPerPc=");
        return TextJoiner.join(sb, str, ")");
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DetermineMediaServerEvent)) {
            return false;
        }
        DetermineMediaServerEvent determineMediaServerEvent = (DetermineMediaServerEvent) other;
        if (!Intrinsics.areEqual(this.publisher, determineMediaServerEvent.publisher)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subscriber, determineMediaServerEvent.subscriber)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.maxNoOfTracksPerPc, determineMediaServerEvent.maxNoOfTracksPerPc)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The publisher and subscriber are dereferenced directly, so they are expected to be
        // non-null. For example, hashes 2 and 3 with a null limit give (2 * 31 + 3) * 31 + 0 =
        // 2015.
        int hashCode = ((this.publisher.hashCode() * 31) + this.subscriber.hashCode()) * 31;
        String str = this.maxNoOfTracksPerPc;
        return hashCode + (str == null ? 0 : str.hashCode());
    }

    /**
     * Singleton serializer. Element indexes 0, 1 and 2 must stay consistent across the descriptor,
     * childSerializers, deserialize and serialize.
     */
    public static final class DetermineMediaServerEventSerializer implements GeneratedSerializer {

        public static final DetermineMediaServerEventSerializer INSTANCE;

        public static final GeneratedSerialDescriptor descriptor;

        static {
            DetermineMediaServerEventSerializer determineMediaServerEventSerializer = new DetermineMediaServerEventSerializer();
            INSTANCE = determineMediaServerEventSerializer;
            // The descriptor declares three elements, and they are pushed in index order.
            GeneratedSerialDescriptor generatedSerialDescriptor = new GeneratedSerialDescriptor("com.zoho.showtime.conference.model.response.DetermineMediaServerEvent", determineMediaServerEventSerializer, 3);
            generatedSerialDescriptor.pushElement("PUBLISHER", false);
            generatedSerialDescriptor.pushElement("SUBSCRIBER", false);
            // The true flag marks this element as optional, so input without it still decodes.
            generatedSerialDescriptor.pushElement("maxNoOfTracksPerPC", true);
            descriptor = generatedSerialDescriptor;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // The serializers are listed in element index order, with the string wrapped as
            // nullable to match the field.
            return new KSerializer[]{Publisher.PublisherSerializer.instance, Subscriber.SubscriberSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            GeneratedSerialDescriptor generatedSerialDescriptor = descriptor;
            CompositeDecoder beginStructure = decoder.beginStructure(generatedSerialDescriptor);
            beginStructure.decodeSequentially();
            Object subscriber = null;
            boolean reading = true;
            Object maxNoOfTracks = null;
            Object publisher = null;
            int seenMask = 0;
            while (reading) {
                // decodeElementIndex returns -1 once no elements remain, which ends the loop.
                int decodeElementIndex = beginStructure.decodeElementIndex(generatedSerialDescriptor);
                if (decodeElementIndex != -1) {
                    if (decodeElementIndex == 0) {
                        // The previous value is passed back in, so a key that appears again is
                        // decoded again and replaces the earlier value.
                        publisher = beginStructure.decodeSerializableElement(generatedSerialDescriptor, 0, Publisher.PublisherSerializer.instance, publisher);
                        seenMask |= 1;
                    } else if (decodeElementIndex == 1) {
                        subscriber = beginStructure.decodeSerializableElement(generatedSerialDescriptor, 1, Subscriber.SubscriberSerializer.INSTANCE, subscriber);
                        seenMask |= 2;
                    } else if (decodeElementIndex == 2) {
                        maxNoOfTracks = beginStructure.decodeNullableSerializableElement(generatedSerialDescriptor, 2, StringSerializer.INSTANCE, maxNoOfTracks);
                        seenMask |= 4;
                    } else {
                        // Any index other than 0, 1 or 2 is rejected as an unknown field.
                        throw new UnknownFieldException(decodeElementIndex);
                    }
                } else {
                    reading = false;
                }
            }
            beginStructure.endStructure(generatedSerialDescriptor);
            // Required fields are enforced by the constructor. Input carrying only PUBLISHER gives
            // mask 1 and fails there.
            return new DetermineMediaServerEvent(seenMask, (Publisher) publisher, (Subscriber) subscriber, (String) maxNoOfTracks);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void serialize(Encoder encoder, Object value) {
            DetermineMediaServerEvent determineMediaServerEvent = (DetermineMediaServerEvent) value;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(determineMediaServerEvent, "value");
            GeneratedSerialDescriptor generatedSerialDescriptor = descriptor;
            CompositeEncoder beginStructure = EncoderFactory.begin(encoder, generatedSerialDescriptor, "output", generatedSerialDescriptor, "serialDesc");
            beginStructure.encodeSerializableElement(generatedSerialDescriptor, 0, Publisher.PublisherSerializer.instance, determineMediaServerEvent.publisher);
            beginStructure.encodeSerializableElement(generatedSerialDescriptor, 1, Subscriber.SubscriberSerializer.INSTANCE, determineMediaServerEvent.subscriber);
            // A null limit is left out unless the encoder asks for defaults. Because decoding an
            // absent element yields null, a round trip keeps the same value.
            if (beginStructure.shouldEncodeElementDefault(generatedSerialDescriptor, 2) || determineMediaServerEvent.maxNoOfTracksPerPc != null) {
                beginStructure.encodeNullableSerializableElement(generatedSerialDescriptor, 2, StringSerializer.INSTANCE, determineMediaServerEvent.maxNoOfTracksPerPc);
            }
            beginStructure.endStructure(generatedSerialDescriptor);
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            // The type has no type parameters, so the library's default implementation is used.
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }
    }

    public static final class Companion {
        public final KSerializer<DetermineMediaServerEvent> serializer() {
            return DetermineMediaServerEventSerializer.INSTANCE;
        }
    }
}
