/*
 * Property-change callback on the name value of a DocumentViewModel. On every change, whatever
 * property id arrives, it sets the model's nameVisibility to R.id.no_id.
 */
package unnamed;

import androidx.databinding.Observable;

import com.zoho.showtime.viewer.R;

public final class NameVisibilityCallback extends Observable.OnPropertyChangedCallback {
    public final ObservableValue<String> $nameState;
    public final DocumentViewModel this$0;

    public NameVisibilityCallback(ObservableValue<String> observableValue, DocumentViewModel documentViewModel) {
        this.$nameState = observableValue;
        this.this$0 = documentViewModel;
    }

    @Override
    public final void onPropertyChanged(Observable sender, int i) {
        String name = this.$nameState.getValue();
        this.this$0.nameVisibility.setValue(R.id.no_id);
    }
}
