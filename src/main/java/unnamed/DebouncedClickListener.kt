package unnamed

import android.os.SystemClock
import android.view.View

/** Runs the action for a click, ignoring clicks within a second of the last one it ran. */
class DebouncedClickListener(private val action: () -> Unit) : View.OnClickListener {
    private var lastClickTime = 0L

    override fun onClick(view: View) {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime < 1000L) {
            return
        }
        lastClickTime = now
        action()
    }
}

fun View.setDebouncedClickListener(action: () -> Unit) = setOnClickListener(DebouncedClickListener(action))
