/*
 * Routes a view click to one of several screens or components, chosen by the integer type code
 * given at construction. Each branch casts target to the class that its code expects and calls
 * into it: saving a privacy flag and starting a sign-in call, toggling crash tracking, marking
 * questions and replies as seen in the local database, navigating, or flipping a switch. Target
 * and type must match, since a wrong target makes the cast throw ClassCastException on click.
 */
package unnamed

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.SQLException
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.zoho.apptics.ui.AppticsWidget
import com.zoho.showtime.viewer.R
import com.zoho.showtime.viewer.activity.guestRegister.GuestRegistrationActivity
import com.zoho.showtime.viewer.activity.question.NewQuestionsListActivity
import com.zoho.showtime.viewer.activity.sessionDetail.SessionDetailsActivity
import com.zoho.showtime.viewer.application.activity.settings.AboutUsActivity
import com.zoho.showtime.viewer.modules.home.PresentationHomeActivity
import com.zoho.showtime.viewer.modules.home.question.QuestionHomeFragment
import com.zoho.showtime.viewer.ondemand.test.TestHostActivity

/**
 * type selects the branch in onClick; any code not listed there, such as 1, 4 or 10, falls to the
 * else branch and needs a SettingsItemBinding as target.
 */
class ClickDispatcher3(
    private val target: Any,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(view: View) {

        when (type) {
            3 -> {
                with(target as PrivacyPolicyBottomSheet) {
                    // apply() writes asynchronously. The flag is stored before any branch runs, so
                    // it is saved even if a login call below throws.
                    appContext!!.getSharedPreferences("iamlib.properties", Context.MODE_PRIVATE).edit()
                        .putBoolean("privacy_policy", true)
                        .apply()
                    // titleText picks the route: "account_chooser" and "login_screen" both call on
                    // the shared g.b, and any other value calls K on h.f.a(appContext), also
                    // passing bodyText and linkText.
                    when (titleText) {
                        "account_chooser" -> {
                            // The accounts SDK's account chooser (a stand-in, see g)
                            com.zoho.accounts.zohoaccounts.g.b!!.showAccountChooser(this.activity as AppCompatActivity, loginCallback!!)
                        }
                        "login_screen" -> {
                            // g.b is filled from h.f.a(appContext) only while it is still null, so
                            // the !! below holds.
                            if (com.zoho.accounts.zohoaccounts.g.b == null) {
                                com.zoho.accounts.zohoaccounts.g.b =
                                    com.zoho.accounts.zohoaccounts.h.f.a(appContext!!)
                            }
                            com.zoho.accounts.zohoaccounts.g.b!!
                                .v(appContext!!, loginCallback!!, queryParams)
                        }
                        else -> com.zoho.accounts.zohoaccounts.h.f.a(appContext!!).K(
                            appContext!!,
                            loginCallback,
                            bodyText,
                            queryParams,
                            linkText
                        )
                    }

                    // dismiss runs after whichever branch ran; if a call above throws, the sheet
                    // stays open.
                    dismiss()
                }
            }
            5 -> {
                // 5: AppticsWidget
                (target as AppticsWidget).toggleCrashTracking()
            }
            6 -> {
                // 6: GuestRegistrationActivity
                with(target as GuestRegistrationActivity) {
                    analytics.trackEvent("GuestRegistration-ContinueAsGuest", null)
                    // launchWhenCreated holds the block until the activity is at least CREATED and
                    // runs it in lifecycleScope, so it is cancelled when the activity is
                    // destroyed.
                    lifecycleScope.launchWhenCreated {
                        proceedAsGuestAlert()
                    }
                }
            }
            7 -> {
                // 7: NewQuestionsListActivity
                with(target as NewQuestionsListActivity) {
                    // Only the last update that runs sets this flag: with both ids positive, the
                    // presenter_answers count decides, so 3 question rows and 0 reply rows end as
                    // false.
                    var questionStatusChanged = false
                    val questionDatabase = QuestionDatabase.getInstance()
                    val latestQuestionId = latestQuestionId
                    val latestReplyId = latestReplyId
                    val db = ViewerSessionManager.INSTANCE.getWritableDatabase()
                    try {
                        val contentValues = ContentValues()
                        // An id of 0 or below skips that table. The id is joined into the where
                        // clause as text, so latestQuestionId 500 gives "isNew = 1 AND
                        // msg_timestamp <= 500", clearing the new mark on every row at or before
                        // it.
                        if (latestQuestionId > 0) {
                            contentValues.put("isNew", false)
                            DebugFlags.log("ContentValue :$contentValues")
                            val rows = db.update("questions_comments_info", contentValues, "isNew = 1 AND msg_timestamp <= " + latestQuestionId, null)
                            questionStatusChanged = rows > 0
                            DebugFlags.log("rows QuestionsCommentsTable:$rows")
                        }
                        if (latestReplyId > 0) {
                            // The same ContentValues is reused; putting isNew again replaces the
                            // entry with the same value.
                            contentValues.put("isNew", false)
                            DebugFlags.log("ContentValue :$contentValues")
                            val rows = db.update("presenter_answers", contentValues, "isNew = 1 AND answerTime <= " + latestReplyId, null)
                            questionStatusChanged = rows > 0
                            DebugFlags.log("rows PresenterAnswersTable:$rows")
                        }
                    } catch (e: SQLException) {
                        // Only SQLException is caught; any other error leaves onClick before the
                        // result is set.
                        DebugFlags.logError("Error in updating QuestionStatus to NotNew db :" + e.message)
                        questionStatusChanged = false
                    } finally {
                        DebugFlags.log("QuestionStatus NotNew:$questionStatusChanged")
                    }

                    Analytics.getInstance()
                        .trackEvent("Viewer-NewConversationDialogClosed", null)
                    // RESULT_OK is set whether or not the updates succeeded, and then the screen
                    // closes.
                    setResult(Activity.RESULT_OK)
                    closeActivity()
                }
            }
            9 -> {
                // 9: AboutUsActivity
                (target as AboutUsActivity).onBackPressed()
            }
            8 -> {
                // 8: SessionDetailsActivity
                with(target as SessionDetailsActivity) {
                    // The view is disabled for a while before either path. A null registeredMember
                    // starts registration; otherwise payment status is checked with false.
                    view.disableClickTemporarily()
                    if (registeredMember == null) {
                        registerForSession(view)
                    } else {
                        checkPaymentStatus(false)
                    }
                }
            }
            11 -> {
                // LiveData's value setter must run on the main thread, which is where onClick is
                // called.
                with(target as PresentationHomeActivity) { with(this.breakoutViewModel) { this.actionLiveData.value = true } }
            }
            13 -> {
                with(target as QuestionHomeFragment) {
                    // Only the two ids below act; a click from any other view does nothing.
                    when (view.id) {
                        R.id.new_questions_notication -> {
                            // The hosting activity must be a SessionBaseActivity, or this cast
                            // throws.
                            val sessionHelper = (requireActivity() as SessionBaseActivity).sessionHelper
                            if (DebugFlags.isEnabled) {
                                // A failing log call is swallowed so that it cannot stop the
                                // navigation below.
                                try {
                                    AppGlobals.analytics.log(
                                        SessionHelper::class.java.simpleName + ":" + System.identityHashCode(sessionHelper),
                                        "openNewQuestionsListScreen() called with: currentFragment = [" + this + "], requestCode = [1002]"
                                    )
                                } catch (ignored: Exception) {
                                }
                            }
                            DebugFlags.trace()
                            val intent = Intent(sessionHelper.activity, NewQuestionsListActivity::class.java)
                            intent.putExtra("talk_id", sessionHelper.talkId)
                            // The result for request code 1002 comes back to this fragment's
                            // onActivityResult.
                            startActivityForResult(intent, 1002)
                            // newQuestionsLayout is nullable; !! throws if it is null here.
                            with(newQuestionsLayout) { this!!.visibility = View.GONE }
                            AppGlobals.analytics.trackEvent("Viewer-QuesNotificationClicked", null)
                        }
                        R.id.close_btn -> {
                            with(newQuestionsLayout) { this!!.visibility = View.GONE }
                            AppGlobals.analytics.trackEvent("Viewer-QuesNotificationClosed", null)
                            // Unlike the notification branch, closing also refreshes the list.
                            refreshListSilently()
                        }
                    }
                }
            }
            15 -> {
                // 15: TestHostActivity
                with(target as TestHostActivity) {
                    analytics.trackEvent("VTest-PreviousClick", null)
                    viewModel.navigatePrevious()
                }
            }
            else -> {
                // Any unlisted type lands here and flips the binding's secondary switch.
                with(target as SettingsItemBinding) {
                    this.secondarySwitch.toggle()
                }
            }
        }
    }

}
