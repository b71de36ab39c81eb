/*
 * Holds a singleton and two static LazyValue fields, created once when the class loads: one wraps
 * ReporterFactory and the other CrashSettingsFactory.
 */
package unnamed;

public final class AppticsStorage {
    public static final AppticsStorage INSTANCE = new AppticsStorage();
    public static final LazyValue reporterLazy;
    public static final LazyValue settingsLazy;

    static {
        ReporterFactory reporterFactory = ReporterFactory.INSTANCE;
        reporterLazy = new LazyValue<>(reporterFactory);
        CrashSettingsFactory settingsFactory = CrashSettingsFactory.INSTANCE;
        settingsLazy = new LazyValue<>(settingsFactory);
    }
}
