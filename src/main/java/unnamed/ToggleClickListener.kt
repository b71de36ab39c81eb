package unnamed

import android.view.View
import com.zoho.showtime.viewer.databinding.DialogAskQuestionBinding

/**
 * The ask-a-question dialog's close control: the draft is kept (onDismiss saves it) and the dialog
 * closes.
 */
class ToggleClickListener(
    private val binding: DialogAskQuestionBinding,
    private val dialog: AskQuestionDialog
) : View.OnClickListener {
    override fun onClick(view: View) {
        binding.question.clearFocus()
        dialog.dismiss()
    }
}
