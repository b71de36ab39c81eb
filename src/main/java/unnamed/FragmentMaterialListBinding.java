/*
 * Binds the material list layout. inflate inflates it with no binding component, and the
 * constructor finds the list by id and tags the root with this binding. It declares no variables,
 * so the binding callbacks do nothing and setVariable rejects every id.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.showtime.viewer.R;

/**
 * The views of the on-demand material list (fragment_material_list): the list itself, which its
 * callers name listView and recyclerView.
 */
public class FragmentMaterialListBinding extends ViewDataBinding {
    public static final int DEFAULT_ID = 0;
    public final RecyclerView listView;
    public final RecyclerView recyclerView;

    public FragmentMaterialListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        listView = root.findViewById(R.id.material_list);
        // Both fields hold the same RecyclerView, so an adapter or layout manager set through
        // either one changes the one view.
        recyclerView = listView;
        // The tag under R.id.dataBinding lets code that holds only the root view look this binding
        // up again.
        root.setTag(R.id.dataBinding, this);
    }

    public static FragmentMaterialListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return new FragmentMaterialListBinding(null, inflater.inflate(R.layout.fragment_material_list, parent, attachToParent));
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
        // False tells the data binding runtime that this binding has no variable with that id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
