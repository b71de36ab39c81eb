/*
 * Kotlin lambda of one argument that takes the transaction object of a doFragmentTransaction
 * block, checks it is not null, passes the stored fragment to its i method and returns Unit.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

/**
 * Applies the fragment to the transaction inside a {@code doFragmentTransaction} block.
 */
public final class AddFragmentTransaction extends Lambda implements Function1 {

    public final PasswordFragment fragment;

    public AddFragmentTransaction(PasswordFragment fragment) {
        // The value 1 is the lambda's arity, matching the single argument that Function1 passes to
        // invoke.
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o) {
        androidx.fragment.app.u transaction = (androidx.fragment.app.u) o;
        Intrinsics.checkNotNullParameter(transaction, "$this$doFragmentTransaction");
        transaction.i(fragment);
        return Unit.INSTANCE;
    }
}
