/*
 * Fragment-transaction step that adds a permission fragment under a tag built from the permission
 * types it requests.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import androidx.fragment.app.FragmentTransaction;

import java.util.List;

public final class PermissionFragmentAction extends Lambda implements Function1 {
    public final List<PermissionHandler.PermissionType> $permissions;
    public final PermissionHandler.PermissionFragment $fragment;

    public PermissionFragmentAction(List<? extends PermissionHandler.PermissionType> permissionTypes, PermissionHandler.PermissionFragment permissionFragment) {
        super(1);
        $permissions = (List<PermissionHandler.PermissionType>) permissionTypes;
        $fragment = permissionFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        FragmentTransaction transaction = (FragmentTransaction) obj;
        Intrinsics.checkNotNullParameter(transaction, "$this$doFragmentTransaction");
        // Joins the types' string forms with "_" and no prefix, suffix or length limit, so types
        // printing as A and B give the tag permission_A_B. The same list always yields the same
        // tag.
        String joinToString$default = CollectionsKt.joinToString(this.$permissions, "_", "", "", -1, "...", null);
        transaction.add(this.$fragment, "permission_" + joinToString$default);
        return Unit.INSTANCE;
    }
}
