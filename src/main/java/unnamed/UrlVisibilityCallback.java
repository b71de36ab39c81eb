/*
 * Property-change callback on a DocumentViewModel's type value, the one seeded from the user
 * email. On every change, whatever the property id, it sets urlVisibility to R.id.no_id.
 */
package unnamed;

import androidx.databinding.Observable;

import com.zoho.showtime.viewer.R;

public final class UrlVisibilityCallback extends Observable.OnPropertyChangedCallback {
    public final ObservableValue<String> $typeState;
    public final DocumentViewModel this$0;

    public UrlVisibilityCallback(ObservableValue<String> observableValue, DocumentViewModel documentViewModel) {
        this.$typeState = observableValue;
        this.this$0 = documentViewModel;
    }

    @Override
    public final void onPropertyChanged(Observable sender, int i) {
        String type = this.$typeState.getValue();
        this.this$0.urlVisibility.setValue(R.id.no_id);
    }
}
