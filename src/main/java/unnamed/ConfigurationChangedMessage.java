/*
 * Debug message for a configuration change. onComplete appends the new configuration's orientation
 * value to a fixed prefix, building the string on each call rather than at construction.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;

import android.content.res.Configuration;

public final class ConfigurationChangedMessage extends Lambda implements CompletionCallback {
    public final Configuration configuration;

    public ConfigurationChangedMessage(Configuration configuration) {
        super(0);
        this.configuration = configuration;
    }

    @Override
    public final Object onComplete() {
        return StringUtils2.appendIndex("onConfigurationChanged() called with orientation=", this.configuration.orientation);
    }
}
