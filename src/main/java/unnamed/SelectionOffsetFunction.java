/*
 * Builds a command that deletes from the start of the cursor's line up to the selection end, or
 * returns null when there is no layout result or no line start for the current offset.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.text.TextRange;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SelectionOffsetFunction extends Lambda implements Function1 {
      public static final SelectionOffsetFunction INSTANCE = new SelectionOffsetFunction();

      @Override
      public final Object invoke(Object receiver) {
            SelectionBase navigator = (TextLineNavigator) receiver;
            Intrinsics.checkNotNullParameter(navigator, "$this$deleteIfSelectedOr");
            TextLayoutResult layout = navigator.layoutResult;
            DeleteSurroundingTextCommand command = null;
            Number number;
            if (layout != null) {
                  number = navigator.lineStartForOffset(layout, navigator.currentOffset());
            } else {
                  number = null;
            }
            if (number != null) {
                  int intValue = number.intValue();
                  // Example: selection end 15 and line start 10 give a command built with (5, 0),
                  // five characters before and none after.
                  command = new DeleteSurroundingTextCommand(TextRange.getEnd(navigator.selection) - intValue, 0);
            }
            return command;
      }

      public SelectionOffsetFunction() {
            super(1);
      }
}
