/*
 * Edit command that sets the selection of an EditBuffer from two offsets, clamping each into the
 * buffer and ordering them so the smaller comes first.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

public final class SetSelectionCommand implements ResultCallback2 {
    public final int end;
    public final int start;

    public SetSelectionCommand(int i, int i2) {
        this.start = i;
        this.end = i2;
    }

    @Override
    public final void accept(EditBuffer editBuffer) {
        Intrinsics.checkNotNullParameter(editBuffer, "buffer");
        // Offsets outside the buffer are clamped rather than rejected.
        int coerceIn = Ranges.coerceIn(this.start, 0, editBuffer.length());
        int coerceIn2 = Ranges.coerceIn(this.end, 0, editBuffer.length());
        // Reversed offsets are swapped: start 8 and end 3 on a 5-character buffer clamp to 5 and 3
        // and select 3..5. Equal offsets take the else branch and give a collapsed cursor.
        if (coerceIn < coerceIn2) {
            editBuffer.setSelection(coerceIn, coerceIn2);
        } else {
            editBuffer.setSelection(coerceIn2, coerceIn);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SetSelectionCommand)) {
            return false;
        }
        SetSelectionCommand setSelectionCommand = (SetSelectionCommand) obj;
        // equals and hashCode use the raw offsets, so (8, 3) and (5, 3) differ even though they
        // select the same range on a 5-character buffer.
        if (this.start != setSelectionCommand.start) {
            return false;
        }
        if (this.end != setSelectionCommand.end) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return (this.start * 31) + this.end;
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderUtils.newBuilder("SetSelectionCommand(start=");
        sb.append(this.start);
        sb.append(", end=");
        sb.append(this.end);
        sb.append(')');
        return sb.toString();
    }
}
