/*
 * Request body that carries a service id, a room id, an event request and optional conference
 * info, with a kotlinx.serialization serializer for JSON. deserialize reads the elements by index
 * into locals and records which ones appeared in a bit mask. It then hands the mask to the
 * mask-taking constructor, which rejects input that lacks a required field. serialize writes the
 * elements back in descriptor order, and toJson encodes through the shared JSON codec. equals,
 * hashCode and toString each take account of all four fields.
 */
package unnamed;
import kotlin.jvm.internal.Reflection;
import kotlinx.serialization.SerializersKt;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class ClientEventPayload implements RequestBody
{
  public static final Companion Companion = new Companion();

  public final String serviceId;

  public final long roomId;

  public final EventRequest request;

  public final ConferenceInfo info;

  /**
   * deserialize calls this constructor. In seenMask, bit 1 is serviceId, 2 is roomId, 4 is request
   * and 8 is info. Take input with serviceId and roomId but no request: the mask is 1|2 = 3, and 3
   * & 7 = 3 is not 7, so the helper throws MissingFieldException for the descriptor. The object is
   * built only when bits 1, 2 and 4 are all set.
   */
  public ClientEventPayload(int seenMask, String serviceId, long roomId, EventRequest request, ConferenceInfo info)
  {
    // serviceId, roomId and request are required
    if (7 != (seenMask & 7)) {
      PluginExceptionsKt.throwMissingFieldException(seenMask, 7, Serializer.descriptor);
      throw null;
    }
    this.serviceId = serviceId;
    this.roomId = roomId;
    this.request = request;
    // Bit 8 decides info: when that element was absent, the field becomes null whatever argument
    // was passed.
    if ((seenMask & 8) == 0) {
      this.info = null;
    } else {
      this.info = info;
    }
  }

  /**
   * Constructor for building a payload in code. A null info is written to JSON only when
   * output.shouldEncodeElementDefault(...) returns true.
   */
  public ClientEventPayload(String serviceId, long roomId, EventRequest request, ConferenceInfo info)
  {
    // Only serviceId is null-checked here; request and info are stored as given.
    Intrinsics.checkNotNullParameter(serviceId, "serviceId");
    this.serviceId = serviceId;
    this.roomId = roomId;
    this.request = request;
    this.info = info;
  }

  @Override
  public final String toJson()
  {
    // Encodes through the shared JsonSettingsKt.JSON codec and looks the serializer up by type in
    // that codec's serializers module, so the codec's settings shape the output.
    Json jsonCodec = JsonSettingsKt.JSON;
    return jsonCodec.encodeToString(SerializersKt.serializer(jsonCodec.getSerializersModule(), Reflection.typeOf(ClientEventPayload.class)), this);
  }

  /**
   * Reads and writes the four elements by index. INSTANCE is the single instance made in the
   * static block, and Companion.serializer() returns it.
   */
  public static final class Serializer implements GeneratedSerializer
  {
    public static final Serializer INSTANCE;

    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        Serializer serializer = new Serializer();
        INSTANCE = serializer;
        // The order of elements here fixes the indices 0 to 3 that deserialize, serialize and
        // childSerializers all rely on, so reordering one without the others would mismatch
        // fields. The true flag marks info as optional, which lets it be absent on input.
        PluginGeneratedSerialDescriptor obj = new PluginGeneratedSerialDescriptor("com.zoho.showtime.conference.model.request.ClientEventPayload", serializer, 4);
        obj.addElement("serviceId", false);
        obj.addElement("roomId", false);
        obj.addElement("request", false);
        obj.addElement("info", true);
        descriptor = obj;
    }

    @Override
    public final KSerializer<?>[] childSerializers() {
        // Serializers are listed in element index order. The one for info is wrapped as nullable
        // so that an explicit null can be decoded and encoded.
        return new KSerializer[]{StringSerializer.INSTANCE, LongSerializer.INSTANCE, EventRequest.Serializer.INSTANCE, BuiltinSerializersKt.getNullable(ConferenceInfo.Companion.serializer())};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        long j;
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        beginStructure.decodeSequentially();
        // The locals hold each element until the structure ends. j (roomId) stays 0 and the others
        // stay null until their element is read, and seenMask records which ones were read.
        int seenMask = 0;
        j = 0L;
        String serviceId = null;
        Object request = null;
        Object info = null;
        boolean z = true;

            while (z)
            {
                // Indices arrive in whatever order the input supplies elements; -1 means no
                // elements remain and ends the loop. If an index comes twice, the later value
                // replaces the earlier one.
                int index = beginStructure.decodeElementIndex(serialDescriptor);
                switch (index) {
                    case -1:
                        z = false;
                        break;
                    case 0:
                        serviceId = beginStructure.decodeStringElement(serialDescriptor, 0);
                        seenMask |= 1;
                        break;
                    case 1:
                        j = beginStructure.decodeLongElement(serialDescriptor, 1);
                        seenMask |= 2;
                        break;
                    case 2:
                        request = beginStructure.decodeSerializableElement(serialDescriptor, 2, EventRequest.Serializer.INSTANCE, request);
                        seenMask |= 4;
                        break;
                    case 3:
                        // Reading this element sets bit 8 even when its value is null, so an
                        // explicit null and an absent key both leave info null.
                        info = beginStructure.decodeNullableSerializableElement(serialDescriptor, 3, ConferenceInfo.Companion.serializer(), info);
                        seenMask |= 8;
                        break;
                    default:
                        // An index outside 0..3 aborts decoding with UnknownFieldException.
                        throw new UnknownFieldException(index);
                }
            }
            // endStructure runs only after the loop has seen -1. The mask constructor below then
            // throws if bit 1, 2 or 4 is missing.
            beginStructure.endStructure(serialDescriptor);
        return new ClientEventPayload(seenMask, serviceId, j, (EventRequest) request, (ConferenceInfo) info);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer<?>[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        ClientEventPayload payload = (ClientEventPayload) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(payload, "value");
        PluginGeneratedSerialDescriptor serialDesc = descriptor;
        CompositeEncoder output = EncoderFactory.beginStructure(encoder, serialDesc, "output", serialDesc, "serialDesc");
        // The three required elements are written unconditionally, in index order 0, 1, 2.
        output.encodeStringElement(serialDesc, 0, payload.serviceId);
        output.encodeLongElement(serialDesc, 1, payload.roomId);
        output.encodeSerializableElement(serialDesc, 2, EventRequest.Serializer.INSTANCE, payload.request);
        // A null info is left out unless output.shouldEncodeElementDefault(serialDesc) is true.
        if (output.shouldEncodeElementDefault(serialDesc, 3) || (payload.info != null)) {
            output.encodeNullableSerializableElement(serialDesc, 3, ConferenceInfo.Companion.serializer(), payload.info);
        }
        output.endStructure(serialDesc);
    }
  }
  /**
   * serializer() returns the shared Serializer.INSTANCE, so every caller gets the same serializer
   * object.
   */
  public static final class Companion {
    public final KSerializer<ClientEventPayload> serializer() {
      return ClientEventPayload.Serializer.INSTANCE;
    }
  }

    @Override
    public boolean equals(Object object) {
        // Two payloads are equal when serviceId, roomId, request and info all match; the same
        // reference returns true at once.
        if (this != object) {
            if (!(object instanceof ClientEventPayload)) {
                return false;
            } else {
                ClientEventPayload other = (ClientEventPayload)object;
                if (!Intrinsics.areEqual(this.serviceId, other.serviceId)) {
                    return false;
                } else if (this.roomId != other.roomId) {
                    return false;
                } else if (!Intrinsics.areEqual(this.request, other.request)) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.info, other.info);
                }
            }
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // serviceId and request are dereferenced directly, so both must be non-null here. info
        // contributes its randomNumber field, or 0 when info is null.
        int serviceIdHash = this.serviceId.hashCode();
        long roomId = this.roomId;
        int requestHash = this.request.hashCode();
        ConferenceInfo info = this.info;
        int infoHash;
        if (info == null) {
            infoHash = 0;
        } else {
            infoHash = info.randomNumber;
        }

        // The long roomId is folded to an int by XORing its high and low halves: roomId =
        // 4294967301 (2^32 + 5) gives 1 ^ 5 = 4. The four parts then combine as ((a*31 + b)*31 +
        // c)*31 + d.
        return (((serviceIdHash * 31 + (int)(roomId ^ roomId >>> 32)) * 31 + requestHash) * 31 + infoHash);
    }

    @Override
    public String toString() {
        String serviceId = this.serviceId;
        long roomId = this.roomId;
        EventRequest request = this.request;
        ConferenceInfo info = this.info;
        return "ClientEventPayload(serviceId=" + serviceId + ", roomId=" + roomId + ", request=" + request + ", info=" + info + ")";
    }
}
