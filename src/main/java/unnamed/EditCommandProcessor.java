/*
 * Keeps a text field value in step with an editing buffer. applyEditCommands feeds each command to
 * the buffer in list order, then rebuilds the value from the buffer's text, selection and
 * composition and stores it in state. Both the value and the buffer start from empty text and
 * TextRange.c. If any command throws, state stays unchanged, while the buffer keeps whatever edits
 * ran before the failure.
 */
package unnamed;
import androidx.compose.ui.text.TextRange;
import androidx.compose.ui.text.input.EditingBuffer;
import androidx.compose.ui.text.input.TextFieldValue;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class EditCommandProcessor {
    public TextFieldValue state;
    public EditingBuffer editBuffer;

    public EditCommandProcessor() {
        TextLayoutResult2 emptyTextAnnotatedString = TextDefaults.EMPTY;
        TextRange.Companion companion = TextRange.b;
        long emptySelection = TextRange.c;
        state = new TextFieldValue(emptyTextAnnotatedString, emptySelection, null);
        editBuffer = new EditingBuffer(emptyTextAnnotatedString, state.b_3);
    }

    public final TextFieldValue applyEditCommands(List<? extends ResultCallback2> editCommands) {
        Intrinsics.checkNotNullParameter(editCommands, "editCommands");
        // Holds the last command fetched, so the error path can pass the failing one to
        // EditCommandDescriber. It stays null if get(0) itself throws.
        ResultCallback2 command = null;
        try {
            for (int i = 0, size = editCommands.size(); i < size; i++) {
                command = editCommands.get(i);
                command.accept(editBuffer);
            }
        } catch (Exception exception) {
            // The message records the buffer's length, composition and selection at the moment of
            // failure and then lists the commands one per line. The original exception is kept as
            // the cause.
            StringBuilder builder = new StringBuilder();
            builder.append(StringBuilderFactory.create("Error while applying EditCommand batch to buffer (length=")
                    .append(editBuffer.e())
                    .append(", composition=").append(editBuffer.d())
                    .append(", selection=").append((Object) TextRange.j(TextRanges.of(editBuffer.b, editBuffer.c)))
                    .append("):").toString());
            builder.append('\n');
            CollectionUtils.joinTo(editCommands, builder, "\n", new EditCommandDescriber(command, this), 60);

            String message = builder.toString();
            Intrinsics.checkNotNullExpressionValue(message, "StringBuilder().apply(builderAction).toString()");
            throw new RuntimeException(message, exception);
        }

        String text = editBuffer.toString();
        TextLayoutResult2 textAnnotatedString = new TextLayoutResult2(text, null, 6);
        long selection = TextRanges.of(editBuffer.b, editBuffer.c);
        TextRange composition = editBuffer.d();
        state = new TextFieldValue(textAnnotatedString, selection, composition);

        return state;
    }
}
