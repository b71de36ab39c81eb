/*
 * Data-binding class for a merge-style layout whose views sit directly in a parent: a video
 * container, a double-tap zoom layout and a zoom stub. It declares no variables, so it tracks only
 * a dirty flag that invalidateAll sets and executeBindings clears.
 */
package unnamed;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.zoho.showtime.viewer.R;
import com.zoho.showtime.viewer.view.custom.DoubleTapZoomLayout;

public final class VideoZoomBindingImpl extends ZoomLayoutBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    
    public long mDirtyFlags;
    
    static {
        // The stub is found by id into slot 2; slots 0 and 1 come from the container and the zoom
        // layout, whose binding tags are cleared in the constructor.
        VideoZoomBindingImpl.sViewsWithIds.put(R.id.videoZoomStub, 2);
    }
    
    public VideoZoomBindingImpl(final DataBindingComponent dataBindingComponent, final View[] array) {
        // array[0] becomes the binding's root, and every root is tagged with this binding.
        this(dataBindingComponent, array, ViewDataBinding.mapBindings(dataBindingComponent, array, 3, null, VideoZoomBindingImpl.sViewsWithIds));
    }

    /** The views of video_zoom as they are merged into root, looked up by id. */
    public VideoZoomBindingImpl(final View root) {
        super(null, root, (FrameLayout) root.findViewById(R.id.videoContainer), (DoubleTapZoomLayout) root.findViewById(R.id.videoZoomLayout), (FrameLayout) root.findViewById(R.id.videoZoomStub));
        // This path starts clean with flags 0, and it neither tags views nor requests a rebind.
        this.mDirtyFlags = 0L;
    }

    // Receives the views mapped from the layout roots
    private VideoZoomBindingImpl(final DataBindingComponent dataBindingComponent, final View[] array, final Object[] boundViews) {
        super(dataBindingComponent, array[0], (FrameLayout)boundViews[0], (DoubleTapZoomLayout)boundViews[1], (FrameLayout)boundViews[2]);
        // -1 marks everything dirty until invalidateAll narrows the flags to 1 and schedules a
        // rebind.
        this.mDirtyFlags = -1L;
        this.container.setTag(null);
        this.zoomLayout.setTag(null);
        setRootTag(array);
        invalidateAll();
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    @Override
    public final boolean setVariable(final int variableId, final Object o) {
        return true;
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }
    
    @Override
    protected final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    protected final boolean onFieldChange(final int fieldIndex, final Object field, final int changeId) {
        return false;
    }
}
