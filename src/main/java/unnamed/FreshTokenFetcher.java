/*
 * Coroutine body that fetches a token. It builds a JSON payload from values read off the context,
 * wraps it via createJwt, calls the token endpoint synchronously, and returns the "token" string
 * from a successful response, or null. Both the success body and the error body become an
 * UpdateResponse. Any failure in the call collapses into a failed UpdateResponse, so network
 * errors yield null rather than an exception. invoke runs a fresh instance each time, and since
 * there are no suspension points the whole request finishes inside one invokeSuspend call.
 */
package unnamed;
import retrofit2.Response;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import android.content.Context;

import org.json.JSONObject;

@DebugMetadata(c = "com.zoho.apptics.core.jwt.FreshTokenGenerator$fetchToken$2", f = "FreshTokenGenerator.kt", l = {}, m = "invokeSuspend")
public final class FreshTokenFetcher extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super String>, Object> {
    public final FreshTokenGenerator generator;

    public FreshTokenFetcher(FreshTokenGenerator freshTokenGenerator, Continuation<? super FreshTokenFetcher> continuation) {
        super(2, (Continuation) continuation);
        generator = freshTokenGenerator;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new FreshTokenFetcher(generator, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super String> continuation) {
        return new FreshTokenFetcher(generator, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend( Object obj) {
        try {
            // Rethrows if the coroutine was resumed with a failure, before any request work
            // starts.
            ResultKt.throwOnFailure(obj);
            JSONObject requestJson = new JSONObject();
            FreshTokenGenerator generator = this.generator;
            requestJson.put("appversionid", DeviceInfoKt.getAppVersionId(generator.context));
            requestJson.put("aaid", DeviceInfoKt.getAaid(generator.context));
            FreshTokenGenerator freshTokenGenerator = this.generator;
            Object result;
            try {
                TokenService api = freshTokenGenerator.apiClient.create(TokenService.class);
                String mapId = DeviceInfoKt.getMapId(freshTokenGenerator.context);
                String apid = DeviceInfoKt.getApid(freshTokenGenerator.context);
                Context context = freshTokenGenerator.context;
                String requestBody = requestJson.toString();
                Intrinsics.checkNotNullExpressionValue(requestBody, "requestBody.toString()");
                // Retrofit's execute() blocks the calling thread until the HTTP call finishes; the
                // JWT carries the serialized JSON built above.
                Response response = api.fetchToken(mapId, apid, DeviceInfoKt.createJwt(context, requestBody)).execute();
                if (response.raw.successful) {
                    RawBody rawBody = (RawBody)response.body;
                    result = new UpdateResponse(rawBody == null ? null : rawBody.string());
                }
                else {
                    RawBody errorBody = response.errorBody;
                    result = new UpdateResponse(errorBody == null ? null : errorBody.string());
                }
            } catch (Throwable th) {
                // Any throwable from creating the service, making the call or reading a body is
                // captured here; for example, an IOException from execute becomes a Failure.
                result = ResultKt.createFailure(th);
            }
            if (result instanceof Result.Failure) {
                result = null;
            }
            UpdateResponse updateResponse = (UpdateResponse)result;
            // A null here means the call failed; the fallback has success false and status 4, so
            // the method returns null.
            if (updateResponse == null) {
                updateResponse = new UpdateResponse(null);
                updateResponse.success = false;
                updateResponse.status = 4;
            }
            // Outside the fallback, success is decided by UpdateResponse itself; optString yields
            // an empty string when the JSON has no token key.
            return updateResponse.success ? updateResponse.json.optString("token") : null;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions such as JSONException unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
