package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.fragment.app.FragmentTransaction;

public final class FragmentTransactionLambda extends Lambda implements Function1 {
    public final PermissionHelper.PermissionFragment $listener;

    public FragmentTransactionLambda(PermissionHelper.PermissionFragment permissionFragment) {
        super(1);
        this.$listener = permissionFragment;
    }

    @Override
    public final Object invoke(Object fragmentTransaction) {
        FragmentTransaction doFragmentTransaction = (FragmentTransaction) fragmentTransaction;
        Intrinsics.checkNotNullParameter(doFragmentTransaction, "$this$doFragmentTransaction");
        // Each call applies i($listener) to the transaction passed in, which must be non-null.
        doFragmentTransaction.i(this.$listener);
        return Unit.INSTANCE;
    }
}
