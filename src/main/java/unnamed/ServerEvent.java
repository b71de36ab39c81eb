/*
 * Server event with three required string fields, read from JSON by fromJson and encoded or
 * decoded by the nested Serializer. Decoding sets a bit in a mask as each field arrives and hands
 * the mask to the masked constructor, which throws a missing-field error unless all three bits are
 * set. Element indexes 0, 1 and 2 mean id, type and response in the descriptor, serialize and
 * deserialize alike, so all of them must change together.
 */
package unnamed;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.json.Json;

/**
 * An event that is received from the server
 */
@Serializable
public final class ServerEvent {

    public static final Companion Companion = new Companion();
    public final String id;
    public final String type;
    public final String response;

    /** Companion.fromJson in the form the Kotlin callers use. */
    public static ServerEvent parse(String json) {
        return Companion.fromJson(json);
    }

    public static final class Companion {
        public final KSerializer<ServerEvent> serializer() {
            return Serializer.INSTANCE;
        }

        public final ServerEvent fromJson(String json) {
            Intrinsics.checkNotNullParameter(json, "json");
            Class<ServerEvent> type = ServerEvent.class;
            Json format = JsonSettingsKt.JSON;
            // Uses the shared JSON instance and its serializers module, so parsing follows that
            // instance's settings rather than library defaults.
            return (ServerEvent) JsonDecoding.decode(type, format.getSerializersModule(), format, json);
        }
    }

    /**
     * Constructor used by deserialize: bit 1 marks id, bit 2 marks type and bit 4 marks response.
     * Example: i = 5 carries only id and response; 5 & 7 is 5, not 7, so it throws and reports the
     * missing field.
     */
    public ServerEvent(int i, String str, String str2, String str3) {
        if (7 != (i & 7)) {
            Serializer serializer = Serializer.INSTANCE;
            PluginExceptionsKt.throwMissingFieldException(i, 7, Serializer.descriptor);
            throw null;
        }
        this.id = str;
        this.type = str2;
        this.response = str3;
    }


    /**
     * Direct constructor; each argument must be non-null or the check throws.
     */
    public ServerEvent(String id, String type, String response) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(response, "response");
        this.id = id;
        this.type = type;
        this.response = response;
    }


    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ServerEvent)) {
            return false;
        }
        ServerEvent serverEvent = (ServerEvent) other;
        // All three strings must match for two events to be equal.
        if (!Intrinsics.areEqual(this.id, serverEvent.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.type, serverEvent.type)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.response, serverEvent.response)) {
            return false;
        }
        return true;
    }


    @Override
    public final int hashCode() {
        // The id hash times 31 is passed to HashCombiner with type, and response's hash is added
        // last. Equal events give equal hashes because the same three fields drive both methods.
        int hash = this.id.hashCode() * 31;
        int combined = HashCombiner.combine(this.type, hash, 31);
        return this.response.hashCode() + combined;
    }


    @Override
    public final String toString() {
        String id = this.id;
        String type = this.type;
        String response = this.response;
        return TextJoiner.finish(StringFormatter.start("ServerEvent(id=", id, ", type=", type, ", response="), response, ")");
    }

    public static final class Serializer implements GeneratedSerializer {
        public static final Serializer INSTANCE;
        public static final GeneratedSerialDescriptor descriptor;

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            // ServerEvent has no type parameters, so the shared empty array is returned.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }


        @Override
        public final KSerializer<?>[] childSerializers() {
            // One StringSerializer per element, in index order.
            KSerializer<?>[] kSerializerArr = new KSerializer[3];
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            kSerializerArr[0] = stringSerializer;
            kSerializerArr[1] = stringSerializer;
            kSerializerArr[2] = stringSerializer;
            return kSerializerArr;
        }


        @Override
        public final Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            GeneratedSerialDescriptor descriptor = Serializer.descriptor;
            CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
            // The result of decodeSequentially is ignored, so fields are always read through the
            // index loop below.
            beginStructure.decodeSequentially();
            String str4 = null;
            boolean z = true;
            String str5 = null;
            String str6 = null;
            int i = 0;
            while (z) {
                // Returns the next field's index, or -1 when the object has no more fields; fields
                // may arrive in any order.
                int readKeyCount = beginStructure.decodeElementIndex(descriptor);
                if (readKeyCount == -1) {
                    z = false;
                } else if (readKeyCount == 0) {
                    str5 = beginStructure.decodeStringElement(descriptor, 0);
                    // Each bit records that a field was seen, so the constructor can tell which
                    // ones are missing. A repeated field just overwrites the earlier value.
                    i |= 1;
                } else if (readKeyCount == 1) {
                    str4 = beginStructure.decodeStringElement(descriptor, 1);
                    i |= 2;
                } else if (readKeyCount != 2) {
                    // Any index outside 0 to 2 throws UnknownFieldException.
                    throw new UnknownFieldException(readKeyCount);
                } else {
                    str6 = beginStructure.decodeStringElement(descriptor, 2);
                    i |= 4;
                }
            }
            beginStructure.endStructure(descriptor);
            // Argument order matches the masked constructor: mask, id, type, response.
            return new ServerEvent(i, str5, str4, str6);
        }


        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }


        @Override
        public final void serialize(Encoder encoder, Object value) {
            ServerEvent value2 = (ServerEvent) value;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value2, "value");
            GeneratedSerialDescriptor descriptor = Serializer.descriptor;
            CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
            // Writes in index order 0, 1, 2; every field is always written because none is
            // optional.
            beginStructure.encodeStringElement(descriptor, 0, value2.id);
            beginStructure.encodeStringElement(descriptor, 1, value2.type);
            beginStructure.encodeStringElement(descriptor, 2, value2.response);
            beginStructure.endStructure(descriptor);
        }

        static {
            Serializer serializer = new Serializer();
            INSTANCE = serializer;
            // Three elements are each pushed with false for optional, so all are required, and the
            // push order fixes their indexes.
            GeneratedSerialDescriptor generatedSerialDescriptor = new GeneratedSerialDescriptor("com.zoho.showtime.conference.model.response.ServerEvent", serializer, 3);
            generatedSerialDescriptor.pushElement("id", false);
            generatedSerialDescriptor.pushElement("type", false);
            generatedSerialDescriptor.pushElement("response", false);
            descriptor = generatedSerialDescriptor;
        }
    }
}
