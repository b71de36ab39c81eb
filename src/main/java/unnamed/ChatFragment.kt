package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.zoho.showtime.viewer.R
import com.zoho.showtime.viewer.model.chat.Chat
import com.zoho.showtime.viewer.modules.home.chat.ChatLayoutManager
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * One tab of ChatHomeFragment: the messages of the talk's public or trainer chat, and the box to
 * send one (ChatViewModel.sendMessage). The arguments
 * are the ones ChatHomeFragment.ChatPagerAdapter sets: extra_talk_id and extra_chat_type
 * (ChatType.value).
 */
class ChatFragment : Fragment() {

    private val chatType by lazy { ChatType.values().first { it.value == requireArguments().getString("extra_chat_type") } }

    private val chatViewModel: ChatViewModel by lazy {
        val talkId = requireArguments().getString("extra_talk_id")!!
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                ChatViewModel(talkId, chatType) as T
        })[ChatViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_chat_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val adapter = ChatMessageAdapter()
        val list = view.findViewById<RecyclerView>(R.id.recycler_view)
        list.layoutManager = ChatLayoutManager(requireContext())
        list.adapter = adapter
        val scope = viewLifecycleOwner.lifecycleScope
        chatViewModel.messagesFlow.onEach {
            adapter.messages = it
            adapter.notifyDataSetChanged()
            if (it.isNotEmpty()) list.scrollToPosition(it.size - 1)
            updateUnread()
        }.launchIn(scope)
        chatViewModel.chatFetchFlow.launchIn(scope)

        // The message box shows once the chat has loaded, and is greyed while the talk disables it.
        val box = view.findViewById<View>(R.id.chat_box)
        val input = view.findViewById<EditText>(R.id.chat_message_input)
        val send = view.findViewById<View>(R.id.chat_send_button)
        chatViewModel.chatBoxStatusFlow.onEach {
            box.visibility = if (it == ChatViewModel.ChatBoxStatus.Hide) View.GONE else View.VISIBLE
            input.isEnabled = it == ChatViewModel.ChatBoxStatus.Show
            send.isEnabled = it == ChatViewModel.ChatBoxStatus.Show
        }.launchIn(scope)
        // A blank message is refused with a hint; a sent one joins the list and leaves the box
        // empty, a failed one stays in the box.
        send.setOnClickListener {
            val message = input.text.toString()
            if (message.isBlank()) {
                Toast.makeText(requireContext(), R.string.type_chat_alert, Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            AppGlobals.analytics.trackEvent("Viewer-ChatSendClicked", null)
            scope.launch {
                chatViewModel.sendMessage(message)
                    .onSuccess { input.setText("") }
                    .onFailure { Toast.makeText(requireContext(), R.string.pex_error, Toast.LENGTH_SHORT).show() }
            }
        }
    }

    /** The pager's current page is this one (ChatHomeFragment.ChatPagerAdapter sets the hint). */
    @Suppress("OVERRIDE_DEPRECATION", "DEPRECATION")
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (view != null) updateUnread()
    }

    /** Messages count as seen while this page shows on the chat tab; the shared state badges the unread ones. */
    fun updateUnread() {
        val messages = chatViewModel.messagesFlow.value
        @Suppress("DEPRECATION")
        if (userVisibleHint && parentFragment?.isHidden == false) messages.forEach { it.viewerSeen = true }
        val unread = messages.any { !it.viewerSeen }
        val shared = ViewModelProvider(requireActivity())[ChatSharedViewModel::class.java]
        if (chatType == ChatType.Public) shared.setUnread(unread, shared.trainerUnread.value) else shared.setUnread(shared.publicUnread.value, unread)
    }

    /** A row a message: the sender's name (or none for one's own) over the text. */
    private class ChatMessageAdapter : RecyclerView.Adapter<ChatMessageAdapter.Holder>() {
        var messages: List<Chat> = emptyList()

        class Holder(view: View) : RecyclerView.ViewHolder(view) {
            val name: TextView = view.findViewById(android.R.id.text1)
            val message: TextView = view.findViewById(android.R.id.text2)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(
            LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false)
        )

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val chat = messages[position]
            holder.name.text = if (chat.isMe) "" else chat.name
            holder.message.text = chat.message
        }

        override fun getItemCount() = messages.size
    }
}
