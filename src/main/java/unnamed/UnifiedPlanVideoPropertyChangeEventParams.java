/*
 * Serializable payload of seven fields, written and read in a fixed index order by a nested
 * serializer. Decoding collects each field into a local and sets one bit per index in a mask. The
 * mask and values then go to a validating constructor that rejects any missing required field.
 * Only feedMId is optional: it is left out on encode when null unless the format asks for
 * defaults, and becomes null when absent on decode. The plain constructor is for direct
 * construction in code.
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
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

@Serializable
public final class UnifiedPlanVideoPropertyChangeEventParams implements EventParams {
    /**
     * Exposes the single serializer instance.
     */
    public static final Companion Companion = new Companion();
    public final boolean isPublisher;
    public final long feedId;
    public final String feedMId;
    public final String mid;
    public final int randomNumber;
    public final String userMediaServer;
    public final boolean value;

    public static final class Companion {
        public Companion() {
        }

        public final KSerializer<UnifiedPlanVideoPropertyChangeEventParams> serializer() {
            return UnifiedPlanVideoPropertyChangeEventParams.UnifiedPlanVideoPropertyChangeEventParamsSerializer.INSTANCE;
        }
    }

    public static final class UnifiedPlanVideoPropertyChangeEventParamsSerializer implements GeneratedSerializer {
        public static final UnifiedPlanVideoPropertyChangeEventParamsSerializer INSTANCE;
        /**
         * Element names and optional flags in index order; these indices must match
         * childSerializers, deserialize and serialize.
         */
        public static final PluginGeneratedSerialDescriptor descriptor;

        @Override
        public final KSerializer<?>[] childSerializers() {
            // One serializer per element index, 0 to 6; only index 3, feedMId, is nullable.
            return new KSerializer<?>[]{BooleanSerializer.INSTANCE, LongSerializer.INSTANCE, StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BooleanSerializer.INSTANCE, IntSerializer.INSTANCE, StringSerializer.INSTANCE};
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            // The same descriptor drives beginStructure, every element call and endStructure.
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
            // Its result is not used, so decoding always runs the index loop below.
            beginStructure.decodeSequentially();
            String str2 = null;
            String str3 = null;
            String str4 = null;
            long j = 0;
            boolean z = false;
            boolean z2 = false;
            int i = 0;
            int i2 = 0;
            boolean z3 = true;
            // Elements may arrive in any order. Each index stores its value and sets bit 1 <<
            // index, e.g. mid at index 2 sets 4.
            while (z3) {
                int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
                switch (decodeElementIndex) {
                    // -1 signals that no elements remain.
                    case -1:
                        z3 = false;
                        continue;
                    case 0:
                        z2 = beginStructure.decodeBooleanElement(descriptor2, 0);
                        i2 |= 1;
                        continue;
                    case 1:
                        j = beginStructure.decodeLongElement(descriptor2, 1);
                        i2 |= 2;
                        continue;
                    case 2:
                        str2 = beginStructure.decodeStringElement(descriptor2, 2);
                        i2 |= 4;
                        // break leaves only the switch, so the loop continues just as with
                        // continue.
                        break;
                    case 3:
                        str4 = beginStructure.decodeNullableSerializableElement(descriptor2, 3, StringSerializer.INSTANCE, str4);
                        i2 |= 8;
                        continue;
                    case 4:
                        z = beginStructure.decodeBooleanElement(descriptor2, 4);
                        i2 |= 16;
                        continue;
                    case 5:
                        i = beginStructure.decodeIntElement(descriptor2, 5);
                        i2 |= 32;
                        continue;
                    case 6:
                        str3 = beginStructure.decodeStringElement(descriptor2, 6);
                        i2 |= 64;
                        break;
                    default:
                        // An index outside 0 to 6 aborts decoding.
                        throw new UnknownFieldException(decodeElementIndex);
                }
            }
            // Reached only after the -1 marker; an exception above skips it.
            beginStructure.endStructure(descriptor2);
            // The mask comes first, then the fields in index order.
            return new UnifiedPlanVideoPropertyChangeEventParams(i2, z2, j, str2, str4, z, i, str3);
        }

        @Override
        public final void serialize(Encoder encoder, Object obj) {
            UnifiedPlanVideoPropertyChangeEventParams unifiedPlanVideoPropertyChangeEventParams = (UnifiedPlanVideoPropertyChangeEventParams) obj;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(unifiedPlanVideoPropertyChangeEventParams, "value");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
            // Elements are written strictly by index, matching the descriptor.
            beginStructure.encodeBooleanElement(descriptor2, 0, unifiedPlanVideoPropertyChangeEventParams.value);
            beginStructure.encodeLongElement(descriptor2, 1, unifiedPlanVideoPropertyChangeEventParams.feedId);
            beginStructure.encodeStringElement(descriptor2, 2, unifiedPlanVideoPropertyChangeEventParams.mid);
            // A null feedMId is skipped unless the format encodes defaults; decoding then leaves
            // bit 8 clear and restores null.
            if (beginStructure.shouldEncodeElementDefault(descriptor2, 3) || unifiedPlanVideoPropertyChangeEventParams.feedMId != null) {
                beginStructure.encodeNullableSerializableElement(descriptor2, 3, StringSerializer.INSTANCE, unifiedPlanVideoPropertyChangeEventParams.feedMId);
            }
            beginStructure.encodeBooleanElement(descriptor2, 4, unifiedPlanVideoPropertyChangeEventParams.isPublisher);
            beginStructure.encodeIntElement(descriptor2, 5, unifiedPlanVideoPropertyChangeEventParams.randomNumber);
            beginStructure.encodeStringElement(descriptor2, 6, unifiedPlanVideoPropertyChangeEventParams.userMediaServer);
            beginStructure.endStructure(descriptor2);
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            // The class has no type parameters, so the interface's default applies.
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        static {
            UnifiedPlanVideoPropertyChangeEventParamsSerializer serializer = new UnifiedPlanVideoPropertyChangeEventParamsSerializer();
            INSTANCE = serializer;
            // INSTANCE is set before the descriptor is built, and the descriptor keeps a reference
            // to this serializer; the boolean passed to addElement marks an element optional, and
            // only feedMId is.
            PluginGeneratedSerialDescriptor generatedSerialDescriptor = new PluginGeneratedSerialDescriptor("UnifiedPlanVideoPropertyChangeEventParams", serializer, 7);
            generatedSerialDescriptor.addElement("value", false);
            generatedSerialDescriptor.addElement("feedId", false);
            generatedSerialDescriptor.addElement("mid", false);
            generatedSerialDescriptor.addElement("feedMId", true);
            generatedSerialDescriptor.addElement("isPublisher", false);
            generatedSerialDescriptor.addElement("randomNumber", false);
            generatedSerialDescriptor.addElement("userMediaServer", false);
            descriptor = generatedSerialDescriptor;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            // Returns the same descriptor on every call, built once in the static block.
            return descriptor;
        }
    }

    /**
     * Decoder-side constructor: i is the mask of fields that were present.
     */
    public UnifiedPlanVideoPropertyChangeEventParams(int i, boolean z, long j, String str, String str2, boolean z2, int i2, String str3) {
        // 119 is bits 1, 2, 4, 16, 32 and 64, covering every field but feedMId (8). Input without
        // mid gives mask 1|2|8|16|32|64 = 123, and 123 & 119 = 115, so a missing-field exception
        // is thrown.
        if (119 != (i & 119)) {
            UnifiedPlanVideoPropertyChangeEventParamsSerializer serializer = UnifiedPlanVideoPropertyChangeEventParamsSerializer.INSTANCE;
            PluginExceptionsKt.throwMissingFieldException(i, 119, UnifiedPlanVideoPropertyChangeEventParamsSerializer.descriptor);
            throw null;
        }
        this.value = z;
        this.feedId = j;
        this.mid = str;
        // Bit 8 clear means feedMId was absent, so the field is set to null rather than to the
        // passed value.
        if ((i & 8) == 0) {
            this.feedMId = null;
        } else {
            this.feedMId = str2;
        }
        this.isPublisher = z2;
        this.randomNumber = i2;
        this.userMediaServer = str3;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UnifiedPlanVideoPropertyChangeEventParams)) {
            return false;
        }
        UnifiedPlanVideoPropertyChangeEventParams unifiedPlanVideoPropertyChangeEventParams = (UnifiedPlanVideoPropertyChangeEventParams) obj;
        // All seven fields must match, with strings compared null-safely.
        if (this.value != unifiedPlanVideoPropertyChangeEventParams.value) {
            return false;
        }
        if (this.feedId != unifiedPlanVideoPropertyChangeEventParams.feedId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mid, unifiedPlanVideoPropertyChangeEventParams.mid)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.feedMId, unifiedPlanVideoPropertyChangeEventParams.feedMId) || this.isPublisher != unifiedPlanVideoPropertyChangeEventParams.isPublisher || this.randomNumber != unifiedPlanVideoPropertyChangeEventParams.randomNumber || !Intrinsics.areEqual(this.userMediaServer, unifiedPlanVideoPropertyChangeEventParams.userMediaServer)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A 31-multiplier chain in field order. Booleans count as 1 or 0, and the long is folded
        // as feedId ^ (feedId >>> 32), e.g. feedId 5 adds 5.
        int i = (this.value ? 1 : 0) * 31;
        long j = this.feedId;
        int m = ((i + ((int) (j ^ (j >>> 32)))) * 31 + this.mid.hashCode()) * 31;
        String str = this.feedMId;
        int i2 = (m + (str == null ? 0 : str.hashCode())) * 31;
        int i3 = ((i2 + (this.isPublisher ? 1 : 0)) * 31 + this.randomNumber) * 31;
        return this.userMediaServer.hashCode() + i3;
    }

    @Override
    public final String toString() {
        boolean z = this.value;
        long j = this.feedId;
        String str = this.mid;
        String str2 = this.feedMId;
        boolean z2 = this.isPublisher;
        int i = this.randomNumber;
        String str3 = this.userMediaServer;
        return "UnifiedPlanVideoPropertyChangeEventParams(value=" + z + ", feedId=" + j + ", mId=" + str + ", feedMId=" + str2 + ", isPublisher=" + z2 + ", randomNumber=" + i + ", userMediaServer=" + str3 + ")";
    }

    /**
     * Direct constructor: mid and userMediaServer must be non-null and feedMId may be null. There
     * is no mask, so every field is taken as given.
     */
    public UnifiedPlanVideoPropertyChangeEventParams(boolean z, long j, String str, String str2, boolean z2, int i, String str3) {
        Intrinsics.checkNotNullParameter(str, "mId");
        Intrinsics.checkNotNullParameter(str3, "userMediaServer");
        this.value = z;
        this.feedId = j;
        this.mid = str;
        this.feedMId = str2;
        this.isPublisher = z2;
        this.randomNumber = i;
        this.userMediaServer = str3;
    }
}
