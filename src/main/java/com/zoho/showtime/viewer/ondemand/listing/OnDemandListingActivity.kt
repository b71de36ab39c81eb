/*
 * Shows an on-demand session's materials and handouts in a tabbed pager and offers a take-test
 * button. onCreate builds the screen and starts separate coroutines that call addToPexListeners,
 * sendUserJoinedInfoCoroutine2 and fetchTestForm, and one that watches stored handouts to size the
 * pager. initTakeTestButton reads the cached test form from the Room database, parses it off the
 * main thread and sets the button. openTest starts an attempt if none exists, then launches
 * TestHostActivity for a result, and a matching result runs initTakeTestButton again. Back
 * navigation opens the evaluation screen when the session settings ask for it.
 */
package com.zoho.showtime.viewer.ondemand.listing

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayoutMediator
import com.zoho.showtime.viewer.R
import com.zoho.showtime.viewer.model.TalkDetails.INSTANCE as TalkDetails
import com.zoho.showtime.viewer.model.test.TestFormDetailsResponse
import com.zoho.showtime.viewer.room.ViewerDataBase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AppGlobals
import unnamed.AttemptTestRequest
import unnamed.BaseSessionActivity
import unnamed.CallbackAdapter2
import com.zoho.showtime.viewer.ondemand.test.TestHostActivity
import unnamed.CountingFragmentAdapter
import unnamed.DebugFlags
import unnamed.EventDispatcher
import unnamed.GsonHolder
import unnamed.QuestionDatabase
import unnamed.TabsScreenBinding as ScreenLayoutBinding
import unnamed.ScreenShareViewModel
import unnamed.SessionHelper
import kotlin.jvm.internal.Ref
import unnamed.hide
import unnamed.setLoadingState
import unnamed.show
import unnamed.fetchTestForm
import unnamed.sendUserJoinedInfoCoroutine2

class OnDemandListingActivity : BaseSessionActivity() {

    private val viewModel: ScreenShareViewModel by viewModels()
    /**
     * Read from the base class's navigator on first use and fixed for the activity's lifetime.
     */
    val talkId by lazy { navigator.talkId }
    private val currentSessionId by lazy { navigator.sessionId }
    /**
     * The first access inflates the layout and sets it as the content view, so the
     * setSupportActionBar call in onCreate is what lays out the screen.
     */
    val binding by lazy {
        DataBindingUtil.setContentView<ViewDataBinding>(this, R.layout.activity_material_listing) as ScreenLayoutBinding
    }
    /**
     * While true, initTakeTestButton skips its show/hide step; it starts false.
     */
    var isDetached = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbar)
        binding.titleView.text = TalkDetails.session?.sessionName
        binding.toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }

        // These are three separate launches, so the calls run independently and each is cancelled
        // when the lifecycle ends.
        lifecycleScope.launch {
            observeSession()
        }
        lifecycleScope.launch {
            sendUserJoinedInfoCoroutine2(this@OnDemandListingActivity)
        }
        lifecycleScope.launch {
            fetchTestForm(this)
        }
        scheduleDelayedAction()

        val adapter = CountingFragmentAdapter(this)
        binding.pager.adapter = adapter


        // Mutable holders shared between the tab-title lambda and the code that fills them;
        // element stays null until a count arrives, and tabTitle shows 0 until then.
        val scrollBounds = Ref.ObjectRef<Int>()
        val scoreBounds = Ref.ObjectRef<Int>()
        TabLayoutMediator(
            binding.tabLayout,
            binding.pager,
            { tab, position -> tab.text = tabTitle(position, scoreBounds, scrollBounds) }
        ).attach()
        // Collection pauses while the activity is below STARTED.
        lifecycleScope.launchWhenStarted {
            observeTabs(scrollBounds, adapter)
        }

        viewModel.code.observe(this, CallbackAdapter2(scoreBounds, this, 7))
        // A material picked in the list (its id) opens the material viewer.
        viewModel.error.observe(this, EventDispatcher(this, 0))
    }

    override fun onResume() {
        super.onResume()
        // Sets the view model's state source again on every resume, so its observers get a new
        // emission each time the screen returns.
        viewModel.stateSource.value = Unit
    }

    suspend fun initTakeTestButton() {
        // The form is looked up by talk id and session id; with no stored form, data is null,
        // hasTest is false and the button is hidden.
        val formResponse = ViewerDataBase.getInstance().getTestFormDao()
                .getTestForm(talkId, getSessionId(), null)
        val formRes = formResponse?.formResponse
        val data = formRes?.let { form ->
            withContext(Dispatchers.IO) {
                GsonHolder.getInstance().fromJson(form, TestFormDetailsResponse::class.java)
            }
        }
        // True only when a parsed form has at least one field; a null or empty fieldList gives
        // false.
        val hasTest = data?.fieldList.isNullOrEmpty().not()
        if (DebugFlags.isLogEnabled) {
            // Any logging failure is swallowed, so it cannot stop the button setup.
            try {
                AppGlobals.analytics.log(
                    javaClass.simpleName + ":" + System.identityHashCode(this),
                    "initTakeTestButton() called hasTest: $data"
                )
            } catch (e: Exception) {
            }
        }
        if (!isDetached) {
            if (hasTest) {
                binding.takeTest.show()
            } else {
                binding.takeTest.hide()
            }
        }
        // An already submitted test hides the button even after hasTest showed it, and this check
        // does not look at isDetached.
        if (data?.test?.isAlreadyParticipated == true) {
            binding.takeTest.hide()
            Snackbar.make(binding.root, R.string.test_submit_success, 5000).apply {
                // The snackbar dismisses itself when its action is clicked
                setAction(R.string.confirmation_ok) { }
            }.show()
        }

        if (hasTest) {
            binding.takeTest.setLoadingState(true)
        }
        // Each call replaces the listener, so the click always uses the form parsed by the latest
        // call.
        binding.takeTest.setOnClickListener { openTest(data) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 4908 is the request code used in openTest. Any other request or result code falls
        // through to the base class.
        if (requestCode == 4908 && resultCode == 342) {
            AppGlobals.analytics.trackEvent("VOnDemandMaterialListing-TestSubmitted", null)
            lifecycleScope.launch {
                initTakeTestButton()
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onBackPressed() {
        val showEvalScreen: Boolean
        val sessionSettings = TalkDetails.sessionSettings
        // Missing session settings mean no evaluation screen; the activity just closes.
        if (sessionSettings == null) {
            AppGlobals.analytics.trackEvent("VOnDemandMaterialListing-TestNotSubmittedOnExiting")
            showEvalScreen = false
        } else {
            AppGlobals.analytics.trackEvent("VOnDemandMaterialListing-OpeningEvaluationForm")
            // Both flags must be set. For example, evaluation available but not set to show on
            // exit still closes the activity.
            showEvalScreen = sessionSettings.isShowEvaluationOnSessionExit && sessionSettings.isEvaluationAvailable
        }
        if (showEvalScreen) {
            navigator.gotoEvaluationScreen(
                    navigator.sessionId,
                    navigator.talkId
            )
        } else {
            closeWithAnimation()
        }
    }

    override fun getSessionId(): String {
        return currentSessionId
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.on_demand_material_listing_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.on_demand_session_info) {
            AppGlobals.analytics.trackEvent("VOnDemandMaterialListing-SessionDetailOpened", null)
            var sessionDetails = QuestionDatabase.getInstance().getSessionDetails(getSessionId(), talkId)
            SessionHelper.`gotoSessionDetailsActivity$default`(navigator, sessionDetails, talkId, null, null, null, null, true, 0x3C)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /** Tab 0 lists the materials, tab 1 the handouts, each with its count once known. */
    private fun tabTitle(position: Int, materialsCount: Ref.ObjectRef<Int>, handoutsCount: Ref.ObjectRef<Int>): String =
        if (position == DEFAULT_INDEX) getString(R.string.materials_count, materialsCount.element ?: 0)
        else getString(R.string.handouts_count, handoutsCount.element ?: 0)

    /** The handouts tab shows once the session has handouts. */
    private suspend fun observeTabs(handoutsCount: Ref.ObjectRef<Int>, adapter: CountingFragmentAdapter) {
        // Runs on each emission of the session's stored materials, which are counted as handouts.
        ViewerDataBase.getInstance().getSessionMaterialDao().observeBySessionId(getSessionId(), talkId).collect { handouts ->
            handoutsCount.element = handouts.size
            // With 0 handouts the pager has 1 page and with 3 it has 2. The adapter is only
            // notified when the page count actually changes.
            val pages = if (handouts.isEmpty()) 1 else 2
            if (adapter.itemCount != pages) {
                adapter.itemCount = pages
                adapter.notifyDataSetChanged()
            }
            // Tab 1's title is set directly on each emission; with a single page getTabAt(1) is
            // null and the call is skipped.
            binding.tabLayout.getTabAt(1)?.text = getString(R.string.handouts_count, handouts.size)
        }
    }

    /** Joins the session's push connection, through which an unpublished session is told. */
    private fun observeSession() {
        addToPexListeners()
    }

    /**
     * Opens the test of the stored form, its attempt started first when it has none (attempts.json: AttemptTestRequest
     * stores the form with it, which the test's submission completes); the submission answers 342 to request 4908.
     */
    private fun openTest(data: TestFormDetailsResponse?) {
        // Without a test id, nothing is tracked or opened.
        val testId = data?.test?.id ?: return
        AppGlobals.analytics.trackEvent("VOnDemandMaterialListing-TakeTestClicked", null)
        lifecycleScope.launch {
            // The attempt runs before startActivityForResult in the same coroutine, and only when
            // the form has no attempts.
            if (data.attempts.isNullOrEmpty()) AttemptTestRequest(data, talkId, getSessionId()).attemptTest()
            startActivityForResult(Intent(this@OnDemandListingActivity, TestHostActivity::class.java).putExtra("extra_form_id", testId).putExtra("session_id", getSessionId()).putExtra("talk_id", talkId), 4908)
        }
    }

    companion object {
        /**
         * Pager position of the materials tab, used by tabTitle.
         */
        const val DEFAULT_INDEX = 0
    }

}
