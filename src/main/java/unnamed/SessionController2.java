package unnamed;

/**
 * Session control: wait for a session, bind a record, check the connection, release.
 */
public interface SessionController2 {

    Object awaitSession(SuspendContinuation<? super UnitValue> continuation);

    void bind(JsonRecord record);


    void release();

    Object isConnected(SuspendContinuation<? super Boolean> continuation);
}
