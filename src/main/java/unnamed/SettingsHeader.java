/*
 * Callback that reruns the settings header: it calls SettingsKt.Header with the captured modifier,
 * settings and title, ignores the integer passed in, and uses the captured changed flags with bit
 * 0 set.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;

public final class SettingsHeader extends Lambda implements Function2 {
    public final ContextFactory $modifier;
    public final SettingsConfiguration $settings;
    public final String $title;
    public final int $$changed;

    public SettingsHeader(ContextFactory contextFactory, SettingsConfiguration settingsConfiguration, String title, int changed) {
        super(2);
        this.$modifier = contextFactory;
        this.$settings = settingsConfiguration;
        this.$title = title;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        StateHolder composer = (StateHolder) obj;
        ((Number) obj2).intValue();
        // Setting bit 0 turns, for example, a captured value of 4 into 5.
        SettingsKt.Header(this.$modifier, this.$settings, this.$title, composer, this.$$changed | 1);
        return Unit.INSTANCE;
    }
}
