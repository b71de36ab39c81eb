/*
 * Builds the view references once from the inflated root, then keeps one view model. setViewModel
 * moves a single shared callback from the old model's six observables to the new model's. Any
 * change to them asks ViewDataBinding for a rebind, which runs executeBindings to copy the current
 * values into the slide details and the engaged-state bar. The other views are plain references
 * for callers to drive.
 */
package com.zoho.showtime.viewer.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;

import com.zoho.showtime.viewer.R;
import com.zoho.showtime.viewer.modules.home.presentation.view.presentation.PresentationView;
import com.zoho.showtime.viewer.modules.home.presentation.view.presentation.thumbnailList.PresentedSlidesView;

/**
 * The views of a live presentation (material_presentation_view), looked up by id: the slide's web
 * view in its card, the loading progress and placeholder, the presented slides, the "go to the
 * current slide" bar and the slide's details (like button, likes, slide number). The view model's
 * observable values are bound to the details and the bar as they change.
 */
public final class MaterialPresentationViewBinding extends ViewDataBinding {

    /** The bar shown while the viewer is not following the trainer's slide. */
    public static final class EngagedStateLayout {
        public final View root;
        public final View gotoCurrentSlideButton;

        /**
         * The included layout must be present: a null root here makes the lookup below throw.
         */
        EngagedStateLayout(View root) {
            this.root = root;
            this.gotoCurrentSlideButton = root.findViewById(R.id.goto_current_slide_button);
        }
    }

    /** The displayed slide's number, likes and like button. */
    public static final class SlideDetailsLayout {
        public final View root;
        public final ImageView likeButton;
        public final TextView likesCountText;
        public final TextView slideNumberText;

        SlideDetailsLayout(View root) {
            this.root = root;
            this.likeButton = root.findViewById(R.id.like_button);
            this.likesCountText = root.findViewById(R.id.likes_count_text);
            this.slideNumberText = root.findViewById(R.id.slide_number_text);
        }
    }

    public final ConstraintLayout presentationRoot;
    public final View presentationCardView;
    public final ConstraintLayout presentationContainer;
    public final View webViewContainer;
    public final WebView presentationWebView;
    public final ProgressBar presentationProgress;
    public final View presentationPlaceholder;
    public final PresentedSlidesView presentedSlidesView;
    public final EngagedStateLayout engagedStateLayout;
    public final SlideDetailsLayout slideDetailsLayout;

    /**
     * Set only through setViewModel, because setVariable accepts no variables.
     */
    private PresentationView.PresentationDataViewModel viewModel;

    /**
     * One instance serves every observed field, so removing it by identity detaches it from each
     * of them. It ignores which property changed and rebinds all the values.
     */
    private final Observable.OnPropertyChangedCallback rebindCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            requestRebind();
        }
    };

    public MaterialPresentationViewBinding(DataBindingComponent bindingComponent, View[] roots) {
        // Only the first root is used, and it must be a ConstraintLayout or the cast below throws.
        super(bindingComponent, roots[0], 0);
        View root = roots[0];
        this.presentationRoot = (ConstraintLayout) root;
        this.presentationCardView = root.findViewById(R.id.presentation_card_view);
        this.presentationContainer = root.findViewById(R.id.presentation_container);
        this.webViewContainer = root.findViewById(R.id.web_view_container);
        this.presentationWebView = root.findViewById(R.id.presentation_web_view);
        this.presentationProgress = root.findViewById(R.id.presentation_progress);
        this.presentationPlaceholder = root.findViewById(R.id.presentation_placeholder);
        this.presentedSlidesView = root.findViewById(R.id.presented_slides_view);
        this.engagedStateLayout = new EngagedStateLayout(root.findViewById(R.id.engaged_state_layout));
        this.slideDetailsLayout = new SlideDetailsLayout(root.findViewById(R.id.slide_details_layout));
        // Stores the binding as the root's tag, so the binding can be found again from the view.
        setRootTag(root);
    }

    /** Inflates material_presentation_view; with attachToParent, its root is added to parent. */
    public static MaterialPresentationViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root its layout params. When
        // attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.material_presentation_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new MaterialPresentationViewBinding(null, new View[]{root});
    }

    public PresentationView.PresentationDataViewModel getViewModel() {
        return viewModel;
    }

    /** Binds the details and the bar to the view model's values, leaving the previous one's. */
    public void setViewModel(PresentationView.PresentationDataViewModel viewModel) {
        // The old fields are detached first, so a change on a replaced model no longer rebinds
        // these views. Setting the same model again removes the callback and then adds it back, so
        // it is never registered twice.
        if (this.viewModel != null) {
            for (Observable field : observed(this.viewModel)) {
                field.removeOnPropertyChangedCallback(rebindCallback);
            }
        }
        this.viewModel = viewModel;
        if (viewModel != null) {
            for (Observable field : observed(viewModel)) {
                field.addOnPropertyChangedCallback(rebindCallback);
            }
        }
        // Also runs for null. executeBindings then returns early, and the views keep their last
        // values.
        requestRebind();
    }

    /**
     * Must list every observable that executeBindings reads. A value read there but missing here
     * would not refresh its view when it changes.
     */
    private static Observable[] observed(PresentationView.PresentationDataViewModel viewModel) {
        return new Observable[]{viewModel.getLikesCountText(), viewModel.getSlideNumberText(), viewModel.getLikeEnabled(),
                viewModel.getLikeIcon(), viewModel.getSlideDetailsVisibility(), viewModel.getEngagedStateVisibility()};
    }

    @Override
    protected void executeBindings() {
        // Reads the field once, so a single pass uses one model throughout.
        PresentationView.PresentationDataViewModel model = viewModel;
        if (model == null) {
            return;
        }
        slideDetailsLayout.likesCountText.setText(model.getLikesCountText().get());
        slideDetailsLayout.slideNumberText.setText(model.getSlideNumberText().get());
        Boolean likeEnabled = model.getLikeEnabled().get();
        // An unset value counts as enabled: null or true enables the button, and only false
        // disables it.
        slideDetailsLayout.likeButton.setEnabled(likeEnabled == null || likeEnabled);
        Drawable likeIcon = model.getLikeIcon().get();
        // A null icon clears the button's image.
        slideDetailsLayout.likeButton.setImageDrawable(likeIcon);
        slideDetailsLayout.root.setVisibility(model.getSlideDetailsVisibility().get());
        engagedStateLayout.root.setVisibility(model.getEngagedStateVisibility().get());
    }

    @Override
    public void invalidateAll() {
        // Every pass already reads all values afresh, so invalidating is just a rebind request.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // A bound view model always has its values to show: a rebind asked for runs the bindings.
        return viewModel != null;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // No variable ids are accepted, so the model can only be supplied through setViewModel.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Changes arrive through rebindCallback, not through field ids, so nothing is handled
        // here.
        return false;
    }
}
