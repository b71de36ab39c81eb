/*
 * Serializable event with a required audio flag and an optional, nullable video flag. deserialize
 * reads elements by index into locals and records the ones it has seen in a bitmask. That mask
 * goes to the constructor, which throws if audio is missing and defaults video to null. serialize
 * always writes audio, and writes video when it is non-null or the encoder asks for defaults.
 */
package unnamed;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class PublishStreamEvent {
    /**
     * Companion.serializer() hands kotlinx.serialization the shared Serializer for this class.
     */
    public static final Companion Companion = new Companion();
    public final boolean audio;
    /**
     * Null either when the input had no video element or when it held an explicit null.
     */
    public final Boolean video;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PublishStreamEvent)) {
            return false;
        }
        PublishStreamEvent publishStreamEvent = (PublishStreamEvent) obj;
        if (this.audio != publishStreamEvent.audio) {
            return false;
        }
        // areEqual is null-safe: two null videos are equal, but null and FALSE are not.
        if (!Intrinsics.areEqual(this.video, publishStreamEvent.video)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // For example, audio=true with video=null hashes to 31, and audio=true with video=TRUE
        // hashes to 31 + 1231 = 1262.
        int i = (this.audio ? 1 : 0) * 31;
        Boolean bool = this.video;
        if (bool == null) {
            return i + 0;
        }
        return i + bool.hashCode();
    }

    @Override
    public final String toString() {
        return "PublishStreamEvent(audio=" + this.audio + ", video=" + this.video + ')';
    }

    public static final class Companion {
        public final KSerializer<PublishStreamEvent> serializer() {
            return Serializer.INSTANCE;
        }
    }

    public static final class Serializer implements GeneratedSerializer {
        public static final Serializer INSTANCE;
        public static final PluginGeneratedSerialDescriptor descriptor;
        public final KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        static {
            Serializer serializer = new Serializer();
            INSTANCE = serializer;
            // Two elements under this serial name. Indices 0 (audio) and 1 (video) must agree with
            // childSerializers, deserialize and serialize.
            PluginGeneratedSerialDescriptor generatedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.zoho.showtime.conference.model.response.PublishStreamEvent", serializer, 2);
            generatedSerialDescriptor.addElement("audio", false);
            // Marked optional, so video may be absent from the input; audio, marked non-optional,
            // may not.
            generatedSerialDescriptor.addElement("video", true);
            descriptor = generatedSerialDescriptor;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // Same order as the descriptor: a plain Boolean for audio, then a nullable Boolean for
            // video.
            return new KSerializer[]{BooleanSerializer.INSTANCE, BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE)};
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder input = decoder.beginStructure(serialDescriptor);
            // Its return value is ignored, so elements are always read through the index loop
            // below.
            input.decodeSequentially();
            int reading = 1;
            boolean audio = false;
            Object video = null;
            // Bitmask of decoded elements: value 1 for audio and 2 for video. For example, input
            // that holds only video ends with seen = 2.
            int seen = 0;
            while (reading != 0) {
                int decodeElementIndex = input.decodeElementIndex(serialDescriptor);
                // Decoding stops at index -1. Any index other than 0 or 1 throws UnknownFieldException.
                if (decodeElementIndex != -1) {
                    if (decodeElementIndex == 0) {
                        audio = input.decodeBooleanElement(serialDescriptor, 0);
                        seen |= 1;
                    } else if (decodeElementIndex == 1) {
                        // A video that is present but null still leaves video null, yet sets bit
                        // 2.
                        video = input.decodeNullableSerializableElement(serialDescriptor, 1, BooleanSerializer.INSTANCE, null);
                        seen |= 2;
                    } else {
                        throw new UnknownFieldException(decodeElementIndex);
                    }
                } else {
                    reading = 0;
                }
            }
            input.endStructure(serialDescriptor);
            // The check for missing fields happens in the constructor, not here.
            return new PublishStreamEvent(seen, audio, (Boolean) video);
        }

        @Override
        public final void serialize(Encoder encoder, Object obj) {
            PublishStreamEvent publishStreamEvent = (PublishStreamEvent) obj;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(publishStreamEvent, "value");
            PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            // audio has no default, so it is written every time.
            output.encodeBooleanElement(serialDescriptor, 0, publishStreamEvent.audio);
            // A null video is written only when shouldEncodeElementDefault reports true.
            if (output.shouldEncodeElementDefault(serialDescriptor, 1) || publishStreamEvent.video != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 1, BooleanSerializer.INSTANCE, publishStreamEvent.video);
            }
            output.endStructure(serialDescriptor);
        }
    }

    /**
     * Deserialization constructor; seen is the element bitmask built by deserialize.
     */
    public PublishStreamEvent(int seen, boolean audio, Boolean video) {
        // A missing audio bit, for example seen = 2, throws MissingFieldException through the
        // descriptor; the throw null after it is never reached.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, Serializer.descriptor);
            throw null;
        }
        this.audio = audio;
        // For example, seen = 1 sets video to null, whatever video argument was passed.
        if ((seen & 2) == 0) {
            this.video = null;
        } else {
            this.video = video;
        }
    }
}
