/*
 * Holds eight event parameter values and converts them with kotlinx.serialization. The nested
 * Serializer writes the fields in a fixed element order and rebuilds instances through the
 * mask-taking constructor. That constructor rejects input lacking pluginType, randomNumber or
 * isPublisher and leaves the five absent nullable fields null. equals, hashCode and toString cover
 * every field, and Companion.serializer hands out the single Serializer.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;
import com.google.firebase.encoders.ValueEncoder;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.Encoder;

@Serializable
public final class InitPluginEventParams implements EventParams {

    public static final Companion Companion = new Companion();

    /**
     * Descriptor element indexes 0 to 7 follow this field order, and each element's presence bit
     * is 1 << index: pluginType 1, randomNumber 2, isDummy 4, isPublisher 8, contextLoopIndex 16,
     * source 32, publisherDisplay 64, publisherStreamId 128.
     */
    public final String pluginType;
    public final int randomNumber;
    public final Boolean isDummy;
    public final boolean isPublisher;
    public final Integer contextLoopIndex;
    public final Integer source;
    public final Long publisherDisplay;
    public final Long publisherStreamId;

    // Used by the serializer; the mask marks which fields were present.
    public InitPluginEventParams(int mask, String pluginType, int randomNumber, Boolean isDummy, boolean isPublisher, Integer contextLoopIndex, Integer source, Long publisherDisplay, Long publisherStreamId) {
        // 0xb is 11, the bits for pluginType, randomNumber and isPublisher, so all three must have
        // been read. For example, mask 0x0b or 0xff passes, while mask 0x03 (isPublisher absent)
        // throws MissingFieldException through the helper.
        if (11 != (mask & 0xb)) {
            PluginExceptionsKt.throwMissingFieldException(mask, 11, Serializer.descriptor);
            // Not reached, because the helper throws before this line.
            throw null;
        }

        this.pluginType = pluginType;
        this.randomNumber = randomNumber;
        // An optional field whose presence bit is clear becomes null whatever value was passed.
        // Mask 0x0b, for example, leaves isDummy and the four later optionals null.
        if ((mask & 4) == 0) {
            this.isDummy = null;
        } else {
            this.isDummy = isDummy;
        }
        this.isPublisher = isPublisher;
        if ((mask & 0x10) == 0) {
            this.contextLoopIndex = null;
        } else {
            this.contextLoopIndex = contextLoopIndex;
        }
        if ((mask & 0x20) == 0) {
            this.source = null;
        } else {
            this.source = source;
        }
        if ((mask & 0x40) == 0) {
            this.publisherDisplay = null;
        } else {
            this.publisherDisplay = publisherDisplay;
        }
        if ((mask & 0x80) == 0) {
            this.publisherStreamId = null;
        } else {
            this.publisherStreamId = publisherStreamId;
        }

    }

    // Bits set in the mask replace the matching optional argument with null.
    public InitPluginEventParams(String pluginType, int randomNumber, Boolean isDummy, boolean isPublisher, Integer contextLoopIndex, Integer source, Long publisherDisplay, Long publisherStreamId, int mask) {
        // Bit 4 clears isDummy, 0x10 contextLoopIndex, 0x20 source, 0x40 publisherDisplay and 0x80
        // publisherStreamId. Required fields ignore the mask, so mask 0x24 yields null isDummy and
        // source and keeps everything else.
        Boolean isDummyOrNull = (mask & 4) != 0 ? null : isDummy;
        Integer contextLoopIndexOrNull = (mask & 0x10) != 0 ? null : contextLoopIndex;
        Integer sourceOrNull = (mask & 0x20) != 0 ? null : source;
        Long publisherDisplayOrNull = (mask & 0x40) != 0 ? null : publisherDisplay;
        Long publisherStreamIdOrNull = (mask & 0x80) != 0 ? null : publisherStreamId;

        this.pluginType = pluginType;
        this.randomNumber = randomNumber;
        this.isDummy = isDummyOrNull;
        this.isPublisher = isPublisher;
        this.contextLoopIndex = contextLoopIndexOrNull;
        this.source = sourceOrNull;
        this.publisherDisplay = publisherDisplayOrNull;
        this.publisherStreamId = publisherStreamIdOrNull;

    }

    /**
     * Passes mask 0, so every argument is kept exactly as given, null included.
     */
    public InitPluginEventParams(String pluginType, int randomNumber, Boolean isDummy, boolean isPublisher, Integer contextLoopIndex, Integer source, Long publisherDisplay, Long publisherStreamId) {
        this(pluginType, randomNumber, isDummy, isPublisher, contextLoopIndex, source, publisherDisplay, publisherStreamId, 0);
    }

    @Override
    public final boolean equals(Object other) {
        // Compares every field in declaration order and stops at the first mismatch. Nullable
        // fields go through Intrinsics.areEqual, so two nulls count as equal.
        if (this == other) {
            return true;
        }
        if (!(other instanceof InitPluginEventParams)) {
            return false;
        }
        InitPluginEventParams params = (InitPluginEventParams) other;
        if (!Intrinsics.areEqual(pluginType, params.pluginType)) {
            return false;
        }
        if (randomNumber != params.randomNumber) {
            return false;
        }
        if (!Intrinsics.areEqual(isDummy, params.isDummy)) {
            return false;
        }
        if (isPublisher != params.isPublisher) {
            return false;
        }
        if (!Intrinsics.areEqual(contextLoopIndex, params.contextLoopIndex)) {
            return false;
        }
        if (!Intrinsics.areEqual(source, params.source)) {
            return false;
        }
        if (!Intrinsics.areEqual(publisherDisplay, params.publisherDisplay)) {
            return false;
        }
        if (!Intrinsics.areEqual(publisherStreamId, params.publisherStreamId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds all eight fields with multiplier 31, counting null as 0 and isPublisher as 1 or 0,
        // so equal instances hash alike; int overflow simply wraps. A null pluginType makes this
        // throw NullPointerException.
        int result = (pluginType.hashCode() * 31 + randomNumber) * 31;
        result = (result + (isDummy == null ? 0 : isDummy.hashCode())) * 31;
        result = (result + (isPublisher ? 1 : 0)) * 31;
        result = (result + (contextLoopIndex == null ? 0 : contextLoopIndex.hashCode())) * 31;
        result = (result + (source == null ? 0 : source.hashCode())) * 31;
        result = (result + (publisherDisplay == null ? 0 : publisherDisplay.hashCode())) * 31;
        return result + (publisherStreamId != null ? publisherStreamId.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Prints every field in declaration order, with null for absent optionals.
        return "InitPluginEventParams(pluginType=" + pluginType + ", randomNumber=" + randomNumber + ", isDummy=" + isDummy + ", isPublisher="
                + isPublisher + ", contextLoopIndex=" + contextLoopIndex + ", source=" + source + ", publisherDisplay=" + publisherDisplay + ", publisherStreamId="
                + publisherStreamId + ")";
    }


    /**
     * Element names and order come from the static descriptor. childSerializers gives one
     * serializer per element in that order, and serialize and deserialize use the same indexes, so
     * the three must change together.
     */
    public static final class Serializer implements GeneratedSerializer {


        public static final Serializer INSTANCE = new Serializer();

        /**
         * Built once in the static block below and shared by serialize, deserialize and
         * getDescriptor.
         */
        public static final GeneratedSerialDescriptor descriptor;


        @Override
        public final KSerializer<?>[] childSerializers() {

            // Entry i must serve descriptor element i. The nullable wrappers sit at indexes 2 and
            // 4 to 7, the five optional elements.
            return new KSerializer[]{
                    StringSerializer.INSTANCE,
                    IntSerializer.INSTANCE,
                    BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE),
                    BooleanSerializer.INSTANCE,
                    BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE),
                    BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE),
                    BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE),
                    BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE)
            };
        }


        @Override
        public final Object deserialize(Decoder decoder) {

            Intrinsics.checkNotNullParameter(decoder, "decoder");
            GeneratedSerialDescriptor desc = descriptor;
            // The loop below reads elements in whatever order the decoder reports them and stops
            // at -1, CompositeDecoder.DECODE_DONE.
            CompositeDecoder reader = decoder.beginStructure(desc);
            reader.decodeSequentially();

            boolean reading = true;
            // Collects one presence bit per element read; the mask constructor later checks it for
            // the required fields.
            int presentMask = 0;
            boolean isPublisher = false;
            Object pluginType = null;
            int randomNumber = 0;
            Object isDummy = null;
            Object contextLoopIndex = null;
            Object source = null;
            Object publisherDisplay = null;
            Object publisherStreamId = null;


            while (reading) {

                int index = reader.decodeElementIndex(desc);
                switch (index) {

                    case -1: {
                        reading = false;
                        continue;
                    }

                    case 0:
                        pluginType = reader.decodeStringElement(desc, 0);
                        presentMask |= 1;
                        continue;
                    case 1:
                        randomNumber = reader.decodeIntElement(desc, 1);
                        presentMask |= 2;
                        continue;
                    case 2:
                        // The value read so far is passed as the previous value when an element
                        // appears again.
                        isDummy = reader.decodeNullableSerializableElement(desc, 2, BooleanSerializer.INSTANCE, isDummy);
                        presentMask |= 4;
                        continue;
                    case 3:
                        isPublisher = reader.decodeBooleanElement(desc, 3);
                        presentMask |= 8;
                        continue;
                    case 4:
                        contextLoopIndex = reader.decodeNullableSerializableElement(desc, 4, IntSerializer.INSTANCE, contextLoopIndex);
                        presentMask |= 16;
                        continue;
                    case 5:
                        source = reader.decodeNullableSerializableElement(desc, 5, IntSerializer.INSTANCE, source);
                        presentMask |= 32;
                        continue;
                    case 6:
                        publisherDisplay = reader.decodeNullableSerializableElement(desc, 6, LongSerializer.INSTANCE, publisherDisplay);
                        presentMask |= 64;
                        continue;
                    case 7:
                        publisherStreamId = reader.decodeNullableSerializableElement(desc, 7, LongSerializer.INSTANCE, publisherStreamId);
                        presentMask |= 0x80;
                        continue;
                    default:
                        // Any index outside 0 to 7 is an element this class does not declare.
                        throw new UnknownFieldException(index);

                }
            }

            // The structure is closed before construction. Missing required fields are caught only
            // by the constructor's mask check: input with just pluginType and randomNumber gives
            // mask 3, so construction throws for isPublisher.
            reader.endStructure(desc);
            return new InitPluginEventParams(presentMask, (String) pluginType, randomNumber, (Boolean) isDummy, isPublisher, (Integer) contextLoopIndex, (Integer) source, (Long) publisherDisplay, (Long) publisherStreamId);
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
        public final void serialize(Encoder encoder, Object value) {

            InitPluginEventParams params = (InitPluginEventParams) value;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(params, "value");
            GeneratedSerialDescriptor desc = descriptor;
            // Elements 0, 1 and 3 are always written, whatever their values.
            CompositeEncoder output = EncoderFactory.begin(encoder, desc, "output", desc, "serialDesc");
            output.encodeStringElement(desc, 0, params.pluginType);
            output.encodeIntElement(desc, 1, params.randomNumber);

            // Each optional element is written only when it is non-null or the format asks for
            // defaults. A null optional is therefore usually omitted, and it decodes back to null
            // because its presence bit stays clear.
            boolean encodeDefaults = output.shouldEncodeElementDefault(desc, 2);
            if (encodeDefaults || params.isDummy != null) {
                output.encodeNullableSerializableElement(desc, 2, BooleanSerializer.INSTANCE, params.isDummy);
            }

            output.encodeBooleanElement(desc, 3, params.isPublisher);
            if (output.shouldEncodeElementDefault(desc, 4) || params.contextLoopIndex != null) {
                output.encodeNullableSerializableElement(desc, 4, IntSerializer.INSTANCE, params.contextLoopIndex);
            }

            boolean encodeSource = output.shouldEncodeElementDefault(desc, 5);
            if (encodeSource || params.source != null) {
                output.encodeNullableSerializableElement(desc, 5, IntSerializer.INSTANCE, params.source);
            }

            if (output.shouldEncodeElementDefault(desc, 6) || params.publisherDisplay != null) {
                output.encodeNullableSerializableElement(desc, 6, LongSerializer.INSTANCE, params.publisherDisplay);
            }

            boolean encodeStreamId = output.shouldEncodeElementDefault(desc, 7);
            if (encodeStreamId || params.publisherStreamId != null) {
                output.encodeNullableSerializableElement(desc, 7, LongSerializer.INSTANCE, params.publisherStreamId);
            }

            output.endStructure(desc);
        }

        static {

            // Names given here are the serialized field names, and pushing order fixes indexes 0
            // to 7. The true flag marks the five optional elements, matching the nullable fields
            // and the 0xb required mask.
            GeneratedSerialDescriptor desc = new GeneratedSerialDescriptor("InitPluginEventParams", INSTANCE, 8);
            desc.pushElement("pluginType", false);
            desc.pushElement("randomNumber", false);
            desc.pushElement("isDummy", true);
            desc.pushElement("isPublisher", false);
            desc.pushElement("contextLoopIndex", true);
            desc.pushElement("source", true);
            desc.pushElement("publisherDisplay", true);
            desc.pushElement("publisherStreamId", true);
            descriptor = desc;
        }
    }

    public static final class Companion {

        /**
         * Returns the same shared Serializer on every call.
         */
        public final KSerializer<InitPluginEventParams> serializer() {
            return InitPluginEventParams.Serializer.INSTANCE;
        }
    }


}
