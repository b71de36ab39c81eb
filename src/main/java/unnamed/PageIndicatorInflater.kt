package unnamed

import android.widget.TextView
import com.zoho.showtime.viewer.R
import com.zoho.showtime.viewer.view.custom.PageIndicatorWithText2
import kotlin.jvm.internal.Lambda

/**
 * Shared function body: kind 0 builds the mutex log message, any other kind inflates a
 * page indicator text view and adds it to the indicator.
 */
class PageIndicatorInflater(val source: Any, val kind: Int) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                return "withLock:: mutexSet=" + (source as LoggingMutex).mutexSet
            }
            else -> {
                // Inflated with attachToRoot false and added by hand, because inflating with
                // attach true returns the parent rather than the new TextView.
                val inflate = getLayoutInflater(source as PageIndicatorWithText2).inflate(R.layout.page_indicator_text, source as PageIndicatorWithText2, false)
                val tv = inflate as TextView
                (source as PageIndicatorWithText2).addView(tv)
                // The returned view is already a child of the indicator.
                return tv
            }
        }
    }
}
