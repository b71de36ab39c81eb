/*
 * Edit command that inserts text into an EditBuffer, replacing the active composition if there is
 * one and otherwise the selection, then places a collapsed cursor relative to the inserted text.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

public final class CommitTextCommand implements ResultCallback2 {
    public final int newCursorPosition;
    public final TextLayoutResult2 text;

    public CommitTextCommand(String str, int i) {
        // Only the string inside this wrapper takes part in editing, equals, hashCode and
        // toString.
        this.text = new TextLayoutResult2(str, null, 6);
        this.newCursorPosition = i;
    }

    @Override
    public final void accept(EditBuffer editBuffer) {
        Intrinsics.checkNotNullParameter(editBuffer, "buffer");
        if (editBuffer.hasComposition()) {
            editBuffer.replace(editBuffer.compositionStart, editBuffer.compositionEnd, this.text.text);
        } else {
            editBuffer.replace(editBuffer.selectionStart, editBuffer.selectionEnd, this.text.text);
        }
        // The cursor only exists while the selection is collapsed
        int cursor = editBuffer.selectionEnd;
        if (editBuffer.selectionStart != cursor) {
            cursor = -1;
        }
        int i2 = this.newCursorPosition;
        // A positive newCursorPosition counts forward from the cursor, otherwise back past the
        // text length. With cursor 5: position 1 gives 5, position 3 gives 7, and position 0 with
        // "abc" gives 2. A non-collapsed selection makes cursor -1, so position 1 gives -1, which
        // coerceIn lifts to 0; results above the buffer length drop to that length.
        int coerceIn = Ranges.coerceIn(i2 > 0 ? cursor + i2 - 1 : cursor + i2 - this.text.text.length(), 0, editBuffer.length());
        editBuffer.setSelection(coerceIn, coerceIn);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CommitTextCommand)) {
            return false;
        }
        CommitTextCommand commitTextCommand = (CommitTextCommand) obj;
        if (!Intrinsics.areEqual(this.text.text, commitTextCommand.text.text)) {
            return false;
        }
        if (this.newCursorPosition != commitTextCommand.newCursorPosition) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return (this.text.text.hashCode() * 31) + this.newCursorPosition;
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderUtils.newBuilder("CommitTextCommand(text='");
        sb.append(this.text.text);
        sb.append("', newCursorPosition=");
        sb.append(this.newCursorPosition);
        sb.append(')');
        return sb.toString();
    }
}
