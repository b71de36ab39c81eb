/*
 * One-argument function that adds the held fragment to the given FragmentTransaction under a fixed
 * tag formed from the notification-posting permission name, and returns Unit.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import androidx.fragment.app.FragmentTransaction;

public final class NotificationPermissionRequest extends Lambda implements Function1 {

  public final NotificationPermissionFragment permission;
  @Override
  public final Object invoke(Object o){
    FragmentTransaction transaction = (FragmentTransaction) o;
    // add only stages the fragment in the transaction; committing it is left to whoever runs this
    // function.
    transaction.add(this.permission, "permission_android.permission.POST_NOTIFICATIONS");
    return Unit.INSTANCE;
  }

  public NotificationPermissionRequest(NotificationPermissionFragment permission) {
    super(1);
    this.permission = permission;
  }
}
