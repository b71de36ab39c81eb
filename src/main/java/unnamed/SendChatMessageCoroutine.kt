/*
 * Sends a chat message through the fragment's view model and updates the session view. A failure
 * shows a toast and returns, while a success clears the input and sets a scroll listener keyed by
 * the new message id.
 */
package unnamed

import android.widget.Toast
import com.zoho.showtime.viewer.R
import com.zoho.showtime.viewer.model.chat.Chat

suspend fun sendChatMessageCoroutine(
    binding: SessionViewBinding,
    fragment: ChatListFragment,
    message: String
) {
    show(binding.chatSendingProgress)
    invisible(binding.sendMessageButton)
    val sendMessageResult: Result<Chat> = fragment.chatListViewModel.sendMessage(message)
    // The controls are restored before the result is checked, so this happens on both success and
    // failure.
    invisible(binding.chatSendingProgress)
    show(binding.sendMessageButton)
    if (sendMessageResult.isFailure) {
        val exception = exceptionOrNull(sendMessageResult)
        printStackTraceIfDebug(exception)
        // Falls back to the generic error string when no server message is found.
        val errorMessage = getServerErrorMessage(exception) ?: fragment.getString(R.string.pex_error)
        ToastUtils.makeText(
            fragment.requireContext(),
            errorMessage,
            Toast.LENGTH_SHORT
        ).show()
        return
    }
    val id = sendMessageResult.getOrThrow().id
    // The input is cleared only after a successful send, so failed text stays for a retry.
    binding.editText.setText("")
    fragment.chatListAdapter.scrollListener =
        ChatMessageScrollListener(
            id,
            fragment,
            binding
        )
}
