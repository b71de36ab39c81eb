package unnamed

import android.text.Editable
import android.text.TextWatcher

/** A text watcher that hands the field's text to [onTextChanged] after each change. */
class TextWatcherAdapter(private val onTextChanged: (String) -> Any?) : TextWatcher {
    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(text: Editable?) {
        onTextChanged(text?.toString().orEmpty())
    }
}
