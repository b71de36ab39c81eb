/*
 * Function reference that takes an offset and returns the TextRange of the paragraph around it in
 * the bound text.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.text.TextRange;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class ParagraphBoundaryFunction extends FunctionReferenceImpl implements Function1 {
   @Override
   public final Object invoke(Object value) {
      int offset = ((Number) value).intValue();
      CharSequence text = (CharSequence) this.receiver;
      Intrinsics.checkNotNullParameter(text, "<this>");
      // Start and end come from LineNavigator's paragraph finders and are packed into the single
      // long that TextRange wraps.
      long range = TextRanges.pack(LineNavigator.findParagraphStart(text, offset), LineNavigator.findParagraphEnd(text, offset));
      return new TextRange(range);
   }

   public ParagraphBoundaryFunction(Object receiver) {
      // Binds the receiver text; arity 1 is the offset argument.
      super(1, receiver, LineNavigator.class, "getParagraphBoundary", "getParagraphBoundary(Ljava/lang/CharSequence;I)J", 1);
   }
}
