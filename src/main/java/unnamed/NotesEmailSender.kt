/*
 * Submits an email through the dialog's repository and stores the resulting current email in
 * uploadState. The progress indicator is on and the input is disabled for the duration.
 */
package unnamed

import java.util.concurrent.CancellationException

class NotesEmailSender(
    private val dialog: NotesDialog,
    private val binding: FormLayoutBinding,
    private val email: String
) {

    suspend fun send() {
        dialog.setInProgress(true)
        binding.emailInput.isEnabled = false

        try {
            dialog.audienceInfoRepository.updateDetails2(null, null, email)
            dialog.viewModel.uploadState.value =
                dialog.audienceInfoRepository.getCurrentEmail()
        } catch (e: Exception) {
            // Rethrown so coroutine cancellation still propagates; any other failure is only
            // printed and then swallowed.
            if (e is CancellationException) throw e
            e.printStackTraceIfDebug()
        }

        // Reached after success or a swallowed failure, but not after cancellation, which leaves
        // the input disabled.
        dialog.setInProgress(false)
        binding.emailInput.isEnabled = true
    }
}
