/*
 * Serializable response model with three optional strings: room, websocket and error, at
 * descriptor indices 0, 1 and 2. Decoding reads elements in any order and records the ones present
 * in a bit mask. The constructor uses that mask to leave absent fields null. Encoding writes a
 * field only when it is non-null or the format asks for defaults. Equality, hash code and toString
 * cover all three fields.
 */
package unnamed;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

@Serializable
public final class RoomAction {
    public static final Companion Companion = new Companion();
    public final String error;
    public final String room;
    public final String webSocket;

    /**
     * Serializer whose descriptor is built once in the static block. The Companion exposes its
     * single instance.
     */
    public static final class RoomActionSerializer implements GeneratedSerializer {
        public static final RoomActionSerializer INSTANCE = new RoomActionSerializer();
        public static final GeneratedSerialDescriptor descriptor;

        @Override
        public final Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            GeneratedSerialDescriptor serialDesc = descriptor;
            CompositeDecoder reader = decoder.beginStructure(serialDesc);
            reader.decodeSequentially();
            Object room = null;
            int mask = 0;
            Object webSocket = null;
            Object error = null;
            boolean reading = true;
            while (reading) {
                // -1 ends the structure, and each known index sets its own mask bit (1, 2 or 4). A
                // payload with room and error therefore yields mask 5.
                int index = reader.decodeElementIndex(serialDesc);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    room = reader.decodeNullableSerializableElement(serialDesc, 0, StringSerializer.INSTANCE, null);
                    mask |= 1;
                } else if (index == 1) {
                    webSocket = reader.decodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, null);
                    mask |= 2;
                } else if (index == 2) {
                    error = reader.decodeNullableSerializableElement(serialDesc, 2, StringSerializer.INSTANCE, null);
                    mask |= 4;
                } else {
                    // Any index beyond the three declared elements is rejected rather than
                    // skipped.
                    throw new UnknownFieldException(index);
                }
            }
            reader.endStructure(serialDesc);
            // The mask, not the decoded value, tells the constructor which fields appeared. A
            // field that is present but decoded as null stays null.
            return new RoomAction(mask, (String) room, (String) webSocket, (String) error);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        static {
            // Element order here fixes the indices used by both deserialize and serialize, and
            // webSocket is named "websocket" on the wire. Every element is marked optional.
            GeneratedSerialDescriptor desc = new GeneratedSerialDescriptor("com.zoho.showtime.conference.model.response.RoomAction", INSTANCE, 3);
            desc.pushElement("room", true);
            desc.pushElement("websocket", true);
            desc.pushElement("error", true);
            descriptor = desc;
        }

        public RoomActionSerializer() {
        }

        @Override
        public final void serialize(Encoder encoder, Object obj) {
            RoomAction value = (RoomAction) obj;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            GeneratedSerialDescriptor serialDesc = descriptor;
            CompositeEncoder output = EncoderFactory.beginStructure(encoder, serialDesc, "output", serialDesc, "serialDesc");
            // A null field is omitted unless the encoder is set to encode defaults, so an all-null
            // instance writes an empty structure.
            if (output.shouldEncodeElementDefault(serialDesc, 0) || value.room != null) {
                output.encodeNullableSerializableElement(serialDesc, 0, StringSerializer.INSTANCE, value.room);
            }
            if (output.shouldEncodeElementDefault(serialDesc, 1) || value.webSocket != null) {
                output.encodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, value.webSocket);
            }
            if (output.shouldEncodeElementDefault(serialDesc, 2) || value.error != null) {
                output.encodeNullableSerializableElement(serialDesc, 2, StringSerializer.INSTANCE, value.error);
            }
            output.endStructure(serialDesc);
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // One nullable string serializer per element, in descriptor order.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer)};
        }
    }

    public static final class Companion {
        public final KSerializer<RoomAction> serializer() {
            return RoomActionSerializer.INSTANCE;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RoomAction)) {
            return false;
        }
        RoomAction other = (RoomAction) obj;
        // Fields are compared null-aware, so two instances with all fields null are equal.
        return Intrinsics.areEqual(this.room, other.room) && Intrinsics.areEqual(this.webSocket, other.webSocket) && Intrinsics.areEqual(this.error, other.error);
    }

    @Override
    public final int hashCode() {
        String str = this.room;
        int i = 0;
        // Combines the fields with multiplier 31, counting null fields as 0. For example, all
        // fields null gives 0.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.webSocket;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.error;
        if (str3 != null) {
            i = str3.hashCode();
        }
        return hashCode2 + i;
    }

    @Override
    public final String toString() {
        String str = this.room;
        String str2 = this.webSocket;
        String str3 = this.error;
        return TextJoiner.join(StringFormatter.start("RoomAction(room=", str, ", webSocket=", str2, ", error="), str3, ")");
    }

    public RoomAction(int mask, String room, String webSocket, String error) {
        // No element is required, so the required-field mask is 0 and this branch cannot be taken.
        if ((mask & 0) != 0) {
            RoomActionSerializer serializer = RoomActionSerializer.INSTANCE;
            PluginExceptionsKt.throwMissingFieldException(mask, 0, RoomActionSerializer.descriptor);
            throw null;
        }
        // A field keeps its argument only when its mask bit is set. For example, mask 2 keeps
        // webSocket and leaves room and error null.
        if ((mask & 1) == 0) {
            this.room = null;
        } else {
            this.room = room;
        }
        if ((mask & 2) == 0) {
            this.webSocket = null;
        } else {
            this.webSocket = webSocket;
        }
        if ((mask & 4) == 0) {
            this.error = null;
        } else {
            this.error = error;
        }
    }

    /**
     * Default instance with every field null, equal to what decoding an empty structure yields.
     */
    public RoomAction() {
        this.room = null;
        this.webSocket = null;
        this.error = null;
    }
}
