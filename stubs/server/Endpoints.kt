// Stands in for the backend's REST endpoints that the app calls (ViewerApi, TalkAccessApi): each
// route reads and changes the Store and answers in the JSON shape of the app's models. The
// presenter's side (start a talk, ask a poll, answer a question) is the Kotlin API at the end,
// for tests and the start. Part helpers add the endpoints their jobs call here, grouped by job.
package stubs.server

fun endpoints(b: Backend) {
    // Join: a link names the session; the app then asks for the session and its running talk.
    b.route("GET", "joinurldetails.json") { shortenUrl(sessionOf(query("url").orEmpty())) }
    b.route("GET", "shortenurls/{key}.json") { shortenUrl(sessionOf(param("key"))) }
    b.route("GET", "sessions/{sessionId}.json") {
        val session = session(param("sessionId"))
        // A setting per trainer (PresenterSetting, by the trainer's id) and the host that the
        // registered sessions' cards show: the first trainer, else the organisation.
        val trainers = store.presenters.filter { p -> store.talksOf(session.sessionId).any { it.talkId == p.talk } }
        mapOf(
            "session" to session,
            // A protected session, or one that needs registration or its portal's sign-in, says so in its
            // settings, which give the password back once the caller sent the right one; the organisation's
            // portal names it on the password screen and is the one signed in to.
            "sessionSettings" to mapOf("id" to "ss${session.sessionId}", "talkId" to "", "enablePassword" to (session.password != null),
                "password" to header("password")?.takeIf { it == session.password }, "registrationRequired" to session.registrationRequired,
                "enableClientLogin" to session.portalLogin)
                .takeIf { session.password != null || session.registrationRequired || session.portalLogin },
            "portal" to mapOf("id" to session.zaid, "orgName" to "Portal ${session.zaid}", "isLogoExists" to "false").takeIf { session.password != null || session.portalLogin },
            "talks" to store.talksOf(session.sessionId),
            "presenters" to store.talksOf(session.sessionId).flatMap { talk -> store.presenters.filter { it.talk == talk.talkId } }.map {
                mapOf("id" to it.userId, "zuid" to it.userId, "name" to it.name, "role" to it.role, "status" to it.status, "presenterImageUrl" to "")
            },
            "sessionMembers" to store.membersOf(session.sessionId, userId, header("audienceId")),
            "fields" to listOf("name", "email").mapIndexed { i, label ->
                mapOf("id" to "${session.sessionId}-$label", "orderIndex" to i, "label" to label, "sessionId" to session.sessionId,
                    "fieldType" to 1, "isMandatory" to "true")
            },
            "textBox" to listOf("name", "email").map {
                mapOf("field" to "${session.sessionId}-$it", "id" to "${session.sessionId}-$it-box", "type" to it, "contentRestrictionType" to 0)
            },
            "registrationSetting" to mapOf("sessionId" to session.sessionId, "id" to "r${session.sessionId}", "restrictionType" to 0,
                "registrationType" to "0").takeIf { session.registrationRequired },
            "zaid" to session.zaid,
            // The caller's audience in the talk the request names (else the session's first), once they have joined it.
            "audience" to (header("talkId")?.takeIf { it.isNotEmpty() } ?: store.talksOf(session.sessionId).firstOrNull()?.talkId)?.let { talkId ->
                store.audienceById(header("audienceId"))?.takeIf { it.talkId == talkId } ?: store.audiences.find { it.talkId == talkId && userId != null && it.userId == userId }
            },
            "integPropDetails" to mapOf("service" to "viewer"),
            "presenters" to store.presenters.filter { p -> store.talksOf(session.sessionId).any { it.talkId == p.talk } }.map {
                mapOf("id" to it.userId, "zuid" to it.userId, "name" to it.name, "role" to it.role, "status" to it.status, "presenterImageUrl" to "")
            },
            // A setting per presenter (PresenterSetting, by the presenter's id) and the host the
            // registered sessions' cards show: the first trainer, else the organisation's portal.
            "presentersetting" to trainers.map { mapOf("id" to it.userId, "displayName" to it.name) },
            "presenter" to (trainers.firstOrNull()?.let { mapOf("id" to it.userId, "zuid" to it.userId, "name" to it.name, "presenterImageUrl" to "") }
                ?: session.organiser()),
            "tickets" to backend.payments.tickets.filter { it.sessionId == session.sessionId },
            "ticketSettings" to backend.payments.refundPolicies.filter { it.sessionId == session.sessionId },
            "ticketPayments" to store.membersOf(session.sessionId, userId, header("audienceId")).mapNotNull { paymentOf(it) },
        )
    }
    b.route("GET", "sessions/{sessionId}/verifyPassword.json") {
        checkPassword(session(param("sessionId")), query("password"))
        null
    }
    b.route("GET", "runningTalks/{id}.json") {
        val talk = store.talk(param("id")) ?: roomOf(param("id")) ?: store.talksOf(param("id")).firstOrNull()
            ?: throw fail(404, "ST_105", "INVALID_TALK", "No talk ${param("id")}")
        val session = session(talk.sessionId)
        checkPassword(session, header("password"))
        checkLogin(session)
        // The caller joins a breakout room that has not ended: it is their room, whose running talk their session's then is.
        if (talk.status != 5) store.breakouts.find { b -> b.rooms.any { it.talkId == talk.talkId } }?.let { it.assigned[store.audience(it.talkId, userId).audienceTalkMappingId] = talk.talkId }
        runningTalkData(talk, session)
    }
    b.route("POST", "audienceProperties.json") { null }

    // Registration: the answers to the session's fields; the email decides who is registered.
    b.route("POST", "fieldAnswers.json") {
        val answer = payload("fieldAnswer")
        val session = session(answer.str("sessionId").orEmpty())
        checkPassword(session, header("password"))
        val answers = answer.getAsJsonArray("answers")?.map { it.asJsonObject }.orEmpty()
            .associate { it.str("fieldId").orEmpty() to it.str("answer") }
        val email = answers["${session.sessionId}-email"]?.trim().orEmpty()
        if (email.isEmpty()) throw fail(400, "ST_557", "MANDATORY_FIELD_NOT_FOUND", "Email is required")
        // The email field's text box takes an email address; the error names the field.
        if (!Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(email)) throw fail(400, "ST_555", "INVALID_FIELD_DATA_FOUND", "$email is not an email address", "${session.sessionId}-email")
        if (store.members.any { it.sessionId == session.sessionId && it.status == 1 && it.emailId.equals(email, true) }) {
            throw fail(400, "ST_171", "ALREADY_REGISTERED", "$email is already registered")
        }
        val id = store.nextId()
        val member = Member(id.toString(), session.sessionId, answer.str("talkId"), email,
            answers["${session.sessionId}-name"].orEmpty(), "enc$id", userId)
        member.answers += answers
        // Nothing to pay in a session without tickets (TicketPayment's PAYMENT_UNPAID_WHILE_NO_TICKET, not pending).
        if (backend.payments.tickets.none { it.sessionId == session.sessionId }) member.paymentStatus = 6
        store.members += member
        mapOf("sessionMember" to member, "ticketPayment" to paymentOf(member))
    }

    // Audience: who attends a talk, their name and email, leaving.
    b.route("GET", "talk/{talkId}/audiences.json") {
        mapOf("audience" to store.audiences.filter { it.talkId == param("talkId") && it.status == 1 })
    }
    b.route("PUT|POST", "audiences/{id}.json") {
        val audience = store.audienceById(param("id")) ?: throw fail(404, "ST_01", "GENERAL_FAILURE", "No audience ${param("id")}")
        val change = payload("audience")
        change.str("name")?.let { audience.name = it }
        change.str("email")?.let { audience.email = it }
        change.str("lastName")?.let { audience.lastName = it }
        if (change.str("name") != null) audience.showGuestDetailsModal = false
        backend.push.changed("audience", "update", audience.talkId, "audience", audience)
        mapOf("audience" to audience)
    }
    b.route("POST", "audiencequit.json") {
        backend.quit(audience(form["talkId"].orEmpty()))
        null
    }
    b.route("GET", "checksessionstatus.json") {
        val talk = store.talk(query("talkId").orEmpty()) ?: throw fail(404, "ST_105", "INVALID_TALK", "No talk")
        mapOf("status" to talk.status, "isDeleted" to false)
    }
    b.route("POST", "joincollaboration.json") {
        // An on-demand session's listing names the session (sendUserJoinedInfoCoroutine2).
        val talk = store.talk(form["talkId"].orEmpty()) ?: store.talksOf(form["talkId"].orEmpty()).firstOrNull()
            ?: throw fail(404, "ST_105", "INVALID_TALK", "No talk")
        // One whom the app took away as it went to the background (audiencequit, status 2) is in the talk again.
        (store.audienceById(header("audienceId")) ?: store.audiences.find { it.talkId == talk.talkId && userId != null && it.userId == userId })
            ?.takeIf { it.talkId == talk.talkId && it.status == 2 }
            ?.let { it.status = 1; backend.push.changed("audience", "update", talk.talkId, "audience", it) }
        mapOf("runningTalkData" to runningTalkData(talk, session(talk.sessionId)))
    }
    b.route("GET", "talk/{talkId}/integPropDetails.json") {
        // The push socket's host, which the app joins as "wmssubdomain.wmsdomain".
        val host = backend.authority
        mapOf("service" to "viewer", "previewEngineDomain" to host, "previewEngineServiceId" to "1", "pexCode" to "pex",
            "wmsdomain" to host.substringAfter('.'), "wmssubdomain" to host.substringBefore('.'))
    }

    b.route("GET", "talk/{talkId}/talkPresentersDetails.json") {
        mapOf("talkPresentersDetails" to store.presenters.filter { it.talk == param("talkId") })
    }
    b.route("GET", "talk/{talkId}/broadcastMessages.json") {
        mapOf("broadcastMessages" to store.broadcastMessages.filter { it.talkId == param("talkId") })
    }

    // Slides: one like per audience and slide, switched on and off.
    b.route("POST", "likes.json") {
        val l = payload("like")
        val talkId = l.str("talkId").orEmpty()
        val audienceId = audience(talkId).audienceTalkMappingId
        val slideId = l.str("slideId").orEmpty()
        val like = store.likes.find { it.slideId == slideId && it.audienceInfoId == audienceId }
            ?: Like(store.nextId().toString(), talkId, l.str("talkResourceId"), slideId, audienceId, "true").also { store.likes += it }
        like.response = l.str("response") ?: "true"
        backend.push.changed("like", "create", talkId, "like", like)
        mapOf("like" to like)
    }
    b.route("PUT|PATCH", "likes/{id}.json") {
        val like = store.likes.find { it.audienceEmotionalId == param("id") } ?: throw fail(404, "ST_01", "GENERAL_FAILURE", "No like")
        like.response = payload("like").str("response") ?: like.response
        like.time = System.currentTimeMillis()
        backend.push.changed("like", "update", like.talkId, "like", like)
        mapOf("like" to like)
    }

    // Handouts of a session, by talk or by session; by talk (a talk that has started) also as the talk's resources of view type 1.
    b.route("GET", "talk/{talkId}/handouts.json") {
        val handouts = store.handouts.filter { it.sessionId == store.talk(param("talkId"))?.sessionId }
        mapOf("sessionMaterials" to handouts, "talkResources" to handouts.map {
            mapOf("id" to it.id, "talkResourceId" to it.id, "talkId" to param("talkId"), "materialId" to it.materialId, "viewType" to 1, "resourceType" to it.resourceType,
                "downloadUrl" to it.downloadUrl, "topic" to it.topic, "extension" to it.extension, "time" to it.time)
        })
    }
    b.route("GET", "session/{sessionId}/handouts.json") {
        mapOf("sessionMaterials" to store.handouts.filter { it.sessionId == param("sessionId") })
    }

    b.route("GET", "files/{id}/{name}") {
        val bytes = store.files[param("id")] ?: throw fail(404, "ST_01", "GENERAL_FAILURE", "No file")
        okhttp3.mockwebserver.MockResponse().setBody(okio.Buffer().write(bytes)).setHeader("Content-Type", "application/octet-stream")
    }

    // Audio and video: the audience asks for the mic, camera or screen, the presenter answers.
    b.route("POST", "accessRequests.json") {
        val r = payload("accessRequest")
        val talk = store.talk(r.str("talkId").orEmpty()) ?: throw fail(404, "ST_105", "INVALID_TALK", "No talk")
        val request = AccessRequest(store.nextId().toString(), r.str("accessType") ?: "1",
            r.str("requestedBy") ?: audience(talk.talkId).audienceTalkMappingId, r.str("requestType") ?: "0",
            talk.sessionId, talk.talkId, r.str("requestedTo"))
        store.accessRequests += request
        backend.push.changed("accessRequest", "accessRequestNew", talk.talkId, "accessRequestData",
            mapOf("accessRequest" to request, "accessResponses" to emptyList<Any>()))
        mapOf("accessRequest" to request)
    }
    b.route("GET", "talk/{talkId}/accessRequests.json") {
        val requests = store.accessRequests.filter { it.talkId == param("talkId") }
        mapOf("accessRequests" to requests, "accessResponses" to store.accessResponses.filter { r -> requests.any { it.id == r.accessRequestId } })
    }
    b.route("POST", "accessResponses.json") { postAccessResponses() }
    b.route("PUT|PATCH", "accessResponses/{id}.json") {
        val response = store.accessResponses.find { it.id == param("id") } ?: throw fail(404, "ST_501", "ACCESS_REQUEST_REVOKED", "No response")
        val r = payload("accessResponse")
        r.str("response")?.let { response.response = it }
        r.str("state")?.let { response.state = it }
        val request = store.accessRequests.first { it.id == response.accessRequestId }
        accessData(request).also { backend.push.changed("accessRequest", "accessRequestNew", request.talkId, "accessRequestData", it) }
    }
    // Breakout rooms: the breakout a running talk shows, with the rooms the caller may join (the
    // one it is assigned to, else all that have not ended); a room is joined through its running talk.
    b.route("GET", "breakouts/{resourceId}.json") {
        val breakout = store.breakouts.find { it.id == param("resourceId") || it.moduleId == param("resourceId") }
            ?: throw fail(404, "ST_01", "GENERAL_FAILURE", "No breakout ${param("resourceId")}")
        val audience = audience(breakout.talkId)
        val room = breakout.assigned[audience.audienceTalkMappingId]
        mapOf("breakout" to breakout, "session" to session(breakout.sessionId),
            "talks" to breakout.rooms.filter { it.status != 5 && (room == null || it.talkId == room) }, "audience" to audience)
    }
    // A presenter's screen share state on the running talk, and the conference's monitoring events.
    b.route("PUT", "runningTalks/{talkId}.json") { updateRunningTalk() }
    b.route("POST", "talk/{talkId}/zconfMonitoring.json") {
        store.talk(param("talkId")) ?: throw fail(404, "ST_105", "INVALID_TALK", "No talk")
        store.monitoring += body
        null
    }

    // Questions and their votes.
    b.route("GET", "talk/{talkId}/questions.json") {
        mapOf("audienceQuestions" to store.questions.filter { it.talkId == param("talkId") },
            "presenterAnswers" to store.answers.filter { it.talkId == param("talkId") })
    }
    b.route("GET", "talk/{talkId}/questionvotes.json") {
        mapOf("votes" to store.votes.filter { it.talkId == param("talkId") })
    }
    b.route("POST", "questions.json") {
        val ask = payload("question")
        val text = ask.str("question")?.trim().orEmpty()
        if (text.isEmpty()) throw fail(400, "ST_213", "EMPTY_VALUE_NOT_ALLOWED", "The question is empty")
        mapOf("audienceQuestion" to backend.ask(audience(ask.str("talkId").orEmpty()), text))
    }
    b.route("POST", "votes.json") {
        val v = payload("vote")
        val audience = audience(v.str("talkId").orEmpty())
        val resourceId = v.str("resourceId").orEmpty()
        // One vote per audience and resource: voting again changes it.
        val vote = store.votes.find { it.resourceId == resourceId && it.audienceTalkMappingId == audience.audienceTalkMappingId }
            ?: Vote(store.nextId().toString(), resourceId, audience.talkId, 0, audience.audienceTalkMappingId).also { store.votes += it }
        vote.vote = v.get("vote")?.asInt ?: 1
        backend.collaborate(store.talk(vote.talkId)!!, "vote", vote, "create")
        mapOf("vote" to vote)
    }
    b.route("PUT", "votes/{voteId}.json") {
        val vote = store.votes.find { it.voteId == param("voteId") } ?: throw fail(404, "ST_01", "GENERAL_FAILURE", "No vote")
        vote.vote = payload("vote").get("vote")?.asInt ?: vote.vote
        vote.time = System.currentTimeMillis()
        backend.collaborate(store.talk(vote.talkId)!!, "vote", vote, "update")
        mapOf("vote" to vote)
    }

    // Polls: asked polls, the audience's answers, the results.
    b.route("GET", "talk/{talkId}/polls.json") {
        val polls = store.polls.filter { it.talkId == param("talkId") }
        mapOf("polls" to polls, "pollOptions" to polls.flatMap { it.options })
    }
    b.route("GET", "talk/{talkId}/conductedpollsInfo.json") {
        mapOf("pollRuntimeDetails" to store.pollRuns.filter { it.talkId == param("talkId") })
    }
    b.route("GET", "pollResults.json") {
        val talkId = query("talkId").orEmpty()
        val mine = if (query("individual") == "true") audience(talkId).audienceInfoId.toString() else null
        mapOf("pollResults" to store.pollResults.filter { it.talkId == talkId && (mine == null || it.audienceInfoId == mine) })
    }
    b.route("POST", "pollResults.json") {
        val r = payload("pollResult")
        val poll = store.polls.find { it.pollId == r.str("pollId") } ?: throw fail(404, "ST_01", "GENERAL_FAILURE", "No poll")
        val run = store.pollRuns.find { it.pollId == poll.pollId }
        if (run?.actionType != 1) throw fail(400, "ST_01", "GENERAL_FAILURE", "The poll is not open")
        val audience = audience(poll.talkId)
        val audienceInfoId = audience.audienceInfoId.toString()
        val result = store.pollResults.find { it.pollId == poll.pollId && it.audienceInfoId == audienceInfoId }
            ?: PollResult(store.nextId().toString(), poll.pollId, poll.talkId, "", audienceInfoId).also { store.pollResults += it }
        result.response = r.str("response").orEmpty()
        backend.push.changed("pollResult", "create", poll.talkId, "pollResult", result)
        mapOf("pollResult" to result)
    }
    b.route("PUT", "pollResults/{pollResultId}.json") {
        val result = store.pollResults.find { it.pollResultId == param("pollResultId") } ?: throw fail(404, "ST_01", "GENERAL_FAILURE", "No result")
        if (store.pollRuns.find { it.pollId == result.pollId }?.actionType != 1) throw fail(400, "ST_01", "GENERAL_FAILURE", "The poll is closed")
        result.response = payload("pollResult").str("response") ?: result.response
        result.time = System.currentTimeMillis()
        backend.push.changed("pollResult", "update", result.talkId, "pollResult", result)
        mapOf("pollResult" to result)
    }
    b.route("GET", "poll/{pollId}.json") {
        val poll = store.polls.find { it.pollId == param("pollId") } ?: throw fail(404, "ST_01", "GENERAL_FAILURE", "No poll")
        mapOf("poll" to poll, "pollOptions" to poll.options)
    }
    b.route("GET", "poll/{pollId}/pollResults.json") {
        mapOf("pollResults" to store.pollResults.filter { it.pollId == param("pollId") })
    }

    // Organisation portal login: who the portal token in the Authorization header belongs to.
    b.route("GET", "userInfos.json") {
        val token = header("Authorization")?.substringAfterLast(' ').orEmpty()
        val user = store.portalUsers[token] ?: throw fail(401, "ST_102", "UNAUTHORISED_ACCESS", "Unknown portal token")
        mapOf("userInfo" to user)
    }

    // Chat: one group per chat type and talk, its messages.
    b.route("GET", "talk/{talkId}/chatGroups.json") {
        mapOf("chatGroups" to store.chatGroups.filter { it.talkId == param("talkId") })
    }
    b.route("POST", "chatGroups.json") {
        val g = payload("chatGroup")
        val talkId = g.str("talkId").orEmpty()
        val type = g.get("chatType")?.asString.orEmpty()
        if (store.chatGroups.none { it.talkId == talkId && it.chatType.toString() == type }) {
            store.chatGroups += ChatGroup(store.nextId().toString(), talkId, type)
        }
        null
    }
    b.route("GET", "chatGroup/{chatGroupId}/chatMessages.json") {
        mapOf("chats" to store.chats.filter { it.chatGroupId == param("chatGroupId") })
    }
    b.route("POST", "chats.json") {
        val c = payload("chat")
        val group = store.chatGroups.find { it.chatGroupId == c.str("chatGroupId") } ?: throw fail(404, "ST_01", "GENERAL_FAILURE", "No chat group")
        val text = c.str("message")?.trim().orEmpty()
        if (text.isEmpty()) throw fail(400, "ST_213", "EMPTY_VALUE_NOT_ALLOWED", "The message is empty")
        mapOf("chat" to backend.chat(group, audience(group.talkId), text))
    }
}

private fun Call.session(id: String): Session =
    store.session(id) ?: throw fail(404, "ST_79", "INVALID_SESSION", "No session $id")

private fun Call.checkPassword(session: Session, given: String?) {
    val password = session.password ?: return
    if (given.isNullOrEmpty()) throw fail(403, "ST_178", "PASSWORD_PROTECTED_SESSION", "This session needs a password")
    if (given != password) throw fail(403, "ST_177", "INVALID_PASSWORD", "The password is wrong")
}

/**
 * The caller's audience: by the audienceId header, else by user id (joining on first call, under the name of
 * the portal user or the account whose token the call carries).
 */
fun Call.audience(talkId: String): Audience =
    store.audienceById(header("audienceId"))?.takeIf { it.talkId == talkId } ?: header("Authorization")?.let { store.portalUsers[it.substringAfterLast(' ')] }
        .let { store.audience(talkId, userId, it?.firstName ?: signedInName ?: "Guest", it?.userEmail.orEmpty()) }
        // A guest who registered attends as that registration, whose member id the app keeps and sends.
        .also { a -> store.members.find { it.encryptedSessionMemberId == header("audienceId") }?.let { a.encryptedSessionMemberId = it.encryptedSessionMemberId } }

/** The breakout room that the caller is in, of a breakout of the session [sessionId]. */
private fun Call.roomOf(sessionId: String): Talk? = store.breakouts.filter { it.sessionId == sessionId }
    .firstNotNullOfOrNull { b -> b.assigned[store.audience(b.talkId, userId).audienceTalkMappingId]?.let(store::talk) }

/** A join link names its session by id anywhere in it, or by the session's short key. */
private fun Call.sessionOf(link: String): Session =
    store.sessions.find { s -> link == "s${s.sessionId}" || Regex("\\b${s.sessionId}\\b").containsMatchIn(link) }
        ?: throw fail(404, "ST_156", "INVALID_SHORTEN_KEY", "No session for $link")

private fun Call.shortenUrl(session: Session) = mapOf(
    "shortenurl" to mapOf(
        "domain" to backend.authority, "domainPrefix" to "", "domainSuffix" to "", "resultStatus" to "success",
        "originalURL" to "${backend.url}/join#/${session.zaid}/${session.sessionId}", "sessionId" to session.sessionId, "zaid" to session.zaid,
    )
)

private fun Call.runningTalkData(talk: Talk, session: Session): Map<String, Any?> = mapOf(
    // A breakout room's talk is a breakout session's (sessionType 5), whose end takes the attendee back to the main talk.
    "session" to if (store.breakouts.none { b -> b.rooms.any { it.talkId == talk.talkId } }) session
        else backend.gson.toJsonTree(session).asJsonObject.apply { addProperty("sessionType", "5") },
    "materials" to materialsOf(talk).first,
    "talkResources" to materialsOf(talk).second,
    "talk" to listOf(talk),
    "audience" to listOf(audience(talk.talkId)),
    "sessionMembers" to store.membersOf(session.sessionId, userId, header("audienceId")),
    "talkSettings" to listOf(store.settingsOf(talk)),
    // A talk without a trainer is presented by its organisation (the join takes a presenter for every talk).
    "presentersetting" to store.presenters.filter { it.talk == talk.talkId }.map { mapOf("id" to it.userId, "displayName" to it.name) }
        .ifEmpty { listOf(mapOf("id" to session.zaid, "displayName" to session.organiser()["name"])) },
    "presenters" to store.presenters.filter { it.talk == talk.talkId }.map {
        mapOf("id" to it.userId, "zuid" to it.userId, "name" to it.name, "role" to it.role, "status" to it.status, "presenterImageUrl" to "")
    }.ifEmpty { listOf(session.organiser()) },
    "breakout" to store.breakouts.find { b -> b.rooms.any { it.talkId == talk.talkId } },
    // Every talk has its running talk, whose status says whether it runs (a scheduled one is 1).
    "runningTalk" to mapOf(
        "id" to "r${talk.talkId}", "talkId" to talk.talkId, "session" to session.id, "status" to talk.status,
        "startTime" to talk.startTime, "currentSystemTime" to System.currentTimeMillis(),
        "totalAudience" to store.audiences.count { it.talkId == talk.talkId && it.status == 1 },
        "resourceType" to talk.resourceType, "talkResourceId" to talk.talkResourceId, "slideId" to talk.slideId,
        "currentPresenterId" to talk.currentPresenterId,
    ),
)

/** The session's organisation as its presenter, where it has no trainer. */
private fun Session.organiser() = mapOf("id" to zaid, "zuid" to zaid, "name" to "Portal $zaid", "role" to 1, "status" to 1, "presenterImageUrl" to "")

// The presenter's side, for tests and the start.

fun Backend.startTalk(talk: Talk) {
    talk.running = true
    talk.status = 3
    talk.startTime = System.currentTimeMillis()
    push.send(mapOf("model" to "runningTalk", "action" to "projectRunningTalk", "talkId" to talk.talkId,
        "runningTalk" to mapOf("talkId" to talk.talkId, "status" to 3, "startTime" to talk.startTime), "talks" to listOf(talk)))
}

fun Backend.askPoll(poll: Poll) = pollAction(poll, 1)

fun Backend.publishPollResults(poll: Poll) = pollAction(poll, 2)

private fun Backend.pollAction(poll: Poll, actionType: Int) {
    val run = store.pollRuns.find { it.pollId == poll.pollId } ?: PollRun(poll.pollId, poll.talkId, actionType).also { store.pollRuns += it }
    run.actionType = actionType
    run.time = System.currentTimeMillis()
    // A poll asked for the first time is new to the audience: the "poll" change carries it with its options.
    if (actionType == 1) channel(store.talk(poll.talkId)!!, mapOf("action" to "create",
        "data" to mapOf("model" to "poll", "poll" to poll, "pollOptions" to poll.options, "pollRuntimeDetails" to run)))
    // Over the talk's collaboration channel, where PieCollaborationHandler reads the poll's runtime detail.
    channel(store.talk(poll.talkId)!!, mapOf("action" to if (actionType == 1) "pollAsked" else "pollResultPublished",
        "data" to mapOf("model" to "pollRuntimeDetail", "pollRuntimeDetails" to run, "poll" to poll, "pollOptions" to poll.options)))
}

/** [audience] asks a question in its talk: it goes to the talk's audience over its collaboration channel. */
fun Backend.ask(audience: Audience, text: String): Question {
    val question = Question(store.nextId().toString(), audience.talkId, text, audience.audienceInfoId, audience.name)
    store.questions += question
    collaborate(store.talk(question.talkId)!!, "question", question, "create")
    return question
}

fun Backend.answer(question: Question, text: String, presenter: String = "Presenter"): Answer {
    question.presentorAction = 1
    val answer = Answer(store.nextId().toString(), question.audienceQaSessionId, question.talkId, text, presenter)
    store.answers += answer
    // The answer with its question, over the talk's collaboration channel.
    channel(store.talk(question.talkId)!!, mapOf("action" to "create", "data" to mapOf("model" to "answer", "answer" to answer, "question" to question)))
    return answer
}

/** The presenter deletes [answer]: its audience hears "answer_deleted" over the talk's collaboration channel. */
fun Backend.deleteAnswer(answer: Answer) {
    store.answers -= answer
    channel(store.talk(answer.talkId)!!, mapOf("action" to "answer_deleted", "data" to mapOf("talkId" to answer.talkId, "qaSessionAnswerId" to answer.answerId)))
}

/** [audience] leaves its talk (status 2): its audience hears who quit. */
fun Backend.quit(audience: Audience) {
    audience.status = 2
    store.talk(audience.talkId)?.let { channel(it, mapOf("action" to "quitUser", "audience" to audience)) }
}

/** [from] writes [text] in a chat group; the chat is pushed to the talk's audience. */
fun Backend.chat(group: ChatGroup, from: Audience, text: String): Chat {
    val chat = Chat(store.nextId().toString(), group.chatGroupId, group.talkId, text, from.userId, from.name)
    store.chats += chat
    push.changed("chat", "newchatcreated", chat.talkId, "chat", chat)
    return chat
}

/** A handout of [session], served by the backend itself. */
fun Backend.addHandout(session: Session, topic: String, fileName: String, content: ByteArray): Handout {
    val id = store.nextId().toString()
    store.files[id] = content
    return Handout(id, session.sessionId, topic, "$url/files/$id/$fileName", fileName.substringAfterLast('.', "")).also { store.handouts += it }
}

fun Backend.broadcast(talk: Talk, message: String): BroadcastMessage =
    BroadcastMessage(store.nextId().toString(), talk.talkId, message).also {
        store.broadcastMessages += it
        channel(talk, mapOf("action" to "broadcastMessage", "broadcastMessage" to it))
    }

/** The presenter allows ("1") or denies ("2") a request; the answer is pushed to the audience. */
fun Backend.respond(request: AccessRequest, response: String, responseType: String = request.requestType): Map<String, Any?> {
    store.accessResponses += AccessResponse(store.nextId().toString(), request.id, response, responseType)
    return accessData(request).also { push.changed("accessRequest", "accessRequestNew", request.talkId, "accessRequestData", it) }
}

private fun Backend.accessData(request: AccessRequest) =
    mapOf("accessRequest" to request, "accessResponses" to store.accessResponses.filter { it.accessRequestId == request.id })

private fun Call.accessData(request: AccessRequest) = backend.accessData(request)

private fun Backend.send(msg: Map<String, Any?>) = push.send(msg)

/**
 * The presenter opens a breakout of a talk with rooms of the given names, all running; the talk's running
 * talk shows it (resource type 21, whose talk resource is the breakout's module).
 */
fun Backend.openBreakout(talk: Talk, vararg rooms: String): Breakout {
    val session = store.session(talk.sessionId)!!
    val breakout = Breakout(store.nextId().toString(), talk.talkId, talk.sessionId, store.nextId().toString())
    rooms.forEach { breakout.rooms += store.addTalk(session, it, running = true) }
    store.breakouts += breakout
    talk.resourceType = 21
    talk.talkResourceId = breakout.moduleId
    collaborate(talk, "runningTalk", talk.runningTalk())
    return breakout
}
