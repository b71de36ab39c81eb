/*
 * Registers the user for a session. It shows a top toast and stops if there is no network, then
 * builds the payload off the main thread and loads the stored session password record. It shows
 * progress and submits the answers. On success it hands the response to handleRegisterResponse; on
 * failure it launches an error task that receives the parsed server error.
 */
package unnamed

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.zoho.showtime.viewer.R
import com.zoho.showtime.viewer.activity.join.SessionRegistrationActivity
import com.zoho.showtime.viewer.model.ErrorResponse
import com.zoho.showtime.viewer.model.registration.RegisterPayload
import com.zoho.showtime.viewer.model.userinfo.RegisterResponse
import com.zoho.showtime.viewer.room.ViewerDataBase
import com.zoho.showtime.viewer.util.api.ApiUrls as Domain
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import unnamed.HandleErrorResponseCoroutine as RegistrationErrorTask
import unnamed.ToastUtils as ToastHolder
import unnamed.ViewerSessionManager.INSTANCE as AppDatabase
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

/**
 * Make API request to register the user for the session
 *
 * @param answers list of answers for custom fields
 */
suspend fun SessionRegistrationActivity.RegisterForSessionCoroutine(answers: List<RegisterPayload.FieldAnswer.Answer?>) {
    if (!AppDatabase.isNetworkAvailable()) {
        val toastView: View = LayoutInflater.from(this).inflate(R.layout.actionbar_toast, null)
        toastView.findViewById<TextView>(R.id.toast_message).setText(R.string.no_connection_no_punc)
        // Any toast already held in the shared holder is cancelled before a new one replaces it.
        ToastHolder.toast?.cancel()
        ToastHolder.toast = Toast(this)
        ToastHolder.toast.setGravity(Gravity.TOP or Gravity.FILL_HORIZONTAL, 0, 0)
        ToastHolder.toast.setDuration(Toast.LENGTH_SHORT)
        ToastHolder.toast.setView(toastView)
        ToastHolder.toast.show()
        return
    }
    // Null answers are dropped before the payload is built on Dispatchers.Default.
    val payload = withContext(Dispatchers.Default) { buildRegistrationPayload(answers.filterNotNull()) }

    val sessionDao = ViewerDataBase.getInstance().getSessionPasswordDao()
    val sessionId = SessionRegistrationActivity.getSessionId(this)
    val session = sessionDao.load(sessionId)

    showMessageResource(R.string.add_email_progress)

    // CancellationException is rethrown so coroutine cancellation still propagates, and every
    // other exception becomes a failed Result.
    val result: Result<RegisterResponse> = try {
        Result.success(RetrofitClientProvider.getInstance().submitFieldAnswers(Domain.INSTANCE.versionPrefix, payload, session))
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.failure(e)
    }

    // Progress is hidden on both the success and failure paths, before the result is handled.
    hideProgress()

    if (result.isSuccess) {
        SessionRegistrationActivity.handleRegisterResponse(this, result.getOrThrow())
    } else {
        val exception = result.exceptionOrNull().also { it?.printStackTraceIfDebug() }

        val serverError: ErrorResponse? =
            exception?.getErrorResponse()

        // launchWhenStarted delays the error task until the activity is at least started, and
        // serverError may be null when the exception yields no error body.
        lifecycleScope.launchWhenStarted(RegistrationErrorTask(this, serverError, null) as suspend CoroutineScope.() -> Unit)
    }
}
