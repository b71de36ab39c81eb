/*
 * Binds the refund policy sheet with no variables: inflate creates the layout and the constructor
 * finds its two text views, so the binding's update methods have nothing to do.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zoho.showtime.viewer.R;
import com.zoho.showtime.viewer.view.dosis.VmTextView;

/**
 * The views of the refund policy sheet (refund_policy_bottom_sheet), looked up by id. The root
 * keeps this binding as its tag, so DataBindingUtil.getBinding(root) finds it again.
 */
public final class RefundPolicyBottomSheetBinding extends ViewDataBinding {
    public final VmTextView refundPolicy;
    public final VmTextView refundContact;

    public RefundPolicyBottomSheetBinding(@NonNull View root) {
        // Null component and zero observed fields, since no data is bound through this binding.
        super(null, root, 0);
        this.refundPolicy = root.findViewById(R.id.refund_policy);
        this.refundContact = root.findViewById(R.id.refund_contact);
        setRootTag(root);
    }

    public static RefundPolicyBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new RefundPolicyBottomSheetBinding(inflater.inflate(R.layout.refund_policy_bottom_sheet, parent, attachToParent));
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // With no variables, nothing is ever pending, so executePendingBindings does no work.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // False tells the caller that the variable is not part of this layout, so the value is
        // ignored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
