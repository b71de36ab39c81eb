package unnamed;
import kotlin.coroutines.Continuation;

/**
 * Each method returns Object because the result may arrive later through the continuation;
 * insertSession yields a Long.
 */
public interface SessionDao {
    public Object findSession(String str, Continuation<? super AppVersionInfo> continuation);

    public Object getCurrentSession(Continuation<? super AppVersionInfo> continuation);

    public Object getSessionAt(int i, Continuation<? super AppVersionInfo> continuation);

    public Object getToken(Continuation<? super String> continuation);

    public Object insertSession(AppVersionInfo appVersionInfo, Continuation<? super Long> continuation);

    public Object updateSession(AppVersionInfo appVersionInfo, Continuation<? super UnitValue> continuation);
}
