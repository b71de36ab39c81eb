package unnamed

import android.view.View
import com.zoho.showtime.viewer.databinding.DialogAskQuestionBinding

/**
 * A display name field left blank takes the audience's name again when it loses focus.
 */
class NameFocusListener(
    private val binding: DialogAskQuestionBinding,
    private val audienceName: String
) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        if (!hasFocus && binding.displayName.text.isNullOrBlank()) {
            binding.displayName.setText(audienceName)
        }
    }
}
