package unnamed

import android.view.View
import com.google.android.material.textfield.TextInputLayout

/**
 * The focus listener of a form's text field: when the field takes the focus, the keyboard opens
 * for it. [kind] numbers the listeners that share this class (the text fields' one is 3).
 */
class FocusHandlerListener(private val layout: TextInputLayout, val kind: Int) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            layout.showKeyboardForEditText()
        }
    }
}
