// Stands in for the backend's side of a live talk that the home screen follows: the talk's
// settings (which tabs the audience has: talkSettings.json, and beside the running talk), and the
// talk's collaboration channel on the push socket, over which the presenter's changes of the
// running talk reach the audience: a channel message (mtype "5", ctype "1", chid the talk's
// collaboration id) whose msg PieCollaborationHandler reads as {"action", "data": {"model", ...}}.
package stubs.server

/** SessionSettings: what the audience of a talk may use. */
class TalkSettings(val id: String, val talkId: String) {
    var enablePresentation = true
    var enablePoll = true
    var enableChat = true
    var enableQuestion = true
    var showAttendeeListToAttendees = true
}

fun liveEndpoints(b: Backend) {
    b.route("GET", "talk/{talkId}/talkSettings.json") {
        val talk = store.talk(param("talkId")) ?: throw fail(404, "ST_105", "INVALID_TALK", "No talk")
        mapOf("talkSettings" to listOf(store.settingsOf(talk)))
    }
}

fun Store.settingsOf(talk: Talk): TalkSettings = talkSettings.getOrPut(talk.talkId) { TalkSettings("s${talk.talkId}", talk.talkId) }

/** The running talk as the app's RunningTalk reads it. */
fun Talk.runningTalk(): Map<String, Any?> = mapOf(
    "id" to "r$talkId", "talkId" to talkId, "status" to status, "startTime" to startTime,
    "currentSystemTime" to System.currentTimeMillis(),
)

/** Sends a change of [talk] to its audience over the talk's collaboration channel. */
fun Backend.collaborate(talk: Talk, model: String, value: Any?, action: String? = null) {
    val change = mapOf("action" to action, "data" to mapOf("model" to model, model to value))
    val message = mapOf("ctype" to "1", "chid" to talk.collaborationId, "sender" to "presenter", "dname" to "Presenter",
        "time" to System.currentTimeMillis().toString(), "msg" to change)
    val frame = gson.toJson(mapOf("mtype" to "5", "msg" to message))
    push.sockets.forEach { it.send(frame) }
}

/** The presenter ends the talk (status 5, completed). */
fun Backend.endTalk(talk: Talk) {
    talk.running = false
    talk.status = 5
    collaborate(talk, "runningTalk", talk.runningTalk())
}
