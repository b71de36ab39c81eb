package unnamed

import android.content.DialogInterface
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import kotlin.jvm.internal.Ref.BooleanRef
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume

/**
 * Shows a confirmation dialog on the main thread and suspends until the user answers it.
 * Resumes with true for a positive answer and false otherwise.
 */
suspend fun AlertDialog.Builder.waitForConfirmation(@StringRes message: Int, @StringRes sotwMessage: Int?): Boolean = withContext(Dispatchers.Main) { suspendCancellableCoroutine { cont ->
    setPositiveButton(message) { _, _ -> if (cont.isActive) cont.resume(true) }
    sotwMessage?.let { setNegativeButton(it) { _, _ -> if (cont.isActive) cont.resume(false) } }
    setOnCancelListener { if (cont.isActive) cont.resume(false) }
    val dialog = show()
    cont.invokeOnCancellation { dialog.dismiss() }
}}

/**
 * Shows the dialog with the given buttons on the main thread and suspends until a button is tapped
 * or the dialog is cancelled: the positive button gives Connected, the negative one Connecting,
 * the neutral one and cancelling Disconnected. The dialog is dismissed if the waiting coroutine is
 * cancelled.
 */
internal suspend fun AlertDialog.Builder.waitForChoice(positive: AlertActionText, negative: AlertActionText?, neutral: AlertActionText?,
                                              cancelable: Boolean): ConnectionState = withContext(Dispatchers.Main) {

    suspendCancellableCoroutine {
        val clickListener = DialogInterface.OnClickListener { _, which ->
            if (it.isActive) it.resume(when (which) {
                DialogInterface.BUTTON_POSITIVE -> ConnectionState.Connected
                DialogInterface.BUTTON_NEGATIVE -> ConnectionState.Connecting
                else -> ConnectionState.Disconnected
            })
        }
        setPositiveButton(positive.resolveText(), clickListener)
        negative?.let { setNegativeButton(it.resolveText(), clickListener) }
        neutral?.let { setNeutralButton(it.resolveText(), clickListener) }
        setCancelable(cancelable)
        // Cancelling also goes through a listener, so the wait can end without a button tap.
        setOnCancelListener { _ -> if (it.isActive) it.resume(ConnectionState.Disconnected) }
        // All buttons and listeners must be set before show(), which builds the dialog from the
        // builder's current settings.
        val dialog = show()
        // If the waiting coroutine is cancelled, the dialog is dismissed so it does not outlive
        // the caller.
        it.invokeOnCancellation { dialog.dismiss() }
    }
}
