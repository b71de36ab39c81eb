package unnamed;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.http.Body;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import com.zoho.showtime.viewer.model.AudienceInfo;
import com.zoho.showtime.viewer.model.AudienceList;
import com.zoho.showtime.viewer.model.AudiencePresenterInfo;
import com.zoho.showtime.viewer.model.IntegPropDetails;
import com.zoho.showtime.viewer.model.SessionStatus;
import com.zoho.showtime.viewer.model.TalkPresentersDetailsResponse;
import com.zoho.showtime.viewer.model.TalkResourceResponse;
import com.zoho.showtime.viewer.model.breakout.BreakoutResponse;
import com.zoho.showtime.viewer.model.breakout.BroadcastMessagesResponse;
import com.zoho.showtime.viewer.model.broadcast.BroadcastSettings;
import com.zoho.showtime.viewer.model.chat.ChatGroupResponse;
import com.zoho.showtime.viewer.model.chat.ChatMessagesResponse;
import com.zoho.showtime.viewer.model.engagement.AudienceEngagementResponse;
import com.zoho.showtime.viewer.model.evaluation.EvaluationFormDetailsResponse;
import com.zoho.showtime.viewer.model.handouts.HandoutResponse;
import com.zoho.showtime.viewer.model.likeinfo.LikeResponse;
import com.zoho.showtime.viewer.model.payment.CouponResponse;
import com.zoho.showtime.viewer.model.payment.HostedPageResponse;
import com.zoho.showtime.viewer.model.pex.Data;
import com.zoho.showtime.viewer.model.pex.JoinCollaborationResponse;
import com.zoho.showtime.viewer.model.poll.AllPollsResponse;
import com.zoho.showtime.viewer.model.poll.ConductedPollsResponse;
import com.zoho.showtime.viewer.model.poll.PollResponse;
import com.zoho.showtime.viewer.model.poll.PollResults;
import com.zoho.showtime.viewer.model.poll.PollSuccessResult;
import com.zoho.showtime.viewer.model.question.AudienceQuestionResponse;
import com.zoho.showtime.viewer.model.question.AudienceQuestionsResponse;
import com.zoho.showtime.viewer.model.question.QuestionVotesResponse;
import com.zoho.showtime.viewer.model.question.VoteResponse;
import com.zoho.showtime.viewer.model.slideinfo.CompletedSlidesResponse;
import com.zoho.showtime.viewer.model.test.AttemptResponse;
import com.zoho.showtime.viewer.model.test.TestFormDetailsResponse;
import com.zoho.showtime.viewer.model.test.TestSubmitResponse;
import com.zoho.showtime.viewer.model.userinfo.JoinTalkResponse;
import com.zoho.showtime.viewer.model.userinfo.RegisterResponse;
import com.zoho.showtime.viewer.model.userinfo.SessionDetailsResponse;
import com.zoho.showtime.viewer.model.userinfo.UserInfoResponse;
import com.zoho.showtime.viewer.util.api.ApiUrls;

/**
 * Declarative HTTP endpoints for the viewer. Methods that take a Continuation are suspending
 * calls: they return the result or a suspension marker, never the body directly.
 */
public interface ViewerApi {
    /**
     * The version is a path prefix marked encoded, so its slashes go into the URL as they are.
     * Every "{version}" or "{version_prefix}" parameter below follows this rule.
     */
    @GET("{version}/runningTalks/{talkId}.json")
    Observable2<AudiencePresenterInfo> fetchRunningTalk(@Path(encoded = true, value = "version") String version, @Path("talkId") String talkId, @Header("password") String password);

    @GET("{version}/talkResources/{talkResource}.json")
    Observable2<TalkResourceResponse> fetchTalkResource(@Path(encoded = true, value = "version") String talkVersion, @Path("talkResource") String talkResource);

    @GET("{version}/sessions/{sessionId}/verifyPassword.json")
    Object verifySessionPassword(@Path(encoded = true, value = "version") String version, @Path("sessionId") String sessionId, @Query("password") String password, Continuation<? super Unit> continuation);

    @GET("{version}/talk/{talkId}/talkPresentersDetails.json")
    Object getTalkPresenters(@Path(encoded = true, value = "version") String version, @Path("talkId") String talkId, Continuation<? super TalkPresentersDetailsResponse> continuation);

    @GET("{version}/talk/{talkId}/forms.json")
    Object getTalkForms(@Path(encoded = true, value = "version") String version, @Path("talkId") String talkId, @Query("type") String type, Continuation<? super TestFormDetailsResponse> continuation);

    @GET("{version}/talkResources/{talkResourceId}/tests.json")
    Object getTalkResourceTests(@Path(encoded = true, value = "version") String version, @Path("talkResourceId") String talkResourceId, Continuation<? super TestFormDetailsResponse> continuation);

    /**
     * The talk id goes in both the path and a "talkId" header, and the caller supplies them
     * separately. They are not checked against each other.
     */
    @GET("{version}/talk/{talkId}/handouts.json")
    Object getHandouts(@Path(encoded = true, value = "version") String version, @Path("talkId") String talkId, @Header("talkId") String headerTalkId, Continuation<? super HandoutResponse> continuation);

    @GET("{version}/session/{sessionId}/handouts.json")
    Object getSessionHandouts(@Path(encoded = true, value = "version") String version, @Path("sessionId") String sessionId, @Header("talkId") String talkId, Continuation<? super HandoutResponse> continuation);

    @GET("{version}/talk/{talkId}/evaluationForm.json")
    Object getEvaluationForm(@Path(encoded = true, value = "version") String version, @Path("talkId") String talkId, @Header("talkId") String headerTalkId, Continuation<? super EvaluationFormDetailsResponse> continuation);

    /**
     * Same path as fetchRunningTalk, but keyed by a session id and returned through a continuation
     * instead of an Observable2.
     */
    @GET("{version}/runningTalks/{sessionId}.json")
    Object getRunningSession(@Path(encoded = true, value = "version") String version, @Path("sessionId") String sessionId, @Header("password") String password, Continuation<? super AudiencePresenterInfo> continuation);

    /**
     * Same endpoint as getTalkResourceTests. This one gives an Observable2 rather than suspending.
     */
    @GET("{version}/talkResources/{talkResourceId}/tests.json")
    Observable2<TestFormDetailsResponse> fetchTests(@Path(encoded = true, value = "version") String version, @Path("talkResourceId") String talkResourceId);

    @PUT("{version}/audiences/{audienceTalkMappingId}.json")
    Object updateAudience(@Path(encoded = true, value = "version") String version, @Path("audienceTalkMappingId") String audienceTalkMappingId, @Body ContentBody contentBody, Continuation<? super AudienceInfo> continuation);

    @GET("{version}/talk/{talkId}/audiences.json")
    Object getTalkAudiences(@Path(encoded = true, value = "version") String version, @Path("talkId") String talkId, Continuation<? super AudienceList> continuation);

    /**
     * Form-encoded POST: talkId and quitType are sent as form fields, not as JSON in a
     * ContentBody.
     */
    @POST("{version}/audiencequit.json")
    @FormUrlEncoded
    EmptyCall quitAudience(@Path(encoded = true, value = "version") String version, @Field("talkId") String criteriaValue, @Field("quitType") String criteriaValue2);

    /**
     * Fixed absolute path with no version parameter, so the prefix from ApiUrls does not apply.
     * The same holds for shortenUrl, getUserInfo and getCoupon.
     */
    @GET("showtime/api/v4/viewer/joinurldetails.json")
    Object getJoinUrlDetails(@Query("url") String url, Continuation<? super JoinTalkResponse> continuation);

    @GET("showtime/api/v4/viewer/shortenurls/{host}.json")
    Object shortenUrl(@Path("host") String host, Continuation<? super JoinTalkResponse> continuation);

    @POST("{version}/fieldAnswers.json")
    Object submitFieldAnswers(@Path(encoded = true, value = "version") String version, @Body ContentBody contentBody, @Header("password") String password, Continuation<? super RegisterResponse> continuation);

    /**
     * Declared as a POST with a body despite its name, and it yields Unit, so no properties come
     * back from this call.
     */
    @POST("{version_prefix}/audienceProperties.json")
    Object getAudienceProperties(@Path(encoded = true, value = "version_prefix") String versionPrefix, @Body ContentBody contentBody, Continuation<? super Unit> continuation);

    /**
     * The boolean header is sent as the text "true" or "false".
     */
    @GET("{version}/sessions/{sessionId}.json")
    Object getSessionDetails(@Path(encoded = true, value = "version") String version, @Path("sessionId") String sessionId, @Header("talkId") String talkId, @Header("password") String password, @Header("recurringEnabled") boolean recurringEnabled, Continuation<? super SessionDetailsResponse> continuation);

    @GET("{version}/breakouts/{resourceId}.json")
    Observable2<BreakoutResponse> fetchBreakout(@Path(encoded = true, value = "version") String version, @Path("resourceId") String resourceId);

    /**
     * Same endpoint as fetchBreakout, in suspending form.
     */
    @GET("{version}/breakouts/{resourceId}.json")
    Object getBreakout(@Path(encoded = true, value = "version") String version, @Path("resourceId") String resourceId, Continuation<? super BreakoutResponse> continuation);

    @GET("{version}/talk/{parentTalkId}/broadcastMessages.json")
    Object getBroadcastMessages(@Path(encoded = true, value = "version") String version, @Path("parentTalkId") String parentTalkId, Continuation<? super BroadcastMessagesResponse> continuation);

    /**
     * The talk segment is encoded, so the caller must pass a value that is already URL-safe. The
     * same applies to talk in fetchQuestionVotes and poll_id in fetchPollResults.
     */
    @GET("{version_prefix}/talk/{talk}/questions.json")
    ResponseCall<AudienceQuestionsResponse> fetchQuestions(@Path(encoded = true, value = "version_prefix") String versionPrefix, @Path(encoded = true, value = "talk") String talk);

    @GET("{version_prefix}/talk/{talk}/questionvotes.json")
    ResponseCall<QuestionVotesResponse> fetchQuestionVotes(@Path(encoded = true, value = "version_prefix") String versionPrefix, @Path(encoded = true, value = "talk") String talk);

    @POST("{version}/questions.json")
    Object postQuestion(@Path(encoded = true, value = "version") String version, @Body ContentBody contentBody, Continuation<? super AudienceQuestionResponse> continuation);

    /**
     * Returns the body type directly, with no continuation or wrapper. How it runs depends on the
     * call adapter in use. This also applies to updateVote, postAudienceEngagements and postLike.
     */
    @POST("{version}/votes.json")
    VoteResponse postVote(@Path(encoded = true, value = "version") String version, @Body ContentBody contentBody);

    @PUT("{version}/votes/{voteId}.json")
    VoteResponse updateVote(@Path(encoded = true, value = "version") String version, @Path("voteId") String voteId, @Body ContentBody contentBody);

    @POST("{version}/audienceEngagements.json")
    AudienceEngagementResponse postAudienceEngagements(@Path(encoded = true, value = "version") String version, @Body ContentBody contentBody);

    @POST("{version}/likes.json")
    LikeResponse postLike(@Path(encoded = true, value = "version") String version, @Body ContentBody contentBody);

    @PUT("{version}/likes/{audienceEmotionalId}.json")
    Object updateLike(@Path(encoded = true, value = "version") String version, @Path("audienceEmotionalId") String audienceEmotionalId, @Body ContentBody contentBody, Continuation<? super LikeResponse> continuation);

    @GET("{version}/checksessionstatus.json")
    Object checkSessionStatus(@Path(encoded = true, value = "version") String version, @Query("talkId") String talkId, Continuation<? super SessionStatus> continuation);

    @POST("{version}/attempts.json")
    Object postAttempt(@Path(encoded = true, value = "version") String version, @Body ContentBody contentBody, Continuation<? super AttemptResponse> continuation);

    @GET("{version}/talk/{talkId}/conductedpollsInfo.json")
    Object getConductedPolls(@Path(encoded = true, value = "version") String version, @Path("talkId") String talkId, Continuation<? super ConductedPollsResponse> continuation);

    /**
     * individual is sent as the query value "true" or "false".
     */
    @GET("{version}/pollResults.json")
    Object getPollResults(@Path(encoded = true, value = "version") String version, @Query("individual") boolean individual, @Query("talkId") String talkId, Continuation<? super PollResults> continuation);

    @POST("{version}/pollResults.json")
    Observable2<PollSuccessResult> postPollResult(@Path(encoded = true, value = "version") String version, @Body ContentBody contentBody);

    @PUT("{version}/pollResults/{pollResultId}.json")
    Observable2<PollSuccessResult> updatePollResult(@Path(encoded = true, value = "version") String version, @Path("pollResultId") String pollResultId, @Body ContentBody contentBody);

    @GET("{version_prefix}/poll/{poll_id}/pollResults.json")
    ResponseCall<PollResponse> fetchPollResults(@Path(encoded = true, value = "version_prefix") String versionPrefix, @Path(encoded = true, value = "poll_id") String pollId);

    @GET("{version}/talk/{talkId}/polls.json")
    Object getAllPolls(@Path(encoded = true, value = "version") String version, @Path("talkId") String talkId, Continuation<? super AllPollsResponse> continuation);

    /**
     * The body is delivered as a raw String, not a parsed model.
     */
    @GET("{version}/talkResources/{talkResourceId}/presentationData.json")
    Object getPresentationData(@Path(encoded = true, value = "version") String version, @Path("talkResourceId") String talkResourceId, Continuation<? super String> continuation);

    @GET("{version}/talkResources/{talkResourceId}/presentedSlides.json")
    Object getPresentedSlides(@Path(encoded = true, value = "version") String version, @Path("talkResourceId") String talkResourceId, @Header("talkId") String talkId, Continuation<? super CompletedSlidesResponse> continuation);

    /**
     * Unlike most talk ids here, this one is marked encoded and is inserted without escaping.
     */
    @GET("{version}/talk/{talkId}/chatGroups.json")
    Object getChatGroups(@Path(encoded = true, value = "version") String version, @Path(encoded = true, value = "talkId") String talkId, Continuation<? super ChatGroupResponse> continuation);

    @POST("{version}/chatGroups.json")
    Object createChatGroup(@Path(encoded = true, value = "version") String version, @Body ContentBody contentBody, Continuation<? super Unit> continuation);

    /**
     * chatGroupId and the talkId query are both inserted without escaping.
     */
    @GET("{version}/chatGroup/{chatGroupId}/chatMessages.json")
    Object getChatMessages(@Path(encoded = true, value = "version") String version, @Path(encoded = true, value = "chatGroupId") String chatGroupId, @Query(encoded = true, value = "talkId") String talkId, Continuation<? super ChatMessagesResponse> continuation);

    @POST("{version}/chats.json")
    Object getChats(@Path(encoded = true, value = "version") String version, @Body ContentBody contentBody, Continuation<? super Data> continuation);

    @GET("{version}/talk/{talkId}/integPropDetails.json")
    Object getIntegrationProperties(@Path(encoded = true, value = "version") String version, @Path("talkId") String talkId, Continuation<? super IntegPropDetails> continuation);

    @GET("{version}/talk/{talkId}/talkSettings.json")
    Object getBroadcastSettings(@Path(encoded = true, value = "version") String version, @Path("talkId") String talkId, Continuation<? super BroadcastSettings> continuation);

    @POST("{version}/talk/{talkId}/form/{formId}/fieldAnswers.json")
    Object submitTestAnswers(@Path(encoded = true, value = "version") String version, @Path("talkId") String talkId, @Path("formId") String formId, @Body ContentBody contentBody, Continuation<? super TestSubmitResponse> continuation);

    @POST("{version}/{sessionId}/sendNotes.json")
    @FormUrlEncoded
    Object sendNotes(@Path(encoded = true, value = "version") String version, @Path("sessionId") String sessionId, @Header("talkId") String talkId, @Field("notes") String notes, Continuation<? super Unit> continuation);

    @GET("showtime/api/v4/viewer/userInfos.json")
    Object getUserInfo(Continuation<? super UserInfoResponse> continuation);

    @GET("showtime/api/v4/viewer/coupons.json")
    Object getCoupon(@Query("coupon") String coupon, @Query("moduleId") String moduleId, @Query("ticketId") String ticketId, Continuation<? super CouponResponse> continuation);

    @GET("{version}/getHostedPage.json")
    Object getHostedPage(@Path(encoded = true, value = "version") String version, @Query("sessionId") String sessionId, Continuation<? super HostedPageResponse> continuation);

    @GET("{version}/session/{sessionId}/ticketPayments/{ticketPaymentId}.json")
    Object getTicketPayment(@Path(encoded = true, value = "version") String version, @Path("sessionId") String sessionId, @Path("ticketPaymentId") String ticketPaymentId, Continuation<? super HostedPageResponse> continuation);

    /**
     * disengage is sent as the form field value "true" or "false".
     */
    @POST("{version}/joincollaboration.json")
    @FormUrlEncoded
    Object joinCollaboration(@Path(encoded = true, value = "version") String version, @Field("talkId") String criteriaValue, @Field("disengage") boolean criteriaValue2, Continuation<? super JoinCollaborationResponse> continuation);

    // Callers that omit the version argument; the API version prefix is always used.
    public static final class ViewerApiDefaults {
        /**
         * The version argument, defaultsMask and marker are ignored. version is overwritten with
         * the current prefix even when a caller passed one.
         */
        public static Object getRunningSession(ViewerApi viewerApi, String version, String sessionId, String password, Continuation continuation, int defaultsMask, Object marker) {
            version = ApiUrls.INSTANCE.getVersionPrefix();
            // Throws here if the prefix is null, before any request is built.
            Intrinsics.checkNotNullExpressionValue(version, "INSTANCE.versionPrefix");
            return viewerApi.getRunningSession(version, sessionId, password, continuation);
        }

        public static AudienceEngagementResponse postAudienceEngagements(ViewerApi viewerApi, String version, ContentBody contentBody, int defaultsMask, Object marker) {
            version = ApiUrls.INSTANCE.getVersionPrefix();
            Intrinsics.checkNotNullExpressionValue(version, "INSTANCE.versionPrefix");
            return viewerApi.postAudienceEngagements(version, contentBody);
        }

        public static Object submitTestAnswers(ViewerApi viewerApi, String version, String talkId, String formId, ContentBody contentBody, Continuation continuation, int defaultsMask, Object marker) {
            // No null check here, unlike getRunningSession. A null prefix reaches the path
            // parameter unchanged. The same applies to the two helpers below.
            version = ApiUrls.INSTANCE.getVersionPrefix();
            return viewerApi.submitTestAnswers(version, talkId, formId, contentBody, continuation);
        }

        public static Object getIntegrationProperties(ViewerApi viewerApi, String version, String talkId, Continuation continuation, int defaultsMask, Object marker) {
            version = ApiUrls.INSTANCE.getVersionPrefix();
            return viewerApi.getIntegrationProperties(version, talkId, continuation);
        }

        public static Object joinCollaboration(ViewerApi viewerApi, String version, String talkId, boolean disengage, Continuation continuation, int defaultsMask, Object marker) {
            version = ApiUrls.INSTANCE.getVersionPrefix();
            return viewerApi.joinCollaboration(version, talkId, disengage, continuation);
        }
    }
}
