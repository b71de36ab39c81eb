/*
 * Command holding two non-negative lengths that it applies to a buffer as two ranged calls. The
 * first range starts at buffer.c, runs lengthAfterCursor forward and is capped at buffer.e(). The
 * second range ends at buffer.b, runs lengthBeforeCursor back and is floored at 0. Instances are
 * value objects, equal when both lengths match.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

public final class DeleteSurroundingTextCommand implements he1 {

    public final int lengthBeforeCursor;

    public final int lengthAfterCursor;

    public DeleteSurroundingTextCommand(int lengthBeforeCursor, int lengthAfterCursor) {
        this.lengthBeforeCursor = lengthBeforeCursor;
        this.lengthAfterCursor = lengthAfterCursor;
        // The fields are assigned before this check, and a negative length throws. For example,
        // (2, -1) throws IllegalArgumentException naming both values.
        if (!(lengthBeforeCursor >= 0 && lengthAfterCursor >= 0)) {
            throw new IllegalArgumentException(("Expected lengthBeforeCursor and lengthAfterCursor to " + "be non-negative, were " + lengthBeforeCursor + " and " + lengthAfterCursor + " respectively.").toString());
        }
    }

    @Override
    public final void a(ke1 buffer) {
        Intrinsics.checkNotNullParameter(buffer, "buffer");
        int start = buffer.c;
        // The end is capped at buffer.e(). With c = 5, lengthAfterCursor = 10 and e() = 8, the
        // range is 5 to 8.
        buffer.b(start, Math.min(buffer.e(), this.lengthAfterCursor + start));
        int end = buffer.b;
        // buffer.b is read only after the first call, so this range uses its value at that point.
        // With b = 3 and lengthBeforeCursor = 7, the start clamps to 0.
        buffer.b(Math.max(0, end - this.lengthBeforeCursor), end);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeleteSurroundingTextCommand)) {
            return false;
        }
        DeleteSurroundingTextCommand deleteSurroundingTextCommand = (DeleteSurroundingTextCommand) obj;
        return this.lengthBeforeCursor == deleteSurroundingTextCommand.lengthBeforeCursor && this.lengthAfterCursor == deleteSurroundingTextCommand.lengthAfterCursor;
    }

    @Override
    public final int hashCode() {
        return (this.lengthBeforeCursor * 31) + this.lengthAfterCursor;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("DeleteSurroundingTextCommand(lengthBeforeCursor=");
        sb.append(this.lengthBeforeCursor);
        sb.append(", lengthAfterCursor=");
        sb.append(this.lengthAfterCursor);
        sb.append(')');
        return sb.toString();
    }
}
