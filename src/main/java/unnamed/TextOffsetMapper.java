/*
 * Computes text ranges for stepping through a semantics node's text, each spanning as many
 * laid-out lines as the node's on-screen height covers. Both range methods read the node's bounds
 * in the root and find the line at the current offset. They then step by that height in layout
 * coordinates and turn the line reached into a boundary with getLineEnd. node and layoutResult
 * must be set first, or the access throws UninitializedPropertyAccessException.
 */
package unnamed;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.text.style.ResolvedTextDirection;
import kotlin.jvm.internal.Intrinsics;

import android.graphics.Rect;

public final class TextOffsetMapper extends TextSegmentIteratorBase {
    public static TextOffsetMapper instance;

    public TextLayoutResult layoutResult;

    public SemanticsNode node;

    public TextOffsetMapper() {
        new Rect();
    }

    @Override
    public final int[] getNextWordRange(int offset) {
        // Empty text, or an offset at or past the end, leaves nothing ahead, so null is returned.
        if (getText().length() <= 0) {
            return null;
        }
        if (offset >= getText().length()) {
            return null;
        }
        int height;
        try {
            SemanticsNode sn = this.node;
            if (sn == null) {
                Intrinsics.throwUninitializedPropertyAccessException("node");
                throw null;
            }
            Rect2 bounds = sn.getBoundsInRoot();
            // The node's bounds height, rounded to whole pixels, is the step size; an
            // IllegalStateException while reading the bounds yields null.
            height = MathUtils.roundToInt(bounds.bottom - bounds.top);
        } catch (IllegalStateException exc) {
            return null;
        }
        if (offset <= 0) {
            offset = 0;
        }
        TextLayoutResult layoutResult = this.layoutResult;
        if (layoutResult == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
            throw null;
        }
        int line = layoutResult.getLineForOffset(offset);
        TextLayoutResult layoutResult2 = this.layoutResult;
        if (layoutResult2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
            throw null;
        }
        float lineTop = layoutResult2.getLineTop(line) + height;
        TextLayoutResult layoutResult3 = this.layoutResult;
        if (layoutResult3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
            throw null;
        }
        if (lineTop < layoutResult3.getLineTop(layoutResult3.multiParagraph.lineCount - 1)) {
            TextLayoutResult layoutResult4 = this.layoutResult;
            if (layoutResult4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
                throw null;
            }
            line = layoutResult4.getLineForVerticalPosition(lineTop);
        } else {
            TextLayoutResult layoutResult5 = this.layoutResult;
            if (layoutResult5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
                throw null;
            }
            line = layoutResult5.multiParagraph.lineCount;
        }
        // getLineEnd gives the line's last character index, so +1 is the position just after it.
        return getRange(offset, getLineEnd(line - 1, ResolvedTextDirection.Ltr) + 1);
    }

    @Override
    public final int[] getPreviousWordRange(int offset) {
        if (getText().length() <= 0) {
            return null;
        }
        if (offset <= 0) {
            return null;
        }
        int height;
        try {
            SemanticsNode sn = this.node;
            if (sn == null) {
                Intrinsics.throwUninitializedPropertyAccessException("node");
                throw null;
            }
            Rect2 bounds = sn.getBoundsInRoot();
            height = MathUtils.roundToInt(bounds.bottom - bounds.top);
        } catch (IllegalStateException exc) {
            return null;
        }
        int length = getText().length();
        // An offset past the end is clamped to the text length so getLineForOffset stays in range.
        if (length <= offset) {
            offset = length;
        }
        TextLayoutResult layoutResult = this.layoutResult;
        if (layoutResult == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
            throw null;
        }
        int line = layoutResult.getLineForOffset(offset);
        TextLayoutResult layoutResult2 = this.layoutResult;
        if (layoutResult2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
            throw null;
        }
        float lineTop = layoutResult2.getLineTop(line) - height;
        int targetLine;
        if (lineTop > 0.0f) {
            TextLayoutResult layoutResult3 = this.layoutResult;
            if (layoutResult3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
                throw null;
            }
            targetLine = layoutResult3.getLineForVerticalPosition(lineTop);
        } else {
            targetLine = 0;
        }
        // At the very end of the text the start moves one line down, provided the target line is
        // above the current one.
        return getRange(getLineEnd(offset == getText().length() && targetLine < line ? targetLine + 1 : targetLine, ResolvedTextDirection.Rtl), offset);
    }

    public final int getLineEnd(int line, ResolvedTextDirection direction) {
        TextLayoutResult layoutResult = this.layoutResult;
        if (layoutResult == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
            throw null;
        }
        int lineStart = layoutResult.getLineStart(line);
        TextLayoutResult layoutResult2 = this.layoutResult;
        if (layoutResult2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
            throw null;
        }
        int lineEdge;
        // Returns the line's start when its paragraph direction differs from the requested one,
        // and otherwise the line end minus 1, the last character's index. With Rtl requested on
        // left-to-right text this yields the line start, which getPreviousWordRange uses as its
        // range start.
        if (direction != layoutResult2.getParagraphDirection(lineStart)) {
            TextLayoutResult layoutResult3 = this.layoutResult;
            if (layoutResult3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
                throw null;
            }
            lineEdge = layoutResult3.getLineStart(line);
        } else {
            TextLayoutResult layoutResult3 = this.layoutResult;
            if (layoutResult3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
                throw null;
            }
            lineEdge = layoutResult3.getLineEnd(line, false) - 1;
        }
        return lineEdge;
    }
}
