/*
 * Binds the presentation tab layout. The constructor finds the video grid by id and tags the root
 * with this binding, and inflate builds the view itself. It declares no variables or observed
 * fields, so the binding callbacks do nothing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zoho.showtime.viewer.R;
import com.zoho.showtime.viewer.modules.home.presentation.view.videoFeed.VideoFeedGridView;

/**
 * The views of the presentation tab (fragment_presentation), looked up by id: the video grid with
 * the trainer's material area. The root keeps this binding as its tag.
 */
public final class FragmentPresentationBinding extends ViewDataBinding {
    public final VideoFeedGridView videoGrid;

    public FragmentPresentationBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.videoGrid = root.findViewById(R.id.video_grid);
        setRootTag(root);
    }

    public static FragmentPresentationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached and then added by hand, so root stays the inflated
        // layout rather than the parent, and the id lookup and tag land on this layout. The
        // parent's layout params still apply to the new view.
        View root = inflater.inflate(R.layout.fragment_presentation, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws a NullPointerException here.
            parent.addView(root);
        }
        return new FragmentPresentationBinding(null, root);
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
