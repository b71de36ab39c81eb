/*
 * Serializable event parameters carrying a plugin type, a random number, a plugin id and a mount
 * point id, with value equality, hashing and a readable toString. The three-argument constructor
 * fixes pluginType to "STREAMINGPLUGIN", while the five-argument one is used by deserialization
 * and receives a bitmask of the fields that arrived. The nested serializer writes the four fields
 * in index order 0 to 3, reads them back in whatever order the decoder yields them, and then
 * passes the mask to that constructor for the completeness check. Companion.serializer returns the
 * same singleton serializer.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.LongSerializer;

@Serializable
public final class UnifiedPlanWatchMountPointEventParams implements EventParams {

   public static final Companion Companion = new Companion();

   /**
    * "STREAMINGPLUGIN" when built in code; a decoded instance keeps whatever the input held.
    */
   public final String pluginType;
   public final int randomNumber;
   public final long pluginId;
   public final long mountPointId;

   public UnifiedPlanWatchMountPointEventParams(int randomNumber, long pluginId, long mountPointId) {
      this.pluginType = "STREAMINGPLUGIN";
      this.randomNumber = randomNumber;
      this.pluginId = pluginId;
      this.mountPointId = mountPointId;
   }

   /**
    * Bit values in seenFields: 1 pluginType, 2 randomNumber, 4 pluginId, 8 mountPointId; input
    * without mountPointId gives 7, and 7 & 15 = 7 is not 15, so construction fails.
    */
   public UnifiedPlanWatchMountPointEventParams(int seenFields, String pluginType, int randomNumber, long pluginId, long mountPointId) {
      // Every field is required; fail if any of the four was missing from the input.
      if (15 != (seenFields & 15)) {
         UnifiedPlanWatchMountPointEventParamsSerializer unifiedPlanWatchMountPointEventParamsSerializer = UnifiedPlanWatchMountPointEventParamsSerializer.INSTANCE;
         PluginExceptionsKt.throwMissingFieldException(seenFields, 15, UnifiedPlanWatchMountPointEventParamsSerializer.descriptor);
         // throwMissingFieldException reports the missing fields and does not return, so this
         // throw only ends the branch.
         throw null;
      }
      this.pluginType = pluginType;
      this.randomNumber = randomNumber;
      this.pluginId = pluginId;
      this.mountPointId = mountPointId;
   }

   public boolean equals(Object obj) {
      if (this == obj) {
         return true;
      }
      if (!(obj instanceof UnifiedPlanWatchMountPointEventParams)) {
         return false;
      }
      UnifiedPlanWatchMountPointEventParams unifiedPlanWatchMountPointEventParams = (UnifiedPlanWatchMountPointEventParams) obj;
      // pluginType is compared null-safely, the numeric fields by plain value.
      if (!Intrinsics.areEqual(this.pluginType, unifiedPlanWatchMountPointEventParams.pluginType)) {
         return false;
      }
      if (this.randomNumber != unifiedPlanWatchMountPointEventParams.randomNumber) {
         return false;
      }
      if (this.pluginId != unifiedPlanWatchMountPointEventParams.pluginId) {
         return false;
      }
      return this.mountPointId == unifiedPlanWatchMountPointEventParams.mountPointId;
   }

   public int hashCode() {
      // Fields are combined with the usual multiplier 31; each long is folded to an int by XOR of
      // its high and low halves, so a pluginId of 2^32 + 1 folds to 0.
      int hashCode = ((this.pluginType.hashCode() * 31) + this.randomNumber) * 31;
      long pluginId = this.pluginId;
      long mountPointId = this.mountPointId;
      return (((hashCode + ((int) (pluginId ^ (pluginId >>> 32)))) * 31) + ((int) (mountPointId ^ (mountPointId >>> 32))));
   }

   public String toString() {
      return "UnifiedPlanWatchMountPointEventParams(pluginType=" + this.pluginType + ", randomNumber=" + this.randomNumber + ", pluginId=" + this.pluginId + ", mountPointId=" + this.mountPointId + ")";
   }

   public static final class Companion {
      public final KSerializer<UnifiedPlanWatchMountPointEventParams> serializer() {
         return UnifiedPlanWatchMountPointEventParamsSerializer.INSTANCE;
      }
   }

   public static final class UnifiedPlanWatchMountPointEventParamsSerializer implements GeneratedSerializer {
      public static final UnifiedPlanWatchMountPointEventParamsSerializer INSTANCE = new UnifiedPlanWatchMountPointEventParamsSerializer();
      public static final GeneratedSerialDescriptor descriptor;

      static {
         // Four elements, each indexed in push order; these indices match the mask bits and the
         // element indices used when reading and writing, and false marks each element as not
         // optional.
         GeneratedSerialDescriptor generatedSerialDescriptor = new GeneratedSerialDescriptor("UnifiedPlanWatchMountPointEventParams", INSTANCE, 4);
         generatedSerialDescriptor.pushElement("pluginType", false);
         generatedSerialDescriptor.pushElement("randomNumber", false);
         generatedSerialDescriptor.pushElement("pluginId", false);
         generatedSerialDescriptor.pushElement("mountPointId", false);
         descriptor = generatedSerialDescriptor;
      }

      @Override
      public final KSerializer<?>[] childSerializers() {
         KSerializer[] drs = new KSerializer[4];
         drs[0] = StringSerializer.INSTANCE;
         drs[1] = IntSerializer.INSTANCE;
         // pluginId and mountPointId share the long serializer; the array order matches element
         // indices 0 to 3.
         drs[3] = drs[2] = LongSerializer.INSTANCE;
         return drs;
      }

      @Override
      public final Object deserialize(Decoder decoder) {
         Intrinsics.checkNotNullParameter(decoder, "decoder");
         GeneratedSerialDescriptor generatedSerialDescriptor = descriptor;
         CompositeDecoder beginStructure = decoder.beginStructure(generatedSerialDescriptor);
         beginStructure.decodeSequentially();
         boolean reading = true;
         // Fields that never arrive keep these defaults, but the constructor rejects the result
         // unless all four mask bits are set.
         String pluginType = null;
         int randomNumber = 0;
         int seenFields = 0;
         long pluginId = 0;
         long mountPointId = 0;
         while (reading) {
            int decodeElementIndex = beginStructure.decodeElementIndex(generatedSerialDescriptor);
            // -1 is the decoder's end-of-structure marker, CompositeDecoder.DECODE_DONE.
            if (decodeElementIndex == -1) {
               reading = false;
            } else if (decodeElementIndex != 0) {
               int index = 1;
               if (decodeElementIndex != 1) {
                  index = 2;
                  if (decodeElementIndex != 2) {
                     index = 3;
                     if (decodeElementIndex != 3) {
                        throw new UnknownFieldException(decodeElementIndex);
                     }
                     mountPointId = beginStructure.decodeLongElement(generatedSerialDescriptor, index);
                     seenFields |= 8;
                  } else {
                     pluginId = beginStructure.decodeLongElement(generatedSerialDescriptor, index);
                     seenFields |= 4;
                  }
               } else {
                  randomNumber = beginStructure.decodeIntElement(generatedSerialDescriptor, index);
                  seenFields |= 2;
               }
            } else {
               pluginType = beginStructure.decodeStringElement(generatedSerialDescriptor, 0);
               seenFields |= 1;
            }
         }
         // The structure is closed before the object is built, so a missing-field failure is
         // raised only after all input for it has been read.
         beginStructure.endStructure(generatedSerialDescriptor);
         return new UnifiedPlanWatchMountPointEventParams(seenFields, pluginType, randomNumber, pluginId, mountPointId);
      }

      @Override
      public final SerialDescriptor getDescriptor() {
         return descriptor;
      }

      @Override
      public final KSerializer<?>[] typeParametersSerializers() {
         // The class has no type parameters, so the default implementation from
         // GeneratedSerializer is used.
         return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
      }

      @Override
      public final void serialize(Encoder encoder, Object obj) {
         UnifiedPlanWatchMountPointEventParams unifiedPlanWatchMountPointEventParams = (UnifiedPlanWatchMountPointEventParams) obj;
         Intrinsics.checkNotNullParameter(encoder, "encoder");
         Intrinsics.checkNotNullParameter(unifiedPlanWatchMountPointEventParams, "value");
         GeneratedSerialDescriptor generatedSerialDescriptor = descriptor;
         // Elements are written below in index order 0 to 3, and endStructure closes the object.
         CompositeEncoder beginStructure = EncoderFactory.beginStructure(encoder, generatedSerialDescriptor, "output", generatedSerialDescriptor, "serialDesc");
         beginStructure.encodeStringElement(generatedSerialDescriptor, 0, unifiedPlanWatchMountPointEventParams.pluginType);
         beginStructure.encodeIntElement(generatedSerialDescriptor, 1, unifiedPlanWatchMountPointEventParams.randomNumber);
         beginStructure.encodeLongElement(generatedSerialDescriptor, 2, unifiedPlanWatchMountPointEventParams.pluginId);
         beginStructure.encodeLongElement(generatedSerialDescriptor, 3, unifiedPlanWatchMountPointEventParams.mountPointId);
         beginStructure.endStructure(generatedSerialDescriptor);
      }
   }

}
