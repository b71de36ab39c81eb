/*
 * Wraps a locale-specific character BreakIterator to return the range of the user-perceived
 * character after or before a text offset. setText passes the text to the iterator, so it must run
 * before following or preceding. Both lookups clamp the offset into the text, walk to the nearest
 * boundary, then take one more step and return createRange of the two boundaries. They return null
 * for empty text, for offsets outside the text, or when no further boundary exists.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import java.text.BreakIterator;
import java.util.Locale;

public final class CharacterBreakIterator extends TextSegmenter {
   public static CharacterBreakIterator instance;
   public BreakIterator iterator;

   @Override
   public int[] following(int offset) {
      int length = this.getText().length();
      if (length <= 0) {
         return null;
      } else if (offset >= length) {
         return null;
      } else {
         int current = offset;
         // A negative offset starts from 0. The earlier check keeps current below length, so
         // isBoundary always gets an in-range offset.
         if (offset < 0) {
            current = 0;
         }

         while(true) {
            BreakIterator breakIterator;
            int next;
            if (this.iterator != null) {
               // Inside a cluster the walk moves forward to the next boundary, so the result is
               // the following character, not the one containing the offset. For example, with a
               // surrogate pair at 0–1 and x at 2, offset 1 moves to 2 and returns the range 2 to
               // 3.
               if (!this.iterator.isBoundary(current)) {
                  breakIterator = this.iterator;
                  if (breakIterator == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("impl");
                     throw null;
                  }

                  next = breakIterator.following(current);
                  if (next != -1) {
                     current = next;
                     continue;
                  }

                  return null;
               }

               breakIterator = this.iterator;
               if (breakIterator == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("impl");
                  throw null;
               }

               // length is reused here to hold the end boundary. For the text abc with offset 1,
               // following gives 2, so the range is 1 to 2.
               length = breakIterator.following(current);
               if (length == -1) {
                  return null;
               }

               return this.createRange(current, length);
            }

            Intrinsics.throwUninitializedPropertyAccessException("impl");
            throw null;
         }
      }
   }

   @Override
   public int[] preceding(int offset) {
      int length = this.getText().length();
      if (length <= 0) {
         return null;
      } else if (offset <= 0) {
         return null;
      } else {
         // An offset past the end is clamped to length; the end of the text counts as a boundary.
         if (offset > length) {
            offset = length;
         }

         while(true) {
            BreakIterator breakIterator;
            int previous;
            if (this.iterator != null) {
               // Inside a cluster the walk moves back to the previous boundary first. With a
               // surrogate pair at 0–1, offset 1 moves to 0, where preceding returns -1, so the
               // result is null.
               if (!this.iterator.isBoundary(offset)) {
                  breakIterator = this.iterator;
                  if (breakIterator == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("impl");
                     throw null;
                  }

                  previous = breakIterator.preceding(offset);
                  if (previous != -1) {
                     offset = previous;
                     continue;
                  }

                  return null;
               }

               breakIterator = this.iterator;
               if (breakIterator == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("impl");
                  throw null;
               }

               previous = breakIterator.preceding(offset);
               if (previous == -1) {
                  return null;
               }

               // For the text abc with offset 3, preceding gives 2, so the range is 2 to 3.
               return this.createRange(previous, offset);
            }

            Intrinsics.throwUninitializedPropertyAccessException("impl");
            throw null;
         }
      }
   }

   @Override
   public void setText(String text) {
      Intrinsics.checkNotNullParameter(text, "text");
      this.text = text;
      BreakIterator breakIterator;
      if (this.iterator != null) {
         breakIterator = this.iterator;
         if (breakIterator == null) {
            Intrinsics.throwUninitializedPropertyAccessException("impl");
            throw null;
         }

         breakIterator.setText(text);
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("impl");
         throw null;
      }
   }

   /**
    * The iterator is bound to the locale here, but it segments nothing until setText supplies the
    * text.
    */
   public CharacterBreakIterator(Locale locale) {
      BreakIterator characterInstance = BreakIterator.getCharacterInstance(locale);
      Intrinsics.checkNotNullExpressionValue(characterInstance, "getCharacterInstance(locale)");
      this.iterator = characterInstance;
   }
}
