/*
 * Holds the parameters of an audio property change event as an immutable value and converts it to
 * and from a structured format through a kotlinx.serialization serializer. The nested serializer
 * declares five elements in a fixed order: audio, streamId, isPublisher, randomNumber and display.
 * Decoding reads them in whatever order the decoder reports and sets a presence bit for each one.
 * Those bits go to a synthetic constructor, which rejects input that lacks a required field.
 * Encoding writes the four required elements every time, and writes display only when it is
 * non-null or the format asks for default values.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.LongSerializer;

@Serializable
public final class AudioPropertyChangeEventParams implements EventParams {
    public final boolean audio;
    public final long streamId;
    public final boolean isPublisher;
    public final int randomNumber;
    public final String display;
    public static final Companion Companion = new Companion();

    public static final class AudioPropertyChangeEventParamsSerializer implements GeneratedSerializer {
        public static final AudioPropertyChangeEventParamsSerializer INSTANCE;
        public static final GeneratedSerialDescriptor descriptor;

        static {
            AudioPropertyChangeEventParamsSerializer audioPropertyChangeEventParamsSerializer = new AudioPropertyChangeEventParamsSerializer();
            INSTANCE = audioPropertyChangeEventParamsSerializer;
            // The element count 5 must match the pushElement calls below. The position of each
            // pushElement call is the element index used by the switch in deserialize and by
            // serialize, so reordering these lines changes the encoded layout.
            GeneratedSerialDescriptor generatedSerialDescriptor = new GeneratedSerialDescriptor("AudioPropertyChangeEventParams", audioPropertyChangeEventParamsSerializer, 5);
            generatedSerialDescriptor.pushElement("audio", false);
            generatedSerialDescriptor.pushElement("streamId", false);
            generatedSerialDescriptor.pushElement("isPublisher", false);
            generatedSerialDescriptor.pushElement("randomNumber", false);
            // Only display is marked optional. That is why it may be missing when decoding and may
            // be left out when encoding.
            generatedSerialDescriptor.pushElement("display", true);
            descriptor = generatedSerialDescriptor;
        }

        public AudioPropertyChangeEventParamsSerializer() {
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // The serializers are listed in element order. The one for display is wrapped as
            // nullable so that a null string can be both written and read.
            return new KSerializer[]{BooleanSerializer.INSTANCE, LongSerializer.INSTANCE, BooleanSerializer.INSTANCE, IntSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
        }

        @Override
        public final AudioPropertyChangeEventParams deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            GeneratedSerialDescriptor generatedSerialDescriptor = descriptor;
            CompositeDecoder vm = decoder.beginStructure(generatedSerialDescriptor);
            vm.decodeSequentially();
            boolean z = false;
            boolean z2 = false;
            // i is the presence bitmask, where bit n is set once element n has been decoded. For
            // example, decoding only audio and streamId leaves i = 1 | 2 = 3.
            int i = 0;
            int i2 = 0;
            long j = 0;
            // Holds display. It is passed back as the previous value to
            // decodeNullableSerializableElement, and it stays null if that element never appears.
            Object obj = null;
            boolean z3 = true;
            while (z3) {
                int i3 = vm.decodeElementIndex(generatedSerialDescriptor);
                switch (i3) {
                    // An index of -1 means the decoder has no more elements, which ends the loop.
                    case -1:
                        z3 = false;
                        break;
                    case 0:
                        z = vm.decodeBooleanElement(generatedSerialDescriptor, 0);
                        i |= 1;
                        break;
                    case 1:
                        j = vm.decodeLongElement(generatedSerialDescriptor, 1);
                        i |= 2;
                        break;
                    case 2:
                        z2 = vm.decodeBooleanElement(generatedSerialDescriptor, 2);
                        i |= 4;
                        break;
                    case 3:
                        i2 = vm.decodeIntElement(generatedSerialDescriptor, 3);
                        i |= 8;
                        break;
                    case 4:
                        obj = vm.decodeNullableSerializableElement(generatedSerialDescriptor, 4, StringSerializer.INSTANCE, obj);
                        i |= 16;
                        break;
                    default:
                        // Any index outside 0..4 means the input names an element that the
                        // descriptor does not declare.
                        throw new UnknownFieldException(i3);
                }
            }
            vm.endStructure(generatedSerialDescriptor);
            // Missing required fields are reported by the bitmask check in the constructor. They
            // do not show up here as silent default values.
            return new AudioPropertyChangeEventParams(i, z, j, z2, i2, (String) obj);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void serialize(Encoder encoder, Object obj) {
            AudioPropertyChangeEventParams value = (AudioPropertyChangeEventParams) obj;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            GeneratedSerialDescriptor generatedSerialDescriptor = descriptor;
            CompositeEncoder xm = EncoderFactory.beginStructure(encoder, generatedSerialDescriptor, "output", generatedSerialDescriptor, "serialDesc");
            xm.encodeBooleanElement(generatedSerialDescriptor, 0, value.audio);
            xm.encodeLongElement(generatedSerialDescriptor, 1, value.streamId);
            xm.encodeBooleanElement(generatedSerialDescriptor, 2, value.isPublisher);
            xm.encodeIntElement(generatedSerialDescriptor, 3, value.randomNumber);
            // A null display is skipped unless the format requests default values. Decoding a
            // missing display gives null again, so the object round-trips.
            if (xm.shouldEncodeElementDefault(generatedSerialDescriptor, 4) || value.display != null) {
                xm.encodeNullableSerializableElement(generatedSerialDescriptor, 4, StringSerializer.INSTANCE, value.display);
            }
            xm.endStructure(generatedSerialDescriptor);
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }
    }

    public static final class Companion {
        public final KSerializer<AudioPropertyChangeEventParams> serializer() {
            return AudioPropertyChangeEventParamsSerializer.INSTANCE;
        }

        public Companion() {
        }
    }

    /**
     * Builds an event with no display value, matching what decoding yields when that element is
     * missing.
     */
    public AudioPropertyChangeEventParams(boolean audio, long streamId, boolean isPublisher, int randomNumber) {
        this.audio = audio;
        this.streamId = streamId;
        this.isPublisher = isPublisher;
        this.randomNumber = randomNumber;
        this.display = null;
    }

    public AudioPropertyChangeEventParams(boolean audio, long streamId, boolean isPublisher, int randomNumber, String display) {
        this.audio = audio;
        this.streamId = streamId;
        this.isPublisher = isPublisher;
        this.randomNumber = randomNumber;
        this.display = display;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AudioPropertyChangeEventParams)) {
            return false;
        }
        AudioPropertyChangeEventParams audioPropertyChangeEventParams = (AudioPropertyChangeEventParams) other;
        if (this.audio != audioPropertyChangeEventParams.audio) {
            return false;
        }
        if (this.streamId != audioPropertyChangeEventParams.streamId) {
            return false;
        }
        if (this.isPublisher != audioPropertyChangeEventParams.isPublisher) {
            return false;
        }
        return this.randomNumber == audioPropertyChangeEventParams.randomNumber && Intrinsics.areEqual(this.display, audioPropertyChangeEventParams.display);
    }

    /**
     * Combines the fields with the usual multiply-by-31 scheme. The long streamId is folded to an
     * int by XORing its high and low halves, and a null display contributes 0, which keeps the
     * hash consistent with equals.
     */
    public final int hashCode() {
        int i = this.audio ? 1 : 0;
        int i2 = i * 31;
        long j = this.streamId;
        int i3 = (i2 + ((int) (j ^ (j >>> 32)))) * 31;
        int i4 = (((i3 + (this.isPublisher ? 1 : 0)) * 31) + this.randomNumber) * 31;
        String str = this.display;
        return i4 + (str == null ? 0 : str.hashCode());
    }

    public final String toString() {
        return "AudioPropertyChangeEventParams(audio=" + this.audio + ", streamId=" + this.streamId + ", isPublisher=" + this.isPublisher + ", randomNumber=" + this.randomNumber + ", display=" + this.display + ")";
    }

    /**
     * Called from deserialize with the presence bitmask in i. Mask 15 covers bits 0 to 3, which
     * mark the required fields, and bit value 16 marks display.
     */
    public AudioPropertyChangeEventParams(int i, boolean z, long j, boolean z2, int i2, String str) {
        // The first four properties are required
        if (15 != (i & 15)) {
            // For example, input without randomNumber gives i = 7. Then 7 & 15 = 7, which is not
            // 15, so the exception is raised using the descriptor to name the missing element.
            PluginExceptionsKt.throwMissingFieldException(i, 15, AudioPropertyChangeEventParamsSerializer.descriptor);
            // This throw only marks that the preceding call does not return normally.
            throw null;
        }
        this.audio = z;
        this.streamId = j;
        this.isPublisher = z2;
        this.randomNumber = i2;
        // When display was absent, bit 16 is clear and the field becomes null, which matches how
        // the encoder skips a null display.
        if ((i & 16) == 0) {
            this.display = null;
        } else {
            this.display = str;
        }
    }
}
