// Stands in for the backend's side of an attendee's screen share: the trainer asks an attendee to
// share their screen (a presenter's access request of type 4), the app's answers to access requests
// (MediaStateApiHandler posts them as a list), and the running talk that shows the attendee's
// screen while they share it (resource type 2, its current presenter the attendee's user id).
package stubs.server

import com.google.gson.JsonObject

/** The trainer asks [audience] to share their screen in its talk; the request is pushed to the audience. */
fun Backend.askToShareScreen(audience: Audience): AccessRequest {
    val talk = store.talk(audience.talkId)!!
    val trainer = store.presenters.firstOrNull { it.talk == talk.talkId }?.userId ?: "presenter"
    val request = AccessRequest(store.nextId().toString(), "2", trainer, "4", talk.sessionId, talk.talkId, audience.audienceTalkMappingId)
    store.accessRequests += request
    push.changed("accessRequest", "accessRequestNew", talk.talkId, "accessRequestData",
        mapOf("accessRequest" to request, "accessResponses" to emptyList<Any>()))
    return request
}

/**
 * The app's answers: one that names a stored answer by its id changes that answer's response and
 * state, another is a new answer to its request. A muted screen share takes the screen off the
 * running talk that shows it. Each changed request is pushed with its answers.
 */
fun Call.postAccessResponses(): Any? {
    val items = json.get("accessResponse")?.let { if (it.isJsonArray) it.asJsonArray.map(com.google.gson.JsonElement::getAsJsonObject) else listOf(it.asJsonObject) }
        ?: throw fail(400, "ST_213", "EMPTY_VALUE_NOT_ALLOWED", "accessResponse is missing")
    val changed = items.map { r: JsonObject ->
        val stored = store.accessResponses.find { it.id == r.str("id") }
        val response = stored ?: store.accessRequests.find { it.id == r.str("accessRequestId") }
            ?.let { AccessResponse(store.nextId().toString(), it.id, r.str("response") ?: "2", r.str("responseType") ?: it.requestType) }
            ?.also { store.accessResponses += it }
            ?: throw fail(404, "ST_501", "ACCESS_REQUEST_REVOKED", "No request")
        if (stored != null) r.str("response")?.let { response.response = it }
        r.str("state")?.let { response.state = it }
        r.str("handledBy")?.let { response.handledBy = it }
        val request = store.accessRequests.first { it.id == response.accessRequestId }
        val talk = store.talk(request.talkId)!!
        if (request.requestType == "4" && response.state == "1" && talk.resourceType == 2 && talk.currentPresenterId == userId) {
            backend.showScreen(talk, null)
        }
        request
    }.distinct()
    changed.forEach { request -> backend.push.changed("accessRequest", "accessRequestNew", request.talkId, "accessRequestData", accessDataOf(request)) }
    return accessDataOf(changed.last())
}

/** The running talk shows the caller's screen (resource type 2), or nothing again. */
fun Call.updateRunningTalk(): Any? {
    val talk = store.talk(param("talkId")) ?: throw fail(404, "ST_105", "INVALID_TALK", "No talk")
    val type = payload("runningTalk").get("resourceType")?.asInt ?: throw fail(400, "ST_213", "EMPTY_VALUE_NOT_ALLOWED", "resourceType is missing")
    if (type == 2) backend.showScreen(talk, userId) else if (talk.resourceType == 2 && talk.currentPresenterId == userId) backend.showScreen(talk, null)
    return null
}

private fun Backend.showScreen(talk: Talk, presenterId: String?) {
    talk.resourceType = if (presenterId != null) 2 else 0
    talk.currentPresenterId = presenterId
    collaborate(talk, "runningTalk", talk.runningTalk())
}

/** The trainer stops [audience]'s screen share: the answer to their screen's request is revoked, the running talk shows nothing again. */
fun Backend.stopSharedScreen(audience: Audience) {
    val request = store.accessRequests.last { it.talkId == audience.talkId && it.requestType == "4" && it.requestedTo == audience.audienceTalkMappingId }
    store.accessResponses.filter { it.accessRequestId == request.id }.forEach { it.revokedTo = audience.audienceTalkMappingId }
    val talk = store.talk(audience.talkId)!!
    if (talk.currentPresenterId == audience.userId) showScreen(talk, null)
    push.changed("accessRequest", "accessRequestNew", talk.talkId, "accessRequestData",
        mapOf("accessRequest" to request, "accessResponses" to store.accessResponses.filter { it.accessRequestId == request.id }))
}

private fun Call.accessDataOf(request: AccessRequest) =
    mapOf("accessRequest" to request, "accessResponses" to store.accessResponses.filter { it.accessRequestId == request.id })
