/*
 * Sets up the home screen's bottom-navigation fragments from the activity's session settings, in a
 * fixed order: poll, chat, questions, people, then the waiting room or presentation. Each enabled
 * feature either reuses the fragment already registered under its tag (only when reuseFragment is
 * true) or creates one with a talk id argument, and adds it hidden to the shared container. Every
 * enabled block overwrites the selected menu id and currentFragment, so the last enabled feature
 * wins. At the end that one fragment is shown and the navigation item is selected, while the
 * handouts check runs in its own coroutine.
 */
package unnamed

import unnamed.HandoutsRepository as SessionKey
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.zoho.showtime.viewer.R
import com.zoho.showtime.viewer.modules.home.question.QuestionHomeFragment
import unnamed.ChatHomeFragment as ChatFragment
import com.zoho.showtime.viewer.model.TalkDetails
import com.zoho.showtime.viewer.modules.home.PresentationHomeActivity
import com.zoho.showtime.viewer.util.service.SessionForegroundService
import kotlinx.coroutines.launch

class PresentationInitFragments(private val activity: PresentationHomeActivity, private val reuseFragment: Boolean) {
    suspend fun invokeSuspend() {
        SessionForegroundService.refresh()
        // Without session settings nothing is set up, and isWaitingRoomStarted is left unchanged.
        val sessionSettings = activity.sessionSettings ?: return

        // Stays -1 when no block below is enabled, and that value is still passed to the bottom
        // navigation at the end.
        var selectedNavigationMenuItemId = -1
        if (sessionSettings.isPollEnabled) {
            selectedNavigationMenuItemId = R.id.navigation_poll_screen
            activity.applyPresentationVisibility(activity.pollMenuItem, true)
            val tag = activity.getString(R.string.navigation_polls_fragment)
            val pollFragment = activity.homeFragmentManager!!.findFragmentByTag(tag)
            // Both conditions are needed to reuse a fragment; otherwise a new one is created and
            // added under the same tag.
            if (reuseFragment && pollFragment != null) {
                activity.talkPresenterController = pollFragment as PollsFragment?
            } else {
                activity.talkPresenterController = PollsFragment()
                val bundle = Bundle()
                bundle.putString("talk_id", activity.talkId)
                activity.talkPresenterController?.arguments = bundle
                val pollTransaction = activity.homeFragmentManager!!.beginTransaction()
                // Adding and hiding in one transaction attaches the fragment without showing it;
                // only the final transaction shows a fragment.
                pollTransaction.add(R.id.activity_presentation_fl_fragment_container, activity.talkPresenterController!!, tag)
                pollTransaction.hide(activity.talkPresenterController!!)
                pollTransaction.commit()
            }

            activity.setDefaultBottomTab()
            activity.updateBottomNavigationState()
            // Later enabled blocks replace this. For example, with poll and chat both enabled,
            // chat's fragment is shown and its item selected.
            activity.currentFragment = activity.talkPresenterController
        }

        if (activity.sessionSettings!!.isChatEnabled) {
            selectedNavigationMenuItemId = R.id.navigation_chat_screen
            activity.applyPresentationVisibility(activity.chatMenuItem, true)
            val tag = activity.getString(R.string.navigation_audience_chat_fragment)
            val chatFragment =
                activity.homeFragmentManager!!.findFragmentByTag(tag)
            if (reuseFragment && chatFragment != null) {
                activity.attendeeController = (chatFragment as ChatFragment)
            } else {
                // Throws if talkId is null, whereas the poll and questions blocks put a possibly
                // null id into their bundles.
                val talkId = activity.talkId!!
                val newChatFragment = ChatFragment()
                val bundle = Bundle()
                bundle.putString("extra_talk_id", talkId)
                newChatFragment.arguments = bundle
                activity.attendeeController = newChatFragment
                val chatTransaction = activity.homeFragmentManager!!.beginTransaction()
                chatTransaction.add(
                    R.id.activity_presentation_fl_fragment_container,
                    activity.attendeeController!!,
                    tag
                )
                chatTransaction.hide(activity.attendeeController!!)
                chatTransaction.commit()
            }

            activity.setDefaultBottomTab()
            activity.updateBottomNavigationState()
            activity.currentFragment = activity.attendeeController
        }

        // The questions fragment is kept in breakoutRoomFragment, and that field is what becomes
        // current here.
        if (activity.sessionSettings!!.isQuestionEnabled) {
            selectedNavigationMenuItemId = R.id.navigation_questions_screen
            activity.applyPresentationVisibility(activity.questionsMenuItem, true)
            val tag = activity.getString(R.string.navigation_questions_fragment)
            val questionsFragment =
                activity.homeFragmentManager!!.findFragmentByTag(tag)
            if (reuseFragment && questionsFragment != null) {
                activity.breakoutRoomFragment = questionsFragment as QuestionHomeFragment
            } else {
                val talkId = activity.talkId
                val newQuestionsFragment = QuestionHomeFragment()
                val bundle = Bundle()
                bundle.putString("questions_arguments_talk_id", talkId)
                newQuestionsFragment.arguments = bundle
                activity.breakoutRoomFragment = newQuestionsFragment
                val questionTransaction = activity.homeFragmentManager!!.beginTransaction()
                questionTransaction.add(
                    R.id.activity_presentation_fl_fragment_container,
                    activity.breakoutRoomFragment!!,
                    tag
                )
                questionTransaction.hide(activity.breakoutRoomFragment!!)
                questionTransaction.commit()
            }

            activity.setDefaultBottomTab()
            activity.updateBottomNavigationState()
            activity.currentFragment = activity.breakoutRoomFragment
        }

        val talk = TalkDetails.INSTANCE.talk
        // A key is built only when TalkDetails holds a talk; otherwise the handouts check is
        // skipped.
        val sessionKey = if (talk == null) null else SessionKey(talk.sessionId, talk.talkId)
        if (sessionKey != null) {
            // Launched rather than awaited, so the fragment setup below does not wait for the
            // handouts lookup.
            activity.lifecycleScope.launch {
                PresentationMenuRefresh(activity, sessionKey).run()
            }
        }

        if (activity.sessionSettings!!.showAttendeeListToAttendees) {
            selectedNavigationMenuItemId = R.id.navigation_people_screen
            activity.applyPresentationVisibility(activity.peopleMenuItem, true)
            // A people fragment that is already held is kept as it is and simply made current
            // below.
            if (activity.pexSessionHelper == null) {
                val tag = activity.getString(R.string.navigation_people_fragment)
                val peopleFragment = activity.homeFragmentManager!!.findFragmentByTag(tag)
                if (reuseFragment && peopleFragment != null) {
                    activity.pexSessionHelper = peopleFragment as PeopleFragment
                } else {
                    // Takes the talk id from talkSession rather than activity.talkId, and stores
                    // it under the key "talk id".
                    val talkId = activity.talkSession.talkId
                    val newPeopleFragment = PeopleFragment()
                    val bundle = Bundle()
                    bundle.putString("talk id", talkId)
                    newPeopleFragment.arguments = bundle
                    activity.pexSessionHelper = newPeopleFragment
                    val peopleTransaction = activity.homeFragmentManager!!.beginTransaction()
                    peopleTransaction.add(
                        R.id.activity_presentation_fl_fragment_container,
                        activity.pexSessionHelper!!, tag
                    )
                    peopleTransaction.hide(activity.pexSessionHelper!!)
                    peopleTransaction.commit()
                }
            }

            activity.setDefaultBottomTab()
            activity.updateBottomNavigationState()
            activity.currentFragment = activity.pexSessionHelper
        }

        // The presentation area is set up only once the join request has reached JoinSession;
        // otherwise selection stays with the last enabled feature.
        if (activity.viewModel.joinRequestStatus.value == JoinRequestStatus.JoinSession) {
            // Before the session starts, the waiting-room fragment is added without being hidden,
            // because it becomes the current fragment and is shown below anyway.
            if (activity.isSessionYetToStart) {
                selectedNavigationMenuItemId = R.id.navigation_presentation_screen
                val tag = activity.getString(R.string.navigation_presentation_details_fragment)
                val waitingRoomFragment = activity.homeFragmentManager!!.findFragmentByTag(tag)
                if (reuseFragment && waitingRoomFragment != null) {
                    activity.waitingRoomFragment = waitingRoomFragment as PresentationDetailsFragment
                } else {
                    activity.waitingRoomFragment = PresentationDetailsFragment()
                    val presentationTransaction = activity.homeFragmentManager!!.beginTransaction()
                    presentationTransaction.add(
                        R.id.activity_presentation_fl_fragment_container,
                        activity.waitingRoomFragment!!,
                        tag
                    )
                    presentationTransaction.commit()
                }

                activity.currentFragment = activity.waitingRoomFragment
            } else {
                // When no presentation is available, neither the selected id nor currentFragment
                // changes here.
                if (activity.isPresentationAvailable()) {
                    selectedNavigationMenuItemId = R.id.navigation_presentation_screen
                    activity.addPresentationFragment(true, reuseFragment)
                    activity.updateBottomNavigationState()
                    activity.currentFragment = activity.presentationFragment
                }
            }
        }

        activity.onCollabSessionStarted()
        // The default item and the selected item are both set to the same id, the one from the
        // last enabled block.
        activity.bottomNavigationView.setDefaultItemId(selectedNavigationMenuItemId)
        activity.bottomNavigationView.setSelectedItemId(selectedNavigationMenuItemId)

        // Only the current fragment is made visible; the others stay hidden until the user
        // navigates. When nothing was enabled, nothing is shown.
        if (activity.currentFragment != null) {
            val transaction = activity.homeFragmentManager!!.beginTransaction()
            transaction.show(activity.currentFragment!!)
            transaction.commit()
        }

        // Reached only when session settings existed at the start.
        activity.isWaitingRoomStarted = true
    }
}
