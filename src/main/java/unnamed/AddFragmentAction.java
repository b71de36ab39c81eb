package unnamed;

import androidx.fragment.app.u;

/**
 * Transaction step that passes the held notification permission fragment to i. The transaction
 * must not be null.
 */
public final class AddFragmentAction extends it2 implements q12 {
    public final NotificationPermissionFragment fragment;

    @Override
    public final Object l(Object obj) {
        u transaction = (u) obj;
        nk2.f(transaction, "$this$doFragmentTransaction");
        transaction.i(this.fragment);
        return em6.a;
    }

    public AddFragmentAction(NotificationPermissionFragment notificationPermissionFragment) {
        super(1);
        this.fragment = notificationPermissionFragment;
    }
}
