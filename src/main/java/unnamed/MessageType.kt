package unnamed

import com.zoho.showtime.viewer.model.pex.PEXMessageChangeResponse

/**
 * What a push message changed, as its listeners are told it. The listeners route by ordinal, so the
 * order is part of the contract. response holds the message being dispatched.
 */
enum class MessageType {
    AUDIENCE_QUESTION,
    AUDIENCE_QUIT,
    PRESENTER_ANSWER_DELETED,
    PRESENTER_ANSWER_EDITED,
    PRESENTER_ANSWER,
    AUDIENCE_CHAT_MSG,
    AUDIENCE_CHAT_GROUP_MSG,
    LIKE_CHANGED,
    VOTE_CHANGED,
    POLL_RUNTIME_DETAIL,
    POLL_RESULT,
    POLL,
    AUDIENCE_JOINED,
    AUDIENCE_PARTICIPATED,
    ACCESS_REQUEST;

    @JvmField
    var response: PEXMessageChangeResponse? = null
}
