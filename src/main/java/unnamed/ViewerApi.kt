/*
 * Declares the viewer's HTTP calls for Retrofit, which builds the implementation from the
 * annotations: each annotated method's verb and path template are resolved against the client's
 * base URL, the arguments fill in path, query, header, field and body parts, and the response is
 * converted into the return type. Most paths start with a {version} segment filled with
 * encoded=true, so a prefix holding slashes goes in as given; the showtime/api/v4/viewer calls use
 * a fixed path instead. Calls come in three styles: suspend functions, which throw on a failed
 * response; RxJava Single or Completable, which send nothing until subscribed; and Call, which the
 * caller must execute or enqueue.
 */
package unnamed

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import com.zoho.showtime.viewer.model.AudienceInfo
import com.zoho.showtime.viewer.model.AudienceList
import com.zoho.showtime.viewer.model.AudiencePresenterInfo
import com.zoho.showtime.viewer.model.IntegPropDetails
import com.zoho.showtime.viewer.model.SessionStatus
import com.zoho.showtime.viewer.model.TalkDetails
import com.zoho.showtime.viewer.model.TalkPresentersDetailsResponse
import com.zoho.showtime.viewer.model.TalkResourceResponse
import com.zoho.showtime.viewer.model.breakout.BreakoutResponse
import com.zoho.showtime.viewer.model.breakout.BroadcastMessagesResponse
import com.zoho.showtime.viewer.model.broadcast.BroadcastSettings
import com.zoho.showtime.viewer.model.chat.ChatGroupResponse
import com.zoho.showtime.viewer.model.chat.ChatMessagesResponse
import com.zoho.showtime.viewer.model.engagement.AudienceEngagementResponse
import com.zoho.showtime.viewer.model.evaluation.EvaluationFormDetailsResponse
import com.zoho.showtime.viewer.model.handouts.HandoutResponse
import com.zoho.showtime.viewer.model.likeinfo.LikeResponse
import com.zoho.showtime.viewer.model.payment.CouponResponse
import com.zoho.showtime.viewer.model.payment.HostedPageResponse
import com.zoho.showtime.viewer.model.pex.Data
import com.zoho.showtime.viewer.model.pex.JoinCollaborationResponse
import com.zoho.showtime.viewer.model.poll.AllPollsResponse
import com.zoho.showtime.viewer.model.poll.ConductedPollsResponse
import com.zoho.showtime.viewer.model.poll.PollResponse
import com.zoho.showtime.viewer.model.poll.PollResults
import com.zoho.showtime.viewer.model.poll.PollSuccessResult
import com.zoho.showtime.viewer.model.question.AudienceQuestionResponse
import com.zoho.showtime.viewer.model.question.AudienceQuestionsResponse
import com.zoho.showtime.viewer.model.question.QuestionVotesResponse
import com.zoho.showtime.viewer.model.question.VoteResponse
import com.zoho.showtime.viewer.model.slideinfo.CompletedSlidesResponse
import com.zoho.showtime.viewer.model.test.AttemptResponse
import com.zoho.showtime.viewer.model.test.TestFormDetailsResponse
import com.zoho.showtime.viewer.model.test.TestSubmitResponse
import com.zoho.showtime.viewer.model.userinfo.JoinTalkResponse
import com.zoho.showtime.viewer.model.userinfo.RegisterResponse
import com.zoho.showtime.viewer.model.userinfo.SessionDetailsResponse
import com.zoho.showtime.viewer.model.userinfo.UserInfoResponse
import com.zoho.showtime.viewer.util.api.ApiUrls

/**
 * Where version defaults to ApiUrls.INSTANCE.versionPrefix, Kotlin callers may leave it out and
 * still get the prefixed path.
 */
interface ViewerApi {
    /**
     * The password goes in a header; when it is null, Retrofit leaves the header out rather than
     * sending an empty one.
     */
    @GET("{version}/runningTalks/{talkId}.json")
    fun fetchRunningTalk(@Path(encoded = true, value = "version") version: String?, @Path("talkId") talkId: String?, @Header("password") password: String?): Single<AudiencePresenterInfo>

    /**
     * talkResource is not marked encoded, so Retrofit escapes it and a slash inside it stays
     * within one path segment.
     */
    @GET("{version}/talkResources/{talkResource}.json")
    fun fetchTalkResource(@Path(encoded = true, value = "version") talkVersion: String?, @Path("talkResource") talkResource: String?): Single<TalkResourceResponse>

    /**
     * No body type is declared, so the only result is success or a thrown exception; the password
     * travels as a query parameter here, not as a header.
     */
    @GET("{version}/sessions/{sessionId}/verifyPassword.json")
    suspend fun verifySessionPassword(@Path(encoded = true, value = "version") version: String?, @Path("sessionId") sessionId: String?, @Query("password") password: String?)

    /**
     * Returns the talk's presenter details, parsed from the response.
     */
    @GET("{version}/talk/{talkId}/talkPresentersDetails.json")
    suspend fun getTalkPresenters(@Path(encoded = true, value = "version") version: String?, @Path("talkId") talkId: String?): TalkPresentersDetailsResponse

    /**
     * isNew is written into the query as true or false.
     */
    @GET("{version}/talk/{talkId}/accessRequests.json")
    suspend fun fetchTalkAccessRequests(@Path(encoded = true, value = "version") version: String?, @Path("talkId") talkId: String?, @Query("isNew") isNew: Boolean): com.zoho.showtime.viewer.remote.session.models.TalkAccessRequests

    /** The talk's access requests and answers, with the arguments in the order that callers pass them (Retrofit takes paths before queries). */
    suspend fun fetchTalkAccessRequests(version: String?, isNew: Boolean, talkId: String?) = fetchTalkAccessRequests(version, talkId, isNew)

    /**
     * A null type leaves the type parameter out of the query entirely.
     */
    @GET("{version}/talk/{talkId}/forms.json")
    suspend fun getTalkForms(@Path(encoded = true, value = "version") version: String?, @Path("talkId") talkId: String?, @Query("type") type: String?): TestFormDetailsResponse

    /**
     * The same endpoint as fetchTests, as a suspend call instead of a Single.
     */
    @GET("{version}/talkResources/{talkResourceId}/tests.json")
    suspend fun getTalkResourceTests(@Path(encoded = true, value = "version") version: String?, @Path("talkResourceId") talkResourceId: String?): TestFormDetailsResponse

    /**
     * The talk id is sent twice, once in the path and once as the talkId header, and callers
     * supply both values.
     */
    @GET("{version}/talk/{talkId}/handouts.json")
    suspend fun getHandouts(@Path(encoded = true, value = "version") version: String?, @Path("talkId") talkId: String?, @Header("talkId") headerTalkId: String?): HandoutResponse

    /**
     * Keyed by session in the path, while the talk is named only through the talkId header.
     */
    @GET("{version}/session/{sessionId}/handouts.json")
    suspend fun getSessionHandouts(@Path(encoded = true, value = "version") version: String?, @Path("sessionId") sessionId: String?, @Header("talkId") talkId: String?): HandoutResponse

    /**
     * As with handouts, the talk id goes in both the path and a header.
     */
    @GET("{version}/talk/{talkId}/evaluationForm.json")
    suspend fun getEvaluationForm(@Path(encoded = true, value = "version") version: String?, @Path("talkId") talkId: String?, @Header("talkId") headerTalkId: String?): EvaluationFormDetailsResponse

    /** The running talk of a session as the given audience sees it (the session details screen). */
    @GET("{version}/runningTalks/{sessionId}.json")
    suspend fun getAudiencePresenterInfo(@Path(encoded = true, value = "version") version: String? = ApiUrls.INSTANCE.versionPrefix, @Path("sessionId") sessionId: String?, @Header("audienceId") audienceId: String?): AudiencePresenterInfo

    /**
     * The same URL as getAudiencePresenterInfo; the two differ only in sending a password header
     * instead of audienceId.
     */
    @GET("{version}/runningTalks/{sessionId}.json")
    suspend fun getRunningSession(@Path(encoded = true, value = "version") version: String? = ApiUrls.INSTANCE.versionPrefix, @Path("sessionId") sessionId: String?, @Header("password") password: String?): AudiencePresenterInfo

    /**
     * Sends nothing until the Single is subscribed; getTalkResourceTests is the suspend form of
     * this call.
     */
    @GET("{version}/talkResources/{talkResourceId}/tests.json")
    fun fetchTests(@Path(encoded = true, value = "version") version: String?, @Path("talkResourceId") talkResourceId: String?): Single<TestFormDetailsResponse>

    /**
     * A PUT whose body the caller builds, so the content type comes from that RequestBody.
     */
    @PUT("{version}/audiences/{audienceTalkMappingId}.json")
    suspend fun updateAudience(@Path(encoded = true, value = "version") version: String?, @Path("audienceTalkMappingId") audienceTalkMappingId: String?, @Body contentBody: RequestBody?): AudienceInfo

    /**
     * Reads the audience list of a talk.
     */
    @GET("{version}/talk/{talkId}/audiences.json")
    suspend fun getTalkAudiences(@Path(encoded = true, value = "version") version: String?, @Path("talkId") talkId: String?): AudienceList

    /**
     * A form-encoded POST; the fields are sent under the names talkId and quitType, whatever the
     * parameters are called, and the returned Call does nothing until executed or enqueued.
     */
    @POST("{version}/audiencequit.json")
    @FormUrlEncoded
    fun quitAudience(@Path(encoded = true, value = "version") version: String?, @Field("talkId") criteriaValue: String?, @Field("quitType") criteriaValue2: String?): Call<Unit>

    /**
     * A fixed path with no version segment; Retrofit percent-encodes the url value in the query.
     */
    @GET("showtime/api/v4/viewer/joinurldetails.json")
    suspend fun getJoinUrlDetails(@Query("url") url: String?): JoinTalkResponse

    /**
     * host fills a path segment and is escaped like any unencoded path value.
     */
    @GET("showtime/api/v4/viewer/shortenurls/{host}.json")
    suspend fun shortenUrl(@Path("host") host: String?): JoinTalkResponse

    /**
     * Posts the caller's answers with an optional password header and returns the registration
     * result.
     */
    @POST("{version}/fieldAnswers.json")
    suspend fun submitFieldAnswers(@Path(encoded = true, value = "version") version: String?, @Body contentBody: RequestBody?, @Header("password") password: String?): RegisterResponse

    /**
     * Despite its name, a POST whose response body is discarded, since no return type is declared.
     */
    @POST("{version_prefix}/audienceProperties.json")
    suspend fun getAudienceProperties(@Path(encoded = true, value = "version_prefix") versionPrefix: String?, @Body contentBody: RequestBody?)

    /**
     * Up to three headers are added; each null one is left out, and recurringEnabled is sent as
     * true or false.
     */
    @GET("{version}/sessions/{sessionId}.json")
    suspend fun getSessionDetails(@Path(encoded = true, value = "version") version: String?, @Path("sessionId") sessionId: String?, @Header("talkId") talkId: String?, @Header("password") password: String?, @Header("recurringEnabled") recurringEnabled: Boolean?): SessionDetailsResponse

    /**
     * The Rx form of getBreakout, on the same endpoint.
     */
    @GET("{version}/breakouts/{resourceId}.json")
    fun fetchBreakout(@Path(encoded = true, value = "version") version: String?, @Path("resourceId") resourceId: String?): Single<BreakoutResponse>

    /**
     * The suspend form of fetchBreakout.
     */
    @GET("{version}/breakouts/{resourceId}.json")
    suspend fun getBreakout(@Path(encoded = true, value = "version") version: String?, @Path("resourceId") resourceId: String?): BreakoutResponse

    /**
     * Broadcast messages are read under the parent talk's id.
     */
    @GET("{version}/talk/{parentTalkId}/broadcastMessages.json")
    suspend fun getBroadcastMessages(@Path(encoded = true, value = "version") version: String?, @Path("parentTalkId") parentTalkId: String?): BroadcastMessagesResponse

    /**
     * talk is marked encoded like the version prefix, so it is inserted without further escaping.
     */
    @GET("{version_prefix}/talk/{talk}/questions.json")
    fun fetchQuestions(@Path(encoded = true, value = "version_prefix") versionPrefix: String?, @Path(encoded = true, value = "talk") talk: String?): Call<AudienceQuestionsResponse>

    /**
     * Same path rules as fetchQuestions, for the talk's question votes.
     */
    @GET("{version_prefix}/talk/{talk}/questionvotes.json")
    fun fetchQuestionVotes(@Path(encoded = true, value = "version_prefix") versionPrefix: String?, @Path(encoded = true, value = "talk") talk: String?): Call<QuestionVotesResponse>

    /**
     * Creates a question from the caller's body.
     */
    @POST("{version}/questions.json")
    suspend fun postQuestion(@Path(encoded = true, value = "version") version: String?, @Body contentBody: RequestBody?): AudienceQuestionResponse

    /**
     * A POST creates a vote; updateVote then changes one by its id.
     */
    @POST("{version}/votes.json")
    suspend fun postVote(@Path(encoded = true, value = "version") version: String?, @Body contentBody: RequestBody?): VoteResponse

    /**
     * A PUT to the vote's own path, replacing it with the caller's body.
     */
    @PUT("{version}/votes/{voteId}.json")
    suspend fun updateVote(@Path(encoded = true, value = "version") version: String?, @Path("voteId") voteId: String?, @Body contentBody: RequestBody?): VoteResponse

    /**
     * Posts engagement data under the default version prefix unless one is given.
     */
    @POST("{version}/audienceEngagements.json")
    suspend fun postAudienceEngagements(@Path(encoded = true, value = "version") version: String? = ApiUrls.INSTANCE.versionPrefix, @Body contentBody: RequestBody?): AudienceEngagementResponse

    /**
     * Creates a like; updateLike changes an existing one by its id.
     */
    @POST("{version}/likes.json")
    suspend fun postLike(@Path(encoded = true, value = "version") version: String?, @Body contentBody: RequestBody?): LikeResponse

    /**
     * A PUT keyed by audienceEmotionalId.
     */
    @PUT("{version}/likes/{audienceEmotionalId}.json")
    suspend fun updateLike(@Path(encoded = true, value = "version") version: String?, @Path("audienceEmotionalId") audienceEmotionalId: String?, @Body contentBody: RequestBody?): LikeResponse

    /**
     * The talk is named by a query parameter, not by a path segment.
     */
    @GET("{version}/checksessionstatus.json")
    suspend fun checkSessionStatus(@Path(encoded = true, value = "version") version: String?, @Query("talkId") talkId: String?): SessionStatus

    /**
     * Posts a test attempt and returns its response.
     */
    @POST("{version}/attempts.json")
    suspend fun postAttempt(@Path(encoded = true, value = "version") version: String?, @Body contentBody: RequestBody?): AttemptResponse

    /**
     * Reads the talk's conducted polls summary.
     */
    @GET("{version}/talk/{talkId}/conductedpollsInfo.json")
    suspend fun getConductedPolls(@Path(encoded = true, value = "version") version: String?, @Path("talkId") talkId: String?): ConductedPollsResponse

    /**
     * A null individual drops that parameter, leaving only talkId in the query.
     */
    @GET("{version}/pollResults.json")
    suspend fun getPollResults(@Path(encoded = true, value = "version") version: String?, @Query("individual") individual: Boolean?, @Query("talkId") talkId: String?): PollResults

    /**
     * Creates a poll result; nothing is sent until the Single is subscribed.
     */
    @POST("{version}/pollResults.json")
    fun postPollResult(@Path(encoded = true, value = "version") version: String?, @Body contentBody: RequestBody?): Single<PollSuccessResult>

    /**
     * Updates an existing poll result by its id, again lazily through a Single.
     */
    @PUT("{version}/pollResults/{pollResultId}.json")
    fun updatePollResult(@Path(encoded = true, value = "version") version: String?, @Path("pollResultId") pollResultId: String?, @Body contentBody: RequestBody?): Single<PollSuccessResult>

    /**
     * poll_id is inserted unescaped because it is marked encoded.
     */
    @GET("{version_prefix}/poll/{poll_id}/pollResults.json")
    fun fetchPollResults(@Path(encoded = true, value = "version_prefix") versionPrefix: String?, @Path(encoded = true, value = "poll_id") pollId: String?): Call<PollResponse>

    /**
     * Reads every poll of the talk.
     */
    @GET("{version}/talk/{talkId}/polls.json")
    suspend fun getAllPolls(@Path(encoded = true, value = "version") version: String?, @Path("talkId") talkId: String?): AllPollsResponse

    /**
     * The body is delivered raw, not as a parsed model: the caller reads it as text.
     */
    @GET("{version}/talkResources/{talkResourceId}/presentationData.json")
    suspend fun getPresentationData(@Path(encoded = true, value = "version") version: String?, @Path("talkResourceId") talkResourceId: String?): ResponseBody

    /**
     * The talk goes in a header while the resource goes in the path.
     */
    @GET("{version}/talkResources/{talkResourceId}/presentedSlides.json")
    suspend fun getPresentedSlides(@Path(encoded = true, value = "version") version: String?, @Path("talkResourceId") talkResourceId: String?, @Header("talkId") talkId: String?): CompletedSlidesResponse

    /**
     * The talk id is inserted into the path without escaping.
     */
    @GET("{version}/talk/{talkId}/chatGroups.json")
    suspend fun getChatGroups(@Path(encoded = true, value = "version") version: String?, @Path(encoded = true, value = "talkId") talkId: String?): ChatGroupResponse

    /**
     * The group is created from the caller's body, and any response body is discarded.
     */
    @POST("{version}/chatGroups.json")
    suspend fun createChatGroup(@Path(encoded = true, value = "version") version: String?, @Body contentBody: RequestBody?)

    /**
     * Both path values and the talkId query are marked encoded, so Retrofit adds no
     * percent-encoding to them.
     */
    @GET("{version}/chatGroup/{chatGroupId}/chatMessages.json")
    suspend fun getChatMessages(@Path(encoded = true, value = "version") version: String?, @Path(encoded = true, value = "chatGroupId") chatGroupId: String?, @Query(encoded = true, value = "talkId") talkId: String?): ChatMessagesResponse

    /**
     * Despite its name, a POST that sends the caller's body and parses the answer as Data.
     */
    @POST("{version}/chats.json")
    suspend fun getChats(@Path(encoded = true, value = "version") version: String?, @Body contentBody: RequestBody?): Data

    /**
     * Reads integration properties under the default version prefix unless one is given.
     */
    @GET("{version}/talk/{talkId}/integPropDetails.json")
    suspend fun getIntegrationProperties(@Path(encoded = true, value = "version") version: String? = ApiUrls.INSTANCE.versionPrefix, @Path("talkId") talkId: String?): IntegPropDetails

    /**
     * Reads the talk's settings as broadcast settings.
     */
    @GET("{version}/talk/{talkId}/talkSettings.json")
    suspend fun getBroadcastSettings(@Path(encoded = true, value = "version") version: String?, @Path("talkId") talkId: String?): BroadcastSettings

    /**
     * Both talkId and formId are needed in the path; the answers travel in the body.
     */
    @POST("{version}/talk/{talkId}/form/{formId}/fieldAnswers.json")
    suspend fun submitTestAnswers(@Path(encoded = true, value = "version") version: String? = ApiUrls.INSTANCE.versionPrefix, @Path("talkId") talkId: String?, @Path("formId") formId: String?, @Body contentBody: RequestBody?): TestSubmitResponse

    /** The answers of a session's evaluation form (formId: the form's id before its "_"). */
    @POST("{version}/session/{sessionId}/form/{formId}/fieldAnswers.json")
    suspend fun submitEvaluatorFormAnswers(@Path(encoded = true, value = "version") version: String? = ApiUrls.INSTANCE.versionPrefix, @Path("sessionId") sessionId: String?, @Path("formId") scheduleSessionId: String?, @Body fieldAnswers: RequestBody?): TestSubmitResponse

    /**
     * The session id follows the version prefix directly, with no segment in between; notes is
     * sent as a form field and the talk as a header.
     */
    @POST("{version}/{sessionId}/sendNotes.json")
    @FormUrlEncoded
    suspend fun sendNotes(@Path(encoded = true, value = "version") version: String?, @Path("sessionId") sessionId: String?, @Header("talkId") talkId: String?, @Field("notes") notes: String?)

    /**
     * Takes no arguments, so every call reads the same fixed path.
     */
    @GET("showtime/api/v4/viewer/userInfos.json")
    suspend fun getUserInfo(): UserInfoResponse

    /**
     * Each null argument drops its own query parameter.
     */
    @GET("showtime/api/v4/viewer/coupons.json")
    suspend fun getCoupon(@Query("coupon") coupon: String?, @Query("moduleId") moduleId: String?, @Query("ticketId") ticketId: String?): CouponResponse

    /**
     * The session is passed as a query parameter.
     */
    @GET("{version}/getHostedPage.json")
    suspend fun getHostedPage(@Path(encoded = true, value = "version") version: String?, @Query("sessionId") sessionId: String?): HostedPageResponse

    /**
     * Answers with the same response type as getHostedPage.
     */
    @GET("{version}/session/{sessionId}/ticketPayments/{ticketPaymentId}.json")
    suspend fun getTicketPayment(@Path(encoded = true, value = "version") version: String?, @Path("sessionId") sessionId: String?, @Path("ticketPaymentId") ticketPaymentId: String?): HostedPageResponse

    /**
     * Form-encoded, with disengage written as true or false and left out when null.
     */
    @POST("{version}/joincollaboration.json")
    @FormUrlEncoded
    suspend fun joinCollaboration(@Path(encoded = true, value = "version") version: String? = ApiUrls.INSTANCE.versionPrefix, @Field("talkId") criteriaValue: String?, @Field("disengage") criteriaValue2: Boolean?): JoinCollaborationResponse

    /**
     * The running talk of a breakout room (or of its parent talk), read with the session's
     * password; the same endpoint as getRunningSession.
     */
    @GET("{version}/runningTalks/{talkId}.json")
    suspend fun joinBreakout(@Path(encoded = true, value = "version") version: String? = ApiUrls.INSTANCE.versionPrefix, @Path("talkId") talkId: String?, @Header("password") attendeePassword: String?): AudiencePresenterInfo

    /**
     * Leaves the talk ("properQuit" or "forceQuit"); the same endpoint as quitAudience.
     */
    @POST("{version}/audiencequit.json")
    @FormUrlEncoded
    fun transferAudience(@Path(encoded = true, value = "version") version: String?, @Field("talkId") talkId: String?, @Field("quitType") quitType: String?): Completable

    /**
     * The details of the current session for the talk, as the join flow reads them.
     */
    @GET("{version}/sessions/{sessionId}.json")
    fun getTalkData(@Path(encoded = true, value = "version") version: String?, @Header("talkId") talkId: String?, @Path("sessionId") sessionId: String? = TalkDetails.INSTANCE.sessionId): Call<SessionDetailsResponse>
}
