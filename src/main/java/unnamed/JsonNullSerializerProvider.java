/*
 * Zero-argument callback whose onComplete always returns the shared JsonNullSerializer; JsonNull
 * passes its single INSTANCE when building its serializer holder.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;
import kotlinx.serialization.json.JsonNullSerializer;

public final class JsonNullSerializerProvider extends Lambda implements CompletionCallback {

   public static final JsonNullSerializerProvider INSTANCE = new JsonNullSerializerProvider();

   @Override
   public final Object onComplete() {
      return JsonNullSerializer.INSTANCE;
   }

   public JsonNullSerializerProvider() {
      super(0);
   }
}
