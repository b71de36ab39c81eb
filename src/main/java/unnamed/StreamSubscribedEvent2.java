/*
 * Carries the six parameters of a stream-subscribed event and converts them to and from serialized
 * form. The nested serializer writes the fields as elements 0 to 5 in declaration order. It reads
 * them back in any order and records each element it sees in a bitmask. The seven-argument
 * constructor then rejects the result unless all six bits are set. The public constructor requires
 * non-null mId and type, and equals, hashCode and toString cover all six fields.
 */
package unnamed;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class StreamSubscribedEvent2 implements EventParams {
    public static final StreamSubscribedEventCompanion Companion = new StreamSubscribedEventCompanion();
    public final long feedId;
    public final String feedMId;
    public final String mId;
    public final int randomNumber;
    public final int source;
    public final String type;

    public static final class StreamSubscribedEventCompanion {
        public final KSerializer<StreamSubscribedEvent2> serializer() {
            return StreamSubscribedEventSerializer.INSTANCE;
        }
    }

    /**
     * Used when events are built directly. Only mId and type are null-checked, and feedMId is
     * stored as given.
     */
    public StreamSubscribedEvent2(int randomNumber, long feedId, String feedMId, String mId, int source, String type) {
        Intrinsics.checkNotNullParameter(mId, "mId");
        Intrinsics.checkNotNullParameter(type, "type");
        this.randomNumber = randomNumber;
        this.feedId = feedId;
        this.feedMId = feedMId;
        this.mId = mId;
        this.source = source;
        this.type = type;
    }

    @Override
    public final boolean equals(Object other) {
        // Primitive fields are compared by value and strings through Intrinsics.areEqual, which
        // also treats two nulls as equal. Any single difference makes the result false.
        if (this == other) {
            return true;
        }
        if (!(other instanceof StreamSubscribedEvent2)) {
            return false;
        }
        StreamSubscribedEvent2 streamSubscribedEvent2 = (StreamSubscribedEvent2) other;
        if (this.randomNumber != streamSubscribedEvent2.randomNumber || this.feedId != streamSubscribedEvent2.feedId || !Intrinsics.areEqual(this.feedMId, streamSubscribedEvent2.feedMId) || !Intrinsics.areEqual(this.mId, streamSubscribedEvent2.mId) || this.source != streamSubscribedEvent2.source || !Intrinsics.areEqual(this.type, streamSubscribedEvent2.type)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the six fields in declaration order with a multiplier of 31. feedId becomes an int
        // by XORing its high and low 32 bits, so a feedId of (1L << 32) + 1 contributes 0.
        return (((((this.randomNumber * 31 + (int) (this.feedId ^ (this.feedId >>> 32))) * 31 + this.feedMId.hashCode()) * 31 + this.mId.hashCode()) * 31 + this.source) * 31) + this.type.hashCode();
    }

    @Override
    public final String toString() {
        // Prints under the name StreamSubscribedEventParams, which matches the serial name in the
        // descriptor rather than this class's name.
        return "StreamSubscribedEventParams(randomNumber=" + this.randomNumber + ", feedId=" + this.feedId + ", feedMId=" + this.feedMId + ", mId=" + this.mId + ", source=" + this.source + ", type=" + this.type + ')';
    }

    public static final class StreamSubscribedEventSerializer implements GeneratedSerializer {
        public static final StreamSubscribedEventSerializer INSTANCE = new StreamSubscribedEventSerializer();
        /**
         * Built once in the static block. It describes six required elements in the same order in
         * which serialize writes them.
         */
        public static final PluginGeneratedSerialDescriptor descriptor;

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void serialize(Encoder encoder, Object obj) {
            StreamSubscribedEvent2 value = (StreamSubscribedEvent2) obj;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            // Element indices 0 to 5 must stay in step with the addElement order in the static
            // block and with the childSerializers array. A mismatch would pair a value with the
            // wrong name or serializer.
            PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder output = EncoderHelper.beginStructure(encoder, serialDescriptor, "output", serialDescriptor, "serialDesc");
            output.encodeIntElement(serialDescriptor, 0, value.randomNumber);
            output.encodeLongElement(serialDescriptor, 1, value.feedId);
            output.encodeStringElement(serialDescriptor, 2, value.feedMId);
            output.encodeStringElement(serialDescriptor, 3, value.mId);
            output.encodeIntElement(serialDescriptor, 4, value.source);
            output.encodeStringElement(serialDescriptor, 5, value.type);
            output.endStructure(serialDescriptor);
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder input = decoder.beginStructure(serialDescriptor);
            input.decodeSequentially();
            // Locals start as null or zero. The bitmask, not these defaults, decides whether a
            // field was present.
            String feedMId = null;
            String mId = null;
            String type = null;
            boolean readMore = true;
            int seen = 0;
            int randomNumber = 0;
            int source = 0;
            long feedId = 0L;
            while (readMore) {
                int index = input.decodeElementIndex(serialDescriptor);
                // An index of -1 ends the structure. Any index past 5 throws UnknownFieldException.
                if (index == -1) {
                    readMore = false;
                } else if (index == 0) {
                    randomNumber = input.decodeIntElement(serialDescriptor, 0);
                    // Each element sets its own bit: index 0 sets 1, index 1 sets 2, and so on up
                    // to index 5, which sets 32. All six together give 63.
                    seen |= 1;
                } else if (index == 1) {
                    feedId = input.decodeLongElement(serialDescriptor, 1);
                    seen |= 2;
                } else if (index == 2) {
                    feedMId = input.decodeStringElement(serialDescriptor, 2);
                    seen |= 4;
                } else if (index == 3) {
                    mId = input.decodeStringElement(serialDescriptor, 3);
                    seen |= 8;
                } else if (index == 4) {
                    source = input.decodeIntElement(serialDescriptor, 4);
                    seen |= 16;
                } else if (index == 5) {
                    type = input.decodeStringElement(serialDescriptor, 5);
                    seen |= 32;
                } else {
                    throw new UnknownFieldException(index);
                }
            }
            input.endStructure(serialDescriptor);
            // Example: input that lacks type leaves seen at 31, so the constructor below throws a
            // missing-field exception. A repeated element overwrites its local and sets the same
            // bit again, so it is not counted twice.
            return new StreamSubscribedEvent2(seen, randomNumber, feedId, feedMId, mId, source, type);
        }
        public final KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            IntSerializer intSerializer = IntSerializer.INSTANCE;
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Element serializers in field-index order. LongSerializer.INSTANCE sits in the slot for the long
            // feedId.
            return new KSerializer[]{intSerializer, LongSerializer.INSTANCE, stringSerializer, stringSerializer, intSerializer, stringSerializer};
        }

        static {
            // Registers six elements, each with false as the optional flag, which makes every one
            // required. The descriptor name is the same one toString prints.
            PluginGeneratedSerialDescriptor generatedSerialDescriptor = new PluginGeneratedSerialDescriptor("StreamSubscribedEventParams", INSTANCE, 6);
            generatedSerialDescriptor.addElement("randomNumber", false);
            generatedSerialDescriptor.addElement("feedId", false);
            generatedSerialDescriptor.addElement("feedMId", false);
            // mId is registered under the serial name MId, so encoded data uses that key rather
            // than the field name.
            generatedSerialDescriptor.addElement("MId", false);
            generatedSerialDescriptor.addElement("source", false);
            generatedSerialDescriptor.addElement("type", false);
            descriptor = generatedSerialDescriptor;
        }
    }

    /**
     * Called by deserialize with the bitmask of elements read, which is checked before any field
     * is assigned.
     */
    public StreamSubscribedEvent2(int seen, int randomNumber, long feedId, String feedMId, String mId, int source, String type) {
        // All six fields are required
        if (63 != (seen & 63)) {
            // Throws, naming the elements whose bits are missing from seen by using the names in
            // the descriptor, so no partly filled instance is created.
            PluginExceptionsKt.throwMissingFieldException(seen, 63, StreamSubscribedEventSerializer.descriptor);
            throw null;
        }
        this.randomNumber = randomNumber;
        this.feedId = feedId;
        this.feedMId = feedMId;
        this.mId = mId;
        this.source = source;
        this.type = type;
    }
}
