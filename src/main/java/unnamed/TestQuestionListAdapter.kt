package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zoho.showtime.viewer.R
import com.zoho.showtime.viewer.model.registration.Field

/**
 * The questions of a test in the question list sheet (TestQuestionListBottomSheet): each row shows
 * the question's number and text, and a tap hands its field to [onQuestionClick].
 */
class TestQuestionListAdapter(
    private val fields: List<Field>,
    private val onQuestionClick: (Field) -> Unit,
) : RecyclerView.Adapter<TestQuestionListAdapter.ViewHolder>() {

    override fun getItemCount(): Int = fields.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.test_question_list_item, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val field = fields[position]
        holder.question.text = "${position + 1}. ${field.label}"
        holder.itemView.setOnClickListener { onQuestionClick(field) }
    }

    class ViewHolder(view: android.view.View) : RecyclerView.ViewHolder(view) {
        val question: TextView = view.findViewById(R.id.test_question_text)
    }
}
