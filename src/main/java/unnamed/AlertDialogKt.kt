package unnamed

import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import kotlin.jvm.internal.Ref.BooleanRef
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Shows a confirmation dialog on the main thread and suspends until the user answers it.
 * Resumes with true for a positive answer and false otherwise.
 */
suspend fun AlertDialog.Builder.waitForConfirmation(@StringRes message: Int, @StringRes sotwMessage: Int?): Boolean = withContext(Dispatchers.Main) { awaitCallback { cont ->
    val holder = ConfirmationCallback(BooleanRef(), this@waitForConfirmation, cont, message, sotwMessage)
    context.getLifecycleOwner().launch {
        showConfirmationDialog(this@waitForConfirmation, message, holder, cont, sotwMessage)
    }
}}

/**
 * Shows the dialog with the given buttons on the main thread and suspends until a button is tapped
 * or the dialog is cancelled. The dialog is dismissed if the waiting coroutine is cancelled.
 */
suspend fun AlertDialog.Builder.waitForConfirmation(positive: AlertActionText, negative: AlertActionText?, neutral: AlertActionText?,
                                              cancelable: Boolean): ConnectionState = withContext(Dispatchers.Main) {

    awaitCallback {
        val clickListener = ChoiceClickListener(it, 1)
        setPositiveButton(positive.resolveText(), clickListener)
        negative?.let { setNegativeButton(it.resolveText(), clickListener) }
        neutral?.let { setNeutralButton(it.resolveText(), clickListener) }
        setCancelable(cancelable)
        // Cancelling also goes through a listener, so the wait can end without a button tap.
        setOnCancelListener(CancelListener(it))
        // All buttons and listeners must be set before show(), which builds the dialog from the
        // builder's current settings.
        val dialog = show()
        // If the waiting coroutine is cancelled, the dialog is dismissed so it does not outlive
        // the caller.
        it.invokeOnCancellation(DismissOnCancel(dialog))
    }
}
