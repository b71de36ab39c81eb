/*
 * Edit command that sets a new composing region in a text buffer from a start and an end offset;
 * two commands are equal when both offsets match.
 */
package unnamed;
import androidx.compose.ui.text.input.EditCommand;
import androidx.compose.ui.text.input.EditingBuffer;

public final class SetComposingRegionCommand implements EditCommand {
    public final int start;
    public final int end;

    public SetComposingRegionCommand(int start, int end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public final void applyTo(EditingBuffer buffer) {
        // Any existing composition is committed first, so a collapsed range leaves no composing
        // region at all.
        if (buffer.hasComposingRegion()) {
            buffer.finishComposingText();
        }
        // Both ends are clamped to 0..length and then ordered. With length 5, start 7 and end 2
        // become 5 and 2, giving the region 2 to 5.
        int start = RangeUtils.coerceIn(this.start, 0, buffer.getLength());
        int end = RangeUtils.coerceIn(this.end, 0, buffer.getLength());

        if (start != end) {
            if (start < end) {
                buffer.setComposingRegion(start, end);
            } else {
                buffer.setComposingRegion(end, start);
            }
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SetComposingRegionCommand)) {
            return false;
        }
        int start = this.start;
        SetComposingRegionCommand other = (SetComposingRegionCommand) o;
        if (start != other.start) {
            return false;
        }
        return end == other.end;
    }

    @Override
    public final int hashCode() {
        return start * 31 + end;
    }

    @Override
    public final String toString() {
        return StringBuilderEnd.appendAndClose(StringBuilderStart.of("SetComposingRegionCommand(start=").append(start).append(", end="), end, ')');
    }
}
