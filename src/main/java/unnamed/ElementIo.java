/*
 * Reads a single JSON element through the shared JSON_ELEMENT adapter and writes elements back
 * through the same adapter. An input with no tokens yields JsonNull, and reader failures are
 * converted into the module's exception types.
 */
package unnamed;
import com.google.gson.JsonElement;
import com.google.gson.JsonSyntaxException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import java.io.EOFException;
import java.io.IOException;

public final class ElementIo {
   public static volatile SharedState sharedState = new SharedState(null);

   public static JsonElement readOptional(JsonReader reader) throws ServiceBindException {
      // Stays true until peek succeeds, which separates an empty input from one that ends in the
      // middle of a value.
      boolean isEmpty = true;

      JsonElement element;
      try {
         // Throws EOFException when no token is present at all, so isEmpty is still true in that
         // handler.
         reader.peek();
         isEmpty = false;
         element = TypeAdapters.JSON_ELEMENT.read(reader);
      } catch (EOFException e) {
         if (!isEmpty) {
            throw new JsonSyntaxException(e);
         }

         element = JsonNull.INSTANCE;
         return element;
      } catch (MalformedJsonException e) {
         throw new JsonSyntaxException(e);
      } catch (IOException e) {
         throw new ServiceConnectException(e);
      } catch (NumberFormatException e) {
         throw new JsonSyntaxException(e);
      }

      return element;
   }

   public static void write(JsonElement element, JsonWriter writer) throws IOException {
      ((JsonElementTypeAdapter)TypeAdapters.JSON_ELEMENT).write(writer, (Object)element);
   }
}
