package unnamed;
import androidx.appcompat.app.AppCompatActivity;

import android.os.Bundle;

import java.util.Objects;

/**
 * Supplies the saved state of an {@link AppCompatActivity}: an empty Bundle, with the activity's
 * delegate only checked for null.
 */
public final class ArgumentsBundleProvider
    implements SavedStateRegistry.SavedStateProvider
{
    public final AppCompatActivity host;

    public ArgumentsBundleProvider(AppCompatActivity host) {
        this.host = host;
    }

    @Override
    public final Bundle saveState() {
        // Nothing is written into the bundle. getDelegate() returning null throws, so nothing is
        // saved.
        Bundle bundle = new Bundle();
        Objects.requireNonNull(host.getDelegate());
        return bundle;
    }
}
