/*
 * Abstract binding that keeps a label TextView as answerStatus together with a CheckBox. Its
 * inflate builds the concrete CheckboxAnswerBinding from the read-only multi-choice layout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zoho.showtime.viewer.R;

/**
 * Data binding for a label TextView with a CheckBox.
 */
public abstract class TextCheckBoxBinding extends ViewDataBinding {

  public static final int DEFAULT_VALUE = 0;

  public final CheckBox checkbox;
  public final TextView answerStatus;

  public TextCheckBoxBinding(Object bindingConfig, View view, TextView label, CheckBox checkBox) {
    // 0 is the number of observable fields this binding tracks.
    super(bindingConfig, view, 0);
    this.answerStatus = label;
    this.checkbox = checkBox;
  }

  /** Inflates test_multi_choice_item's read-only row (an option on the test result screen). */
  public static TextCheckBoxBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding the view afterwards makes root always the row, not the
    // parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.test_multi_choice_read_only_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // null passes no binding component to the concrete binding.
    return new CheckboxAnswerBinding(null, root);
  }
}
