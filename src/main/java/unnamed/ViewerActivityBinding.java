/*
 * Abstract data-binding base for the viewer activity layout. It holds final references to the
 * layout's views and two included bindings, controlsBinding and statusBinding, plus two bound
 * variables, viewModel and viewState. Subclasses supply setViewModel and setViewState. The
 * constructor passes 2 to ViewDataBinding as its count of observed fields and assigns each view
 * from its argument.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.zoho.showtime.viewer.view.PresentationFrameLayout;
import com.zoho.showtime.viewer.view.custom.CustomBottomNavigationView;
import com.zoho.showtime.viewer.view.dosis.VmTextView;

public abstract class ViewerActivityBinding extends ViewDataBinding {
    public final LinearLayout containerLayout;
    public final ToolbarBinding2 controlsBinding;
    public final CoordinatorLayout coordinatorLayout;
    public final FrameLayout leftFrame;
    public final PresentationFrameLayout presentationLayout;
    public final FrameLayout rightFrame;
    public final ContentViewDataBinding statusBinding;
    public final VmTextView subtitleView;
    public final VmTextView timeView;
    public final VmTextView titleView;
    /**
     * Fields for the two bound variables; viewModel and viewState are not given a value in this
     * class's constructor.
     */
    public PublisherTopBarState viewModel;
    public ConnectionStatusViewModel viewState;
    public final CustomBottomNavigationView bottomNavigation;
    public final CardView cardView;

    public abstract void setViewModel(PublisherTopBarState publisherTopBarState);

    public abstract void setViewState(ConnectionStatusViewModel connectionStatusViewModel);

    /**
     * The argument order differs from the field order: the three VmTextViews are titleView,
     * subtitleView and timeView, and the two FrameLayouts are leftFrame then rightFrame.
     */
    public ViewerActivityBinding(Object obj, View view, CoordinatorLayout coordinatorLayout2, VmTextView vmTextView, VmTextView vmTextView2, LinearLayout linearLayout, FrameLayout frameLayout, FrameLayout frameLayout2, VmTextView vmTextView3, CustomBottomNavigationView customBottomNavigationView, CardView cardView2, PresentationFrameLayout presentationFrameLayout, ToolbarBinding2 toolbarBinding2, ContentViewDataBinding contentViewDataBinding) {
        // 2 is the number of locally observed fields that ViewDataBinding tracks for this binding.
        super(obj, view, 2);
        this.coordinatorLayout = coordinatorLayout2;
        this.titleView = vmTextView;
        this.subtitleView = vmTextView2;
        this.containerLayout = linearLayout;
        this.leftFrame = frameLayout;
        this.rightFrame = frameLayout2;
        this.timeView = vmTextView3;
        this.bottomNavigation = customBottomNavigationView;
        this.cardView = cardView2;
        this.presentationLayout = presentationFrameLayout;
        this.controlsBinding = toolbarBinding2;
        this.statusBinding = contentViewDataBinding;
    }
}
