package unnamed;
import io.reactivex.rxjava3.core.Completable;
import kotlin.Unit;
import okhttp3.RequestBody;
import kotlin.coroutines.Continuation;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import com.zoho.showtime.viewer.model.broadcast.access.AccessRequestData;
import com.zoho.showtime.viewer.model.broadcast.access.AccessRequestWrapper;
import com.zoho.showtime.viewer.remote.session.models.TalkAccessRequests;

/**
 * Endpoint declarations for talk access requests and responses. The version segment is marked
 * encoded, so unlike talkId and accessResponseId it is meant to be inserted without escaping.
 * Every method except fetchZconfMonitoring takes a Continuation and returns Object, so it must be called
 * from a coroutine.
 */
public interface TalkAccessApi {
    @POST("{version}/talk/{talkId}/zconfMonitoring.json")
    Completable fetchZconfMonitoring(@Path(encoded = true, value = "version") String version, @Path("talkId") String talkId, @Body RequestBody body);

    /**
     * isNew is sent as a flag parameter on every access request and response call, but not on
     * fetchZconfMonitoring or updateRunningTalk.
     */
    @POST("{version}/accessResponses.json")
    Object postAccessResponse(@Path(encoded = true, value = "version") String version, @Query("isNew") boolean isNew, @Body RequestBody body,
            Continuation<? super AccessRequestData> continuation);

    @GET("{version}/talk/{talkId}/accessRequests.json")
    Object fetchAllAccessRequest(@Path(encoded = true, value = "version") String version, @Query("isNew") boolean isNew, @Path("talkId") String talkId,
            Continuation<? super TalkAccessRequests> continuation);

    @POST("{version}/accessRequests.json")
    Object postAccessRequest(@Path(encoded = true, value = "version") String version, @Query("isNew") boolean isNew, @Body AccessRequestWrapper request,
            Continuation<? super AccessRequestWrapper> continuation);

    @PUT("{version}/accessResponses/{accessResponseId}.json")
    Object updateAccessResponse(@Path(encoded = true, value = "version") String version, @Query("isNew") boolean isNew,
            @Path("accessResponseId") String accessResponseId, @Body RequestBody body, Continuation<? super AccessRequestData> continuation);

    @PUT("{version}/runningTalks/{talkId}.json")
    Object updateRunningTalk(@Path(encoded = true, value = "version") String version, @Path("talkId") String talkId, @Body RequestBody body,
            Continuation<? super Unit> continuation);
}
