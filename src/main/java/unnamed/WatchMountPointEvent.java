/*
 * Serializable event with two required string properties, type and sdp, plus a hand-written
 * serializer. The descriptor fixes the element order as type at index 0 and sdp at index 1.
 * deserialize, serialize and childSerializers all follow that order. Decoding records which
 * elements were seen in a bitmask, and the int constructor rejects any mask lacking either bit, so
 * a decoded instance always has both values set.
 */
package unnamed;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class WatchMountPointEvent {
    /**
     * Returns the single Serializer instance, so every caller shares one descriptor.
     */
    public static final Companion Companion = new Companion();

    public final String sdp;
    public final String type;

    public static final class Companion {
        public final KSerializer<WatchMountPointEvent> serializer() {
            return Serializer.INSTANCE;
        }
    }

    public static final class Serializer implements GeneratedSerializer {
        public static final Serializer INSTANCE;
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            Serializer serializer = new Serializer();
            INSTANCE = serializer;
            // Declares exactly two elements. The second argument of each addElement is false,
            // marking both as not optional, which is what the constructor's mask check enforces.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.zoho.showtime.conference.model.response.WatchMountPointEvent", serializer, 2);
            serialDescriptor.addElement("type", false);
            serialDescriptor.addElement("sdp", false);
            descriptor = serialDescriptor;
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder reader = decoder.beginStructure(serialDescriptor);
            reader.decodeSequentially();
            // Bit 1 marks type and bit 2 marks sdp, so seeing both gives 3.
            int i = 0;
            boolean reading = true;
            String type = null;
            String sdp = null;
            while (reading) {
                // Elements may arrive in any order. A repeated index overwrites the earlier value
                // and sets the same bit again.
                int index = reader.decodeElementIndex(serialDescriptor);
                // -1 marks the end of the structure
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    type = reader.decodeStringElement(serialDescriptor, 0);
                    i |= 1;
                } else if (index == 1) {
                    sdp = reader.decodeStringElement(serialDescriptor, 1);
                    i |= 2;
                } else {
                    // Any index other than 0, 1 or -1 is rejected with UnknownFieldException.
                    throw new UnknownFieldException(index);
                }
            }
            // Reached only when the loop ends normally. An unknown index throws before the
            // structure is closed.
            reader.endStructure(serialDescriptor);
            // Validation is left to the constructor. For example, input carrying only type yields
            // i = 1 and is rejected there.
            return new WatchMountPointEvent(i, type, sdp);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            KSerializer[] serializers = new KSerializer[2];
            // Both element serializers are StringSerializer.INSTANCE, in descriptor order.
            serializers[1] = serializers[0] = StringSerializer.INSTANCE;
            return serializers;
        }

        @Override
        public final void serialize(Encoder encoder, Object obj) {
            WatchMountPointEvent watchMountPointEvent = (WatchMountPointEvent) obj;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(watchMountPointEvent, "value");
            PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
            // The encoder is obtained through EncoderFactory.begin with this descriptor. Both
            // fields are then written unconditionally, type first, then sdp.
            CompositeEncoder writer = EncoderFactory.begin(encoder, serialDescriptor, "output", serialDescriptor, "serialDesc");
            writer.encodeStringElement(serialDescriptor, 0, watchMountPointEvent.type);
            writer.encodeStringElement(serialDescriptor, 1, watchMountPointEvent.sdp);
            writer.endStructure(serialDescriptor);
        }
        /**
         * Returns the shared empty array, because the class has no type parameters.
         */
        public final KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }

    /**
     * A missing bit means a missing field. For example, i = 2 (only sdp) gives 2 & 3 = 2, and
     * throwMissingFieldException reports against the descriptor with expected mask 3.
     */
    public WatchMountPointEvent(int i, String type, String sdp) {
        // Both properties are required: bits 0 and 1 must be set
        if (3 != (i & 3)) {
            Serializer serializer = Serializer.INSTANCE;
            PluginExceptionsKt.throwMissingFieldException(i, 3, Serializer.descriptor);
            throw null;
        } else {
            this.type = type;
            this.sdp = sdp;
        }
    }

    @Override
    public final String toString() {
        return "WatchMountPointEvent(type=" + this.type + ", sdp=" + this.sdp + ")";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WatchMountPointEvent)) {
            return false;
        }
        WatchMountPointEvent watchMountPointEvent = (WatchMountPointEvent) obj;
        return Intrinsics.areEqual(this.type, watchMountPointEvent.type) && Intrinsics.areEqual(this.sdp, watchMountPointEvent.sdp);
    }

    @Override
    public final int hashCode() {
        // Computed as type hash times 31 plus sdp hash. Unlike equals, which compares through
        // areEqual, this dereferences both fields directly.
        return this.sdp.hashCode() + (this.type.hashCode() * 31);
    }
}
