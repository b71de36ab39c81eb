package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.zoho.showtime.viewer.R;

/**
 * The views of the presented slides' thumbnail list (presentation_thumbnail_list), looked up by id:
 * the list and the stand-in of the current slide. The root keeps this binding as its tag.
 */
public final class PresentationThumbnailListBinding extends ThumbnailListBinding {

    public PresentationThumbnailListBinding(DataBindingComponent bindingComponent, View[] roots) {
        super(bindingComponent, roots[0], roots[0].findViewById(R.id.thumbnail_slide), roots[0].findViewById(R.id.thumbnail_list));
        setRootTag(roots[0]);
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
