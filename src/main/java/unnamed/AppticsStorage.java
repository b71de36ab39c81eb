package unnamed;

/**
 * Holds the crash reporter and crash settings. Each value comes from its factory's invoke.
 */
public final class AppticsStorage {
    public static final AppticsStorage INSTANCE = new AppticsStorage();
    public static final SynchronizedLazy reporterLazy;
    public static final SynchronizedLazy settingsLazy;

    static {
        ReporterFactory reporterFactory = ReporterFactory.INSTANCE;
        reporterLazy = new SynchronizedLazy<>(reporterFactory);
        CrashSettingsFactory settingsFactory = CrashSettingsFactory.INSTANCE;
        settingsLazy = new SynchronizedLazy<>(settingsFactory);
    }
}
