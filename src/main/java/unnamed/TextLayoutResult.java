/*
 * Holds the finished layout of a text and answers position queries on it. Each query picks the
 * paragraph of multiParagraph that holds an offset or a y position and asks that paragraph with a
 * paragraph-local value. It then shifts the answer back by the paragraph's startIndex, startOffset
 * or top. Both baselines are computed once in the constructor. equals, hashCode and toString cover
 * all six fields.
 */
package unnamed;
import kotlin.collections.CollectionsKt;
import androidx.compose.ui.text.MultiParagraph;
import androidx.compose.ui.text.ParagraphInfo;
import androidx.compose.ui.text.TextLayoutInput;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class TextLayoutResult {
    public final TextLayoutInput layoutInput;
    public final MultiParagraph multiParagraph;
    /**
     * Packed long; equals, hashCode and toString go through TimeValue helpers instead of treating
     * it as a plain number.
     */
    public final long size;
    /**
     * 0 with no paragraphs; otherwise the first paragraph's first baseline, with no top added.
     */
    public final float firstBaseline;
    public final float lastBaseline;
    /**
     * Same list object as multiParagraph.placeholderRects, assigned by reference.
     */
    public final ArrayList placeholderRects;

    public TextLayoutResult(TextLayoutInput layoutInput, MultiParagraph multiParagraph, long size) {
        this.layoutInput = layoutInput;
        this.multiParagraph = multiParagraph;
        this.size = size;
        this.firstBaseline = multiParagraph.paragraphs.isEmpty() ? 0f : ((ParagraphInfo) multiParagraph.paragraphs.get(0)).paragraph.getFirstBaseline();
        float lastBaseline = 0f;
        if (!multiParagraph.paragraphs.isEmpty()) {
            ParagraphInfo lastParagraph = (ParagraphInfo) CollectionsKt.last(multiParagraph.paragraphs);
            // This is the last paragraph's own last baseline plus its top offset, for example top 40
            // and baseline 20 give 60. It is 0 when there are no paragraphs.
            lastBaseline = lastParagraph.paragraph.getLastBaseline() + lastParagraph.top;
        }
        this.lastBaseline = lastBaseline;
        this.placeholderRects = multiParagraph.placeholderRects;
    }

    public final ResolvedDirection getCursorRect(int offset) {
        MultiParagraph multiParagraph = this.multiParagraph;
        multiParagraph.checkCursorIndex(offset);
        int length = multiParagraph.layoutInput.text.length();
        // An offset equal to the text length is sent straight to the last paragraph; for example,
        // with length 10, offset 10 picks the final paragraph. Any other offset goes through
        // findParagraphIndex. The rect comes back as the paragraph gives it, with no toLayoutRect
        // conversion.
        int paragraphIndex = offset == length ? ListFactory.lastIndex(multiParagraph.paragraphs) : ParagraphLookup.findParagraphIndex(multiParagraph.paragraphs, offset);
        ParagraphInfo paragraphInfo = (ParagraphInfo) multiParagraph.paragraphs.get(paragraphIndex);
        return paragraphInfo.paragraph.getCursorRect(paragraphInfo.toLocalIndex(offset));
    }

    public final Rect2 getBoundingPath(int offset) {
        MultiParagraph multiParagraph = this.multiParagraph;
        // Unlike the cursor queries, offset must be strictly below the text length; with 5
        // characters, 0 to 4 pass and 5 throws IllegalArgumentException.
        if (!(offset >= 0 && offset < multiParagraph.layoutInput.text.text.length())) {
            throw new IllegalArgumentException(("offset(" + offset + ") is out of bounds [0, " + multiParagraph.layoutInput.text.length() + ')').toString());
        }
        int paragraphIndex = ParagraphLookup.findParagraphIndex(multiParagraph.paragraphs, offset);
        ParagraphInfo paragraphInfo = (ParagraphInfo) multiParagraph.paragraphs.get(paragraphIndex);
        // The paragraph's path is passed through paragraphInfo.toLayoutRect before returning,
        // unlike getCursorRect and getBoundingBox.
        return paragraphInfo.toLayoutRect(paragraphInfo.paragraph.getBoundingPath(paragraphInfo.toLocalIndex(offset)));
    }

    public final Rect2 getCursorPath(int offset) {
        MultiParagraph multiParagraph = this.multiParagraph;
        multiParagraph.checkCursorIndex(offset);
        int length = multiParagraph.layoutInput.text.length();
        int paragraphIndex = offset == length ? ListFactory.lastIndex(multiParagraph.paragraphs) : ParagraphLookup.findParagraphIndex(multiParagraph.paragraphs, offset);
        ParagraphInfo paragraphInfo = (ParagraphInfo) multiParagraph.paragraphs.get(paragraphIndex);
        // Same paragraph choice as getCursorRect, but the path is converted with toLayoutRect.
        return paragraphInfo.toLayoutRect(paragraphInfo.paragraph.getCursorPath(paragraphInfo.toLocalIndex(offset)));
    }

    public final float getHorizontalPosition(int offset) {
        MultiParagraph multiParagraph = this.multiParagraph;
        multiParagraph.checkOffset(offset);
        // These offset-checked queries use findParagraphIndexInRange, and the paragraph receives
        // offset minus startOffset.
        int paragraphIndex = ParagraphLookup.findParagraphIndexInRange(multiParagraph.paragraphs, offset);
        ParagraphInfo paragraphInfo = (ParagraphInfo) multiParagraph.paragraphs.get(paragraphIndex);
        return paragraphInfo.paragraph.getHorizontalPosition(offset - paragraphInfo.startOffset);
    }

    public final int getLineEndOffset(int offset, boolean upstream) {
        MultiParagraph multiParagraph = this.multiParagraph;
        multiParagraph.checkOffset(offset);
        int paragraphIndex = ParagraphLookup.findParagraphIndexInRange(multiParagraph.paragraphs, offset);
        ParagraphInfo paragraphInfo = (ParagraphInfo) multiParagraph.paragraphs.get(paragraphIndex);
        // The local offset subtracts startOffset but the result adds startIndex; with both 20,
        // offset 25 asks for local 5 and returns the local end plus 20.
        return paragraphInfo.paragraph.getLineEndOffset(offset - paragraphInfo.startOffset, upstream) + paragraphInfo.startIndex;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TextLayoutResult)) {
            return false;
        }
        TextLayoutResult textLayoutResult = (TextLayoutResult) other;
        return Intrinsics.areEqual(this.layoutInput, textLayoutResult.layoutInput) && Intrinsics.areEqual(this.multiParagraph, textLayoutResult.multiParagraph) && TimeValue.areEqual(this.size, textLayoutResult.size) && (this.firstBaseline == textLayoutResult.firstBaseline) && (this.lastBaseline == textLayoutResult.lastBaseline) && Intrinsics.areEqual(this.placeholderRects, textLayoutResult.placeholderRects);
    }

    public final int getLineStart(int offset) {
        MultiParagraph multiParagraph = this.multiParagraph;
        // Offsets out of range are clamped instead of rejected, and no check call is made: offset
        // at or past the length uses the last paragraph, and a negative offset uses the first.
        int paragraphIndex = offset >= multiParagraph.layoutInput.text.length() ? ListFactory.lastIndex(multiParagraph.paragraphs) : offset < 0 ? 0 : ParagraphLookup.findParagraphIndex(multiParagraph.paragraphs, offset);
        ParagraphInfo paragraphInfo = (ParagraphInfo) multiParagraph.paragraphs.get(paragraphIndex);
        // The local line start is shifted back by the paragraph's startOffset.
        return paragraphInfo.paragraph.getLineStart(paragraphInfo.toLocalIndex(offset)) + paragraphInfo.startOffset;
    }

    public final int getLineForVerticalPosition(float vertical) {
        MultiParagraph multiParagraph = this.multiParagraph;
        // y at or below 0 picks the first paragraph, y at or past the total height picks the last,
        // and anything between is searched with findParagraphIndexForY.
        int paragraphIndex = vertical <= 0.0f ? 0 : vertical >= multiParagraph.height ? ListFactory.lastIndex(multiParagraph.paragraphs) : ParagraphLookup.findParagraphIndexForY(multiParagraph.paragraphs, vertical);
        ParagraphInfo paragraphInfo = (ParagraphInfo) multiParagraph.paragraphs.get(paragraphIndex);
        // An empty paragraph, where endIndex equals startIndex, gives startIndex minus 1 floored
        // at 0 without querying it; starting at 3 gives 2, and starting at 0 gives 0. Otherwise y
        // is made local by subtracting top, and startOffset is added to the answer.
        return (paragraphInfo.endIndex - paragraphInfo.startIndex == 0) ? Math.max(0, paragraphInfo.startIndex - 1) : paragraphInfo.paragraph.getLineForVerticalPosition(vertical - paragraphInfo.top) + paragraphInfo.startOffset;
    }

    public final float getLineRight(int offset) {
        MultiParagraph multiParagraph = this.multiParagraph;
        multiParagraph.checkOffset(offset);
        // Like getLineLeft and getHorizontalPosition, the paragraph's value is returned with no
        // paragraph shift.
        int paragraphIndex = ParagraphLookup.findParagraphIndexInRange(multiParagraph.paragraphs, offset);
        ParagraphInfo paragraphInfo = (ParagraphInfo) multiParagraph.paragraphs.get(paragraphIndex);
        return paragraphInfo.paragraph.getLineRight(offset - paragraphInfo.startOffset);
    }

    public final float getLineLeft(int offset) {
        MultiParagraph multiParagraph = this.multiParagraph;
        multiParagraph.checkOffset(offset);
        int paragraphIndex = ParagraphLookup.findParagraphIndexInRange(multiParagraph.paragraphs, offset);
        ParagraphInfo paragraphInfo = (ParagraphInfo) multiParagraph.paragraphs.get(paragraphIndex);
        return paragraphInfo.paragraph.getLineLeft(offset - paragraphInfo.startOffset);
    }

    @Override
    public final int hashCode() {
        // Folds the fields with multiplier 31 in the order equals checks them: layoutInput,
        // multiParagraph, size, then both baselines through FloatHasher, with placeholderRects
        // added last.
        return this.placeholderRects.hashCode() + FloatHasher.combine(this.lastBaseline, FloatHasher.combine(this.firstBaseline, (TimeValue.hashOf(this.size) + ((this.multiParagraph.hashCode() + (this.layoutInput.hashCode() * 31)) * 31)) * 31, 31), 31);
    }

    public final int getLineEnd(int offset) {
        MultiParagraph multiParagraph = this.multiParagraph;
        multiParagraph.checkOffset(offset);
        int paragraphIndex = ParagraphLookup.findParagraphIndexInRange(multiParagraph.paragraphs, offset);
        ParagraphInfo paragraphInfo = (ParagraphInfo) multiParagraph.paragraphs.get(paragraphIndex);
        // The paragraph's line end is shifted by startIndex, as in getLineEndOffset.
        return paragraphInfo.paragraph.getLineEnd(offset - paragraphInfo.startOffset) + paragraphInfo.startIndex;
    }

    public final float getLineTop(int offset) {
        MultiParagraph multiParagraph = this.multiParagraph;
        multiParagraph.checkOffset(offset);
        int paragraphIndex = ParagraphLookup.findParagraphIndexInRange(multiParagraph.paragraphs, offset);
        ParagraphInfo paragraphInfo = (ParagraphInfo) multiParagraph.paragraphs.get(paragraphIndex);
        // Adds the paragraph's top to the paragraph's own line top.
        return paragraphInfo.paragraph.getLineTop(offset - paragraphInfo.startOffset) + paragraphInfo.top;
    }

    public final int getOffsetForPosition(long position) {
        MultiParagraph multiParagraph = this.multiParagraph;
        // Same paragraph choice as getLineForVerticalPosition, applied to the y half of the packed
        // position.
        int paragraphIndex = PackedOffset.getY(position) <= 0.0f ? 0 : PackedOffset.getY(position) >= multiParagraph.height ? ListFactory.lastIndex(multiParagraph.paragraphs) : ParagraphLookup.findParagraphIndexForY(multiParagraph.paragraphs, PackedOffset.getY(position));
        ParagraphInfo paragraphInfo = (ParagraphInfo) multiParagraph.paragraphs.get(paragraphIndex);
        // x is kept and y loses the paragraph's top; y 130 in a paragraph with top 100 asks at y
        // 30, and the local offset gets startIndex added. Empty paragraphs give startIndex minus 1
        // floored at 0.
        return (paragraphInfo.endIndex - paragraphInfo.startIndex == 0) ? Math.max(0, paragraphInfo.startIndex - 1) : paragraphInfo.paragraph.getOffsetForPosition(PackingUtils.packFloats(PackedOffset.getX(position), PackedOffset.getY(position) - paragraphInfo.top)) + paragraphInfo.startIndex;
    }

    public final ResolvedDirection getBoundingBox(int offset) {
        MultiParagraph multiParagraph = this.multiParagraph;
        multiParagraph.checkCursorIndex(offset);
        int length = multiParagraph.layoutInput.text.length();
        int paragraphIndex = offset == length ? ListFactory.lastIndex(multiParagraph.paragraphs) : ParagraphLookup.findParagraphIndex(multiParagraph.paragraphs, offset);
        ParagraphInfo paragraphInfo = (ParagraphInfo) multiParagraph.paragraphs.get(paragraphIndex);
        // Returned without toLayoutRect, like getCursorRect.
        return paragraphInfo.paragraph.getBoundingBox(paragraphInfo.toLocalIndex(offset));
    }

    public final long getWordBoundary(int offset) {
        MultiParagraph multiParagraph = this.multiParagraph;
        multiParagraph.checkCursorIndex(offset);
        int length = multiParagraph.layoutInput.text.length();
        int paragraphIndex = offset == length ? ListFactory.lastIndex(multiParagraph.paragraphs) : ParagraphLookup.findParagraphIndex(multiParagraph.paragraphs, offset);
        ParagraphInfo paragraphInfo = (ParagraphInfo) multiParagraph.paragraphs.get(paragraphIndex);
        long wordBoundary = paragraphInfo.paragraph.getWordBoundary(paragraphInfo.toLocalIndex(offset));
        PackedRange.Companion companion = PackedRange.companion;
        // The high 32 bits give the start and PackedRange.unpackEnd gives the end; both are
        // shifted by startIndex and repacked, so local (2, 7) in a paragraph starting at 40 gives
        // (42, 47).
        return PackingUtils.packInts((int) (wordBoundary >> 32) + paragraphInfo.startIndex, PackedRange.unpackEnd(wordBoundary) + paragraphInfo.startIndex);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("TextLayoutResult(layoutInput=");
        sb.append(this.layoutInput);
        sb.append(", multiParagraph=");
        sb.append(this.multiParagraph);
        sb.append(", size=");
        sb.append((Object) TimeValue.toDisplayString(this.size));
        sb.append(", firstBaseline=");
        sb.append(this.firstBaseline);
        sb.append(", lastBaseline=");
        sb.append(this.lastBaseline);
        sb.append(", placeholderRects=");
        sb.append(this.placeholderRects);
        sb.append(')');
        return sb.toString();
    }
}
