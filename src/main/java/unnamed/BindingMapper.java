package unnamed;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.Collections;
import java.util.List;

/** A module's binding mapper: androidx's DataBinderMapper under the names the app's mapper writes. */
public abstract class BindingMapper extends DataBinderMapper {
    public abstract ViewDataBinding createBinding(DataBindingComponent dataBindingComponent, View view, int i);

    public abstract ViewDataBinding createBindingForViews(DataBindingComponent dataBindingComponent, View[] viewArr, int i);

    /**
     * By default there are no child mappers. The returned empty list is immutable, so callers
     * cannot add to it.
     */
    public List<DataBinderMapper> getChildMappers() {
        return Collections.emptyList();
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int i) {
        return createBinding(dataBindingComponent, view, i);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] viewArr, int i) {
        return createBindingForViews(dataBindingComponent, viewArr, i);
    }

    /** The app's layouts are looked up by id only: no tag names one here. */
    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        return getChildMappers();
    }
}
