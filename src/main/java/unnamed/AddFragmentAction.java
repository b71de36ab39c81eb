/*
 * A one-argument callback applied to a fragment transaction of type u: it null-checks the
 * transaction, passes the fragment captured at construction to the transaction's i method, and
 * returns Unit.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.fragment.app.u;

public final class AddFragmentAction extends Lambda implements Function1 {
    public final NotificationPermissionFragment fragment;

    @Override
    public final Object invoke(Object obj) {
        // Any argument that is not a u fails here with ClassCastException, before the null check
        // runs.
        u transaction = (u) obj;
        Intrinsics.checkNotNullParameter(transaction, "$this$doFragmentTransaction");
        transaction.i(this.fragment);
        return Unit.INSTANCE;
    }

    public AddFragmentAction(NotificationPermissionFragment notificationPermissionFragment) {
        super(1);
        this.fragment = notificationPermissionFragment;
    }
}
