/*
 * Fold step that renders modifier elements as text by appending each element's string to the
 * accumulated text, with a comma and space between them.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class ElementFormatter extends Lambda implements Callback2 {
   public static final ElementFormatter INSTANCE = new ElementFormatter();

   public ElementFormatter() {
      super(2);
   }

   public final Object invoke(Object accumulated, Object item) {
      String acc = (String)accumulated;
      Modifier2.Element2 element = (Modifier2.Element2)item;
      Intrinsics.checkNotNullParameter(acc, "acc");
      Intrinsics.checkNotNullParameter(element, "element");
      String result;
      // An empty accumulator means this is the first element, so no separator is added; for
      // example "" then A then B gives "A" and then "A, B".
      if (acc.length() == 0) {
         result = element.toString();
      } else {
         StringBuilder builder = new StringBuilder();
         builder.append(acc);
         builder.append(", ");
         builder.append(element);
         result = builder.toString();
      }

      return result;
   }
}
