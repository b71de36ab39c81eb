/*
 * Models a publishing configuration: three strings (video bitrate, simulcast, audio bitrate) and a
 * nested GumConstraints object, converted with kotlinx.serialization under the keys VIDEO_BITRATE,
 * SIMULCAST, GUM_CONSTRAINTS and AUDIO_BITRATE. PublisherSerializer is reached through
 * Companion.serializer(). It writes the four elements in index order and reads them in whatever
 * order the decoder reports, building a bitmask of those seen. The constructor takes that bitmask
 * and refuses to build an instance unless all four bits are set. The nested object always goes
 * through GumConstraints' own serializer.
 */
package unnamed;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class Publisher {
    /**
     * The serialization runtime finds PublisherSerializer through this lookup point.
     */
    public static final PublisherCompanion Companion = new PublisherCompanion();
    public final String audioBitrate;
    public final GumConstraints gumConstraints;
    public final String simulcast;
    public final String videoBitrate;

    public static final class PublisherCompanion {
        public final KSerializer<Publisher> serializer() {
            return PublisherSerializer.instance;
        }
    }

    /**
     * Bits 1, 2, 4 and 8 mark videoBitrate, simulcast, gumConstraints and audioBitrate, and only i
     * & 15 == 15 passes. For example, i = 11 (1 + 2 + 8) lacks bit 4, so
     * throwMissingFieldException reports GUM_CONSTRAINTS as missing.
     */
    public Publisher(int i, String videoBitrate, String simulcast, GumConstraints gumConstraints, String audioBitrate) {
        if (15 != (i & 15)) {
            PublisherSerializer publisherSerializer = PublisherSerializer.instance;
            PluginExceptionsKt.throwMissingFieldException(i, 15, PublisherSerializer.descriptor);
            throw null;
        }
        this.videoBitrate = videoBitrate;
        this.simulcast = simulcast;
        this.gumConstraints = gumConstraints;
        this.audioBitrate = audioBitrate;
    }

    /** The capture constraints (width, height, frame rate) under the name the connection reads. */
    public final GumConstraints getVideoFormat() {
        return gumConstraints;
    }

    public final int hashCode() {
        // Folds all four fields in declaration order with the factor 31, covering the same fields
        // equals compares. Each field's hashCode is called directly, so a null field throws here.
        return this.audioBitrate.hashCode() + ((this.gumConstraints.hashCode() + HashCombiner.combine(this.simulcast, this.videoBitrate.hashCode() * 31, 31)) * 31);
    }

    public final String toString() {
        String videoBitrate = this.videoBitrate;
        String simulcast = this.simulcast;
        GumConstraints gumConstraints = this.gumConstraints;
        String audioBitrate = this.audioBitrate;
        // The result reads like Publisher(videoBitrate=..., simulcast=..., gumConstraints=...,
        // audioBitrate=...).
        StringBuilder sbStart = StringBuilders.start("Publisher(videoBitrate=", videoBitrate, ", simulcast=", simulcast, ", gumConstraints=");
        sbStart.append(gumConstraints);
        sbStart.append(", audioBitrate=");
        sbStart.append(audioBitrate);
        sbStart.append(")");
        return sbStart.toString();
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Publisher)) {
            return false;
        }
        Publisher publisher = (Publisher) obj;
        // Intrinsics.areEqual treats two nulls as equal and does not throw on a null field.
        return Intrinsics.areEqual(this.videoBitrate, publisher.videoBitrate) && Intrinsics.areEqual(this.simulcast, publisher.simulcast) && Intrinsics.areEqual(this.gumConstraints, publisher.gumConstraints) && Intrinsics.areEqual(this.audioBitrate, publisher.audioBitrate);
    }

    public static final class PublisherSerializer implements GeneratedSerializer {
        public static final PublisherSerializer instance;
        public static final GeneratedSerialDescriptor descriptor;

        static {
            PublisherSerializer publisherSerializer = new PublisherSerializer();
            instance = publisherSerializer;
            // The count of 4 declares four elements. The pushElement calls give them indexes 0 to
            // 3 in this order, which serialize, deserialize and childSerializers all rely on. The
            // false marks each element as required.
            GeneratedSerialDescriptor generatedSerialDescriptor = new GeneratedSerialDescriptor("com.zoho.showtime.conference.model.response.Publisher", publisherSerializer, 4);
            generatedSerialDescriptor.pushElement("VIDEO_BITRATE", false);
            generatedSerialDescriptor.pushElement("SIMULCAST", false);
            generatedSerialDescriptor.pushElement("GUM_CONSTRAINTS", false);
            generatedSerialDescriptor.pushElement("AUDIO_BITRATE", false);
            descriptor = generatedSerialDescriptor;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void serialize(Encoder encoder, Object obj) {
            Publisher publisher = (Publisher) obj;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(publisher, "value");
            GeneratedSerialDescriptor generatedSerialDescriptor = descriptor;
            CompositeEncoder structuredEncoderBeginStructure = encoder.beginStructure(generatedSerialDescriptor);
            structuredEncoderBeginStructure.encodeStringElement(generatedSerialDescriptor, 0, publisher.videoBitrate);
            structuredEncoderBeginStructure.encodeStringElement(generatedSerialDescriptor, 1, publisher.simulcast);
            // Index 2 is handed to GumConstraints' serializer instead of being written as a
            // primitive.
            structuredEncoderBeginStructure.encodeSerializableElement(generatedSerialDescriptor, 2, GumConstraints.GumConstraintsSerializer.INSTANCE, publisher.gumConstraints);
            structuredEncoderBeginStructure.encodeStringElement(generatedSerialDescriptor, 3, publisher.audioBitrate);
            structuredEncoderBeginStructure.endStructure(generatedSerialDescriptor);
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            // The class has no type parameters, so an empty serializer array is returned.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            GeneratedSerialDescriptor generatedSerialDescriptor = descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(generatedSerialDescriptor);
            // Its result is not used; every element arrives through the index loop.
            compositeDecoder.decodeSequentially();
            Object gumConstraints = null;
            boolean z = true;
            String videoBitrate = null;
            String simulcast = null;
            String audioBitrate = null;
            int seenFields = 0;
            while (z) {
                // Indexes arrive in input order, so fields may come in any order and each sets its
                // own bit. The value -1 ends the loop.
                int index = compositeDecoder.decodeElementIndex(generatedSerialDescriptor);
                if (index == -1) {
                    z = false;
                } else if (index == 0) {
                    videoBitrate = compositeDecoder.decodeStringElement(generatedSerialDescriptor, 0);
                    seenFields |= 1;
                } else if (index == 1) {
                    simulcast = compositeDecoder.decodeStringElement(generatedSerialDescriptor, 1);
                    seenFields |= 2;
                } else if (index == 2) {
                    // Whatever was decoded so far for this index is passed as the previous value.
                    gumConstraints = compositeDecoder.decodeSerializableElement(generatedSerialDescriptor, 2, GumConstraints.GumConstraintsSerializer.INSTANCE, gumConstraints);
                    seenFields |= 4;
                } else {
                    if (index != 3) {
                        throw new UnknownFieldException(index);
                    }
                    audioBitrate = compositeDecoder.decodeStringElement(generatedSerialDescriptor, 3);
                    seenFields |= 8;
                }
            }
            compositeDecoder.endStructure(generatedSerialDescriptor);
            // If any of the four was absent, the constructor throws for the missing fields instead
            // of returning a partial object.
            return new Publisher(seenFields, videoBitrate, simulcast, (GumConstraints) gumConstraints, audioBitrate);
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // The order matches the element indexes: strings at 0, 1 and 3, and GumConstraints at
            // 2.
            return new KSerializer[]{stringSerializer, stringSerializer, GumConstraints.GumConstraintsSerializer.INSTANCE, stringSerializer};
        }
    }
}
