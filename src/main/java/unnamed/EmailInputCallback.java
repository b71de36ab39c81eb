/*
 * Property-change callback on the email input. On any change it resets the view model's notes
 * input id to R.id.no_id.
 */
package unnamed;

import androidx.databinding.Observable;

import com.zoho.showtime.viewer.R;

public final class EmailInputCallback extends Observable.OnPropertyChangedCallback {
    public final ObservableValue<String> emailInput;
    public final ShareEmailViewModel viewModel;

    public EmailInputCallback(ObservableValue<String> emailInput, ShareEmailViewModel viewModel) {
        this.emailInput = emailInput;
        this.viewModel = viewModel;
    }

    @Override
    public final void onPropertyChanged(Observable sender, int propertyId) {
        String email = emailInput.getValue();
        // Runs whatever the property id or the new email value is.
        viewModel.notesInputId.setValue(R.id.no_id);
    }
}
