/*
 * Holds the suspended state of PresentationHomeActivity.joinCollabSuspend for the activity kept in
 * outer. invokeSuspend stores the value it is resumed with and sets the sign bit of label. It then
 * calls joinCollabSuspend again with outer and this same object.
 */
package unnamed;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import com.zoho.showtime.viewer.modules.home.PresentationHomeActivity;

@DebugMetadata(
    c = "com.zoho.showtime.viewer.modules.home.PresentationHomeActivity",
    f = "PresentationHomeActivity.kt",
    l = 1499,
    m = "joinCollabSuspend"
)
public final class JoinCollabContinuation extends ContinuationImpl {

  public Object result;
  public int label;

  public PresentationHomeActivity activity;

  public final PresentationHomeActivity outer;


  public JoinCollabContinuation(PresentationHomeActivity activity, Continuation<? super JoinCollabContinuation> completion) {
    super((Continuation) completion);
    outer = activity;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    return PresentationHomeActivity.joinCollabSuspend(this.outer, this);
  }
}
