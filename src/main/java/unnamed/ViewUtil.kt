package unnamed

import android.view.View

/**
 * Shows and hides views for the session details screen.
 */
object ViewUtil {
    fun show(view: View) = view.show()

    fun hide(view: View) = view.hide()
}
