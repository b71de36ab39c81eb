/*
 * Fills a question view from two cursors: the first row of the question cursor gives the text,
 * asker and vote count, and every row of the replies cursor adds one answer. The question cursor
 * is closed after reading; the replies cursor is read and closed only in MODE_WITH_REPLIES.
 */
package unnamed

import android.database.Cursor
import android.view.View
import android.widget.TextView
import com.zoho.showtime.viewer.R

/**
 * Shows a question's row (its text, who asked it and its votes) and the trainer's answers to it
 * in a question view.
 */
object QuestionViewBinder {
    /** A question shown with its answers (the question dialog). */
    const val MODE_WITH_REPLIES = 1

    @JvmStatic
    fun bind(mode: Int, view: View?, question: Cursor?, replies: Cursor?) {
        if (view == null) {
            return
        }
        question?.use {
            if (it.moveToFirst()) {
                view.findViewById<TextView>(R.id.question_text).text =
                    it.getString(it.getColumnIndexOrThrow("question_comment_reply"))
                view.findViewById<TextView>(R.id.question_asker).text =
                    it.getString(it.getColumnIndexOrThrow("audienceName"))
                // upVotes may be absent: getColumnIndex then gives -1 and the vote text stays as
                // it was.
                val votes = it.getColumnIndex("upVotes")
                if (votes >= 0) {
                    view.findViewById<TextView>(R.id.question_votes).text = it.getInt(votes).toString()
                }
            }
        }
        if (mode != MODE_WITH_REPLIES) {
            return
        }
        val answers = StringBuilder()
        replies?.use {
            while (it.moveToNext()) {
                // The separator goes only between answers, so two replies give "A: x\n\nB: y" with
                // no trailing blank lines.
                if (answers.isNotEmpty()) {
                    answers.append("\n\n")
                }
                answers.append(it.getString(it.getColumnIndexOrThrow("replierName"))).append(": ")
                    .append(it.getString(it.getColumnIndexOrThrow("answerText")))
            }
        }
        val repliesView = view.findViewById<TextView>(R.id.question_replies)
        repliesView.text = answers
        // No replies, or a null replies cursor, leave the text empty and hide the view.
        repliesView.visibility = if (answers.isEmpty()) View.GONE else View.VISIBLE
    }
}
