package unnamed

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.zoho.showtime.viewer.model.registration.Field
import com.zoho.showtime.viewer.model.registration.getQuestionType
import com.zoho.showtime.viewer.model.test.TestFormDetailsResponse
import com.zoho.showtime.viewer.model.test.TestSubmitResponse
import com.zoho.showtime.viewer.room.ViewerDataBase
import com.zoho.showtime.viewer.util.api.ApiUrls as ApiUtils
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.BaseViewModel as ViewModelBase
import unnamed.DebugFlags as BuildFlags
import unnamed.AppGlobals as ServiceLocator
import unnamed.GsonHolder as GsonProvider
import com.zoho.showtime.viewer.model.test.Attempt
import kotlinx.coroutines.flow.StateFlow

/**
 * Throws at construction if the saved state lacks talk_id or session_id.
 */
class FillInBlankViewModel(private val testUniqueId: String, savedStateHandle: SavedStateHandle) : ViewModelBase() {

    private val talkId: String = savedStateHandle["talk_id"]!!

    private val sessionId: String = savedStateHandle["session_id"]!!

    private var fieldList: List<Field> = emptyList()

    private val answers = AnswerStore()

    /** The answers, as the question screens read them. */
    @JvmField
    val answerStore = answers

    @JvmField
    var formDetails: TestFormDetailsResponse

    private val formDetailsState: MutableStateFlow<TestFormDetailsResponse>

    init {
        if (BuildFlags.loggingEnabled) {
            try {
                ServiceLocator.analytics.logDebug(
                    "${TestHostActivityViewModel::class.java.simpleName}:${System.identityHashCode(this)}",
                    "created with testUniqueId: $testUniqueId"
                )
            } catch (e: Exception) {
                // logging failures are ignored
            }
        }
        // Reads the stored form synchronously so formDetails is set before anything reads it.
        // Throws if the row is missing or parses to null.
        formDetails = ApiUtils.parseResponse(
            ViewerDataBase.getInstance().getTestFormDao().getTestForm(talkId, sessionId, testUniqueId)!!
                .formResponse,
            TestFormDetailsResponse::class.java
        )!!
        // Must exist before applyFormDetails runs, because that method writes to it.
        formDetailsState = MutableStateFlow(formDetails)
        applyFormDetails(formDetails)
        // Later database changes re-apply the form. Rows with no response, or JSON that fails to
        // parse, are skipped.
        ViewerDataBase.getInstance().getTestFormDao().observeTestForm(talkId, sessionId, testUniqueId)
            .mapNotNull { testForm ->
                testForm?.formResponse?.let { json ->
                    withContext(Dispatchers.IO) {
                        try {
                            GsonProvider.get().fromJson(json, TestFormDetailsResponse::class.java)
                        } catch (e: Exception) {
                            // Cancellation is rethrown so the collection stops with viewModelScope
                            // instead of being logged.
                            if (e is CancellationException) {
                                throw e
                            }
                            CommonUtils.logException(e)
                            null
                        }
                    }
                }
            }
            .onEach { applyFormDetails(it) }
            .launchIn(viewModelScope)
    }

    private fun applyFormDetails(details: TestFormDetailsResponse) {
        answers.choices = details.multipleChoiceList.orEmpty()
        formDetails = details
        // Sorted so that a page position indexes the matching field.
        fieldList = details.fieldList.orEmpty().sortedBy { it.orderIndex }
        formDetailsState.value = details
        // Saved answers are prefilled only once some attempt is completed.
        if (formDetails.attempts?.any { it.isCompleted } == true)
            formDetails.answers?.let { answerResponses ->
                answerResponses
                    .groupBy { answerResponse -> answerResponse.fieldId }
                    .mapKeys { fieldList.firstOrNull { field -> field.id == it.key } }
                    .mapValues { answerResponses -> answerResponses.value.sortedWith(AnswerOrderComparator()) }
                    .forEach {
                        // Answers whose fieldId matches no field get a null key and are dropped.
                        it.key?.let { field ->
                            when (answers.answerTypeOf(field)) {
                                // Only the first answer in comparator order is kept.
                                AnswerType.TEXT, AnswerType.SINGLE_CHOICE -> answers.textAnswers[field.id] = it.value.first().answer
                                // Null answers are dropped here, while multiple-choice keeps them.
                                AnswerType.FILTERED_LIST -> answers.filteredAnswers[field.id] = it.value.mapNotNull { answer ->
                                    answer.answer
                                }
                                AnswerType.MULTI_CHOICE -> answers.rawAnswers[field.id] = it.value.map { answer -> answer.answer }
                                AnswerType.HTML_TEXT -> {
                                    // nothing to prefill.
                                    return@forEach
                                }
                            }
                            // Runs once per prefilled field. HTML_TEXT fields return before
                            // reaching it.
                            answers.refresh()
                        }
                    }
            }

    }

    val answersChanged = answers.changes

    fun answerText(field: Field): String? =
        answers.answerValuesOf(field).takeIf { it.isNotEmpty() }?.joinToString(", ")

    fun answeredCount(): Int = fieldList.count { answers.isAnswered(it) }

    /**
     * position indexes the sorted fieldList, and a value out of range throws.
     */
    fun answerStatus(position: Int): AnswerStatus =
        if (answers.isAnswered(fieldList[position])) AnswerStatus.Answered else AnswerStatus.YetToAnswer

    fun hasAnyAnswer(): Boolean =
        answers.textAnswers.any { !it.value.isNullOrBlank() } ||
            answers.filteredAnswers.any { entry -> entry.value.any { !it.isBlank() } } ||
            answers.rawAnswers.any { entry -> entry.value.any { !it.isNullOrBlank() } }

    /**
     * The first page counts as visited from the start.
     */
    private val visited = mutableSetOf(0)

    private val selectedIndex = MutableLiveData(0)

    fun moveTo(index: Int) {
        // Selecting the current page again neither re-emits nor marks anything.
        if (selectedIndex.value != index) {
            visited.add(index)
            selectedIndex.value = index
        }
    }

    /**
     * For example, index 2 of five questions reads "3/5".
     */
    val pageLabel = selectedIndex.map { index -> "${index + 1}/${questionCount()}" }

    /**
     * Returns false without moving on the last question, e.g. index 4 of five.
     */
    operator fun next(): Boolean {
        val target = (selectedIndex.value ?: 0) + 1
        return (target < questionCount()).also { if (it) moveTo(target) }
    }

    val nextIndex = selectedIndex.map { it + 1 }

    val nextVisibility = selectedIndex.map { if ((it + 1) == questionCount()) View.VISIBLE else View.INVISIBLE }

    /** The test host binds this to its next button: shown until the last question, where submit takes its place. */
    val previousVisibility = nextVisibility.map { if (it == 0) View.INVISIBLE else View.VISIBLE }

    /**
     * Disabled when there is exactly one question, or on the first of several.
     */
    val navigationEnabled =
        selectedIndex.map { index -> questionCount() != 1 && (index != 0 || questionCount() <= 1) }

    fun previous(): Boolean {
        val target = selectedIndex.value ?: 0
        // Returns false without moving on the first question.
        return (target != 0).also { if (it) moveTo(target - 1) }
    }

    fun currentField(): Field = fieldList[selectedIndex.value ?: 0]

    fun getCurrentField(): Field = currentField()

    /**
     * Matches orderIndex against the page index, not the list position, so orderIndex must run
     * from 0 to n-1. Otherwise first throws.
     */
    val questionType = selectedIndex.map { index ->
        fieldList.first { it.orderIndex == index }
            .getQuestionType(formDetails.multipleChoiceList.orEmpty())
    }

    val questionTypeState = questionType

    suspend fun submitAnswers(): Result<TestSubmitResponse> {
        // Throws if the form or its id is missing. The attempt id may be null.
        val formId = formDetails.form!!.formId!!
        val attemptId = formDetails.attempts?.firstOrNull()?.id
        val submitResult = TestSubmitRepository.submitForm(
            talkId,
            formId,
            answers,
            attemptId
        )
        // The response is stored only after a successful submit, and the result is returned either
        // way.
        if (submitResult.isSuccess) {
            withContext(Dispatchers.IO) {
                saveSubmitResponse(testUniqueId, submitResult.getOrThrow())
            }
        }
        return submitResult
    }

    fun questionCount() = fieldList.size

    /** A test with an answer given and not yet submitted asks before it is left. */
    fun isTestInProgress(): Boolean = hasAnyAnswer()

    /** The test's questions in page order. */
    val fields: List<Field>
        get() = fieldList

    /** The stored form of the test, as the result screen reads it. */
    val testForm: TestFormDetailsResponse
        get() = formDetails

    /** The form after each change (a submit, a newer copy from the database). */
    val detailsFlow: StateFlow<TestFormDetailsResponse>
        get() = formDetailsState

    fun getAnsweredCount(): Int = answeredCount()

    /** The next and previous buttons of the test screens, under the names they call. */
    fun showNext(): Boolean = next()

    fun showPrevious(): Boolean = previous()

    fun navigatePrevious(): Boolean = previous()

    fun getQuestionCount(): Int = questionCount()

    fun getAnswer(position: Int): AnswerStatus = answerStatus(position)

    fun answerStatusAt(position: Int): AnswerStatus = answerStatus(position)

    fun getAnswerLabel(field: Field): String? = answerText(field)

    /** The during-session questions screen's names for the same state and moves. */
    fun isCurrentQuestionAnswered(): Boolean = answers.isAnswered(currentField())

    val fieldValidator: AnswerStore
        get() = answers

    fun selectNextQuestion(): Boolean = next()

    fun selectPreviousQuestion(): Boolean = previous()

    /** The next button's visibility: shown until the last question. */
    val selectionState: LiveData<Int> = selectedIndex.map { if (it + 1 < questionCount()) View.VISIBLE else View.GONE }

    /** The previous button shows from the second question on. */
    @JvmField
    val isVisible: LiveData<Boolean> = selectedIndex.map { it != 0 }

    fun getTotalQuestionCount(): Int = questionCount()

    /** The shown question's number, from 1. */
    val currentQuestionNumber: LiveData<Int>
        get() = nextIndex

    val selectedQuestionType: LiveData<TestQuestionType>
        get() = questionType

    /** Emits on every change of the answers. */
    val answerUpdates: Flow<Int>
        get() = answersChanged

    /** Shows the question of this order index (0 for the first). */
    fun setOrderIndex(orderIndex: Int) = moveTo(orderIndex)

    /** The stored form, as the result dialog reads the question's options. */
    val question: TestFormDetailsResponse
        get() = formDetails

    /**
     * Sets the chosen option of the question at [position] (a single or multiple choice question;
     * null clears it), as the preview list changes it.
     */
    fun setChoice(position: Int, optionId: String?) {
        val field = fieldList[position]
        when (answers.answerTypeOf(field)) {
            AnswerType.MULTI_CHOICE -> answers.rawAnswers[field.id] = listOfNotNull(optionId)
            else -> answers.textAnswers[field.id] = optionId
        }
        answers.refresh()
    }

    /**
     * Merges the server's answer to a submit into the stored form and saves it, so the result
     * screen and later openings read the attempt.
     */
    private fun saveSubmitResponse(testUniqueId: String, response: TestSubmitResponse) {
        val details = response.combine(formDetails)
        ViewerDataBase.getInstance().getTestFormDao()
            .update(TestFormEntity(testUniqueId, talkId, sessionId, ApiUtils.toJson(details)))
        viewModelScope.launch(Dispatchers.Main) { applyFormDetails(details) }
    }
}

/** The test's view model under the name of its screen's activity. */
typealias TestHostActivityViewModel = FillInBlankViewModel
