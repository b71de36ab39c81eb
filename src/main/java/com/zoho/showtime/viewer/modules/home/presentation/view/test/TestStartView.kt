/*
 * A card that shows a test's name, description, question count and one action button whose label
 * and behaviour depend on the latest attempt and on whether the trainer has ended the test.
 * updateState is the entry point. For an ended test it binds once. Otherwise it binds right away
 * and then rebinds on every change to the stored form, which it observes in the database and
 * collects in viewScope, cancelling any earlier collection first. bindTestDetails sets the shared
 * text and visibility, and updateStateForTestStarted adds the button label and the click handling
 * that starts the test through the repository on the IO dispatcher.
 */
package com.zoho.showtime.viewer.modules.home.presentation.view.test

import android.content.Context
import android.util.AttributeSet
import androidx.core.text.parseAsHtml
import com.google.android.material.card.MaterialCardView
import com.zoho.showtime.viewer.R
import com.zoho.showtime.viewer.model.test.TestFormDetailsResponse
import com.zoho.showtime.viewer.room.ViewerDataBase
import com.zoho.showtime.viewer.util.api.ApiUrls
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AppGlobals
import unnamed.ProgressStyle
import unnamed.TestRepository
import unnamed.TestFormEntity
import unnamed.TestStartBinding
import unnamed.hide
import unnamed.layoutInflater
import unnamed.logError
import unnamed.show
import unnamed.showToast
import unnamed.toErrorMessage
import unnamed.viewScope

class TestStartView(context: Context, attrs: AttributeSet?) : MaterialCardView(context, attrs) {

    /**
     * Inflated with attachToParent true, so the layout's views become children of this card.
     */
    private val binding: TestStartBinding = TestStartBinding.inflate(layoutInflater, this, true)

    // Collects test form updates while the test has not been ended by the trainer
    private var pendingJob: Job? = null

    /**
     * Holds the id from the most recent updateState call and is null before the first one;
     * getCurrentTestUniqueId returns it.
     */
    private var testUniqueId: String? = null

    init {
        radius = context.resources.getDimension(R.dimen.margin_4)
    }

    fun updateState(
        testUniqueId: String,
        testFormDetails: TestFormDetailsResponse,
        talkId: String,
        sessionId: String,
        isTestCompleted: Boolean,
        showProgressAction: () -> Unit
    ) {
        this.testUniqueId = testUniqueId

        // Stops the previous observation, so its onEach cannot overwrite this binding with another
        // test's form when the view is reused.
        pendingJob?.cancel()
        if (isTestCompleted) {
            binding.testDescription.setText(R.string.test_ended_by_trainer)
            // Null when attempts is null or empty; in that case the button is hidden and its click
            // does nothing.
            val attemptResponse = testFormDetails.attempts?.lastOrNull()
            bindTestDetails(testFormDetails, true)
            if (attemptResponse == null) {
                binding.startTest.hide()
            } else if (attemptResponse.isCompleted) {
                binding.startTest.show()
                binding.startTest.setText(R.string.view_result)
            } else {
                binding.startTest.show()
                binding.startTest.setText(R.string.continue_test)
            }

            binding.startTest.setOnClickListener {
                attemptResponse?.let {
                    showProgressAction()
                }
            }
        } else {
            updateStateForTestStarted(testFormDetails, talkId, sessionId, showProgressAction)
            // Each emission for this talk, session and test id is parsed from the stored JSON and
            // rebinds the card; filterNotNull drops emissions that carry no row.
            val cancellableFlow = ViewerDataBase.getInstance()
                .getTestFormDao()
                .observeTestForm(talkId, sessionId, testUniqueId)
                .filterNotNull()
                .onEach { testForm ->
                    updateStateForTestStarted(testForm.testFormDetails, talkId, sessionId, showProgressAction)
                }
            // Kept so the next updateState call can cancel this collection.
            pendingJob =
                cancellableFlow.launchIn(viewScope())
        }
    }

    /**
     * Wraps the repository call in a Result, so a failure comes back as a failed Result instead of
     * being thrown to the click handler.
     */
    private suspend fun startTest(
        testFormDetails: TestFormDetailsResponse,
        talkId: String,
        sessionId: String
    ) = withContext(Dispatchers.IO) {
        runCatching {
            TestRepository.startTest(testFormDetails, talkId, sessionId)
        }
    }

    fun bindTestDetails(testFormDetails: TestFormDetailsResponse, isTestCompleted: Boolean) {
        // Precondition: tests must be non-null and non-empty, otherwise this throws.
        val testResponse = testFormDetails.tests!!.first()
        val attempts = testFormDetails.attempts
        // True when at least one attempt has been submitted
        val isUsedAllAttempts =
            !attempts.isNullOrEmpty() && attempts.any { attempt ->
                attempt.isCompleted
            }

        binding.testName.text = testResponse.name
        binding.testDescription.text = testResponse.description?.parseAsHtml()

        if (testResponse.description?.isNotEmpty() == true) {
            binding.testDescription.show()
        } else {
            binding.testDescription.hide()
        }

        // When the test has ended or any attempt is completed, the question-count and score rows
        // are hidden and the ended message is shown. For example, attempts of [incomplete,
        // completed] count as completed, while a single incomplete attempt does not.
        if (isTestCompleted || isUsedAllAttempts) {
            binding.questionCountBullet.hide()
        } else {
            binding.questionCountBullet.show()
        }

        if (isTestCompleted || isUsedAllAttempts) {
            binding.totalQuestionCount.hide()
        } else {
            binding.totalQuestionCount.show()
        }

        if (isTestCompleted || isUsedAllAttempts) {
            binding.scoreInfoBullet.hide()
        } else {
            binding.scoreInfoBullet.show()
        }

        if (isTestCompleted || isUsedAllAttempts) {
            binding.scoreInfo.hide()
        } else {
            binding.scoreInfo.show()
        }

        if (isTestCompleted || isUsedAllAttempts) {
            binding.testEndedMessage.show()
        } else {
            binding.testEndedMessage.hide()
        }

        // If both conditions hold, the submission text takes precedence. If neither holds, the
        // text is left as it was, and the message is hidden by the step above.
        if (isUsedAllAttempts) {
            binding.testEndedMessage.setText(R.string.you_submitted_answers)
        } else if (isTestCompleted) {
            binding.testEndedMessage.setText(R.string.test_ended_by_trainer)
        }

        // For an ended test, the button's visibility is left to updateState's own branch.
        if (!isTestCompleted) {
            binding.startTest.show()
            binding.totalQuestionCount.text =
                context.getString(R.string.total_question_with_count, testResponse.questionCount)
        }
    }

    fun updateStateForTestStarted(
        testFormDetails: TestFormDetailsResponse,
        talkId: String,
        sessionId: String,
        showProgress: () -> Unit,
    ) {
        bindTestDetails(testFormDetails, false)

        // With no attempt the button reads start, with a completed last attempt it reads view
        // result, and otherwise it reads continue.
        val attemptResponse = testFormDetails.attempts?.lastOrNull()
        when {
            attemptResponse == null -> binding.startTest.setText(R.string.start_test)
            attemptResponse.isCompleted -> binding.startTest.setText(R.string.view_result)
            else -> binding.startTest.setText(R.string.continue_test)
        }
        // Replaced on every rebind, so the click always uses the latest details and attempt
        // captured here.
        binding.startTest.setOnClickListener {
            viewScope().launch {
                withContext(Dispatchers.Main) {
                    // An existing attempt only logs the event and calls showProgress; the
                    // repository is called only when no attempt exists.
                    if (attemptResponse != null) {
                        if (attemptResponse.isCompleted) {
                            AppGlobals.analytics.trackEvent("DuringSessionTest-ViewResultsClicked")
                        } else {
                            AppGlobals.analytics.trackEvent("DuringSessionTest-ContinueTestClicked")
                        }
                        showProgress()
                        return@withContext
                    }
                    AppGlobals.analytics.trackEvent("DuringSessionTest-StartTestClicked")
                    val button = binding.startTest
                    // Saved so hideLoading can restore the label on both the success path and the
                    // failure path.
                    button.savedText = button.text.toString()
                    button.showLoading(ProgressStyle(button))
                    // Suspends while startTest runs on the IO dispatcher, then resumes on Main to
                    // update the button.
                    val result = startTest(testFormDetails, talkId, sessionId)
                    if (result.isSuccess) {
                        showProgress()
                        binding.startTest.hideLoading(binding.startTest.savedText)
                        return@withContext
                    }
                    // Not null here, because the result has already been checked and is a failure.
                    val throwable = result.exceptionOrNull()
                    throwable.logError()
                    // Falls back to the general error string when the throwable maps to no
                    // message.
                    val message = throwable.toErrorMessage() ?: context.getString(R.string.general_error)
                    context.showToast(message)
                    binding.startTest.hideLoading(binding.startTest.savedText)
                }
            }
        }
    }

    fun getCurrentTestUniqueId(): String? {
        return testUniqueId
    }

    /**
     * Passes the listener to the inner root layout rather than to the card itself, so taps on the
     * content reach the caller's listener.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        val rootLayout = binding.rootLayout
        rootLayout.setOnClickListener(listener)
    }

}

/** The stored form, read back from the JSON it is saved as. */
private val TestFormEntity.testFormDetails: TestFormDetailsResponse
    get() = ApiUrls.parseResponse(formResponse, TestFormDetailsResponse::class.java)
