/*
 * Coroutine step that receives each state value for the remote presentation home screen and pushes
 * it into the top bar binding. invoke builds a fresh copy bound to the same activity, stores the
 * incoming value and calls invokeSuspend directly, so the step finishes without suspending.
 * invokeSuspend may write a debug log, then sets the binding's top bar state from the value.
 */
package unnamed;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import com.zoho.showtime.viewer.modules.home.PresentationHomeActivity;
import com.zoho.showtime.viewer.remote.session.RemotePresentationHomeActivity;

@DebugMetadata(c = "com.zoho.showtime.viewer.remote.session.RemotePresentationHomeActivity$initConfViewModel$4", f = "RemotePresentationHomeActivity.kt", l = {}, m = "invokeSuspend")
public final class RemoteHomeStateCollector extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object value;
    public final RemotePresentationHomeActivity activity;

    public RemoteHomeStateCollector(RemotePresentationHomeActivity remotePresentationHomeActivity, Continuation<? super RemoteHomeStateCollector> continuation) {
        super(2, (Continuation) continuation);
        this.activity = remotePresentationHomeActivity;
    }

    @Override
    public final Continuation<kotlin.Unit> create(Object obj, Continuation<?> continuation) {
        RemoteHomeStateCollector remoteHomeStateCollector = new RemoteHomeStateCollector(this.activity, (Continuation) continuation);
        remoteHomeStateCollector.value = obj;
        return (Continuation<kotlin.Unit>) (Continuation) remoteHomeStateCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        OptionalValue optionalValue = (OptionalValue) obj;
        Continuation continuation = (Continuation) obj2;
        RemoteHomeStateCollector remoteHomeStateCollector = new RemoteHomeStateCollector(this.activity, continuation);
        remoteHomeStateCollector.value = optionalValue;
        Unit unit = Unit.INSTANCE;
        remoteHomeStateCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed result is rethrown before any work is done.
        ResultKt.throwOnFailure(obj);
        OptionalValue optionalValue = (OptionalValue) this.value;
        RemotePresentationHomeActivity remotePresentationHomeActivity = this.activity;
        // Logging happens only when the debug flag is set. The tag is the activity's simple class
        // name, a colon and its identity hash, for example Name:12345678, so separate activity
        // instances can be told apart.
        if (DebugFlags.enabled) {
            try {
                Analytics analytics = AppGlobals.analytics;
                // An analytics instance that was never set throws here, and the catch below
                // swallows that along with any logging error.
                if (analytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;
                }
                analytics.logDebug(remotePresentationHomeActivity.getClass().getSimpleName() + ":" + System.identityHashCode(remotePresentationHomeActivity), "mediaStateViewModel updated " + optionalValue);
            } catch (Exception e) {
                // Debug logging failures are ignored
            }
        }
        PresentationHomeActivity homeActivity = this.activity;
        int stateFlags = RemotePresentationHomeActivity.stateFlags;
        // The wrapped value is cast to PublisherTopBarState; a value of any other type throws
        // ClassCastException.
        homeActivity.getBinding().setTopBarState((PublisherTopBarState) optionalValue.value);
        return Unit.INSTANCE;
    }
}
