/*
 * Wraps another Moshi adapter so JSON null maps to Java null and back, and the wrapped adapter
 * never sees a null.
 */
package unnamed;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import java.io.IOException;

public final class NullSafeJsonAdapter<T> extends JsonAdapter<T> {
   public final JsonAdapter<T> delegate;

   public NullSafeJsonAdapter(JsonAdapter<T> delegate) {
      this.delegate = delegate;
   }

   @Override
   public final T fromJson(JsonReader reader) throws IOException {
      if (reader.peek() == JsonReader.Token.NULL) {
         // The null token must be consumed here, or the reader would stay positioned on it.
         reader.nextNull();
         return null;
      } else {
         return this.delegate.fromJson(reader);
      }
   }

   @Override
   public final void toJson(JsonWriter writer, T value) throws IOException {
      if (value == null) {
         // Writes a JSON null literal instead of passing null on to the delegate.
         writer.nullValue();
      } else {
         this.delegate.toJson(writer, value);
      }

   }

   @Override
   public final String toString() {
      return this.delegate + ".nullSafe()";
   }
}
