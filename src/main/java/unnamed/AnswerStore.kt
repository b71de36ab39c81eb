package unnamed

import com.zoho.showtime.viewer.model.evaluation.FieldAnswersPayload
import com.zoho.showtime.viewer.model.registration.Field
import com.zoho.showtime.viewer.model.registration.MultipleChoice
import com.zoho.showtime.viewer.model.registration.Types
import kotlinx.coroutines.flow.MutableStateFlow

/** How a test question is answered, and so where its answer is kept in [AnswerStore]. */
enum class AnswerType {
    /** A typed answer. */
    TEXT,
    /** One option id. */
    SINGLE_CHOICE,
    /** The words of a fill-in-the-blanks question, one a blank. */
    FILTERED_LIST,
    /** Several option ids. */
    MULTI_CHOICE,
    /** A text shown with the questions that takes no answer. */
    HTML_TEXT,
}

/**
 * The answers of one test attempt, by field id: one value (a typed answer or a chosen option id),
 * the chosen option ids of a multiple choice question, the words of a fill-in-the-blanks question.
 * The question screens name the maps and the change signal after their own use of them.
 */
class AnswerStore {

    /** The form's multiple choice settings, which tell single from multiple selection. */
    var choices: List<MultipleChoice> = emptyList()

    @JvmField
    val textAnswers = HashMap<String, String?>()

    @JvmField
    val filteredAnswers = HashMap<String, List<String>>()

    @JvmField
    val rawAnswers = HashMap<String, List<String?>>()

    @JvmField
    val singleAnswers: MutableMap<String, String?> = textAnswers

    @JvmField
    val multipleAnswers: MutableMap<String, List<String?>> = rawAnswers

    @JvmField
    val answers: MutableMap<String, List<String>> = filteredAnswers

    /** Counts the changes: each one emits a new number. */
    val changes = MutableStateFlow(0)

    fun refresh() {
        changes.value = changes.value + 1
    }

    fun notifyAnswersChanged() = refresh()

    fun saveAnswers() = refresh()

    fun answerTypeOf(field: Field): AnswerType {
        if (field.fieldType == FILL_IN_BLANK_FIELD) return AnswerType.FILTERED_LIST
        val choice = choices.firstOrNull { it.field == field.id }
        return when {
            choice != null && choice.selectionType == Types.FormListSelectionType.MULTIPLE_SELECTION.ordinal -> AnswerType.MULTI_CHOICE
            choice != null -> AnswerType.SINGLE_CHOICE
            field.formFieldType == Types.FormFieldType.TEXT_BOX || field.formFieldType == Types.FormFieldType.TEXT_AREA -> AnswerType.TEXT
            else -> AnswerType.HTML_TEXT
        }
    }

    /** The field's answer values that are filled in, e.g. the two chosen option ids of a multiple choice. */
    fun answerValuesOf(field: Field): List<String> = when (answerTypeOf(field)) {
        AnswerType.TEXT, AnswerType.SINGLE_CHOICE -> listOfNotNull(textAnswers[field.id])
        AnswerType.FILTERED_LIST -> filteredAnswers[field.id].orEmpty()
        AnswerType.MULTI_CHOICE -> rawAnswers[field.id].orEmpty().filterNotNull()
        AnswerType.HTML_TEXT -> emptyList()
    }.filter { it.isNotBlank() }

    fun isAnswered(field: Field): Boolean = answerValuesOf(field).isNotEmpty()

    /** Whether a question is filled, as the questions screen checks them all. */
    fun isValid(field: Field): Boolean = isAnswered(field)

    /** The chosen option ids of a choice question. */
    fun getSelectedOptions(field: Field): List<String> = answerValuesOf(field)

    /** The words of a fill-in-the-blanks question, blanks left empty included. */
    fun getAnswers(field: Field): List<String> = filteredAnswers[field.id].orEmpty()

    /**
     * The answers as the server takes them: one a value, with the blank's or the option's index
     * for the questions that have several.
     */
    fun toPayload(attemptId: String?): List<FieldAnswersPayload.Form.Answer> =
        textAnswers.mapNotNull { (fieldId, value) -> value?.let { FieldAnswersPayload.Form.Answer(fieldId, it, attemptId, null) } } +
            filteredAnswers.flatMap { (fieldId, words) ->
                words.mapIndexed { index, word -> FieldAnswersPayload.Form.Answer(fieldId, word, attemptId, index) }
            } +
            rawAnswers.flatMap { (fieldId, optionIds) ->
                optionIds.filterNotNull().mapIndexed { index, optionId -> FieldAnswersPayload.Form.Answer(fieldId, optionId, attemptId, index) }
            }

    companion object {
        /** The field type of a fill-in-the-blanks question. */
        const val FILL_IN_BLANK_FIELD = 8
    }
}

/** Orders a question's stored answers by their blank or choice index; answers without one come first. */
class AnswerOrderComparator : Comparator<FieldAnswersPayload.Form.Answer> {
    override fun compare(first: FieldAnswersPayload.Form.Answer, second: FieldAnswersPayload.Form.Answer): Int =
        compareValues(first.answerIndex, second.answerIndex)
}
