/*
 * Edit command that replaces the current composition, or the selection when there is no
 * composition, with the given text. It then marks the inserted text as the new composition and
 * moves the cursor relative to it. Equality, hashing and toString use only the text and the cursor
 * offset.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

public final class SetComposingTextCommand implements ResultCallback2 {
   public final TextLayoutResult2 annotatedText;
   public final int newCursorPosition;

   public SetComposingTextCommand(String text, int newCursorPosition) {
      this.annotatedText = new TextLayoutResult2(text, null, 6);
      this.newCursorPosition = newCursorPosition;
   }

   public void accept(TextEditBuffer buffer) {
      Intrinsics.checkNotNullParameter(buffer, "buffer");
      // When there is an active composition, its range is the one replaced; otherwise the
      // selection range is replaced.
      if (buffer.hasComposition()) {
         int start = buffer.compositionStart;
         buffer.replace(start, buffer.compositionEnd, this.annotatedText.text);
         // Empty text sets no new composition region.
         if (this.annotatedText.text.length() > 0) {
            buffer.setComposition(start, this.annotatedText.text.length() + start);
         }
      } else {
         int start = buffer.selectionStart;
         buffer.replace(start, buffer.selectionEnd, this.annotatedText.text);
         if (this.annotatedText.text.length() > 0) {
            buffer.setComposition(start, this.annotatedText.text.length() + start);
         }
      }

      // -1 when the selection is not collapsed
      int cursor = buffer.selectionEnd;
      if (buffer.selectionStart != cursor) {
         cursor = -1;
      }

      int newCursor;
      // A positive offset counts from the base position: with base 5, an offset of 1 gives 5. A
      // zero or negative offset also subtracts the text length: with base 5 and text "abc", an
      // offset of 0 gives 5 - 3 = 2. When the base is -1 and the offset is 1, the result is -1,
      // which is then clamped to 0.
      if (this.newCursorPosition > 0) {
         newCursor = cursor + this.newCursorPosition - 1;
      } else {
         newCursor = cursor + this.newCursorPosition - this.annotatedText.text.length();
      }

      // The cursor is clamped to the range 0 to buffer length, so large or negative offsets stop
      // at the buffer ends.
      newCursor = NumberRanges.coerceIn(newCursor, 0, buffer.length());
      buffer.setCursor(newCursor, newCursor);
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SetComposingTextCommand)) {
         return false;
      } else {
         SetComposingTextCommand command = (SetComposingTextCommand)other;
         if (!Intrinsics.areEqual(this.annotatedText.text, command.annotatedText.text)) {
            return false;
         } else {
            return this.newCursorPosition == command.newCursorPosition;
         }
      }
   }

   public int hashCode() {
      return this.annotatedText.text.hashCode() * 31 + this.newCursorPosition;
   }

   public String toString() {
      StringBuilder builder = StringBuilderFactory.create("SetComposingTextCommand(text='");
      builder.append(this.annotatedText.text);
      builder.append("', newCursorPosition=");
      return StringBuilderUtils.appendIntAndChar(builder, this.newCursorPosition, ')');
   }
}
