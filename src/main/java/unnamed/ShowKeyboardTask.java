package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class ShowKeyboardTask implements Runnable {
  public final View view;

  public ShowKeyboardTask(View view) {
    this.view = view;
  }

  /**
   * Asks for the keyboard with SHOW_IMPLICIT; the service name is INPUT_METHOD_SERVICE.
   */
  @Override
  public final void run() {
    ((InputMethodManager) this.view.getContext().getSystemService("input_method")).showSoftInput(this.view, InputMethodManager.SHOW_IMPLICIT);
  }
}
