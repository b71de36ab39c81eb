/*
 * Event parameters made of a streams string and an integer, serialized as two required elements:
 * streams at index 0 and randomNumber at index 1. The descriptor is built once in the serializer's
 * static block. deserialize records which elements it read in a bit mask and passes that mask to a
 * constructor that rejects any missing field, while serialize writes both elements in index order.
 * SerializerHolder, exposed as Companion, returns the single serializer instance. equals, hashCode
 * and toString use both fields.
 */
package unnamed;
import com.google.firebase.encoders.ValueEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.Serializable;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.encoding.Encoder;

@Serializable
public final class UnifiedPlanSubscribeParams implements EventParams {
  /**
   * Entry point for callers that need this type's serializer.
   */
  public static final SerializerHolder Companion = new SerializerHolder();

  public final String streams;
  public final int randomNumber;

  /**
   * Used by deserialize: bit 0 of seen1 marks streams and bit 1 marks randomNumber. For example,
   * seen1 = 1 gives 1 & 3 = 1, which is not 3, so a missing-field exception is raised.
   */
  public UnifiedPlanSubscribeParams(int seen1, String streams, int randomNumber) {
    if (3 == (seen1 & 3)) {
      this.streams = streams;
      this.randomNumber = randomNumber;
    } else {
      UnifiedPlanSubscribeParamsSerializer serializer = UnifiedPlanSubscribeParamsSerializer.INSTANCE;
      PluginExceptionsKt.throwMissingFieldException(seen1, 3, UnifiedPlanSubscribeParamsSerializer.descriptor);
      throw null;
    }
  }

  /**
   * The public constructor rejects a null streams.
   */
  public UnifiedPlanSubscribeParams(String streams, int randomNumber) {
    Intrinsics.checkNotNullParameter(streams, "streams");
    this.streams = streams;
    this.randomNumber = randomNumber;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof UnifiedPlanSubscribeParams)) {
      return false;
    }
    UnifiedPlanSubscribeParams other = (UnifiedPlanSubscribeParams) o;
    if (!Intrinsics.areEqual(streams, other.streams)) {
      return false;
    }
    return randomNumber == other.randomNumber;
  }

  @Override
  public final int hashCode() {
    // Example: streams "a", whose hash is 97, with randomNumber 5 gives 97 * 31 + 5 = 3012.
    return streams.hashCode() * 31 + randomNumber;
  }

  @Override
  public final String toString() {
    // The label matches the serial name given to the descriptor, not the class name.
    return "UnifiedPlanSubscribeToStreamEventParams(streams=" + streams + ", randomNumber=" + randomNumber + ")";
  }

  public static final class UnifiedPlanSubscribeParamsSerializer implements GeneratedSerializer {
    public static final UnifiedPlanSubscribeParamsSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    @Override
    public final KSerializer<?>[] typeParametersSerializers() {
      return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
      return descriptor;
    }

    @Override
    public final KSerializer<?>[] childSerializers() {
      // The order matches the element indices: string first, then int.
      return new KSerializer[]{ StringSerializer.INSTANCE, IntSerializer.INSTANCE };
    }

    @Override
    public final Object deserialize(Decoder decoder) {
      Intrinsics.checkNotNullParameter(decoder, "decoder");
      PluginGeneratedSerialDescriptor desc = descriptor;
      CompositeDecoder input = decoder.beginStructure(desc);
      // Its result is not used, so elements are always read through the index loop below.
      input.decodeSequentially();
      String streams = null;
      boolean decoding = true;
      int randomNumber = 0;
      // Bit mask of elements read, checked by the constructor.
      int seen = 0;

      // Reads element indices until -1 marks the end. A repeated field keeps its last value, and
      // an unknown index throws UnknownFieldException. A missing field is rejected by the constructor.
      while (decoding) {
        int index = input.decodeElementIndex(desc);
        if (index != -1) {
          if (index != 0) {
            if (index != 1) {
              throw new UnknownFieldException(index);
            }

            randomNumber = input.decodeIntElement(desc, 1);
            seen |= 2;
          } else {
            streams = input.decodeStringElement(desc, 0);
            seen |= 1;
          }
        } else {
          decoding = false;
        }
      }

      input.endStructure(desc);
      // Validation happens in the constructor, which throws unless both bits are set.
      return new UnifiedPlanSubscribeParams(seen, streams, randomNumber);
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
      // The cast comes first, so a value of another type throws ClassCastException, while null
      // gets past it and is stopped by the parameter check.
      UnifiedPlanSubscribeParams params = (UnifiedPlanSubscribeParams) value;
      Intrinsics.checkNotNullParameter(encoder, "encoder");
      Intrinsics.checkNotNullParameter(params, "value");
      PluginGeneratedSerialDescriptor serialDesc = descriptor;
      CompositeEncoder output = EncoderFactory.beginChecked(encoder, serialDesc, "output", serialDesc, "serialDesc");
      // Elements are written in descriptor index order, and the structure is closed after the last
      // one.
      output.encodeStringElement(serialDesc, 0, params.streams);
      output.encodeIntElement(serialDesc, 1, params.randomNumber);
      output.endStructure(serialDesc);
    }

    static {
      INSTANCE = new UnifiedPlanSubscribeParamsSerializer();
      // The serial name and an element count of 2; the false passed to addElement marks each
      // element as not optional.
      PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("UnifiedPlanSubscribeToStreamEventParams", INSTANCE, 2);
      desc.addElement("streams", false);
      desc.addElement("randomNumber", false);
      descriptor = desc;
    }
  }

  public static final class SerializerHolder {
    public final KSerializer<UnifiedPlanSubscribeParams> serializer() {
      // The cast to the typed KSerializer is unchecked.
      return (KSerializer) UnifiedPlanSubscribeParams.UnifiedPlanSubscribeParamsSerializer.INSTANCE;
    }
  }
}
