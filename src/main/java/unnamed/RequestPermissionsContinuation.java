/*
 * Saved state for the suspend function requestPermissions on MediaPermissionDialog. L$0 to L$2
 * hold values that must survive a suspension, and label records the resume point. On resumption,
 * invokeSuspend stores the result and calls requestPermissions again with this object, passing
 * null for the array argument.
 */
package unnamed;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "com.zoho.showtime.viewer.remote.session.permissionHandler.MediaPermissionDialog",
   f = "MediaPermissionDialog.kt",
   l = {186},
   m = "requestPermissions"
)
public final class RequestPermissionsContinuation extends ContinuationImpl {
   public MediaPermissionDialog L$0;
   public PermissionHandler.PermissionType[] L$1;
   public PermissionRequestState L$2;
   public int label;
   public Object result;
   public final MediaPermissionDialog this$0;

   public RequestPermissionsContinuation(MediaPermissionDialog dialog, Continuation<? super RequestPermissionsContinuation> continuation) {
      super(continuation);
      this.this$0 = dialog;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Marks the continuation as resumed before re-entering the suspend function.
      this.label |= Integer.MIN_VALUE;
      // Passing this continuation lets the call pick up at the saved label from the stored fields
      // instead of starting over from its arguments.
      return MediaPermissionDialog.requestPermissions(this.this$0, (PermissionHandler.PermissionType[]) null, this);
   }
}
