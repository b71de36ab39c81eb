package unnamed

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.graphics.Paint
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.zoho.showtime.viewer.model.broadcast.BroadcastSettings
import com.zoho.showtime.viewer.model.poll.ConductedPollsResponse
import com.zoho.showtime.viewer.model.poll.PollRuntimeDetail
import com.zoho.showtime.viewer.util.service.SessionForegroundService
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.whenStarted
import com.zoho.showtime.viewer.model.ErrorResponse
import com.zoho.showtime.viewer.model.ViewerResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.withContext
import com.zoho.showtime.viewer.model.TalkDetails.INSTANCE as TalkDetails

/**
 * The live session as the home screen sees it: its settings, clock, polls, stored questions and
 * its opening and closing, kept by ViewerSessionManager and TalkDetails.
 */
object SessionManager {

    // Not delegated to the field's reference: the compiler reads a Java field so delegated on this object
    var broadcastSettings
        get() = ViewerSessionManager.INSTANCE.broadcastSettings
        set(value) {
            ViewerSessionManager.INSTANCE.broadcastSettings = value
        }

    /** The running talk's start time on the server clock, 0 while unknown. */
    val sessionStartTime: Long
        get() = TalkDetails.runningTalk?.timerTime ?: TalkDetails.talk?.getStartTime() ?: 0L

    /** True while the talk's details are held, so a rejoin needs not fetch them again. */
    val isTalkDataCached: Boolean
        get() = TalkDetails.talk != null && TalkDetails.talkDetailsResponse != null

    fun alertDialogBuilder(context: Context): AlertDialog.Builder =
        ViewerSessionManager.INSTANCE.createAlertDialogBuilder(context)

    /** Shows a text (the join link) as a link: underlined, in the link colour. */
    fun applyLinkStyle(textView: TextView) {
        textView.paintFlags = textView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        textView.setTextColor(textView.linkTextColors)
    }

    fun currentServerTime(): Long = ViewerSessionManager.INSTANCE.getCurrentServerTime()

    fun database(): SQLiteDatabase = ViewerSessionManager.INSTANCE.getWritableDatabase()

    fun themeMode(context: Context): Int = ViewerSessionManager.INSTANCE.getVmTempTheme(context)

    /** The push stays wanted unless it was closed for good (the talk ended or the viewer left). */
    fun isPexConnectionEnabled(): Boolean = !PexManager.forceClosed

    fun pollRuntimeHolder(): ConductedPollsResponse = ViewerSessionManager.INSTANCE.getConductedPolls()

    fun runningPolls(): List<PollRuntimeDetail> = ViewerSessionManager.INSTANCE.getPollDetails()

    /** The home screen opens the session. */
    fun init() {
        TalkDetails.sessionInProgress = true
    }

    /** The home screen closed; a move to a breakout room keeps the session going. */
    fun onSessionClosed(joiningBreakout: Boolean) {
        if (!joiningBreakout) {
            TalkDetails.sessionInProgress = false
            SessionForegroundService.stop()
        }
    }

    /** The home screen was opened without a talk to show. */
    fun onTalkExit() = clearSession()

    fun clearSession() = ViewerSessionManager.INSTANCE.clearSessionState()

    fun resetState() = ViewerSessionManager.INSTANCE.clearLiveState(false)
}

// Helpers of the home screen's calls, under the names it
// gives them. The continuation argument of each is unused (callers pass null); where a block's
// body stands elsewhere (a suspend function or a coroutine class), it runs that body.

fun hasText(text: CharSequence?): Boolean = !text.isNullOrBlank()

fun logError(e: Throwable) = e.printStackTraceIfDebug()

@JvmName("toErrorResponseOf")
fun Throwable.toErrorResponse(): ErrorResponse? = parseErrorResponse()

@JvmName("toErrorResponseOrNull")
fun toErrorResponse(throwable: Throwable?): ErrorResponse? = throwable?.parseErrorResponse()

/** The message of the server's error body, null when it holds none. */
fun Throwable.getErrorMessage(): String? = parseErrorResponse()?.error?.message

/** The server's message for a failed call; null when it gave none, or without a throwable. */
fun Throwable?.toErrorMessage(): String? = this?.getErrorMessage()

/** Runs a call of the app's API off the main thread; a body it returns was a success (200). */
suspend fun <T> safeApiCall(call: suspend () -> T): T = withContext(Dispatchers.IO) { call().also { (it as? ViewerResponse)?.responseCode = 200 } }

/** Runs the block once the screen is started, suspending until then. */
suspend fun runWhenActive(lifecycle: Lifecycle, block: suspend CoroutineScope.() -> Unit) = lifecycle.whenStarted(block)

/** The values of a LiveData while the owner lives. */
fun <T> LiveData<T>.toFlow(owner: LifecycleOwner): Flow<T> = callbackFlow {
    val observer = Observer<T> { trySend(it) }
    observe(owner, observer)
    awaitClose { removeObserver(observer) }
}

/** A coroutine class of the decompiled code (a suspend lambda on a scope) as the block it is. */
@Suppress("UNCHECKED_CAST")
fun castBlock(block: Any): suspend CoroutineScope.() -> Unit = block as suspend CoroutineScope.() -> Unit
