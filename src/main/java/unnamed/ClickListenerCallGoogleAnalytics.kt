package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import com.zoho.showtime.viewer.R

/**
 * The click on a form's consent checkbox: toggles it and, once it is checked, hides the field's
 * mandatory error (gdpr_error_label in the field's layout). [kind] tells the form it stands in
 * (2: the session evaluation).
 */
class ClickListenerCallGoogleAnalytics(
    private val fieldLayout: ViewGroup,
    private val checkBox: CheckedTextView,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        checkBox.toggle()
        if (checkBox.isChecked) {
            fieldLayout.findViewById<View>(R.id.gdpr_error_label)?.visibility = View.GONE
        }
        if (kind == 2) {
            AppGlobals.analytics.trackEvent(if (checkBox.isChecked) "Evaluation-ConsentChecked" else "Evaluation-ConsentUnchecked", null)
        }
    }
}
