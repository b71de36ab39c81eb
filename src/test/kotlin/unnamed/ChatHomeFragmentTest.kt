/*
 * Drives the chat tab of a running talk against a stub backend. Each test puts chat groups and
 * messages in the backend's store, joins the talk, opens ChatHomeFragment, and picks its public or
 * trainer ChatFragment page by the extra_chat_type argument. Messages are sent through the page's
 * input and send button. idle() follows each step so the backend call and the list update are done
 * before anything is asserted.
 */
package unnamed

import org.robolectric.shadows.ShadowToast
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.zoho.showtime.viewer.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.Chat
import stubs.server.ChatGroup
import stubs.server.chat
import unnamed.LiveTalkSetup.idle
import com.zoho.showtime.viewer.activity.ScreenTestSetup.rows

@RunWith(RobolectricTestRunner::class)
class ChatHomeFragmentTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    /**
     * Each test instance gets its own backend with a running talk, and stop() tears both down
     * afterwards.
     */
    private val backend = LiveTalkSetup.start(app)
    private val talk = LiveTalkSetup.runningTalk(backend)

    @After
    fun stop() = LiveTalkSetup.stop(backend)

    @Test
    fun readAndSendInThePublicChat() {
        val group = ChatGroup("g1", talk.talkId, ChatType.Public.apiValue)
        backend.store.chatGroups += group
        val sam = backend.store.audience(talk.talkId, "sam", "Sam")
        backend.store.chats += Chat("c1", group.chatGroupId, talk.talkId, "Hello all", sam.userId, "Sam")
        // The group and Sam's message exist before the join, so the first load of the page already
        // holds them.
        LiveTalkSetup.joinRunningTalk(app, talk.talkId)
        // The push connected: the viewer's own message comes back on it and shows once.
        LiveTalkSetup.connectPush(backend)

        // The chat tab as the home screen adds it; its first page is the public chat.
        val fragment = LiveTalkSetup.open(ChatHomeFragment().apply { arguments = bundleOf("extra_talk_id" to talk.talkId) })
        val page = fragment.childFragmentManager.fragments.filterIsInstance<ChatFragment>()
            .first { it.requireArguments().getString("extra_chat_type") == ChatType.Public.value }.requireView()
        val list = page.findViewById<RecyclerView>(R.id.recycler_view)
        assertEquals(listOf("Sam: Hello all"), messages(list))

        page.findViewById<EditText>(R.id.chat_message_input).setText("Hi Sam")
        page.findViewById<View>(R.id.chat_send_button).performClick()
        idle()
        assertEquals(listOf("Hello all", "Hi Sam"), backend.store.chats.map { it.message })
        // The viewer's own row has an empty name, hence the leading colon in ": Hi Sam".
        assertEquals(listOf("Sam: Hello all", ": Hi Sam"), messages(list))
        // A successful send clears the input.
        assertEquals("", page.findViewById<EditText>(R.id.chat_message_input).text.toString())

        // Others write, one after the other: each pushed chat shows.
        backend.chat(group, sam, "Welcome!")
        // Idling between the two pushes lets each reach the list before the next, so they show in
        // the order sent.
        idle()
        backend.chat(group, backend.store.audience(talk.talkId, "kim", "Kim"), "Hi both")
        idle()
        assertEquals(listOf("Sam: Hello all", ": Hi Sam", "Sam: Welcome!", "Kim: Hi both"), messages(list))
    }

    /**
     * Joins each row's text1 and text2 with ": "; a row with an empty name gives a string that
     * starts with ": ".
     */
    private fun messages(list: RecyclerView) = rows(list).map {
        it.findViewById<TextView>(android.R.id.text1).text.toString() + ": " + it.findViewById<TextView>(android.R.id.text2).text
    }

    @Test
    fun theTrainerChatIsOpenedOnFirstUseAndABlankMessageIsNotSent() {
        backend.store.chatGroups += ChatGroup("g1", talk.talkId, ChatType.Public.apiValue)
        LiveTalkSetup.joinRunningTalk(app, talk.talkId)
        val fragment = LiveTalkSetup.open(ChatHomeFragment().apply { arguments = bundleOf("extra_talk_id" to talk.talkId) })
        // The trainer page asks the backend for the talk's trainer chat group.
        val trainer = backend.store.chatGroups.single { it.chatType.toString() == ChatType.Trainer.apiValue.toString() }
        val page = fragment.childFragmentManager.fragments.filterIsInstance<ChatFragment>()
            .first { it.requireArguments().getString("extra_chat_type") == ChatType.Trainer.value }.requireView()
        val input = page.findViewById<EditText>(R.id.chat_message_input)

        // Whitespace alone counts as blank: the type_chat_alert toast shows, and the single stored
        // chat asserted below shows nothing was sent.
        input.setText("  ")
        page.findViewById<View>(R.id.chat_send_button).performClick()
        idle()
        assertEquals(app.getString(R.string.type_chat_alert), ShadowToast.getTextOfLatestToast())

        input.setText("A question for you")
        page.findViewById<View>(R.id.chat_send_button).performClick()
        idle()
        // The message goes to the trainer group's id, not to the public group g1.
        assertEquals(listOf(trainer.chatGroupId to "A question for you"), backend.store.chats.map { it.chatGroupId to it.message })
    }
}
