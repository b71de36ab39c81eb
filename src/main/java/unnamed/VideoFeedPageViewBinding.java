package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zoho.showtime.viewer.R;

/**
 * The views of a video grid page (video_feed_page_view, a merge layout): the curtain behind the
 * videos and the grid with its first and second video slot. The layout has no variables to bind.
 */
public final class VideoFeedPageViewBinding extends ViewDataBinding {
    public final FrameLayout curtainView;
    public final LinearLayout videosGrid;
    public final FrameLayout firstView;
    public final FrameLayout secondView;

    public VideoFeedPageViewBinding(DataBindingComponent bindingComponent, View[] roots) {
        super(bindingComponent, roots[0], 0);
        this.curtainView = find(roots, R.id.curtain_view);
        this.videosGrid = find(roots, R.id.videos_grid);
        this.firstView = find(roots, R.id.first_view);
        this.secondView = find(roots, R.id.second_view);
        setRootTag(roots);
    }

    private static <T extends View> T find(View[] roots, int id) {
        for (View root : roots) {
            T view = root.findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    /**
     * Inflates the page's views into parent, which must be the page itself (the layout is a merge).
     */
    public static VideoFeedPageViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        int first = parent.getChildCount();
        inflater.inflate(R.layout.video_feed_page_view, parent, true);
        View[] roots = new View[parent.getChildCount() - first];
        for (int i = 0; i < roots.length; i++) {
            roots[i] = parent.getChildAt(first + i);
        }
        return new VideoFeedPageViewBinding(null, roots);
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
