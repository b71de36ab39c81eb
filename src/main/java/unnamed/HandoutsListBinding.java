/*
 * Looks up the description text and the list under the root and tags the root with this binding.
 * The layout declares no variables, so the binding overrides have nothing to do: no bindings run
 * and none are pending.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.showtime.viewer.R;

/**
 * The views of a talk's handouts (fragment_handouts_list): the line about them and their list.
 */
public class HandoutsListBinding extends ViewDataBinding {
    public final TextView handoutsDescription;
    public final RecyclerView recyclerView;

    public HandoutsListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        handoutsDescription = root.findViewById(R.id.handouts_description);
        recyclerView = root.findViewById(R.id.handouts_list);
        root.setTag(R.id.dataBinding, this);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // False for every id tells callers that this binding accepts no variable.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
