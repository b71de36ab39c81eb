/*
 * Shows a talk's audience questions in a list that a spinner filters and a menu sorts by time or
 * votes, and keeps the list current as question, answer and comment events arrive. loadQuestions
 * fetches questions over the network and passes this fragment to the callback. After that, the
 * list is read from the local question database on the IO dispatcher and swapped into the adapter
 * on the main thread through changeCursor. View-model events, the session flow and menu choices
 * all lead to onQuestionStatusChange or updateQuestionList, which reload the cursor for the
 * current filter, some while holding the scroll position steady. Most work runs in the view
 * lifecycle scope, so the view must exist. The adapter is made once in showQuestionList; reloads
 * before that are skipped or close their cursor.
 */
package com.zoho.showtime.viewer.modules.home.question

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.database.SQLException
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ImageButton
import android.widget.Spinner
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.zoho.showtime.viewer.R
import com.zoho.showtime.viewer.databinding.FragmentQuestionHomeBinding
import com.zoho.showtime.viewer.model.answer.PresenterAnswer
import com.zoho.showtime.viewer.model.question.AudienceQuestion
import com.zoho.showtime.viewer.util.api.ApiUrls
import unnamed.RetrofitClientProvider
import unnamed.QuestionDatabase as ZTDatabase
import com.zoho.showtime.viewer.view.custom.QuestionListView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AppGlobals
import unnamed.AudienceQuestionsCallback as QuestionsCallback
import unnamed.BaseNetworkFragment as ViewerBaseFragment
import unnamed.CloseableUtils
import unnamed.CloseableUtils as RefreshCallback
import unnamed.PresentorAction
import unnamed.QuestionViewBinder
import unnamed.setDebouncedClickListener
import unnamed.DebugFlags as AppLog
import unnamed.NewQuestionsListener
import unnamed.PresentationViewModel
import unnamed.PresentationViewModel as SessionFlowViewModel
import unnamed.QuestionDialogController
import unnamed.QuestionListAdapter
import unnamed.QuestionVoter as QuestionAdapter
import unnamed.ClickDispatcher3
import unnamed.MultiListener
import unnamed.RequestExecutor as ApiCallManager
import unnamed.SessionBaseActivity
import unnamed.launchWhenStartedIn as launchInLifecycle
import unnamed.SessionState as SessionSettingsHolder

/** The class whose name tags the questions screen. */
typealias TagSource = QuestionHomeFragment

class QuestionHomeFragment : ViewerBaseFragment() {

    companion object {
        val TAG: String? = TagSource::class.simpleName

        /**
         * After a load of the questions and their votes (QuestionVotesCallback): the list shows
         * them while the screen has its view.
         */
        @JvmStatic
        fun refreshIfAttached(fragment: QuestionHomeFragment) {
            // viewLifecycleOwner throws when the fragment has no view, so a callback that arrives
            // after the view is destroyed must return here instead.
            if (fragment.view == null) return
            fragment.viewLifecycleOwner.lifecycleScope.launch { fragment.showQuestionList() }
        }
    }

    private val talkId: String by lazy {
        // Read on first use, so the arguments must be set by then. A missing key makes the
        // non-null assertion throw.
        requireArguments().getString("questions_arguments_talk_id")!!
    }

    /**
     * Both properties ask the activity's store for the same class under the default key, so they
     * resolve to one shared instance.
     */
    private val viewModel: PresentationViewModel by activityViewModels()
    private val sharedViewModel: SessionFlowViewModel by activityViewModels()

    private var hostActivity: SessionBaseActivity? = null
    private lateinit var changesNotifyDialog: QuestionDialogController
    /**
     * Holds the spinner position. Positions 0 to 3 select all, audience, answered and unanswered
     * questions; any other value falls back to all questions.
     */
    private var questionFilterType = 0
    private var currentQuestion: AudienceQuestion? = null

    /**
     * Made on first access with the fragment's own lifecycle scope rather than the view's. The
     * dialog controller and the list adapter then share this one instance.
     */
    private val presenterLazy = lazy { QuestionAdapter(lifecycleScope, talkId) }

    private var isNotifyPending: Boolean = false
    private var isSortedByTime = true
    lateinit var spinner: Spinner
    private var sortMenuItem: MenuItem? = null
    private var sortByVoteItem: MenuItem? = null
    private var sortByTimeItem: MenuItem? = null
    private var layoutRunnable: Runnable? = null
    private var questionListView: QuestionListView? = null
    var questionAdapter: QuestionListAdapter? = null
    var newQuestionsLayout: View? = null
    private var emptyStateText: TextView? = null
    private var newQuestionsButton: Button? = null

    override fun getSubscriberKey() = "QuestionHomeFragment"

    /**
     * Its lambda leads to refreshListSilently, which marks new comments and answers as seen and
     * reloads the list.
     */
    private val refreshCallback = RefreshCallback({
        refreshListSilently()
    })

    /**
     * Registered in onViewCreated through setNetworkCallListener. A retry reloads with only the
     * progress indicator, leaving the content layout as it is.
     */
    private val newQuestionsListener = object : NewQuestionsListener {
        override fun onRetry() {
            loadQuestions(false)
        }

        override fun onDismiss() {
            hideProgress()
        }
    }

    override fun onAttach(activity: Context) {
        super.onAttach(activity)
        // Only a SessionBaseActivity host is kept; showNewQuestionsBanner asserts this is
        // non-null.
        if (activity is SessionBaseActivity) {
            hostActivity = activity
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 1002 pairs with showAskQuestionDialog. A successful ask reloads the list
        // with isInserted true, so the rows on screen keep their place above the new question.
        if (resultCode == Activity.RESULT_OK && requestCode == 1002) {
            viewLifecycleOwner.lifecycleScope.launch {
                updateListTopWithoutMovement(true)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.ask_question_menu, menu)
        // The three items must be looked up before updateSortIcons, which asserts each of them is
        // non-null.
        sortMenuItem = menu.findItem(R.id.action_sort_questions)
        sortByVoteItem = menu.findItem(R.id.action_sort_questions_vote)
        sortByTimeItem = menu.findItem(R.id.action_sort_questions_time)
        updateSortIcons()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (AppLog.debug) {
            try {
                AppGlobals.analytics.logDebug(
                    QuestionHomeFragment::class.java.simpleName + ":" + System.identityHashCode(this),
                    "optionsItem selected - " + item.title
                )
            } catch (e: Exception) {
                // Debug logging must never break the screen
            }
        }
        // The check covers only the two sort entries; any other item returns false so the host can
        // handle it.
        if (item.itemId == R.id.action_sort_questions_vote || item.itemId == R.id.action_sort_questions_time) {
            // Each menu entry selects its own order, and updateSortIcons reads the stored
            // preference back into isSortedByTime.
            if (item.itemId == R.id.action_sort_questions_vote) {
                UserPrefs.setSortByTime(false)
                AppGlobals.analytics.trackEvent("Viewer-VoteSortSelected", null)
            } else {
                UserPrefs.setSortByTime(true)
                AppGlobals.analytics.trackEvent("Viewer-TimeSortSelected", null)
            }
            updateSortIcons()
            // After the reload for the new order, the list jumps back to its first row.
            viewLifecycleOwner.lifecycleScope.launch {
                updateListTopWithoutMovement(false)
                questionListView!!.apply {
                    smoothScrollBy(0, 0)
                    setSelection(0)
                }
            }
            return true
        }
        return false
    }

    override fun onResume() {
        super.onResume()
        // Recounts new questions and replies each time the screen comes back, so the banner
        // reflects changes made while paused.
        viewLifecycleOwner.lifecycleScope.launch {
            showNotifications()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            // Records the screen view only when the fragment becomes visible, not when it is
            // hidden.
            viewModel.trackScreenView("question_home")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setHasOptionsMenu(true)
        // The lambda reads changesNotifyDialog only when it runs, so the controller may be
        // assigned on the next line. It shows the question found in onPresenterAnswerReceived.
        layoutRunnable = Runnable { changesNotifyDialog.show(currentQuestion, isNotifyPending) }
        changesNotifyDialog = QuestionDialogController(
            requireActivity() as SessionBaseActivity,
            presenterLazy.value
        ) { refreshListSilently() }

        val scaleInAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.notification_scale_in)
        val scaleOutAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.notification_scale_out)
        // The banner becomes visible as the scale-in starts and is removed only when the scale-out
        // ends, so it stays on screen while it shrinks.
        scaleInAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                newQuestionsLayout?.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animation?) {
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }
        })
        scaleOutAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                newQuestionsLayout?.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }
        })

        questionListView = view.findViewById(android.R.id.list)
        questionListView!!.apply {
            // The list's empty view is set here; changeCursor also sets the list's own visibility
            // from the row count.
            setEmptyView(view.findViewById(android.R.id.empty))
        }

        view.findViewById<FloatingActionButton>(R.id.questionAddFab).setDebouncedClickListener {
            showAskQuestionDialog()
        }

        emptyStateText = view.findViewById(R.id.no_questions_text)

        newQuestionsLayout = view.findViewById(R.id.new_questions_notication_layout)
        newQuestionsButton = newQuestionsLayout!!.findViewById(R.id.new_questions_notication)
        val closeButton = newQuestionsLayout!!.findViewById<ImageButton>(R.id.close_btn)
        // The banner opens the new questions and answers (NewQuestionsListActivity); its close button hides it.
        val onBannerClickListener = ClickDispatcher3(this, 13)
        newQuestionsButton!!.setOnClickListener(onBannerClickListener)
        closeButton.setOnClickListener(onBannerClickListener)

        spinner = view.findViewById(R.id.fragment_question_sp_filter_question)
        val questionList = resources.getStringArray(R.array.questions_spinner_array)
        val adapter = QuestionSpinnerAdapter(requireContext(), questionList)
        adapter.setDropDownViewResource(R.layout.question_spinner_dropdown)
        spinner.adapter = adapter
        // Choosing a filter stores its position and reloads from the network with the full loading
        // layout.
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                questionFilterType = position
                loadQuestions(true)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                // Nothing to do
            }
        }

        // Each observer is bound to the view's lifecycle, so it stops when the view is destroyed.
        // Those that call suspend functions launch them in the view scope.
        viewModel.questionsRefreshEvent.observe(viewLifecycleOwner) {
            reloadQuestionList()
        }
        viewModel.questionEvent.observe(viewLifecycleOwner) { question ->
            onQuestionReceived(question)
        }
        viewModel.presenterAnswerEvent.observe(viewLifecycleOwner) { answer ->
            viewLifecycleOwner.lifecycleScope.launch { onPresenterAnswerReceived(answer) }
        }
        viewModel.questionCommentEvent.observe(viewLifecycleOwner) { questionId ->
            viewLifecycleOwner.lifecycleScope.launch { onQuestionUpdated(questionId) }
        }
        viewModel.questionStatusEvent.observe(viewLifecycleOwner) {
            viewLifecycleOwner.lifecycleScope.launch { checkCurrentQuestionStatus() }
        }
        viewModel.newConversationEvent.observe(viewLifecycleOwner) {
            viewLifecycleOwner.lifecycleScope.launch { refreshWithNotifications() }
        }
        viewModel.questionListEvent.observe(viewLifecycleOwner) {
            viewLifecycleOwner.lifecycleScope.launch { updateQuestionList() }
        }
        viewModel.questionActionEvent.observe(viewLifecycleOwner) {
            viewLifecycleOwner.lifecycleScope.launch { showNotifications() }
        }

        sharedViewModel.sessionEvents
            .onEach { refreshWithNotifications() }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // onCreateView inflates through the generated binding, so getBinding can find it on the
        // root view.
        val binding = DataBindingUtil.getBinding<FragmentQuestionHomeBinding>(requireView())!!
        // Only changes to the disable flag get through distinctUntilChanged. A null settings value
        // counts as enabled, because only true hides the add button; the empty text is refreshed
        // on every change.
        SessionSettingsHolder.flow
            .map { it?.disableQuestioning }
            .distinctUntilChanged()
            .onEach { isQuestioningDisabled ->
                binding.questionAddFab.visibility =
                    if (isQuestioningDisabled == true) View.GONE else View.VISIBLE
                updateEmptyStateText(questionFilterType)
            }
            .launchInLifecycle(viewLifecycleOwner)

        setNetworkCallListener(newQuestionsListener)
        // The listener must be registered before the first load so retry and dismiss reach it.
        loadQuestions(true)
    }

    fun loadQuestions(showLoading: Boolean) {
        // With showLoading, the content and the retry row are hidden and the network layout is
        // shown, but only while a view exists; otherwise only the progress indicator is shown.
        if (showLoading) {
            val msg = getString(R.string.ask_question_fetching)
            if (view != null) {
                showProgress(msg)
                view?.findViewById<View>(R.id.network_call_layout_failure_retry_ll)?.visibility =
                    View.GONE
                view?.findViewById<View>(R.id.content_layout)?.visibility = View.GONE
                view!!.findViewById<View>(R.id.network_call_layout).visibility = View.VISIBLE
            }
        } else {
            showProgress(getString(R.string.ask_question_fetching))
        }
        // Reads the lazy argument once for both the callback and the request.
        val talkId = talkId
        ApiCallManager.getInstance().enqueue(
            QuestionsCallback(this, talkId),
            RetrofitClientProvider.getEndPointService().fetchQuestions(ApiUrls.INSTANCE.versionPrefix, talkId)
        )
    }

    suspend fun <T> fromDatabase(query: (ZTDatabase) -> T): T {
        // Runs the query on the IO dispatcher against the database singleton and resumes the
        // caller in its own context with the result.
        return withContext(Dispatchers.IO) {
            val db = ZTDatabase.getInstance()
            query(db)
        }
    }

    private fun showAskQuestionDialog() {
        startActivityForResult(Intent(requireContext(), AskQuestionActivity::class.java), 1002)
    }

    fun updateSortIcons() {
        // The stored preference decides the order, so menu state follows it even when it was
        // changed elsewhere. This must run after onCreateOptionsMenu has set the items.
        isSortedByTime = UserPrefs.isSortByTime()
        if (isSortedByTime) {
            sortByTimeItem!!.isChecked = true
            sortMenuItem!!.setIcon(R.drawable.ic_time_sort)
        } else {
            sortByVoteItem!!.isChecked = true
            sortMenuItem!!.setIcon(R.drawable.ic_vote_sort)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?
    ): View = FragmentQuestionHomeBinding.inflate(inflater, group, false).root

    fun updateEmptyStateText(questionFilterType: Int) {
        // Disabled questioning overrides the filter. For example, filter 2 shows
        // no_questions_answered only while questioning is enabled.
        val isQuestioningDisabled = SessionSettingsHolder.flow.value?.disableQuestioning == true

        if (AppLog.debug) {
            try {
                AppGlobals.analytics.logDebug(
                    QuestionHomeFragment::class.java.simpleName + ":" + System.identityHashCode(this),
                    "updateEmptyStateText() called with: questionFilterType = [$questionFilterType], isQuestioningDisabled = [$isQuestioningDisabled]"
                )
            } catch (e: Exception) {
                // Debug logging must never break the screen
            }
        }
        if (isQuestioningDisabled) {
            emptyStateText!!.setText(R.string.no_question_asked)
            return
        }

        // Filters 0 and 1 share the same text, and unknown positions use it too.
        val emptyStateTextResId: Int = when(questionFilterType) {
            0, 1 -> R.string.empty_question_list_mine
            2 -> R.string.no_questions_answered
            3 -> R.string.empty_unanswered_questions_list
            else -> R.string.empty_question_list_mine
        }
        emptyStateText!!.setText(emptyStateTextResId)
    }

    suspend fun updateListTopWithoutMovement(isInserted: Boolean) {
        // Without an insertion, this reloads only and lets the list keep whatever position it has.
        if (!isInserted) {
            onQuestionStatusChange(questionFilterType)
            return
        }
        // Saves the first visible position and its pixel offset, reloads with blockLayoutChildren
        // set, then restores one row lower. For example, position 5 at offset -40 becomes
        // setSelectionFromTop(6, -40), so one row added above leaves the same rows on screen.
        val idx = questionListView!!.firstVisiblePosition
        val yOffset = questionListView!!.getChildAt(0)?.top ?: 0
        questionListView!!.blockLayoutChildren = true
        onQuestionStatusChange(questionFilterType)
        questionListView!!.blockLayoutChildren = false
        questionListView!!.setSelectionFromTop(idx+1, yOffset)
    }

    /**
     * The first load makes the list's adapter (its rows vote through the screen's voter, and a
     * non-empty list shows the filter); each load reloads the list in place and counts the
     * new-questions note again.
     */
    suspend fun showQuestionList() {
        // The adapter is made once, with a null cursor. refreshWithNotifications returns early
        // while the adapter is null, so it must exist first.
        if (questionAdapter == null) {
            questionAdapter = QuestionListAdapter(requireContext(), null, talkId, presenterLazy.value, MultiListener(this, 0))
            questionListView!!.adapter = questionAdapter
        }
        refreshWithNotifications()
    }

    suspend fun onQuestionStatusChange(type: Int) {
        if (AppLog.debug) {
            try {
                AppGlobals.analytics.logVerbose(
                    QuestionHomeFragment::class.java.simpleName + ":" + System.identityHashCode(this),
                    "onQuestionStatusChange() called with: type = [$type]"
                )
            } catch (e: Exception) {
                // Debug logging must never break the screen
            }
        }
        // The empty text is set on Main because it touches a view. The cursor for the filter is
        // then queried on IO, and changeCursor moves back to Main to install it.
        withContext(Dispatchers.Main) {
            updateEmptyStateText(type)
        }
        val cursor = when(type) {
            0 -> fromDatabase { it.getAllQuestions() }
            1 -> fromDatabase{ it.getAudienceQuestions() }
            2 -> fromDatabase{ it.getAnsweredQuestions() }
            3 -> fromDatabase{ it.getUnansweredQuestions() }
            else -> fromDatabase { it.getAllQuestions() }
        }
        changeCursor(cursor)
    }

    suspend fun showNotifications() {
        // Only the counts are used, so the conversations cursor is closed at once.
        val new = fromDatabase { it.getNewConversations() }
        new.conversations?.close()
        showNewQuestionsBanner(new.newQuestionCount, new.newReplyCount)
    }

    fun showNewQuestionsBanner(newQuestionsCont: Int, replyCount: Int) {
        // While the host is paused the banner is hidden instead of updated. This check runs before
        // the context check and needs hostActivity set in onAttach.
        if (hostActivity!!.isPaused) {
            newQuestionsLayout!!.visibility = View.GONE
            return
        }
        // resources needs an attached context, so a detached fragment returns before any text is
        // built.
        if (context == null) {
            return
        }

        val questions = resources.getQuantityString(R.plurals.new_questions_count, newQuestionsCont, newQuestionsCont)
        val replys = resources.getQuantityString(R.plurals.new_reply_count, replyCount, replyCount)

        // If both counts are zero or less, the banner is hidden. With 2 questions and 1 reply, the
        // button reads the question text, a comma, then the reply text. With 0 questions and 3
        // replies, it reads the reply text alone.
        if (newQuestionsCont <= 0 && replyCount <= 0) {
            newQuestionsLayout!!.visibility = View.GONE
        } else {
            newQuestionsButton!!.text = ""
            if (newQuestionsCont > 0) {
                newQuestionsButton!!.text = questions
                if (replyCount > 0) {
                    newQuestionsButton!!.append(", $replys")
                }
            } else {
                newQuestionsButton!!.text = replys
            }
            newQuestionsLayout!!.visibility = View.VISIBLE
        }
        // The screen-view value is set only while the fragment is added to its activity.
        if (isAdded) {
            viewModel.screenView.value = "question_home"
        }
    }

    suspend fun changeCursor(cursor: Cursor?) {
        // Runs on Main because it changes the adapter and the list's visibility. A cursor that
        // cannot be installed, because it or the adapter is null, is closed here so it is not
        // leaked.
        withContext(Dispatchers.Main) {
            if (this@QuestionHomeFragment.questionAdapter != null && cursor != null) {
                questionAdapter!!.changeCursor(cursor)
                // The list itself is shown only when the new cursor has rows.
                if (cursor.count > 0) {
                    questionListView!!.visibility = View.VISIBLE
                } else {
                    questionListView!!.visibility = View.GONE
                }
            } else {
                cursor?.close()
            }
        }
    }

    fun refreshListSilently() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Both table updates run on IO. An SQLException is logged and not rethrown, so the
            // reload after this block still runs; isUpdated only feeds the log line.
            withContext(Dispatchers.IO) {
                // Marks all question comments and presenter answers as seen
                val database = UserPrefs.getDatabase()
                var isUpdated = false
                try {
                    val values = ContentValues()
                    values.put("isNew", false)
                    AppLog.v("ContentValue :$values")
                    val commentRows = database.update("questions_comments_info", values, "isNew = 1", null)
                    isUpdated = commentRows > 0
                    AppLog.v("rows QuestionsCommentsTable:$commentRows")
                    val answerRows = database.update("presenter_answers", values, "isNew = 1", null)
                    isUpdated = answerRows > 0
                    AppLog.v("rows PresenterAnswersTable:$answerRows")
                } catch (e: SQLException) {
                    AppLog.e("Error in updating QuestionStatus to NotNew db :" + e.message)
                    isUpdated = false
                } finally {
                    AppLog.v("QuestionStatus NotNew:$isUpdated")
                }
            }
            // Runs on the lifecycle scope's dispatcher again after withContext returns, and
            // reloads the list without shifting its position.
            updateListTopWithoutMovement(false)
        }
    }

    private suspend fun onPresenterAnswerReceived(answer: PresenterAnswer) {
        // Finds the question the answer belongs to. With a session id, the dialog is posted to run
        // after the list's pending layout; otherwise the whole list is fetched again with the
        // loading layout.
        currentQuestion = fromDatabase { it.getQuestionForAnswer(answer) }
        if (currentQuestion?.audienceQaSessionId != null) {
            questionListView!!.post(layoutRunnable)
        } else {
            loadQuestions(true)
        }
    }

    private suspend fun onQuestionUpdated(questionId: String) {
        // The list reloads first. Then an open dialog showing this same question is rebound with
        // fresh details and replies, so it matches the list.
        updateListTopWithoutMovement(false)
        val dialog = changesNotifyDialog
        if (dialog.isShowing()) {
            val dialogQuestionId = dialog.questionId
            // A null dialog id never matches, so a dialog without a question is left alone.
            if (dialogQuestionId != null && dialogQuestionId == questionId) {
                val question = ZTDatabase.getInstance()
                    .getQuestionDetails(dialogQuestionId, UserPrefs.getAudienceInfoId())
                val replies = ZTDatabase.getInstance().getQuestionReplies(dialogQuestionId)
                QuestionViewBinder.bind(1, dialog.contentView, question, replies)
            }
        }
    }

    private suspend fun onQuestionActionChanged(question: AudienceQuestion) {
        // values()[i].ordinal equals i, so this switches on the raw action index, and an index
        // outside the enum throws. Action 0 updates the banner; 2 refreshes an open dialog; 3 also
        // marks new items seen and reloads; others do nothing.
        when (PresentorAction.values()[question.presentorAction].ordinal) {
            0 -> showNotifications()
            2 -> refreshChangesDialog()
            3 -> {
                refreshChangesDialog()
                refreshListSilently()
            }
        }
    }

    private fun refreshChangesDialog() {
        if (changesNotifyDialog.isShowing()) {
            // The fields are copied before posting to the UI thread, so the refresh uses their
            // values at call time.
            val dialog = changesNotifyDialog
            val question = currentQuestion
            val isNotify = isNotifyPending
            dialog.activity.runOnUiThread { dialog.refresh(question, isNotify) }
        }
    }

    private fun reloadQuestionList() {
        // Guards viewLifecycleOwner, which throws when there is no view.
        if (view != null) {
            viewLifecycleOwner.lifecycleScope.launch {
                updateQuestionList()
            }
        }
    }

    private suspend fun updateQuestionList() {
        updateEmptyStateText(questionFilterType)
        val cursor = when (questionFilterType) {
            0 -> fromDatabase { it.getAllQuestions() }
            1 -> fromDatabase { it.getAudienceQuestions() }
            2 -> fromDatabase { it.getAnsweredQuestions() }
            3 -> fromDatabase { it.getUnansweredQuestions() }
            else -> fromDatabase { it.getAllQuestions() }
        }
        // A null cursor, or no adapter yet, ends the reload; a non-null cursor is closed first.
        if (cursor == null || questionAdapter == null) {
            cursor?.close()
            return
        }
        // If the list did not grow, the cursor is simply swapped; otherwise the rows on screen are
        // held in place.
        if (cursor.count <= questionAdapter!!.count) {
            changeCursor(cursor)
            return
        }
        // Keep the visible rows in place while new questions are inserted above them
        val idx = questionListView!!.firstVisiblePosition
        val yOffset = questionListView!!.getChildAt(0)?.top ?: 0
        questionListView!!.blockLayoutChildren = true
        // The position shifts by however many rows were added. For example, an adapter of 10 rows,
        // a new cursor of 13, and first visible position 4 at offset -20 give
        // setSelectionFromTop(7, -20).
        val insertedCount = cursor.count - questionAdapter!!.count
        changeCursor(cursor)
        questionListView!!.blockLayoutChildren = false
        questionListView!!.setSelectionFromTop(idx + insertedCount, yOffset)
    }

    /**
     * Marks the current question seen and reloads only if it belongs to the shown filter,
     * returning true when it did. Filter 0 and unknown filters always match; 1 matches the
     * viewer's own questions; 2 matches presentorAction 2 or above; 3 matches action 0 with no new
     * answer. With no current question, it returns false at once.
     */
    private suspend fun checkCurrentQuestionStatus(): Boolean {
        val question = currentQuestion ?: return false
        when (questionFilterType) {
            0 -> {
                ZTDatabase.getInstance().markQuestionSeen(currentQuestion!!.audienceQaSessionId)
                onQuestionStatusChange(questionFilterType)
                return true
            }
            1 -> if (question.audienceInfoId == UserPrefs.getAudienceInfoId()) {
                ZTDatabase.getInstance().markQuestionSeen(currentQuestion!!.audienceQaSessionId)
                onQuestionStatusChange(questionFilterType)
                return true
            }
            2 -> if (question.presentorAction >= 2) {
                ZTDatabase.getInstance().markQuestionSeen(currentQuestion!!.audienceQaSessionId)
                onQuestionStatusChange(questionFilterType)
                return true
            }
            3 -> if (question.presentorAction == 0) {
                val sessionId = currentQuestion!!.audienceQaSessionId
                var hasNewAnswer = false
                // A null or empty session id skips the count. A failed query leaves hasNewAnswer
                // false, so in both cases the question is marked seen.
                if (!sessionId.isNullOrEmpty()) {
                    try {
                        UserPrefs.getDatabase().rawQuery(
                            "select count(_id) aCount from presenter_answers where isNew = 1 AND questionId = ?",
                            arrayOf(sessionId)
                        )?.use { cursor ->
                            if (cursor.moveToFirst() && cursor.count == 1) {
                                hasNewAnswer = cursor.getInt(cursor.getColumnIndex("aCount")) > 0
                            }
                        }
                    } catch (e: SQLException) {
                        AppLog.e("Error in hasNewAnswerForQuestion to db :" + e.message)
                    }
                }
                if (!hasNewAnswer) {
                    ZTDatabase.getInstance().markQuestionSeen(currentQuestion!!.audienceQaSessionId)
                    onQuestionStatusChange(questionFilterType)
                    return true
                }
            }
            else -> {
                ZTDatabase.getInstance().markQuestionSeen(currentQuestion!!.audienceQaSessionId)
                onQuestionStatusChange(questionFilterType)
                return true
            }
        }
        return false
    }

    private fun onQuestionReceived(question: AudienceQuestion) {
        viewLifecycleOwner.lifecycleScope.launch {
            onQuestionActionChanged(question)
        }
    }

    private suspend fun refreshWithNotifications() {
        // Nothing to reload before showQuestionList has made the adapter.
        if (questionAdapter == null) {
            return
        }
        // The list reloads in place, then the banner counts are read again.
        updateListTopWithoutMovement(false)
        showNotifications()
    }

    private fun hideNewQuestionsBanner() {
        // Null-safe, so it can run before onViewCreated has found the layout.
        if (newQuestionsLayout != null) {
            newQuestionsLayout!!.visibility = View.GONE
        }
    }

    /**
     * The collapsed spinner uses the header layout and shows the selected string; the dropdown
     * layout is set separately in onViewCreated.
     */
    class QuestionSpinnerAdapter(context: Context, resource: Array<String>) :
        ArrayAdapter<String>(context, R.layout.question_spinner_header, resource) {

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            // Reuses the recycled row when there is one; otherwise it inflates the header layout
            // without attaching it to the parent, which attaches the row itself.
            val convertView = convertView ?: (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
                R.layout.question_spinner_header,
                parent,
                false
            )
            convertView.findViewById<TextView>(R.id.spinner_selected_text_view).text = getItem(position)
            return convertView
        }
    }
}
