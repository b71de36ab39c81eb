package unnamed;
import kotlin.jvm.internal.Intrinsics;

/**
 * Serializable event whose six fields are all required. Its serial name,
 * StreamSubscribedEventParams, matches the toString prefix.
 */
@jd5
public final class StreamSubscribedEvent2 implements Event {
    public static final StreamSubscribedEventCompanion Companion = new StreamSubscribedEventCompanion();
    public final long feedId;
    public final String feedMId;
    public final String mId;
    public final int randomNumber;
    public final int source;
    public final String type;

    public static final class StreamSubscribedEventCompanion {
        public final dr2<StreamSubscribedEvent2> serializer() {
            return StreamSubscribedEventSerializer.INSTANCE;
        }
    }

    /**
     * mId and type are checked for null here. feedMId is not checked.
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
        // Standard 31-multiplier hash. The long feedId is folded by XORing its two 32-bit halves,
        // so feedId 0x1_0000_0002 contributes 1 ^ 2 = 3.
        return (((((this.randomNumber * 31 + (int) (this.feedId ^ (this.feedId >>> 32))) * 31 + this.feedMId.hashCode()) * 31 + this.mId.hashCode()) * 31 + this.source) * 31) + this.type.hashCode();
    }

    @Override
    public final String toString() {
        return "StreamSubscribedEventParams(randomNumber=" + this.randomNumber + ", feedId=" + this.feedId + ", feedMId=" + this.feedMId + ", mId=" + this.mId + ", source=" + this.source + ", type=" + this.type + ')';
    }

    public static final class StreamSubscribedEventSerializer implements b32 {
        public static final StreamSubscribedEventSerializer INSTANCE = new StreamSubscribedEventSerializer();
        public static final qa4 descriptor;

        @Override
        public final yc5 a() {
            return descriptor;
        }

        @Override
        public final void e(fg encoder, Object obj) {
            StreamSubscribedEvent2 value = (StreamSubscribedEvent2) obj;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            qa4 serialDescriptor = descriptor;
            // Field indexes 0 to 5 must follow the declaration order in the static block below.
            xm0 output = EncoderHelper.beginStructure(encoder, serialDescriptor, "output", serialDescriptor, "serialDesc");
            output.m(serialDescriptor, 0, value.randomNumber);
            output.n(serialDescriptor, 1, value.feedId);
            output.O(serialDescriptor, 2, value.feedMId);
            output.O(serialDescriptor, 3, value.mId);
            output.m(serialDescriptor, 4, value.source);
            output.O(serialDescriptor, 5, value.type);
            output.d(serialDescriptor);
        }

        @Override
        public final Object c(xy0 decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            qa4 serialDescriptor = descriptor;
            vm0 input = decoder.e(serialDescriptor);
            input.F();
            String feedMId = null;
            String mId = null;
            String type = null;
            boolean readMore = true;
            // seen gets one bit per field read, from bit 0 (1) for randomNumber up to bit 5 (32)
            // for type. All six fields together give 63.
            int seen = 0;
            int randomNumber = 0;
            int source = 0;
            long feedId = 0L;
            while (readMore) {
                int index = input.m(serialDescriptor);
                // An index of -1 ends the structure. Any index past 5 throws km6.
                if (index == -1) {
                    readMore = false;
                } else if (index == 0) {
                    randomNumber = input.y(serialDescriptor, 0);
                    seen |= 1;
                } else if (index == 1) {
                    feedId = input.S(serialDescriptor, 1);
                    seen |= 2;
                } else if (index == 2) {
                    feedMId = input.p(serialDescriptor, 2);
                    seen |= 4;
                } else if (index == 3) {
                    mId = input.p(serialDescriptor, 3);
                    seen |= 8;
                } else if (index == 4) {
                    source = input.y(serialDescriptor, 4);
                    seen |= 16;
                } else if (index == 5) {
                    type = input.p(serialDescriptor, 5);
                    seen |= 32;
                } else {
                    throw new km6(index);
                }
            }
            input.d(serialDescriptor);
            // Goes through the checking constructor, so a missing field is rejected there rather
            // than left as a default.
            return new StreamSubscribedEvent2(seen, randomNumber, feedId, feedMId, mId, source, type);
        }

        @Override
        public final void b() {
        }

        @Override
        public final dr2<?>[] d() {
            qi2 intSerializer = qi2.a;
            zw5 stringSerializer = zw5.a;
            // Element serializers in field-index order. j63.a sits in the slot for the long
            // feedId.
            return new dr2[]{intSerializer, j63.a, stringSerializer, stringSerializer, intSerializer, stringSerializer};
        }

        static {
            qa4 generatedSerialDescriptor = new qa4("StreamSubscribedEventParams", INSTANCE, 6);
            generatedSerialDescriptor.m("randomNumber", false);
            generatedSerialDescriptor.m("feedId", false);
            generatedSerialDescriptor.m("feedMId", false);
            // The serialized key is "MId" with a capital M, although the property is mId. Changing
            // it changes the key read and written.
            generatedSerialDescriptor.m("MId", false);
            generatedSerialDescriptor.m("source", false);
            generatedSerialDescriptor.m("type", false);
            descriptor = generatedSerialDescriptor;
        }
    }

    /**
     * Constructor for the decoder: seen is the bitmask of fields actually read.
     */
    public StreamSubscribedEvent2(int seen, int randomNumber, long feedId, String feedMId, String mId, int source, String type) {
        // All six fields are required
        if (63 != (seen & 63)) {
            // Example: if type is absent, seen is 31, and 31 & 63 is not 63. wa.y gets the mask
            // and descriptor, and the throw after it means construction never completes.
            wa.y(seen, 63, StreamSubscribedEventSerializer.descriptor);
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
