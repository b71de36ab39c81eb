/*
 * An abstract base that stores the twelve views of the material viewer passed to its constructor
 * and implements none of the binding methods itself. A subclass supplies the inflated root and the
 * views. The five role-named fields at the end are copied from constructor parameters rather than
 * looked up, so they are null exactly when the views passed in are null.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * The views of the material viewer (activity_material_viewer). MaterialViewerActivity and its
 * listeners name some of them by their role (the main toolbar, the title, the error text, the
 * material container, the content layout);
 * those fields hold the same views.
 */
public abstract class MaterialRenderingBindingBase extends ViewDataBinding {
    /**
     * These twelve fields are set in constructor order and never reassigned.
     */
    public final ConstraintLayout container;
    public final ConstraintLayout materialLoadingContainer;
    public final ConstraintLayout materialRenderingError;
    public final FrameLayout materialView;
    public final TextView pageIndicator;
    public final ProgressBar progressBar;
    public final TextView renderingErrorText;
    public final TextView retryRendering;
    public final ConstraintLayout rootLayout;
    public final TextView subTitle;
    public final TextView title;
    public final Toolbar toolbar;

    /**
     * Each of these five is assigned from a field above: container, rootLayout,
     * renderingErrorText, toolbar and title, in that order.
     */
    public final ConstraintLayout materialContainer;
    public final ConstraintLayout contentLayout;
    public final TextView errorTextView;
    public final Toolbar mainToolbar;
    public final TextView titleTv;

    public MaterialRenderingBindingBase(Object bindingComponent, View root, ConstraintLayout container,
            ConstraintLayout materialLoadingContainer, ConstraintLayout materialRenderingError, FrameLayout materialView,
            TextView pageIndicator, ProgressBar progressBar, TextView renderingErrorText, TextView retryRendering,
            ConstraintLayout rootLayout, TextView subTitle, TextView title, Toolbar toolbar) {
        // The 0 is the local field count, so no observable fields are tracked by this binding.
        super(bindingComponent, root, 0);
        this.container = container;
        this.materialLoadingContainer = materialLoadingContainer;
        this.materialRenderingError = materialRenderingError;
        this.materialView = materialView;
        this.pageIndicator = pageIndicator;
        this.progressBar = progressBar;
        this.renderingErrorText = renderingErrorText;
        this.retryRendering = retryRendering;
        this.rootLayout = rootLayout;
        this.subTitle = subTitle;
        this.title = title;
        this.toolbar = toolbar;
        // Each alias gets the very object its source field got, so a view reached under either
        // name is the same instance.
        this.materialContainer = container;
        this.contentLayout = rootLayout;
        this.errorTextView = renderingErrorText;
        this.mainToolbar = toolbar;
        this.titleTv = title;
    }
}
