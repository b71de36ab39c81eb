/*
 * Retrofit interface for a remote service. Each method maps to a POST endpoint and returns an
 * unexecuted Call of the raw ResponseBody, which the caller must execute or enqueue. Credentials
 * and app identifiers travel as headers, and device and user ids as query parameters. Retrofit
 * drops any header or query argument that is null. Paths start with a slash, so they resolve
 * against the root of the base URL's host.
 */
package unnamed;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface UpdatesApi {
    /**
     * Feedback content is sent in the feedinfo query parameter rather than in a body, so its
     * length is bounded by URL limits. Content-Encoding comes from the caller.
     */
    @POST("/sdk/api/apptics/v1/addfeedback")
    Call<ResponseBody> addFeedback(@Header("authorization") String authorization, @Header("mapid") String mapId, @Header("apid") String apId, @Header("guestmam") String guestMam, @Query("deviceid") String deviceId, @Query("anondeviceid") String anonDeviceId, @Query("userid") String userId, @Query("feedinfo") String feedInfo, @Header("Content-Encoding") String contentEncoding);

    /**
     * Header names vary in case across methods, Authorization here and authorization elsewhere;
     * HTTP treats them as the same header. isanonrequired is sent as the text true or false.
     */
    @POST("/sdk/api/apptics/v1_1/device/add")
    Call<ResponseBody> addDevice(@Header("Authorization") String authorization, @Header("mapid") String mapId, @Header("apid") String apId, @Header("uuid") String uuid, @Body RequestBody contentBody, @Query("isanonrequired") boolean isAnonRequired, @Query("devicestatus") String deviceStatus, @Query("deviceid") String deviceId);

    @POST("/sdk/api/apptics/v1_1/log/add")
    Call<ResponseBody> addLog(@Header("authorization") String authorization, @Header("mapid") String mapId, @Header("apid") String apId, @Query("deviceid") String deviceId, @Query("anondeviceid") String anonDeviceId, @Query("userid") String userId, @Body RequestBody contentBody, @Header("Content-Encoding") String contentEncoding);

    /**
     * registerStatus adds a mam header and sends userid in the query alongside the body.
     */
    @POST("/sdk/api/apptics/v1/user/registerstatus")
    Call<ResponseBody> registerStatus(@Header("Authorization") String authorization, @Header("mapid") String mapId, @Header("apid") String apId, @Header("mam") String mam, @Query("deviceid") String deviceId, @Body RequestBody contentBody, @Query("userid") String userId);

    @Multipart
    @POST("/sdk/api/apptics/v1/addfeedattachment")
    Call<ResponseBody> addFeedAttachment(@Header("authorization") String authorization, @Header("mapid") String mapId, @Header("apid") String apId, @Query("feedid") long feedId, @Part MultipartBody.Part part);

    @POST("/sdk/api/apptics/v1_1/device/updateconsent")
    Call<ResponseBody> updateConsent(@Header("Authorization") String authorization, @Header("mapid") String mapId, @Header("apid") String apId, @Query("deviceid") String deviceId, @Query("devicestatus") String deviceStatus);

    /**
     * The only method with no authorization header: it sends just mapid, apid and a body.
     */
    @POST("/sdk/api/apptics/v1/app/bearertoken")
    Call<ResponseBody> fetchBearerToken(@Header("mapid") String mapId, @Header("apid") String apId, @Body RequestBody contentBody);

    @POST("/sdk/api/apptics/v1/getupdates")
    Call<ResponseBody> getUpdates(@Header("Authorization") String authorization, @Header("mapid") String mapId, @Header("apid") String apId, @Body RequestBody contentBody);

    @Timeout(timeInMillis = 2000)
    @POST("/sdk/api/apptics/v1/{exceptionType}/google")
    Call<ResponseBody> sendException(@Header("Authorization") String authorization, @Path("exceptionType") String exceptionType, @Header("mapid") String mapId, @Header("apid") String apId, @Query("identifier") String identifier, @Query("deviceid") String deviceId, @Query("anondeviceid") String anonDeviceId, @Body RequestBody contentBody, @Query("userid") String userId, @Header("Content-Encoding") String contentEncoding);

    @POST("/sdk/api/apptics/v1/anondevice/update")
    Call<ResponseBody> updateAnonDevice(@Header("Authorization") String authorization, @Header("mapid") String mapId, @Header("apid") String apId, @Query("anondeviceid") String anonDeviceId, @Body RequestBody contentBody);

    @POST("/sdk/api/apptics/v1/{exceptionType}/google")
    Call<ResponseBody> retrySendException(@Header("Authorization") String authorization, @Path("exceptionType") String exceptionType, @Header("mapid") String mapId, @Header("apid") String apId, @Query("identifier") String identifier, @Query("deviceid") String deviceId, @Query("anondeviceid") String anonDeviceId, @Body RequestBody contentBody, @Query("userid") String userId, @Header("Content-Encoding") String contentEncoding);

    /**
     * Like addLog, addEngagement sends device, anonymous device and user ids in the query and lets
     * the caller set Content-Encoding.
     */
    @POST("/sdk/api/apptics/v1_1/engagement/add")
    Call<ResponseBody> addEngagement(@Header("Authorization") String authorization, @Header("mapid") String mapId, @Header("apid") String apId, @Query("deviceid") String deviceId, @Query("anondeviceid") String anonDeviceId, @Query("userid") String userId, @Body RequestBody contentBody, @Header("Content-Encoding") String contentEncoding);
}
