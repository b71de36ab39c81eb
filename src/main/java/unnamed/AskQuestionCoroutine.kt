/*
 * Sends a viewer's question from the ask dialog, stores the returned question in the local
 * database, then updates the dialog's view model and closes the dialog. The click launcher runs
 * the suspend step in the view lifecycle scope. That step turns loading on, checks the name, posts
 * the question, and on the IO dispatcher inserts one row into questions_comments_info inside a
 * transaction. A non-cancellation exception from posting or from building the row becomes a failed
 * Result, which is logged and shown as a toast when an error response can be parsed. Success
 * clears the text field and posts questionAsked.
 */
package unnamed

import android.content.ContentValues
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.zoho.showtime.viewer.model.ErrorResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException
import com.zoho.showtime.viewer.databinding.DialogAskQuestionBinding as AskQuestionBinding
import unnamed.ViewerSessionManager as AppDatabase2

/** The ask control's click: runs the ask step in the dialog's view scope. */
fun AskQuestionDialog.launchAskQuestion(binding: AskQuestionBinding, text: String) =
    viewLifecycleOwner.lifecycleScope.launch { askQuestionCoroutine(binding, text) }

/**
 * Loading is switched on before any work and switched off on each way out, including the early
 * return for a refused name. That return also skips the dismiss at the end.
 */
suspend fun AskQuestionDialog.askQuestionCoroutine(binding: AskQuestionBinding, text: String) {
    viewModel.loading.value = true
    val result = try {
        // A name refused here leaves the dialog open with its error; nothing is posted.
        if (!validateUserName(text)) {
            viewModel.loading.value = false
            return
        }
        val response = postQuestion(binding.questionEditText.text.toString())
        response.audienceQuestion?.viewerSeen = true
        withContext(Dispatchers.IO) {
            QuestionDatabase.getInstance()
            val audienceQuestion = response.audienceQuestion
            val database = AppDatabase2.INSTANCE.getDatabase()
            // pexTime is copied from the server time before the row is built, so pex_timestamp
            // holds that time. The !! throws when the response carries no question, and the outer
            // catch turns that into a failure.
            audienceQuestion!!.pexTime = audienceQuestion.time
            var questionAnswerResult = false
            try {
                database.beginTransaction()
                val contentValues = ContentValues().apply {
                    put("slide_id", audienceQuestion.slideId)
                    put("question_comment_reply", audienceQuestion.askedQuestion)
                    put("pex_timestamp", audienceQuestion.pexTime)
                    put("msg_timestamp", audienceQuestion.createdTime)
                    put("audienceQaSessionId", audienceQuestion.audienceQaSessionId)
                    put("audienceInfoId", audienceQuestion.audienceInfoId)
                    put("audienceName", audienceQuestion.audienceName)
                    put("audienceImageUrl", audienceQuestion.audienceImageUrl)
                    put("formattedTime", audienceQuestion.formattedTime)
                    put("viewerSeen", true)
                    put("isNew", false)
                    put("is_question_comment_reply", audienceQuestion.presentorAction)
                }.also {
                    DebugFlags.log("ContentValue :$it")
                }
                // CONFLICT_REPLACE swaps out an existing row that clashes on a unique key instead
                // of failing. The call returns the new row id, or -1 on error, so rows > 0 marks a
                // stored question.
                val rows = database.insertWithOnConflict(
                    "questions_comments_info",
                    "_id",
                    contentValues,
                    SQLiteDatabase.CONFLICT_REPLACE
                )
                if (rows > 0) {
                    questionAnswerResult = true
                }
                DebugFlags.log("rows insertWithOnConflict:$rows")
                database.setTransactionSuccessful()
            } catch (ex: SQLException) {
                DebugFlags.d("Error in inserting ques to db :${ex.message}")
                questionAnswerResult = false
            } finally {
                // endTransaction commits only when setTransactionSuccessful was reached; after an
                // exception it rolls the insert back.
                database.endTransaction()
                DebugFlags.log("postAskedQuestion:$questionAnswerResult")
            }
        }
        Result.success(Unit)
    } catch (e: Exception) {
        // Rethrowing cancellation lets the scope cancel normally instead of reporting it as a
        // failed ask.
        if (e is CancellationException) throw e
        Result.failure(e)
    }

    val error = result.exceptionOrNull()
    if (error == null) {
        viewModel.questionText = ""
        binding.questionEditText.setText("")
        viewModel.status.value = AskQuestionViewModel.Status.Success
        viewModel.questionAsked.postValue(Unit)
    } else {
        logError(error)
        // A toast appears only when the error parses into an ErrorResponse; otherwise the failure
        // shows only in the log and the Failure status.
        val errorResponse: ErrorResponse? = error.parseErrorResponse()
        errorResponse?.let {
            ToastUtils.makeText(requireContext(), it.error.message, Toast.LENGTH_LONG).show()
        }
        viewModel.status.value = AskQuestionViewModel.Status.Failure
    }

    viewModel.loading.value = false

    // launchWhenStarted waits until the view lifecycle is at least started, so a dialog that is in
    // the background is dismissed once it comes back.
    viewLifecycleOwner.lifecycleScope.launchWhenStarted {
        dismiss()
    }
}
