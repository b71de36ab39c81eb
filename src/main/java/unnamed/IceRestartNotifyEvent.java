/*
 * Serializable event carrying a feed id and a connected flag, with its own serializer. deserialize
 * reads elements by index into locals, sets one bit per field in a seen mask, and passes that mask
 * to the constructor. The constructor throws a missing-field exception unless both bits are set.
 * serialize writes the two fields in descriptor order, and the Companion returns the single
 * serializer instance. equals, hashCode and toString all use exactly these two fields.
 */
package unnamed;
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
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class IceRestartNotifyEvent {
  public static final Companion Companion = new Companion();
  public final String feedId;
  public final boolean isConnected;

  public IceRestartNotifyEvent(int seen, String feedId, boolean isConnected) {
    // Both properties are required, so bits 0 and 1 of the seen mask must be set
    if (3 != (seen & 3)) {
      IceRestartNotifyEventSerializer serializer = IceRestartNotifyEventSerializer.INSTANCE;
      PluginExceptionsKt.throwMissingFieldException(seen, 3, IceRestartNotifyEventSerializer.descriptor);
      // Ends the branch so the fields are never assigned from an incomplete mask.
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
    // Combines the two fields with a multiplier of 31: a feedId hash of 5 with connected true
    // gives 5*31+1 = 156, and with false gives 155.
    int result = this.feedId.hashCode() * 31;
    return result + (this.isConnected ? 1 : 0);
  }

  @Override
  public final String toString() {
    return "IceRestartNotifyEvent(feedId=" + this.feedId + ", isConnected=" + this.isConnected + ")";
  }

  public static final class IceRestartNotifyEventSerializer implements GeneratedSerializer {
    public static final IceRestartNotifyEventSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    @Override
    public final KSerializer<?>[] childSerializers() {
      // The order matches the descriptor's element indices: index 0 is the string and index 1 is
      // the boolean.
      return new KSerializer[]{StringSerializer.INSTANCE, BooleanSerializer.INSTANCE};
    }

    static {
      IceRestartNotifyEventSerializer serializer = new IceRestartNotifyEventSerializer();
      INSTANCE = serializer;
      // The serial name and the element count of 2 define the encoded shape. addElement with false
      // marks each element as not optional, which is why the constructor requires both mask bits.
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.zoho.showtime.conference.model.response.IceRestartNotifyEvent", serializer, 2);
      serialDescriptor.addElement("feedId", false);
      serialDescriptor.addElement("isConnected", false);
      descriptor = serialDescriptor;
    }

    @Override
    public final KSerializer<?>[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
      return descriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
      Intrinsics.checkNotNullParameter(decoder, "decoder");
      PluginGeneratedSerialDescriptor desc = descriptor;
      CompositeDecoder composite = decoder.beginStructure(desc);
      composite.decodeSequentially();
      String feedIdString = null;
      int reading = 1;
      int seenMask = 0;
      boolean connected = false;
      // Elements are accepted in any order, and the loop ends when decodeElementIndex returns -1,
      // the library's end marker. A repeated element overwrites the earlier value.
      while (reading != 0) {
        int index = composite.decodeElementIndex(desc);
        if (index != -1) {
          if (index != 0) {
            if (index != 1) {
              // Any index other than 0, 1 or -1 is rejected.
              throw new UnknownFieldException(index);
            }
            connected = composite.decodeBooleanElement(desc, 1);
            seenMask |= 2;
          } else {
            feedIdString = composite.decodeStringElement(desc, 0);
            seenMask |= 1;
          }
        } else {
          reading = 0;
        }
      }
      composite.endStructure(desc);
      // If the input holds only feedId, the mask is 1, 3 != (1 & 3) holds, and the constructor
      // raises a missing-field exception; with both fields present the mask is 3.
      return new IceRestartNotifyEvent(seenMask, feedIdString, connected);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
      IceRestartNotifyEvent iceRestartNotifyEvent = (IceRestartNotifyEvent) obj;
      Intrinsics.checkNotNullParameter(encoder, "encoder");
      Intrinsics.checkNotNullParameter(iceRestartNotifyEvent, "value");
      PluginGeneratedSerialDescriptor desc = descriptor;
      // Opens the composite structure with the descriptor; the element indices written below must
      // match the ones declared in the static block.
      CompositeEncoder compositeEncoder = EncoderFactory.beginStructure(encoder, desc, "output", desc, "serialDesc");
      compositeEncoder.encodeStringElement(desc, 0, iceRestartNotifyEvent.feedId);
      compositeEncoder.encodeBooleanElement(desc, 1, iceRestartNotifyEvent.isConnected);
      compositeEncoder.endStructure(desc);
    }
  }

  public static final class Companion {
    public final KSerializer<IceRestartNotifyEvent> serializer() {
      return IceRestartNotifyEventSerializer.INSTANCE;
    }
  }
}
