/*
 * Serializable model pairing a list of Stream entries with a long room value. Its nested
 * serializer describes exactly two required elements, streams at index 0 and room at index 1.
 * Encoding always writes them in that order. Decoding accepts them in any order and records which
 * ones arrived in a bit mask. That mask goes to the constructor, which throws a missing-field
 * exception unless both bits are set. The Companion is how callers obtain the serializer.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;

import java.util.List;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;

@Serializable
public final class StreamData {
    public static final Companion Companion = new Companion();
    public final List<Stream> streams;
    public final long room;

    public static final class StreamDataSerializer implements GeneratedSerializer {
        public static final StreamDataSerializer INSTANCE = new StreamDataSerializer();
        /**
         * The descriptor registers both elements with the optional flag false, which is why the
         * constructor below requires both.
         */
        public static final GeneratedSerialDescriptor descriptor;

        static {
            GeneratedSerialDescriptor generatedSerialDescriptor = new GeneratedSerialDescriptor("com.zoho.showtime.conference.model.response.StreamData", INSTANCE, 2);
            generatedSerialDescriptor.pushElement("streams", false);
            generatedSerialDescriptor.pushElement("room", false);
            descriptor = generatedSerialDescriptor;
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // The order must match the element indexes: the list serializer for index 0 and the
            // long serializer for index 1.
            return new KSerializer[]{new ArrayListSerializer(Stream.StreamSerializer.INSTANCE), LongSerializer.INSTANCE};
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            GeneratedSerialDescriptor desc = descriptor;
            CompositeDecoder beginStructure = decoder.beginStructure(desc);
            beginStructure.decodeSequentially();
            // Starts as null and is passed back as the previous value on each decode of element 0,
            // so a repeated streams entry still goes through one variable.
            Object streams = null;
            long room = 0L;
            boolean readMore = true;
            int i = 0;
            while (readMore) {
                // Element indexes come from the decoder, so fields may arrive in either order.
                int decodeElementIndex = beginStructure.decodeElementIndex(desc);
                // -1 ends the structure. Any index other than 0 or 1 throws UnknownFieldException.
                if (decodeElementIndex != -1) {
                    if (decodeElementIndex != 0) {
                        if (decodeElementIndex != 1) {
                            throw new UnknownFieldException(decodeElementIndex);
                        }
                        room = beginStructure.decodeLongElement(desc, 1);
                        // Bit 1 marks room as seen and bit 0 marks streams. A payload with only
                        // room leaves the mask at 2, which the constructor rejects.
                        i |= 2;
                        continue;
                    }
                    streams = beginStructure.decodeSerializableElement(desc, 0, new ArrayListSerializer(Stream.StreamSerializer.INSTANCE), streams);
                    i |= 1;
                    continue;
                }
                readMore = false;
            }
            beginStructure.endStructure(desc);
            // Missing-field checks happen in the constructor, not in this loop.
            return new StreamData(i, (List) streams, room);
        }

        @Override
        public final void serialize(Encoder encoder, Object obj) {
            StreamData streamData = (StreamData) obj;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(streamData, "value");
            GeneratedSerialDescriptor desc = descriptor;
            CompositeEncoder output = EncoderFactory.beginStructure(encoder, desc, "output", desc, "serialDesc");
            // Both fields are always written, matching their required status on decode.
            output.encodeSerializableElement(desc, 0, new ArrayListSerializer(Stream.StreamSerializer.INSTANCE), streamData.streams);
            output.encodeLongElement(desc, 1, streamData.room);
            output.endStructure(desc);
        }
    }

    public static final class Companion {
        public final KSerializer<StreamData> serializer() {
            return StreamDataSerializer.INSTANCE;
        }
    }

    public StreamData(int i, List list, long j) {
        // Both fields are present only when mask & 3 equals 3. For a mask of 1 (streams only),
        // throwMissingFieldException is called with the mask, the expected 3 and the descriptor.
        if (3 == (i & 3)) {
            this.streams = list;
            this.room = j;
            return;
        }
        StreamDataSerializer streamDataSerializer = StreamDataSerializer.INSTANCE;
        PluginExceptionsKt.throwMissingFieldException(i, 3, StreamDataSerializer.descriptor);
        throw null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StreamData)) {
            return false;
        }
        StreamData streamData = (StreamData) obj;
        // areEqual compares the lists by content, and room by value.
        if (!Intrinsics.areEqual(this.streams, streamData.streams) || this.room != streamData.room) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Equal objects get equal hashes because both fields used by equals are combined here: 31
        // times the list hash plus the room hash.
        return Long.hashCode(this.room) + (this.streams.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "StreamData(streams=" + this.streams + ", room=" + this.room + ")";
    }
}
