/*
 * Coroutine body that shows a MediaPermissionDialog through the activity's support fragment
 * manager, tagged with the dialog class's simple name. It has no suspension points. invoke builds
 * a fresh instance and runs invokeSuspend directly, while create supplies a fresh instance bound
 * to the same dialog and activity when a coroutine starts it.
 */
package unnamed;

import androidx.appcompat.app.AppCompatActivity;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(
   c = "com.zoho.showtime.viewer.remote.session.permissionHandler.MediaPermissionDialog$Companion$getMediaPermissions$2$1",
   f = "MediaPermissionDialog.kt",
   l = {},
   m = "invokeSuspend"
)
public final class MediaPermissionCollector extends SuspendLambda implements Function2 {
   public final MediaPermissionDialog dialog;
   public final AppCompatActivity permissions;

   public MediaPermissionCollector(MediaPermissionDialog dialog, AppCompatActivity permissions, Continuation<? super MediaPermissionCollector> continuation) {
      super(2, (Continuation) continuation);
      this.dialog = dialog;
      this.permissions = permissions;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      CoroutineScope coroutineScope = (CoroutineScope) scope;
      Continuation completion = (Continuation) continuation;
      MediaPermissionCollector collector = new MediaPermissionCollector(this.dialog, this.permissions, completion);
      Unit unit = Unit.INSTANCE;
      // invokeSuspend is called directly rather than through resumption, so any exception from
      // show propagates out of invoke. The return value is always Unit.
      collector.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
      return (Continuation<Unit>) (Continuation) new MediaPermissionCollector(this.dialog, this.permissions, (Continuation) continuation);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // A failed incoming result is rethrown before the dialog is shown.
      ResultKt.throwOnFailure(result);
      this.dialog.show(this.permissions.getSupportFragmentManager(), MediaPermissionDialog.class.getSimpleName());
      return Unit.INSTANCE;
   }
}
