/*
 * Continuation object used to resume launchInitPlugin; its public fields hold values that method
 * can read and write between suspensions.
 */
package unnamed;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.zoho.showtime.conference.media.videoroom.remote.RemoteConnectionImpl", f = "RemoteConnectionImpl.kt", l = {124,
        125, 474}, m = "launchInitPlugin")
public final class LaunchInitPluginContinuation extends ContinuationImpl {


    public LaunchInitPluginContinuation(RemoteConnectionImpl remoteConnectionImpl, Continuation<? super LaunchInitPluginContinuation> continuation) {
        super((Continuation) continuation);
        this.connection = remoteConnectionImpl;
    }

    public Object conferenceInfo;
    public fp3 plugin;
    public final RemoteConnectionImpl connection;
    public cp3 initPlugin;
    public Object result;
    public int label;


    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Stores the resumed value, then sets the sign bit of label while keeping its lower bits,
        // before re-entering launchInitPlugin with this object.
        this.label |= Integer.MIN_VALUE;
        // Re-enters with null as the second argument; whatever that call returns, including a
        // suspension marker, is handed back as this step's result.
        object = RemoteConnectionImpl.launchInitPlugin(this.connection, null, this);
        return object;
    }
}
