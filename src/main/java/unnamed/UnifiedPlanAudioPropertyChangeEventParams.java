/*
 * Immutable parameter set for an audio property change event, with value equality, a hash, a
 * readable string form and a kotlinx.serialization serializer. deserialize reads elements in
 * whatever order the decoder reports them and records each one in a bit mask. It passes that mask
 * to the second constructor, which rejects input missing any required element. serialize writes
 * the elements in index order, and Companion.serializer hands out the single AudioParamsSerializer
 * instance.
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
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class UnifiedPlanAudioPropertyChangeEventParams implements EventParams {

    public final boolean value;
    public final long feedId;
    /**
     * Serialized under the element name "mid", not "mId".
     */
    public final String mId;
    /**
     * The only nullable and optional field; absent input leaves it null.
     */
    public final String feedMId;
    public final boolean isPublisher;
    public final int randomNumber;
    public final String userMediaServer;
    public static final Companion Companion = new Companion();

    @Override
    public final boolean equals(Object other) {
        // Fields are compared in declaration order, and strings go through Intrinsics.areEqual so
        // a null matches only a null.
        if(this == other) {
            return true;
        }
        if(!(other instanceof UnifiedPlanAudioPropertyChangeEventParams)) {
            return false;
        }
        if(this.value != ((UnifiedPlanAudioPropertyChangeEventParams)other).value) {
            return false;
        }
        if(this.feedId != ((UnifiedPlanAudioPropertyChangeEventParams)other).feedId) {
            return false;
        }
        if(!Intrinsics.areEqual(this.mId, ((UnifiedPlanAudioPropertyChangeEventParams)other).mId)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.feedMId, ((UnifiedPlanAudioPropertyChangeEventParams)other).feedMId)) {
            return false;
        }
        if(this.isPublisher != ((UnifiedPlanAudioPropertyChangeEventParams)other).isPublisher) {
            return false;
        }
        if(this.randomNumber != ((UnifiedPlanAudioPropertyChangeEventParams)other).randomNumber) {
            return false;
        }
        return Intrinsics.areEqual(this.userMediaServer, ((UnifiedPlanAudioPropertyChangeEventParams)other).userMediaServer);
    }

    @Override
    public final int hashCode() {
        int valueHash = this.value ? 1 : 0;
        // Folds the high 32 bits into the low ones: feedId 0x100000002 becomes 0x100000003, which
        // casts to the int 3.
        int feedIdHash = (int)(this.feedId ^ this.feedId >>> 0x20);
        int feedMIdHash = this.feedMId == null ? 0 : this.feedMId.hashCode();
        int isPublisherHash = this.isPublisher ? 1 : 0;
        // Each field is mixed in with multiplier 31 in declaration order, with mId's part combined
        // through HashCombiner.combine.
        return (((HashCombiner.combine(this.mId, (valueHash * 0x1F + feedIdHash) * 0x1F, 0x1F) + feedMIdHash) * 0x1F + isPublisherHash) * 0x1F + this.randomNumber) * 0x1F + this.userMediaServer.hashCode();
    }

    @Override
    public final String toString() {
        boolean value = this.value;
        long feedId = this.feedId;
        String mId = this.mId;
        String feedMId = this.feedMId;
        boolean isPublisher = this.isPublisher;
        int randomNumber = this.randomNumber;
        String userMediaServer = this.userMediaServer;
        // Builds the class name followed by each field as name=value in declaration order.
        StringBuilder builder = new StringBuilder("UnifiedPlanAudioPropertyChangeEventParams(value=");
        builder.append(value);
        builder.append(", feedId=");
        builder.append(feedId);
        // mId and feedMId are appended through StringAppender.append together with their labels.
        StringAppender.append(builder, ", mId=", mId, ", feedMId=", feedMId);
        builder.append(", isPublisher=");
        builder.append(isPublisher);
        builder.append(", randomNumber=");
        builder.append(randomNumber);
        builder.append(", userMediaServer=");
        builder.append(userMediaServer);
        builder.append(")");
        return builder.toString();
    }

    public UnifiedPlanAudioPropertyChangeEventParams(boolean value, long feedId, String mId, String feedMId, boolean isPublisher, int randomNumber, String userMediaServer) {
        // mId and userMediaServer must be non-null; a null makes these checks throw before any
        // field is set.
        Intrinsics.checkNotNullParameter(mId, "mId");
        Intrinsics.checkNotNullParameter(userMediaServer, "userMediaServer");
        this.value = value;
        this.feedId = feedId;
        this.mId = mId;
        this.feedMId = feedMId;
        this.isPublisher = isPublisher;
        this.randomNumber = randomNumber;
        this.userMediaServer = userMediaServer;
    }

    /**
     * Used by the deserializer: seenFields has bit i set when element i was read, and the other
     * arguments hold what was decoded, or defaults for elements that never arrived.
     */
    public UnifiedPlanAudioPropertyChangeEventParams(int seenFields, boolean value, long feedId, String mId, String feedMId, boolean isPublisher, int randomNumber, String userMediaServer) {
        // Every field except feedMId (bit 3) is required.
        if(0x77 != (seenFields & 0x77)) {
            // 0x77 covers bits 0–2 and 4–6; seenFields 0x37 lacks bit 6 (userMediaServer) and
            // throws, while 0x77 and 0x7F both pass.
            PluginExceptionsKt.throwMissingFieldException(seenFields, 0x77, AudioParamsSerializer.descriptor);
            throw null;
        }
        this.value = value;
        this.feedId = feedId;
        this.mId = mId;
        // When bit 3 is clear the passed feedMId is ignored and null is stored.
        if((seenFields & 8) == 0) {
            this.feedMId = null;
        }
        else {
            this.feedMId = feedMId;
        }
        this.isPublisher = isPublisher;
        this.randomNumber = randomNumber;
        this.userMediaServer = userMediaServer;
    }


    /**
     * Serializer whose element indices 0–6 follow the field order; childSerializers, deserialize
     * and serialize all keep that same order.
     */
    public static final class AudioParamsSerializer implements GeneratedSerializer {
        public static final AudioParamsSerializer INSTANCE;
        /**
         * Built once in the static block and shared by deserialize, serialize, getDescriptor and
         * the missing-field check.
         */
        public static final GeneratedSerialDescriptor descriptor;

        static {
            AudioParamsSerializer serializer = new AudioParamsSerializer();
            INSTANCE = serializer;
            // Seven elements, pushed in index order; the second argument marks an element
            // optional, and only feedMId is marked, matching the 0x77 mask.
            GeneratedSerialDescriptor serialDescriptor = new GeneratedSerialDescriptor("UnifiedPlanAudioPropertyChangeEventParams", serializer, 7);
            serialDescriptor.pushElement("value", false);
            serialDescriptor.pushElement("feedId", false);
            serialDescriptor.pushElement("mid", false);
            serialDescriptor.pushElement("feedMId", true);
            serialDescriptor.pushElement("isPublisher", false);
            serialDescriptor.pushElement("randomNumber", false);
            serialDescriptor.pushElement("userMediaServer", false);
            descriptor = serialDescriptor;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // One serializer per element index; index 3 is wrapped as nullable because feedMId may
            // be null.
            return new KSerializer[]{BooleanSerializer.INSTANCE, LongSerializer.INSTANCE, StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BooleanSerializer.INSTANCE, IntSerializer.INSTANCE, StringSerializer.INSTANCE};
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            GeneratedSerialDescriptor serialDescriptor = AudioParamsSerializer.descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            // The result is not used; elements are always read by index.
            compositeDecoder.decodeSequentially();
            // Locals start at false, 0 or null and keep those values if their element never
            // arrives; the constructor, not this loop, decides whether that is an error.
            Object feedMId = null;
            int seenFields = 0;
            boolean value = false;
            boolean isPublisher = false;
            int randomNumber = 0;
            long feedId = 0L;
            String mId = null;
            String userMediaServer = null;
            boolean reading = true;
            while(reading) {
                // Indices can arrive in any order; -1 ends the structure, and a repeated index
                // overwrites the earlier value.
                int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                switch(index) {
                    case -1: {
                        reading = false;
                        break;
                    }
                    case 0: {
                        value = compositeDecoder.decodeBooleanElement(serialDescriptor, 0);
                        seenFields |= 1;
                        break;
                    }
                    case 1: {
                        feedId = compositeDecoder.decodeLongElement(serialDescriptor, 1);
                        seenFields |= 2;
                        break;
                    }
                    case 2: {
                        mId = compositeDecoder.decodeStringElement(serialDescriptor, 2);
                        seenFields |= 4;
                        break;
                    }
                    case 3: {
                        // The feedMId decoded so far is passed as the previous value for the
                        // nullable decode.
                        feedMId = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, feedMId);
                        seenFields |= 8;
                        break;
                    }
                    case 4: {
                        isPublisher = compositeDecoder.decodeBooleanElement(serialDescriptor, 4);
                        seenFields |= 16;
                        break;
                    }
                    case 5: {
                        randomNumber = compositeDecoder.decodeIntElement(serialDescriptor, 5);
                        seenFields |= 0x20;
                        break;
                    }
                    case 6: {
                        userMediaServer = compositeDecoder.decodeStringElement(serialDescriptor, 6);
                        seenFields |= 0x40;
                        break;
                    }
                    default: {
                        // An index outside 0–6 maps to no field, so decoding fails with
                        // UnknownFieldException.
                        throw new UnknownFieldException(index);
                    }
                }
            }
            // endStructure is reached only after the loop has seen -1.
            compositeDecoder.endStructure(serialDescriptor);
            // feedMId is held as Object because the nullable decode returns Object, and it is cast
            // back to String here.
            return new UnifiedPlanAudioPropertyChangeEventParams(seenFields, value, feedId, mId, (String)feedMId, isPublisher, randomNumber, userMediaServer);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return AudioParamsSerializer.descriptor;
        }

        @Override
        public final void serialize(Encoder encoder, Object object) {
            UnifiedPlanAudioPropertyChangeEventParams params = (UnifiedPlanAudioPropertyChangeEventParams)object;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(params, "value");
            GeneratedSerialDescriptor serialDescriptor = AudioParamsSerializer.descriptor;
            // All element writes go through this composite encoder and are closed by endStructure.
            CompositeEncoder compositeEncoder = EncoderFactory.createStructuredEncoder(encoder, serialDescriptor, "output", serialDescriptor, "serialDesc");
            compositeEncoder.encodeBooleanElement(serialDescriptor, 0, params.value);
            compositeEncoder.encodeLongElement(serialDescriptor, 1, params.feedId);
            compositeEncoder.encodeStringElement(serialDescriptor, 2, params.mId);
            // feedMId is left out when null unless the encoder asks for defaults; on reading, the
            // missing element leaves bit 3 clear and the constructor stores null, so the round
            // trip matches.
            if(compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 3) || params.feedMId != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, params.feedMId);
            }
            compositeEncoder.encodeBooleanElement(serialDescriptor, 4, params.isPublisher);
            compositeEncoder.encodeIntElement(serialDescriptor, 5, params.randomNumber);
            compositeEncoder.encodeStringElement(serialDescriptor, 6, params.userMediaServer);
            compositeEncoder.endStructure(serialDescriptor);
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            // The class has no type parameters, so the interface default is used.
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }
    }

    public static final class Companion {
        /**
         * Returns the shared AudioParamsSerializer instance rather than a new one on each call.
         */
        public final KSerializer<UnifiedPlanAudioPropertyChangeEventParams> serializer() {
            return AudioParamsSerializer.INSTANCE;
        }
    }

}
