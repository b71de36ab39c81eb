package com.zoho.showtime.viewer.application.activity.join

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.util.Patterns
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.appbar.AppBarLayout
import com.zoho.showtime.viewer.R
import com.zoho.showtime.viewer.joinSession.JoinSessionActivity
import com.zoho.showtime.viewer.model.userinfo.SessionDetailsResponse
import com.zoho.showtime.viewer.util.api.ApiUrls
import com.zoho.showtime.viewer.util.api.OAuthLoginUtil
import unnamed.AppBarOffsetListener
import unnamed.AppGlobals
import unnamed.ButtonStateBinding
import unnamed.DebugFlags
import unnamed.DispatchRunnable4
import unnamed.DispatchRunnable5
import unnamed.JoinScreenBinding
import unnamed.JoinScreenRunnable
import unnamed.JoinScreenRunnable2
import unnamed.JoinScreenTask
import unnamed.JoinScreenTextWatcher
import unnamed.QuestionDatabase
import unnamed.RegisteredTalkAdapter
import unnamed.SessionBaseActivity
import unnamed.TaskRunnable
import unnamed.ViewClickListener
import unnamed.ViewTaskRunnable
import unnamed.ViewerSessionManager
import unnamed.VisibleRectLayoutListener

/**
 * The launcher: the home screen where a session is joined. A field takes the session's link or
 * code (prefilled from the clipboard), the sessions the user registered for are listed from
 * SQLite (registered_sessions), the settings icon opens settings, and the header greets the
 * signed-in user. Its helpers (JoinScreenRunnable, JoinScreenRunnable2, JoinScreenTask,
 * AppBarOffsetListener ...) act on the members below.
 */
class JoinScreenActivity : SessionBaseActivity() {

    lateinit var binding: JoinScreenBinding

    @JvmField
    var sessionsAdapter: RegisteredTalkAdapter? = null

    /** The registered sessions shown now, in the adapter's order. */
    private var sessions: List<SessionDetailsResponse> = emptyList()

    @JvmField
    val onSessionClick: (Int) -> Unit = { position -> sessions.getOrNull(position)?.let { openRegisteredSession(it) } }

    @JvmField
    val onSessionRemove: (Int) -> Unit = { position -> sessions.getOrNull(position)?.let { confirmRemoval(it) } }

    /** The card's visible bounds, kept up to date by its layout listener. */
    @JvmField
    val cardViewBounds = Rect()

    /** True while the keyboard covers the lower screen and the header is folded away. */
    var isHeaderCollapsed = false

    /** Whether the list below the card may scroll. */
    var isScrollEnabled = true

    private var collapsingScrollEnabled = true

    @JvmField
    var keyboardTopLimit = 0

    @JvmField
    var defaultTopMargin = 0

    @JvmField
    var headerBackgroundColor = 0

    /** Hides the message under the field; the text watcher runs it on each edit. */
    @JvmField
    val hideMessageRunnable = Runnable { binding.joinError.visibility = View.GONE }

    private val insets = Rect()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = JoinScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.setViewModel(ButtonStateBinding(this))
        headerBackgroundColor = getColor(R.color.join_header_background)
        defaultTopMargin = (binding.nestedScrollView.layoutParams as ViewGroup.MarginLayoutParams).topMargin

        binding.settings.setOnClickListener(ViewClickListener(this, 7))
        binding.joinButton.setOnClickListener { continueJoin() }
        binding.urlEditText.addTextChangedListener(JoinScreenTextWatcher(this))
        binding.urlEditText.doAfterTextChanged { text ->
            val state = binding.buttonState!!
            state.textValue.set(text?.toString())
            binding.joinButton.isEnabled = state.hasTextState.get() == true
        }
        binding.urlEditText.setOnEditorActionListener { _, actionId, _ ->
            (actionId == EditorInfo.IME_ACTION_GO).also { if (it) binding.urlEditText.post(DispatchRunnable5(this, 12)) }
        }
        binding.inputOverlay.setOnClickListener { JoinScreenTask(this, 0).run() }
        binding.joinButton.isEnabled = false
        binding.sessionsList.layoutManager = LinearLayoutManager(this)
        binding.appBarLayout.addStateListener(AppBarOffsetListener(this, binding, insets))
        setupLayoutListeners()
    }

    override fun onResume() {
        super.onResume()
        refreshSessions()
        updateUserProfile()
        // Posted, so that the clipboard is read once the window has the focus.
        binding.urlEditText.post(JoinScreenRunnable2(this, 0))
    }

    /** Lists the registered sessions again (JoinScreenRunnable drops the past ones first). */
    fun refreshSessions() {
        JoinScreenRunnable(this, 0).run()
        sessions = QuestionDatabase.getInstance().getRegisteredSessions(System.currentTimeMillis(), true)
    }

    /** Greets the signed-in user by name, anyone else plainly. */
    fun updateUserProfile() {
        val name = if (OAuthLoginUtil.isLoggedIn()) ViewerSessionManager.INSTANCE.userName else ""
        binding.welcomeHeaderText.text =
            if (name.isNullOrBlank()) getString(R.string.join_screen_welcome) else getString(R.string.join_screen_welcome_user, name)
        binding.welcomeToolbarText.text = binding.welcomeHeaderText.text
    }

    /** Joins the session whose link or code the field holds. */
    fun continueJoin() {
        val url = binding.urlEditText.text.toString().trim()
        if (url.isEmpty()) {
            TaskRunnable(binding.joinError, getString(R.string.join_screen_enter_url), this, 2).run()
            return
        }
        // Only a link is joined (a bare code opens nothing): anything else is not a session's link.
        if (!UrlValidator.isValidUrl(url)) {
            TaskRunnable(binding.joinError, getString(R.string.join_by_link_invalid), this, 2).run()
            return
        }
        AppGlobals.analytics.trackEvent("VJoinScreen-JoinClicked", null)
        // Remembered for a day, so the clipboard does not offer the same link again.
        AppGlobals.appContext.getSharedPreferences("join_url_clipboard", Context.MODE_PRIVATE).edit()
            .putString(url, System.currentTimeMillis().toString()).apply()
        val intent = Intent(this, JoinSessionActivity::class.java)
        intent.putExtra("session_url", url)
        // For a result: the join hands back what stopped it (error_state_intent), shown under the field; a join without one clears it.
        startActivityForResult(intent, 100)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        data?.getStringExtra("error_state_intent")?.let { TaskRunnable(binding.joinError, it, this, 2).run() } ?: hideMessageRunnable.run()
    }

    private fun openRegisteredSession(session: SessionDetailsResponse) {
        val intent = Intent(this, JoinSessionActivity::class.java)
        intent.putExtra("join_registered_json", ApiUrls.toJson(session))
        intent.putExtra("join_session_id", session.session?.sessionId)
        startActivityForResult(intent, 100)
    }

    private fun confirmRemoval(session: SessionDetailsResponse) {
        AlertDialog.Builder(this)
            .setMessage(R.string.join_screen_remove_session)
            .setPositiveButton(R.string.join_screen_remove) { dialog, _ ->
                val sessionId = session.session?.sessionId
                if (sessionId != null) {
                    ViewerSessionManager.INSTANCE.getWritableDatabase()
                        .delete("registered_sessions", "sessionId = ?", arrayOf(sessionId))
                }
                dialog.dismiss()
                refreshSessions()
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    fun focusUrlField() {
        binding.urlEditText.requestFocus()
        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .showSoftInput(binding.urlEditText, InputMethodManager.SHOW_IMPLICIT)
    }

    /** Tracks the card's bounds and places the header around it once laid out. */
    fun setupLayoutListeners() {
        binding.cardView.addOnLayoutChangeListener(VisibleRectLayoutListener(binding.cardView, cardViewBounds))
        binding.cardView.post(JoinScreenTask(this, 1))
        binding.container.post(ViewTaskRunnable(binding as Object, this as Object, 6))
    }

    /** The keyboard is up: the header gives way to the card ([height] is the keyboard's). */
    fun onKeyboardVisible2(height: Int) {
        binding.nestedScrollView.post(DispatchRunnable4(binding, this, 11))
        binding.appBarLayout.setExpanded(false, true)
        DebugFlags.logDebug("JoinScreenActivity", "onKeyboardVisible height = $height")
    }

    fun isCollapsingScrollEnabled(): Boolean = collapsingScrollEnabled

    /** With no sessions there is nothing to scroll to: the header stays expanded. */
    fun disableCollapsingScroll() {
        collapsingScrollEnabled = false
        setScrollFlags(0)
        binding.appBarLayout.setExpanded(true, false)
    }

    fun updateScrollState() {
        collapsingScrollEnabled = true
        setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED)
    }

    private fun setScrollFlags(flags: Int) {
        val params = binding.collapsingToolbar.layoutParams as AppBarLayout.LayoutParams
        params.scrollFlags = flags
        binding.collapsingToolbar.layoutParams = params
    }

    fun enableScrolling() {
        isScrollEnabled = true
        binding.nestedScrollView.isScrollEnabled = true
    }

    fun disableScrolling() {
        isScrollEnabled = false
        binding.nestedScrollView.isScrollEnabled = false
    }

    /** The app bar's height when it ends at [bottom] of the window, never above the top limit. */
    fun computeAppBarHeight(bottom: Int): Int = maxOf(bottom, keyboardTopLimit)

    /** The height available from the top of the window down to [bottom], less the status bar. */
    fun getUsableHeight(bottom: Int): Int {
        window.decorView.getWindowVisibleDisplayFrame(insets)
        return maxOf(0, bottom - insets.top)
    }

    /** Moves the list up under the app bar by the part of the bar that overlaps it. */
    fun updateScrollViewMargin() {
        val params = binding.nestedScrollView.layoutParams as ViewGroup.MarginLayoutParams
        params.topMargin = defaultTopMargin
        binding.nestedScrollView.layoutParams = params
    }

    /** [Companion] is the screen's URL check, under both names its helpers use. */
    abstract class UrlValidator {
        companion object {
            @JvmStatic
            fun isValidUrl(url: CharSequence): Boolean = Patterns.WEB_URL.matcher(url).matches()
        }
    }

    companion object Companion : UrlValidator()
}
