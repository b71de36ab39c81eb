/*
 * Watches the display-name field and shows nameChangeAlert, built from an HTML-formatted string
 * holding the initial and new names, whenever the text is non-blank and differs from the initial
 * name. Otherwise it hides the alert.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher
import androidx.core.text.parseAsHtml
import com.zoho.showtime.viewer.R
import com.zoho.showtime.viewer.databinding.DialogAskQuestionBinding

class NameChangeWatcher(
    private val initialName: String,
    private val binding: DialogAskQuestionBinding
) : TextWatcher {

    override fun onTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

    override fun afterTextChanged(editable: Editable?) {
        val newSuggestion = editable.toString()
        // With initial "Ann", typing "Bo" shows the alert; clearing the field or going back to
        // "Ann" hides it.
        if (newSuggestion.isNotBlank() && newSuggestion != initialName) {
            binding.nameChangeAlert.text =
                binding.nameChangeAlert.context.getString(R.string.name_change_alert, initialName, newSuggestion)
                    .parseAsHtml()
            binding.nameChangeAlert.show()
        } else {
            binding.nameChangeAlert.hide()
        }
    }

    override fun beforeTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
}
