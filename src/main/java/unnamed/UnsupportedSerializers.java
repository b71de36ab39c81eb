/*
 * Builds a named TypedKey whose serializer only reports a single child serializer. Asking it for
 * its descriptor, or asking it to encode or decode, throws IllegalStateException with the message
 * "unsupported". Only childSerializers and the empty typeParametersSerializers return normally, so
 * any actual serialization through this key fails at once.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;
import com.google.firebase.encoders.ValueEncoder;
import kotlinx.serialization.encoding.Decoder;

public final class UnsupportedSerializers {
   public static final <T> TypeDescriptor unsupportedSerializer(String name, TypeSerializer<T> serializer) {
      return new TypedKey(name, new StructSerializer<T>() {
         public TypeSerializer<?>[] childSerializers() {
            return new TypeSerializer[]{serializer};
         }

         public final TypeDescriptor getDescriptor() {
            throw new IllegalStateException("unsupported".toString());
         }

         public void typeParametersSerializers() {
         }

         public final T deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            throw new IllegalStateException("unsupported".toString());
         }

         public final void serialize(ValueEncoder encoder, T value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            throw new IllegalStateException("unsupported".toString());
         }
      });
   }
}
