/*
 * End-icon delegate for a Material text field that toggles password masking. It keeps the attached
 * EditText in f and masks text with PasswordTransformationMethod. Its overrides give the base
 * class the icon, the content description and the click listener.
 */
package unnamed;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import com.zoho.showtime.viewer.R;

public final class PasswordToggleEndIconDelegate extends ng1 {
  public final e44 g;
  public EditText f;
  public int e;

  public PasswordToggleEndIconDelegate(com.google.android.material.textfield.a actionHost, int iconId) {
    super(actionHost);
    // Default eye icon, replaced below when the constructor gets a non-zero iconId.
    this.e = R.drawable.design_password_eye;
    // The click listener is created once with this delegate and is returned by f() each time.
    this.g = new e44(this, 0); // Pass 'this' (the delegate)
    if (iconId != 0) {
      this.e = iconId;
    }
  }

  // True while the text is not masked by a password transformation.
  @Override
  public final boolean l() {
    EditText et = this.f;
    return !(et != null && (et.getTransformationMethod() instanceof PasswordTransformationMethod));
  }

  @Override
  public final void m(EditText editText) {
    // The field is stored first, so q() runs with it already attached.
    this.f = editText;
    q();
  }

  // Masks the text when the input type is one of the password variations.
  @Override
  public final void r() {
    EditText et = this.f;
    // The whole input type is compared by equality, so a value such as 129 (text class 1 plus 128)
    // matches none of these four values and is not masked.
    if (et != null && (et.getInputType() == 16 || et.getInputType() == 128 || et.getInputType() == 144 || et.getInputType() == 224)) {
      this.f.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }
  }

  @Override
  public final void s() {
    EditText et = this.f;
    if (et != null) {
      // Unlike r(), this masks any attached field, whatever its input type.
      et.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }
  }

  @Override
  public final void b() {
    q();
  }

  @Override
  public final boolean k() {
    return true;
  }

  @Override
  public final int c() {
    return R.string.password_toggle_content_description;
  }

  @Override
  public final int d() {
    return e;
  }

  @Override
  public final View.OnClickListener f() {
    return g;
  }
}
