/*
 * Two paths refresh the row. setItem moves the visibility callbacks from the previous item to the
 * new one and calls invalidateAll, which marks the binding dirty and requests a rebind;
 * executeBindings then sets the texts, icons and click listener from the item. A later change of
 * either visibility observable re-applies only the two icons through visibilityCallback, without a
 * full rebind. The progress views are looked up here but not bound.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;

import com.zoho.showtime.viewer.R;

/**
 * The row of a handout (handout_item): its title and type, the download and open icons that
 * follow the item's file and link visibility, and the download progress that HandoutAdapter shows.
 */
public class HandoutItemBinding extends ViewDataBinding {
    public final TextView title;
    public final TextView subtitle;
    public final ImageView fileIcon;
    public final ImageView linkIcon;
    public final View downloadProgressContainer;
    public final ProgressBar downloadProgressBar;
    private HandoutsItemViewModel item;
    private boolean dirty = true;

    /**
     * A single instance is kept so that setItem can remove exactly this callback from the previous
     * item's observables.
     */
    private final Observable.OnPropertyChangedCallback visibilityCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            bindVisibility();
        }
    };

    public HandoutItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        title = root.findViewById(R.id.handout_title);
        subtitle = root.findViewById(R.id.handout_subtitle);
        fileIcon = root.findViewById(R.id.handout_download);
        linkIcon = root.findViewById(R.id.handout_open);
        downloadProgressContainer = root.findViewById(R.id.download_progress_container);
        downloadProgressBar = root.findViewById(R.id.download_progress_bar);
        // Tagging the root with this binding lets the data-binding library find the binding from
        // its view.
        root.setTag(R.id.dataBinding, this);
    }

    public static HandoutItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new HandoutItemBinding(null, inflater.inflate(R.layout.handout_item, parent, attachToParent));
    }

    public HandoutsItemViewModel getItem() {
        return item;
    }

    public void setItem(HandoutsItemViewModel item) {
        // Detaching comes first, or a recycled row would still follow the earlier item's
        // visibility. A null item only detaches, and executeBindings then returns early, leaving
        // the old texts in place.
        if (this.item != null) {
            this.item.fileVisibility.removeOnPropertyChangedCallback(visibilityCallback);
            this.item.linkVisibility.removeOnPropertyChangedCallback(visibilityCallback);
        }
        this.item = item;
        if (item != null) {
            item.fileVisibility.addOnPropertyChangedCallback(visibilityCallback);
            item.linkVisibility.addOnPropertyChangedCallback(visibilityCallback);
        }
        invalidateAll();
    }

    private void bindVisibility() {
        if (item != null) {
            fileIcon.setVisibility(item.fileVisibility.get());
            linkIcon.setVisibility(item.linkVisibility.get());
        }
    }

    @Override
    protected void executeBindings() {
        // dirty is cleared even when no item is bound, so hasPendingBindings reports false after
        // any pass.
        dirty = false;
        HandoutsItemViewModel bound = item;
        if (bound == null) {
            return;
        }
        title.setText(bound.title);
        subtitle.setText(bound.subtitle);
        bindVisibility();
        // The lambda captures this pass's item, and the next pass replaces the listener.
        getRoot().setOnClickListener(view -> bound.onItemClick.invoke(bound));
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
        // Every variableId is taken as the item; a value of another type throws
        // ClassCastException.
        setItem((HandoutsItemViewModel) value);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Visibility changes arrive through visibilityCallback, not through field ids.
        return false;
    }
}
