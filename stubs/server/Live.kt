// Stands in for the backend's side of a live talk that the home screen follows: the talk's
// settings (which tabs the audience has: talkSettings.json, and beside the running talk), and the
// talk's collaboration channel on the push socket, over which the presenter's changes of the
// running talk reach the audience: a channel message (mtype "5", ctype "1", chid the talk's
// collaboration id) whose msg PieCollaborationHandler reads as {"action", "data": {"model", ...}}.
// A talk with a waiting room holds new attendees there until the trainer lets them in (admit).
// Presentations shared in a talk (talk resources): their data (presentationData.json) and the
// slides shown so far (presentedSlides.json); the slides themselves are drawn by the backend's
// slide page, which the app loads in a WebView (not rebuilt: a test plays its "#slideshowready").
package stubs.server

/** SessionSettings: what the audience of a talk may use. */
class TalkSettings(val id: String, val talkId: String) {
    var enablePresentation = true
    var enablePoll = true
    var enableChat = true
    var enableQuestion = true
    var showAttendeeListToAttendees = true
    var waitingRoomEnabled = false
    /** The talk has an evaluation form; leaving it opens the form (else the rating) when it asks for it on exit. */
    var evaluationAvailable = false
    var showEvaluationOnSessionExit = false
}

/** A presentation shared in a talk: its slides in order, and the slides shown so far. */
class Presentation(val talkResourceId: String, val talkId: String, val slides: List<String>) {
    val presented = java.util.concurrent.CopyOnWriteArrayList<String>()
}

fun liveEndpoints(b: Backend) {
    b.route("GET", "talk/{talkId}/talkSettings.json") {
        val talk = store.talk(param("talkId")) ?: throw fail(404, "ST_105", "INVALID_TALK", "No talk")
        mapOf("talkSettings" to listOf(store.settingsOf(talk)))
    }
    b.route("GET", "talkResources/{talkResourceId}/presentationData.json") {
        val presentation = presentation(param("talkResourceId"))
        mapOf("presentationData" to mapOf("talkResourceId" to presentation.talkResourceId,
            "slides" to presentation.slides.mapIndexed { i, slide -> mapOf("slideId" to slide, "slideNumber" to i + 1) }))
    }
    b.route("GET", "talkResources/{talkResourceId}/presentedSlides.json") {
        val presentation = presentation(param("talkResourceId"))
        mapOf("presentedslides" to presentation.presented.map { mapOf("id" to "$it-${presentation.talkResourceId}", "slideId" to it, "talk" to presentation.talkId, "animationIndex" to 0) })
    }
}

fun Store.settingsOf(talk: Talk): TalkSettings = talkSettings.getOrPut(talk.talkId) { TalkSettings("s${talk.talkId}", talk.talkId) }

private fun Call.presentation(id: String): Presentation =
    store.presentations.find { it.talkResourceId == id } ?: throw fail(404, "ST_01", "GENERAL_FAILURE", "No presentation $id")

/** The running talk as the app's RunningTalk reads it, with the slide it shows. */
fun Talk.runningTalk(): Map<String, Any?> = mapOf(
    "id" to "r$talkId", "talkId" to talkId, "status" to status, "startTime" to startTime,
    "currentSystemTime" to System.currentTimeMillis(),
    "resourceType" to resourceType, "talkResourceId" to talkResourceId, "slideId" to slideId,
    "currentPresenterId" to currentPresenterId,
)

fun Store.addPresentation(talk: Talk, vararg slides: String): Presentation =
    Presentation(nextId().toString(), talk.talkId, slides.toList()).also { presentations += it }

/** The presenter shows a slide of a presentation (resource type 1) to the talk's audience. */
fun Backend.showSlide(talk: Talk, presentation: Presentation, slideId: String) {
    talk.resourceType = 1
    talk.talkResourceId = presentation.talkResourceId
    talk.slideId = slideId
    if (slideId !in presentation.presented) presentation.presented += slideId
    collaborate(talk, "runningTalk", talk.runningTalk())
}

/** Sends a change of [talk] to its audience over the talk's collaboration channel. */
fun Backend.collaborate(talk: Talk, model: String, value: Any?, action: String? = null) =
    channel(talk, mapOf("action" to action, "data" to mapOf("model" to model, model to value)))

/** Sends [change] (read as PEXMessageChangeResponse) over the talk's collaboration channel. */
fun Backend.channel(talk: Talk, change: Map<String, Any?>) {
    val message = mapOf("ctype" to "1", "chid" to talk.collaborationId, "sender" to "presenter", "dname" to "Presenter",
        "time" to System.currentTimeMillis().toString(), "msg" to change)
    val frame = gson.toJson(mapOf("mtype" to "5", "msg" to message))
    push.sockets.forEach { it.send(frame) }
}

/** The trainer lets [audience] in from the talk's waiting room (status 1), as the push's "waitingAttendeeUpdated" tells the app. */
fun Backend.admit(audience: Audience) {
    audience.status = 1
    push.send(mapOf("action" to "waitingAttendeeUpdated", "talkId" to audience.talkId, "audience" to audience))
}

/** The presenter ends the talk (status 5, completed); an ended breakout room is no longer anyone's room. */
fun Backend.endTalk(talk: Talk) {
    talk.running = false
    talk.status = 5
    store.breakouts.forEach { it.assigned.values.removeAll(setOf(talk.talkId)) }
    collaborate(talk, "runningTalk", talk.runningTalk())
}
