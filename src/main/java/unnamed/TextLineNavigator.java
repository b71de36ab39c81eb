/*
 * Moves the cursor of a text editor one line up or down using the current text layout, and builds
 * the edit commands for a change. Moving takes the cursor's on-screen position, shifts it
 * vertically, and maps the offset found there back to the original text. When something is
 * selected, the change becomes a delete of the selection instead of the requested edit.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.text.input.EditCommand;
import androidx.constraintlayout.core.motion.utils.FloatRect;

import java.util.List;

public final class TextLineNavigator extends SelectionEditor<TextLineNavigator> {

    public final EditorValue currentValue;

    public final TextLayoutProxy textLayout;

    public TextLineNavigator(final EditorValue currentValue, final OffsetMapper offsetMapping, final TextLayoutProxy textLayout, final SelectionState state) {
        // Reads text and selection from currentValue and layout from textLayout before the null
        // checks run. A null currentValue therefore fails here with a NullPointerException rather
        // than at checkNotNull.
        super(currentValue.text, currentValue.selection, textLayout != null ? textLayout.value : null, offsetMapping, state);
        Intrinsics.checkNotNull(currentValue, "currentValue");
        Intrinsics.checkNotNull(offsetMapping, "offsetMapping");
        Intrinsics.checkNotNull(state, "state");
        this.currentValue = currentValue;
        this.textLayout = textLayout;
    }

    /**
     * A collapsed selection runs the mutation and returns its single command, or null when the
     * mutation produces none. Otherwise the selected text is replaced by an empty string and the
     * cursor placed at the selection start. For example, a selection from 3 to 7 becomes an empty
     * commit and the cursor at 3.
     */
    public final List<EditCommand> buildHandles(final Function1<? super TextLineNavigator, ? extends EditCommand> mutation) {
        List list;
        if (TextRanges.isCollapsed(selection)) {
            EditCommand command = mutation.invoke(this);
            list = command != null ? Lists.single(command) : null;
        } else {
            list = Lists.of(new EditCommand[]{new CommitTextCommand("", 0), new SetSelectionCommand(TextRanges.getStart(selection), TextRanges.getStart(selection))});
        }
        return list;
    }

    /**
     * The step height is the height of the inner box as measured in the decoration's coordinates.
     * It is zero when either coordinate set is missing, in which case the cursor lands at its own
     * position again.
     */
    public final int cursorOffsetAtLine(TextLayoutProxy layout, int lines) {
        NodeCoordinates inner = layout.innerCoordinates;
        FloatRect bounds;
        if (inner != null) {
            NodeCoordinates decoration = layout.decorationCoordinates;
            bounds = null;
            if (decoration != null) {
                bounds = decoration.localBoundsOf(inner, true);
            }
            if (bounds == null) {
                bounds = FloatRect.ZERO;
            }
        } else {
            bounds = FloatRect.ZERO;
        }
        // The layout works on transformed text, so the selection end is mapped into it before
        // asking for the cursor rectangle.
        int cursorOffset = offsetMapping.toTransformed(TextRanges.getEnd(currentValue.selection));
        FloatRect cursorRect = layout.value.getCursorRect(cursorOffset);
        float x = cursorRect.left;
        float top = cursorRect.top;
        float y = Size.getHeight(Geometry.sizeOf(bounds.right - bounds.left, bounds.bottom - bounds.top)) * lines + top;
        // The offset found at the new point is mapped back to the original text.
        return offsetMapping.toOriginal(layout.value.getOffsetForPosition(OffsetFactory.pack(x, y)));
    }

    public final TextLineNavigator moveCursorDown() {
        // Empty text or a missing layout leaves the cursor where it is. The navigator is still
        // returned so calls can chain.
        if (annotatedText.text.length() > 0) {
            TextLayoutProxy layout = this.textLayout;
            if (layout != null) {
                setCursorOffset(cursorOffsetAtLine(layout, 1));
            }
        }
        return this;
    }

    public final TextLineNavigator moveCursorUp() {
        // Same steps as moving down, but one step up.
        if (annotatedText.text.length() > 0) {
            TextLayoutProxy layout = this.textLayout;
            if (layout != null) {
                setCursorOffset(cursorOffsetAtLine(layout, -1));
            }
        }
        return this;
    }
}
