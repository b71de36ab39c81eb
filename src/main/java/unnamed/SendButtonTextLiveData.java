/*
 * Integer observable that holds the string resource for the send button, depending on whether the
 * source email is valid.
 */
package unnamed;

import androidx.databinding.Observable;

import com.zoho.showtime.viewer.R;

public final class SendButtonTextLiveData extends ObservableValue<Integer> {
    public final ObservableValue<String> source;

    public SendButtonTextLiveData(ObservableValue<String> source, Observable... dependencies) {
        super(dependencies);
        this.source = source;
    }

    @Override
    public final Integer getValue() {
        String email = source.getValue();
        // A valid email gives the send_as_email label. Any other value, including null or blank,
        // gives save_email.
        return ExtensionUtilsKt.isValidEmail(email) ? R.string.send_as_email : R.string.save_email;
    }
}
