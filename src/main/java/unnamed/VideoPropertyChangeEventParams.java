/*
 * Serializable event payload with four required values: a video flag, a stream id, a publisher
 * flag and a random number. The nested serializer writes and reads them as elements 0 to 3 of a
 * descriptor named VideoPropertyChangeEventParams. Decoding accepts the elements in whatever order
 * the decoder reports them and marks each one in a bit mask. The mask constructor then rejects the
 * object unless all four bits are set. Equality, hashing and toString cover all four fields, and
 * Companion.serializer hands out the shared serializer instance.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.LongSerializer;

@Serializable
public final class VideoPropertyChangeEventParams implements EventParams {
    public static final Companion Companion = new Companion();
    /**
     * The field declaration order differs from the serialized order, which is video, streamId,
     * isPublisher, randomNumber.
     */
    public final boolean isPublisher;
    public final int randomNumber;
    public final long streamId;
    public final boolean video;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VideoPropertyChangeEventParams)) {
            return false;
        }
        VideoPropertyChangeEventParams videoPropertyChangeEventParams = (VideoPropertyChangeEventParams) obj;
        return this.video == videoPropertyChangeEventParams.video && this.streamId == videoPropertyChangeEventParams.streamId && this.isPublisher == videoPropertyChangeEventParams.isPublisher && this.randomNumber == videoPropertyChangeEventParams.randomNumber;
    }

    @Override
    public final int hashCode() {
        int videoHash = this.video ? 1 : 0;
        long streamId = this.streamId;
        // Folds the long like Long.hashCode and combines the fields with factor 31. For example,
        // video true, streamId 5, isPublisher false and randomNumber 7 give (1·31+5)·31+0 = 1116,
        // then 1116·31+7 = 34603.
        int result = (((videoHash * 31) + ((int) (streamId ^ (streamId >>> 32)))) * 31) + (this.isPublisher ? 1 : 0);
        return (result * 31) + this.randomNumber;
    }

    @Override
    public final String toString() {
        return "VideoPropertyChangeEventParams(video=" + this.video + ", streamId=" + this.streamId + ", isPublisher=" + this.isPublisher + ", randomNumber=" + this.randomNumber + ")";
    }

    public static final class VideoPropertyChangeEventParamsSerializer implements GeneratedSerializer {
        public static final VideoPropertyChangeEventParamsSerializer INSTANCE;
        public static final PluginGeneratedSerialDescriptor descriptor;

        @Override
        public final void serialize(Encoder encoder, Object obj) {
            VideoPropertyChangeEventParams value = (VideoPropertyChangeEventParams) obj;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            PluginGeneratedSerialDescriptor desc = descriptor;
            // Opens the composite encoding for this descriptor; every element write and the final
            // endStructure go through this output.
            CompositeEncoder output = EncoderFactory.beginStructure(encoder, desc, "output", desc, "serialDesc");
            // Element indices must match the order of the addElement calls in the static block: 0
            // video, 1 streamId, 2 isPublisher, 3 randomNumber.
            output.encodeBooleanElement(desc, 0, value.video);
            output.encodeLongElement(desc, 1, value.streamId);
            output.encodeBooleanElement(desc, 2, value.isPublisher);
            output.encodeIntElement(desc, 3, value.randomNumber);
            output.endStructure(desc);
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginGeneratedSerialDescriptor desc = descriptor;
            CompositeDecoder composite = decoder.beginStructure(desc);
            composite.decodeSequentially();
            // bit mask of the fields that were read
            int seen = 0;
            // Locals start at defaults. A field that never arrives keeps its default but leaves
            // its bit clear, so the constructor rejects the object.
            int randomNumber = 0;
            long streamId = 0;
            boolean video = false;
            boolean isPublisher = false;
            boolean decoding = true;
            while (decoding) {
                int index = composite.decodeElementIndex(desc);
                // decodeElementIndex returns CompositeDecoder.DECODE_DONE, which is -1, when no
                // elements remain.
                if (index == -1) {
                    decoding = false;
                } else if (index == 0) {
                    video = composite.decodeBooleanElement(desc, 0);
                    seen |= 1;
                } else if (index == 1) {
                    streamId = composite.decodeLongElement(desc, 1);
                    seen |= 2;
                } else if (index == 2) {
                    isPublisher = composite.decodeBooleanElement(desc, 2);
                    seen |= 4;
                } else if (index != 3) {
                    // Any index outside 0 to 3 aborts decoding. A repeated index just overwrites
                    // the earlier value, and its bit is already set.
                    throw new UnknownFieldException(index);
                } else {
                    randomNumber = composite.decodeIntElement(desc, 3);
                    seen |= 8;
                }
            }
            composite.endStructure(desc);
            // For example, input with video, streamId and isPublisher but no randomNumber gives
            // seen = 1|2|4 = 7, and 7 & 15 ≠ 15 makes the constructor throw.
            return new VideoPropertyChangeEventParams(seen, video, streamId, isPublisher, randomNumber);
        }

        static {
            VideoPropertyChangeEventParamsSerializer videoPropertyChangeEventParamsSerializer = new VideoPropertyChangeEventParamsSerializer();
            INSTANCE = videoPropertyChangeEventParamsSerializer;
            // Declares four elements; passing false to addElement marks each one as not optional.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("VideoPropertyChangeEventParams", videoPropertyChangeEventParamsSerializer, 4);
            generatedDescriptor.addElement("video", false);
            generatedDescriptor.addElement("streamId", false);
            generatedDescriptor.addElement("isPublisher", false);
            generatedDescriptor.addElement("randomNumber", false);
            descriptor = generatedDescriptor;
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            // The class has no type parameters, so the default implementation is used.
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
            // Child serializers are listed in element order, and one BooleanSerializer instance
            // serves indices 0 and 2.
            return new KSerializer[]{booleanSerializer, LongSerializer.INSTANCE, booleanSerializer, IntSerializer.INSTANCE};
        }
    }

    public static final class Companion {
        public final KSerializer<VideoPropertyChangeEventParams> serializer() {
            return VideoPropertyChangeEventParamsSerializer.INSTANCE;
        }
    }

    /**
     * Used by deserialize; seen holds one bit per element, with bit 0 for video up to bit 3 for
     * randomNumber.
     */
    public VideoPropertyChangeEventParams(int seen, boolean video, long streamId, boolean isPublisher, int randomNumber) {
        // all four fields are required
        if ((seen & 15) != 15) {
            VideoPropertyChangeEventParamsSerializer videoPropertyChangeEventParamsSerializer = VideoPropertyChangeEventParamsSerializer.INSTANCE;
            // Compares seen with the required mask 15 and throws MissingFieldException naming the
            // absent elements from the descriptor.
            PluginExceptionsKt.throwMissingFieldException(seen, 15, VideoPropertyChangeEventParamsSerializer.descriptor);
            throw null;
        }
        this.video = video;
        this.streamId = streamId;
        this.isPublisher = isPublisher;
        this.randomNumber = randomNumber;
    }

    /**
     * For code that creates instances directly; no presence check is needed because every value is
     * given.
     */
    public VideoPropertyChangeEventParams(boolean video, long streamId, boolean isPublisher, int randomNumber) {
        this.video = video;
        this.streamId = streamId;
        this.isPublisher = isPublisher;
        this.randomNumber = randomNumber;
    }
}
