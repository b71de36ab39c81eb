package unnamed

/**
 * The two chats of a talk: the public one with the whole audience and the private one with the
 * trainer. value travels in fragment arguments, apiValue is the group's chatType on the server.
 */
enum class ChatType(@JvmField val value: String, val apiValue: Int) {
    Public("public", 1),
    Trainer("trainer", 2)
}
