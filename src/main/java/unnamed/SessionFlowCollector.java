package unnamed;

public interface SessionFlowCollector {
    /**
     * Takes a continuation as its final argument, in the shape of a suspending call.
     */
    Object collectSession(int first, int second, j22<? super ServiceFactory2, ? super String, ? super AppVersionInfo, ? super UserInfo2, ? super ur0<? super ResponseCall<ApiResponseBody>>, ?> request, ur0<? super ApiResponse3> continuation);
}
