package unnamed;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.RequestBody;

/**
 * Request body with a service id, a room id, a request and an optional conference info. It is
 * turned into JSON through the nested Serializer.
 */
@jd5
public final class ClientEventPayload implements RequestBody
{
  public static final Companion Companion = new Companion();

  public final String serviceId;

  public final long roomId;

  public final ClientEventRequest request;

  public final ConferenceInfo info;

  /**
   * The deserializer uses this constructor. Bits 1, 2, 4 and 8 of seenMask record that serviceId,
   * roomId, request and info were read. For example, mask 7 gives a null info, 15 keeps info, and
   * 5 (roomId missing) fails.
   */
  public ClientEventPayload(int seenMask, String serviceId, long roomId, ClientEventRequest request, ConferenceInfo info)
  {
    // serviceId, roomId and request are required
    if (7 != (seenMask & 7)) {
      wa.y(seenMask, 7, Serializer.descriptor);
      // Throwing here means the constructor never finishes with a required field unset, even if
      // the call above returns.
      throw null;
    }
    this.serviceId = serviceId;
    this.roomId = roomId;
    this.request = request;
    // When info was not read, it stays null whatever the argument holds.
    if ((seenMask & 8) == 0) {
      this.info = null;
    } else {
      this.info = info;
    }
  }

  /**
   * Constructor for building a payload in code. A null info is written to JSON only when
   * output.j(...) returns true.
   */
  public ClientEventPayload(String serviceId, long roomId, ClientEventRequest request, ConferenceInfo info)
  {
    Intrinsics.checkNotNullParameter(serviceId, "serviceId");
    this.serviceId = serviceId;
    this.roomId = roomId;
    this.request = request;
    this.info = info;
  }

  @Override
  public final String toJson()
  {
    pn2 jsonCodec = ConferenceJson.json;
    return jsonCodec.b(gg0.z(jsonCodec.b, zs4.b(ClientEventPayload.class)), this);
  }

  public static final class Serializer implements b32
  {
    public static final Serializer INSTANCE;

    public static final qa4 descriptor;

    static {
        Serializer serializer = new Serializer();
        INSTANCE = serializer;
        // The four field indices must match the cases in c, the write order in e, and the seenMask
        // bit positions. Only info is marked optional.
        qa4 obj = new qa4("com.zoho.showtime.conference.model.request.ClientEventPayload", serializer, 4);
        obj.m("serviceId", false);
        obj.m("roomId", false);
        obj.m("request", false);
        obj.m("info", true);
        descriptor = obj;
    }

    @Override
    public final dr2<?>[] d() {
        // These child serializers are listed in the same index order as the descriptor.
        return new dr2[]{zw5.a, j63.a, ClientEventRequest.Serializer.INSTANCE, sr2.k(ConferenceInfo.ConferenceInfoSerializer.INSTANCE)};
    }

    @Override
    public final Object c(xy0 decoder) {
        long j;
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        qa4 serialDescriptor = descriptor;
        vm0 beginStructure = decoder.e(serialDescriptor);
        beginStructure.F();
        int seenMask = 0;
        j = 0L;
        String serviceId = null;
        Object request = null;
        Object info = null;
        boolean z = true;

            while (z)
            {
                // Fields may arrive in any order, and -1 ends the object. Each field that is read
                // sets its own bit in seenMask.
                int index = beginStructure.m(serialDescriptor);
                switch (index) {
                    case -1:
                        z = false;
                        break;
                    case 0:
                        serviceId = beginStructure.p(serialDescriptor, 0);
                        seenMask |= 1;
                        break;
                    case 1:
                        j = beginStructure.S(serialDescriptor, 1);
                        seenMask |= 2;
                        break;
                    case 2:
                        request = beginStructure.u(serialDescriptor, 2, ClientEventRequest.Serializer.INSTANCE, request);
                        seenMask |= 4;
                        break;
                    case 3:
                        info = beginStructure.t(serialDescriptor, 3, ConferenceInfo.ConferenceInfoSerializer.INSTANCE);
                        seenMask |= 8;
                        break;
                    default:
                        // An index outside 0..3 aborts decoding with km6.
                        throw new km6(index);
                }
            }
            beginStructure.d(serialDescriptor);
        // A missing required field is rejected by the mask check in the constructor.
        return new ClientEventPayload(seenMask, serviceId, j, (ClientEventRequest) request, (ConferenceInfo) info);
    }

    @Override
    public final yc5 a() {
        return descriptor;
    }

    @Override
    public final void b() {
    }

    @Override
    public final void e(fg1 encoder, Object value) {
        ClientEventPayload payload = (ClientEventPayload) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(payload, "value");
        qa4 serialDesc = descriptor;
        xm0 output = EncoderOutline.beginStructure(encoder, serialDesc, "output", serialDesc, "serialDesc");
        output.O(serialDesc, 0, payload.serviceId);
        output.n(serialDesc, 1, payload.roomId);
        output.W(serialDesc, 2, ClientEventRequest.Serializer.INSTANCE, payload.request);
        // A null info is left out unless output.j(serialDesc) is true.
        if (output.j(serialDesc) || (payload.info != null)) {
            output.Q(serialDesc, 3, ConferenceInfo.ConferenceInfoSerializer.INSTANCE, payload.info);
        }
        output.d(serialDesc);
    }
  }
  public static final class Companion {
    public final dr2<ClientEventPayload> serializer() {
      return ClientEventPayload.Serializer.INSTANCE;
    }
  }

    @Override
    public boolean equals(Object object) {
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
        // The long roomId is folded by XOR of its halves. For example, 0x100000002 becomes 1 ^ 2 =
        // 3. Info adds its randomNumber, or 0 when info is null.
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

        return (((serviceIdHash * 31 + (int)(roomId ^ roomId >>> 32)) * 31 + requestHash) * 31 + infoHash);
    }

    @Override
    public String toString() {
        String serviceId = this.serviceId;
        long roomId = this.roomId;
        ClientEventRequest request = this.request;
        ConferenceInfo info = this.info;
        return "ClientEventPayload(serviceId=" + serviceId + ", roomId=" + roomId + ", request=" + request + ", info=" + info + ")";
    }
}
