/*
 * Holds the suspended state of ConferenceImpl.destroyConference for one ConferenceImpl, kept in
 * outer. invokeSuspend stores the value it is resumed with and sets the sign bit of label, leaving
 * the lower bits as they are. It then calls destroyConference again with outer, false and this
 * same object.
 */
package unnamed;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        c = "com.zoho.showtime.conference.core.ZohoConferenceImpl",
        f = "ZohoConferenceImpl.kt",
        l = {207, 210, 373, 213, 218},
        m = "destroyConference"
)
public final class DestroyConferenceContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public ConferenceImpl conference;
    public jp3 session;
    public cp3 room;
    public boolean closing;
    public final ConferenceImpl outer;


    public DestroyConferenceContinuation(ConferenceImpl outer, Continuation<? super DestroyConferenceContinuation> completion) {
        super((Continuation) completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return ConferenceImpl.destroyConference(this.outer, false, this);
    }
}
