/*
 * Shows a session evaluation form, checks each answer when the submit menu item is tapped, and
 * sends the collected answers to a submitter coroutine. onCreate reads the session ids from the
 * intent and launches EvaluationFormLoader. Every form field is a child ViewGroup of
 * registrationLayout tagged with its Field. onOptionsItemSelected validates and collects those
 * fields in one pass, using evaluationForm for text-box rules and for the form id. Error responses
 * and back presses share handleBackPress, which either defers to the base class, opens the
 * handouts screen, or clears the session and finishes.
 */
package com.zoho.showtime.viewer.activity.engage

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.CheckedTextView
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.core.text.parseAsHtml
import androidx.lifecycle.lifecycleScope
import com.google.android.material.textfield.TextInputLayout
import com.zoho.showtime.viewer.R
import com.zoho.showtime.viewer.model.ErrorResponse
import com.zoho.showtime.viewer.model.TalkDetails
import com.zoho.showtime.viewer.model.evaluation.EvaluationFormDetailsResponse
import com.zoho.showtime.viewer.model.evaluation.FieldAnswersPayload
import com.zoho.showtime.viewer.model.registration.Field
import com.zoho.showtime.viewer.model.registration.Types
import com.zoho.showtime.viewer.room.ViewerDataBase
import com.zoho.showtime.viewer.view.custom.StarRatingView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AppGlobals
import unnamed.DebugFlags as AppLogger
import unnamed.EvaluationFormLoader
import unnamed.ScreenType
import unnamed.SessionBaseActivity
import unnamed.SessionCleaner as SessionDataCleaner
import unnamed.SessionEvaluationSubmitter
import unnamed.ToastUtils
import unnamed.ViewerSessionManager
import androidx.core.view.children
import unnamed.findChildOfType
import unnamed.hideKeyboardFromEditText
import unnamed.showKeyboardForEditText
import unnamed.smoothScrollToView

class SessionEvaluationActivity : SessionBaseActivity() {
    companion object {
        const val INITIAL_INDEX = 0
    }

    /**
     * Null until onCreateOptionsMenu runs; then it holds the inflated submit menu, whose submit
     * item starts hidden.
     */
    var optionsMenu: Menu? = null
    lateinit var toolbar: Toolbar
    /**
     * Null until assigned elsewhere. While it is null, text-box content rules are skipped (such
     * fields pass) and submission does nothing, because no form id can be read.
     */
    var evaluationForm: EvaluationFormDetailsResponse? = null
    lateinit var scrollView: ScrollView
    /**
     * Takes focus when submit is tapped, so no input field stays focused while validation reads
     * the values.
     */
    lateinit var dummyFocusView: View
    lateinit var progressLayout: View
    /**
     * Only direct children that are ViewGroups tagged with a Field count as form fields; every
     * other child is ignored during submit.
     */
    lateinit var registrationLayout: ViewGroup
    lateinit var formNameView: TextView
    var audienceId: String? = null
    var sessionId: String? = null
    var talkId: String? = null
    var zaid: String? = null
    /**
     * Read from the intent extra and defaults to false. When true, handleBackPress uses the base
     * class behaviour instead of this screen's own routing.
     */
    var navigatePostFeedback = false
    /**
     * Loaded lazily the first time a field fails validation, then reused for every shaken field.
     */
    private val shakeAnimation: Animation by lazy { AnimationUtils.loadAnimation(this, R.anim.shake) }
    var formTitle: String = ""
    var formDescription: String = ""
    /** The name fields' text as the title shows it: the first name (with its space) and the rest. */
    @JvmField
    var pendingFirst: String = ""
    @JvmField
    var pendingSecond: String = ""
    val screenType = ScreenType.EVALUATION

    /**
     * Starts from the generic pex_error text and replaces it with the server message when one is
     * present. For the listed codes, stored session data is also cleared unless after-session
     * resources are saved. Both branches end in showToast, which also triggers back navigation.
     */
    fun handleErrorResponse(response: ErrorResponse?) {
        var errorMessage = getString(R.string.pex_error)
        AppLogger.trace()
        // Dismisses the progress view first, so it does not stay visible behind the toast.
        dismissProgress()
        val message = response?.error?.message
        if (message != null) {
            errorMessage = message
        }
        when (response?.error?.errorCode) {
            ErrorResponse.Codes.SESSION_REGISTRATION_CANCELED_BY_ATTENDEE,
            ErrorResponse.Codes.SESSION_INVITATION_CANCELED_BY_PRESENTER,
            ErrorResponse.Codes.KICK_OUT_BY_PRESENTER,
            ErrorResponse.Codes.BLOCKED_BY_PRESENTER_DURING_SESSION,
            ErrorResponse.Codes.INVALID_SESSION,
            ErrorResponse.Codes.SESSION_COMPLETED,
            ErrorResponse.Codes.TALK_COMPLETED,
            ErrorResponse.Codes.INVALID_TALK,
            ErrorResponse.Codes.AUDIENCE_ALREADY_PARTICIPATED,
            ErrorResponse.Codes.SESSION_DELETED -> {
                // When after-session resources exist, the session data is kept so handleBackPress
                // can still open the handouts screen.
                if (!isSessionSaved()) {
                    SessionDataCleaner.clearSession(sessionId, talkId, false)
                }
                showToast(errorMessage)
            }
            else -> showToast(errorMessage)
        }
    }

    /**
     * A mandatory field's hint is built from the mandatory_hint format resource and parsed as
     * HTML, so any markup in that resource renders. Otherwise the plain label is used.
     */
    fun setLayoutMandatoryHint(view: TextInputLayout, hintValue: String, isMandatoryFieldSet: Boolean) {
        view.hint = if (isMandatoryFieldSet) getString(R.string.mandatory_hint, hintValue).parseAsHtml() else hintValue
        AppLogger.verbose("SessionEvaluationActivity", "TextInputLayout HintMandatoryMark = ${view.hint}")
    }

    /**
     * Same rule as setLayoutMandatoryHint, but it sets the text of a plain TextView.
     */
    fun setTextMandatoryHint(view: TextView, hintValue: String, isMandatoryFieldSet: Boolean) {
        view.text = if (isMandatoryFieldSet) getString(R.string.mandatory_hint, hintValue).parseAsHtml() else hintValue
        AppLogger.verbose("SessionEvaluationActivity", "TextView HintMandatoryMark = ${view.text}")
    }

    /**
     * Each caller of this method also leaves or redirects the screen, because the toast is always
     * followed by handleBackPress.
     */
    fun showToast(error: String) {
        ToastUtils.makeText(this, error, Toast.LENGTH_LONG).show()
        handleBackPress()
    }

    /**
     * There are three exits. With navigatePostFeedback set, the base class handles it. With
     * after-session resources stored, it opens the handouts screen using sessionHelper's ids.
     * Otherwise it drops the presenter id and the session from the talk list, then finishes.
     */
    override fun handleBackPress() {
        if (navigatePostFeedback) {
            super.handleBackPress()
        } else {
            if (isSessionSaved()) {
                val navigator = sessionHelper
                navigator.gotoAfterSessionHandoutsScreen2(navigator.sessionId, navigator.talkId)
            } else {
                ViewerSessionManager.INSTANCE.removePresenterId()
                TalkDetails.INSTANCE.removeSessionFromList()
                finish()
            }
        }
    }

    /**
     * The answer depends only on sessionHelper's talkId: it is true when the Room DAO reports an
     * after-session resource for that talk.
     */
    private fun isSessionSaved(): Boolean {
        val sessionId = sessionHelper.sessionId
        val talkId = sessionHelper.talkId
        return ViewerDataBase.getInstance().getTalkResourceDao().hasAfterSessionResource(talkId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        useCustomTheme = true
        // useCustomTheme is assigned before super.onCreate, so the value is already set while the
        // base class creates the activity.
        super.onCreate(savedInstanceState)
        setContentView(R.layout.session_evaluation_form_layout)
        toolbar = findViewById(R.id.inflate_toolbar_tb)
        // The toolbar's navigation button goes through handleBackPress and shows a close icon
        // instead of the default arrow.
        setupToolbar(toolbar, { handleBackPress() }, "", true)
        toolbar.setNavigationIcon(R.drawable.ic_close)
        scrollView = findViewById(R.id.session_registration_scroll_view)
        progressLayout = findViewById(R.id.evaluation_form_progress_layout)
        dummyFocusView = findViewById(R.id.dummy_focus_view)
        registrationLayout = findViewById(R.id.form_layout)
        formNameView = findViewById(R.id.form_name)
        // All ids come from intent extras and stay null when an extra is absent.
        zaid = intent.getStringExtra("zaid_intent")
        sessionId = intent.getStringExtra("session_id")
        talkId = intent.getStringExtra("talk_id")
        audienceId = intent.getStringExtra("audience_id_intent")
        navigatePostFeedback = intent.getBooleanExtra("navigate_post_feedback_intent", false)
        // The debug log is wrapped in a try/catch that discards exceptions, so a logging failure
        // cannot stop creation.
        if (AppLogger.isDebugEnabled) {
            try {
                AppGlobals.analytics.logVerbose(
                    "SessionEvaluationActivity:" + System.identityHashCode(this),
                    "zaid=$zaid, sessionId=$sessionId, talkId=$talkId"
                )
            } catch (e: Exception) {
            }
        }
        // A missing session or talk id triggers the back routing. onCreate does not return here,
        // so the loader below is still launched.
        if (sessionId == null || talkId == null) {
            handleBackPress()
        }
        // The loader object is passed as the coroutine block itself, with this activity and null.
        // It runs on the main dispatcher once the lifecycle has reached at least CREATED.
        lifecycleScope.launchWhenCreated {
            withContext(Dispatchers.Main, EvaluationFormLoader(this@SessionEvaluationActivity, null))
        }
    }

    /**
     * Returning true shows the menu. The submit item is hidden here and the menu is kept in
     * optionsMenu.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.submit_menu, menu)
        val item = menu.findItem(R.id.action_submit)
        if (item != null) {
            item.isVisible = false
        }
        optionsMenu = menu
        return true
    }

    /**
     * Shared session state is cleared before the base class tears down the activity.
     */
    override fun onDestroy() {
        ViewerSessionManager.INSTANCE.clearSessionState()
        super.onDestroy()
    }

    /**
     * For the submit item, this both validates the fields and builds the answer payload. Any
     * invalid field sets hasError and contributes no answers. Submission happens only when no
     * field failed and the network is available. The super result is returned for every item.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_submit) {
            // Hides the keyboard and moves focus to the dummy view before any values are read.
            hideKeyboard(dummyFocusView)
            dummyFocusView.requestFocus()

            var hasError = false

            // Each tagged group maps to a list of answers, or to null when it is untagged or
            // invalid. The later flatten merges these lists into one payload list.
            val allFieldData = registrationLayout
                .children
                .filter { it is ViewGroup }
                .map { it as ViewGroup }
                .toList()
                .mapNotNull { group ->
                    val field = group.tag as? Field ?: return@mapNotNull null
                    // A field with no matching view, such as the UNKNOWN type, counts as valid.
                    val fieldView = findFieldView(field, group)
                    val isValid = if (fieldView == null) {
                        true
                    } else {
                        val entered = getFieldValue(field, group)
                        AppLogger.debug("SessionEvaluationActivity", "validateField :: $entered \n $field")

                        // A mandatory field with an empty value gets a type-specific error, is
                        // scrolled into view and shaken, and is marked invalid. Each failing field
                        // starts its own scroll.
                        if (field.isMandatory && entered.isEmpty()) {
                            when (field.formFieldType) {
                                // The error is set directly on the selection layout, and the
                                // keyboard is hidden rather than shown as showFieldError would do.
                                Types.FormFieldType.MULTIPLE_CHOICE -> {
                                    findTextInputLayout(group)?.apply {
                                        error = getString(R.string.selection_field_mandatory_error).parseAsHtml()
                                        editText?.let { hideKeyboardFromEditText(it) }
                                    }
                                }
                                Types.FormFieldType.TEXT_BOX -> {
                                    showFieldError(group, getString(R.string.field_empty).parseAsHtml())
                                }
                                Types.FormFieldType.TEXT_AREA -> {
                                    showFieldError(group, getString(R.string.field_empty).parseAsHtml())
                                }
                                // getFieldValue returns an empty string for a rating of 0, so an
                                // unrated mandatory star field ends up here.
                                Types.FormFieldType.STAR_RATING -> {
                                    val starField = fieldView as? StarRatingView
                                    starField?.setErrorText(
                                        getString(R.string.rating_field_mandatory_error).parseAsHtml()
                                    )
                                }
                                // An empty value arises only when no CheckedTextView exists in the
                                // group. An unchecked box yields "false" and is handled by the
                                // CHECK_BOX branch further down.
                                Types.FormFieldType.CHECK_BOX -> {
                                    showCheckboxError(fieldView, getString(R.string.checkbox_field_mandatory_error))
                                }
                                Types.FormFieldType.UNKNOWN -> TODO()
                            }
                            scrollView.smoothScrollToView(group) { group.startAnimation(shakeAnimation) }
                            false
                        } else if (entered.isNotEmpty()) {
                            when (field.formFieldType) {
                                Types.FormFieldType.TEXT_BOX -> {
                                    val textInputLayout = fieldView as? TextInputLayout
                                    // The content rule comes from the textBoxList entry whose
                                    // field equals field.id. A missing layout or entry makes the
                                    // field pass.
                                    val textData = if (textInputLayout != null) {
                                        evaluationForm?.textBoxList?.firstOrNull {
                                            it.field == field.id
                                        }
                                    } else {
                                        null
                                    }
                                    if (textInputLayout == null || textData == null) {
                                        true
                                    } else {
                                        when (textData.getContentRestrictionTypeEnum()) {
                                            // The trimmed name fails if isValidName rejects it or
                                            // if it matches leadingWhitespacePattern, each case
                                            // with its own error string.
                                            Types.TextBoxType.NAME -> {
                                                val userName = textInputLayout.editText?.text.toString().trim()
                                                AppLogger.info("SessionEvaluationActivity", "userNameEntered ::$userName")
                                                when {
                                                    !ViewerSessionManager.INSTANCE.isValidName(userName) -> {
                                                        showErrorResource(textInputLayout, R.string.join_by_user_name_invalid)
                                                        false
                                                    }
                                                    ViewerSessionManager.INSTANCE.leadingWhitespacePattern.matcher(userName).matches() -> {
                                                        showErrorResource(textInputLayout, R.string.join_by_user_name_empty)
                                                        false
                                                    }
                                                    else -> {
                                                        // The name is saved only when it differs from the
                                                        // stored one. A label equal to "Name" or "First
                                                        // Name" (ignoring case) saves the first name; any
                                                        // other label, such as "Surname", saves the last
                                                        // name. Either way the anonymous details are flagged
                                                        // as changed.
                                                        if (ViewerSessionManager.INSTANCE.getUserName() != userName) {
                                                            if (field.label.equals("Name", true)
                                                                || field.label.equals("First Name", true)) {
                                                                ViewerSessionManager.INSTANCE.saveUserName(userName)
                                                            } else {
                                                                ViewerSessionManager.INSTANCE.saveUserLastName(userName)
                                                            }
                                                            ViewerSessionManager.INSTANCE.setAnonymousDetailsChanged(true)
                                                            AppGlobals.analytics.trackEvent("Viewer-DisplayNameGiven", null)
                                                        }
                                                        true
                                                    }
                                                }
                                            }
                                            // The trimmed email must pass isValidEmail. When it
                                            // differs from the stored presenter-facing email, it
                                            // is saved, the details are flagged as changed and an
                                            // event is tracked.
                                            Types.TextBoxType.EMAIL -> {
                                                val email = textInputLayout.editText?.text.toString().trim()
                                                when {
                                                    !ViewerSessionManager.INSTANCE.isValidEmail(email) -> {
                                                        showErrorResource(textInputLayout, R.string.join_by_user_email_invalid)
                                                        false
                                                    }
                                                    else -> {
                                                        if (ViewerSessionManager.INSTANCE.getUserEmailWithPresenter() != email) {
                                                            ViewerSessionManager.INSTANCE.saveUserEmail(email)
                                                            ViewerSessionManager.INSTANCE.setAnonymousDetailsChanged(true)
                                                            AppGlobals.analytics.trackEvent("Viewer-EmailIDGiven", null)
                                                        }
                                                        true
                                                    }
                                                }
                                            }
                                            else -> true
                                        }
                                    }
                                }
                                Types.FormFieldType.TEXT_AREA -> {
                                    // The trimmed length is compared with the layout's counter
                                    // limit. For example, 501 characters against a limit of 500
                                    // fails and shakes the field.
                                    if (fieldView is TextInputLayout && entered.length > fieldView.counterMaxLength) {
                                        showFieldError(fieldView, getString(R.string.text_field_content_exceeded_error).parseAsHtml())
                                        scrollView.smoothScrollToView(fieldView) { fieldView.startAnimation(shakeAnimation) }
                                        false
                                    } else {
                                        true
                                    }
                                }
                                Types.FormFieldType.CHECK_BOX -> {
                                    // The check ignores case, so any value except "true" fails a
                                    // mandatory box. For example, an unchecked mandatory box gives
                                    // "false" and shows the checkbox error.
                                    if (field.isMandatory && !entered.equals("true", true)) {
                                        val error = getString(R.string.checkbox_field_mandatory_error)
                                        showCheckboxError(fieldView, error)
                                        scrollView.smoothScrollToView(fieldView) { fieldView.startAnimation(shakeAnimation) }
                                        false
                                    } else {
                                        entered.isNotEmpty()
                                    }
                                }
                                else -> true
                            }
                        } else {
                            true
                        }
                    }

                    // A failed field is logged in debug builds, sets hasError, and yields null, so
                    // none of its answers are sent.
                    if (!isValid) {
                        if (AppLogger.isDebugEnabled) {
                            try {
                                AppGlobals.analytics.logError(
                                    "SessionEvaluationActivity:" + System.identityHashCode(this),
                                    "validateForm() \"${field.label}\" - field validation failed..!"
                                )
                            } catch (e: Exception) {
                            }
                        }
                        hasError = true
                        return@mapNotNull null
                    }

                    // Collect the answers of a field that passed validation
                    val answerView = findFieldView(field, group) ?: return@mapNotNull null
                    val answer = getFieldValue(field, group)
                    when (field.formFieldType) {
                        // The selected labels are read from the edit text's tag as a list, and
                        // each label becomes its own Answer under the same field id. For example,
                        // ["A", "B"] gives two answers. A missing or non-list tag gives no
                        // answers.
                        Types.FormFieldType.MULTIPLE_CHOICE -> {
                            val textInputLayout = answerView as? TextInputLayout
                            val selectedLabels = textInputLayout?.editText?.tag as? List<String>
                            selectedLabels?.map {
                                FieldAnswersPayload.Form.Answer(field.id, it, null, null)
                            }.orEmpty()
                        }
                        Types.FormFieldType.TEXT_BOX,
                        Types.FormFieldType.TEXT_AREA,
                        Types.FormFieldType.STAR_RATING,
                        Types.FormFieldType.CHECK_BOX -> {
                            // One answer carries the string from getFieldValue: a trimmed text, a
                            // whole-number rating such as "4", or "true"/"false". A non-mandatory
                            // empty text field still sends an empty answer.
                            listOf(FieldAnswersPayload.Form.Answer(field.id, answer, null, null))
                        }
                        // Logs in debug builds and yields null, so this field adds nothing to the
                        // payload.
                        Types.FormFieldType.UNKNOWN -> {
                            if (AppLogger.isDebugEnabled) {
                                try {
                                    AppGlobals.analytics.logError(
                                        "SessionEvaluationActivity:" + System.identityHashCode(this),
                                        "validateField() called with unknown type"
                                    )
                                } catch (e: Exception) {
                                }
                            }
                            null
                        }
                    }
                }
                .flatten()

            if (!hasError) {
                if (AppLogger.isDebugEnabled) {
                    try {
                        AppGlobals.analytics.logInfo(
                            "SessionEvaluationActivity:" + System.identityHashCode(this),
                            "doOnComplete"
                        )
                    } catch (e: Exception) {
                    }
                }
                // Without a network only a short toast is shown, and the form stays as filled so
                // submit can be tapped again.
                if (!ViewerSessionManager.INSTANCE.isNetworkAvailable()) {
                    ToastUtils.makeText(this, getString(R.string.no_connection_no_punc), Toast.LENGTH_SHORT).show()
                } else {
                    // The submitter receives the part of formId before the first underscore, for
                    // example "123" from "123_456", or the whole id when it has no underscore. A
                    // null form or id submits nothing.
                    evaluationForm?.form?.formId?.split("_")?.firstOrNull()?.let {
                        lifecycleScope.launch(block = SessionEvaluationSubmitter(allFieldData, this, it, null))
                    }
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Chooses the view that validation and error display work on. Text, text-area and
     * multiple-choice fields use their TextInputLayout, ratings use their StarRatingView, and a
     * checkbox uses the whole group so its error label can be found inside it.
     */
    private fun findFieldView(field: Field, group: ViewGroup): View? {
        return when (field.formFieldType) {
            Types.FormFieldType.TEXT_BOX -> findTextInputLayout(group)
            Types.FormFieldType.TEXT_AREA -> findTextInputLayout(group)
            Types.FormFieldType.MULTIPLE_CHOICE -> findTextInputLayout(group)
            Types.FormFieldType.STAR_RATING -> group.findChildOfType(StarRatingView::class.java)
            Types.FormFieldType.CHECK_BOX -> group
            Types.FormFieldType.UNKNOWN -> null
        }
    }

    private fun findTextInputLayout(group: ViewGroup) = group.findChildOfType(TextInputLayout::class.java)

    /**
     * Turns each field into the string that validation and the payload use. A rating keeps only
     * its integer part, so 3.5 gives "3", and 0 gives "". A checkbox gives its checked state as
     * text, or "" when no CheckedTextView exists.
     */
    private fun getFieldValue(field: Field, group: ViewGroup): String {
        return when (field.formFieldType) {
            Types.FormFieldType.TEXT_BOX -> getTextInputValue(group)
            Types.FormFieldType.TEXT_AREA -> getTextInputValue(group)
            Types.FormFieldType.MULTIPLE_CHOICE -> getTextInputValue(group)
            Types.FormFieldType.STAR_RATING -> {
                val starRatingView = group.findChildOfType(StarRatingView::class.java)
                if (starRatingView != null && starRatingView.rating > 0f) starRatingView.rating.toInt().toString() else ""
            }
            Types.FormFieldType.CHECK_BOX ->
                group.findChildOfType(CheckedTextView::class.java)?.isChecked?.toString() ?: ""
            Types.FormFieldType.UNKNOWN -> ""
        }
    }

    /**
     * Returns an empty string when the group has no TextInputLayout; otherwise it returns the
     * trimmed text.
     */
    private fun getTextInputValue(group: ViewGroup): String {
        val textInputLayout = group.findChildOfType(TextInputLayout::class.java) ?: return ""
        return textInputLayout.editText?.text.toString().trim()
    }

    /**
     * Sets the error on the group's TextInputLayout and then calls showKeyboardForEditText on that
     * layout.
     */
    private fun showFieldError(group: ViewGroup, error: CharSequence) {
        findTextInputLayout(group)?.apply {
            this.error = error
            showKeyboardForEditText()
        }
    }

    /**
     * Resolves the string resource and passes it on; callers hand in the TextInputLayout itself as
     * the group.
     */
    private fun showErrorResource(group: ViewGroup, @StringRes error: Int) {
        showFieldError(group, getString(error))
    }

    /**
     * Shows the gdpr_error_label inside the given view with the message. Nothing happens when the
     * view has no such label.
     */
    private fun showCheckboxError(view: View, error: String) {
        view.findViewById<TextView>(R.id.gdpr_error_label)?.apply {
            visibility = View.VISIBLE
            text = error
        }
    }

    /**
     * Routes this navigation-back hook into the same exits as handleBackPress.
     */
    override fun handleNavigationBack() = handleBackPress()

    /**
     * The empty body keeps the framework's default back handling from running through this method,
     * so the screen is left only through handleBackPress.
     */
    override fun onBackPressed() {}
}
