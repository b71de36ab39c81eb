package unnamed;
import okio.Timeout;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * HTTP endpoint declarations. Each method maps to one path, with auth and app identifiers sent as
 * headers and device or user ids as query parameters.
 */
public interface UpdatesApi {
    /**
     * Feedback content travels in the feedinfo query parameter. This call has no body.
     */
    @Endpoint("/sdk/api/apptics/v1/addfeedback")
    ResponseCall<RawBody> addFeedback(@Header("authorization") String authorization, @Header("mapid") String mapId, @Header("apid") String apId, @Header("guestmam") String guestMam, @Query("deviceid") String deviceId, @Query("anondeviceid") String anonDeviceId, @Query("userid") String userId, @Query("feedinfo") String feedInfo, @Header("Content-Encoding") String contentEncoding);

    @Endpoint("/sdk/api/apptics/v1_1/device/add")
    ResponseCall<RawBody> addDevice(@Header("Authorization") String authorization, @Header("mapid") String mapId, @Header("apid") String apId, @Header("uuid") String uuid, @Body ContentBody contentBody, @Query("isanonrequired") boolean isAnonRequired, @Query("devicestatus") String deviceStatus, @Query("deviceid") String deviceId);

    @Endpoint("/sdk/api/apptics/v1_1/log/add")
    ResponseCall<RawBody> addLog(@Header("authorization") String authorization, @Header("mapid") String mapId, @Header("apid") String apId, @Query("deviceid") String deviceId, @Query("anondeviceid") String anonDeviceId, @Query("userid") String userId, @Body ContentBody contentBody, @Header("Content-Encoding") String contentEncoding);

    @Endpoint("/sdk/api/apptics/v1/user/registerstatus")
    ResponseCall<RawBody> registerStatus(@Header("Authorization") String authorization, @Header("mapid") String mapId, @Header("apid") String apId, @Header("mam") String mam, @Query("deviceid") String deviceId, @Body ContentBody contentBody, @Query("userid") String userId);

    /**
     * Multipart upload. The attachment is tied to its feedback by the numeric feedid query
     * parameter.
     */
    @Multipart
    @Endpoint("/sdk/api/apptics/v1/addfeedattachment")
    ResponseCall<RawBody> addFeedAttachment(@Header("authorization") String authorization, @Header("mapid") String mapId, @Header("apid") String apId, @Query("feedid") long feedId, @Part MultipartBody.Part part);

    @Endpoint("/sdk/api/apptics/v1_1/device/updateconsent")
    ResponseCall<RawBody> updateConsent(@Header("Authorization") String authorization, @Header("mapid") String mapId, @Header("apid") String apId, @Query("deviceid") String deviceId, @Query("devicestatus") String deviceStatus);

    /**
     * This is the only endpoint without an authorization header. It sends just the map and app ids
     * plus a body.
     */
    @Endpoint("/sdk/api/apptics/v1/app/bearertoken")
    ResponseCall<RawBody> fetchBearerToken(@Header("mapid") String mapId, @Header("apid") String apId, @Body ContentBody contentBody);

    @Endpoint("/sdk/api/apptics/v1/getupdates")
    ResponseCall<RawBody> getUpdates(@Header("Authorization") String authorization, @Header("mapid") String mapId, @Header("apid") String apId, @Body ContentBody contentBody);

    /**
     * Only this call sets a 2000 ms timeout. Header names differ only in case from the others, and
     * HTTP treats header names case-insensitively.
     */
    @Timeout(timeInMillis = 2000)
    @Endpoint("/sdk/api/apptics/v1/{exceptionType}/google")
    ResponseCall<RawBody> sendException(@Header("Authorization") String authorization, @Path("exceptionType") String exceptionType, @Header("mapid") String mapId, @Header("apid") String apId, @Query("identifier") String identifier, @Query("deviceid") String deviceId, @Query("anondeviceid") String anonDeviceId, @Body ContentBody contentBody, @Query("userid") String userId, @Header("Content-Encoding") String contentEncoding);

    @Endpoint("/sdk/api/apptics/v1/anondevice/update")
    ResponseCall<RawBody> updateAnonDevice(@Header("Authorization") String authorization, @Header("mapid") String mapId, @Header("apid") String apId, @Query("anondeviceid") String anonDeviceId, @Body ContentBody contentBody);

    /**
     * Same path and parameters as sendException, but without the 2000 ms timeout.
     */
    @Endpoint("/sdk/api/apptics/v1/{exceptionType}/google")
    ResponseCall<RawBody> retrySendException(@Header("Authorization") String authorization, @Path("exceptionType") String exceptionType, @Header("mapid") String mapId, @Header("apid") String apId, @Query("identifier") String identifier, @Query("deviceid") String deviceId, @Query("anondeviceid") String anonDeviceId, @Body ContentBody contentBody, @Query("userid") String userId, @Header("Content-Encoding") String contentEncoding);

    @Endpoint("/sdk/api/apptics/v1_1/engagement/add")
    ResponseCall<RawBody> addEngagement(@Header("Authorization") String authorization, @Header("mapid") String mapId, @Header("apid") String apId, @Query("deviceid") String deviceId, @Query("anondeviceid") String anonDeviceId, @Query("userid") String userId, @Body ContentBody contentBody, @Header("Content-Encoding") String contentEncoding);
}
