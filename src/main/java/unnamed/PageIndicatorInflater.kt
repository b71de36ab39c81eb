package unnamed

import android.widget.TextView
import com.zoho.showtime.viewer.R
import com.zoho.showtime.viewer.view.custom.PageIndicatorWithText2
import kotlin.jvm.internal.Lambda

/**
 * Inflates a page indicator text view and adds it to the indicator (kind 0, a mutex's log message,
 * stands in PageIndicatorInflaterCopies.kt).
 */
class PageIndicatorInflater(val source: Any, val kind: Int) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            else -> {
                // Inflated with attachToRoot false and added by hand, because inflating with
                // attach true returns the parent rather than the new TextView.
                val inflate = (source as PageIndicatorWithText2).getLayoutInflater().inflate(R.layout.page_indicator_text, source, false)
                val tv = inflate as TextView
                source.addView(tv)
                // The returned view is already a child of the indicator.
                return tv
            }
        }
    }
}
