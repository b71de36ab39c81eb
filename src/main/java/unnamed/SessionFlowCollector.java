package unnamed;
import kotlin.coroutines.Continuation;

public interface SessionFlowCollector {
    /**
     * Takes a continuation as its final argument, in the shape of a suspending call.
     */
    Object collectSession(int first, int second, j22<? super ServiceFactory2, ? super String, ? super AppVersionInfo, ? super UserInfo2, ? super Continuation<? super ResponseCall<ApiResponseBody>>, ?> request, Continuation<? super ApiResponse3> continuation);
}
