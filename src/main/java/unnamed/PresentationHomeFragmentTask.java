/*
 * Coroutine body that removes a waiting-room fragment from the activity and clears the activity's
 * reference to it. create and invoke each build a fresh instance from the same activity and
 * fragment, and invoke runs the body at once. The body has no suspension points, so it finishes in
 * one step.
 */
package unnamed;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import com.zoho.showtime.viewer.modules.home.PresentationHomeActivity;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.zoho.showtime.viewer.modules.home.PresentationHomeActivity$initObservable$4$2", f = "PresentationHomeActivity.kt", l = {}, m = "invokeSuspend")
/* compiled from: PresentationHomeActivity.kt */
public final class PresentationHomeFragmentTask extends SuspendLambda implements Function2<Object, Object, Object> {

    public final PresentationHomeActivity activity;
    public final WaitingRoomFragment fragment;

    public PresentationHomeFragmentTask(final PresentationHomeActivity activity, final WaitingRoomFragment fragment, Continuation<? super PresentationHomeFragmentTask> continuation) {
        super(2, (Continuation) continuation);
        this.activity = activity;
        this.fragment = fragment;
    }

    @Override
    public final Continuation<kotlin.Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<kotlin.Unit>) (Continuation) new PresentationHomeFragmentTask(this.activity, this.fragment, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope2 = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        PresentationHomeFragmentTask task = new PresentationHomeFragmentTask(this.activity, this.fragment, continuation);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed value carries a failure, before any fragment work is done.
        ResultKt.throwOnFailure(obj);
        androidx.fragment.app.FragmentManager supportFragmentManager = this.activity.getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        transaction.remove(this.fragment);
        // commit schedules the removal rather than running it at once, and throws if the activity
        // has already saved its state.
        transaction.commit();
        // Cleared after the removal is scheduled, so the activity no longer holds the removed
        // screen.
        this.activity.waitingRoomScreen = null;
        return Unit.INSTANCE;
    }
}
