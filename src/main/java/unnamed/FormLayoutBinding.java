/*
 * Abstract data-binding class for a form with email and password fields, each inside a
 * TextInputLayout, submit and cancel buttons, and a subtitle. The constructor stores the views it
 * is given, and setViewModel is left for subclasses to bind a ShareEmailViewModel.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

@SuppressWarnings("unused, UnnecessaryInterfaceModifier")
public abstract class FormLayoutBinding extends ViewDataBinding {
  public static final int NONE = 0;

  public ShareEmailViewModel viewModel;

  public final Button cancelButton;

  public final TextInputEditText emailInput;

  public final TextInputLayout emailLayout;

  public final TextInputEditText passwordInput;

  public final TextInputLayout passwordLayout;

  public final Button submitButton;

  public final TextView subtitleView;

  public abstract void setViewModel(ShareEmailViewModel newViewModel);

  /**
   * Views arrive in a different order from the field declarations, so callers must pass them in
   * this parameter order.
   */
  public FormLayoutBinding(Object _bindingComponent, View root,
      Button submitButton, TextView subtitleView,
      TextInputEditText emailInput, TextInputLayout emailLayout,
      TextInputEditText passwordInput, TextInputLayout passwordLayout,
      Button cancelButton) {
    // The final argument tells ViewDataBinding how many observable local fields this binding
    // tracks.
    super(_bindingComponent, root, 8);
    this.submitButton = submitButton;
    this.subtitleView = subtitleView;
    this.emailInput = emailInput;
    this.emailLayout = emailLayout;
    this.passwordInput = passwordInput;
    this.passwordLayout = passwordLayout;
    this.cancelButton = cancelButton;
  }
}
