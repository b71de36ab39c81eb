/*
 * Serializable event carrying two required flags, publisherVideo and publisherAudio. The nested
 * Serializer describes them as elements 0 and 1 and writes them in that order. When reading, it
 * records in a bit mask which indices arrived, and the constructor checks that mask, so a payload
 * missing either flag fails. The Companion exposes that serializer, and equals, hashCode and
 * toString compare and print both flags.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

@Serializable
public final class StreamSubscribedEvent {
    public static final Companion Companion = new Companion();
    public final boolean publisherAudio;
    public final boolean publisherVideo;

    public static final class Serializer implements GeneratedSerializer {
        public static final Serializer INSTANCE;
        public static final GeneratedSerialDescriptor descriptor;

        static {
            Serializer serializer = new Serializer();
            INSTANCE = serializer;
            // The element order here fixes the indices used by serialize, deserialize and
            // childSerializers, and false marks neither element as optional.
            GeneratedSerialDescriptor serialDescriptor = new GeneratedSerialDescriptor("com.zoho.showtime.conference.model.response.StreamSubscribedEvent", serializer, 2);
            serialDescriptor.pushElement("publisherVideo", false);
            serialDescriptor.pushElement("publisherAudio", false);
            descriptor = serialDescriptor;
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            GeneratedSerialDescriptor descriptor2 = descriptor;
            CompositeDecoder c = decoder.beginStructure(descriptor2);
            c.decodeSequentially();
            boolean z2 = false;
            boolean z3 = false;
            boolean z4 = true;
            int i2 = 0;
            // Reads index after index until the decoder reports -1. Each known index stores its
            // flag and sets mask bit 1 for video or 2 for audio, and any other index throws
            // UnknownFieldException. A repeated index overwrites the earlier value.
            while (z4) {
                int decodeKeyCount = c.decodeElementIndex(descriptor2);
                if (decodeKeyCount == -1) {
                    z4 = false;
                } else if (decodeKeyCount == 0) {
                    z2 = c.decodeBooleanElement(descriptor2, 0);
                    i2 |= 1;
                } else if (decodeKeyCount != 1) {
                    throw new UnknownFieldException(decodeKeyCount);
                } else {
                    z3 = c.decodeBooleanElement(descriptor2, 1);
                    i2 |= 2;
                }
            }
            c.endStructure(descriptor2);
            return new StreamSubscribedEvent(i2, z2, z3);
        }

        @Override
        public final void serialize(Encoder encoder, Object obj) {
            StreamSubscribedEvent streamSubscribedEvent = (StreamSubscribedEvent) obj;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(streamSubscribedEvent, "value");
            GeneratedSerialDescriptor descriptor2 = descriptor;
            // Elements are written in descriptor order, video first and audio second.
            CompositeEncoder c = EncoderFactory.beginStructure(encoder, descriptor2, "output", descriptor2, "serialDesc");
            c.encodeBooleanElement(descriptor2, 0, streamSubscribedEvent.publisherVideo);
            c.encodeBooleanElement(descriptor2, 1, streamSubscribedEvent.publisherAudio);
            c.endStructure(descriptor2);
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // There is one serializer per element in descriptor order, and the same
            // BooleanSerializer serves both.
            BooleanSerializer serializer = BooleanSerializer.INSTANCE;
            return new KSerializer[]{serializer, serializer};
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }
    }

    public static final class Companion {
        public final KSerializer<StreamSubscribedEvent> serializer() {
            return Serializer.INSTANCE;
        }
    }

    /**
     * i is the mask of the fields actually decoded, and it must contain both bits (3). With only
     * publisherVideo present the mask is 1, 1 & 3 is not 3, and throwMissingFieldException reports
     * the absent field, so the throw null after it is not reached.
     */
    public StreamSubscribedEvent(int i, boolean z, boolean z2) {
        if (3 == (i & 3)) {
            this.publisherVideo = z;
            this.publisherAudio = z2;
            return;
        }
        Serializer serializer = Serializer.INSTANCE;
        PluginExceptionsKt.throwMissingFieldException(i, 3, Serializer.descriptor);
        throw null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StreamSubscribedEvent)) {
            return false;
        }
        StreamSubscribedEvent streamSubscribedEvent = (StreamSubscribedEvent) obj;
        if (this.publisherVideo != streamSubscribedEvent.publisherVideo) {
            return false;
        }
        if (this.publisherAudio != streamSubscribedEvent.publisherAudio) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // 31 * video + audio gives 0, 1, 31 and 32 for the four combinations, so all of them hash
        // differently.
        int i2 = (this.publisherVideo ? 1 : 0) * 31;
        return i2 + (this.publisherAudio ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "StreamSubscribedEvent(publisherVideo=" + this.publisherVideo + ", publisherAudio=" + this.publisherAudio + ")";
    }
}
