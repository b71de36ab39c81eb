// The media server's side of a room's other members (beside Media.kt, its signalling): a presenter
// who publishes in a talk's conference is announced to the room's joined members
// (REPRESENT_USER_MEDIA: the member's id, name, publisher data and tracks), and so is one who
// leaves (LEFT_ROOM); the room's messages reach them too (SEND_MESSAGE: the members' audio levels
// as the media server measures them, and whether they talk). The room of a talk is its talkId.
package stubs.server

/** A member who publishes in a room: its publisher data is what the app reads as its ConfUserJson. */
class RoomMember(val memberId: Long, val name: String, val publisherData: Map<String, Any?>, val video: Boolean)

/** The presenter publishes their mic (and camera) in the talk's conference: the room's members see them. */
fun Backend.publishInConference(talk: Talk, presenter: Presenter, video: Boolean = true): RoomMember {
    val member = RoomMember(store.nextId(), presenter.userId, mapOf(
        "role" to "2", "talkRole" to 2, "presenterId" to presenter.userId, "SessionMemberId" to presenter.userId,
        "talkId" to talk.talkId, "name" to presenter.name), video)
    roomEvent(talk.talkId, "REPRESENT_USER_MEDIA", gson.toJson(memberJson(member)))
    return member
}

/** The member leaves the talk's conference. */
fun Backend.leaveConference(talk: Talk, member: RoomMember) {
    roomEvent(talk.talkId, "LEFT_ROOM", gson.toJson(mapOf("memberId" to member.memberId)))
}

/** The media server's audio level of a member (0-100) reaches the room as a room message: talking from [time] on while [talking]. */
fun Backend.audioLevel(talk: Talk, member: RoomMember, level: Int, talking: Boolean, time: Long = System.currentTimeMillis()) {
    val appProperty = member.publisherData.filterKeys { it != "name" } + ("orgId" to talk.sessionId)
    val message = mapOf("type" to "ST_Custom", "msg" to mapOf("action" to "audioLevelUpdate", "talkId" to talk.talkId,
        "audioLevelData" to mapOf("audioLevel" to level, "isTalking" to talking, "streamId" to member.memberId.toString(), "isAudioBridge" to true)))
    roomEvent(talk.talkId, "SEND_MESSAGE", gson.toJson(mapOf("appProperty" to gson.toJson(appProperty), "message" to gson.toJson(message),
        "time" to time.toString(), "user" to member.memberId.toString(), "id" to store.nextId().toString())))
}

private fun memberJson(member: RoomMember) = mapOf(
    "memberId" to member.memberId, "name" to member.name, "publisherData" to com.google.gson.Gson().toJson(member.publisherData),
    "tracks" to listOfNotNull(
        mapOf("id" to "${member.memberId}-audio", "feedId" to member.memberId, "kind" to "audio", "source" to "camera"),
        mapOf("id" to "${member.memberId}-video", "feedId" to member.memberId, "kind" to "video", "source" to "camera").takeIf { member.video }))

/** A room event (a "Message" frame: its room action and text) to every member joined to the room. */
private fun Backend.roomEvent(roomId: String, action: String, text: String) =
    media.broadcast(roomId, "Message", mapOf("eventType" to "ROOM", "messageEvent" to mapOf("taskEvent" to mapOf("event" to action)),
        "responseString" to text, "status" to "RELAY"))
