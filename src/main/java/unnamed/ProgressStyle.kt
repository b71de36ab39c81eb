package unnamed

import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.zoho.showtime.viewer.view.custom.progress.ProgressButton

/**
 * The spinner that a [ProgressButton] shows while loading: a circle in the button's text colour,
 * as high as its text.
 */
class ProgressStyle(button: ProgressButton) {

    class Spinner(button: ProgressButton) : CircularProgressDrawable(button.context) {
        init {
            setStyle(DEFAULT)
            setColorSchemeColors(button.currentTextColor)
            val size = button.textSize.toInt()
            setBounds(0, 0, size, size)
        }

        override fun getIntrinsicWidth(): Int = bounds.width()

        override fun getIntrinsicHeight(): Int = bounds.height()
    }

    val drawable = Spinner(button)
}
