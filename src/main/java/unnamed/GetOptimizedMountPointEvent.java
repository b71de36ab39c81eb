/*
 * Holds a streaming mount point and optional streaming info, with a nested kotlinx serializer.
 * Decoding records which elements were seen in a bitmask, and the bitmask constructor rejects
 * input that lacks the mount point and sets absent info to null. Encoding always writes the mount
 * point and writes the info only when it is present or the format asks for defaults. toEvent
 * parses the mount-point string itself as JSON into a StreamingEvent.
 */
package unnamed;
import com.google.android.exoplayer2.source.dash.manifest.Descriptor;
import com.google.firebase.encoders.ValueEncoder;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.SerializersKt;
import kotlin.jvm.internal.Reflection;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.descriptors.SerialDescriptor;

@Serializable
public final class GetOptimizedMountPointEvent {
    /**
     * The companion returns the shared Serializer singleton from serializer().
     */
    public static final Companion Companion = new Companion();
    public final String streamingMountPoint;
    public final String streamingInfo;

    public static final class Companion {
        public final KSerializer<GetOptimizedMountPointEvent> serializer() {
            return Serializer.INSTANCE;
        }
    }

    public static final class Serializer implements GeneratedSerializer {
        public static final Serializer INSTANCE = new Serializer();
        public static final GeneratedSerialDescriptor descriptor;

        static {
            // The descriptor has 2 elements in this order; the indexes 0 and 1 used in deserialize
            // and serialize must match it.
            GeneratedSerialDescriptor generatedSerialDescriptor = new GeneratedSerialDescriptor("com.zoho.showtime.conference.model.response.GetOptimizedMountPointEvent", INSTANCE, 2);
            // The serial key is "streamingMountpoint", with a lowercase p, and is not optional, so
            // input must spell it this way.
            generatedSerialDescriptor.pushElement("streamingMountpoint", false);
            // Marked optional, so this element may be missing from input.
            generatedSerialDescriptor.pushElement("streamingInfo", true);
            descriptor = generatedSerialDescriptor;
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            GeneratedSerialDescriptor descriptor2 = descriptor;
            CompositeDecoder slotReaderBeginStructure = decoder.beginStructure(descriptor2);
            slotReaderBeginStructure.decodeSequentially();
            Object objDecodeNullableSerializableElement = null;
            boolean reading = true;
            String strDecodeStringElement = null;
            // Despite its name, this is a bitmask of the elements seen: bit 1 for the mount point
            // and bit 2 for the info.
            int iDecodeKeyCount = 0;
            while (reading) {
                int index = slotReaderBeginStructure.decodeElementIndex(descriptor2);
                // -1 ends the element loop; any index other than 0 or 1 throws
                // UnknownFieldException.
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    strDecodeStringElement = slotReaderBeginStructure.decodeStringElement(descriptor2, 0);
                    iDecodeKeyCount |= 1;
                } else {
                    if (index != 1) {
                        throw new UnknownFieldException(index);
                    }
                    // The previous value is passed in, so a repeated key is decoded over it; null
                    // is accepted for this element.
                    objDecodeNullableSerializableElement = slotReaderBeginStructure.decodeNullableSerializableElement(descriptor2, 1, StringSerializer.INSTANCE, objDecodeNullableSerializableElement);
                    iDecodeKeyCount |= 2;
                }
            }
            // endStructure runs after the loop and before the object is built.
            slotReaderBeginStructure.endStructure(descriptor2);
            // Example: input with only streamingMountpoint gives mask 1, so the constructor keeps
            // the string and sets streamingInfo to null.
            return new GetOptimizedMountPointEvent(iDecodeKeyCount, strDecodeStringElement, (String) objDecodeNullableSerializableElement);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public final void serialize(Encoder encoder, Object obj) {
            GetOptimizedMountPointEvent value = (GetOptimizedMountPointEvent) obj;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            GeneratedSerialDescriptor descriptor2 = descriptor;
            CompositeEncoder structuredEncoderBeginStructure = EncoderFactory.beginChecked(encoder, descriptor2, "output", descriptor2, "serialDesc");
            structuredEncoderBeginStructure.encodeStringElement(descriptor2, 0, value.streamingMountPoint);
            // A null info is left out unless the encoder requires defaults; a non-null info is
            // always written.
            if (structuredEncoderBeginStructure.shouldEncodeElementDefault(descriptor2, 1) || value.streamingInfo != null) {
                structuredEncoderBeginStructure.encodeNullableSerializableElement(descriptor2, 1, StringSerializer.INSTANCE, value.streamingInfo);
            }
            structuredEncoderBeginStructure.endStructure(descriptor2);
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // Element serializers in descriptor order: a plain string, then a nullable string.
            return new KSerializer[]{StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GetOptimizedMountPointEvent)) {
            return false;
        }
        GetOptimizedMountPointEvent event = (GetOptimizedMountPointEvent) other;
        // Both fields are compared; a null info equals only another null info.
        return Intrinsics.areEqual(this.streamingMountPoint, event.streamingMountPoint) && Intrinsics.areEqual(this.streamingInfo, event.streamingInfo);
    }

    @Override
    public final int hashCode() {
        // The mount-point hash is multiplied by 31 before the info hash is added, and a null info
        // adds 0; a null streamingMountPoint here throws NullPointerException.
        int iHashCode = this.streamingMountPoint.hashCode() * 31;
        String str = this.streamingInfo;
        return iHashCode + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        return StringConcat.concat("GetOptimizedMountPointEvent(streamingMountPoint=", this.streamingMountPoint, ", streamingInfo=", this.streamingInfo, ")");
    }

    /**
     * The bitmask constructor used by deserialize: bit 1 marks a present mount point and bit 2 a
     * present info.
     */
    public GetOptimizedMountPointEvent(int i, String str, String str2) {
        // Without bit 1 the mount point was absent, so the mask, the required mask 1 and the
        // descriptor go to throwMissingFieldException.
        if (1 != (i & 1)) {
            Serializer serializer = Serializer.INSTANCE;
            PluginExceptionsKt.throwMissingFieldException(i, 1, Serializer.descriptor);
            throw null;
        }
        this.streamingMountPoint = str;
        // The info stays null unless bit 2 was set, even when str2 is non-null.
        if ((i & 2) == 0) {
            this.streamingInfo = null;
        } else {
            this.streamingInfo = str2;
        }
    }

    /**
     * Treats the stored mount-point string as JSON text and decodes it with the shared JSON
     * instance into a StreamingEvent; text that does not fit that type makes decodeFromString
     * throw.
     */
    public final StreamingEvent toEvent() {
        Json json = JsonSettingsKt.JSON;
        return (StreamingEvent) json.decodeFromString(SerializersKt.serializer(json.getSerializersModule(), Reflection.typeOf(StreamingEvent.class)), this.streamingMountPoint);
    }
}
