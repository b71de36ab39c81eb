/*
 * Suspend-style contract: collectSession takes two ints and a j22 request function, and completes
 * its continuation with an ApiResponse3.
 */
package unnamed;
import kotlin.coroutines.Continuation;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;

public interface SessionFlowCollector {
    Object collectSession(int first, int second, j22<? super Retrofit, ? super String, ? super AppVersionInfo, ? super UserInfo2, ? super Continuation<? super ResponseCall<ResponseBody>>, ?> request, Continuation<? super ApiResponse3> continuation);
}
