package unnamed;
import kotlin.jvm.internal.Intrinsics;

@jd5
public final class IceRestartNotifyEvent {
  public static final Companion Companion = new Companion();
  public final String feedId;
  public final boolean isConnected;

  /**
   * The deserializer passes the mask of fields it read, so a missing field fails here.
   */
  public IceRestartNotifyEvent(int seen, String feedId, boolean isConnected) {
    // Both properties are required, so bits 0 and 1 of the seen mask must be set
    if (3 != (seen & 3)) {
      IceRestartNotifyEventSerializer serializer = IceRestartNotifyEventSerializer.INSTANCE;
      wa.y(seen, 3, IceRestartNotifyEventSerializer.descriptor);
      throw null;
    }
    this.feedId = feedId;
    this.isConnected = isConnected;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof IceRestartNotifyEvent)) {
      return false;
    }
    IceRestartNotifyEvent iceRestartNotifyEvent = (IceRestartNotifyEvent) other;
    if (!Intrinsics.areEqual(this.feedId, iceRestartNotifyEvent.feedId)) {
      return false;
    }
    return this.isConnected == iceRestartNotifyEvent.isConnected;
  }

  @Override
  public final int hashCode() {
    // Hash is feedId's hash times 31, plus 1 when connected. A feedId hash of 2 gives 63 if
    // connected, otherwise 62.
    int result = this.feedId.hashCode() * 31;
    return result + (this.isConnected ? 1 : 0);
  }

  @Override
  public final String toString() {
    return "IceRestartNotifyEvent(feedId=" + this.feedId + ", isConnected=" + this.isConnected + ")";
  }

  public static final class IceRestartNotifyEventSerializer implements b32 {
    public static final IceRestartNotifyEventSerializer INSTANCE;
    public static final qa4 descriptor;

    @Override
    public final dr2<?>[] d() {
      // The order must match element indices: feedId at 0, isConnected at 1.
      return new dr2[]{zw5.a, i00.a_4};
    }

    static {
      IceRestartNotifyEventSerializer serializer = new IceRestartNotifyEventSerializer();
      INSTANCE = serializer;
      // This declares two elements whose indices match the decode and encode calls below.
      qa4 serialDescriptor = new qa4("com.zoho.showtime.conference.model.response.IceRestartNotifyEvent", serializer, 2);
      serialDescriptor.m("feedId", false);
      serialDescriptor.m("isConnected", false);
      descriptor = serialDescriptor;
    }

    @Override
    public final void b() {
    }

    @Override
    public final yc5 a() {
      return descriptor;
    }

    @Override
    public final Object c(xy0 decoder) {
      Intrinsics.checkNotNullParameter(decoder, "decoder");
      qa4 desc = descriptor;
      vm0 composite = decoder.e(desc);
      composite.F();
      // This stays null if feedId never appears; the constructor's mask check then rejects it.
      String feedIdString = null;
      int reading = 1;
      int seenMask = 0;
      boolean connected = false;
      // Reads elements in any order until index -1 signals the end.
      while (reading != 0) {
        int index = composite.m(desc);
        if (index != -1) {
          if (index != 0) {
            if (index != 1) {
              // Any index other than 0 or 1 is an error.
              throw new km6(index);
            }
            connected = composite.J(desc, 1);
            // Bit 1 records that isConnected was read.
            seenMask |= 2;
          } else {
            feedIdString = composite.p(desc, 0);
            // Bit 0 records that feedId was read.
            seenMask |= 1;
          }
        } else {
          reading = 0;
        }
      }
      composite.d(desc);
      return new IceRestartNotifyEvent(seenMask, feedIdString, connected);
    }

    @Override
    public final void e(fg1 encoder, Object obj) {
      IceRestartNotifyEvent iceRestartNotifyEvent = (IceRestartNotifyEvent) obj;
      Intrinsics.checkNotNullParameter(encoder, "encoder");
      Intrinsics.checkNotNullParameter(iceRestartNotifyEvent, "value");
      qa4 desc = descriptor;
      xm0 compositeEncoder = EncoderFactory.begin(encoder, desc, "output", desc, "serialDesc");
      // Fields are written with the same indices the decoder expects.
      compositeEncoder.O(desc, 0, iceRestartNotifyEvent.feedId);
      compositeEncoder.r(desc, 1, iceRestartNotifyEvent.isConnected);
      compositeEncoder.d(desc);
    }
  }

  public static final class Companion {
    public final dr2<IceRestartNotifyEvent> serializer() {
      return IceRestartNotifyEventSerializer.INSTANCE;
    }
  }
}
