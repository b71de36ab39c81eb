/*
 * Immutable value holding a width, a height and a FrameRate, with value-based equals, hashCode and
 * toString and a kotlinx.serialization serializer. The descriptor fixes the element order WIDTH,
 * HEIGHT, FRAME_RATE as indices 0, 1 and 2; deserialize, serialize and childSerializers all follow
 * that order, and deserialize records each decoded index as a bit in a mask that the constructor
 * checks.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class GumConstraints {
      public static final Companion Companion = new Companion();
      public final String width;
      public final String height;
      public final FrameRate frameRate;

      /**
       * Constructor used by the deserializer; seen is a bitmask with bit 1 for width, 2 for height
       * and 4 for frameRate.
       */
      public GumConstraints(int seen, String width, String height, FrameRate frameRate) {
            // All three fields are required.
            if (7 != (seen & 7)) {
                  GumConstraintsSerializer serializer = GumConstraintsSerializer.INSTANCE;
                  // Example: seen 5 (width and frameRate, no height) fails the check, and
                  // throwMissingFieldException reports the missing field from the mask and the
                  // descriptor.
                  PluginExceptionsKt.throwMissingFieldException(seen, 7, GumConstraintsSerializer.descriptor);
                  throw null;
            }
            this.width = width;
            this.height = height;
            this.frameRate = frameRate;
      }

      @Override
      public final int hashCode() {
            // Combines the same three fields that equals compares, in declaration order, so equal
            // values hash equally.
            int result = width.hashCode() * 31;
            int combined = HashCombiner.combine(height, result, 31);
            return frameRate.hashCode() + combined;
      }

      @Override
      public final String toString() {
            String width = this.width;
            String height = this.height;
            FrameRate frameRate = this.frameRate;
            // Produces text such as GumConstraints(width=640, height=480, frameRate=...), with
            // frameRate in its own toString form.
            return StringBuilders.of("GumConstraints(width=", width, ", height=", height, ", frameRate=").append(frameRate).append(")").toString();
      }

      @Override
      public final boolean equals(Object o) {
            if (this == o) {
                  return true;
            }
            if (!(o instanceof GumConstraints)) {
                  return false;
            }
            GumConstraints other = (GumConstraints) o;
            // Intrinsics.areEqual is null-safe, so two null fields count as equal.
            if (!Intrinsics.areEqual(width, other.width)) {
                  return false;
            }
            if (!Intrinsics.areEqual(height, other.height)) {
                  return false;
            }
            if (!Intrinsics.areEqual(frameRate, other.frameRate)) {
                  return false;
            }
            return true;
      }

      public static final class GumConstraintsSerializer implements GeneratedSerializer {
            public static final GumConstraintsSerializer INSTANCE = new GumConstraintsSerializer();
            /**
             * Built once in the static block and shared by every serialize and deserialize call.
             */
            public static final GeneratedSerialDescriptor descriptor;

            static {
                  GeneratedSerialDescriptor serialDescriptor = new GeneratedSerialDescriptor("com.zoho.showtime.conference.model.response.GumConstraints", INSTANCE, 3);
                  // Passing false marks each element as not optional, matching the constructor's
                  // rule that all three must be present.
                  serialDescriptor.pushElement("WIDTH", false);
                  serialDescriptor.pushElement("HEIGHT", false);
                  serialDescriptor.pushElement("FRAME_RATE", false);
                  descriptor = serialDescriptor;
            }

            @Override
            public final Object deserialize(Decoder decoder) {
                  Intrinsics.checkNotNullParameter(decoder, "decoder");
                  GeneratedSerialDescriptor desc = descriptor;
                  CompositeDecoder reader = decoder.beginStructure(desc);
                  reader.decodeSequentially();
                  String width = null;
                  int loop = 1;
                  String height = null;
                  Object frameRate = null;
                  int seen = 0;
                  // Elements may arrive in any order; decodeElementIndex returns -1 when the
                  // structure is exhausted, which ends the loop.
                  while (loop != 0) {
                        int index = reader.decodeElementIndex(desc);
                        if (index != -1) {
                              if (index != 0) {
                                    if (index != 1) {
                                          if (index != 2) {
                                                // Any index outside 0 to 2 is not described by this
                                                // descriptor, so decoding fails with
                                                // UnknownFieldException.
                                                throw new UnknownFieldException(index);
                                          }
                                          // The previous frameRate is passed as the old value, so
                                          // a repeated FRAME_RATE entry is decoded with it
                                          // available, while a repeated WIDTH or HEIGHT simply
                                          // overwrites.
                                          frameRate = reader.decodeSerializableElement(desc, 2, FrameRate.Serializer.INSTANCE, frameRate);
                                          seen |= 4;
                                          continue;
                                    }
                                    height = reader.decodeStringElement(desc, 1);
                                    seen |= 2;
                                    continue;
                              }
                              width = reader.decodeStringElement(desc, 0);
                              seen |= 1;
                              continue;
                        }
                        loop = 0;
                  }
                  reader.endStructure(desc);
                  // Elements never seen stay null here and are rejected by the constructor through
                  // the seen mask.
                  return new GumConstraints(seen, width, height, (FrameRate) frameRate);
            }

            @Override
            public final void serialize(Encoder encoder, Object o) {
                  GumConstraints value = (GumConstraints) o;
                  Intrinsics.checkNotNullParameter(encoder, "encoder");
                  Intrinsics.checkNotNullParameter(value, "value");
                  GeneratedSerialDescriptor desc = descriptor;
                  // Writes all three elements unconditionally in index order, the same order
                  // deserialize expects and childSerializers lists.
                  CompositeEncoder structured = EncoderFactory.beginStructure(encoder, desc, "output", desc, "serialDesc");
                  structured.encodeStringElement(desc, 0, value.width);
                  structured.encodeStringElement(desc, 1, value.height);
                  structured.encodeSerializableElement(desc, 2, FrameRate.Serializer.INSTANCE, value.frameRate);
                  structured.endStructure(desc);
            }

            @Override
            public final SerialDescriptor getDescriptor() {
                  return descriptor;
            }

            @Override
            public final KSerializer<?>[] typeParametersSerializers() {
                  return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
            }

            @Override
            public final KSerializer<?>[] childSerializers() {
                  KSerializer[] serializers = new KSerializer[3];
                  // Indices 0 and 1 share the string serializer and index 2 uses FrameRate's,
                  // mirroring the descriptor order.
                  serializers[1] = serializers[0] = StringSerializer.INSTANCE;
                  serializers[2] = FrameRate.Serializer.INSTANCE;
                  return serializers;
            }
      }

      public static final class Companion {
            public final KSerializer<GumConstraints> serializer() {
                  // Returns the shared serializer singleton rather than a new instance.
                  return GumConstraintsSerializer.INSTANCE;
            }
      }
}
