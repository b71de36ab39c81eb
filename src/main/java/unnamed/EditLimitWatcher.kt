package unnamed

import android.text.Editable
import android.text.TextWatcher
import androidx.annotation.StringRes
import com.google.android.material.textfield.TextInputLayout

/**
 * Shows errorRes under the field while its text is longer than the layout's counter limit (250
 * when none is set), and clears it once the text fits again.
 */
class EditLimitWatcher(
    private val layout: TextInputLayout,
    @StringRes private val errorRes: Int
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val limit = if (layout.counterMaxLength > 0) layout.counterMaxLength else 250
        layout.error = if ((s?.length ?: 0) > limit) layout.context.getString(errorRes) else ""
    }
}
