package com.zoho.showtime.viewer.joinSession

import com.zoho.showtime.viewer.R
import retrofit2.HttpException
import unnamed.SessionDetailsException
import unnamed.SessionJoinException
import unnamed.getServerErrorMessage

/**
 * Ends a join that failed: a session that needs a password asks for it and joins again, a choice
 * the user declined closes the screen, and any other failure is shown with its message.
 */
suspend fun JoinSessionErrorHandler(error: Throwable, activity: JoinSessionActivity, join: JoinResult.UrlJoin) {
    when (error) {
        is SessionDetailsException -> with(JoinSessionActivity) {
            activity.handlePasswordRequiredSession2(error.sessionDetails, join)
        }

        is CancellationNotConfirmedException, is LoginNotConfirmedException -> activity.finishWithResult(false)

        else -> {
            val resId = (error as? SessionJoinException)?.messageResId ?: R.string.pex_error
            // A server's refusal shows its error's message (ErrorResponse), else the join's own text, never the HTTP status line.
            activity.showErrorMessage(error.getServerErrorMessage() ?: error.message.takeUnless { error is HttpException } ?: activity.getString(resId), 0, false)
        }
    }
}
