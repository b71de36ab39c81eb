/*
 * Wraps one registration Field for display. It pairs the field with a click callback, its position
 * as text, and a label in which bracketed placeholders are replaced by blanks.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import com.zoho.showtime.viewer.model.registration.Field;

import java.util.regex.Pattern;

public final class FieldItem {
  public final Field field;
  public final Function1<Field, Unit> onQuestionClick;
  public final String index;
  public final String displayLabel;

  public FieldItem(int index, Field field,
      Function1<? super Field, Unit> onQuestionClickCallback) {
    Intrinsics.checkNotNullParameter(field, "field");
    Intrinsics.checkNotNullParameter(onQuestionClickCallback, "onQuestionClickCallback");
    this.field = field;
    // The cast drops the wildcard from the callback's type. The callback is still only ever called
    // with a Field.
    this.onQuestionClick = (Function1<Field, Unit>) onQuestionClickCallback;
    // The index is stored as its decimal string, so 3 becomes "3".
    this.index = String.valueOf(index);
    String label = field.getLabel();
    // Every bracketed placeholder in the label becomes a blank.
    this.displayLabel = label != null ? Pattern.compile("\\[(.*?)\\]").matcher(label).replaceAll("_____") : null;
  }
}
