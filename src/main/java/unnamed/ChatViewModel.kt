/*
 * Holds the chat message list for one talk and chat type. It fills the list from three sources:
 * the repository fetch in chatFetchFlow, live chats from TalkState.stateBundle that match this
 * chat group, and messages sent through sendMessage. A successful fetch sets chatLoaded.
 * chatBoxStatusFlow combines that flag with the talk's settings, so the chat box stays hidden
 * until the first fetch succeeds.
 */
package unnamed

import com.zoho.showtime.viewer.model.broadcast.SessionSettings
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zoho.showtime.viewer.model.chat.Chat
import com.zoho.showtime.viewer.util.api.ApiUrls
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

class ChatViewModel(private val talkId: String, private val chatType: ChatType) :
    ViewModel() {

    private val repository = ChatRepository(talkId)
    private val messages = MutableStateFlow<List<Chat>>(emptyList())
    val messagesFlow: StateFlow<List<Chat>> = messages
    private val chatLoaded = MutableStateFlow(false)


    sealed class ChatEvent {
        object Loaded : ChatEvent()
        object Failed : ChatEvent()
        object Loading : ChatEvent()
    }

    /**
     * This is a cold flow, so each collector starts a new fetch. On success the whole list is
     * replaced and null entries are dropped. chatLoaded is never reset, so a later failed fetch
     * leaves the box shown.
     */
    val chatFetchFlow: Flow<ChatEvent> = flow {
        emit(ChatEvent.Loading)
        val result = repository.getChats(chatType)
        if (result.isSuccess) {
            chatLoaded.value = true
            messages.value = result.getOrThrow().filterNotNull()
            emit(ChatEvent.Loaded)
        } else
            emit(ChatEvent.Failed)

    }


    /**
     * Only public chats can be disabled by the talk settings. Null settings count as enabled, and
     * distinctUntilChanged drops repeated values.
     */
    private val chatDisabledFlow: Flow<Boolean> = if (chatType == ChatType.Public) {
        (TalkState.talkSettingsFlow as Flow<SessionSettings?>).map {
            it?.disableCommonChat == true
        }.distinctUntilChanged()
    } else flow { emit(false) }


    enum class ChatBoxStatus {
        Show, Hide, Disable
    }

    /**
     * Loading comes before disabling. For example, when the chat is not loaded and is disabled,
     * the result is Hide; when it is loaded and disabled, the result is Disable. combine emits
     * nothing until both flows have emitted once.
     */
    val chatBoxStatusFlow: Flow<ChatBoxStatus> = combine(chatLoaded, chatDisabledFlow) { l, c ->
        when {
            !l -> ChatBoxStatus.Hide
            c -> ChatBoxStatus.Disable
            else -> ChatBoxStatus.Show
        }
    }

    init {

        // Only chats of this view model's chat group are appended to the list.
        val chatFilterFlow = (TalkState.stateBundle as Flow<Chat?>).filterNotNull().filter {
            repository.getChatGroupId(chatType) == it.chatGroupId
        }
        // flowOn moves the upstream filtering onto Dispatchers.Default. update appends each
        // matching chat atomically, and the collection ends with viewModelScope.
        chatFilterFlow.flowOn(Dispatchers.Default).onEach { chat ->
            messages.update { it + chat }
        }.launchIn(viewModelScope)

    }


    suspend fun sendMessage(message: String): Result<Chat> {
        // The chat group id must be known. If it is null, the call throws before any request is
        // made, and the error is not wrapped in the returned Result.
        val chatGroupId = repository.getChatGroupId(chatType)!!
        val jsonObject = toJsonObject("talkId" to talkId, "chatGroupId" to chatGroupId, "message" to message)

        val jsonBody = toJsonObject("chat" to jsonObject).jsonObjectToJsonBody()
        val result = try {
            Result.success(
                RetrofitClientProvider.getEndPointService().getChats(ApiUrls.INSTANCE.versionPrefix, jsonBody)
            )
        } catch (e: Exception) {
            // Cancellation must propagate instead of being reported as a failed send.
            if (e is CancellationException) throw e
            Result.failure(e)
        }
        // On success the returned chat is marked as seen and appended locally. A failure passes
        // through unchanged.
        return result.map { pexData ->
            val chat = pexData.chat
            chat.viewerSeen = true
            messages.update { it + chat }
            chat
        }
    }

}
