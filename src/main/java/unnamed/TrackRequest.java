/*
 * Serializable request model with five required fields, plus its kotlinx.serialization serializer.
 * Decoding reads elements by index into locals and records each one in a bit mask. The mask goes
 * to a constructor that throws a missing-field exception unless all five bits are set. Encoding
 * writes the five fields in index order, and equals, hashCode and toString use all five fields.
 */
package unnamed;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class TrackRequest {
    /**
     * Companion that gives callers the shared TrackSerializer instance.
     */
    public static final TrackCompanion Companion = new TrackCompanion();

    public final String mid;

    public final boolean ended;

    public final int source;

    public final boolean isNew;

    public final String description;

    public static final class TrackCompanion {

        public final KSerializer<TrackRequest> serializer() {
            return TrackSerializer.INSTANCE;
        }
    }

    // Used by the serializer: every one of the five fields must have been read.
    public TrackRequest(int seenMask, String str, boolean z, int i, boolean z2, String str2) {
        // Bits 1, 2, 4, 8 and 16 stand for mid, ended, source, isNew and description. For a mask
        // of 27 the source bit 4 is missing, so 27 & 31 is 27, not 31, and the exception is
        // thrown.
        if (31 != (seenMask & 0x1f)) {
            TrackSerializer serializer = TrackSerializer.INSTANCE;
            PluginExceptionsKt.throwMissingFieldException(seenMask, 31, TrackSerializer.descriptor);
            throw null;
        }
        this.mid = str;
        this.ended = z;
        this.source = i;
        this.isNew = z2;
        this.description = str2;
    }

    @Override
    public final String toString() {
        String str = this.mid;
        boolean z = this.ended;
        int i = this.source;
        boolean z2 = this.isNew;
        String str2 = this.description;
        // The printed label is Track and mid appears as mId, which differ from the class and field
        // names.
        return "Track(mId=" + str + ", ended=" + z + ", source=" + i + ", isNew=" + z2 + ", description=" + str2 + ")";
    }

    @Override
    public final int hashCode() {
        // 31-multiplier fold with booleans counted as 1 or 0. For mid "a" (hash 97), ended true,
        // source 2, isNew false and description "a", the result is ((97*31+1)*31+2)*31*31+97 =
        // 89613347. mid and description must be non-null here, unlike in equals, which uses
        // areEqual.
        int hashCode = ((this.mid.hashCode() * 31) + (this.ended ? 1 : 0)) * 31;
        return ((((hashCode + this.source) * 31) + (this.isNew ? 1 : 0)) * 31) + this.description.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TrackRequest)) {
            return false;
        }
        TrackRequest trackRequest = (TrackRequest) obj;
        return Intrinsics.areEqual(this.mid, trackRequest.mid) && this.ended == trackRequest.ended && this.source == trackRequest.source && this.isNew == trackRequest.isNew && Intrinsics.areEqual(this.description, trackRequest.description);
    }

    /**
     * Direct constructor with no mask check and no null checks, so code that builds requests
     * itself must supply every field.
     */
    public TrackRequest(String str, boolean z, int i, boolean z2, String str2) {
        this.mid = str;
        this.ended = z;
        this.source = i;
        this.isNew = z2;
        this.description = str2;
    }

    public static final class TrackSerializer implements GeneratedSerializer {
        public static final TrackSerializer INSTANCE = new TrackSerializer();
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // Five elements, each added with optional set to false, so the format treats every
            // field as required. The serial name given here differs from this class's name.
            PluginGeneratedSerialDescriptor generatedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.zoho.showtime.conference.model.request.Track", INSTANCE, 5);
            generatedSerialDescriptor.addElement("mid", false);
            generatedSerialDescriptor.addElement("ended", false);
            generatedSerialDescriptor.addElement("source", false);
            generatedSerialDescriptor.addElement("isNew", false);
            generatedSerialDescriptor.addElement("description", false);
            descriptor = generatedSerialDescriptor;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // The order must match element indices 0 to 4 in the descriptor.
            return new KSerializer[]{StringSerializer.INSTANCE, BooleanSerializer.INSTANCE, IntSerializer.INSTANCE, BooleanSerializer.INSTANCE, StringSerializer.INSTANCE};
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginGeneratedSerialDescriptor desc = descriptor;
            CompositeDecoder composite = decoder.beginStructure(desc);
            // The result of decodeSequentially is not used. The loop below reads elements in
            // whatever order decodeElementIndex reports them.
            composite.decodeSequentially();
            String mid = null;
            String description = null;
            boolean reading = true;
            int seenMask = 0;
            boolean ended = false;
            int source = 0;
            boolean isNew = false;
            while (reading) {
                int index = composite.decodeElementIndex(desc);
                // -1 is the decoder's end-of-structure marker and ends the loop.
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    mid = composite.decodeStringElement(desc, 0);
                    // A repeated index overwrites the earlier value. Its bit is already set, so
                    // duplicates pass the mask check.
                    seenMask |= 1;
                } else if (index == 1) {
                    ended = composite.decodeBooleanElement(desc, 1);
                    seenMask |= 2;
                } else if (index == 2) {
                    source = composite.decodeIntElement(desc, 2);
                    seenMask |= 4;
                } else if (index == 3) {
                    isNew = composite.decodeBooleanElement(desc, 3);
                    seenMask |= 8;
                } else if (index == 4) {
                    description = composite.decodeStringElement(desc, 4);
                    seenMask |= 16;
                } else {
                    // Any index above 4 aborts decoding before endStructure runs.
                    throw new UnknownFieldException(index);
                }
            }
            composite.endStructure(desc);
            // Missing elements leave null, false or 0 in the locals, but the mask constructor
            // throws before those values reach a TrackRequest.
            return new TrackRequest(seenMask, mid, ended, source, isNew, description);
        }

        @Override
        public final void serialize(Encoder encoder, Object value) {
            TrackRequest trackRequest = (TrackRequest) value;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(trackRequest, "value");
            PluginGeneratedSerialDescriptor desc = descriptor;
            // Elements are written in descriptor order, 0 to 4, and the structure is closed only
            // after all five.
            CompositeEncoder output = EncoderFactory.beginStructure(encoder, desc, "output", desc, "serialDesc");
            output.encodeStringElement(desc, 0, trackRequest.mid);
            output.encodeBooleanElement(desc, 1, trackRequest.ended);
            output.encodeIntElement(desc, 2, trackRequest.source);
            output.encodeBooleanElement(desc, 3, trackRequest.isNew);
            output.encodeStringElement(desc, 4, trackRequest.description);
            output.endStructure(desc);
        }
        /**
         * TrackRequest has no type parameters, so the array is empty.
         */
        public final KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }
}
