package unnamed;

import androidx.fragment.app.FragmentTransaction;

public final class FragmentTransactionLambda extends it2 implements q12 {
    public final PermissionHelper.PermissionFragment $listener;

    public FragmentTransactionLambda(PermissionHelper.PermissionFragment permissionFragment) {
        super(1);
        this.$listener = permissionFragment;
    }

    @Override
    public final Object l(Object fragmentTransaction) {
        FragmentTransaction doFragmentTransaction = (FragmentTransaction) fragmentTransaction;
        nk2.f(doFragmentTransaction, "$this$doFragmentTransaction");
        // Each call applies i($listener) to the transaction passed in, which must be non-null.
        doFragmentTransaction.i(this.$listener);
        return em6.a;
    }
}
