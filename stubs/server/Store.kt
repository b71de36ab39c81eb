// Stands in for the backend's database: the sessions, talks, registrations, audiences, questions,
// votes, polls and chats that the replacement in Backend.kt serves, in memory. The field names are
// the JSON keys of the app's models (Gson writes them as they are); @Transient fields stay on the
// server. Tests and the start seed state through addSession, addTalk, addPoll, answer.
package stubs.server

import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicLong

class Session(
    val id: Long,
    val sessionId: String,
    val zaid: String,
    var name: String,
    var topic: String?,
    var description: String?,
    var scheduledTime: Long,
    var scheduledEndTime: Long,
    val collaborationId: String,
) {
    var status = 1
    var startTime = 0L
    var deliveryMode = 1
    var scheduleType = "0"
    var timezone = "UTC"
    var joinURL: String? = null
    @Transient var password: String? = null
    @Transient var registrationRequired = false
    /** Guests who join are asked for their name and email (the audience's showGuestDetailsModal). */
    @Transient var askGuestDetails = false
    /** The organisation's portal asks the audience to sign in to it (enableClientLogin). */
    @Transient var portalLogin = false
}

/** status 1 scheduled, 2 yet to start, 3 running, 5 completed (TalkStatusUtils). */
class Talk(
    val id: Long,
    val talkId: String,
    val sessionId: String,
    var name: String,
    var scheduledTime: Long,
    var scheduledEndTime: Long,
    val collaborationId: String,
) {
    var status = 1
    var startTime = 0L
    var deliveryMode = 1
    var talkKey = ""
    @Transient var running = false
    /** What the running talk shows: a resource type, and for a presentation (1) its resource and slide. */
    @Transient var resourceType = 0
    @Transient var talkResourceId: String? = null
    @Transient var slideId: String? = null
    /** Whose screen the running talk shows (resource type 2): an attendee's user id. */
    @Transient var currentPresenterId: String? = null
}

/** A registration, as SessionMember. */
class Member(
    val sessionMemberId: String,
    val sessionId: String,
    val talkId: String?,
    val emailId: String,
    val name: String,
    val encryptedSessionMemberId: String,
    @Transient val userId: String?,
) {
    val id = sessionMemberId
    var status = 1
    var registeredState = 1
    /** As the member's ticket payment (Payments.kt); 0 pending, 6 no ticket to pay. */
    var paymentStatus = 0
    val time = System.currentTimeMillis()
    @Transient val answers = HashMap<String, String?>()
}

class Audience(
    val id: Long,
    val talkId: String,
    var name: String,
    var email: String,
    caller: String?,
    /** The talk's push collaboration, which the app joins. */
    val collaborationId: String?,
) {
    /** The caller's user id, else an anonymous one that the backend gives (the app's push id). */
    val userId: String = caller ?: "anon$id"
    val audienceInfoId = id
    val audienceTalkMappingId = id.toString()
    val encryptedAudienceTalkMappingId = "enc$id"
    /** The name given at the join; a guest who names themselves keeps it (the app's isGuestNameChanged). */
    val guestName = name
    /** The registration that the audience is, else one of its own. */
    var encryptedSessionMemberId = "m$id"
    var status = 1
    var lastName: String? = null
    var showGuestDetailsModal = false
}

/** AudienceQuestion. */
class Question(
    val audienceQaSessionId: String,
    val talkId: String,
    val askedQuestion: String,
    val audienceInfoId: Long,
    val audienceName: String,
) {
    val id = audienceQaSessionId
    val time = System.currentTimeMillis()
    val createdTime = time
    var presentorAction = 0
}

/** PresenterAnswer: the presenter's answer to a question. */
class Answer(val answerId: String, val questionId: String, val talkId: String, val answerText: String, val replierName: String) {
    /** The keys PresenterAnswer reads its id and text under. */
    val id = answerId
    val answer = answerText
    val qaSessionAnswerId = answerId
    val audienceQaSessionId = questionId
    val answerTime = System.currentTimeMillis()
    val time = answerTime
    val createdTime = answerTime
    val state = 1
}

class Vote(
    val voteId: String,
    val resourceId: String,
    val talkId: String,
    var vote: Int,
    val audienceTalkMappingId: String,
) {
    var time = System.currentTimeMillis()
    val resourceType = 1
}

class PollOption(val pollOptionId: String, val pollId: String, val optionText: String)

class Poll(val pollId: String, val talkId: String, val question: String, val type: Int) {
    /** The ids of its options; the options themselves go beside the poll as "pollOptions". */
    val pollOptions = ArrayList<String>()
    @Transient val options = ArrayList<PollOption>()
}

/** PollRuntimeDetail: actionType 1 asked, 2 results published. */
class PollRun(val pollId: String, val talkId: String, var actionType: Int) {
    var time = System.currentTimeMillis()
}

class PollResult(
    val pollResultId: String,
    val pollId: String,
    val talkId: String,
    var response: String,
    val audienceInfoId: String,
) {
    var time = System.currentTimeMillis()
}

class ChatGroup(val chatGroupId: String, val talkId: String, val chatType: Any)

class Chat(
    val id: String,
    val chatGroupId: String,
    val talkId: String,
    val message: String,
    val participantId: String,
    val name: String,
) {
    val chatMessageId = id
    /** The app's Chat tells chats apart by it. */
    val chatId = id
    val time = System.currentTimeMillis()
    val createdTime = time.toString()
}

/** TalkPresenterDetail: status 1 is the current presenter. */
class Presenter(val id: String, val talk: String, val name: String, val userId: String) {
    val role = 1
    var status = 1
    val presenterImageUrl = ""
}

class BroadcastMessage(val id: String, val talkId: String, val message: String) {
    var status = 2
    val resourceType = 0
}

/** A raised hand or a request for the mic, camera or screen; accessType "1" audience, "2" presenter. */
class AccessRequest(
    val id: String,
    val accessType: String,
    val requestedBy: String,
    val requestType: String,
    val sessionId: String,
    val talkId: String,
    val requestedTo: String?,
)

/** response "1" allowed, "2" denied. */
class AccessResponse(val id: String, val accessRequestId: String, var response: String, val responseType: String) {
    var handledBy: String? = null
    var state = "0"
    /** Set when the trainer takes the media back from whom it was given (their audience mapping id). */
    var revokedTo: String? = null
}

/** A slide's like by one audience ("response" "true" or "false"). */
class Like(val id: String, val talkId: String, val talkResourceId: String?, val slideId: String, val audienceInfoId: String, var response: String) {
    val audienceEmotionalId = id
    var time = System.currentTimeMillis()
}

/** SessionMaterial: a handout (viewType 1) that the audience may download, of its file's material type (the app's Material.MaterialType). */
class Handout(val id: String, val sessionId: String, val topic: String, val downloadUrl: String, val extension: String) {
    val time = System.currentTimeMillis().toString()
    val viewType = 1
    val resourceType = when (extension.lowercase()) { "pdf" -> 5; "mp4", "webm", "mkv", "mov", "3gp" -> 6; else -> 1 }
    val materialId = id
}

/** A breakout of a talk: its child talks (rooms) and who is assigned to which. */
class Breakout(val id: String, val talkId: String, val sessionId: String, val moduleId: String) {
    val status = 1
    val moduleType = 1
    @Transient val rooms = ArrayList<Talk>()
    @Transient val assigned = HashMap<String, String>()
}

/** A user of an organisation portal, known to the backend by the portal's OAuth token. */
class PortalUser(val id: String, val firstName: String, val lastName: String, val userEmail: String) {
    val displayName = "$firstName $lastName"
    val profileImageUrl: String? = null
}

class Store {
    fun nextId(): Long = ids.incrementAndGet()

    val sessions = CopyOnWriteArrayList<Session>()
    val talks = CopyOnWriteArrayList<Talk>()
    val members = CopyOnWriteArrayList<Member>()
    val audiences = CopyOnWriteArrayList<Audience>()
    val questions = CopyOnWriteArrayList<Question>()
    val answers = CopyOnWriteArrayList<Answer>()
    val presenters = CopyOnWriteArrayList<Presenter>()
    val likes = CopyOnWriteArrayList<Like>()
    val handouts = CopyOnWriteArrayList<Handout>()
    val files = java.util.concurrent.ConcurrentHashMap<String, ByteArray>()
    val broadcastMessages = CopyOnWriteArrayList<BroadcastMessage>()
    val accessRequests = CopyOnWriteArrayList<AccessRequest>()
    val accessResponses = CopyOnWriteArrayList<AccessResponse>()
    val monitoring = CopyOnWriteArrayList<String>()
    val breakouts = CopyOnWriteArrayList<Breakout>()
    val votes = CopyOnWriteArrayList<Vote>()
    val polls = CopyOnWriteArrayList<Poll>()
    val pollRuns = CopyOnWriteArrayList<PollRun>()
    val pollResults = CopyOnWriteArrayList<PollResult>()
    val chatGroups = CopyOnWriteArrayList<ChatGroup>()
    val chats = CopyOnWriteArrayList<Chat>()
    val portalUsers = java.util.concurrent.ConcurrentHashMap<String, PortalUser>()
    val materials = MaterialsStore()
    val talkSettings = java.util.concurrent.ConcurrentHashMap<String, TalkSettings>()
    val presentations = CopyOnWriteArrayList<Presentation>()

    fun addSession(
        name: String,
        zaid: String = "10000",
        topic: String? = null,
        password: String? = null,
        registrationRequired: Boolean = false,
        startsIn: Long = 3_600_000L,
    ): Session {
        val id = nextId()
        val start = System.currentTimeMillis() + startsIn
        return Session(id, id.toString(), zaid, name, topic, null, start, start + 3_600_000L, "c$id").also {
            it.password = password
            it.registrationRequired = registrationRequired
            sessions += it
        }
    }

    fun addTalk(session: Session, name: String = session.name, running: Boolean = false): Talk {
        val id = nextId()
        return Talk(id, id.toString(), session.sessionId, name, session.scheduledTime, session.scheduledEndTime, "c$id").also {
            it.running = running
            if (running) it.startTime = System.currentTimeMillis()
            if (running) it.status = 3
            talks += it
        }
    }

    fun addPresenter(talk: Talk, name: String): Presenter =
        Presenter(nextId().toString(), talk.talkId, name, nextId().toString()).also { presenters += it }

    fun addPoll(talk: Talk, question: String, vararg options: String): Poll {
        val poll = Poll(nextId().toString(), talk.talkId, question, 1)
        options.forEach {
            val option = PollOption(nextId().toString(), poll.pollId, it)
            poll.options += option
            poll.pollOptions += option.pollOptionId
        }
        polls += poll
        return poll
    }

    /** A portal user whom requests carrying the portal token are from. */
    fun addPortalUser(token: String, firstName: String, lastName: String, email: String): PortalUser =
        PortalUser(nextId().toString(), firstName, lastName, email).also { portalUsers[token] = it }

    fun session(id: String): Session? = sessions.find { it.sessionId == id }
    fun talk(id: String): Talk? = talks.find { it.talkId == id }
    fun talksOf(sessionId: String): List<Talk> = talks.filter { it.sessionId == sessionId }
    /** A session's registrations of the caller: their user's, or a guest's by the member id that the app sends as audienceId. */
    fun membersOf(sessionId: String, userId: String?, audienceId: String? = null): List<Member> =
        members.filter { it.sessionId == sessionId && (userId != null && it.userId == userId || audienceId != null && it.encryptedSessionMemberId == audienceId) }

    /** The caller's audience in a talk, made on first join. */
    fun audience(talkId: String, userId: String?, name: String = "Guest", email: String = ""): Audience =
        audiences.find { it.talkId == talkId && userId != null && it.userId == userId }
            ?: Audience(nextId(), talkId, name, email, userId, talk(talkId)?.collaborationId).also { audiences += it }
                .also { it.showGuestDetailsModal = userId == null && talk(talkId)?.let { t -> session(t.sessionId) }?.askGuestDetails == true }
                // A talk with a waiting room holds a new attendee there (-4) until the trainer lets them in.
                .also { if (talkSettings[talkId]?.waitingRoomEnabled == true) it.status = -4 }
                .also { joined(it) }

    /** Told of each audience that joins a talk: the backend pushes the join to the talk's audience. */
    @Volatile var joined: (Audience) -> Unit = {}

    fun audienceById(id: String?): Audience? = audiences.find { it.audienceTalkMappingId == id || it.encryptedAudienceTalkMappingId == id }

    /** Votes up (1) less votes down on a question or other resource. */
    fun voteCount(resourceId: String): Int = votes.filter { it.resourceId == resourceId }.sumOf { if (it.vote == 1) 1 else -1 }

    /** How many chose each option of a poll. */
    fun tally(pollId: String): Map<String, Int> = pollResults.filter { it.pollId == pollId }.groupingBy { it.response }.eachCount()

    companion object {
        /** Unique across the backends of one test run: the app keeps its push connection of an anonymous id between tests. */
        private val ids = AtomicLong(1000)
    }
}
