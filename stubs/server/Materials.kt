// The backend's side of the recordings, materials, tests and evaluations (part of the stand-in in
// Backend.kt): a talk's recordings with their DASH manifests, shared material files, a talk's test
// form with its attempts and graded answers, and a talk's evaluation form with the answers given.
// The field names are the JSON keys of the app's models (test/*, evaluation/*, registration/*).
package stubs.server

import com.google.gson.JsonObject
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.mockwebserver.MockResponse

/** A recording of a talk; status 5 is playable, 6 not. */
class Recording(val id: String, val talkId: String, val name: String, val status: Int) {
    val recordingId = id
    val talk = talkId
    val orgId = "10000"
    val duration = 60
    val size = 1024L
    val time = System.currentTimeMillis()
    val storageSubService = 3
}

class FormField(val id: String, val formId: String, val sessionId: String, val label: String, val fieldType: Int, val orderIndex: Int, isMandatory: Boolean) {
    val isMandatory = isMandatory.toString()
    var fieldResultStatus: String? = null
}

class FieldOption(val id: String, val fieldId: String, val formId: String, val multipleChoice: String?, val optionText: String, val orderIndex: Int, val correctAnswer: Boolean) {
    val fieldOptionId = id
}

class MultipleChoice(val id: String, val field: String, val selectionType: Int)

class TestInfo(val id: String, val formId: String, val talkId: String, val sessionId: String, val name: String, totalQuestions: Int) {
    val description: String? = null
    val enableGrading = true
    val enableShowResult = true
    val enableShowCorrectAnswer = true
    val gradingPercentage = 50
    val totalQuestions = totalQuestions
}

class TestAttempt(val id: String, val talkId: String, val testId: String, val formId: String, val talkResourceId: String, val audience: String) {
    var isCompleted = false
    var correctAnswers = 0
    var incorrectAnswers = 0
    var skippedAnswers = 0
    var totalScore = 0
    var attendeeScore = 0
    val startTime = System.currentTimeMillis()
    var endTime = startTime
}

class GivenAnswer(val id: String, val formId: String, val fieldId: String, val answer: String?, val testAttemptId: String?, val answerIndex: Int?, val answeredBy: String?)

/** A form of a talk: a test (type 3) or an evaluation (type 2), with its questions. */
class FormData(val formId: String, val talkId: String, val sessionId: String, val name: String, val type: Int) {
    val fields = CopyOnWriteArrayList<FormField>()
    val options = CopyOnWriteArrayList<FieldOption>()
    val choices = CopyOnWriteArrayList<MultipleChoice>()
    val textBoxes = CopyOnWriteArrayList<Map<String, Any?>>()
    val starRatings = CopyOnWriteArrayList<Map<String, Any?>>()
    val answers = CopyOnWriteArrayList<GivenAnswer>()
    val attempts = CopyOnWriteArrayList<TestAttempt>()
    var test: TestInfo? = null
    val timingId = formId + "_t"

    val form: Map<String, Any?> get() = mapOf("formId" to formId, "id" to formId, "name" to name, "sessionId" to sessionId, "type" to type, "test" to (test?.id ?: ""))
}

/** A material shared in a talk (a PDF, type 5, or a video, type 6), with the talk resource (view type 0, the session's) that lists it. */
class SharedMaterial(val id: String, val talkId: String, val name: String, val size: Long, val talkResourceId: String, val index: Int, val materialType: Int = 5) {
    val materialId = id
    val renderingService = if (materialType == 6) 5 else 4
    val kind = 0
    val owner = "10000"
    val orgId = "10000"
    val zuid = "10000"
    val storageSubService = 3
    val time = System.currentTimeMillis()
    val lastUpdatedTime = time
    val status = 1
    /** A deleted material stays listed with its talk resource marked deleted. */
    var deleted = false
}

/** A talk's rating (1 to 5 stars) by one of its audience, with their words if they gave any. */
class Rating(val id: String, val talkId: String, val audienceTalkMappingId: String, val rating: Int, val feedback: String?)

class MaterialsStore {
    val recordings = CopyOnWriteArrayList<Recording>()
    val forms = CopyOnWriteArrayList<FormData>()
    val shared = CopyOnWriteArrayList<SharedMaterial>()
    /** Who has opened which talk resource: (talkResourceId, user id). */
    val viewed = java.util.concurrent.CopyOnWriteArraySet<Pair<String, String?>>()

    /** The audience's ratings of their talks. */
    val ratings = CopyOnWriteArrayList<Rating>()

    fun form(talkId: String, type: Int) = forms.find { it.talkId == talkId && it.type == type }
    fun formById(formId: String) = forms.find { it.formId == formId || it.formId.substringBefore('_') == formId }
}

/** A minimal DASH manifest of one video representation. */
private const val MANIFEST = """<?xml version="1.0"?><MPD xmlns="urn:mpeg:dash:schema:mpd:2011" type="static" mediaPresentationDuration="PT60S" minBufferTime="PT2S" profiles="urn:mpeg:dash:profile:isoff-on-demand:2011"><Period><AdaptationSet mimeType="video/mp4"><Representation id="1" bandwidth="100000" codecs="avc1.42c01e" width="320" height="240"><BaseURL>video.mp4</BaseURL></Representation></AdaptationSet></Period></MPD>"""

fun materialEndpoints(b: Backend) {
    val materials = b.store.materials
    b.route("GET", "recordings.json") {
        mapOf("recording" to materials.recordings.filter { it.talkId == query("talkId") }.map {
            mapOf("recordingId" to it.recordingId, "storageSubService" to it.storageSubService, "duration" to it.duration, "size" to it.size,
                "name" to it.name, "talk" to it.talk, "time" to it.time, "id" to it.id, "talkId" to it.talkId, "orgId" to it.orgId, "status" to it.status)
        }, "zaid" to "10000")
    }
    b.route("GET", "recording/{id}/video/manifest.mpd") {
        if (materials.recordings.none { it.id == param("id") }) throw fail(404, "ST_01", "GENERAL_FAILURE", "No such recording")
        MockResponse().setHeader("Content-Type", "application/dash+xml").setBody(MANIFEST)
    }
    b.route("GET", "material/{id}/video/manifest.mpd") {
        val video = materials.shared.find { it.id == param("id") && it.materialType == 6 } ?: throw fail(404, "ST_01", "GENERAL_FAILURE", "No such video")
        // The app names the talk it plays the material in (Material.getAPIHeaders).
        val msg = header("x-cli-msg")?.let { com.google.gson.JsonParser.parseString(it).asJsonObject }
        if (msg?.str("talkId") != video.talkId) throw fail(403, "ST_01", "GENERAL_FAILURE", "Not a material of this talk")
        MockResponse().setHeader("Content-Type", "application/dash+xml").setBody(MANIFEST)
    }
    b.route("GET", "material/{id}/content.pdf") {
        val content = store.files[param("id")] ?: throw fail(404, "ST_01", "GENERAL_FAILURE", "No such material")
        MockResponse().setHeader("Content-Type", "application/pdf").setBody(okio.Buffer().write(content))
    }

    // An audience member opens a talk resource: it counts as viewed by them from then on. They follow
    // the talk (disengage 0) when they joined it ({talkId, joined}, no resource) or follow the presenter
    // ("synchronize" "true"); a slide of their own choosing leaves them disengaged (1).
    b.route("POST", "audienceEngagements.json") {
        val engagement = payload("audienceEngagement")
        val talkResourceId = engagement.str("talkResourceId")
        talkResourceId?.let { materials.viewed += it to userId }
        val engaged = engagement.str("joined") == "true" || engagement.str("synchronize") == "true"
        mapOf("audienceEngagement" to mapOf("talkId" to engagement.str("talkId"), "talkResourceId" to talkResourceId,
            "slideId" to engagement.str("slideId"), "disengage" to if (engaged) 0 else 1))
    }

    // Tests: the talk's form, an attempt, the answers graded against the correct options.
    b.route("GET", "talk/{talkId}/forms.json") {
        val form = materials.form(param("talkId"), (query("type") ?: "3").toInt()) ?: return@route mapOf<String, Any?>()
        formDetails(form, header("audienceId") ?: userId)
    }
    b.route("POST", "attempts.json") {
        val request = payload("attempt")
        val form = materials.forms.find { it.test?.id == request.str("testId") } ?: throw fail(400, "ST_213", "INVALID_TEST", "No such test")
        val attempt = TestAttempt(store.nextId().toString(), form.talkId, form.test!!.id, form.formId, request.str("talkResourceId") ?: form.timingId,
            audience(form.talkId).audienceTalkMappingId)
        form.attempts += attempt
        formDetails(form, null) + mapOf("form" to form.form, "attempt" to attempt)
    }
    b.route("POST", "talk/{talkId}/form/{formId}/fieldAnswers.json") {
        val form = materials.formById(param("formId")) ?: throw fail(400, "ST_213", "INVALID_FORM", "No such form")
        val given = saveAnswers(form)
        val attempt = attemptsOf(form).let { own -> own.lastOrNull { it.id == payload("form").str("testAttemptId") } ?: own.lastOrNull() }
        form.fields.forEach { field ->
            // A choice is answered with its option's text (FieldOptionSelector hands on optionText).
            val correct = form.options.filter { it.fieldId == field.id && it.correctAnswer }.map { it.optionText }.toSet()
            val chosen = given.filter { it.fieldId == field.id }.mapNotNull { it.answer }.toSet()
            field.fieldResultStatus = when {
                chosen.isEmpty() -> "0"
                chosen == correct || (field.fieldType == 8 && correct.isEmpty()) -> "1"
                else -> "2"
            }
        }
        attempt?.apply {
            correctAnswers = form.fields.count { it.fieldResultStatus == "1" }
            skippedAnswers = form.fields.count { it.fieldResultStatus == "0" }
            incorrectAnswers = form.fields.size - correctAnswers - skippedAnswers
            totalScore = form.fields.size
            attendeeScore = correctAnswers
            endTime = System.currentTimeMillis()
            isCompleted = true
        }
        formDetails(form, null) + mapOf("attempt" to attempt)
    }

    // A test the presenter runs during the talk: its talk resource (type 20) and that resource's tests.
    // Or a breakout that the presenter opened (type 21): its rooms are breakouts/{resourceId}.json's.
    b.route("GET", "talkResources/{talkResourceId}.json") {
        val breakout = store.breakouts.find { it.moduleId == param("talkResourceId") }
        if (breakout != null) mapOf("talkResource" to mapOf("id" to breakout.moduleId, "talkResourceId" to breakout.moduleId, "talkId" to breakout.talkId,
            "resourceType" to 21, "resourceId" to breakout.id, "viewType" to 0))
        else {
            val form = materials.forms.find { it.timingId == param("talkResourceId") } ?: throw fail(404, "ST_01", "GENERAL_FAILURE", "No such talk resource")
            mapOf("talkResource" to mapOf("id" to form.timingId, "talkResourceId" to form.timingId, "talkId" to form.talkId, "resourceType" to 20,
                "resourceId" to form.test?.id, "viewType" to 0, "topic" to form.name))
        }
    }
    b.route("GET", "talkResources/{talkResourceId}/tests.json") {
        val form = materials.forms.find { it.timingId == param("talkResourceId") } ?: throw fail(404, "ST_01", "GENERAL_FAILURE", "No such talk resource")
        formDetails(form, header("audienceId") ?: userId)
    }

    // The session's evaluation: its form and the answers given to it.
    b.route("GET", "talk/{talkId}/evaluationForm.json") {
        // The app names the session here (EvaluationFormLoader passes the session id as the talk's).
        val form = materials.form(param("talkId"), 2) ?: materials.forms.find { it.sessionId == param("talkId") && it.type == 2 } ?: throw fail(400, "ST_213", "NO_EVALUATION", "The session has no evaluation")
        mapOf(
            "evaluation" to mapOf("id" to form.formId, "form" to form.formId, "sessionId" to form.sessionId, "evaluationRequired" to true),
            "form" to form.form, "fields" to form.fields, "fieldOption" to form.options, "multipleChoice" to form.choices,
            "textBox" to form.textBoxes, "starRating" to form.starRatings,
        )
    }
    // The audience rates the talk (the feedback screen's form-encoded stars and words).
    b.route("POST", "audienceRatings.json") {
        val talk = store.talk(form["talkId"].orEmpty()) ?: throw fail(404, "ST_105", "INVALID_TALK", "No talk")
        val stars = form["rating"]?.toIntOrNull()?.takeIf { it in 1..5 } ?: throw fail(400, "ST_555", "INVALID_FIELD_DATA_FOUND", "The rating is 1 to 5 stars", "rating")
        val rating = Rating(store.nextId().toString(), talk.talkId, audience(talk.talkId).audienceTalkMappingId, stars, form["feedback"])
        materials.ratings += rating
        mapOf("audienceRating" to rating)
    }
    b.route("POST", "session/{sessionId}/form/{formId}/fieldAnswers.json") {
        val form = materials.formById(param("formId"))?.takeIf { it.sessionId == param("sessionId") }
            ?: throw fail(400, "ST_213", "INVALID_FORM", "No such form")
        mapOf("fieldAnswers" to saveAnswers(form))
    }
}

private fun Call.saveAnswers(form: FormData): List<GivenAnswer> {
    val request = payload("form")
    val attemptId = request.str("testAttemptId")
    val given = request.getAsJsonArray("answers")?.map { it.asJsonObject }.orEmpty().map {
        val fieldId = it.str("fieldId") ?: throw fail(400, "ST_213", "EMPTY_VALUE_NOT_ALLOWED", "fieldId is missing")
        if (form.fields.none { field -> field.id == fieldId }) throw fail(400, "ST_213", "INVALID_FIELD", "No such field: $fieldId")
        GivenAnswer(store.nextId().toString(), form.formId, fieldId, it.str("answer"), attemptId, it.get("answer_index")?.takeUnless { i -> i.isJsonNull }?.asInt, request.str("audienceId"))
    }
    form.answers.removeIf { old -> old.answeredBy == request.str("audienceId") && old.testAttemptId == attemptId }
    form.answers += given
    return given
}

/** The caller's own attempts at the test of [form]. */
private fun Call.attemptsOf(form: FormData) = audience(form.talkId).audienceTalkMappingId.let { caller -> form.attempts.filter { it.audience == caller } }

private fun Call.formDetails(form: FormData, audienceId: String?): Map<String, Any?> = attemptsOf(form).let { attempts -> mapOf(
    "fields" to form.fields, "fieldOption" to form.options, "multipleChoice" to form.choices,
    "tests" to listOfNotNull(form.test),
    "test" to form.test?.let { mapOf("id" to it.id, "session" to form.sessionId, "sessionId" to form.sessionId, "form" to form.formId, "talk" to form.talkId, "talkId" to form.talkId,
        "isAlreadyParticipated" to attempts.any { a -> a.isCompleted }) },
    "testTimings" to listOf(mapOf("id" to form.timingId, "talkId" to form.talkId, "talkResourceId" to form.timingId, "startTime" to "0")),
    "forms" to listOf(form.form), "attempts" to attempts,
    "fieldAnswers" to form.answers.filter { audienceId == null || it.answeredBy == audienceId },
) }

/** A playable (or, with [playable] false, a failed) recording of [talk]. */
fun Backend.addRecording(talk: Talk, name: String, playable: Boolean = true): Recording =
    Recording(store.nextId().toString(), talk.talkId, name, if (playable) 5 else 6).also { store.materials.recordings += it }

/**
 * A test of [talk]: each question is its text, its options and the indexes of the correct ones
 * (several make it a multiple choice question).
 */
fun Backend.addTest(talk: Talk, name: String, vararg questions: Triple<String, List<String>, Set<Int>>): FormData {
    val form = FormData(store.nextId().toString() + "_" + store.nextId(), talk.talkId, talk.sessionId, name, 3)
    form.test = TestInfo(store.nextId().toString(), form.formId, talk.talkId, talk.sessionId, name, questions.size)
    questions.forEachIndexed { index, (text, options, correct) ->
        val field = FormField(store.nextId().toString(), form.formId, talk.sessionId, text, 3, index, false)
        val choice = MultipleChoice(store.nextId().toString(), field.id, if (correct.size > 1) 1 else 0)
        form.fields += field
        form.choices += choice
        options.forEachIndexed { i, option -> form.options += FieldOption(store.nextId().toString(), field.id, form.formId, choice.id, option, i, i in correct) }
    }
    store.materials.forms += form
    return form
}

/** The evaluation of [talk]: a mandatory star rating of [stars] and an optional comment box. */
fun Backend.addEvaluationForm(talk: Talk, ratingQuestion: String, commentLabel: String, stars: Int = 5): FormData {
    val form = FormData(store.nextId().toString() + "_" + store.nextId(), talk.talkId, talk.sessionId, "Evaluation", 2)
    val rating = FormField(store.nextId().toString(), form.formId, talk.sessionId, ratingQuestion, 4, 0, true)
    val comment = FormField(store.nextId().toString(), form.formId, talk.sessionId, commentLabel, 1, 1, false)
    form.fields += listOf(rating, comment)
    form.starRatings += mapOf("id" to store.nextId().toString(), "field" to rating.id, "noOfStars" to stars, "minLabel" to "Poor", "maxLabel" to "Great")
    form.textBoxes += mapOf("id" to store.nextId().toString(), "field" to comment.id, "contentRestrictionType" to 0, "minLength" to 1, "maxLength" to 1000)
    store.materials.forms += form
    // The talk's settings say so, and ask the audience to fill it in when they leave.
    store.settingsOf(talk).apply { evaluationAvailable = true; showEvaluationOnSessionExit = true }
    return form
}

/** The materials of [talk] as the running talk carries them (none: null), and their talk resources with whether the caller viewed each. */
fun Call.materialsOf(talk: Talk): Pair<List<SharedMaterial>?, List<Map<String, Any?>>?> {
    val shared = store.materials.shared.filter { it.talkId == talk.talkId }.ifEmpty { return null to null }
    return shared to shared.map {
        mapOf("id" to it.talkResourceId, "talkResourceId" to it.talkResourceId, "materialId" to it.id, "talkId" to it.talkId, "resourceType" to 0,
            "viewType" to 0, "topic" to it.name, "talkResourceIndex" to it.index, "isDeleted" to it.deleted, "isViewed" to ((it.talkResourceId to userId) in store.materials.viewed))
    }
}

/** A PDF material shared in [talk], served at material/{id}/content.pdf. */
fun Backend.addMaterialFile(talk: Talk, name: String, content: ByteArray): SharedMaterial {
    val material = SharedMaterial(store.nextId().toString(), talk.talkId, name, content.size.toLong(), store.nextId().toString(), store.materials.shared.count { it.talkId == talk.talkId })
    store.files[material.id] = content
    store.materials.shared += material
    return material
}

/** A video material shared in [talk], played from its DASH manifest (material/{id}/video/manifest.mpd). */
fun Backend.addVideoMaterial(talk: Talk, name: String): SharedMaterial =
    SharedMaterial(store.nextId().toString(), talk.talkId, name, 1024L, store.nextId().toString(), store.materials.shared.count { it.talkId == talk.talkId }, materialType = 6)
        .also { store.materials.shared += it }

/** The presenter shows [page] (one-based, as the running talk's slide id carries it) of the PDF [material] in its talk: resource type 5. */
fun Backend.showPage(material: SharedMaterial, page: Int) {
    val talk = store.talk(material.talkId)!!
    talk.resourceType = 5
    talk.talkResourceId = material.talkResourceId
    talk.slideId = page.toString()
    collaborate(talk, "runningTalk", talk.runningTalk())
}

/** The presenter starts (or, with [running] false, stops) the test [form] in the talk: the running talk shows it (resource type 20). */
fun Backend.runTest(talk: Talk, form: FormData, running: Boolean = true) {
    talk.resourceType = 20
    talk.talkResourceId = form.timingId
    collaborate(talk, "runningTalk", talk.runningTalk() + ("testStatus" to if (running) 1 else 2))
}
