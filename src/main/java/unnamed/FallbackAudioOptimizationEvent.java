/*
 * Models a message carrying one required integer, the fallback audio bitrate, and converts it with
 * kotlinx.serialization. The nested serializer is reached through Companion.serializer(). It
 * writes the value as element 0, named fallback_audio_bitrate. On reading, it collects the value
 * into a local and records a seen-field bitmask. Both go to the two-argument constructor, which
 * refuses to build an instance unless bit 0 is set. Equality, hashing and toString depend on the
 * bitrate alone.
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
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

@Serializable
public final class FallbackAudioOptimizationEvent {
    /**
     * The serialization runtime finds FallbackAudioSerializer for this type through this entry
     * point.
     */
    public static final FallbackAudioCompanion Companion = new FallbackAudioCompanion();
    public final int fallbackAudioBitrate;

    public static final class FallbackAudioCompanion {
        public final KSerializer<FallbackAudioOptimizationEvent> serializer() {
            return FallbackAudioSerializer.instance;
        }
    }

    /**
     * The first argument is a bitmask of the fields found while decoding, and bit 0 stands for
     * fallback_audio_bitrate. With i = 1 the value is stored. With i = 0,
     * throwMissingFieldException throws and reports the required field as missing.
     */
    public FallbackAudioOptimizationEvent(int i, int fallbackAudioBitrate) {
        if (1 == (i & 1)) {
            this.fallbackAudioBitrate = fallbackAudioBitrate;
        } else {
            FallbackAudioSerializer fallbackAudioSerializer = FallbackAudioSerializer.instance;
            PluginExceptionsKt.throwMissingFieldException(i, 1, FallbackAudioSerializer.descriptor);
            throw null;
        }
    }

    public final String toString() {
        return StringConcat.concat("FallbackAudioOptimizationEvent(fallbackAudioBitrate=", this.fallbackAudioBitrate, ")");
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof FallbackAudioOptimizationEvent) && this.fallbackAudioBitrate == ((FallbackAudioOptimizationEvent) obj).fallbackAudioBitrate;
    }

    public final int hashCode() {
        // The int itself is the hash, consistent with equals comparing only this field.
        return this.fallbackAudioBitrate;
    }

    public static final class FallbackAudioSerializer implements GeneratedSerializer {
        public static final FallbackAudioSerializer instance;
        /**
         * The static block builds this once, with a serial name, the owning serializer and one
         * element. pushElement's false marks the element as not optional, which is why an absent
         * value fails the constructor.
         */
        public static final GeneratedSerialDescriptor descriptor;

        static {
            FallbackAudioSerializer fallbackAudioSerializer = new FallbackAudioSerializer();
            instance = fallbackAudioSerializer;
            GeneratedSerialDescriptor generatedSerialDescriptor = new GeneratedSerialDescriptor("com.zoho.showtime.conference.model.response.FallbackAudioOptimizationEvent", fallbackAudioSerializer, 1);
            generatedSerialDescriptor.pushElement("fallback_audio_bitrate", false);
            descriptor = generatedSerialDescriptor;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void serialize(Encoder encoder, Object obj) {
            FallbackAudioOptimizationEvent fallbackAudioOptimizationEvent = (FallbackAudioOptimizationEvent) obj;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(fallbackAudioOptimizationEvent, "value");
            GeneratedSerialDescriptor generatedSerialDescriptor = descriptor;
            CompositeEncoder structuredEncoderBeginStructure = EncoderFactory.beginStructure(encoder, generatedSerialDescriptor, "output", generatedSerialDescriptor, "serialDesc");
            // Element 0 is the only element written, so the output holds just the bitrate under
            // fallback_audio_bitrate.
            structuredEncoderBeginStructure.encodeIntElement(generatedSerialDescriptor, 0, fallbackAudioOptimizationEvent.fallbackAudioBitrate);
            structuredEncoderBeginStructure.endStructure(generatedSerialDescriptor);
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            GeneratedSerialDescriptor generatedSerialDescriptor = descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(generatedSerialDescriptor);
            // The return value is not used, so elements are always read through the index loop
            // below.
            compositeDecoder.decodeSequentially();
            int seenFields = 0;
            boolean z = true;
            int fallbackAudioBitrate = 0;
            while (z) {
                // decodeElementIndex returns -1 when no elements remain, which ends the loop. Any
                // index other than 0 is rejected as unknown.
                int index = compositeDecoder.decodeElementIndex(generatedSerialDescriptor);
                if (index == -1) {
                    z = false;
                } else {
                    if (index != 0) {
                        throw new UnknownFieldException(index);
                    }
                    fallbackAudioBitrate = compositeDecoder.decodeIntElement(generatedSerialDescriptor, 0);
                    // This records that the field was present. If the input never contains it,
                    // seenFields stays 0 and the constructor throws.
                    seenFields |= 1;
                }
            }
            compositeDecoder.endStructure(generatedSerialDescriptor);
            return new FallbackAudioOptimizationEvent(seenFields, fallbackAudioBitrate);
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // A single IntSerializer, matching the one int element at index 0.
            return new KSerializer[]{IntSerializer.INSTANCE};
        }
    }
}
