/*
 * Suspend lambda that shows the activity's top bar each time it receives a value. The long
 * argument is only unboxed and is never used.
 */
package unnamed;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;

import com.zoho.showtime.viewer.remote.session.RemotePresentationHomeActivity;

@DebugMetadata(c = "com.zoho.showtime.viewer.remote.session.RemotePresentationHomeActivity$showTopBarOnPublishIconsChange$1", f = "RemotePresentationHomeActivity.kt", l = {}, m = "invokeSuspend")
public final class TopBarPublishIconsCollector extends SuspendLambda implements Function2<Object, Object, Object> {
  public final RemotePresentationHomeActivity activity;

  @Override
  public final Object invokeSuspend(Object result) {
    // Rethrows when the coroutine resumes with a failure, so the top bar is shown only on success.
    ResultKt.throwOnFailure(result);
    RemotePresentationHomeActivity activity = this.activity;
    int defaultSessionIndex = RemotePresentationHomeActivity.DEFAULT_SESSION_INDEX;
    activity.getTopBarViewModel().showTopBar();
    return Unit.INSTANCE;
  }

  @Override
  public final Object invoke(Object l, Object completion) {
    ((Number) l).longValue();
    Continuation continuation = (Continuation) completion;
    RemotePresentationHomeActivity remotePresentationHomeActivity = this.activity;
    new TopBarPublishIconsCollector(remotePresentationHomeActivity, continuation);
    Unit unitValue = Unit.INSTANCE;
    ResultKt.throwOnFailure(unitValue);
    int defaultSessionIndex = RemotePresentationHomeActivity.DEFAULT_SESSION_INDEX;
    // invoke runs the lambda body directly on the caller, without suspending, and returns Unit.
    // Its effect matches invokeSuspend.
    remotePresentationHomeActivity.getTopBarViewModel().showTopBar();
    return unitValue;
  }

  public TopBarPublishIconsCollector(RemotePresentationHomeActivity activity, Continuation<? super TopBarPublishIconsCollector> completion) {
    super(2, (Continuation) completion);
    this.activity = activity;
  }

  @Override
  public final Continuation<Unit> create(Object value, Continuation<?> completion) {
    // Each start of the lambda gets a fresh instance bound to the same activity and to the new
    // completion.
    return (Continuation<Unit>) (Continuation) new TopBarPublishIconsCollector(this.activity, (Continuation) completion);
  }
}
