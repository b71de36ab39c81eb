/*
 * Event carrying a string and a list of Stream, with a serializer that maps them to the keys
 * ms_info and streams. Decoding accepts the keys in any order and records which were seen in a
 * two-bit mask. That mask goes to the constructor, which throws unless both keys were present.
 * Encoding always writes both fields, string first, and equals, hashCode and toString cover the
 * same two fields.
 */
package unnamed;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

@Serializable
public final class UnifiedPlanPublishStreamEvent {
    public static final SerializerCompanion Companion = new SerializerCompanion();
    public final String msInfo;
    public final List<Stream> streams;

    public UnifiedPlanPublishStreamEvent(
        int seen1, String msInfo, List<Stream> streams
    ) {
        // Bit 0 marks ms_info and bit 1 marks streams. For example, seen1 2 gives 2 & 3 = 2, so
        // the missing-field exception for ms_info is thrown.
        if (3 != (seen1 & 3)) {
            UnifiedPlanPublishStreamEventSerializer serializer = UnifiedPlanPublishStreamEventSerializer.INSTANCE;
            PluginExceptionsKt.throwMissingFieldException(seen1, 3, UnifiedPlanPublishStreamEventSerializer.descriptor);
            throw null;
        }
        this.msInfo = msInfo;
        this.streams = streams;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UnifiedPlanPublishStreamEvent)) {
            return false;
        }
        UnifiedPlanPublishStreamEvent unifiedPlanPublishStreamEvent =
                (UnifiedPlanPublishStreamEvent) obj;
        // Intrinsics.areEqual accepts nulls, so two null values in the same field count as equal.
        return Intrinsics.areEqual(this.msInfo, unifiedPlanPublishStreamEvent.msInfo)
                && Intrinsics.areEqual(this.streams, unifiedPlanPublishStreamEvent.streams);
    }

    /**
     * msInfo's hash is multiplied by 31 before streams' hash is added; for example, hashes 2 and 5
     * give 67.
     */
    public final int hashCode() {
        return this.streams.hashCode() + (this.msInfo.hashCode() * 31);
    }

    public final String toString() {
        return "UnifiedPlanPublishStreamEvent(msInfo=" + this.msInfo + ", streams=" + this.streams + ")";
    }

    /**
     * serializer() hands back the shared serializer INSTANCE.
     */
    public static final class SerializerCompanion {
        public final KSerializer<UnifiedPlanPublishStreamEvent> serializer() {
            return UnifiedPlanPublishStreamEventSerializer.INSTANCE;
        }
    }

    /**
     * Stateless singleton; deserialize and serialize both work against the one shared descriptor
     * built below.
     */
    public static final class UnifiedPlanPublishStreamEventSerializer
            implements GeneratedSerializer {
        public static final UnifiedPlanPublishStreamEventSerializer INSTANCE;
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            UnifiedPlanPublishStreamEventSerializer unifiedPlanPublishStreamEventSerializer =
                    new UnifiedPlanPublishStreamEventSerializer();
            INSTANCE = unifiedPlanPublishStreamEventSerializer;
            // The descriptor holds the serial name, this serializer and an element count of 2.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor =
                    new PluginGeneratedSerialDescriptor(
                            "com.zoho.showtime.conference.model.response.UnifiedPlanPublishStreamEvent",
                            unifiedPlanPublishStreamEventSerializer,
                            2);
            // The false argument marks each element as not optional, and the order of these calls
            // fixes indices 0 and 1 used below.
            pluginGeneratedSerialDescriptor.addElement("ms_info", false);
            pluginGeneratedSerialDescriptor.addElement("streams", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // Child serializers are listed in index order: StringSerializer.INSTANCE for the string, then
            // Stream.StreamSerializer wrapped in hm.
            return new KSerializer[]{
                    StringSerializer.INSTANCE,
                    new ArrayListSerializer(Stream.StreamSerializer.INSTANCE)
            };
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginGeneratedSerialDescriptor generatedSerialDescriptor = descriptor;
            // The structure is opened with the shared descriptor, and the index loop below then
            // drives all reads.
            CompositeDecoder beginStructure = decoder.beginStructure(generatedSerialDescriptor);
            beginStructure.decodeSequentially();
            String string = null;
            Object list = null;
            boolean any = true;
            int any2 = 0;
            while (any) {
                // -1 ends the loop. 0 and 1 fill their field and set its seen bit. Any other index
                // throws UnknownFieldException.
                int readKeyCount = beginStructure.decodeElementIndex(generatedSerialDescriptor);
                if (readKeyCount == -1) {
                    any = false;
                } else if (readKeyCount == 0) {
                    // A repeated ms_info key simply overwrites string.
                    string = beginStructure.decodeStringElement(generatedSerialDescriptor, 0);
                    any2 |= 1;
                } else {
                    if (readKeyCount != 1) {
                        throw new UnknownFieldException(readKeyCount);
                    }
                    // The list decoded so far is passed back as the previous value if a streams
                    // key appears again.
                    list =
                            beginStructure.decodeSerializableElement(
                                    generatedSerialDescriptor,
                                    1,
                                    new ArrayListSerializer(
                                            Stream.StreamSerializer.INSTANCE),
                                    list);
                    any2 |= 2;
                }
            }
            beginStructure.endStructure(generatedSerialDescriptor);
            // any2 carries the seen bits to the constructor, which performs the required-field
            // check; for example, input with only streams gives 2 and fails.
            return new UnifiedPlanPublishStreamEvent(any2, string, (List) list);
        }

        @Override
        public final void serialize(Encoder encoder, Object obj) {
            UnifiedPlanPublishStreamEvent unifiedPlanPublishStreamEvent = (UnifiedPlanPublishStreamEvent) obj;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(unifiedPlanPublishStreamEvent, "value");
            PluginGeneratedSerialDescriptor generatedSerialDescriptor = descriptor;
            CompositeEncoder beginStructure =
                    EncoderFactory.beginStructure(encoder, generatedSerialDescriptor, "output", generatedSerialDescriptor, "serialDesc");
            // Both fields are written unconditionally, index 0 then index 1, each under this
            // descriptor.
            beginStructure.encodeStringElement(
                    generatedSerialDescriptor, 0, unifiedPlanPublishStreamEvent.msInfo);
            // Each call creates a new ArrayListSerializer over Stream.StreamSerializer, matching
            // the one used in deserialize and childSerializers.
            beginStructure.encodeSerializableElement(
                    generatedSerialDescriptor,
                    1,
                    new ArrayListSerializer(Stream.StreamSerializer.INSTANCE),
                    unifiedPlanPublishStreamEvent.streams);
            beginStructure.endStructure(generatedSerialDescriptor);
        }
        /**
         * The class has no type parameters, so the shared empty array is returned.
         */
        public final KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }
}
