package unnamed;
import kotlin.coroutines.Continuation;

/**
 * Session control: wait for a session, bind a record, check the connection, release.
 */
public interface SessionController2 {

    Object awaitSession(Continuation<? super UnitValue> continuation);

    void bind(JsonRecord record);


    void release();

    Object isConnected(Continuation<? super Boolean> continuation);
}
