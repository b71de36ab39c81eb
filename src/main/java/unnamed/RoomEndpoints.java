/*
 * Serializable value type carrying one room id, with a generated kotlinx serializer. The
 * Serializer describes a single required long element named roomId at index 0, and serialize
 * writes it. deserialize reads elements until the decoder signals the end, recording a seen bit,
 * then hands the bitmask to the constructor, which throws when roomId was never read. Equality and
 * hashing depend only on roomId.
 */
package unnamed;
import androidx.compose.runtime.SlotReader;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;

@SerializableClass
public final class RoomEndpoints implements ApiEndpoints {
    public static final Companion Companion = new Companion();
    public final long roomId;

    public RoomEndpoints(int seen0, long id) {
        // Bit 0 is set when roomId was present in the input
        if ((seen0 & 1) != 0) {
            this.roomId = id;
        } else {
            Serializer serializer = Serializer.INSTANCE;
            // With bit 0 clear, for example seen0 = 0, this throws the missing-field exception for
            // roomId, so the throw that follows is never reached.
            PluginExceptionsKt.throwMissingFieldException(seen0, 1, Serializer.descriptor);
            throw null;
        }
    }

    @Override
    public final String toString() {
        return StringFormatUtil.build("RoomEndpoints(roomId=", this.roomId, ")");
    }

    /**
     * Direct constructor for code that already has the id; it skips the seen-bit check.
     */
    public RoomEndpoints(long id) {
        this.roomId = id;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RoomEndpoints)) {
            return false;
        }
        RoomEndpoints roomEndpoints = (RoomEndpoints) other;
        return this.roomId == roomEndpoints.roomId;
    }

    @Override
    public final int hashCode() {
        long value = this.roomId;
        // Folds the high 32 bits into the low ones: roomId = 4294967301 (high word 1, low word 5)
        // hashes to 1 XOR 5 = 4.
        return (int) (value ^ (value >>> 32));
    }

    public static final class Serializer implements GeneratedSerializer {
        public static final Serializer INSTANCE;
        public static final GeneratedSerialDescriptor descriptor;

        static {
            Serializer serializer = new Serializer();
            INSTANCE = serializer;
            GeneratedSerialDescriptor generatedDescriptor = new GeneratedSerialDescriptor("RoomEndpoints", serializer, 1);
            // false marks roomId as not optional, which is why a missing value fails instead of
            // taking a default.
            generatedDescriptor.pushElement("roomId", false);
            descriptor = generatedDescriptor;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // One serializer per element, in element-index order.
            return new KSerializer[]{LongSerializer.INSTANCE};
        }

        @Override
        public final RoomEndpoints deserialize(Decoder decoder) {
            GeneratedSerialDescriptor descriptor = Serializer.descriptor;
            SlotReader reader = decoder.beginStructure(descriptor);
            reader.close();
            boolean reading = true;
            long id = 0;
            int seen = 0;
            // Index -1 ends the loop; index 0 is roomId; any other index is rejected.
            while (reading) {
                int index = reader.readKeyCount(descriptor);
                if (index == -1) {
                    reading = false;
                } else if (index != 0) {
                    throw new UnknownFieldIndexException(index);
                } else {
                    id = reader.readLong(descriptor, 0);
                    // A repeated roomId overwrites the earlier value and leaves the bit set.
                    seen |= 1;
                }
            }
            reader.skipGroup(descriptor);
            return new RoomEndpoints(seen, id);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void serialize(Encoder encoder, Object value) {
            RoomEndpoints roomEndpoints = (RoomEndpoints) value;
            GeneratedSerialDescriptor descriptor = Serializer.descriptor;
            StructuredEncoder output = EncoderFactory.beginChecked(encoder, descriptor, "output", descriptor, "serialDesc");
            output.encodeLongElement(descriptor, 0, roomEndpoints.roomId);
            output.endStructure(descriptor);
        }

        @Override
        public final void b() {
        }
    }

    public static final class Companion {
        public final KSerializer<RoomEndpoints> serializer() {
            return Serializer.INSTANCE;
        }
    }
}
