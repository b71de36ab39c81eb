package unnamed

import android.annotation.SuppressLint
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.widget.ScrollView
import com.google.android.material.textfield.TextInputEditText

/**
 * Lets a text field inside a scroll view scroll its own text: while a finger is on the field and
 * the field shows in the scroll view ([bounds] takes the visible part), the scroll view does not
 * take the gesture over.
 */
class EditTextTouchListener(
    private val editText: TextInputEditText,
    private val scrollView: ScrollView,
    private val bounds: Rect,
) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> if (editText.getLocalVisibleRect(bounds)) {
                scrollView.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> scrollView.requestDisallowInterceptTouchEvent(false)
        }
        return false
    }
}
