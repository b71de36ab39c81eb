package unnamed

import android.content.Context
import android.util.Patterns
import android.view.View
import androidx.core.content.ContextCompat
import com.zoho.showtime.viewer.model.ErrorResponse

/**
 * Small helpers of the session details screen: button state, colours, urls and the error body of
 * a failed call.
 */
object CommonUtils {
    /** A disabled button is dimmed and takes no clicks. */
    fun setEnabledState(view: View, enabled: Boolean) {
        view.isEnabled = enabled
        view.alpha = if (enabled) 1f else 0.5f
    }

    fun getColorCompat(context: Context, colorRes: Int): Int = ContextCompat.getColor(context, colorRes)

    fun isValidUrl(url: String?): Boolean = url != null && Patterns.WEB_URL.matcher(url).matches()

    fun logException(e: Throwable?) {
        e ?: return
        AppGlobals.analytics.logException(e, null, null)
        e.printStackTraceIfDebug()
    }

    fun getErrorBody(e: Throwable): String? = e.getErrorBodyString()

    fun parseErrorResponse(e: Throwable?): ErrorResponse? = e?.parseErrorResponse()
}
