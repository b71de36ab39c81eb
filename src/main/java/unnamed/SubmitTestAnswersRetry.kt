package unnamed

import android.content.Context
import com.zoho.showtime.viewer.modules.home.presentation.view.PresentationFragment

suspend fun PresentationFragment.submitTestAnswersRetry(exception: Throwable) {
    DebugUtils.printStackTraceIfDebug(exception)

    // Extract server error message if available
    val serverMessage = DebugUtils.getServerErrorMessage(exception)

    // Show the server message as a toast
    serverMessage?.let { message ->
        val context: Context = requireContext()
        DebugUtils.showNormalToastText(context, message)
    }

    // Track DuringSessionTest-AutoSubmitRetry with failure details
    AppGlobals.analytics.trackEvent(
        "DuringSessionTest-AutoSubmitRetry",
        mapOf(
            "errorMessage" to (serverMessage ?: "")
        )
    )
}
