/*
 * Shows a non-cancelable dialog where the viewer types a question and, depending on session state,
 * a display name. onViewCreated wires the listeners, restores the draft question from the
 * activity-scoped AskQuestionViewModel and calls setupNameField, which decides whether the name
 * field is shown at all. The draft goes back into the view model on dismiss or cancel, so a
 * reopened dialog shows it again. validateUserName checks a typed name locally and, for a changed
 * name, sends it to the server through validateNameRemotely, while postQuestion sends the question
 * as JSON for the talk id from the fragment arguments.
 */
package unnamed

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import com.zoho.showtime.viewer.R
import com.zoho.showtime.viewer.databinding.DialogAskQuestionBinding
import com.zoho.showtime.viewer.model.Audience
import com.zoho.showtime.viewer.model.RunningTalk
import com.zoho.showtime.viewer.model.Talk
import com.zoho.showtime.viewer.model.TalkDetails
import com.zoho.showtime.viewer.model.broadcast.SessionSettings
import com.zoho.showtime.viewer.util.api.ApiUrls
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.concurrent.CancellationException
import com.zoho.showtime.viewer.util.api.OAuthLoginUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class AskQuestionDialog : BaseBindingDialogFragment() {

    override fun getScreenName() = "AskQuestionDialog"

    val viewModel: AskQuestionViewModel by activityViewModels()
    /**
     * Fetches the binding already attached to the fragment's view instead of inflating one, so it
     * is usable only while the view exists; requireView throws before the view is created or after
     * it is destroyed.
     */
    val binding by viewBinding {
        DataBindingUtil.getBinding<DialogAskQuestionBinding>(requireView())!!
    }

    var nameFilter = JoinNameInputFilter(this)
    /**
     * True only while setupNameField has chosen to show the name field; reset to false when that
     * field is hidden.
     */
    var nameAlertShown: Boolean = false
    /**
     * Holds the audience's display name, set only when the name field is shown and an audience
     * entry was found.
     */
    var audienceDisplayName: String? = null

    override fun onCreateViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding =
        DialogAskQuestionBinding.inflate(inflater, container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside touches do not dismiss the dialog, so the close and cancel
        // buttons are the ways out.
        isCancelable = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            close.setOnClickListener(ToggleClickListener(binding, this@AskQuestionDialog))
            // Assigning the array replaces any filters already on the field, so only the emoji
            // filter applies to the question.
            question.filters = arrayOf(ViewerSessionManager.INSTANCE.emojiFilter)
            question.requestFocus()
            // The activity-scoped view model outlives this dialog, so a draft saved on an earlier
            // dismiss comes back here.
            question.setText(viewModel.question)
            questionTextInputLayout.editText?.addTextChangedListener(
                EditLimitWatcher(
                    questionTextInputLayout, R.string.text_field_content_exceeded_error
                )
            )
            questionTextInputLayout.attachFocusHandler()
            switchAnonymity.setOnCheckedChangeListener(
                AnonymityCheckedListener(
                    binding, this@AskQuestionDialog
                )
            )
            askTv.setOnClickListener(
                SwitchingClickListener(this@AskQuestionDialog, binding)
            )
            cancel.setOnClickListener {
                this@AskQuestionDialog.dismiss()
            }
            setupNameField(binding)
            // Focus is requested again after setupNameField so the keyboard opens on the question
            // whichever branch ran.
            question.requestFocus()
            (question.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .showSoftInput(question, 0)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The draft is saved before super.onDismiss runs, while the question field can still be
        // read.
        saveQuestionDraft()
        super.onDismiss(dialog)
    }

    override fun onCancel(dialog: DialogInterface) {
        saveQuestionDraft()
    }

    fun saveQuestionDraft() {
        // Reads the binding through the nullable view rather than the binding property, so a
        // missing view skips the save instead of throwing.
        val questionEt = view?.let { DataBindingUtil.getBinding<DialogAskQuestionBinding>(it) }?.question
        questionEt?.apply { viewModel.question = text.toString() }
    }

    /**
     * Despite the name, this clears the question error, moves focus to the name field and shows
     * errorRes under the name layout.
     */
    fun showQuestionError(@StringRes errorRes: Int) {
        binding.apply {
            question.clearFocus()
            questionTextInputLayout.error = ""
            displayName.requestFocus()
            nameLayout.error = getString(errorRes)
        }
    }

    /**
     * Mirror of showQuestionError: clears the name error and shows errorRes under the question
     * layout, focusing the question.
     */
    fun showNameError(@StringRes errorRes: Int) {
        binding.apply {
            displayName.clearFocus()
            nameLayout.error = ""
            question.requestFocus()
            questionTextInputLayout.error = getString(errorRes)
        }
    }

    fun setupNameField(binding: DialogAskQuestionBinding) {
        binding.apply {
            // nameFilter runs first, then input is capped at 25 characters.
            displayName.filters = arrayOf(
                nameFilter,
                InputFilter.LengthFilter(25)
            )
            val userName = ViewerSessionManager.INSTANCE.getUserName()
            val userNameWithPresenter = ViewerSessionManager.INSTANCE.getUserNameWithPresenter()
            // The audience is looked up only when the mapping id parses as a Long; any other id
            // leaves it null.
            val audience: Audience? =
                ViewerSessionManager.INSTANCE.getAudienceTalkMappingId().toLongOrNull()?.let {
                    PexManager.getInstance().getAudience(it)
                }
            // resolved once and cached on the session manager
            if (ViewerSessionManager.INSTANCE.registrationRequired == null) {
                // Set to false before the real value is computed, so if anything below throws, the
                // flag stays false and is not computed again.
                ViewerSessionManager.INSTANCE.registrationRequired = false
                val details = TalkDetails.INSTANCE
                val talk: Talk? = details.talk
                val runningTalk: RunningTalk? = details.runningTalk
                // A talk status of 5 or more, or a running-talk status of 5 or more, removes the
                // session before the registration setting is read.
                if (talk != null && (talk.status >= 5 || runningTalk != null && runningTalk.status >= 5)) {
                    SessionRemover.remove(talk.sessionId, talk.talkId, false)
                }
                val sessionSettings: SessionSettings? = details.sessionSettings
                ViewerSessionManager.INSTANCE.registrationRequired =
                    sessionSettings != null && sessionSettings.isRegistrationRequired
            }
            val isRegistrationRequired = ViewerSessionManager.INSTANCE.registrationRequired == true
            // Both conditions must hold: a refresh must be in progress and the login utility must
            // report a logged-in user.
            val isLoggedIn =
                OAuthLoginUtil.isRefreshing && OAuthLoginUtil.instance.isLoggedIn()
            // && binds tighter than ||, so this is (a non-empty name equal to the presenter-side
            // name) or a changed guest name; e.g. "Ann" and "Ann" counts, "Ann" and "" does not
            // unless isGuestNameChanged is true.
            val hasName =
                userName.isNotEmpty() && userName == userNameWithPresenter || audience?.isGuestNameChanged() == true
            // Any one of registration, login or a known name hides the name field and the
            // anonymity switch.
            if (isRegistrationRequired || isLoggedIn || hasName) {
                // hide the name field
                nameHeader.visibility = View.GONE
                nameChangeAlert.hide()
                nameAlertShown = false
                // INVISIBLE rather than GONE keeps the switch's space in the layout.
                this@AskQuestionDialog.binding.switchAnonymity.visibility = View.INVISIBLE
            } else {
                nameAlertShown = true
                if (audience != null) {
                    val audienceName = audience.displayName
                    audienceDisplayName = audienceName
                    // Only a non-blank audience name prefills the field and gets the focus
                    // listener.
                    if (audienceName != null && audienceName.isNotBlank()) {
                        displayName.setText(audienceName)
                        displayName.onFocusChangeListener = NameFocusListener(binding, audienceName)
                    }
                }
                // The watcher is added after the prefill, so setting the audience name does not
                // show the change alert; the baseline is that name or an empty string.
                val initialSuggestion = displayName.text.toString()
                displayName.addTextChangedListener(NameChangeWatcher(initialSuggestion, binding))
                val key1: String? = ViewerSessionManager.INSTANCE.getUserName()
                val key2: String? = ViewerSessionManager.INSTANCE.getUserNameWithPresenter()
                val shouldActivateDisplayNameSuggestions: Boolean =
                    key1.isNullOrBlank().not() || key2.isNullOrBlank().not()
                if (shouldActivateDisplayNameSuggestions) {
                    val suggestionData = ArrayList<String?>()
                    if (!key1.isNullOrBlank()) suggestionData.add(key1)
                    // Duplicate names are dropped: with key1 "Ann" and key2 "Ann" the list is
                    // ["Ann"]; with "Ann" and "Bo" it is ["Ann", "Bo"].
                    if (!key2.isNullOrBlank() && key2 != key1) suggestionData.add(key2)
                    if (DebugFlags.isLogEnabled) {
                        try {
                            AppGlobals.analytics.verbose(
                                "${AskQuestionDialog::class.java.simpleName}:${System.identityHashCode(this@AskQuestionDialog)}",
                                "enableDisplayNameAutoSuggestion() :: suggestion data: $suggestionData"
                            )
                        } catch (e: Exception) {
                            // logging failures are ignored
                        }
                    }
                    displayName.setAutoCompleteData(suggestionData)
                }
                question.requestFocus()
                (question.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                    .showSoftInput(question, 0)
            }
        }
    }

    /**
     * The question is stored in the view model before sending, so it survives as a draft if the
     * request fails; the !! throws when the fragment has no "extra_talk_id" argument. The body is
     * {"question":{"talkId":…,"question":…}}.
     */
    suspend fun postQuestion(question: String) = run {
        viewModel.question = question
        val talkId = requireArguments().getString("extra_talk_id")!!
        RetrofitClientProvider.getEndPointService()
            .postQuestion(
                ApiUrls.INSTANCE.getViewerPrefix(),
                JSONObject().apply {
                    put(
                        "question", JSONObject().apply {
                            put("talkId", talkId)
                            put("question", question)
                        }
                    )
                }.toString().toRequestBody("application/json".toMediaType())
            )
    }

    /**
     * Returns false when the name is refused here (the error shows under the name field). A null
     * name passes. The isValidName check runs first, so the underscore check only sees names that
     * passed it or are empty. An empty name never reaches the remote check.
     */
    suspend fun validateUserName(userNameData: String?): Boolean {
        // A null name skips every check and returns true.
        userNameData?.let { userName ->
            when {
                userName.isNotEmpty() && !ViewerSessionManager.INSTANCE.isValidName(userName) -> {
                    showQuestionError(R.string.join_by_user_name_invalid)
                    return false
                }

                userName.startsWith("_") -> {
                    showQuestionError(R.string.join_by_user_name_start_error)
                    return false
                }

                else -> {
                    val previousName = ViewerSessionManager.INSTANCE.getUserNameWithPresenter()
                    // The server is called only for a non-empty name that differs from the saved
                    // presenter-side name; e.g. saved "Ann" and typed "Ann" makes no call. A
                    // remote failure is rethrown, so it leaves this method as an exception instead
                    // of a false result.
                    if (userName.isNotEmpty() && (previousName.isEmpty() || previousName != userName)) {
                        withContext(Dispatchers.IO) {
                            validateNameRemotely(userName)
                        }
                    }
                }
            }
        }
        return true
    }

    /**
     * Gives the name to the viewer's audience entry of the talk (audiences/{id}.json) and keeps it
     * as the viewer's name; a name the server refuses shows the invalid-name error.
     */
    private suspend fun validateNameRemotely(userName: String) {
        try {
            val body = JSONObject().put("audience", JSONObject().put("name", userName)).toString()
                .toRequestBody("application/json".toMediaType())
            RetrofitClientProvider.getEndPointService().updateAudience(
                ApiUrls.INSTANCE.getViewerPrefix(),
                ViewerSessionManager.INSTANCE.getAudienceTalkMappingId(),
                body
            )
            // Both stored names change only after updateAudience returns without throwing.
            ViewerSessionManager.INSTANCE.saveUserName(userName)
            ViewerSessionManager.INSTANCE.saveUserNameWithPresenter(userName)
        } catch (e: Exception) {
            // Cancellation is rethrown at once, so it never shows the invalid-name error.
            if (e is CancellationException) throw e
            // This runs on the IO dispatcher, so the error view is updated on Main; the exception
            // is then rethrown for the caller.
            withContext(Dispatchers.Main) { showQuestionError(R.string.join_by_user_name_invalid) }
            throw e
        }
    }

    companion object
}
