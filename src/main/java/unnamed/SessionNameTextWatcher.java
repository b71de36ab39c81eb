/*
 * Callback run with a registration field's new text. It stores the trimmed text as the activity's
 * first or last name, then shows the two joined as the toolbar subtitle. It hides that subtitle
 * when the joined text is empty. Each instance is bound to one activity and one field. The two
 * name parts live on the activity between calls, so editing one field keeps the part set by the
 * other.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

import android.widget.TextView;

import com.zoho.showtime.viewer.activity.join.SessionRegistrationActivity;
import com.zoho.showtime.viewer.model.registration.Field;
import com.zoho.showtime.viewer.view.dosis.VmTextView;

import java.util.Objects;

public final class SessionNameTextWatcher extends Lambda implements Function1 {
   public final SessionRegistrationActivity $this_bind;
   public final Field $field;

   public SessionNameTextWatcher(SessionRegistrationActivity activity, Field field) {
      super(1);
      this.$this_bind = activity;
      this.$field = field;
   }

   public final Object invoke(Object value) {
      String newText = (String)value;
      Intrinsics.checkNotNullParameter(newText, "newText");
      SessionRegistrationActivity activity = this.$this_bind;
      int flag;
      TestHostBinding binding = activity.getBinding();
      activity = this.$this_bind;
      Field field = this.$field;
      TextView subtitleView = binding.textView12;
      Objects.requireNonNull(activity);
      String label = field.getLabel();
      // The first-name field fills the leading part of the subtitle, any other field the trailing part
      if (!StringsKt.equals(label, "Name", true) && !StringsKt.equals(field.getLabel(), "First Name", true)) {
         activity.lastName = StringsKt.trim(newText).toString();
      } else {
         // The trailing space separates the two parts once they are joined, and it is trimmed away
         // again if the last name is empty.
         activity.firstName = StringsKt.trim(newText).toString() + " ";
      }

      // Trimming the joined text removes a separator left at either edge; for example, first name
      // "Ann " with last name "" shows "Ann".
      subtitleView.setText(StringsKt.trim(StringsKt.trim(activity.firstName + activity.lastName).toString()).toString());
      VmTextView toolbarSubTitle = binding.textView12;
      Intrinsics.checkNotNullExpressionValue(toolbarSubTitle, "toolbarSubTitle");
      CharSequence text = binding.textView12.getText();
      Intrinsics.checkNotNullExpressionValue(text, "toolbarSubTitle.text");
      // The subtitle is shown only when the trimmed combined name is non-empty.
      if (text.length() > 0) {
         flag = 1;
      } else {
         flag = 0;
      }

      if (flag != 0) {
         ViewVisibilityKt.show(toolbarSubTitle);
      } else {
         ViewVisibilityKt.hide(toolbarSubTitle);
      }

      return Unit.INSTANCE;
   }
}
