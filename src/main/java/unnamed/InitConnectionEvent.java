/*
 * Models a connection-setup message as a kotlinx.serialization class, and carries its own
 * generated serializer. The serializer's descriptor lists eight elements. Only id and mediaServer
 * are required. The four transport configs and the two policy strings are optional and default to
 * null. deserialize records which elements it saw in a bit mask and hands it to the mask
 * constructor, which throws when a required element is missing. serialize writes the optional
 * elements only when they are non-null or the encoder asks for defaults. Element indices, mask
 * bits and the childSerializers order must stay in step.
 */
package unnamed;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class InitConnectionEvent {

    /**
     * Entry point for kotlinx.serialization to find the class's serializer.
     */
    public static final Companion Companion = new Companion();

    public final long id;
    public final String mediaServer;
    public TransportConfig udp;
    public TransportConfig tcp;
    public TransportConfig stun;
    public TransportConfig turns;
    public String videoTransportPolicy;
    public String audioTransportPolicy;

    public static final class Companion {
        public final KSerializer<InitConnectionEvent> serializer() {
            return InitConnectionEvent.InitConnectionEventSerializer.INSTANCE;
        }
    }

    /**
     * The bits of i mark which elements were present: 1 is id, 2 is mediaServer, and 4 through 128
     * are udp, tcp, stun, turns, videoTransportPolicy and audioTransportPolicy in that order.
     * Example: i = 7 keeps udp and sets the other optional fields to null, while i = 5 throws
     * because mediaServer is missing.
     */
    public InitConnectionEvent(int i, long id, String mediaServer, TransportConfig udp, TransportConfig tcp, TransportConfig stun, TransportConfig turns, String videoTransportPolicy, String audioTransportPolicy) {
        // Both low bits must be set; the missing-field exception is built from the mask, the
        // required mask 3 and the descriptor.
        if (3 != (i & 3)) {
            PluginExceptionsKt.throwMissingFieldException(i, 3, InitConnectionEvent.InitConnectionEventSerializer.descriptor);
            throw null;
        }
        this.id = id;
        this.mediaServer = mediaServer;
        // An absent optional element becomes null even if an argument was passed for it.
        if ((i & 4) == 0) {
            this.udp = null;
        } else {
            this.udp = udp;
        }
        if ((i & 8) == 0) {
            this.tcp = null;
        } else {
            this.tcp = tcp;
        }
        if ((i & 16) == 0) {
            this.stun = null;
        } else {
            this.stun = stun;
        }
        if ((i & 32) == 0) {
            this.turns = null;
        } else {
            this.turns = turns;
        }
        if ((i & 64) == 0) {
            this.videoTransportPolicy = null;
        } else {
            this.videoTransportPolicy = videoTransportPolicy;
        }
        if ((i & 128) == 0) {
            this.audioTransportPolicy = null;
        } else {
            this.audioTransportPolicy = audioTransportPolicy;
        }
    }

    @Override
    public String toString() {
        long id = this.id;
        String mediaServer = this.mediaServer;
        TransportConfig udp = this.udp;
        TransportConfig tcp = this.tcp;
        TransportConfig stun = this.stun;
        TransportConfig turns = this.turns;
        String videoTransportPolicy = this.videoTransportPolicy;
        String audioTransportPolicy = this.audioTransportPolicy;
        return "InitConnectionEvent(id=" + id + ", mediaServer=" + mediaServer + ", udp=" + udp + ", tcp=" + tcp + ", stun=" + stun + ", turns=" + turns + ", videoTransportPolicy=" + videoTransportPolicy + ", audioTransportPolicy=" + audioTransportPolicy + ")";
    }

    /**
     * Compares all eight fields in order; the nullable ones go through Intrinsics.areEqual, so two
     * nulls count as equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InitConnectionEvent)) {
            return false;
        }
        InitConnectionEvent initConnectionEvent = (InitConnectionEvent) obj;
        return this.id == initConnectionEvent.id && Intrinsics.areEqual(this.mediaServer, initConnectionEvent.mediaServer) && Intrinsics.areEqual(this.udp, initConnectionEvent.udp) && Intrinsics.areEqual(this.tcp, initConnectionEvent.tcp) && Intrinsics.areEqual(this.stun, initConnectionEvent.stun) && Intrinsics.areEqual(this.turns, initConnectionEvent.turns) && Intrinsics.areEqual(this.videoTransportPolicy, initConnectionEvent.videoTransportPolicy) && Intrinsics.areEqual(this.audioTransportPolicy, initConnectionEvent.audioTransportPolicy);
    }

    @Override
    public int hashCode() {
        long id = this.id;
        // Folds the fields in declaration order with multiplier 31, and a null optional field
        // counts as 0. mediaServer is dereferenced directly, so it must be non-null here.
        int result = (((int) (id ^ (id >>> 32))) * 31 + this.mediaServer.hashCode()) * 31;
        TransportConfig udp = this.udp;
        int i = 0;
        int hashCode = (result + (udp == null ? 0 : udp.hashCode())) * 31;
        TransportConfig tcp = this.tcp;
        int hashCode2 = (hashCode + (tcp == null ? 0 : tcp.hashCode())) * 31;
        TransportConfig stun = this.stun;
        int hashCode3 = (hashCode2 + (stun == null ? 0 : stun.hashCode())) * 31;
        TransportConfig turns = this.turns;
        int hashCode4 = (hashCode3 + (turns == null ? 0 : turns.hashCode())) * 31;
        String videoTransportPolicy = this.videoTransportPolicy;
        int hashCode5 = (hashCode4 + (videoTransportPolicy == null ? 0 : videoTransportPolicy.hashCode())) * 31;
        String audioTransportPolicy = this.audioTransportPolicy;
        if (audioTransportPolicy != null) {
            i = audioTransportPolicy.hashCode();
        }
        return hashCode5 + i;
    }

    /**
     * Serializer for the class; INSTANCE and descriptor are built once in the static block and
     * shared.
     */
    public static final class InitConnectionEventSerializer implements GeneratedSerializer {
        public static final InitConnectionEventSerializer INSTANCE;
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            InitConnectionEventSerializer initConnectionEventSerializer = new InitConnectionEventSerializer();
            INSTANCE = initConnectionEventSerializer;
            // Element order in this descriptor fixes the indices used by serialize, deserialize
            // and the mask bits. The second argument of addElement marks an element as optional.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.zoho.showtime.conference.model.response.InitConnectionEvent", initConnectionEventSerializer, 8);
            serialDescriptor.addElement("id", false);
            serialDescriptor.addElement("mediaServer", false);
            serialDescriptor.addElement("udp", true);
            serialDescriptor.addElement("tcp", true);
            serialDescriptor.addElement("stun", true);
            serialDescriptor.addElement("turns", true);
            serialDescriptor.addElement("videoTransportPolicy", true);
            serialDescriptor.addElement("audioTransportPolicy", true);
            descriptor = serialDescriptor;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // The serializers are listed in element-index order; the optional elements are wrapped
            // as nullable so null values encode and decode.
            KSerializer[] serializers = new KSerializer[8];
            serializers[0] = LongSerializer.INSTANCE;
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            serializers[1] = stringSerializer;
            TransportConfig.TransportConfigSerializer transportConfigSerializer = TransportConfig.TransportConfigSerializer.INSTANCE;
            serializers[2] = BuiltinSerializersKt.getNullable(transportConfigSerializer);
            serializers[3] = BuiltinSerializersKt.getNullable(transportConfigSerializer);
            serializers[4] = BuiltinSerializersKt.getNullable(transportConfigSerializer);
            serializers[5] = BuiltinSerializersKt.getNullable(transportConfigSerializer);
            serializers[6] = BuiltinSerializersKt.getNullable(stringSerializer);
            serializers[7] = BuiltinSerializersKt.getNullable(stringSerializer);
            return serializers;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            InitConnectionEvent value = (InitConnectionEvent) o;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            PluginGeneratedSerialDescriptor descriptor2 = descriptor;
            CompositeEncoder output = encoder.beginStructure(descriptor2);
            // The two required elements are always written, at indices 0 and 1.
            output.encodeLongElement(descriptor2, 0, value.id);
            output.encodeStringElement(descriptor2, 1, value.mediaServer);
            // Each optional element is skipped when it is null, unless the encoder's configuration
            // asks for default values to be written.
            if (output.shouldEncodeElementDefault(descriptor2, 2) || value.udp != null) {
                output.encodeNullableSerializableElement(descriptor2, 2, TransportConfig.TransportConfigSerializer.INSTANCE, value.udp);
            }
            if (output.shouldEncodeElementDefault(descriptor2, 3) || value.tcp != null) {
                output.encodeNullableSerializableElement(descriptor2, 3, TransportConfig.TransportConfigSerializer.INSTANCE, value.tcp);
            }
            if (output.shouldEncodeElementDefault(descriptor2, 4) || value.stun != null) {
                output.encodeNullableSerializableElement(descriptor2, 4, TransportConfig.TransportConfigSerializer.INSTANCE, value.stun);
            }
            if (output.shouldEncodeElementDefault(descriptor2, 5) || value.turns != null) {
                output.encodeNullableSerializableElement(descriptor2, 5, TransportConfig.TransportConfigSerializer.INSTANCE, value.turns);
            }
            if (output.shouldEncodeElementDefault(descriptor2, 6) || value.videoTransportPolicy != null) {
                output.encodeNullableSerializableElement(descriptor2, 6, StringSerializer.INSTANCE, value.videoTransportPolicy);
            }
            if (output.shouldEncodeElementDefault(descriptor2, 7) || value.audioTransportPolicy != null) {
                output.encodeNullableSerializableElement(descriptor2, 7, StringSerializer.INSTANCE, value.audioTransportPolicy);
            }
            // The structure must be closed after the last element, or the encoder leaves the
            // object open.
            output.endStructure(descriptor2);
        }

        @Override
        public Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginGeneratedSerialDescriptor descriptor2 = descriptor;
            CompositeDecoder reader = decoder.beginStructure(descriptor2);
            // The result of decodeSequentially is not used, so elements are always read through
            // the index loop below.
            reader.decodeSequentially();
            long id = 0;
            Object videoTransportPolicy = null;
            Object tcp = null;
            boolean decoding = true;
            int mask = 0;
            Object stun = null;
            Object udp = null;
            Object turns = null;
            Object audioTransportPolicy = null;
            String mediaServer = null;
            // Reads elements in whatever order the input gives them and sets the matching mask bit
            // for each one seen. A repeated element overwrites the earlier value.
            while (decoding) {
                int index = reader.decodeElementIndex(descriptor2);
                switch (index) {
                    // An index of -1 means no more elements.
                    case -1:
                        decoding = false;
                        break;
                    case 0:
                        id = reader.decodeLongElement(descriptor2, 0);
                        mask |= 1;
                        break;
                    case 1:
                        mediaServer = reader.decodeStringElement(descriptor2, 1);
                        mask |= 2;
                        break;
                    case 2:
                        udp = reader.decodeNullableSerializableElement(descriptor2, 2, TransportConfig.TransportConfigSerializer.INSTANCE, null);
                        mask |= 4;
                        break;
                    case 3:
                        mask |= 8;
                        tcp = reader.decodeNullableSerializableElement(descriptor2, 3, TransportConfig.TransportConfigSerializer.INSTANCE, null);
                        break;
                    case 4:
                        stun = reader.decodeNullableSerializableElement(descriptor2, 4, TransportConfig.TransportConfigSerializer.INSTANCE, null);
                        mask |= 16;
                        break;
                    case 5:
                        turns = reader.decodeNullableSerializableElement(descriptor2, 5, TransportConfig.TransportConfigSerializer.INSTANCE, null);
                        mask |= 32;
                        break;
                    case 6:
                        videoTransportPolicy = reader.decodeNullableSerializableElement(descriptor2, 6, StringSerializer.INSTANCE, null);
                        mask |= 64;
                        break;
                    case 7:
                        audioTransportPolicy = reader.decodeNullableSerializableElement(descriptor2, 7, StringSerializer.INSTANCE, null);
                        mask |= 128;
                        break;
                    default:
                        // Any index outside 0 to 7 throws UnknownFieldException.
                        throw new UnknownFieldException(index);
                }
            }
            reader.endStructure(descriptor2);
            // The mask constructor checks that elements 0 and 1 were seen and sets unseen optional
            // fields to null.
            return new InitConnectionEvent(mask, id, mediaServer, (TransportConfig) udp, (TransportConfig) tcp, (TransportConfig) stun, (TransportConfig) turns, (String) videoTransportPolicy, (String) audioTransportPolicy);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // The class has no type parameters, so the shared empty array is returned.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }
}
