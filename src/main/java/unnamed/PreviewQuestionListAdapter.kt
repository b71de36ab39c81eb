package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zoho.showtime.viewer.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * One question of a test as the preview and result lists show it: its number, its text, the
 * answer given and, on the result screen, the correct answers and whether it was answered right.
 */
data class PreviewQuestionItem(
    val id: String,
    val orderIndex: Int,
    val answerStatus: AnswerStatus,
    val question: String?,
    val number: Int,
    val answer: String?,
    val validAnswers: String?,
    val isCorrect: Boolean,
    val isFillInBlank: Boolean,
)

typealias QuestionItem = PreviewQuestionItem

/**
 * The questions of a test, before submitting ([isResult] false: each row tells whether it is
 * answered) or with the result (each row tells whether it was answered right and the correct
 * answers). The list can be narrowed to the answered or the unanswered questions; a tap on a row
 * hands its position and question id to [onItemClick].
 */
class PreviewQuestionListAdapter(
    @JvmField val items: List<PreviewQuestionItem>,
    private val isResult: Boolean,
    private val onItemClick: (Int, String?) -> Unit,
) : RecyclerView.Adapter<PreviewQuestionListAdapter.ViewHolder>() {

    @JvmField
    val answeredItems: StateFlow<List<PreviewQuestionItem>> =
        MutableStateFlow(items.filter { it.answerStatus == AnswerStatus.Answered })

    @JvmField
    val yetToAnswerItems: StateFlow<List<PreviewQuestionItem>> =
        MutableStateFlow(items.filter { it.answerStatus != AnswerStatus.Answered })

    private var shownItems: List<PreviewQuestionItem> = items

    /** Shows these of the test's questions. */
    fun setItems(items: List<PreviewQuestionItem>) {
        shownItems = items
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = shownItems.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.preview_question_item, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = shownItems[position]
        val context = holder.itemView.context
        holder.number.text = context.getString(R.string.question_number, item.number)
        holder.question.text = item.question
        holder.answer.text = item.answer ?: context.getString(R.string.not_answered)
        if (isResult) {
            holder.status.setText(if (item.isCorrect) R.string.answered_correctly else R.string.answered_wrongly)
            holder.status.setTextColor(
                ThemeAttrResolver.resolveColor(if (item.isCorrect) R.attr.test_positive_stroke else R.attr.test_negative_stroke, context)
            )
            holder.validAnswers.text = if (item.isCorrect) null else context.getString(R.string.correct_answer_with_value, item.validAnswers)
            holder.validAnswers.visibility = if (item.isCorrect || item.validAnswers.isNullOrEmpty()) View.GONE else View.VISIBLE
        } else {
            holder.status.setText(if (item.answerStatus == AnswerStatus.Answered) R.string.answered else R.string.not_answered)
            holder.validAnswers.visibility = View.GONE
        }
        holder.itemView.setOnClickListener { onItemClick(items.indexOf(item), item.id) }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val number: TextView = view.findViewById(R.id.question_item_number)
        val question: TextView = view.findViewById(R.id.question_item_text)
        val answer: TextView = view.findViewById(R.id.question_item_answer)
        val status: TextView = view.findViewById(R.id.question_item_status)
        val validAnswers: TextView = view.findViewById(R.id.question_item_valid_answers)
    }
}
