/*
 * Binds a PublisherFeedViewModel to a video tile. setViewModel moves one shared change callback
 * from the old model's observable fields to the new model's. A field change, a new model or
 * invalidateAll marks the binding dirty and requests a rebind. executeBindings then copies every
 * value into the views in one pass.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;

/**
 * Binds a tile's view model to video_feed: the name, role label, mic and full-screen icons, the
 * video's visibility, the frame that stands in for the video, the tap listener and the bottom
 * bar (hidden while isMuted is set), and follows their changes.
 */
public final class VideoFeedBindingImpl extends VideoFeedBinding {
    /**
     * A single callback object serves every field, so removing it from the old model's fields
     * detaches all of them.
     */
    private final Observable.OnPropertyChangedCallback onChange = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            dirty = true;
            requestRebind();
        }
    };
    private PublisherFeedViewModel observed;
    /** Whether the views wait for the view model's values (the data binding library binds only then). */
    private boolean dirty;

    public VideoFeedBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(PublisherFeedViewModel viewModel) {
        // The old model is unhooked first, so changes on a replaced model no longer rebind this
        // tile.
        if (observed != null) {
            for (Observable field : fieldsOf(observed)) field.removeOnPropertyChangedCallback(onChange);
        }
        mViewModel = viewModel;
        observed = viewModel;
        if (viewModel != null) {
            for (Observable field : fieldsOf(viewModel)) field.addOnPropertyChangedCallback(onChange);
        }
        // The binding is marked dirty even for null, so executeBindings still runs and clears the
        // flag without touching the views.
        dirty = true;
        requestRebind();
    }

    private static Observable[] fieldsOf(PublisherFeedViewModel viewModel) {
        // Only these eight fields are watched. The role label text is read directly at bind time.
        return new Observable[]{viewModel.getSpeakerName(), viewModel.getShowRoleLabel(), viewModel.getMicIcon(),
                viewModel.getPlaceholderIcon(), viewModel.getVideoVisible(), viewModel.getVideoFrame(),
                viewModel.getClickListener(), viewModel.isMuted()};
    }

    @Override
    protected void executeBindings() {
        // The flag is cleared first, so a change that arrives during this pass marks the binding
        // dirty again.
        dirty = false;
        PublisherFeedViewModel viewModel = mViewModel;
        if (viewModel == null) {
            return;
        }
        speakerName.setText(viewModel.getSpeakerName().get());
        roleLabel.setText(viewModel.getRoleLabel());
        roleLabel.setVisibility(Boolean.TRUE.equals(viewModel.getShowRoleLabel().get()) ? View.VISIBLE : View.GONE);
        micIcon.setImageResource(viewModel.getMicIcon().get());
        fullScreenButton.setImageResource(viewModel.getPlaceholderIcon().get());
        // The video and the frame image swap visibility. When videoVisible is false, the container
        // goes INVISIBLE and keeps its space, and the frame shows in its place.
        videoViewContainer.setVisibility(viewModel.getVideoVisible().get() ? View.VISIBLE : View.INVISIBLE);
        videoFrame.setImageBitmap(viewModel.getVideoFrame().get());
        videoFrame.setVisibility(viewModel.getVideoVisible().get() ? View.GONE : View.VISIBLE);
        tapView.setOnClickListener(viewModel.getClickListener().get());
        bottomBar.setVisibility(viewModel.isMuted().get() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void invalidateAll() {
        dirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Any PublisherFeedViewModel is accepted whatever variableId is. Null or any other type
        // returns false and keeps the current model.
        if (value instanceof PublisherFeedViewModel) {
            setViewModel((PublisherFeedViewModel) value);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
