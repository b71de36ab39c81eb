package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Data binding for a label TextView with a CheckBox.
 */
public abstract class TextCheckBoxBinding extends ViewDataBinding {

  public static final int DEFAULT_VALUE = 0;

  public final CheckBox checkBox;
  public final TextView textView;

  public TextCheckBoxBinding(Object bindingConfig, View view, TextView label, CheckBox checkBox) {
    // Passes 0 as the count of observable local fields, so nothing is tracked for changes.
    super(bindingConfig, view, 0);
    this.textView = label;
    this.checkBox = checkBox;
  }
}
