/*
 * Loads chat messages for one talk over a Retrofit endpoint, creating a trainer chat group when
 * needed and caching the group list and the last fetched messages for each chat type. getChats
 * drives the flow: for the Trainer type it first calls createTrainerChatGroup, then loads the
 * group list through getChatGroup if none is cached, then calls fetchMessages, which looks up the
 * group id in that cached list. Creating the trainer group clears the cached list, so the next
 * step reloads it and can find the new group. Each network method returns a Result and rethrows
 * coroutine cancellation rather than wrapping it.
 */
package unnamed

import com.zoho.showtime.viewer.BuildConfig

import com.zoho.showtime.viewer.model.chat.Chat
import com.zoho.showtime.viewer.model.chat.ChatGroupResponse
import com.zoho.showtime.viewer.util.api.ApiUrls.INSTANCE as ApiUrls
import java.util.concurrent.CancellationException

class ChatRepository(private val talkId: String) {

    /**
     * Written by fetchMessages with the last list fetched for each chat type; a later fetch
     * replaces the earlier entry.
     */
    private val messagesByChatType = mutableMapOf<ChatType, List<Chat?>?>()

    /**
     * A null value means the list was never loaded or was cleared by createTrainerChatGroup, and
     * getChats then reloads it.
     */
    private var chatGroupResponse: ChatGroupResponse? = null

    /**
     * Set only after a successful create call and never reset, so later calls on this instance
     * skip the request.
     */
    private var isTrainerChatCreated: Boolean = false

    suspend fun createTrainerChatGroup(chatType: ChatType): Result<Unit> {
        if (BuildConfig.DEBUG) {
            try {
                AppGlobals.analytics.logDebug(
                    this::class.java.simpleName + ":" + System.identityHashCode(
                        this
                    ),
                    "createTrainerChatGroup() called with: chatType = [$chatType], isTrainerChatCreated = [$isTrainerChatCreated]"
                )
            } catch (e: Exception) {
                // Debug logging must never break the request
            }
        }

        if (this.isTrainerChatCreated) {
            return Result.success(Unit)
        }

        val chatGroup = jsonObjectOf(
            "chatType" to chatType.apiValue,
            "talkId" to talkId
        )
        val param = jsonObjectOf("chatGroup" to chatGroup)
        val body = param.jsonObjectToJsonBody()
        try {
            RetrofitClientProvider.getEndPointService().createChatGroup(
                ApiUrls.getViewerPrefix(), body
            )
            // The cached list is dropped because a list fetched before the group existed would
            // lack the trainer group, and getChatGroupId would return null for it.
            this.isTrainerChatCreated = true
            this.chatGroupResponse = null
            return Result.success(Unit)
        } catch (ce: CancellationException) {
            throw ce
        } catch (ex: Exception) {
            return Result.failure(ex)
        }
    }

    suspend fun fetchMessages(chatType: ChatType): Result<List<Chat?>> {
        if (BuildConfig.DEBUG) {
            try {
                AppGlobals.analytics.logDebug(
                    this::class.java.simpleName + ":" + System.identityHashCode(
                        this
                    ),
                    "fetchMessages() called with: chatType = [$chatType]"
                )
            } catch (e: Exception) {
                // Debug logging must never break the request
            }
        }

        val chatGroupId = getChatGroupId(chatType)
        // This is null when getChatGroup has not loaded the list, so calling fetchMessages on its
        // own before that fails here.
        if (chatGroupId == null) {
            return Result.failure(
                IllegalStateException(
                    "chatGroupResponse doesn't have ChatGroup for " +
                            "id $chatGroupId"
                )
            )
        }

        try {
            val response = RetrofitClientProvider.getEndPointService().getChatMessages(
                ApiUrls.getViewerPrefix(), chatGroupId, this.talkId
            )
            // A null chats field becomes an empty list, so a group with no messages returns
            // success with an empty list.
            val chats: List<Chat?> = response.chats.orEmpty()
            this.messagesByChatType[chatType] = chats
            return Result.success(chats)
        } catch (ce: CancellationException) {
            throw ce
        } catch (ex: Exception) {
            return Result.failure(ex)
        }
    }

    suspend fun getChatGroup(): Result<ChatGroupResponse> {
        if (BuildConfig.DEBUG) {
            try {
                AppGlobals.analytics.logDebug(
                    this::class.java.simpleName + ":" + System.identityHashCode(
                        this
                    ),
                    "getChatGroup() called"
                )
            } catch (e: Exception) {
                // Debug logging must never break the request
            }
        }

        try {
            val response = RetrofitClientProvider.getEndPointService().getChatGroups(
                ApiUrls.getViewerPrefix(), this.talkId
            )
            this.chatGroupResponse = response
            return Result.success(response)
        } catch (ce: CancellationException) {
            throw ce
        } catch (ex: Exception) {
            return Result.failure(ex)
        }
    }

    /**
     * Returns the chatGroupId of the first group whose chatType string equals chatType.apiValue.
     * It returns null if the list is not loaded, chatGroups is null, or no group matches.
     */
    fun getChatGroupId(chatType: ChatType): String? {
        return this.chatGroupResponse?.chatGroups?.find { chatGroup ->
            chatGroup.chatType == chatType.apiValue
        }?.chatGroupId
    }

    suspend fun getChats(chatType: ChatType): Result<List<Chat?>> {
        if (BuildConfig.DEBUG) {
            try {
                AppGlobals.analytics.logDebug(
                    this::class.java.simpleName + ":" + System.identityHashCode(
                        this
                    ),
                    "getChats() called with: chatType = [$chatType]"
                )
            } catch (e: Exception) {
                // Debug logging must never break the request
            }
        }

        // The group must be created before the list is loaded, because creation clears the cached
        // list and the reload then includes the new group.
        if (chatType == ChatType.Trainer) {
            val r: Result<Unit> = createTrainerChatGroup(chatType)
            val e = r.exceptionOrNull()
            if (e != null) {
                return Result.failure<List<Chat?>>(e)
            }
        }

        // An existing list is reused, so only the first call after construction or after a trainer
        // creation makes this request.
        if (this.chatGroupResponse == null) {
            val r: Result<ChatGroupResponse> = getChatGroup()
            val e = r.exceptionOrNull()
            if (e != null) {
                return Result.failure<List<Chat?>>(e)
            }
        }

        return fetchMessages(chatType)
    }
}
