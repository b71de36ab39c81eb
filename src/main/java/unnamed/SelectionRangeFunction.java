/*
 * Shared one-argument function that maps a TextLineNavigator to a DeleteSurroundingTextCommand, or
 * to null when no command can be made.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.text.TextRange;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SelectionRangeFunction extends Lambda implements Function1 {
    public static final SelectionRangeFunction INSTANCE = new SelectionRangeFunction();

    public SelectionRangeFunction() {
        super(1);
    }

    // Deletes from the selection end up to the end of the current line, if the line end is known.
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Number lineEnd;
        TextLineNavigator textLineNavigator2 = (TextLineNavigator) obj;
        Intrinsics.checkNotNullParameter(textLineNavigator2, "$this$deleteIfSelectedOr");
        // Without a layout result no line end can be found, so the function returns null.
        if (textLineNavigator2.layoutResult != null) {
            lineEnd = textLineNavigator2.lineEndOffset(textLineNavigator2.layoutResult, textLineNavigator2.endOffset());
        } else {
            lineEnd = null;
        }
        DeleteSurroundingTextCommand deleteSurroundingTextCommand = null;
        if (lineEnd != null) {
            // The second argument is lineEnd minus TextRange.d of the selection: for example, 20
            // and 12 give (0, 8).
            deleteSurroundingTextCommand = new DeleteSurroundingTextCommand(0, lineEnd.intValue() - TextRange.d(textLineNavigator2.selection));
        }
        return deleteSurroundingTextCommand;
    }
}
