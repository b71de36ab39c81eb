package unnamed;

public final class NotificationPermissionRequest extends it2 implements q12 {

  public final NotificationPermissionFragment permission;
  @Override
  public final Object l(Object o){
    androidx.fragment.app.u transaction = (androidx.fragment.app.u) o;
    // Adds the fragment in this transaction under a tag that embeds the notification permission
    // name.
    transaction.c(this.permission, "permission_android.permission.POST_NOTIFICATIONS");
    return em6.a;
  }

  public NotificationPermissionRequest(NotificationPermissionFragment permission) {
    super(1);
    this.permission = permission;
  }
}
