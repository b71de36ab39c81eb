/*
 * Data binding implementation for a layout with PresentationView, PDF, video, test-start and
 * Compose views. It maps fourteen view slots, hands the typed views to ActivityViewBinding and
 * tracks one dirty flag. It declares no binding expressions, so executeBindings only clears the
 * flag and a rebind changes nothing in the views.
 */
package unnamed;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zoho.showtime.viewer.modules.home.presentation.view.AndroidPdfView;
import com.zoho.showtime.viewer.modules.home.presentation.view.presentation.PresentationView;
import com.zoho.showtime.viewer.modules.home.presentation.view.test.TestStartView;
import com.zoho.showtime.viewer.view.custom.VideoViewContainer;
import com.zoho.showtime.viewer.view.dosis.VmTextView;

public final class LayoutBindingImpl extends ActivityViewBinding {

    public       long                    dirtyFlags;
    /**
     * Slots 8 to 13 of the fourteen-slot array are located by these view ids. Slots 0 to 7 come
     * from the views' binding tags, which the constructor then clears.
     */
    public static final SparseIntArray   idToViewIds = new SparseIntArray();

    static {
        idToViewIds.put(com.zoho.showtime.viewer.R.id.loading_illustration, 8);
        idToViewIds.put(com.zoho.showtime.viewer.R.id.progress_bar, 9);
        idToViewIds.put(com.zoho.showtime.viewer.R.id.loading_text, 10);
        idToViewIds.put(com.zoho.showtime.viewer.R.id.rendering_error_illustration, 11);
        idToViewIds.put(com.zoho.showtime.viewer.R.id.rendering_error_text, 12);
        idToViewIds.put(com.zoho.showtime.viewer.R.id.retry_rendering, 13);
    }


    public LayoutBindingImpl (DataBindingComponent dataBindingComponent, View[] viewArr) {
        this(dataBindingComponent, viewArr, ViewDataBinding.mapBindings(dataBindingComponent, viewArr, 14, null, idToViewIds));
    }

    private LayoutBindingImpl (final DataBindingComponent dataBindingComponent, final View[] array, final Object[] array2) {
        // Slots 8, 11 and 12 are located by mapBindings but are not passed to the superclass
        // constructor.
        super(dataBindingComponent, array[0], (ComposeView) array2[5], (VmTextView) array2[10], (ConstraintLayout) array2[6], (ConstraintLayout) array2[7], (AndroidPdfView) array2[2],
              (PresentationView) array2[0], (ProgressBar) array2[9], (TextView) array2[13], (FrameLayout) array2[1], (TestStartView) array2[4], (VideoViewContainer) array2[3]);
        // All bits start dirty until invalidateAll() resets them to 1 and requests a rebind.
        this.dirtyFlags = -1L;

        composeView.setTag(null);
        primaryLayout.setTag(null);
        secondaryLayout.setTag(null);
        pdfView.setTag(null);
        presentationView.setTag(null);
        frameContainer.setTag(null);
        testStartView.setTag(null);
        videoContainer.setTag(null);

        // The root tag and invalidateAll come after all views are assigned, so the first rebind is
        // requested on a fully built binding.
        setRootTag(array);
        invalidateAll();
    }


    @Override
    public final boolean hasPendingBindings () {
        synchronized (this) {
            // Any non-zero value counts as pending, including the initial -1 and the 1 set by
            // invalidateAll.
            if (dirtyFlags != 0L) return true;
            return false;
        }
    }


    @Override
    public final void invalidateAll () {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }


    @Override
    protected final void executeBindings () {
        synchronized (this) {
            // Only resets the flag, so hasPendingBindings turns false after the first binding
            // pass.
            this.dirtyFlags = 0L;
        }
    }


    @Override
    protected final boolean onFieldChange (final int n, final Object o, int n2) {
        return false;
    }


    @Override
    public final boolean setVariable (final int variableId, final Object o) {
        // Returns true for every variable id without storing the value.
        return true;
    }
}
