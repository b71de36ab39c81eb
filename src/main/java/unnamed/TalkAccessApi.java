package unnamed;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import com.zoho.showtime.viewer.model.broadcast.access.AccessRequestData;
import com.zoho.showtime.viewer.model.broadcast.access.AccessRequestWrapper;
import com.zoho.showtime.viewer.remote.session.models.TalkAccessRequests;

/**
 * Endpoint declarations for talk access requests and responses. The version segment is marked
 * encoded, so unlike talkId and accessResponseId it is meant to be inserted without escaping.
 * Every method except confMonitoring takes a Continuation and returns Object, so it must be called
 * from a coroutine.
 */
public interface TalkAccessApi {
    @POST("{version}/talk/{talkId}/zconfMonitoring.json")
    ApiCall confMonitoring(@Path(encoded = true, value = "version") String version, @Path("talkId") String talkId, @Body FeedbackBody body);

    /**
     * isNew is sent as a flag parameter on every access request and response call, but not on
     * confMonitoring or updateRunningTalk.
     */
    @POST("{version}/accessResponses.json")
    Object postAccessResponse(@Path(encoded = true, value = "version") String version, @FlagParam("isNew") boolean isNew, @Body FeedbackBody body,
            Continuation<? super AccessRequestData> continuation);

    @GET("{version}/talk/{talkId}/accessRequests.json")
    Object fetchAllAccessRequest(@Path(encoded = true, value = "version") String version, @FlagParam("isNew") boolean isNew, @Path("talkId") String talkId,
            Continuation<? super TalkAccessRequests> continuation);

    @POST("{version}/accessRequests.json")
    Object postAccessRequest(@Path(encoded = true, value = "version") String version, @FlagParam("isNew") boolean isNew, @Body AccessRequestWrapper request,
            Continuation<? super AccessRequestWrapper> continuation);

    @UpdateRequest("{version}/accessResponses/{accessResponseId}.json")
    Object updateAccessResponse(@Path(encoded = true, value = "version") String version, @FlagParam("isNew") boolean isNew,
            @Path("accessResponseId") String accessResponseId, @Body FeedbackBody body, Continuation<? super AccessRequestData> continuation);

    @UpdateRequest("{version}/runningTalks/{talkId}.json")
    Object updateRunningTalk(@Path(encoded = true, value = "version") String version, @Path("talkId") String talkId, @Body FeedbackBody body,
            Continuation<? super Unit> continuation);
}
