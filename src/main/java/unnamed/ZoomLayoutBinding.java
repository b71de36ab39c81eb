/*
 * Data-binding base for the video_zoom layout. It holds the outer container, the
 * DoubleTapZoomLayout and the overlay frame. inflate creates the concrete VideoZoomBindingImpl
 * from the inflated view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.zoho.showtime.viewer.R;
import com.zoho.showtime.viewer.view.custom.DoubleTapZoomLayout;

public abstract class ZoomLayoutBinding extends ViewDataBinding
{
    public static final int NO_ID = 0;
    /**
     * All three views are set once in the constructor and shared by the concrete binding.
     */
    public final FrameLayout container;
    public final DoubleTapZoomLayout zoomLayout;
    public final FrameLayout overlay;
    
    public ZoomLayoutBinding(final Object o, final View view, final FrameLayout container, final DoubleTapZoomLayout zoomLayout, final FrameLayout overlay) {
        // The 0 is the localFieldCount for ViewDataBinding, so this binding tracks no observable
        // variables.
        super(o, view, 0);
        this.container = container;
        this.zoomLayout = zoomLayout;
        this.overlay = overlay;
    }

    /** Inflates video_zoom (the container, and the zoom layout around the overlay) into parent. */
    public static ZoomLayoutBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        return new VideoZoomBindingImpl(inflater.inflate(R.layout.video_zoom, parent, attachToParent));
    }
}
