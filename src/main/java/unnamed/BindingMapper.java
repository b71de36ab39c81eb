package unnamed;
import androidx.databinding.DataBindingComponent;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.Collections;
import java.util.List;

public abstract class BindingMapper {
    public abstract ViewDataBinding createBinding(DataBindingComponent dataBindingComponent, View view, int i);

    public abstract ViewDataBinding createBindingForViews(DataBindingComponent dataBindingComponent, View[] viewArr, int i);

    /**
     * By default there are no child mappers. The returned empty list is immutable, so callers
     * cannot add to it.
     */
    public List<BindingMapper> getChildMappers() {
        return Collections.emptyList();
    }
}
