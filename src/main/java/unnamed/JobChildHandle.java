/*
 * Child handle that reports to a ChangeListener. On completion, reached through invoke or
 * onCompletion, the owner is notified with the job from getJob(). The parent and childCancelled
 * queries are answered by that same job.
 */
package unnamed;
import kotlin.Unit;
import kotlinx.coroutines.ChildHandle;

public final class JobChildHandle extends DeviceStateBase implements ChildHandle {
   public final ChangeListener owner;

   public JobChildHandle(ChangeListener owner) {
      this.owner = owner;
   }

   @Override
   public final void onCompletion(Throwable cause) {
      this.owner.onChanged(this.getJob());
   }

   @Override
   public final Job2 getParent() {
      return this.getJob();
   }

   @Override
   public final boolean childCancelled(Throwable cause) {
      return this.getJob().childCancelled(cause);
   }

   @Override
   public final Object invoke(Object cause) {
      // The cause arrives as Object and is cast to Throwable before delegating.
      this.onCompletion((Throwable)cause);
      return Unit.INSTANCE;
   }
}
