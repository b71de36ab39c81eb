package unnamed

import android.view.View
import android.widget.CompoundButton
import com.zoho.showtime.viewer.databinding.DialogAskQuestionBinding

/**
 * Asking anonymously hides the display name field, its header and its alert; turning it off shows
 * the name field again.
 */
class AnonymityCheckedListener(
    private val binding: DialogAskQuestionBinding,
    private val dialog: AskQuestionDialog
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        val visibility = if (isChecked) View.GONE else View.VISIBLE
        binding.nameHeader.visibility = visibility
        binding.nameLayout.visibility = visibility
        if (isChecked) {
            binding.nameChangeAlert.hide()
            binding.nameLayout.error = ""
        }
        dialog.nameAlertShown = !isChecked
    }
}
