/*
 * Serializable event with two required fields, jsep and streamData, together with its generated
 * serializer. Decoding reads elements by index until the end signal and sets one mask bit per
 * field seen. It passes the mask to the constructor, which throws a missing-field exception unless
 * both bits are set. Encoding writes both fields in index order, and equals, hashCode and toString
 * are defined over both fields.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class UnifiedPlanMapRoomToPluginEvent {
    public static final Companion Companion = new Companion();
    public final String jsep;
    public final StreamData streamData;

    public static final class Companion {
        /**
         * Always the one Serializer instance, so callers share its descriptor.
         */
        public final KSerializer<UnifiedPlanMapRoomToPluginEvent> serializer() {
            return Serializer.INSTANCE;
        }
    }

    public static final class Serializer implements GeneratedSerializer {
        public static final Serializer INSTANCE = new Serializer();
        public static final GeneratedSerialDescriptor descriptor;

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void b() {
        }

        static {
            // Two elements: index 0 is jsep and index 1 is streamData, the indexes that
            // deserialize and serialize use.
            GeneratedSerialDescriptor generatedSerialDescriptor = new GeneratedSerialDescriptor("com.zoho.showtime.conference.model.response.UnifiedPlanMapRoomToPluginEvent", INSTANCE, 2);
            generatedSerialDescriptor.pushElement("jsep", false);
            generatedSerialDescriptor.pushElement("streamData", false);
            descriptor = generatedSerialDescriptor;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // Child serializers follow element order: the string serializer for jsep, then
            // StreamData's.
            return new KSerializer[]{StringSerializer.INSTANCE, StreamData.Serializer.INSTANCE};
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            GeneratedSerialDescriptor desc = descriptor;
            CompositeDecoder beginStructure = decoder.beginStructure(desc);
            beginStructure.decodeSequentially();
            String jsepValue = null;
            Object streamDataValue = null;
            int seenMask = 0;
            boolean reading = true;
            while (reading) {
                int decodeElementIndex = beginStructure.decodeElementIndex(desc);
                // -1 is the decoder's end-of-structure signal, which ends the loop.
                if (decodeElementIndex == -1) {
                    reading = false;
                } else if (decodeElementIndex == 0) {
                    jsepValue = beginStructure.decodeStringElement(desc, 0);
                    // Bit 1 records jsep and bit 2 records streamData; input that carries only
                    // jsep leaves the mask at 1.
                    seenMask |= 1;
                } else if (decodeElementIndex == 1) {
                    // The earlier value is passed in, so a repeated streamData key is decoded with
                    // the first one available as its previous value.
                    streamDataValue = beginStructure.decodeSerializableElement(desc, 1, StreamData.Serializer.INSTANCE, streamDataValue);
                    seenMask |= 2;
                } else {
                    // An index beyond 1 has no field here, so decoding aborts.
                    throw new UnknownFieldException(decodeElementIndex);
                }
            }
            beginStructure.endStructure(desc);
            return new UnifiedPlanMapRoomToPluginEvent(seenMask, jsepValue, (StreamData) streamDataValue);
        }

        @Override
        public final void serialize(Encoder encoder, Object value) {
            UnifiedPlanMapRoomToPluginEvent unifiedPlanMapRoomToPluginEvent = (UnifiedPlanMapRoomToPluginEvent) value;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(unifiedPlanMapRoomToPluginEvent, "value");
            GeneratedSerialDescriptor desc = descriptor;
            StructuredEncoder beginStructure = EncoderHelpers.beginStructure(encoder, desc, "output", desc, "serialDesc");
            beginStructure.encodeStringElement(desc, 0, unifiedPlanMapRoomToPluginEvent.jsep);
            // Elements are written in index order with neither left out, since the constructor
            // requires both on the way back in.
            beginStructure.encodeSerializableElement(desc, 1, StreamData.Serializer.INSTANCE, unifiedPlanMapRoomToPluginEvent.streamData);
            beginStructure.endStructure(desc);
        }
    }

    public UnifiedPlanMapRoomToPluginEvent(int i, String str, StreamData streamData2) {
        // Only bits 0 and 1 are checked: mask 3 or 7 passes, while mask 2 (jsep missing) gives 2,
        // not 3, and throws with the missing field named from the descriptor.
        if (3 != (i & 3)) {
            Serializer serializer = Serializer.INSTANCE;
            PluginExceptionsKt.throwMissingFieldException(i, 3, Serializer.descriptor);
            // throwMissingFieldException always throws, so this line is never reached.
            throw null;
        }
        this.jsep = str;
        this.streamData = streamData2;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UnifiedPlanMapRoomToPluginEvent)) {
            return false;
        }
        UnifiedPlanMapRoomToPluginEvent unifiedPlanMapRoomToPluginEvent = (UnifiedPlanMapRoomToPluginEvent) other;
        // areEqual treats two nulls as equal and does not throw on null.
        if (!Intrinsics.areEqual(this.jsep, unifiedPlanMapRoomToPluginEvent.jsep)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.streamData, unifiedPlanMapRoomToPluginEvent.streamData)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the two hashes as 31 times jsep's plus streamData's; for example, hashes 1 and
        // 2 give 33.
        return (this.jsep.hashCode() * 31) + this.streamData.hashCode();
    }

    @Override
    public final String toString() {
        return "UnifiedPlanMapRoomToPluginEvent(jsep=" + this.jsep + ", streamData=" + this.streamData + ')';
    }
}
