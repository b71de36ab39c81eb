/*
 * Serializable record of a stream, with three required fields: a stream id, a publisher feed id
 * and a media id. In serialized form these are named "id", "publisherFeedId" and "mId". The nested
 * serializer describes the three elements in a fixed index order. It reads them in any order into
 * local variables and records which ones arrived in a bit mask. The constructor then refuses to
 * build an instance unless all three bits are set. Equality, hashing and toString cover all three
 * fields.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.LongSerializer;

@Serializable
public final class StreamingInfo {

    public static final Companion Companion = new Companion();

    /**
     * Serialized under the name "id".
     */
    public final long streamId;

    /**
     * Serialized under the name "mId". Deserialization always sets it, since the field is
     * required.
     */
    public final String mediaId;

    public final long publisherFeedId;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StreamingInfo)) {
            return false;
        }
        StreamingInfo streamingInfo = (StreamingInfo) obj;
        if (streamId != streamingInfo.streamId) {
            return false;
        }
        if (publisherFeedId != streamingInfo.publisherFeedId) {
            return false;
        }
        return Intrinsics.areEqual(mediaId, streamingInfo.mediaId);
    }

    @Override
    public final int hashCode() {
        // Combines the two long fields, each folded to an int the same way Long.hashCode does,
        // then mixes in mediaId. For example, streamId 1 and publisherFeedId 2 give 1 × 31 + 2 =
        // 33, and the result is 33 × 31 + mediaId.hashCode().
        int hashCode = ((int) (streamId ^ (streamId >>> 32)) * 31) + (int) (publisherFeedId ^ (publisherFeedId >>> 32));
        return (hashCode * 31) + mediaId.hashCode();
    }

    @Override
    public final String toString() {
        return "StreamingInfo(id=" + streamId + ", publisherFeedId=" + publisherFeedId + ", mId=" + mediaId + ')';
    }

    public static final class StreamingInfoSerializer implements GeneratedSerializer {
        public static final GeneratedSerialDescriptor descriptor;
        public static final StreamingInfoSerializer INSTANCE;

        static {
            StreamingInfoSerializer streamingInfoSerializer = new StreamingInfoSerializer();
            INSTANCE = streamingInfoSerializer;
            // The descriptor has three elements, and each element's index is its position in the
            // pushElement calls below: id 0, publisherFeedId 1, mId 2.
            GeneratedSerialDescriptor generatedSerialDescriptor = new GeneratedSerialDescriptor("com.zoho.showtime.conference.model.response.StreamingInfo", streamingInfoSerializer, 3);
            // false marks each element as not optional. That is why a missing one causes an error
            // instead of taking a default.
            generatedSerialDescriptor.pushElement("id", false);
            generatedSerialDescriptor.pushElement("publisherFeedId", false);
            generatedSerialDescriptor.pushElement("mId", false);
            descriptor = generatedSerialDescriptor;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // This order has to match the element indices: two longs, then the string.
            return new KSerializer[]{LongSerializer.INSTANCE, LongSerializer.INSTANCE, StringSerializer.INSTANCE};
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            GeneratedSerialDescriptor generatedSerialDescriptor = descriptor;
            CompositeDecoder beginStructure = decoder.beginStructure(generatedSerialDescriptor);
            beginStructure.decodeSequentially();
            int seen = 0;
            String mId = null;
            boolean reading = true;
            long id = 0;
            long publisherFeedId = 0;
            // Loops until the decoder reports the end of the structure with -1. If a field appears
            // more than once, the later value replaces the earlier one.
            while (reading) {
                int index = beginStructure.decodeElementIndex(generatedSerialDescriptor);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    id = beginStructure.decodeLongElement(generatedSerialDescriptor, 0);
                    // Each field sets its own bit: id sets 1, publisherFeedId sets 2, mId sets 4.
                    // Reading all three gives 7.
                    seen |= 1;
                } else if (index == 1) {
                    publisherFeedId = beginStructure.decodeLongElement(generatedSerialDescriptor, 1);
                    seen |= 2;
                } else if (index == 2) {
                    mId = beginStructure.decodeStringElement(generatedSerialDescriptor, 2);
                    seen |= 4;
                } else {
                    // An index outside 0 to 2 fails decoding instead of being skipped.
                    throw new UnknownFieldException(index);
                }
            }
            beginStructure.endStructure(generatedSerialDescriptor);
            // A missing field is not caught here, but in the constructor, which checks the mask.
            return new StreamingInfo(seen, id, publisherFeedId, mId);
        }

        @Override
        public final void serialize(Encoder encoder, Object value) {
            StreamingInfo streamingInfo = (StreamingInfo) value;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(streamingInfo, "value");
            GeneratedSerialDescriptor generatedSerialDescriptor = descriptor;
            // Fields are written in index order, and all three are always written.
            CompositeEncoder output = EncoderFactory.beginStructure(encoder, generatedSerialDescriptor, "output", generatedSerialDescriptor, "serialDesc");
            output.encodeLongElement(generatedSerialDescriptor, 0, streamingInfo.streamId);
            output.encodeLongElement(generatedSerialDescriptor, 1, streamingInfo.publisherFeedId);
            output.encodeStringElement(generatedSerialDescriptor, 2, streamingInfo.mediaId);
            output.endStructure(generatedSerialDescriptor);
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }
    }

    public static final class Companion {
        public final KSerializer<StreamingInfo> serializer() {
            // Returns the single shared serializer instance.
            return StreamingInfoSerializer.INSTANCE;
        }
    }

    public StreamingInfo(int seen, long id, long publisherFeedId, String mId) {
        // All three fields are required
        if (7 != (seen & 7)) {
            // For example, seen = 5 means id and mId arrived but publisherFeedId did not. 5 & 7 is
            // 5, not 7, so the missing-field exception is thrown and names the absent field.
            PluginExceptionsKt.throwMissingFieldException(seen, 7, StreamingInfoSerializer.descriptor);
            throw null;
        }
        this.streamId = id;
        this.publisherFeedId = publisherFeedId;
        this.mediaId = mId;
    }

}
