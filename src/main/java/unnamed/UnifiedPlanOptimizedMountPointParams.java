/*
 * Serializable event parameters: a fixed plugin type, a random number, two publisher longs and
 * three strings. The public constructor null-checks type and sourceMediaServer and sets pluginType
 * itself, while the synthetic constructor takes every field from decoding after checking that all
 * seven were present. ParamsSerializer, reached through Companion.serializer, reads elements in
 * any order into a bitmask and writes all seven in index order. equals, hashCode and toString
 * cover every field.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.KSerializer;

@Serializable
public final class UnifiedPlanOptimizedMountPointParams implements EventParams {
    public static final Companion Companion = new Companion();
    /**
     * Set to "STREAMINGPLUGIN" by the public constructor; only decoding can give it another value.
     */
    public final String pluginType;
    public final int randomNumber;
    public final long publisherDisplay;
    public final long publisherStreamId;
    public final String publisherMId;
    public final String type;
    public final String sourceMediaServer;

    /**
     * publisherMId has no null check, so it may arrive as null.
     */
    public UnifiedPlanOptimizedMountPointParams(int randomNumber, long publisherDisplay, long publisherStreamId, String publisherMId, String type, String sourceMediaServer) {
        // checkNotNullParameter throws for a null argument before any field is assigned.
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(sourceMediaServer, "sourceMediaServer");
        this.pluginType = "STREAMINGPLUGIN";
        this.randomNumber = randomNumber;
        this.publisherDisplay = publisherDisplay;
        this.publisherStreamId = publisherStreamId;
        this.publisherMId = publisherMId;
        this.type = type;
        this.sourceMediaServer = sourceMediaServer;
    }

    /**
     * Strings are compared with the null-safe areEqual, so two null publisherMId values match.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UnifiedPlanOptimizedMountPointParams)) {
            return false;
        }
        UnifiedPlanOptimizedMountPointParams unifiedPlanOptimizedMountPointParams = (UnifiedPlanOptimizedMountPointParams) other;
        if (!Intrinsics.areEqual(this.pluginType, unifiedPlanOptimizedMountPointParams.pluginType)) {
            return false;
        }
        if (this.randomNumber != unifiedPlanOptimizedMountPointParams.randomNumber) {
            return false;
        }
        if (this.publisherDisplay != unifiedPlanOptimizedMountPointParams.publisherDisplay) {
            return false;
        }
        if (this.publisherStreamId != unifiedPlanOptimizedMountPointParams.publisherStreamId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.publisherMId, unifiedPlanOptimizedMountPointParams.publisherMId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.type, unifiedPlanOptimizedMountPointParams.type)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sourceMediaServer, unifiedPlanOptimizedMountPointParams.sourceMediaServer)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Fields feed a multiply-by-31 chain in declaration order, and each long is folded to an
        // int by XOR of its halves, so 0x100000002 gives 1 ^ 2 = 3. Changing the field order
        // changes the hash but not equality.
        return this.sourceMediaServer.hashCode() + HashCombiner.combine(this.type, HashCombiner.combine(this.publisherMId, ((((this.pluginType.hashCode() * 31 + this.randomNumber) * 31 + ((int) (this.publisherDisplay ^ (this.publisherDisplay >>> 32)))) * 31) + ((int) (this.publisherStreamId ^ (this.publisherStreamId >>> 32)))) * 31, 31), 31);
    }

    public final String toString() {
        // The label is the serial name from the descriptor rather than the class name.
        StringBuilder sb = new StringBuilder("UnifiedPlanGetOptimizedMountPointEventParams(pluginType=");
        sb.append(this.pluginType);
        sb.append(", randomNumber=");
        sb.append(this.randomNumber);
        sb.append(", publisherDisplay=");
        sb.append(this.publisherDisplay);
        sb.append(", publisherStreamId=");
        sb.append(this.publisherStreamId);
        sb.append(", publisherMId=");
        // The rest goes through StringAppender.append and TextJoiner.finish in label-value order,
        // closing with ")".
        StringAppender.append(sb, this.publisherMId, ", type=", this.type, ", sourceMediaServer=");
        return TextJoiner.finish(sb, this.sourceMediaServer, ")");
    }

    public static final class Companion {
        public final KSerializer<UnifiedPlanOptimizedMountPointParams> serializer() {
            return ParamsSerializer.INSTANCE;
        }
    }

    /**
     * Bit k of i marks element k as decoded, so 127 means all seven bits are set; if publisherMId
     * (bit 16) is missing, i is 111, the check fails and throwMissingFieldException reports it.
     */
    public /* synthetic */ UnifiedPlanOptimizedMountPointParams(int i, String str, int i2, long j, long j2, String str2, String str3, String str4) {
        if (127 != (i & 127)) {
            ParamsSerializer paramsSerializer = ParamsSerializer.INSTANCE;
            PluginExceptionsKt.throwMissingFieldException(i, 127, ParamsSerializer.descriptor);
            throw null;
        }
        // No null checks here, and pluginType takes whatever was decoded rather than the fixed
        // constant.
        this.pluginType = str;
        this.randomNumber = i2;
        this.publisherDisplay = j;
        this.publisherStreamId = j2;
        this.publisherMId = str2;
        this.type = str3;
        this.sourceMediaServer = str4;
    }

    public static final class ParamsSerializer implements GeneratedSerializer {
        public static final ParamsSerializer INSTANCE = new ParamsSerializer();
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // Element indexes follow the order of the addElement calls, and deserialize, serialize
            // and childSerializers all rely on that order; false marks each element as not
            // optional.
            PluginGeneratedSerialDescriptor classDescriptor = new PluginGeneratedSerialDescriptor("UnifiedPlanGetOptimizedMountPointEventParams", INSTANCE, 7);
            classDescriptor.addElement("pluginType", false);
            classDescriptor.addElement("randomNumber", false);
            classDescriptor.addElement("publisherDisplay", false);
            classDescriptor.addElement("publisherStreamId", false);
            classDescriptor.addElement("publisherMId", false);
            classDescriptor.addElement("type", false);
            classDescriptor.addElement("sourceMediaServer", false);
            descriptor = classDescriptor;
        }

        public ParamsSerializer() {
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            int readKeyCount;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginGeneratedSerialDescriptor generatedSerialDescriptor = descriptor;
            CompositeDecoder vmBeginStructure = decoder.beginStructure(generatedSerialDescriptor);
            // Its result is not used; decoding always goes through decodeElementIndex.
            vmBeginStructure.decodeSequentially();
            // i2 holds randomNumber, j and j2 the two longs, str to str4 the strings, and i3
            // collects one bit per element read.
            int i2 = 0;
            int i3 = 0;
            long j = 0;
            long j2 = 0;
            String str = null;
            String str2 = null;
            String str3 = null;
            String str4 = null;
            boolean finished = false;
            while (true) {
                if (finished) {
                    vmBeginStructure.endStructure(generatedSerialDescriptor);
                    // The synthetic constructor, not this loop, rejects input with missing
                    // elements.
                    return new UnifiedPlanOptimizedMountPointParams(i3, str, i2, j, j2, str2, str3, str4);
                }
                readKeyCount = vmBeginStructure.decodeElementIndex(generatedSerialDescriptor);
                switch (readKeyCount) {
                    // -1 is CompositeDecoder.DECODE_DONE and ends the loop; if an index repeats,
                    // the later value replaces the earlier one and its bit stays set.
                    case -1:
                        finished = true;
                        continue;
                    case 0:
                        str = vmBeginStructure.decodeStringElement(generatedSerialDescriptor, 0);
                        i3 |= 1;
                        continue;
                    case 1:
                        i2 = vmBeginStructure.decodeIntElement(generatedSerialDescriptor, 1);
                        i3 |= 2;
                        continue;
                    case 2:
                        j = vmBeginStructure.decodeLongElement(generatedSerialDescriptor, 2);
                        i3 |= 4;
                        continue;
                    case 3:
                        j2 = vmBeginStructure.decodeLongElement(generatedSerialDescriptor, 3);
                        i3 |= 8;
                        continue;
                    case 4:
                        str2 = vmBeginStructure.decodeStringElement(generatedSerialDescriptor, 4);
                        i3 |= 16;
                        continue;
                    case 5:
                        str3 = vmBeginStructure.decodeStringElement(generatedSerialDescriptor, 5);
                        i3 |= 32;
                        continue;
                    case 6:
                        str4 = vmBeginStructure.decodeStringElement(generatedSerialDescriptor, 6);
                        i3 |= 64;
                        continue;
                    default:
                        // Any index outside -1 to 6 fails with UnknownFieldException.
                        throw new UnknownFieldException(readKeyCount);
                }
            }
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            // The class has no type parameters, so the array is empty.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final void serialize(Encoder encoder, Object value) {
            // The cast means a value of any other type fails with ClassCastException before
            // encoding starts.
            UnifiedPlanOptimizedMountPointParams self = (UnifiedPlanOptimizedMountPointParams) value;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(self, "value");
            // This local shadows the static field and holds the same value.
            PluginGeneratedSerialDescriptor descriptor = ParamsSerializer.descriptor;
            CompositeEncoder output = EncoderFactory.beginStructure(encoder, descriptor, "output", descriptor, "serialDesc");
            // pluginType is written like every other field, so output from here carries all seven
            // elements that the mask check requires.
            output.encodeStringElement(descriptor, 0, self.pluginType);
            output.encodeIntElement(descriptor, 1, self.randomNumber);
            output.encodeLongElement(descriptor, 2, self.publisherDisplay);
            output.encodeLongElement(descriptor, 3, self.publisherStreamId);
            output.encodeStringElement(descriptor, 4, self.publisherMId);
            output.encodeStringElement(descriptor, 5, self.type);
            output.encodeStringElement(descriptor, 6, self.sourceMediaServer);
            output.endStructure(descriptor);
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // The order must match the descriptor: string, int, long, long, then three strings;
            // one serializer instance serves every slot of its type.
            KSerializer typeSerial0 = StringSerializer.INSTANCE;
            KSerializer intSerializer = IntSerializer.INSTANCE;
            KSerializer typeSerial3 = LongSerializer.INSTANCE;
            return new KSerializer[]{typeSerial0, intSerializer, typeSerial3, typeSerial3, typeSerial0, typeSerial0, typeSerial0};
        }
    }
}
